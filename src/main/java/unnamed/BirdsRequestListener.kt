/*
 * Turns a server response into a list of bird rows on a history screen. When a response arrives
 * the progress bar is hidden. Rows are built only if the JSON has a true "result", the hosting
 * activity's dialog is still showing, and a "birds" array is present. In that case one inflated
 * row is appended to historyContainer per array element, and then resultsView is revealed. Any
 * JSON or cast error is caught and printed, and rows added before the error stay in place.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.egg.prepaidcard.R

import farm.chicken.activities.BaseActivity
import farm.chicken.protocol.AppRequest

import org.json.JSONObject

class BirdsRequestListener(
    private val progressBar: ProgressBar,
    private val fragment: HistoryFragment,
    private val historyContainer: LinearLayout,
    private val resultsView: View
) : AppRequest.OnRequestListener {
    override fun onResult(result: JSONObject?, code: Int) {
        // The spinner is hidden on every callback, including null or failed responses, so it never
        // stays visible.
        progressBar.visibility = View.GONE
        if (result != null) {
            try {
                // The has() check comes first because getBoolean throws when the key is missing. A
                // false result skips all UI changes.
                if (result.has("result") && result.getBoolean("result")) {
                    // If the activity is not a BaseActivity, or its dialog is null, this line
                    // throws and the catch below takes over. If the dialog has been dismissed, the
                    // container is left untouched.
                    val dialog: AlertDialog = (fragment.requireActivity() as BaseActivity).dialog!!
                    if (dialog.isShowing && result.has("birds")) {
                        result.getJSONArray("birds").run {
                            (0 until length()).forEach { index ->
                                getJSONObject(index).let { bird ->
                                    fragment.requireActivity()
                                        .layoutInflater.inflate(R.layout.item_birds, null)
                                        .apply {
                                            // Numbering is 1-based: the element at index 0 shows
                                            // "1", and the element at index 4 shows "5".
                                            findViewById<TextView>(R.id.numberView).text =
                                                (index + 1).toString()
                                            // If purchase_date or days_left is missing, getString
                                            // throws and the loop stops partway, keeping the
                                            // earlier rows.
                                            findViewById<TextView>(R.id.startDate).text =
                                                bird.getString("purchase_date")
                                            // Keep only the digits of the remaining days.
                                            findViewById<TextView>(R.id.endDate).text =
                                                bird.getString("days_left").filter { it.isDigit() } + " " +
                                                        fragment.getString(R.string.days)
                                        }
                                        .also {
                                            // This listener only appends rows and never removes
                                            // them.
                                            historyContainer.addView(
                                                it,
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                                )
                                            )
                                        }
                                }
                            }
                        }
                        // This runs only after every row is added, so an exception mid-loop leaves
                        // resultsView hidden.
                        resultsView.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
