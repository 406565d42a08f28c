/*
 * Shows the invoice details a caller hands over in the launching Intent, and offers a
 * customer-service call from a tappable phone line. initViews builds the layout, caches the text
 * views and fills the phone label; initData then fills the cached views from the "invoiceInfoBean"
 * extra. The phone number lives in cus_tel, which both the label setup and the click handler
 * refresh from the "customerphone" preference.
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

@Route(path = "/myAccount/BillDataInfoActivity")
public class BillDataInforActivity extends BaseActivity implements View.OnClickListener
{
    private TextView tv_taitou, tv_shuihao, tv_dizhi, tv_dizhi2, tv_dianhua, tv_kaihuhang, tv_bankaccount, tv_servicePhone;

    private InvoiceInfoBean invoiceInfoBean;
    /**
     * Fallback number, replaced whenever the "customerphone" preference holds a non-empty string.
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
        // Reads the preference again at tap time, so a value saved after the screen opened is
        // still dialled; an empty result keeps the number cus_tel already holds.
        String num = (String) SharedPreferencesHelper.get("customerphone","");
        if (!"".equals(num)) {
            cus_tel = num;
        }
        // The dialog is hosted on this activity's support fragment manager, so the act argument
        // only serves as the call's context.
        new TelCall(act, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());
    }
    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        setContentView(R.layout.layout_billdatainfor);
        mTitleBar.setTitle("星河运输开票资料");

        mTitleBar.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // These cached views are what initData writes into, so initViews has to have run first or
        // those writes would hit null fields.
        tv_taitou = (TextView) findViewById(R.id.tv_taitou);
        tv_shuihao = (TextView) findViewById(R.id.tv_shuihao);
        tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
        tv_dizhi2 = (TextView) findViewById(R.id.tv_dizhi2);
        tv_dianhua = (TextView) findViewById(R.id.tv_dianhua);
        tv_kaihuhang = (TextView) findViewById(R.id.tv_kaihuhang);
        tv_bankaccount = (TextView) findViewById(R.id.tv_bankaccount);
        tv_servicePhone = (TextView) findViewById(R.id.tv_servicePhone);
        tv_servicePhone.setOnClickListener(this);
        // Same empty-means-keep rule as in showTelDialog, so the label and the dialled number
        // agree, for example both show the fallback when nothing is stored.
        String num = (String) SharedPreferencesHelper.get("customerphone","");
        if (!"".equals(num)) {
            cus_tel = num;
        }
        tv_servicePhone.setText("客服电话: " + cus_tel);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // The bean comes from the Intent extra keyed "invoiceInfoBean"; without that extra it is
        // null and every field stays as the layout defines it.
        invoiceInfoBean = (InvoiceInfoBean) getIntent().getSerializableExtra("invoiceInfoBean");
        try
        {
            if (invoiceInfoBean != null)
            {
                // Title, both address parts and bank name pass through StringUtils.formatText,
                // while tax number, phone and account are set as they arrive.
                tv_taitou.setText(StringUtils.formatText(invoiceInfoBean.getInvoiceTitle()));
                tv_shuihao.setText(invoiceInfoBean.getInvoiceTaxNumber());
                tv_dizhi.setText(StringUtils.formatText(invoiceInfoBean.getInvoiceAreaAddress()));
                tv_dizhi2.setText(StringUtils.formatText(invoiceInfoBean.getInvoiceDetailAddress()));
                tv_dianhua.setText(invoiceInfoBean.getInvoiceTelephone());
                tv_kaihuhang.setText(StringUtils.formatText(invoiceInfoBean.getBankName()));
                tv_bankaccount.setText(invoiceInfoBean.getBankAccount());
            }
        }
        catch (Exception e)
        {
        }
    }

}
