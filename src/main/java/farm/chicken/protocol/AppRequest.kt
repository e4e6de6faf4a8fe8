package farm.chicken.protocol

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import farm.chicken.App
import farm.chicken.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Posts the app's requests to its server, whose address is the string resource server_url. Each
 * answer's "base" updates App.baseStruct and the player's coins; the listener gets the answer
 * (null when there is none) on the main thread.
 */
class AppRequest {

    interface OnRequestListener {
        fun onResult(json: JSONObject?, code: Int)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * [name] is the request's path, with its query if any; [body] is sent as JSON.
     */
    fun post(name: String, headers: Map<String, String>? = null, body: JSONObject? = null, listener: OnRequestListener? = null) {
        val url = App.instance.getString(R.string.server_url) + name
        val token = App.instance.prefs!!.getString("token", null)
        executor.execute {
            var code = 0
            val json = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                token?.let { connection.setRequestProperty("token", it) }
                headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                connection.outputStream.use { it.write((body ?: JSONObject()).toString().toByteArray()) }
                code = connection.responseCode
                val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }
                if (text.isNullOrEmpty()) null else JSONObject(text)
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                json?.optJSONObject("base")?.let {
                    App.baseStruct = Gson().fromJson(it.toString(), Apis.BaseStruct::class.java)
                    App.authResult?.coins = App.baseStruct!!.coins
                }
                listener?.onResult(json, code)
            }
        }
    }

    companion object {
        val instance = AppRequest()
    }
}
