/*
 * Sets up process-wide state when the app starts, then keeps it for other code to reach. onCreate
 * first records this instance and opens private preferences. It then builds the ad mediation
 * manager, applies the JSON settings bundled as a raw resource, and sets the last-page ad. The
 * save methods and savedLanguage all go through prefs, so they must not be called before onCreate
 * runs. The companion object holds the session's server answers and a main-thread handler.
 */
package farm.chicken

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.ManagerBuilder
import com.cleversolutions.internal.mediation.MediationManager
import com.google.gson.Gson
import farm.chicken.protocol.Apis
import java.util.Locale

class App : Application() {

    /**
     * Stays null until onCreate, so every prefs!! call before then throws NullPointerException.
     */
    @JvmField
    var prefs: SharedPreferences? = null

    /**
     * The app's language: the saved choice, else the device's.
     */
    val savedLanguage: String
        get() = prefs!!.getString("language", null) ?: Locale.getDefault().language

    override fun onCreate() {
        super.onCreate()
        instance = this
        prefs = getSharedPreferences("app", Context.MODE_PRIVATE)
        // The manager is built before applySettings and lastPageAd, because both need it. Reading
        // App.manager before this point throws UninitializedPropertyAccessException.
        manager = ManagerBuilder(packageName).build(this)
        // The mediation settings ship with the app.
        resources.openRawResource(R.raw.mediation_settings).reader().use {
            manager.applySettings(Gson().fromJson(it, AdsSettingsData::class.java))
        }
        manager.lastPageAd = LastPageAdContent(
            getString(R.string.app_name),
            getString(R.string.last_page_text),
            "https://play.google.com/store/apps/details?id=$packageName"
        )
    }

    fun saveBoolean(key: String, value: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs!!.edit().putBoolean(key, value).apply()
    }

    fun saveToken(token: String) {
        prefs!!.edit().putString("token", token).apply()
    }

    fun saveLanguage(language: String) {
        prefs!!.edit().putString("language", language).apply()
    }

    companion object {
        lateinit var instance: App
            private set

        lateinit var manager: MediationManager
            private set

        /** The signed-in player, from the server's sign-in answer. */
        var authResult: Apis.AuthResult? = null

        /** The player's counters, from the server's answers. */
        var baseStruct: Apis.BaseStruct? = null

        private val handler = Handler(Looper.getMainLooper())

        /**
         * Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
         */
        @JvmStatic
        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * The runnable always runs on the main thread, whichever thread calls post.
         */
        fun post(runnable: Runnable, delayMillis: Long) {
            handler.postDelayed(runnable, delayMillis)
        }
    }
}
