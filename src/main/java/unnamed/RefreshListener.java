/*
 * Handles a swipe-to-refresh gesture by calling reload() on the fragment and then clearing the
 * refresh spinner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NewsFragment fragment;

    public RefreshListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public final void onRefresh() {
        NewsFragment newsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(newsFragment, "this$0");
        newsFragment.reload();
        // The spinner is cleared right after reload() returns; a null swipeRefresh throws Kotlin's
        // uninitialized-property exception instead.
        if (newsFragment.swipeRefresh != null) {
            newsFragment.swipeRefresh.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
            throw null;
        }
    }
}
