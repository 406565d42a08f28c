package com.zg.basebiz.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog the show, dismiss, button and input callbacks of this package hand back.
 */
public class DialogBase extends Dialog {

    public DialogBase(Context context) {
        super(context);
    }
}
