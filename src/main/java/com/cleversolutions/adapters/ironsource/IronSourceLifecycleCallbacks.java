/*
 * Forwards activity pause and resume events to IronSource once this object is registered as
 * Application lifecycle callbacks. Activities whose class name starts with "com.ironsource.sdk."
 * are not forwarded. The other callbacks only null-check their arguments. Any throwable from the
 * forwarding is logged under the tag "CAS" and swallowed, so it does not propagate out of the
 * callback.
 */
package com.cleversolutions.adapters.ironsource;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IronSourceLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            String name = activity.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "activity::class.java.name");
            // The prefix test is case-sensitive (ignoreCase is false):
            // com.ironsource.sdk.SomeActivity is skipped, while an app activity such as
            // com.example.MainActivity is forwarded.
            if (!StringsKt.startsWith(name, "com.ironsource.sdk.", false)) {
                IronSource.onPause(activity);
            }
        } catch (Throwable e) {
            Log.e("CAS", "IronSource Activity lifecycle", e);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            String name = activity.getClass().getName();
            Intrinsics.checkNotNullExpressionValue(name, "activity::class.java.name");
            // Uses the same prefix rule as onActivityPaused, so each activity is either forwarded
            // for both events or for neither.
            if (!StringsKt.startsWith(name, "com.ironsource.sdk.", false)) {
                IronSource.onResume(activity);
            }
        } catch (Throwable e) {
            Log.e("CAS", "IronSource Activity lifecycle", e);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState is checked even though nothing is saved.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
