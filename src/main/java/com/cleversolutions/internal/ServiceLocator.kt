/*
 * init binds the application once, registers this object for activity lifecycle callbacks, and
 * then runs the queued actions on the worker thread. The lifecycle callbacks keep a count of
 * started activities, which appPaused reads, and a weak reference to the last resumed activity.
 * The context getters prefer that activity and fall back to the application. The non-null getters
 * throw if called before init.
 */
package com.cleversolutions.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import com.cleversolutions.ads.android.AndroidAdsHolder
import com.cleversolutions.ads.mediation.AppContextProvider
import com.cleversolutions.basement.CallScheduler
import com.cleversolutions.internal.mediation.MediationManager
import java.lang.ref.WeakReference

/**
 * Holds the application context, the activities on screen and the managers. Actions that need a
 * context wait in pendingActions until [init] gives one.
 */
object ServiceLocator : AppContextProvider, Application.ActivityLifecycleCallbacks {

    /**
     * This is a plain ArrayList with no locking, and init runs a copied snapshot of it before
     * clearing it.
     */
    val pendingActions: MutableCollection<Runnable> = ArrayList()

    /**
     * The values are weak references, so an entry does not keep its manager alive.
     */
    val managers: MutableMap<String, WeakReference<MediationManager>> = HashMap()

    private var application: Application? = null
    private var topActivity = WeakReference<Activity>(null)
    private var startedActivities = 0

    val isReady: Boolean
        get() = application != null

    /**
     * True while the app has no started activity (in background).
     */
    val appPaused: Boolean
        get() = startedActivities < 1

    val contextService: AppContextProvider
        get() = this

    fun init(context: Context) {
        val app = context.applicationContext as Application
        // A repeat call with the same application returns here, so callbacks are registered only
        // once per application.
        if (application === app) return
        application = app
        // The count restarts at zero because activities started before registration were never
        // counted.
        startedActivities = 0
        AndroidAdsHolder.context = app
        CallScheduler.connectivityProvider =
            ConnectivityProviderImpl(app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        app.registerActivityLifecycleCallbacks(this)
        // Queued actions run only after the context and connectivity provider are set.
        CallScheduler.postWorker {
            pendingActions.toList().forEach { it.run() }
            pendingActions.clear()
        }
    }

    /**
     * Falls back to the application when no activity is tracked; returns null before init.
     */
    fun getTopContext(): Context? = topActivity.get() ?: application

    /**
     * Throws NullPointerException through !! when there is no activity and init has not run.
     */
    override fun getContext(): Context = getTopContext()!!

    override fun getApplication(): Application = application!!

    override fun getActivity(): Activity? = topActivity.get()

    override fun getTopActivity(): Activity? = topActivity.get()

    override fun getApplicationContext(): Context = getApplication()

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    /**
     * Pausing an activity does not clear it from here; only its destruction does.
     */
    override fun onActivityResumed(activity: Activity) {
        topActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Together with onActivityStarted this keeps the count, so appPaused turns true when the
        // last started activity stops.
        startedActivities--
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the top one.
        if (topActivity.get() === activity) topActivity = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
