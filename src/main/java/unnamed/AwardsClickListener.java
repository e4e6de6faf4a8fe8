/*
 * Handles a tap on the home screen's awards entry. A saved "awards" flag opens AwardsActivity at
 * once. Without the flag, the signed-in player's coin balance decides: 100 or more stores the flag
 * through App and opens the screen, and less shows a formatted message about the shortfall. With
 * no auth result the tap does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import farm.chicken.App;
import farm.chicken.R;
import farm.chicken.activities.AwardsActivity;
import farm.chicken.activities.MainActivity;
import farm.chicken.protocol.Apis;

import java.util.Arrays;

public final class AwardsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        SharedPreferences sharedPreferences = App.Companion.getInstance().prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        // The flag is checked before the balance, so once it is stored, later taps open the screen
        // even if coins have since dropped.
        if (sharedPreferences.getBoolean("awards", false)) {
            Activity activity = homeFragment.getActivity();
            // A fragment with no activity drops the tap instead of starting a screen.
            if (activity == null) {
                return;
            }
            activity.startActivity(new Intent(homeFragment.requireContext(), AwardsActivity.class));
        } else if (App.Companion.getAuthResult() == null) {
        } else {
            Apis.AuthResult authResult = App.Companion.getAuthResult();
            Intrinsics.checkNotNull(authResult);
            // The comparison includes the boundary, so a balance of exactly 100 unlocks the
            // awards.
            if (authResult.getCoins() >= 100.0) {
                App.Companion.getInstance().saveBoolean("awards", true);
                Activity activity2 = homeFragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                activity2.startActivity(new Intent(homeFragment.requireContext(), AwardsActivity.class));
                return;
            }
            MainActivity mainActivity = (MainActivity) homeFragment.requireActivity();
            String string = homeFragment.getString(R.string.not_enaugh_money);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.not_enaugh_money)");
            Object[] objArr = new Object[1];
            Apis.AuthResult authResult2 = App.Companion.getAuthResult();
            Intrinsics.checkNotNull(authResult2);
            // The message gets the number of coins still missing, for example 100 - 73 = 27 for a
            // balance of 73.
            objArr[0] = 100 - authResult2.getCoins();
            String format = String.format(string, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            // The fragment's activity is cast to MainActivity, so hosting this fragment in any
            // other activity throws here.
            com.adcolony.sdk.AppHelpers.showMessage(mainActivity, format, false, null, 12);
        }
    }

    public AwardsClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
