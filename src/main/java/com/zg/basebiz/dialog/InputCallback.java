/*
 * Callback receiving a DialogBase and the input text it produced.
 */
package com.zg.basebiz.dialog;

import androidx.annotation.NonNull;

public interface InputCallback {
    void onInput(@NonNull DialogBase dialog, CharSequence input);
}
