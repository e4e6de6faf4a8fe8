/*
 * Runs one bid HTTP exchange off the caller's thread and delivers its outcome through a
 * BidListener. A task built with a host does the network work: an empty postBody sends a plain
 * GET, any other body is sent as a JSON POST. It never calls the listener itself; it posts a
 * second BidHttpTask to CallScheduler.postWorker that carries only the result and the same
 * listener. When that second task runs, it hands the result to onBidSuccess or onBidFailed.
 */
package com.cleversolutions.internal.bidding

import android.util.Log
import androidx.annotation.BinderThread
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidListener
import com.cleversolutions.basement.CallScheduler
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * A non-null response or error makes this a delivery task; otherwise host and postBody describe
 * the request to make.
 */
internal class BidHttpTask(
    @JvmField val host: String,
    @JvmField val postBody: String,
    @JvmField val error: BidError?,
    @JvmField val response: JSONObject?,
    @JvmField val listener: BidListener?
) : Runnable {

    @BinderThread
    fun readErrorBody(connection: HttpURLConnection?): String? {
        // Returns null when there is no connection, when the server sent no error stream, or when
        // reading it throws; that last case is logged.
        try {
            val errorStream = connection?.errorStream ?: return null
            return errorStream.bufferedReader().use { it.readText() }
        } catch (e1: Throwable) {
            Log.e("CAS", "Catch Read Request error:" + e1.javaClass.name, e1)
        }
        return null
    }

    /**
     * Null or empty text gives an empty object, and text starting with "{" is parsed as JSON, so
     * malformed JSON throws to the caller. Any other text is wrapped, so "timeout" becomes
     * {"data":"timeout"}.
     */
    fun parseJsonBody(body: String?): JSONObject {
        if (body.isNullOrEmpty()) return JSONObject()
        if (body.startsWith("{")) {
            return JSONObject(body)
        }
        return JSONObject().put("data", body)
    }

    fun notifyError(error: BidError) {
        // Empty host and body keep the posted task from making another request, so its run only
        // hands this error to the listener.
        CallScheduler.postWorker(
            BidHttpTask(
                "",
                "",
                error = error,
                response = null,
                listener = listener
            )
        )
    }

    fun notifyResponse(response: JSONObject) {
        CallScheduler.postWorker(
            BidHttpTask(
                "",
                "",
                error = null,
                response = response,
                listener = listener
            )
        )
    }

    override fun run() {
        // The response is checked before the error, so a task carrying both reports success.
        if (response != null) {
            listener?.onBidSuccess(response)
            return
        }
        if (error != null) {
            listener?.onBidFailed(error)
            return
        }
        if (host.isEmpty()) return
        // An empty body selects the default GET method with 5-second timeouts; the POST branch
        // below uses 10 seconds.
        if (postBody.isEmpty()) {
            var connection: HttpURLConnection? = null
            var responseCode = 0
            try {
                val url = URL(host)
                connection = (url.openConnection() as HttpURLConnection).apply {
                    connectTimeout = 5000
                    readTimeout = 5000
                    allowUserInteraction = false
                    useCaches = false
                    setRequestProperty("Accept-Charset", "UTF-8")
                    setRequestProperty("Content-length", "0")
                    setRequestProperty("Accept-Language", "en-US")
                    setRequestProperty("x-openrtb-version", "2.5")
                    setRequestProperty("User-Agent", "CAS/2.8.1")
                }
                responseCode = connection.responseCode
                // In the GET branch, 204 counts as success and is delivered as {"response":204}.
                if (responseCode == 204) {
                    notifyResponse(JSONObject().put("response", responseCode))
                    return
                }
                if (responseCode != 200) {
                    val errorBody = readErrorBody(connection)
                    val reason = if (errorBody.isNullOrEmpty()) "OK" else errorBody
                    notifyError(BidError(responseCode, reason, null))
                    return
                }
                val body = connection.inputStream.use { it.bufferedReader().readText() }
                notifyResponse(parseJsonBody(body))
            } catch (e1: Throwable) {
                val body = readErrorBody(connection)
                notifyError(BidError(responseCode, e1.toString(), parseJsonBody(body)))
            } finally {
                // This also runs after the early returns above, so the connection is released on
                // every path.
                connection?.disconnect()
            }
        } else {
            var connection: HttpURLConnection? = null
            var responseCode = 0
            try {
                val url = URL(host)
                // Kotlin encodes the body as UTF-8, and its byte count is what the Content-Length
                // header reports.
                val constantBody = postBody.toByteArray()
                connection = (url.openConnection() as HttpURLConnection).apply {
                    allowUserInteraction = false
                    connectTimeout = 10000
                    readTimeout = 10000
                    requestMethod = "POST"
                    useCaches = false
                    doInput = true
                    doOutput = true
                    // Passing 0 asks HttpURLConnection for its default chunk length.
                    setChunkedStreamingMode(0)
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    setRequestProperty("Accept-Charset", "UTF-8")
                    setRequestProperty("Content-Length", constantBody.size.toString())
                    setRequestProperty("x-openrtb-version", "2.5")
                    setRequestProperty("User-Agent", "CAS/2.8.1")
                    setRequestProperty("Accept-Language", "en-US")
                }

                // The output stream is flushed and closed before the response code is requested,
                // which is what sends the request.
                connection.outputStream.buffered().use {
                    it.write(constantBody)
                    it.flush()
                }
                responseCode = connection.responseCode
                // Unlike GET, every non-200 status is an error here, including 204 (reason
                // "NO_BID"); the error body is parsed into the BidError details.
                if (responseCode != 200) {
                    val errorBody = readErrorBody(connection)
                    val reason = when (responseCode) {
                        400 -> "INVALID_BID_ADVICE"
                        204 -> "NO_BID"
                        else -> "UNEXPECTED_ERROR"
                    }
                    notifyError(BidError(responseCode, reason, parseJsonBody(errorBody)))
                    return
                }
                val body = connection.inputStream.use { it.bufferedReader().readText() }
                // A POST response must be a non-empty, valid JSON object. Non-JSON text becomes an
                // error quoting the raw body rather than being wrapped under "data".
                if (body.isNotEmpty()) {
                    try {
                        notifyResponse(JSONObject(body))
                    } catch (e: Throwable) {
                        notifyError(BidError(responseCode, "Invalid response: $body", null))
                    }
                } else {
                    notifyError(BidError(responseCode, "Empty bid response", null))
                }
            } catch (e1: Throwable) {
                val body = readErrorBody(connection)
                notifyError(BidError(responseCode, e1.toString(), parseJsonBody(body)))
            } finally {
                connection?.disconnect()
            }
        }
    }
}
