/*
 * Draws a bitmap that fades in over the drawable it replaces, and can mark its top-left corner
 * with a small colored triangle. The constructor decides whether a fade runs and records its start
 * time. Each draw call then computes progress from the elapsed time, paints the old drawable
 * underneath and the new bitmap at a scaled alpha, and drops the old drawable once progress
 * reaches 1. Bounds, alpha and color filter are forwarded to the old drawable so both layers line
 * up during the fade. showInto builds one of these from whatever an ImageView currently shows and
 * installs it.
 */
package com.dorlebex.imagelib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public final class CrossfadeBitmapDrawable extends BitmapDrawable {
    private static final int CROSSFADE_DURATION = 200; // ms

    /**
     * Shared by every instance; draw sets its color before each path, so a color left from an
     * earlier call never matters.
     */
    public static final Paint borderPaint = new Paint();

    public final ImageLoader.CacheMode cacheMode;
    public final float density;
    public final boolean showCorner;

    public Drawable previousDrawable;
    public long startTime;
    public boolean transitioning;
    /**
     * Last alpha set by the caller, kept so draw can restore it after scaling it down for the
     * fade.
     */
    public int alpha = 255;

    @Override
    public void draw(final Canvas canvas) {
        if (transitioning) {
            // Elapsed time as a fraction of the fade: 100 ms after the start gives 0.5, so with
            // alpha 255 the bitmap draws at 127 over the old drawable.
            final float progress = (SystemClock.uptimeMillis() - startTime) / (float) CROSSFADE_DURATION;
            if (progress >= 1) {
                transitioning = false;
                // Releasing the old drawable ends the fade for good; later draws take the plain
                // path below.
                previousDrawable = null;
                super.draw(canvas);
            } else {
                if (previousDrawable != null) {
                    previousDrawable.draw(canvas);
                }

                super.setAlpha((int) (alpha * progress));
                super.draw(canvas);
                super.setAlpha(alpha);
            }
        } else {
            super.draw(canvas);
        }

        if (showCorner) {
            borderPaint.setColor(Color.WHITE);
            // White triangle first, then the cache-mode colored one 1 dp shorter on top of it,
            // both anchored at the corner, so only a thin white edge shows along the diagonal; at
            // density 2 the legs are 32 and 30 px.
            canvas.drawPath(createCornerTriangle(new Point(0, 0), (int) (16 * density)), borderPaint);
            borderPaint.setColor(cacheMode.borderColor);
            canvas.drawPath(createCornerTriangle(new Point(0, 0), (int) (15 * density)), borderPaint);
        }
    }

    /**
     * Right triangle with its right angle at origin and both legs lineLength long, one along x and
     * one along y; the path is left open, and a fill paint closes it.
     */
    public static Path createCornerTriangle(Point origin, int lineLength) {
        Point right = new Point(origin.x + lineLength, origin.y);
        Point below = new Point(origin.x, origin.y + lineLength);
        Path path = new Path();
        path.moveTo(origin.x, origin.y);
        path.lineTo(right.x, right.y);
        path.lineTo(below.x, below.y);
        return path;
    }

    public CrossfadeBitmapDrawable(Context context, Bitmap bitmap, Drawable previousDrawable, ImageLoader.CacheMode cacheMode, boolean instant, boolean showCorner) {
        super(context.getResources(), bitmap);

        this.showCorner = showCorner;
        this.density = context.getResources().getDisplayMetrics().density;
        this.cacheMode = cacheMode;

        // Memory-cache hits and instant requests skip the fade: previousDrawable stays null and
        // transitioning stays false, so draw shows the bitmap at once.
        if (cacheMode != ImageLoader.CacheMode.MEMORY && !instant) {
            this.previousDrawable = previousDrawable;
            this.transitioning = true;
            this.startTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onBoundsChange(final Rect bounds) {
        if (previousDrawable != null) {
            previousDrawable.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(final int alpha) {
        // Stored so a running fade scales from this value, and passed on so the old layer honours
        // it too.
        this.alpha = alpha;
        if (previousDrawable != null) {
            previousDrawable.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        if (previousDrawable != null) {
            previousDrawable.setColorFilter(colorFilter);
        }
        super.setColorFilter(colorFilter);
    }

    public static void showInto(ImageView imageView, Context context, Bitmap bitmap, ImageLoader.CacheMode cacheMode, boolean instant, boolean showCorner) {
        final Drawable previous = imageView.getDrawable();
        // The current drawable is about to be replaced, so a running frame animation is stopped
        // before it is handed over as the fade-out layer.
        if (previous instanceof AnimationDrawable) {
            ((AnimationDrawable) previous).stop();
        }
        CrossfadeBitmapDrawable drawable = new CrossfadeBitmapDrawable(context, bitmap, previous, cacheMode, instant, showCorner);
        imageView.setImageDrawable(drawable);
    }

    public static void restartAnimation(ImageView imageView, Drawable drawable) {
        // The drawable is read back from the view, so start is only called when the view actually
        // holds an AnimationDrawable.
        imageView.setImageDrawable(drawable);
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }
}
