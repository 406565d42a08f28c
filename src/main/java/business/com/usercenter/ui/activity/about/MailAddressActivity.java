/*
 * Shows the mail-to name, phone and address carried in the launching Intent's "invoiceInfoBean"
 * extra, plus a customer-service phone line that opens a call dialog when tapped. initViews sets
 * up the layout, title bar, cached text views and phone label; initData then reads the bean and
 * fills the three mail views. cus_tel is shared by the label and the click path, and both refresh
 * it from the "customerphone" preference.
 */
package business.com.usercenter.ui.activity.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.basebiz.bean.InvoiceInfoBean;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.util.StringUtils;

@Route(path = "/myAccount/MailAddressActivity")
public class MailAddressActivity extends BaseActivity implements View.OnClickListener
{
    private TextView tv_shoujianren, tv_dianhua, tv_dizhi, tv_servicePhone;
    
    private InvoiceInfoBean invoiceInfoBean;
    /**
     * Fallback number that stays in use while the "customerphone" preference is empty.
     */
    private String cus_tel = "400-000-0000";
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_servicePhone) {
            showTelDialog(this);
        }
    }
    /**
     * 拨打电话
     */
    public void showTelDialog(Activity act) {
        // Rechecked on each tap, so a preference stored after the label was drawn is still used
        // for the call.
        String num = (String) SharedPreferencesHelper.get("customerphone","");
        if (!"".equals(num)) {
            cus_tel = num;
        }
        new TelCall(act, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());
    }
    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        setContentView(R.layout.layout_mailaddr);
        mTitleBar.setTitle("星河运输邮寄地址");
        
        mTitleBar.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        
        tv_shoujianren = (TextView)findViewById(R.id.tv_shoujianren);
        tv_dianhua = (TextView)findViewById(R.id.tv_dianhua);
        tv_dizhi = (TextView)findViewById(R.id.tv_dizhi);
        tv_servicePhone = (TextView)findViewById(R.id.tv_servicePhone);
        // A non-empty stored number replaces the fallback before the label is built, giving "客服电话:
        // " followed by that number.
        String num = (String) SharedPreferencesHelper.get("customerphone","");
        if (!"".equals(num)) {
            cus_tel = num;
        }
        tv_servicePhone.setText("客服电话: " + cus_tel);
        tv_servicePhone.setOnClickListener(this);
    }
    
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // The mail fields are read straight from the bean without a null check, so a missing extra
        // ends in the catch block and the views keep their layout text.
        invoiceInfoBean = (InvoiceInfoBean) getIntent().getSerializableExtra("invoiceInfoBean");
        try
        {
            tv_shoujianren.setText(invoiceInfoBean.getMailReceiver());
            tv_dianhua.setText(invoiceInfoBean.getMailTelephone());
            tv_dizhi.setText(StringUtils.formatText(invoiceInfoBean.getMailAddress()));
        }
        catch (Exception e)
        {
        }
    }
}
