package com.zg.common.dialog.core;

/**
 * A dialog button's click; the dialog that was clicked is handed in.
 */
public interface OnDialogClickListener<D extends BaseBindingDialogFragment> {

    void onClick(D dialog);
}
