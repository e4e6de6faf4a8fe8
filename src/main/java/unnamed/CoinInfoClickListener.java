/*
 * Click handler that shows the coin-info string in an info dialog on the fragment's host activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import farm.chicken.R;
import farm.chicken.activities.BaseActivity;

public final class CoinInfoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // extends BaseActivity.
        BaseActivity activity = (BaseActivity) fragment.requireActivity();
        String string = fragment.getString(R.string.coin_info);
        // Enforces Kotlin's non-null contract on the resource lookup before the text is shown.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.coin_info)");
        com.adcolony.sdk.AppHelpers.showInfo(activity, string);
    }

    public CoinInfoClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
