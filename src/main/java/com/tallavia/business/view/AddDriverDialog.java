/*
 * Builds and shows a centered confirmation dialog for a driver, with the driver's name,
 * certification status, queue status, phone and plate number. Each showDialog call creates a fresh
 * Dialog and stores it together with the given callback. getDialog returns null until showDialog
 * or setDialog has run. Both buttons get MyOnClickListener instances, which copy the current
 * dialog and callback when they are created. On a matching button id, the listener dismisses its
 * dialog and then calls leftClick or rightClick.
 */
package com.tallavia.business.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallavia.business.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class AddDriverDialog {

    private final Context     context;
    private       Dialog dialog;

    public AddDriverDialog(Context context){
        this.context=context;
    }
    /**
     * Returns a new instance on each call rather than a shared one, so dialogs from separate calls
     * keep separate state.
     */
    public static AddDriverDialog getInstance(Context context) {
        return new AddDriverDialog(context);
    }

    DialogTwoButtonCallBack dialogTwoButtonCallBack;
    DialogTwoButtonCallBack2 dialogTwoButtonCallBack2;
    DialogTowButtonCallBack3 dialogTowButtonCallBack3;

    public void showDialog(DialogTwoButtonCallBack dialogTwoButtonCallBack, String name, String driverName, String status, String putStatus, String phone, String carNo) {
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        // The new Dialog overwrites the stored one; an earlier dialog keeps working through the
        // listeners it already has.
        dialog = new Dialog(context, R.style.GrouppublishDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_adddriver_confrim, null, false);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);
        TextView tvOk = dialogView.findViewById(R.id.tv_confrim);
        TextView tvDriverName = dialogView.findViewById(R.id.tv_driver_name);
        tvDriverName.setText(driverName);
        TextView tvStatus = dialogView.findViewById(R.id.tv_certificate);

        // Codes 10 to 40 each set a label and a colour pair, with 10 and 20 sharing colours; any
        // other code leaves the layout's defaults, and a null status throws because a switch on a
        // String calls hashCode.
        switch (status) {
            case "10":
                tvStatus.setText("待申请");
                tvStatus.setTextColor(Color.parseColor("#FF8C00"));
                tvStatus.setBackgroundColor(Color.parseColor("#EDCC70"));
                break;
            case "20":
                tvStatus.setText("待审核");
                tvStatus.setTextColor(Color.parseColor("#FF8C00"));
                tvStatus.setBackgroundColor(Color.parseColor("#EDCC70"));
                break;
            case "30":
                tvStatus.setText("已驳回");
                tvStatus.setTextColor(Color.parseColor("#FF5858"));
                tvStatus.setBackgroundColor(Color.parseColor("#FFABB4"));
                break;
            case "40":
                tvStatus.setText("已认证");
                tvStatus.setTextColor(Color.parseColor("#27BE96"));
                tvStatus.setBackgroundColor(Color.parseColor("#93E1BC"));
                break;
        }
        TextView tv排队状态 = dialogView.findViewById(R.id.tv_status);
        tv排队状态.setText(putStatus);
        TextView tvPhone = dialogView.findViewById(R.id.tv_driver_phone);
        tvPhone.setText(phone);
        TextView tvCarNo = dialogView.findViewById(R.id.tv_car_no);
        tvCarNo.setText(carNo);
        // These listeners must be created after the callback and dialog fields are set above,
        // because each one copies both fields when it is constructed.
        tvCancel.setOnClickListener(this.new MyOnClickListener());
        tvOk.setOnClickListener(this.new MyOnClickListener());

        // A tap outside closes the dialog without calling either callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        // getWindow may return null, so gravity is set only when a window exists.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @NBSInstrumented
    private class MyOnClickListener implements View.OnClickListener {
        /**
         * These copies are taken when the listener is built, so a later showDialog or setDialog
         * does not change which dialog and callback this listener uses.
         */
        private final Dialog ownDialog = dialog;
        private final DialogTwoButtonCallBack ownCallBack = dialogTwoButtonCallBack;

        @Override
        @Instrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            int id = v.getId();
            // With a null callback neither branch runs, so the buttons do nothing and the dialog
            // stays open.
            if (id == com.zg.basebiz.R.id.tv_cancle && ownCallBack != null) {
                // The dialog is dismissed first, so the callback runs with it already closed.
                ownDialog.dismiss();
                ownCallBack.leftClick();
            }
            if (id == com.zg.basebiz.R.id.tv_confrim && ownCallBack != null) {
                ownDialog.dismiss();
                ownCallBack.rightClick();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public interface DialogTwoButtonCallBack {
        void leftClick();

        void rightClick();
    }

    public interface DialogTwoButtonCallBack2 {
        void leftClick();

        void rightClick(String content);
    }


    public interface DialogTowButtonCallBack3 {
        void leftClick();

        void rightClick();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Replaces only the stored reference; listeners already attached keep the dialog they copied.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
