package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import farm.chicken.App;
import farm.chicken.activities.GoogleActivity;
import farm.chicken.activities.MainActivity;
import farm.chicken.activities.StartActivity;

/**
 * Closes the start dialog, if one exists, and then opens MainActivity, or the sign-in for a player
 * who is not signed in.
 */
public final class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        StartActivity startActivity = this.activity;
        Intrinsics.checkNotNullParameter(startActivity, "this$0");
        AlertDialog alertDialog = startActivity.dialog;
        // The dialog may never have been created. The null check lets this handler run either way.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        Intent intent = new Intent(startActivity, App.Companion.getAuthResult() == null ? GoogleActivity.class : MainActivity.class);
        // StartActivity is not finished, so it stays on the back stack.
        startActivity.startActivity(intent);
    }

    public StartClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }
}
