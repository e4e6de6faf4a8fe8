package farm.chicken

import android.app.Application
import com.cleversolutions.internal.AdsSettingsData
import com.cleversolutions.internal.ManagerBuilder
import com.cleversolutions.internal.mediation.MediationManager
import com.google.gson.Gson

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        manager = ManagerBuilder(packageName).build(this)
        // The mediation settings ship with the app.
        resources.openRawResource(R.raw.mediation_settings).reader().use {
            manager.applySettings(Gson().fromJson(it, AdsSettingsData::class.java))
        }
    }

    companion object {
        lateinit var instance: App
            private set

        lateinit var manager: MediationManager
            private set
    }
}
