package com.jaldevo.lib.base.view.panterdialog.interfaces;

import com.jaldevo.lib.base.view.panterdialog.PanterDialog;

/** Told, on the positive button of a single-choice PanterDialog, which entry is chosen: its index and text. */
public interface OnSingleCallbackConfirmListener {
    void onSingleCallbackConfirmed(PanterDialog dialog, int which, String text);
}
