package farm.chicken.activities

import android.app.AlertDialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's screens; dialog is the message dialog shown last.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    var dialog: AlertDialog? = null

    /** A dialog with a spinner, for waiting on the server. */
    fun createDialog(): AlertDialog =
        AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()
}
