package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NewsFragment fragment;

    public RefreshListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    public final void onRefresh() {
        NewsFragment newsFragment = this.fragment;
        RuntimeChecks.checkNotNullParameter(newsFragment, "this$0");
        // The spinner is turned off as soon as reload() returns.
        newsFragment.reload();
        if (newsFragment.refresh != null) {
            newsFragment.refresh.setRefreshing(false);
        } else {
            // An uninitialized refresh view throws here, after reload() has already run.
            RuntimeChecks.throwUninitializedProperty("refresh");
            throw null;
        }
    }
}
