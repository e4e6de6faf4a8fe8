/*
 * Sets up Google sign-in that asks for an ID token for the server's client ID and for the email,
 * and the button goes to SignInClickListener. The result arrives in onActivityResult under
 * signInRequestCode. It posts the token and email to "auth" and hands the answer to
 * GoogleSignInResultListener, or shows an error message when sign-in failed.
 */
package farm.chicken.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.adcolony.sdk.AppHelpers
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import farm.chicken.R
import farm.chicken.protocol.AppRequest
import org.json.JSONObject
import unnamed.GoogleSignInResultListener
import unnamed.SignInClickListener

/**
 * Google sign-in: the account's token goes to the server, whose answer signs the player in.
 */
class GoogleActivity : BaseActivity() {

    lateinit var signInClient: GoogleSignInClient
    lateinit var googleBtn: View

    @JvmField
    val signInRequestCode = 9001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google)
        signInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id)).requestEmail().build()
        )
        googleBtn = findViewById(R.id.googleBtn)
        googleBtn.setOnClickListener(SignInClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests are ignored and leave the button as it is.
        if (requestCode != signInRequestCode) return
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            // Throws if the account carries no ID token, and only ApiException is caught below.
            val token = account.idToken!!
            AppRequest.instance.post("auth", body = JSONObject().put("token", token).put("email", account.email), listener = GoogleSignInResultListener(token, this))
        } catch (e: ApiException) {
            AppHelpers.showMessage(this, getString(R.string.error_sigin_in_google), false, null, 12)
        }
        // Reached after both a posted token and a failed sign-in, so the button can be pressed
        // again.
        googleBtn.isEnabled = true
    }
}
