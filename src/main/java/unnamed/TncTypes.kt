package unnamed

import android.content.Context
import java.io.IOException
import java.net.URL

// The interceptor chain, request, response and TNC state types that TncInterceptor and
// CacheRegistry use.

/** Sees a request on its way along a chain and may change it or its response. */
interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): Request

        @Throws(IOException::class)
        fun proceed(request: Request): Response
    }
}

/** Hands a request to each interceptor in turn; the last one answers it. */
class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    @JvmField val request: Request,
) : Interceptor.Chain {
    override fun request() = request

    override fun proceed(request: Request): Response {
        if (index >= interceptors.size) throw IllegalStateException("No interceptor answered ${request}")
        return interceptors[index].intercept(RealInterceptorChain(interceptors, index + 1, request))
    }
}

/** A request's url. */
class HttpUrl(@JvmField val urlString: String) {
    @Throws(IOException::class)
    fun toUrl() = URL(urlString)

    override fun toString() = urlString
}

/** A request, made by its builder. */
abstract class Request {
    class Builder() {
        @JvmField
        var httpUrl: HttpUrl? = null

        constructor(request: Request) : this() {
            httpUrl = (request as RealRequest).builder.httpUrl
        }

        fun url(url: String) = apply { httpUrl = HttpUrl(url) }
    }
}

class RealRequest(@JvmField val builder: Builder) : Request() {
    override fun toString() = "Request(${builder.httpUrl})"
}

/** A response, with its status code. */
class Response(private val code: Int) {
    fun code() = code
}

/** Joins three strings. */
object StringConcat {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?) = a + b + c
}

/** The TNC thresholds: after how many errors, on how many paths and IPs, an update is asked for. */
class TncConfig {
    @JvmField var errorCountThreshold = 10
    @JvmField var errorPathThreshold = 1
    @JvmField var errorIpThreshold = 1
    @JvmField var httpErrorCountThreshold = 10
    @JvmField var httpErrorPathThreshold = 1
    @JvmField var httpErrorIpThreshold = 1
    @JvmField var responseHandlingEnabled = false
    /** Status codes, in one string, that do not count as errors. */
    @JvmField var ignoredStatusCodes: String? = null
}

/** Keeps the TNC configuration up to date: initialize() once, then checkUpdate(). */
open class TncListener {
    @JvmField
    var initialized = false
    @JvmField
    var checks = 0

    open fun initialize() {
        initialized = true
    }

    open fun checkUpdate() {
        checks++
    }
}

/** The settings of one placement. */
class PlacementConfig(@JvmField val context: Context?, @JvmField val placementID: Int)

/**
 * The TNC state of one placement: the host to IP map, the failures counted per host, and the
 * network and HTTP errors counted since the last update, by path and IP.
 */
class TncHostState(@JvmField val placementID: Int) {
    @JvmField var listener: TncListener? = null
    @JvmField var context: Context? = null
    @JvmField var enabled = false
    @JvmField var config: TncConfig? = null
    @JvmField var hostMap: MutableMap<String, String>? = null
    @JvmField val hostFailCounts: MutableMap<String, Int> = HashMap()
    @JvmField var errorCount = 0
    @JvmField val errorPaths: MutableMap<String?, Int> = HashMap()
    @JvmField val errorIps: MutableMap<String?, Int> = HashMap()
    @JvmField var httpErrorCount = 0
    @JvmField val httpErrorPaths: MutableMap<String?, Int> = HashMap()
    @JvmField val httpErrorIps: MutableMap<String?, Int> = HashMap()
    @JvmField val lastStatusCodes: MutableMap<String, Int> = HashMap()
    @JvmField var updateRequests = 0

    fun getHostMap(): Map<String, String>? = hostMap

    fun getConfig(): TncConfig? = config

    /** The address the request went to: its url's host, an IP once the host was mapped. */
    fun getRequestIp(request: Request): String? = try {
        (request as RealRequest).builder.httpUrl?.toUrl()?.host
    } catch (e: IOException) {
        null
    }

    /** Asks the listener for a fresh configuration. */
    fun requestUpdate(force: Boolean, delay: Int) {
        updateRequests++
        listener?.checkUpdate()
    }

    fun resetErrorCounts() {
        errorCount = 0
        errorPaths.clear()
        errorIps.clear()
        httpErrorCount = 0
        httpErrorPaths.clear()
        httpErrorIps.clear()
    }

    fun recordHostFailure(host: String) {
        hostFailCounts[host] = (hostFailCounts[host] ?: 0) + 1
    }

    fun handleResponse(response: Response, host: String) {
        lastStatusCodes[host] = response.code()
    }
}
