/*
 * Starts NewsActivity with the item's id as EXTRA_ID; the activity is taken from the adapter's
 * fragment at click time, so a detached fragment throws.
 */
package unnamed

import android.content.Intent
import android.view.View
import farm.chicken.activities.NewsActivity
import farm.chicken.protocol.Apis

/**
 * Opens a news item's article.
 */
class NewsClickListener(private val adapter: NewsAdapter, private val news: Apis.News) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = adapter.fragment.requireActivity()
        activity.startActivity(Intent(activity, NewsActivity::class.java).putExtra(NewsActivity.EXTRA_ID, news.id))
    }
}
