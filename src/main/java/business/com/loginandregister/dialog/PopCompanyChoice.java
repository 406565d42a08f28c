/*
 * Shows a full-width drop-down list of companies under an anchor view and reports the user's
 * choice to a callback the caller supplies. The constructor builds the popup once, with a vertical
 * RecyclerView backed by CompanyAdapter, an item-click listener that looks the tapped row up in
 * mCompanyList, and a dismiss listener. The adapter starts with no data, so callers must supply
 * rows through setmCompanyList before calling showAsDropDown. A tap passes the item and its
 * position to onItemClickBack and then dismisses the popup. That dismissal fires cancleBack
 * through the dismiss listener, so a selection runs both callback methods.
 */
package business.com.loginandregister.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.loginandregister.R;
import business.com.loginandregister.adapter.CompanyAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.CompanyInfoDto;

import java.util.ArrayList;

public class PopCompanyChoice {

    private Activity mContext;
    private PopupWindow popupWindow;
    private RecyclerView companyRecyclerView;
    private CompanyAdapter mCompanyAdapter;
    private ArrayList<CompanyInfoDto> mCompanyList = new ArrayList<>();
    private OnItemClickCallBack onItemClickCallBack;
    public PopCompanyChoice(Activity context, OnItemClickCallBack onItemClickCallBack) {
        this.mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choice, null);
        companyRecyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
//        设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        companyRecyclerView.setLayoutManager(layoutManager);
        mCompanyAdapter = new CompanyAdapter(context, R.layout.item_user_choice, null);
        companyRecyclerView.setAdapter(mCompanyAdapter);
        mCompanyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(PopCompanyChoice.this.onItemClickCallBack != null){
                    // The position indexes mCompanyList, which must be the same list the adapter
                    // shows; when the callback is null, a tap does nothing and the popup stays
                    // open.
                    PopCompanyChoice.this.onItemClickCallBack.onItemClickBack(mCompanyList.get(position), position);
                    dismiss();
                }

            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(PopCompanyChoice.this.onItemClickCallBack != null){
                    // Runs on every dismissal, after a selection as well as otherwise, so this
                    // call alone does not tell a cancel apart from a pick.
                    PopCompanyChoice.this.onItemClickCallBack.cancleBack();
                }
            }
        });
    }

    public ArrayList<CompanyInfoDto> getmCompanyList(){
        return mCompanyList;
    }

    public void setmCompanyList(ArrayList<CompanyInfoDto> companyList){
        // Keeps the caller's list reference and hands that same reference to the adapter, so click
        // positions and displayed rows refer to one list.
        this.mCompanyList = companyList;
        mCompanyAdapter.setNewData(mCompanyList);
    }

    public void showAsDropDown(View parent) {
        if (popupWindow != null) {
            try {
                // Places the popup below the anchor with zero x and y offsets; the VdsAgent call
                // gets the same window, anchor and offsets.
                popupWindow.showAsDropDown(parent, 0, 0);
                VdsAgent.showAsDropDown(popupWindow, parent, 0, 0);
                // Focus and outside-touch settings change after the popup is shown, so update() is
                // called to apply them to the visible window.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.update();
            } catch (Exception e) {
                // If showing fails, the exception is only printed and the popup is not displayed.
                e.printStackTrace();
            }
        }
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    /**
     * Callers implement both methods: onItemClickBack receives the chosen CompanyInfoDto and its
     * list position, and cancleBack is called on each dismissal.
     */
    public  interface OnItemClickCallBack{
        void onItemClickBack(CompanyInfoDto item, int position);
        void cancleBack();
    }

}
