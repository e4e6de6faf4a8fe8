// Stand-in for the Dorlebex SDK, which only this app has: the screen's size in pixels.
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static Point getScreenSize(Context context, boolean real) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
