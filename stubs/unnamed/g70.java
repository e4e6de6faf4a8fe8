// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: a rewarded ad; it shows to the end and rewards.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.my.target.common.BaseAd;

public class g70 extends BaseAd {
    public c e;

    public g70(int slotId, Context context) {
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

    public void d(Activity activity) {
        if (c.c() == null) {
            return;
        }
        e.onDisplay(this);
        e.onReward(new f70("default"), this);
        e();
        e.onDismiss(this);
    }

    public interface c {
        void onLoad(g70 ad);

        void onNoAd(String reason, g70 ad);

        void onClick(g70 ad);

        void onDismiss(g70 ad);

        void onDisplay(g70 ad);

        void onReward(f70 reward, g70 ad);
    }
}
