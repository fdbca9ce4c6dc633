/*
 * Draws the picture through a circular clip centred in the view, with a radius of half the shorter
 * side; a 120 by 80 px view clips to centre (60, 40), radius 40. save and restore keep the clip
 * from touching later drawing, and a view without size draws unclipped.
 */
package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Round avatar: an ImageView (a Glide target) whose picture is clipped to a circle.
 */
public class AvatarImageView extends AppCompatImageView {

    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Path clipPath = new Path();

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            clipPath.reset();
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
