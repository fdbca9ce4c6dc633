package com.jaldevo.lib.base.view.panterdialog.interfaces;

import com.jaldevo.lib.base.view.panterdialog.PanterDialog;

/** Told when the positive button of a PanterDialog is pressed (the dialog then closes). */
public interface OnDialogClickListener {
    void onDialogButtonClicked(PanterDialog dialog);
}
