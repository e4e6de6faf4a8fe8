// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: an interstitial ad; it shows to the end.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.my.target.common.BaseAd;

public class e70 extends BaseAd {
    public c e;

    public e70(int slotId, Context context) {
        super(slotId, context);
    }

    @Override
    protected void onLoad() {
        e.onLoad(this);
    }

    @Override
    protected void onNoAd(String reason) {
        e.onNoAd(reason, this);
    }

    /**
     * Fires display, video end and dismiss at once and shows nothing, unlike myTarget.
     */
    public void d(Activity activity) {
        if (c.c() == null) {
            return;
        }
        e.onDisplay(this);
        e.onVideoCompleted(this);
        e();
        e.onDismiss(this);
    }

    public interface c {
        void onLoad(e70 ad);

        void onNoAd(String reason, e70 ad);

        void onClick(e70 ad);

        void onVideoCompleted(e70 ad);

        void onDismiss(e70 ad);

        void onDisplay(e70 ad);
    }
}
