package com.zg.basebiz.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number typed into an EditText within integerDigits digits before the point and
 * decimalDigits after it: extra digits are dropped as they are typed, and a leading "." becomes
 * "0.". A limit of 0 or less leaves that side unbounded.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String limited = limit(text);
        if (!limited.equals(text)) {
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), limited);
            editText.setSelection(editable.length());
            editText.addTextChangedListener(this);
        }
    }

    private String limit(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimal = point < 0 ? null : text.substring(point + 1);
        if (integerDigits > 0 && integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (decimal == null) {
            return integer;
        }
        if (decimalDigits > 0 && decimal.length() > decimalDigits) {
            decimal = decimal.substring(0, decimalDigits);
        }
        return integer + "." + decimal;
    }
}
