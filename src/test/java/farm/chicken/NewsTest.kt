/*
 * Tests the news tab of the main screen and the article screen a news row opens. newsTab() selects
 * the third tab and waits until the list has three rows, which both tests need before they touch
 * any row. One test fires swipe-refresh and checks that the server is asked once more and the list
 * comes back. The other clicks a row, builds the article activity from the intent that was
 * started, and checks the article's text, image, interstitial and link button.
 */
package farm.chicken

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import farm.chicken.activities.MainActivity
import farm.chicken.activities.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTest : ServerTest() {

    private fun newsTab(): MainActivity {
        val main = openMain()
        // Index 2 is the News tab; StartTest checks the tab titles in this order.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        // The nullable view type lets the lookup return null until the tab's content exists, so
        // takeIf keeps awaitMain waiting.
        awaitMain { main.findViewById<RecyclerView?>(R.id.newsRv)?.takeIf { it.childCount == 3 } }
        return main
    }

    @Test
    fun newsTabListsTheNewsAndSwipeRefreshAsksTheServerAgain() {
        val main = newsTab()
        val list = main.findViewById<RecyclerView>(R.id.newsRv)
        assertEquals(listOf("Farm news 1", "What is new on the farm, part 1"), texts(list.getChildAt(0)))
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.newsRefresh)
        refresh.isRefreshing = true
        // Counts the beta23 requests sent so far, so the refresh can be checked as exactly one
        // more.
        val asked = server.requests.count { it == "beta23" }
        // SwipeRefreshLayout has no public way to fire its listener. The test reads the private
        // mListener field by reflection and calls onRefresh on it directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The handler turns the spinner off at once, before the new answer arrives.
        assertEquals(false, refresh.isRefreshing)
        awaitMain { server.requests.takeIf { it.count { it == "beta23" } == asked + 1 } }
        // The list must again hold three items after the refresh, and the progress view must be
        // gone.
        awaitMain { list.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals(View.GONE, main.findViewById<View>(R.id.newsProgress).visibility)
    }

    @Test
    fun aNewsRowOpensItsArticleAndItsInterstitial() {
        val main = newsTab()
        // Row 1 is the second news item, which is why the article expected is "Farm news 2".
        main.findViewById<RecyclerView>(R.id.newsRv).getChildAt(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val article = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        awaitMain { article.newsTitle.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Farm news 2", article.newsTitle.text.toString())
        // The article text may carry whitespace around it, so it is trimmed before comparing.
        assertEquals("What is new on the farm, part 2.", article.newsText.text.toString().trim())
        assertEquals(View.VISIBLE, article.newsImage.visibility)
        awaitMain { article.newsImage.drawable }
        assertEquals("Read more", article.newsBtn.text.toString())
        assertEquals(View.GONE, article.newsProgress.visibility)
        // The interstitial is watched, and the value watchAd returns must be finishing afterwards.
        assertTrue(watchAd(article).isFinishing)
        assertTrue(article.adShown)
        article.newsBtn.performClick()
        // The button starts an activity whose data is the article's link.
        assertEquals("https://example.org/farm", shadowOf(article).nextStartedActivity.dataString)
    }
}
