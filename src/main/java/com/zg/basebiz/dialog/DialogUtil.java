/*
 * Builds and shows centered Android dialogs from inflated layouts: an invoice confirmation, a
 * vehicle-exists notice and a role-review reminder, plus a static builder-based prompt to complete
 * profile info. Each instance holds one Context, the most recently shown Dialog and three callback
 * fields. The show methods overwrite the dialog field and wire their buttons to the shared
 * MyOnClickListener, which dismisses that dialog and routes the click to whichever callbacks are
 * non-null. Callbacks must be set before the click, because the listener reads the fields at click
 * time and clears them after tv_clean or tv_sure.
 */
package com.zg.basebiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.InvoiceDto;
import com.zg.basebiz.event.EventChangeTab;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.SimpleRoute;

import java.math.BigDecimal;

public class DialogUtil {

    /**
     * Replaced on every show call; the listener dismisses whatever this field holds at click time,
     * not the dialog that owned the button.
     */
    private Dialog dialog;
    private final Context context;
    /**
     * Any mix of these three may be non-null at once, and MyOnClickListener calls each non-null
     * one for the same click.
     */
    DialogTwoButtonCallBack dialogTwoButtonCallBack;
    DialogTwoButtonCallBack2 dialogTwoButtonCallBack2;
    DialogTowButtonCallBack3 dialogTowButtonCallBack3;
    /**
     * Read as the disable reason when tv_sure is clicked while dialogTwoButtonCallBack2 is set, so
     * it must be assigned before that click.
     */
    EditText edt_reson;

    public DialogUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns a fresh instance on every call, so no dialog or callback state is shared between
     * callers.
     */
    public static DialogUtil getInstance(Context context) {
        return new DialogUtil(context);
    }

    /**
     * Clears dialogTwoButtonCallBack2 so a leftover reason callback does not also fire on these
     * buttons; dialogTowButtonCallBack3 is left as it was.
     */
    public void showComfireBillDialog(InvoiceDto invoiceDto,
                                      DialogTwoButtonCallBack dialogTwoButtonCallBack) {
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        this.dialogTwoButtonCallBack2 = null;
        showComfireBill(invoiceDto);
    }

    /**
     * With a null invoiceDto the text views keep their layout defaults, but both buttons are still
     * wired and the dialog is still shown.
     */
    public void showComfireBill(InvoiceDto invoiceDto) {
        dialog = new Dialog(context, R.style.GrouppublishDialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_accounts_confrim, null);
        TextView tv_clean = (TextView) view.findViewById(R.id.tv_clean);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_bill_head = (TextView) view.findViewById(R.id.tv_bill_head);
        TextView tv_bill_fax_no = (TextView) view.findViewById(R.id.tv_bill_fax_no);
        TextView tv_bill_fax_money = (TextView) view.findViewById(R.id.tv_bill_fax_money);
        TextView tv_bill_fax_rate = (TextView) view.findViewById(R.id.tv_bill_fax_rate);
        TextView tv_bill_remark = (TextView) view.findViewById(R.id.tv_bill_remark);

        if (invoiceDto != null) {
            tv_bill_head.setText(invoiceDto.getInvoiceTitle());
            tv_bill_fax_no.setText(invoiceDto.getTaxpayerNumber());
            tv_bill_fax_money.setText(invoiceDto.getInvoiceAmount() + "元");
            double s = StringUtils.parseDouble(invoiceDto.getTaxRate(), 0, BigDecimal.ROUND_HALF_DOWN);
            // The rate is shown as a percent: a tax rate of 0.13 becomes the string 13.0 before
            // getPrettyNumber formats it and a percent sign is appended.
            String genxinData1 = Util.getPrettyNumber(s * 100 + "");
            tv_bill_fax_rate.setText(genxinData1 + "%");
            String taxType = invoiceDto.getTaxType();
            // Tax type 2 shows the apply-code remark; type 1, any other value and null all show
            // the plain apply code.
            if ("1".equals(taxType)) {
                tv_bill_remark.setText(invoiceDto.getApplyCode());
            } else if ("2".equals(taxType)) {
                tv_bill_remark.setText(invoiceDto.getApplyCodeRemark());
            } else {
                tv_bill_remark.setText(invoiceDto.getApplyCode());
            }
        }

        // In the listener, tv_clean maps to leftClick and tv_sure to rightClick.
        tv_sure.setOnClickListener(new MyOnClickListener());
        tv_clean.setOnClickListener(new MyOnClickListener());

        // 点击外部可以关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
        // Reports the shown dialog to the GrowingIO agent; this runs after show so the agent sees
        // a visible dialog.
        VdsAgent.showDialog(dialog);
    }

    /**
     * Sets only dialogTwoButtonCallBack; the other two callback fields keep whatever values they
     * held.
     */
    public void showCarExisitDialog(DialogTwoButtonCallBack dialogTwoButtonCallBack,
                                    String carNo, String certificationState, String detail) {
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        showCarExisit(carNo, certificationState, detail);
    }

    public void showCarExisit(String carNo, String certificationState, String detail) {
        dialog = new Dialog(context, R.style.GrouppublishDialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_car_exist, null);
        TextView tv_car_no = (TextView) view.findViewById(R.id.tv_car_no);
        TextView tv_certification_state = (TextView) view.findViewById(R.id.tv_certification_state);
        TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_confrim = (TextView) view.findViewById(R.id.tv_confrim);
        // The state text picks the colour and background; both pending states share orange, and an
        // unmatched state keeps the layout defaults.
        if ("待申请".equals(certificationState)) {
            tv_certification_state.setTextColor(Color.parseColor("#FF8C00"));
            tv_certification_state.setBackgroundResource(R.drawable.bg_apply);
        } else if ("审核中".equals(certificationState)) {
            tv_certification_state.setBackgroundResource(R.drawable.bg_apply);
            tv_certification_state.setTextColor(Color.parseColor("#FF8C00"));//审核中
        } else if ("已驳回".equals(certificationState)) {
            tv_certification_state.setTextColor(Color.parseColor("#FF5858"));//已驳回
            tv_certification_state.setBackgroundResource(R.drawable.bg_reback);
        } else if ("已认证".equals(certificationState)) {//已认证
            tv_certification_state.setTextColor(Color.parseColor("#27BE96"));
            tv_certification_state.setBackgroundResource(R.drawable.bg_auth);
        }
        tv_car_no.setText(carNo);
        tv_certification_state.setText(certificationState);
        tv_detail.setText(detail);

        // tv_cancle and tv_confrim route only to dialogTwoButtonCallBack and, unlike tv_clean and
        // tv_sure, do not clear the callback fields afterwards.
        tv_cancle.setOnClickListener(new MyOnClickListener());
        tv_confrim.setOnClickListener(new MyOnClickListener());

        // 点击外部可以关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    /**
     * No button listener is attached, so this reminder closes only by an outside touch or the back
     * key.
     */
    public void showWeituoshangShengji() {
        dialog = new Dialog(context, R.style.GrouppublishDialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_entrustremind, null);
        TextView tvTextContex = (TextView) view.findViewById(R.id.tvTextContex);
        String entrustExist = "您委托方角色正在审核中，\n请联系客服审核之后再升级承运商";
        tvTextContex.setText(entrustExist);
        // 点击外部可以关闭
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Dispatches on the clicked view id; each branch dismisses the dialog before calling the
     * callback, except the reason branch.
     */
    @NBSInstrumented
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Enter and exit analytics calls must stay paired, so every return path, including the
            // early return below, calls onClickEventExit.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            int id = v.getId();
            if (id == R.id.tv_cancle) {
                if (dialogTwoButtonCallBack != null) {
                    dialog.dismiss();
                    dialogTwoButtonCallBack.leftClick();
                }
            }
            if (id == R.id.tv_confrim) {
                if (dialogTwoButtonCallBack != null) {
                    dialog.dismiss();
                    dialogTwoButtonCallBack.rightClick();
                }
            }

            // Each non-null callback gets leftClick in the order 1, 2, 3, so dismiss may run more
            // than once for one click.
            if (id == R.id.tv_clean) {
                if (dialogTwoButtonCallBack != null) {
                    dialog.dismiss();
                    dialogTwoButtonCallBack.leftClick();
                }

                if (dialogTwoButtonCallBack2 != null) {
                    //输入禁用原因点击次按钮原因
                    dialog.dismiss();
                    dialogTwoButtonCallBack2.leftClick();
                }

                if (dialogTowButtonCallBack3 != null) {
                    // A stored tab index of -1, or any negative value, skips the tab-change event;
                    // 0 and above are posted before the bankdialog flag is reset.
                    int maintab = (int) SharedPreferencesHelper.get("maintab", -1);
                    if (maintab >= 0) {
                        EventBusUtils.post(new EventChangeTab(maintab));
                    }
                    SharedPreferencesHelper.put("bankdialog", "0");
                    dialog.dismiss();
                    dialogTowButtonCallBack3.leftClick();
                }
                // Clearing all three means a later click on a reused dialog reaches no callback.
                dialogTwoButtonCallBack = null;
                dialogTwoButtonCallBack2 = null;
                dialogTowButtonCallBack3 = null;

            } else if (id == R.id.tv_sure) {
                if (dialogTwoButtonCallBack2 != null) {
                    //输入禁用原因点击确认按钮原因
                    String disabledReason = edt_reson.getText().toString().trim();
                    // A blank reason shows a toast and returns before dismissing or clearing, so
                    // the dialog stays open for another try.
                    if (StringUtils.isBlankStrict(disabledReason)) {
                        ToastUtils.toast("禁用理由不能为空哦");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // The reason is delivered before dismiss here, while the other branches
                    // dismiss first.
                    dialogTwoButtonCallBack2.rightClick(disabledReason);
                    dialog.dismiss();
                }
                if (dialogTwoButtonCallBack != null) {
                    dialog.dismiss();
                    dialogTwoButtonCallBack.rightClick();
                }

                if (dialogTowButtonCallBack3 != null) {
                    dialog.dismiss();
                    dialogTowButtonCallBack3.rightClick();
                }
                dialogTwoButtonCallBack = null;
                dialogTwoButtonCallBack2 = null;
                dialogTowButtonCallBack3 = null;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    //R R L 两个按钮
    public interface DialogTwoButtonCallBack {

        /**
         * Called when tv_cancle or tv_clean is clicked, after the dialog is dismissed.
         */
        void leftClick();

        /**
         * Called when tv_confrim or tv_sure is clicked, after the dialog is dismissed.
         */
        void rightClick();
    }


    //R R L 两个按钮
    public interface DialogTwoButtonCallBack2 {

        void leftClick();

        /**
         * Receives the trimmed, non-blank text of edt_reson, before the dialog is dismissed.
         */
        void rightClick(String disabledReason);
    }
    //R R L 两个按钮
    public interface DialogTowButtonCallBack3 {
        /**
         * Called on tv_clean after the optional tab-change event and the bankdialog reset.
         */
        void leftClick();

        void rightClick();
    }


    /**
     * Null until a show method runs or setDialog is called.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Whatever is set here is what the next button click dismisses.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }


    /**
     * 提示完善个人资料
     */
    public static void showAddedInfoDialog(Context context) {
        // Static and independent of instance state; the dialog cannot be cancelled by back or
        // outside touch, leaving the close icon or the positive button.
        TangramDialog.Builder builder =
                new TangramDialog.Builder(context)
                        .layoutId(R.layout.dialog_custom_styles_singleton)
                        .title("提示")
                        .titleTextSize(18)
                        .input(
                                "hint",
                                "您尚未完善个人资料，请完善资料。",
                                null)
                        .imgCloseVisibility(View.VISIBLE)
                        .setCancelable(false)
                        .positiveText(("马上更新"))
                        .onPositive((base, view) -> {
                            // Routes to the driver-info page first, then dismisses the dialog.
                            SimpleRoute.start(view.getContext(), "/login/CompleteDriverInfoActivity");
                            base.dismiss();
                        });
        builder.show();
    }


}
