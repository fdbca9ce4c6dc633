/*
 * Builds and shows a small modal loading box, with a platform ProgressBar above an optional hint
 * text on a rounded, tinted panel. The setters only record options and return this, so calls can
 * be chained. show() builds the Dialog from those options on its first call and reuses it after
 * that, so options set after the first show() do not reach the dialog already built. dismiss()
 * acts only when that dialog exists and is showing.
 */
package com.jaldevo.lib.base.view.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading box: a spinning indicator over a hint text, on a rounded background.
 */
public class ZLoadingDialog {

    private final Context context;
    private Z_TYPE type = Z_TYPE.ROTATE_CIRCLE;
    private String hintText;
    private int hintTextColor = Color.WHITE;
    /**
     * With the default true, a tap outside the panel cancels the dialog.
     */
    private boolean canceledOnTouchOutside = true;
    private int backgroundColor = Color.parseColor("#cc111111");
    private Dialog dialog;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        this.hintTextColor = color;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public Dialog show() {
        if (dialog == null) {
            // create() runs once per instance, and later calls reuse the same Dialog object.
            dialog = create();
        }
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        // Safe to call before any show() and when already closed, since both cases simply do
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog create() {
        // The panel has 20dp padding on every side and an 8dp corner radius.
        int padding = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        // With no hint text set, the panel holds only the spinner.
        if (hintText != null) {
            TextView hint = new TextView(context);
            hint.setText(hintText);
            hint.setTextColor(hintTextColor);
            hint.setPadding(0, dp(10), 0, 0);
            box.addView(hint);
        }
        Dialog created = new Dialog(context);
        created.setContentView(box);
        created.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A transparent window background leaves only the rounded panel visible, not the dialog's
        // default frame.
        if (created.getWindow() != null) {
            created.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return created;
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates, so 20 at density 2 gives
        // 40 and 7 at density 1.5 gives 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
