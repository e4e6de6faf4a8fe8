/*
 * Static hooks for reporting ad events such as open, progress, clicks, view interactions, media
 * playback and close, each taking the ad's hk and nk objects plus data for that event. Every
 * method body is empty, so each call returns at once with no side effect, reads none of its
 * arguments and accepts null for any of them.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.yandex.mobile.ads.impl.hk;
import com.yandex.mobile.ads.impl.jq;
import com.yandex.mobile.ads.impl.nk;
import com.yandex.mobile.ads.impl.qz;
import com.yandex.mobile.ads.impl.st;
import com.yandex.mobile.ads.impl.xk;

/**
 * Final and made only of static methods, so callers invoke it on the class and need no instance.
 */
public final class AdEventReporter
{
    public static void trackOpen(hk adData, nk adInfo)
    {

    }

    public static void trackProgress(hk adData, nk adInfo, int progress)
    {

    }

    public static void trackAction(hk adData, nk adInfo, int index, xk action)
    {

    }

    /**
     * The int link and the linkText and linkUri values travel together, but nothing here checks
     * that they agree.
     */
    public static void trackLink(hk adData, nk adInfo, int link, String linkText,
                                 Uri linkUri)
    {

    }

    public static void trackView(hk adData, nk adInfo,
                                 View view, qz viewData)
    {

    }

    public static void trackViewAction(hk adData, nk adInfo, View view,
                                       xk action)
    {

    }

    public static void trackToggle(hk adData, nk adInfo, View view,
                                   xk action, Boolean selected)
    {

    }

    public static void trackValue(hk adData, nk adInfo, View view,
                                  xk action, Float x)
    {

    }

    public static void trackField(hk adData, nk adInfo, jq field,
                                  int left, int top, String value)
    {

    }

    public static void trackMedia(hk adData, nk adInfo, st mediaData,
                                  int position, String mediaUrl)
    {

    }

    public static void trackClose(hk adData, nk adInfo)
    {

    }

    public static void trackHover(hk adData, nk adInfo, View view,
                                  xk action)
    {

    }

    public static void trackFocus(hk adData, nk adInfo, View view,
                                  xk action)
    {

    }

    public static void trackTouch(hk adData, nk adInfo, View view,
                                  xk action)
    {

    }
}
