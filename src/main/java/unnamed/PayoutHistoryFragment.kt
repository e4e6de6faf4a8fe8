/*
 * Shows the payout history in a RecyclerView. onCreateView binds an adapter to the fragment's own
 * payouts list, hooks up swipe-to-refresh and starts loadHistory. loadHistory posts one request at
 * a time and, on a true "result", refills that same list and notifies the adapter.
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

class PayoutHistoryFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The adapter is given this list, so the list is refilled in place rather than replaced.
     */
    var payouts: ArrayList<Apis.Payout?> = ArrayList()

    var adapter: PayoutHistoryAdapter? = null

    var loading = false

    lateinit var exRv: RecyclerView
    lateinit var exchangeSwipe: SwipeRefreshLayout

    fun loadHistory() {
        if (loading) return
        else {
            loading = true
            AppRequest.instance.post("beta31", listener = object : AppRequest.OnRequestListener {
                override fun onResult(json: JSONObject?, code: Int) {
                    // The flag is reset before the result check, so a failed reply still allows
                    // the next load.
                    loading = false

                    if (json == null || !json.has("result") || !json.getBoolean("result")) return

                    // Calling clear before addAll replaces the old rows instead of appending to
                    // them.
                    payouts.clear()
                    payouts.addAll(Methods.getExHistoryResult(json))
                    // adapter is null until onCreateView runs, and the ?. then skips the refresh.
                    adapter?.notifyDataSetChanged()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_payout_history, null, false)

        exRv = v.findViewById(R.id.exHistoryRv)
        exchangeSwipe = v.findViewById(R.id.exchangeSwipe)

        exRv.layoutManager = LinearLayoutManager(requireContext())
        adapter = PayoutHistoryAdapter(requireActivity(), payouts)
        exRv.adapter = adapter

        exchangeSwipe.setOnRefreshListener(PayoutHistoryRefreshListener(
                this@PayoutHistoryFragment
        ))

        loadHistory()

        return v
    }
}
