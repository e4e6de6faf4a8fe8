/*
 * Shows the egg list and a storage gauge, and lets the player sell eggs. Creating the view posts
 * "beta19" to load the list, and tapping an egg posts "beta3" with Methods.sellEggs for that egg
 * type. Both requests go to EggsRequestListener, which clears requestPending, hides eggsProgress
 * and refills the gauge and the list. When the tapped egg has show_video_ad set, a rewarded ad is
 * shown if ready, or loaded with a callback registered first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import farm.chicken.App
import farm.chicken.R
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Methods
import org.json.JSONObject

class EggsFragment : Fragment() {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun updateEggs(fragment: EggsFragment, response: JSONObject?) {
            fragment.apply {
                eggs.clear()
                eggs.addAll(Methods.getEggsResult(response))
                adapter?.notifyDataSetChanged()
            }
        }
    }

    var adapter: EggsAdapter? = null
    lateinit var eggsProgress: View

    lateinit var storageProgress: ProgressBar
    lateinit var progressText: TextView
    lateinit var rv: RecyclerView
    /**
     * Lets only one request be outstanding at a time. It is set before each post and cleared by
     * EggsRequestListener when any answer arrives.
     */
    var requestPending = false

    var adPending = false
    var adLoading = false

    val eggs = ArrayList<Apis.Egg>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_eggs, null, false)
        eggsProgress = v.findViewById<View>(R.id.eggsProgress)

        storageProgress = v.findViewById<ProgressBar>(R.id.storageProgress)
        progressText = v.findViewById<TextView>(R.id.eggProgressText)

        rv = v.findViewById(R.id.eggssRv)
        rv.layoutManager = LinearLayoutManager(requireContext())

        adapter = EggsAdapter(requireActivity(), eggs,
            object : EggsAdapter.OnEggClickListener {
                override fun onEggClick(egg: Apis.Egg) {
                    // The sale is attempted first. If a request is still pending it is dropped
                    // silently, while the ad may still be shown.
                    sellEgg(egg.type)
                    if (egg.show_video_ad) {
                        showRewardedAd()
                    }
                }
            })

        rv.adapter = adapter
        v.findViewById<View>(R.id.eggsGoToGift).setOnClickListener(
            GoToGiftClickListener(this)
        )

        if (!requestPending) {
            eggsProgress.visibility = View.VISIBLE
            requestPending = true
            AppRequest.instance.post(
                "beta19",
                null,
                null,
                EggsRequestListener(this)
            )
        }
        return v
    }

    private fun sellEgg(type : Int) {

        if (!requestPending) {
            requestPending = true
            eggsProgress.visibility = View.VISIBLE
            AppRequest.instance.post(
                "beta3",
                null,
                Methods.sellEggs(type.toString()),
                EggsRequestListener(this)
            )
        }
    }

    private fun showRewardedAd() {
        // A tap during an ad load only shows a toast, so no second load is started.
        if (adLoading) {
            com.adcolony.sdk.AppHelpers.showToast(requireActivity(), getString(R.string.ad_loading))
            return
        }

        val manager = App.manager
        adPending = true
        // When a rewarded ad is ready it is shown at once and adPending is cleared. Otherwise
        // adLoading is set and the callback is registered before the load starts.
        if (manager.isRewardedReady()) {
            adPending = false
            manager.showRewarded(requireActivity(), null)
        } else {
            adLoading = true
            val adLoadEvent = manager.getLoadCallbacks()
            val callback = RewardedAdCallback(this, null)
            // Removing first keeps an equal callback from being registered twice. The new node
            // wraps the old head and becomes the head.
            adLoadEvent.remove(callback)
            adLoadEvent.head = com.cleversolutions.basement.SimpleList.Node(callback, adLoadEvent.head)
            manager.loadRewarded()
        }
    }
}
