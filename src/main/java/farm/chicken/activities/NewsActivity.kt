/*
 * Posts the article id from its starting intent to "article", and NewsArticleListener takes the
 * answer. The title, text, image, progress and button views are public fields that the listener
 * can reach.
 */
package farm.chicken.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import farm.chicken.R
import farm.chicken.protocol.AppRequest
import org.json.JSONObject
import unnamed.NewsArticleListener

/**
 * One news article, from the server.
 */
class NewsActivity : BaseActivity() {

    lateinit var newsProgress: View
    lateinit var newsTitle: TextView
    lateinit var newsText: TextView
    lateinit var newsImage: ImageView
    lateinit var newsBtn: Button

    var adShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        newsProgress = findViewById(R.id.newsProgress)
        newsTitle = findViewById(R.id.newsTitle)
        newsText = findViewById(R.id.newsText)
        newsImage = findViewById(R.id.newsImage)
        newsBtn = findViewById(R.id.newsBtn)
        AppRequest.instance.post(
            "article", body = JSONObject().put("id", intent.getIntExtra(EXTRA_ID, 0)), listener = NewsArticleListener(this)
        )
    }

    companion object {
        /**
         * Key of the article id in the starting intent.
         */
        const val EXTRA_ID = "id"
    }
}
