/*
 * Handles the fortune button: while the server-supplied wait has not elapsed it shows a message
 * with the hours and minutes left, and otherwise starts the fortune, first requiring a rewarded ad
 * when the auth parameters ask for one. The ad flow state sits on the activity in three flags,
 * adWatched, isAdLoading and showAdWhenLoaded, which this listener reads and sets, and the
 * activity is also handed to the FortunaAdLoadCallback and FortunaAdCallback it creates.
 */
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
        FortunaActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Apis.AuthResult result = App.Companion.getAuthResult();
        // Throws if no auth result is stored, even though the ad branch below tolerates a null
        // one.
        Intrinsics.checkNotNull(result);
        long nextTime = result.getFortune_times_left();
        long now = System.currentTimeMillis();
        // The field is treated as an absolute time in epoch seconds and scaled to milliseconds to
        // compare with the clock; zero means there is no wait.
        nextTime = nextTime * 1000;
        if (nextTime != 0L && nextTime - now > 0L) {
            long leftMillis = nextTime - System.currentTimeMillis();

            // Example: 5,430,000 ms gives 5430 s, 1 hour, 1830 s, so 30 minutes. Seconds are
            // dropped. Under 100 ms counts as 0. Exactly 3600 s gives 1 hour and 0 minutes.
            long leftSeconds = leftMillis > 100 ? leftMillis / 1000 : 0;
            long hours = leftSeconds >= 60 * 60 ? leftSeconds / (60 * 60) : 0;
            leftSeconds = leftSeconds - 60 * 60 * hours;
            long minutes = leftSeconds >= 60 ? leftSeconds / 60 : 0;
            String str = activity.getString(R.string.fortune_time);
            Object[] arr = {hours, minutes};
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.fortune_time)");
            str = StringBuilders.formatArgs(arr, arr.length, str, "format(format, *args)");
            com.adcolony.sdk.AppHelpers.showTitledMessage(activity, str, true, activity.getString(R.string.fortune_wait));
        } else {
            Apis.AuthResult auth = App.Companion.getAuthResult();
            Apis.Parameters params;
            // A missing auth result or missing parameters count as no ad, so the fortune starts
            // directly.
            boolean showAd = (auth == null || (params = auth.getParameters()) == null) ?
                    false : params.getShow_fortune_ad();
            if (showAd) {
                // Once an ad has been watched, later taps skip the ad entirely.
                if (this.activity.adWatched) {
                    this.activity.startFortune();
                } else {
                    FortunaAdCallback rewardCallback = new FortunaAdCallback(activity);
                    if (!this.activity.isAdLoading) {
                        // Asks for the ad to be shown once loading ends; reset to false right away
                        // when an ad is already ready and shown now.
                        this.activity.showAdWhenLoaded = true;
                        if (!App.Companion.getManager().isRewardedReady()) {
                            // Set before loadRewarded() so a tap arriving meanwhile takes the message
                            // branch.
                            this.activity.isAdLoading = true;
                            com.cleversolutions.basement.SimpleList<AdLoadCallback> adListeners = App.Companion.getManager().getLoadCallbacks();
                            FortunaAdLoadCallback adLoadListener = new FortunaAdLoadCallback(this.activity, rewardCallback);
                            // Any entry equal to the new callback is removed before the callback
                            // is linked in as the new head node, so it sits first in the list.
                            adListeners.remove(adLoadListener);
                            adListeners.head = new com.cleversolutions.basement.SimpleList.Node<>(adLoadListener, adListeners.head);
                            App.Companion.getManager().loadRewarded();
                        } else {
                            this.activity.showAdWhenLoaded = false;
                            App.Companion.getManager().showRewarded(activity, rewardCallback);
                        }
                    } else {
                        // Reached while a load started by an earlier tap is still pending; the
                        // user only gets a toast.
                        String text = activity.getString(R.string.ad_loading);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.ad_loading)");
                        com.adcolony.sdk.AppHelpers.showToast(activity, text);
                    }
                }
            } else {
                this.activity.startFortune();
            }
        }
    }

}
