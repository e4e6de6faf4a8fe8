package unnamed

import android.view.View
import android.webkit.WebView
import android.util.Log
import com.yandex.metrica.rtm.client.ExceptionProcessor
import java.lang.ref.WeakReference

// The small types that the SDK fragments in this package name and the tree lacked, with only the
// members those fragments use.

/** A weak reference to a view, so holding it keeps no view alive. */
class ViewReference(view: View) : WeakReference<View>(view)

/** A web view whose page is told when the keyboard shows or hides. */
class WebViewHost(@JvmField val view: WebView)

/** The settings an exception reporter is made with. */
class ReporterConfig

/** Logs what the exception processor hands on. */
class ProcessorCallback : ExceptionProcessor.Callback {
    override fun onException(message: String?, exception: Throwable?) {
        Log.e("ExceptionProcessor", message, exception)
    }
}

/** Handles an event. */
interface Handler

/** What an ObjectFactory makes, and what it is made from. */
interface Product
interface ProductSpec

/** The managers a ManagerRegistry holds. */
class PrimaryManager
class SecondaryManager
class TertiaryManager
class SessionManager

/** A request, made from its builder. */
abstract class BaseRequest(builder: RequestBuilder) {
    class RequestBuilder
}

/** What a network request was sent with, and its raw answer. */
interface RequestInfo
class RequestInfoImpl(@JvmField val data: ByteArray?) : RequestInfo

/** A network request: its key, dispatcher, listener and what its answer carries. */
class NetworkRequest(
    @JvmField val url: String?,
    @JvmField val dispatcher: RequestDispatcher,
    @JvmField val listener: ResponseListener?,
) {
    @JvmField
    var params: Map<String, String>? = null
    @JvmField
    var attributes: Map<String, Any?>? = null
    @JvmField
    var extras: Map<String, Any?>? = null

    fun getCacheKey(): String? = url
}

/** Holds the requests that wait on the same key. */
class RequestDispatcher {
    @JvmField
    val pendingRequests: MutableMap<String?, MutableList<NetworkRequest>> = HashMap()
}

/** Hands a request's result on. */
abstract class ResponseCallback {
    abstract fun getName(): String

    abstract fun deliver(netReq: NetworkRequest)
}

/** Receives a request's answer. */
interface ResponseListener {
    fun onSuccess(response: NetworkResponse<*>)
}

/** A request's answer. */
class NetworkResponse<T> {
    @JvmField
    var result: T? = null
    @JvmField
    var rawData: ByteArray? = null
    @JvmField
    var url: String? = null
    @JvmField
    var params: Map<String, String>? = null
    @JvmField
    var attributes: Map<String, Any?>? = null
    @JvmField
    var extras: Map<String, Any?>? = null
}
