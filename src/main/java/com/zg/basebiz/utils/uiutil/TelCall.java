/*
 * Builds a customer-service call dialog and dials its number. showTelDialog packs the type, name
 * and phone number from the constructor into the dialog's arguments and registers this object as
 * its click listener. The dialog's call button then routes back to onClickCall, which dials the
 * stored number.
 */
package com.zg.basebiz.utils.uiutil;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.dialog.CustomerServiceDialogFragment;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

public class TelCall implements CustomerServiceDialogFragment.onClickCallListener{
    private Context context;
    CustomerServiceDialogFragment customerServiceDialogFragment;
    private String cus_tel;
    /**
     * Defaults to empty so the three-argument constructor still puts a non-null name into the
     * dialog arguments.
     */
    private String cus_name = "";
    private int type;

    public TelCall(){
    }

    public TelCall(Context context,String cus_tel, int type){
        this.context = context;
        this.cus_tel = cus_tel;
        this.type = type;
    }

    public TelCall(Context context, String cus_tel, String cus_name, int type){
        this.context = context;
        this.cus_tel = cus_tel;
        this.cus_name = cus_name;
        this.type = type;
    }

    public void showTelDialog(FragmentManager fm){
        customerServiceDialogFragment = CustomerServiceDialogFragment.newInstance("");
        Bundle arguments = new Bundle();
        arguments.putInt("type",type);
        arguments.putString("cus_name",cus_name);
        arguments.putString("cus_tel",cus_tel);
        // The listener is attached before show so a call click reaches onClickCall.
        customerServiceDialogFragment.setonClickConfirmListener(TelCall.this);
        customerServiceDialogFragment.setArguments(arguments);
        customerServiceDialogFragment.show(fm,"");
        // Runs after show to report the displayed dialog to the GrowingIO agent.
        VdsAgent.showDialogFragment(customerServiceDialogFragment, fm, "");
    }

    @Override
    public void onClickCall() {
        // A blank number shows a "phone number cannot be empty" toast instead of dialing.
        if (!StringUtils.isBlankStrict(cus_tel)) {
            IntentActionUtils.callPhone(cus_tel);
        } else {
            ToastUtils.toast("电话号码不能为空");
        }
    }

    @Override
    public void onClose() {

    }
}
