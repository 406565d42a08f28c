/*
 * A TextWatcher rewrites the text after each edit: spaces are removed, one is put before the 5th,
 * 9th, 13th character and so on, and the cursor is put back after the same number of non-space
 * characters. beforeTextChanged notes when a single space was deleted, so afterTextChanged also
 * removes the character before it and a backspace over a space removes a digit.
 * getTextWithoutSpace gives the value without spaces.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for long numbers (bank card, ID card) that shows a space after every four characters.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    /**
     * True while the watcher's own replace runs, so the change events that replace causes are
     * skipped instead of formatting again.
     */
    private boolean formatting;
    /**
     * Index of a single space the user just deleted, or -1.
     */
    private int deletedSpaceAt = -1;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!formatting) {
                    // Only a one-character deletion of a space counts; typing, pasting or deleting
                    // a range sets -1.
                    deletedSpaceAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                int cursor = Selection.getSelectionEnd(s);
                if (cursor < 0) {
                    cursor = text.length();
                }
                // Example: in "1234 5678" with the cursor at 5, backspace deletes the space at 4,
                // giving "12345678"; this removes the '4' at index 3, giving "1235678" with the
                // cursor at 3. A space at index 0 has nothing before it, hence the > 0 test.
                if (deletedSpaceAt > 0 && deletedSpaceAt <= text.length()) {
                    text = text.substring(0, deletedSpaceAt - 1) + text.substring(deletedSpaceAt);
                    cursor = deletedSpaceAt - 1;
                }
                deletedSpaceAt = -1;
                // The count of non-space characters left of the cursor is what carries the cursor
                // position across the reformatting.
                int digitsBefore = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
                String plain = text.replace(" ", "");
                StringBuilder spaced = new StringBuilder();
                for (int i = 0; i < plain.length(); i++) {
                    // A space goes before indexes 4, 8, 12…, e.g. "12345678" becomes "1234 5678".
                    if (i > 0 && i % 4 == 0) {
                        spaced.append(' ');
                    }
                    spaced.append(plain.charAt(i));
                }
                // When the text already has the right spacing nothing is replaced and the cursor
                // stays where the edit left it.
                if (!spaced.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), spaced);
                    formatting = false;
                    // One space is added for each full group of four before the last counted
                    // digit: 5 digits give 5 + 1 = 6, just after "1234 5", while 4 digits give 4,
                    // before the space.
                    int newCursor = digitsBefore + (digitsBefore > 0 ? (digitsBefore - 1) / 4 : 0);
                    Selection.setSelection(s, Math.min(newCursor, s.length()));
                }
            }
        });
    }

    public CharSequence getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
