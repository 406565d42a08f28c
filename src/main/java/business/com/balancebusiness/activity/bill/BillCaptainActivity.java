/*
 * Shows the transport bill screen: a title bar with a phone action, and a BillCaptainFragment that
 * receives this activity's intent extras as its arguments. Tapping the phone action picks a number
 * from shared preferences and opens a TelCall dialog with it. initData is empty, so the fragment
 * does all the loading.
 */
package business.com.balancebusiness.activity.bill;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import business.com.balancebusiness.R;
import business.com.balancebusiness.fragment.BillCaptainFragment;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.view.TitleBar;

@Route(path = "/accountModule/BillCaptainActivity")
public class BillCaptainActivity extends BaseActivity {
    /**
     * Default number, used when neither stored phone preference has a value; a number picked on an
     * earlier tap is kept for later taps.
     */
    private String cus_tel = "400-000-0000";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_bill_captain);
        if (mTitleBar != null) {
            mTitleBar.setTitle("运输账单");
            mTitleBar.addAction(new TitleBar.Action() {
                @Override
                public String getText() {
                    // The action shows only the phone icon with empty text; performAction is
                    // empty, and taps are handled by the click listener set on what addAction
                    // returns.
                    return "";
                }

                @Override
                public int getDrawable() {
                    return R.mipmap.phone_icon;
                }

                @Override
                public void performAction(View view) {

                }
            }).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // transportPersonnelTelephone is used when non-empty; otherwise customerphone
                    // is used if non-empty, and if neither is set cus_tel keeps its previous
                    // value.
                    String phone = (String) SharedPreferencesHelper.get("transportPersonnelTelephone", "");
                    if (phone.equals("")) {
                        String customerPhone = (String) SharedPreferencesHelper.get("customerphone", "");
                        if (!"".equals(customerPhone)) {
                            cus_tel = customerPhone;
                        }
                    } else {
                        cus_tel = phone;
                    }
                    TelCall tc_order_search_cps = new TelCall(BillCaptainActivity.this, cus_tel, 0);
                    tc_order_search_cps.showTelDialog(BillCaptainActivity.this.getSupportFragmentManager());
                }
            });
        }

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added, and a second add would stack a duplicate.
        if (savedInstanceState == null && null != getIntent()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            BillCaptainFragment fragment = new BillCaptainFragment();
            fragment.setArguments(getIntent().getExtras());
            transaction.add(R.id.fragment_bill, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
