/*
 * Receives a button tap together with its DialogBase and the tapped view.
 */
package com.zg.basebiz.dialog;

import android.view.View;

import androidx.annotation.NonNull;

public interface ButtonCallback {
    void onClick(@NonNull DialogBase dialog, @NonNull View v);
}
