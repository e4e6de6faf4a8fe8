/*
 * A swipe calls loadHistory, then stops the spinner at once, not when the load ends.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PayoutHistoryRefreshListener(private val fragment: PayoutHistoryFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadHistory()
        fragment.exchangeSwipe.isRefreshing = false
    }
}
