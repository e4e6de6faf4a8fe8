// Stand-in for the InMobi SDK (com.inmobi.monetization 10.0.x), not served here: a banner: it fetches a bid and loads, showing its placement.
package com.inmobi.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.s20;

/**
 * On the main thread, getPreloadManager().a() fills only placements above 0 and reports fetch
 * success or failure; load() then shows a clickable text view naming the placement, or reports no
 * fill if nothing was fetched; b() fetches without reporting and loads.
 */
public class InMobiBanner extends FrameLayout {
    public enum AnimationType { ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA }

    private final long placementId;
    private s20 listener;
    private a info;
    private Map<String, String> extras = new HashMap<>();
    private boolean autoRefresh = true;
    private AnimationType animationType;

    /** The request's kind: e is its type. */
    public final Request l = new Request();
    /** The request's parameters. */
    public final Object m = new Object();
    /** Its unit controller: w() destroys it. */
    public final Controller d = new Controller();
    /** Its listener's holder. */
    public Object c = new Object();

    private final PreloadManager preloadManager = new PreloadManager();

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public static final class Request {
        public String e;
    }

    public static final class Controller {
        public void w() {
        }
    }

    public final class PreloadManager {
        public void a() {
            Fill.MAIN.post(() -> {
                info = Fill.of(placementId);
                if (info == null) listener.onAdFetchFailed(InMobiBanner.this, Fill.noFill());
                else listener.onAdFetchSuccessful(InMobiBanner.this, info);
            });
        }

        public void load() {
            Fill.MAIN.post(() -> {
                if (info == null) {
                    listener.onAdLoadFailed(InMobiBanner.this, Fill.noFill());
                } else {
                    TextView text = new TextView(getContext());
                    text.setText("InMobi " + placementId);
                    text.setOnClickListener(v -> listener.onAdClicked(InMobiBanner.this, new HashMap<>()));
                    removeAllViews();
                    addView(text);
                    listener.onAdLoadSucceeded(InMobiBanner.this, info);
                }
            });
        }
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    public void setEnableAutoRefresh(boolean enabled) {
        autoRefresh = enabled;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public void setListener(s20 listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /** Whether a load may start. */
    public boolean d(boolean force) {
        return listener != null;
    }

    /** Loads without a bid. */
    public void b(Object params, boolean force) {
        info = Fill.of(placementId);
        preloadManager.load();
    }

    /** Stops the banner. */
    public void j() {
        listener = null;
    }
}
