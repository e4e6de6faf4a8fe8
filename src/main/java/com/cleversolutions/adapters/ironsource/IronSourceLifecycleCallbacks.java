package com.cleversolutions.adapters.ironsource;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import unnamed.Checks;
import unnamed.StringSearchKt;

/**
 * Forwards activity pause and resume to IronSource. The other lifecycle events only check their
 * arguments.
 */
public final class IronSourceLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        try {
            String name = activity.getClass().getName();
            Checks.checkNotNullExpressionValue(name, "activity::class.java.name");
            // Activities whose class name starts with "com.ironsource.sdk." are skipped, so only
            // other activities are reported to the SDK.
            if (!StringSearchKt.startsWith(name, "com.ironsource.sdk.", false, 2)) {
                IronSource.onPause(activity);
            }
        } catch (Throwable e) {
            // Any failure is logged and swallowed, so an SDK error cannot escape the app's
            // lifecycle callback.
            Log.e("CAS", "IronSource Activity lifecycle", e);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        try {
            String name = activity.getClass().getName();
            Checks.checkNotNullExpressionValue(name, "activity::class.java.name");
            if (!StringSearchKt.startsWith(name, "com.ironsource.sdk.", false, 2)) {
                IronSource.onResume(activity);
            }
        } catch (Throwable e) {
            Log.e("CAS", "IronSource Activity lifecycle", e);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }
}
