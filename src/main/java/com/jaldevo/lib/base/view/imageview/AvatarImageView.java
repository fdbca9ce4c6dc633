/*
 * Draws the image clipped to a circle centred in the view, whose diameter is the shorter side.
 */
package com.jaldevo.lib.base.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** An ImageView shown as a circle (the largest one that fits its bounds), for user photos. */
public class AvatarImageView extends AppCompatImageView {

    private final Path mClip = new Path();

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw to follow the current size. Only what super.onDraw
        // draws is clipped, not the background drawn before it.
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
