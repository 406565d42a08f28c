package com.zg.basebiz.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for long numbers (bank card, ID card) that shows a space after every four characters.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    private boolean formatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String plain = s.toString().replace(" ", "");
                StringBuilder spaced = new StringBuilder();
                for (int i = 0; i < plain.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        spaced.append(' ');
                    }
                    spaced.append(plain.charAt(i));
                }
                if (!spaced.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), spaced);
                    formatting = false;
                }
            }
        });
    }

    public CharSequence getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
