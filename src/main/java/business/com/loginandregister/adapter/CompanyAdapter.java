/*
 * Lists companies by name in a BaseQuickAdapter, using a layout that must contain tv_user_name and
 * tv_user_phone. For each row, convert shows the company name and hides the phone field. It
 * colours the name by the item's choice flag, so a chosen company stands out from the rest.
 */
package business.com.loginandregister.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import business.com.loginandregister.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.CompanyInfoDto;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CompanyInfoDto, BaseViewHolder> {
    private Context context;

    public CompanyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CompanyInfoDto> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoDto item) {

        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_user_phone = helper.getView(R.id.tv_user_phone);

        tv_user_name.setText(item.getCompanyName());
        // Rows show only the company name, so the phone field is always hidden.
        tv_user_phone.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_user_phone, View.GONE);

        // Set on both branches because recycled rows would otherwise keep the previous row's
        // colour.
        if (item.isChoice()){
            tv_user_name.setTextColor(Color.parseColor("#658BD6"));
        }else {
            tv_user_name.setTextColor(Color.parseColor("#333333"));
        }

    }
}
