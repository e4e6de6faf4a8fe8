package unnamed

import android.content.Context
import android.view.MotionEvent
import com.vungle.warren.ui.view.FullAdWidget

// The ad loader, service locator and ad view types that the Vungle fragments in this package use.

/** Gives each service once, made by the factory registered for its type. */
class ServiceLocator {
    @JvmField
    val factories: MutableMap<Class<*>, Factory> = HashMap()
    private val services: MutableMap<Class<*>, Any?> = HashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(type: Class<T>): T? = synchronized(services) {
        services.getOrPut(type) { factories[type]?.create() } as T?
    }

    /** Makes one service; [tag] names it in logs. */
    abstract inner class Factory(@JvmField val tag: String?) {
        abstract fun create(): Any?
    }
}

/** Loads ads with its services; requests wait by priority. */
class AdLoader(
    @JvmField val executors: com.vungle.warren.utility.g?,
    @JvmField val repository: com.vungle.warren.persistence.g?,
    @JvmField val apiClient: com.vungle.warren.VungleApiClient?,
    @JvmField val cache: com.vungle.warren.persistence.a?,
    @JvmField val downloader: com.vungle.warren.downloader.Downloader?,
    @JvmField val runtimeConfig: RuntimeConfig?,
    @JvmField val staticApi: StaticApi?,
    @JvmField val visionController: VisionController?,
    @JvmField val queue: PriorityTaskQueue?,
    @JvmField val omInjector: com.vungle.warren.omsdk.b?,
) {
    /** A load of a placement; a lower priority number loads first. */
    class LoadRequest(@JvmField val placementId: String, @JvmField val priority: Int)
}

/** The loader's runtime settings, its static API and its vision controller. */
class RuntimeConfig
class StaticApi
class VisionController

/** An ad view's presenter. */
interface Presenter

/** A presenter that follows the touches on its view. */
interface TouchAwarePresenter : Presenter {
    fun onTouchEvent(event: MotionEvent)
}

/** What a presenter asks of its ad view. */
interface AdViewContract {
    fun hideSystemUi()

    fun showError(messsage: String)

    fun setPresenter(p: Presenter)

    fun setVisibility(isVisible: Boolean)
}

/** An ad view over its widget, for an advertisement on a platform. */
abstract class BaseAdPresenter(
    @JvmField protected val context: Context,
    @JvmField protected val view: FullAdWidget,
    @JvmField protected val platform: com.vungle.warren.ui.d,
    @JvmField protected val advertisement: com.vungle.warren.ui.a,
)
