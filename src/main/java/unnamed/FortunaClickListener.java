package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.cleversolutions.ads.AdLoadCallback;

import farm.chicken.App;
import farm.chicken.R;
import farm.chicken.activities.FortunaActivity;
import farm.chicken.protocol.Apis;

public final class FortunaClickListener implements View.OnClickListener {

    public final  FortunaActivity activity;

    public FortunaClickListener(FortunaActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        FortunaActivity this_ = this.activity;
        int classInit = FortunaActivity.d;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Apis.AuthResult result = App.Companion.getAuthResult();
        Intrinsics.checkNotNull(result);
        // Multiplied by 1000 and compared with currentTimeMillis, so it is handled as epoch
        // seconds; 0 means no wait.
        long chicken = result.getFortune_times_left();
        long t = System.currentTimeMillis();
        chicken = chicken * 1000;
        if (chicken != 0L && chicken - t > 0L) {
            long time_left4 = chicken - System.currentTimeMillis();

            // Example: 5,430,000 ms gives 5430 s, 1 hour, 1830 s, so 30 minutes. Seconds are
            // dropped. Under 100 ms counts as 0. Exactly 3600 s gives 1 hour and 0 minutes.
            long time_left2 = time_left4 > 100 ? time_left4 / 1000 : 0;
            long time_left3 = time_left2 >= 60 * 60 ? time_left2 / (60 * 60) : 0;
            time_left2 = time_left2 - 60 * 60 * time_left3;
            long time_left1 = time_left2 >= 60 ? time_left2 / 60 : 0;
            int i = 2;
            // fortune_time must take two format arguments: hours first, then minutes.
            String str = this_.getString(R.string.fortune_time);
            Object[] arr = new Object[i];
            Object obj = time_left3;
            arr[i-2] = obj;
            obj = time_left1;
            arr[i-1] = obj;
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.fortune_time)");
            str = StringBuilders.formatArgs(arr, arr.length, str, "format(format, *args)");
            com.adcolony.sdk.AppHelpers.showTitledMessage(this_, str, true, this_.getString(2131886197));
        } else {
            Apis.AuthResult result1 = App.Companion.getAuthResult();
            Apis.Parameters params;
            // The ad gate counts as off when the auth result or its parameters are null.
            boolean bool1 = (result1 == null || (params = result1.getParameters()) == null) ?
                    false : params.getShow_fortune_ad();
            if (bool1) {
                // An ad already watched goes straight to the fortune.
                if (this.activity.adWatched) {
                    this.activity.startFortune();
                } else {
                    FortunaAdCallback rewardCallback = new FortunaAdCallback(this_);
                    // While a load is in flight, repeat taps only show a loading message instead
                    // of starting a second load.
                    if (!this.activity.isAdLoading) {
                        // Cleared again only when the ad is already ready and shown immediately.
                        this.activity.showAdWhenLoaded = true;
                        if (!App.Companion.getManager().isRewardedReady()) {
                            // Set before loadRewarded() so a tap arriving meanwhile takes the message
                            // branch.
                            this.activity.isAdLoading = true;
                            com.cleversolutions.basement.SimpleList<AdLoadCallback> adListeners = App.Companion.getManager().getLoadCallbacks();
                            FortunaAdLoadCallback adLoadListener = new FortunaAdLoadCallback(this.activity, rewardCallback);
                            adListeners.remove(adLoadListener);
                            adListeners.head = new com.cleversolutions.basement.SimpleList.Node<>(adLoadListener, adListeners.head);
                            App.Companion.getManager().loadRewarded();
                        } else {
                            this.activity.showAdWhenLoaded = false;
                            App.Companion.getManager().showRewarded(this_, rewardCallback);
                        }
                    } else {
                        String text = this_.getString(R.string.ad_loading);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.ad_loading)");
                        com.adcolony.sdk.AppHelpers.showToast(this_, text);
                    }
                }
            } else {
                this.activity.startFortune();
            }
        }
    }

}
