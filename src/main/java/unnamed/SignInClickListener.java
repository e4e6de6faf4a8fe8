/*
 * Launches Google sign-in through the activity's sign-in client, then disables googleBtn so
 * further taps are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import farm.chicken.activities.GoogleActivity;

public final class SignInClickListener implements View.OnClickListener {
  public SignInClickListener(GoogleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    final GoogleActivity activity = this.activity;
    Intent signInIntent;
    if (activity.signInClient != null) {
      signInIntent = activity.signInClient.getSignInIntent();
      Intrinsics.checkNotNullExpressionValue(signInIntent, "signInClient.signInIntent");
      // The result returns to the activity under signInRequestCode.
      activity.startActivityForResult(signInIntent, activity.signInRequestCode);
      // This check runs after the intent was started, so a missing googleBtn throws with sign-in
      // already launched.
      if (activity.googleBtn == null) {
        Intrinsics.throwUninitializedPropertyAccessException("googleBtn");
        throw null;
      }

      activity.googleBtn.setEnabled(false);

    } else {
      // A null signInClient throws Kotlin's uninitialized-property exception before anything
      // launches.
      Intrinsics.throwUninitializedPropertyAccessException("signInClient");
      throw null;
    }
  }

  public final GoogleActivity activity;
}
