/*
 * A confirm dialog set up by chained setters that each return this. The constructor inflates the
 * layout, keeps its views and wires both buttons. Setters change text and visibility at once, but
 * the dialog type takes effect only in show, which also sizes the window and may animate it. A
 * positive tap passes through onPositive: first the single-choice listener, then the positive
 * listener, then dismissal.
 */
package com.jaldevo.lib.base.view.panterdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnSingleCallbackConfirmListener;
import com.jaldevo.zqt.gov.baseapp.R;

/**
 * A confirm dialog built by chained calls: optional title, a message, a negative button that just
 * closes it and a positive button that reports to its listener and closes it. With
 * setDialogType(DialogType.SINGLECHOICE) and items(...) it shows a list of choices instead (the
 * first one checked), and the positive button reports the checked one.
 */
public class PanterDialog extends Dialog {

    /**
     * Root view of the layout, moved and faded by the slide animation.
     */
    private final View mRoot;
    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final RadioGroup mItemsGroup;
    private final View mItemsScroll;
    private final TextView mNegativeTv;
    private final TextView mPositiveTv;
    private final View mButtonDivider;

    private DialogType mDialogType = DialogType.STANDARD;
    private Animation mAnimation;
    private OnDialogClickListener mPositiveListener;
    private OnSingleCallbackConfirmListener mSingleListener;
    /**
     * Kept so the checked radio id can be turned back into its text.
     */
    private String[] mItems;

    public PanterDialog(Context context) {
        super(context);
        // This must come before setContentView, because the framework throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_panter);
        mRoot = findViewById(R.id.base_panter_root);
        mTitleTv = (TextView) findViewById(R.id.base_panter_title);
        mMessageTv = (TextView) findViewById(R.id.base_panter_message);
        mItemsScroll = findViewById(R.id.base_panter_items_scroll);
        mItemsGroup = (RadioGroup) findViewById(R.id.base_panter_items);
        mNegativeTv = (TextView) findViewById(R.id.base_panter_negative);
        mPositiveTv = (TextView) findViewById(R.id.base_panter_positive);
        mButtonDivider = findViewById(R.id.base_panter_button_divider);

        mNegativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPositiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositive();
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Transparent, so the window shows only the layout's own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Colour resource of the title area. */
    public PanterDialog setHeaderBackground(int colorRes) {
        mTitleTv.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** Title text and its size in sp. */
    public PanterDialog setTitle(String title, int textSizeSp) {
        mTitleTv.setText(title);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mTitleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /** Colour resource of the title text. */
    public PanterDialog setTitleColor(int colorRes) {
        mTitleTv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public PanterDialog setMessage(String message) {
        mMessageTv.setText(message);
        mMessageTv.setVisibility(View.VISIBLE);
        return this;
    }

    public PanterDialog setNegative(String text) {
        mNegativeTv.setText(text);
        mNegativeTv.setVisibility(View.VISIBLE);
        // Rerun after each button change, so the divider shows only while both buttons are
        // visible.
        updateButtonDivider();
        return this;
    }

    public PanterDialog setPositive(String text) {
        // Without a listener, the positive button still runs the single-choice callback and closes
        // the dialog.
        return setPositive(text, null);
    }

    public PanterDialog setPositive(String text, OnDialogClickListener listener) {
        mPositiveTv.setText(text);
        mPositiveTv.setVisibility(View.VISIBLE);
        mPositiveListener = listener;
        updateButtonDivider();
        return this;
    }

    public PanterDialog setDialogType(DialogType type) {
        // Takes effect in show(), so it may be set before or after items().
        mDialogType = type;
        return this;
    }

    /** Entries of a single-choice dialog and the listener told of the chosen one. */
    public PanterDialog items(String[] items, OnSingleCallbackConfirmListener listener) {
        mItems = items;
        mSingleListener = listener;
        // Cleared first, so a repeated call replaces the entries instead of adding to them.
        mItemsGroup.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            RadioButton rb = new RadioButton(getContext());
            // Ids are index + 1, so none is 0, and onPositive subtracts 1 to get the index back.
            // For items {"A","B","C"} the ids are 1, 2 and 3, and checking "B" gives id 2, index
            // 1. With nothing checked the group returns -1, which gives index -2 and is rejected.
            rb.setId(i + 1);
            rb.setText(items[i]);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
            rb.setPadding(pad, pad, pad, pad);
            mItemsGroup.addView(rb, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An empty array checks nothing, so a positive tap reports no choice.
        if (items.length > 0) {
            mItemsGroup.check(1);
        }
        return this;
    }

    public PanterDialog withAnimation(Animation animation) {
        mAnimation = animation;
        return this;
    }

    /** Whether back and a touch outside close the dialog. */
    public PanterDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Override
    public void show() {
        boolean single = mDialogType == DialogType.SINGLECHOICE;
        mItemsScroll.setVisibility(single ? View.VISIBLE : View.GONE);
        // A single-choice dialog with no message shows only its list.
        if (single && mMessageTv.getText().length() == 0) {
            mMessageTv.setVisibility(View.GONE);
        }
        // The width is set after super.show() to 0.8 of the screen width: a 1080px screen gives
        // 864px.
        super.show();
        Window window = getWindow();
        if (window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The root starts a quarter of the screen height lower (480px on a 1920px screen) and
        // invisible. It then rises and fades in over 300ms.
        if (mAnimation == Animation.SLIDE) {
            mRoot.setTranslationY(getContext().getResources().getDisplayMetrics().heightPixels / 4f);
            mRoot.setAlpha(0f);
            mRoot.animate().translationY(0f).alpha(1f).setDuration(300).start();
        }
    }

    private void onPositive() {
        // The checked id is read only for a single-choice dialog that has items and a listener. An
        // id outside 1..items.length reports nothing.
        if (mDialogType == DialogType.SINGLECHOICE && mSingleListener != null && mItems != null) {
            int which = mItemsGroup.getCheckedRadioButtonId() - 1;
            if (which >= 0 && which < mItems.length) {
                mSingleListener.onSingleCallbackConfirmed(this, which, mItems[which]);
            }
        }
        if (mPositiveListener != null) {
            mPositiveListener.onDialogButtonClicked(this);
        }
        // Closes after both listeners, whichever of them ran.
        dismiss();
    }

    private void updateButtonDivider() {
        boolean both = mNegativeTv.getVisibility() == View.VISIBLE && mPositiveTv.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
