/*
 * Shows a centered message dialog with an optional title and up to two buttons, configured through
 * chained setters before it is shown. The setters only store values in fields. dialogBusiness,
 * called by the base class while the view is built, reads them once to fill the binding, hide
 * empty parts, apply text styles and wire the buttons. Nothing is saved to arguments, so the
 * dialog closes itself when recreated from saved state.
 */
package com.zg.common.dialog.biz;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.common.dialog.BaseCenterDialog;
import com.zg.common.dialog.core.DialogTextStyle;
import com.zg.common.dialog.core.OnDialogClickListener;
import com.zg.common.library.R;
import com.zg.common.library.databinding.DialogSimpleMessageBinding;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.Tools;

public class SimpleMsgDialog extends BaseCenterDialog<DialogSimpleMessageBinding> {
    private CharSequence title;
    private CharSequence message;
    private DialogTextStyle messageStyle;
    private CharSequence positiveText;
    private DialogTextStyle positiveStyle;
    private OnDialogClickListener positiveClick;
    private CharSequence negativeText;
    private OnDialogClickListener negativeClick;
    private DialogTextStyle negativeStyle;
    /**
     * Defaults to false, so unless setDialogCancelable(true) is called, neither the back key nor
     * an outside tap closes the dialog.
     */
    private boolean cancelable;

    public SimpleMsgDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * With no style, the message keeps the look defined in the layout.
     */
    public SimpleMsgDialog setMessage(@NonNull CharSequence message) {
        return setMessage(message, null);
    }

    public SimpleMsgDialog setMessage(@NonNull CharSequence message, DialogTextStyle style) {
        this.message = message;
        this.messageStyle = style;
        return this;
    }

    public SimpleMsgDialog setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * A null listener makes the button just dismiss the dialog, and a null or empty text hides the
     * button.
     */
    public SimpleMsgDialog setPositive(CharSequence text,
                                       OnDialogClickListener click) {
        return setPositive(text, click, null);
    }

    public SimpleMsgDialog setNegative(CharSequence text,
                                       OnDialogClickListener click) {
        return setNegative(text, click, null);
    }

    /**
     * Stored values take effect only in dialogBusiness, so calls made after the view is built do
     * not change what is shown.
     */
    public SimpleMsgDialog setPositive(CharSequence text,
                                       OnDialogClickListener click,
                                       DialogTextStyle style) {
        positiveText = text;
        positiveClick = click;
        positiveStyle = style;
        return this;
    }

    public SimpleMsgDialog setNegative(CharSequence text,
                                       OnDialogClickListener click,
                                       DialogTextStyle style) {
        negativeText = text;
        negativeClick = click;
        negativeStyle = style;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message, buttons and listeners are not saved, so a dialog restored after a
        // rotation or a process restart closes instead of showing empty.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_simple_message;
    }

    @Override
    public void dialogBusiness(@NonNull View view) {
        // Applied here, after the base class has created the dialog, so the cancelable field
        // overrides the dialog's default.
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCancelable(cancelable);
        // Gives the root an 8dp-rounded white background in code, on top of the window background
        // set by the parent class.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(Tools.dp2px(8f));
        shape.setColor(Color.WHITE);
        ViewCompat.setBackground(mBinding.getRoot(), shape);

        // A null or empty title hides the title view, and each visibility change is also reported
        // to VdsAgent.
        if (TextUtils.isEmpty(title)) {
            mBinding.tvDialogTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.tvDialogTitle, View.GONE);
        } else {
            mBinding.tvDialogTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.tvDialogTitle, View.VISIBLE);
            mBinding.tvDialogTitle.setText(title);
        }
        mBinding.tvMessage.setText(message);
        setDialogTextStyle(mBinding.tvMessage, messageStyle);

        // 取消按钮
        if (TextUtils.isEmpty(negativeText)) {
            mBinding.btnDialogCancel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.btnDialogCancel, View.GONE);
        } else {
            mBinding.btnDialogCancel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.btnDialogCancel, View.VISIBLE);
            mBinding.btnDialogCancel.setText(negativeText);
        }
        // The listener is attached even when the button is hidden. A given listener receives this
        // dialog and must dismiss it itself; with no listener, the click just dismisses.
        mBinding.btnDialogCancel.setOnClickListener((SingleClickListener) v -> {
            if (negativeClick != null) {
                negativeClick.onClick(SimpleMsgDialog.this);
            } else {
                dismiss();
            }
        });
        setDialogTextStyle(mBinding.btnDialogCancel, negativeStyle);

        // 确认按钮
        if (TextUtils.isEmpty(positiveText)) {
            mBinding.btnDialogSubmit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.btnDialogSubmit, View.GONE);
        } else {
            mBinding.btnDialogSubmit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.btnDialogSubmit, View.VISIBLE);
            mBinding.btnDialogSubmit.setText(positiveText);
        }
        // Same rule as the cancel button: when a positive listener is set, it decides whether the
        // dialog closes.
        mBinding.btnDialogSubmit.setOnClickListener((SingleClickListener) v -> {
            if (positiveClick != null) {
                positiveClick.onClick(SimpleMsgDialog.this);
            } else {
                dismiss();
            }
        });
        setDialogTextStyle(mBinding.btnDialogSubmit, positiveStyle);
    }

    /**
     * A null style leaves the view's color, size and weight from the layout unchanged. The size is
     * applied in dip units, so a value of 16 gives 16dp whatever the user's font scale.
     */
    private void setDialogTextStyle(TextView view, DialogTextStyle style) {
        if (null == style) return;
        view.setTextColor(style.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, style.getTextSizeSpValue());
        setTextViewBold(view, style.isBold());
    }

    /**
     * Sets both fake bold on the paint and the typeface, and bold false resets both, so a view
     * made bold earlier returns to normal.
     */
    private static void setTextViewBold(TextView tv, boolean bold) {
        if (null == tv) {
            return;
        }
        TextPaint tp = tv.getPaint();
        if (tp != null) {
            tp.setFakeBoldText(bold);
        }
        tv.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
