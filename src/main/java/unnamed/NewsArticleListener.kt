/*
 * Fills the news screen from an article answer. The progress bar is hidden first. When result is
 * true, the "article" object is parsed with Gson, and its title, HTML text, picture and action
 * button are applied to the activity's views. If show_ad is true, an InterstitialAdCallback is
 * registered on the ad manager before the interstitial load starts, so the loaded event can reach
 * it.
 */
package unnamed

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.gson.Gson
import farm.chicken.App
import farm.chicken.activities.NewsActivity
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import com.bumptech.glide.Glide
import org.json.JSONObject

class NewsArticleListener(
    private val activity: NewsActivity
) : AppRequest.OnRequestListener {
    override fun onResult(response: JSONObject?, code: Int) {
        activity.newsProgress.visibility = View.GONE
        if (response != null) {
            if (response.has("result")) {
                val result = response.getBoolean("result");
                if (result) {
                    val articleString = response.getJSONObject("article").toString()
                    val article = Gson().fromJson(articleString, Apis.Article::class.java)

                    activity.newsTitle.text = article.title
                    activity.newsText.text = Html.fromHtml(article.full_text)
                    // LinkMovementMethod makes the links in the HTML text respond to taps.
                    activity.newsText.movementMethod = LinkMovementMethod.getInstance()

                    // Show ad
                    if (response.has("show_ad")) {
                        if (response.getBoolean("show_ad")) {
                            val adLoadEvent = App.manager.getLoadCallbacks()
                            val callback = InterstitialAdCallback(activity)
                            // Removing first keeps an equal callback from being listed twice when
                            // several answers arrive.
                            adLoadEvent.remove(callback)
                            adLoadEvent.head = com.cleversolutions.basement.SimpleList.Node(callback, adLoadEvent.head)
                            App.manager.loadInterstitial()
                        }
                    }

                    // Show pictures
                    if (article.picture != null) {
                        // Glide loads the picture asynchronously, and the image view becomes
                        // visible at once.
                        val request = Glide.with(activity).load(article.picture)
                        request.into(activity.newsImage)
                        activity.newsImage.visibility = View.VISIBLE
                    }
                    if (article.ctr_action != null) {
                        // The button appears only when ctr_action is set, and takes its label from
                        // ctr_name.
                        activity.newsBtn.visibility = View.VISIBLE
                        activity.newsBtn.text = article.ctr_name
                        activity.newsBtn.setOnClickListener(ArticleButtonClickListener(article, activity))
                    }
                }
            }
        }
    }
}
