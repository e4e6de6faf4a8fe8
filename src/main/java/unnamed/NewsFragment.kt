/*
 * Shows news items in a RecyclerView and fetches them from the server only when the cached list is
 * empty. newsItems is handed by reference to the adapter, so the request callback fills it in
 * place and only has to notify the adapter. The loading flag keeps a second request from starting
 * while one is pending, and reload empties the list first so refreshNews is forced to fetch again.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import farm.chicken.R
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Methods
import org.json.JSONObject

class NewsFragment : Fragment() {

    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var progressView: View
    @JvmField
    var adapter: NewsAdapter? = null
    @JvmField
    val newsItems = ArrayList<Apis.News?>()
    @JvmField
    var loading = false
    
    fun refreshNews() {
        
        // Cached items are reused as they are; returning with ten items loaded just redisplays
        // them without a request.
        if (newsItems.size > 0) {
            progressView.visibility = View.GONE
            adapter?.notifyDataSetChanged()
            
        } else if (!loading) {
            // Set before posting, so a repeat call while waiting falls through both branches and
            // does nothing.
            loading = true
            progressView.visibility = View.VISIBLE
            AppRequest.instance.post("beta23", null, Methods.news(), object : AppRequest.OnRequestListener {
                override fun onResult(result: JSONObject?, code: Int) {
                    progressView.visibility = View.GONE
                    loading = false
                    // The list is emptied even when the reply fails, so the next refreshNews will
                    // request again.
                    newsItems.clear()
                    // Only a body whose result field is true is parsed into items.
                    if (result != null && result.has("result") && result.getBoolean("result")) {
                        val newsArr = Methods.getNewsResult(result)
                        newsItems.addAll(newsArr)
                        adapter?.notifyDataSetChanged()
                        
                    }
                }

            })
        }

    }

    /** Drops the cached items and asks the server again. */
    fun reload() {
        newsItems.clear()
        refreshNews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        val mainView = inflater.inflate(R.layout.fragment_news, null, false)
        recyclerView = mainView.findViewById(R.id.newsRv)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter holds the same list object that the request callback fills later.
        adapter = NewsAdapter(this, newsItems)
        recyclerView.adapter = adapter
        progressView = mainView.findViewById(R.id.newsProgress)
        swipeRefresh = mainView.findViewById(R.id.newsRefresh)
        swipeRefresh.setOnRefreshListener(RefreshListener(this))
        refreshNews()
        return mainView
    }
    
    
    companion object {
        const val ZERO = 0
    }
}
