package farm.chicken.activities

import android.content.Intent
import android.os.Bundle
import farm.chicken.App
import farm.chicken.R
import unnamed.StartClickListener

/**
 * The launcher: signs the player in first, then its button opens the farm.
 */
class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        findViewById<android.view.View>(R.id.startBtn).setOnClickListener(StartClickListener(this))
        if (App.authResult == null) startActivity(Intent(this, GoogleActivity::class.java))
    }
}
