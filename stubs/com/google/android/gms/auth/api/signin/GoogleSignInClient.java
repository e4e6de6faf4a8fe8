// Stand-in for Google Play services' GoogleSignInClient (play-services-auth): the sign-in intent
// already carries this device's account (a random id kept in preferences) and a token for it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Adds an email from the id's first eight characters only if requested, and token
 * serverClientId:id only if a server client id is set.
 */
public class GoogleSignInClient {

    static final String EXTRA_ID = "googleSignInAccountId";
    static final String EXTRA_EMAIL = "googleSignInAccountEmail";
    static final String EXTRA_TOKEN = "googleSignInIdToken";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        SharedPreferences prefs = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra(EXTRA_ID, id);
        if (options.email) intent.putExtra(EXTRA_EMAIL, id.substring(0, 8) + "@gmail.com");
        if (options.serverClientId != null) intent.putExtra(EXTRA_TOKEN, options.serverClientId + ":" + id);
        return intent;
    }
}
