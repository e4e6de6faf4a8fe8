/*
 * Opens the article's ctr_action link by starting an ACTION_VIEW intent from the news screen it
 * was made for.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import farm.chicken.activities.NewsActivity
import farm.chicken.protocol.Apis

/**
 * The article's call to action: opens its link.
 */
class ArticleButtonClickListener(private val article: Apis.Article, private val activity: NewsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.ctr_action)))
    }
}
