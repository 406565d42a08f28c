/*
 * Shows a popup, sized to match its parent, where the user types a route start point (type 1) or
 * unload point (type 2) and gets the entry back through OnSortClickBack. The constructor builds
 * the view and popup once, and each showAsDropDown reuses them, prefilling the field and recording
 * the type that both callbacks return. Confirming sends the trimmed text without closing the
 * popup, while the background tap and other close paths each end in a single
 * onDisMissDissCallBack.
 */
package business.com.usercenter.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.utils.Util;

@NBSInstrumented
public class PopRouteStartEnd implements View.OnClickListener {

    private Activity mContext;

    private PopupWindow popupWindow;
    private TextView tv_start_end;
    private EditText edt_start_end;
    private Button btn_sure;
    private RelativeLayout rl_carroute_pop;
    /**
     * Type given to the last showAsDropDown; 1 and 2 pick the label and hint, and the value goes
     * back unchanged in both callbacks.
     */
    private int mSortType;
    private OnSortClickBack onSortClickBack;


    /**
     * A null onSortClickBack is allowed, since every callback site checks it first.
     */
    public PopRouteStartEnd(Activity mContext, OnSortClickBack onSortClickBack) {
        this.mContext = mContext;
        this.onSortClickBack = onSortClickBack;
        //填充布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.pob_carroute_start_end, null);
        tv_start_end= (TextView) view.findViewById(R.id.tv_start_end);
        edt_start_end= (EditText) view.findViewById(R.id.edt_start_end);

        btn_sure= (Button) view.findViewById(R.id.btn_sure);
        rl_carroute_pop=(RelativeLayout)view.findViewById(R.id.rl_carroute_pop);
        //监听
        btn_sure.setOnClickListener(this);
        rl_carroute_pop.setOnClickListener(this);


        //设置
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        //点击是的取消显示
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //窗体消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSortClickBack!=null){
                    // This also fires when the popup closes by back press or through dismiss(). A
                    // call to dismiss() on a showing popup therefore reaches the receiver from
                    // here only.
                    onSortClickBack.onDisMissDissCallBack(mSortType);
                }
            }
        });


    }

    public void showAsDropDown(View view,String oldStartEndName,int sortType) {
        if (popupWindow != null) {
            // Stored before showing so a confirm or dismissal during this show reports the type it
            // was opened with.
            this.mSortType=sortType;
            // One EditText is reused across shows, so old text is either replaced or cleared; on
            // prefill the cursor goes after the last character, e.g. index 5 for a 5-character
            // name.
            if (!Util.checkNull(oldStartEndName)){
                edt_start_end.setText(oldStartEndName);
                edt_start_end.setSelection(oldStartEndName.length());
            }else{
                edt_start_end.setText("");
            }

            // Any type other than 1 or 2 keeps the label and hint left by the previous show.
            if (mSortType==1){
                tv_start_end.setText("起点：");
                edt_start_end.setHint("请输入起点");
            }else if (mSortType==2){
                tv_start_end.setText("卸点：");
                edt_start_end.setHint("请输入卸点");
            }
        // Exceptions while showing are only printed, so a failed show opens nothing and calls
        // nothing back.
        try {
            //窗体显示的位置
           popupWindow.showAsDropDown(view, 0, 0);
          VdsAgent.showAsDropDown(popupWindow,view, 0, 0);
            //获取焦点(返回事件)
            popupWindow.setFocusable(true);
            //触摸事件
            popupWindow.setOutsideTouchable(false);
            // Focus and outside-touch settings changed after showing reach the open window only
            // through this update().
            popupWindow.update();

        } catch (Exception e) {
            e.printStackTrace();
        }

        }

    }



    //返回输入内容及窗体消失的回调
    public interface OnSortClickBack {
        void onSortCallBack(String sortName,int sortType);
        void onDisMissDissCallBack(int sortType);
    }

    public void dismiss(){
        // Read before dismiss() changes it. The direct callback below runs only when the popup was
        // already closed and the listener cannot fire, so the receiver hears once either way.
        boolean wasShowing = popupWindow.isShowing();
        popupWindow.dismiss();//去掉窗体
        if (onSortClickBack != null && !wasShowing) {
            onSortClickBack.onDisMissDissCallBack(mSortType);
        }
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this,view);
        int id = view.getId();
        if (id == R.id.btn_sure) {
            if (onSortClickBack != null) {
              // A value of "  A  " arrives as "A".
              final String sortId= edt_start_end.getText().toString().trim();
              onSortClickBack.onSortCallBack(sortId,mSortType);
            }
        } else if (id == R.id.rl_carroute_pop) {
            dismiss();
        }

        NBSActionInstrumentation.onClickEventExit();
    }


}
