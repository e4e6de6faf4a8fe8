/*
 * Builds a RecyclerView in code and fills it from the server's "birds" answer. A bird click or a
 * primary click opens a dialog that loads the birds again through BirdsRequestListener, and a
 * secondary click shows the days left. The birds list is shared with BirdAdapter, so it is cleared
 * and refilled in place before the adapter is notified.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adcolony.sdk.AppHelpers
import farm.chicken.R
import farm.chicken.activities.BaseActivity
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import farm.chicken.protocol.Methods
import org.json.JSONObject

/**
 * The birds the player bought; a bird's history opens in the activity's dialog.
 */
class HistoryFragment : Fragment(), BirdAdapter.Listener {

    private val birds = ArrayList<Apis.Bird>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = BirdAdapter(requireActivity(), birds, this)
        list.adapter = adapter
        // The request runs on every onCreateView; a null answer or a false result leaves the rows
        // unchanged.
        AppRequest.instance.post("birds", listener = object : AppRequest.OnRequestListener {
            override fun onResult(json: JSONObject?, code: Int) {
                if (json == null || !json.optBoolean("result")) return
                birds.clear()
                birds.addAll(Methods.getBirdsResult(json))
                adapter.notifyDataSetChanged()
            }
        })
        return list
    }

    private fun showHistory() {
        val activity = requireActivity() as BaseActivity
        val view = layoutInflater.inflate(R.layout.dialog_birds_history, null)
        // The dialog is kept in the activity's dialog field; its view was inflated with no parent,
        // since a dialog has none.
        activity.dialog = AlertDialog.Builder(activity).setView(view).setPositiveButton(android.R.string.ok, null).show()
        AppRequest.instance.post(
            "birds", listener = BirdsRequestListener(
                view.findViewById<ProgressBar>(R.id.birdsProgress), this,
                view.findViewById<LinearLayout>(R.id.birdsContainer), view.findViewById(R.id.birdsResults)
            )
        )
    }

    override fun onBirdClick(bird: Apis.Bird) = showHistory()

    override fun onPrimaryClick(bird: Apis.Bird) = showHistory()

    override fun onSecondaryClick(bird: Apis.Bird) {
        // Only the digits of days_left are kept, so "12 d." becomes "12" followed by the days
        // string.
        AppHelpers.showMessage(requireActivity(), bird.days_left.filter { it.isDigit() } + " " + getString(R.string.days), true, null, 12)
    }
}
