/*
 * Shows the wheel screen, whose spin button goes to FortunaClickListener. startFortune shows a
 * waiting dialog while "fortune" is posted, and FortunaResultListener takes the answer.
 */
package farm.chicken.activities

import android.app.Dialog
import android.os.Bundle
import farm.chicken.R
import farm.chicken.protocol.AppRequest
import unnamed.FortunaClickListener
import unnamed.FortunaResultListener

/**
 * The fortune wheel: a spin a while, sometimes after a rewarded ad.
 */
class FortunaActivity : BaseActivity() {

    @JvmField
    var adWatched = false

    @JvmField
    var isAdLoading = false

    @JvmField
    var showAdWhenLoaded = false

    /**
     * Made on first use, then the same dialog is shown on each spin.
     */
    val loadingDialog: Dialog by lazy { createDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fortuna)
        findViewById<android.view.View>(R.id.spinBtn).setOnClickListener(FortunaClickListener(this))
    }

    fun startFortune() {
        loadingDialog.show()
        AppRequest.instance.post("fortune", listener = FortunaResultListener(this))
    }
}
