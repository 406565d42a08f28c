/*
 * The Builder collects the settings, and build wraps them in a dialog that keeps the builder.
 * onCreate, which runs on the first show, reads the builder and applies each setting only to a
 * view the chosen layout actually contains. A layout without a given view simply ignores that
 * setting.
 */
package com.zg.basebiz.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zg.basebiz.R;

/**
 * A centred dialog built from a layout of the caller's choice. The builder fills whichever of
 * these views the layout has: tv_dialog_title, tv_dialog_input (hint and text; an EditText there
 * takes input), iv_dialog_close (closes) and tv_dialog_positive (runs onPositive, then hands the
 * input to the input callback).
 */
public class TangramDialog extends DialogBase {

    private final Builder builder;

    private TangramDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; the window refuses feature requests once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(builder.layoutId);
        Window window = getWindow();
        if (window != null) {
            // Clears the default dialog frame so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With false, neither Back nor a touch outside cancels the dialog.
        setCancelable(builder.cancelable);

        TextView title = findViewById(R.id.tv_dialog_title);
        if (title != null) {
            title.setText(builder.title);
            // The default size of 0 keeps the text size set in the layout.
            if (builder.titleTextSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
            }
        }
        TextView input = findViewById(R.id.tv_dialog_input);
        if (input != null) {
            input.setHint(builder.inputHint);
            input.setText(builder.inputText);
        }
        View close = findViewById(R.id.iv_dialog_close);
        if (close != null) {
            // Defaults to GONE, so the close view only shows when the caller asks for it.
            close.setVisibility(builder.imgCloseVisibility);
            close.setOnClickListener(v -> dismiss());
        }
        TextView positive = findViewById(R.id.tv_dialog_positive);
        if (positive != null) {
            // A null or empty label keeps the text the layout defines.
            if (!TextUtils.isEmpty(builder.positiveText)) {
                positive.setText(builder.positiveText);
            }
            // The click does not dismiss the dialog; onPositive must do that if wanted. onPositive
            // runs first, then the input callback.
            positive.setOnClickListener(v -> {
                if (builder.onPositive != null) {
                    builder.onPositive.onClick(this, v);
                }
                if (builder.inputCallback != null) {
                    // The text is read at click time, so it includes the user's edits. A layout
                    // without the input view passes null.
                    builder.inputCallback.onInput(this, input == null ? null : input.getText());
                }
            });
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Used when layoutId is never called.
         */
        private int layoutId = R.layout.dialog_custom_styles_singleton;
        private CharSequence title;
        /**
         * 0 means the layout's own size.
         */
        private int titleTextSize;
        private CharSequence inputHint;
        private CharSequence inputText;
        private InputCallback inputCallback;
        private int imgCloseVisibility = View.GONE;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private ButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * In sp.
         */
        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        /**
         * Hint, prefill and callback are set together; the callback only fires from the positive
         * button.
         */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.inputHint = hint;
            this.inputText = prefill;
            this.inputCallback = callback;
            return this;
        }

        public Builder imgCloseVisibility(int visibility) {
            this.imgCloseVisibility = visibility;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public TangramDialog build() {
            return new TangramDialog(this);
        }

        /**
         * Building and showing in one step; onCreate runs inside dialog.show().
         */
        public TangramDialog show() {
            TangramDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
