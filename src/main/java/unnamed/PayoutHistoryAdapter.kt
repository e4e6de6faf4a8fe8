/*
 * Displays a payout list in a RecyclerView. Null entries become blank placeholder rows (view type
 * 0), and the others become item_payout rows (type 1). Binding sets the title through
 * Strings.getMessageString, the amount as given, and an icon chosen by payout type. When the saved
 * language is not "ru", the Russian info and date text are rewritten into English.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same null test, so
 * they must stay in agreement.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import farm.chicken.App
import farm.chicken.R
import farm.chicken.protocol.Apis
import farm.chicken.protocol.Strings
import com.bumptech.glide.Glide

class PayoutHistoryAdapter(
    private var activity: Activity,
    private var payouts: ArrayList<Apis.Payout?>
) : Adapter<ViewHolder>() {

    /**
     * Finds the five row views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    class HistoryViewHolder(itemView: View) : ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(com.egg.prepaidcard.R.id.historyTitle)
        val descView: TextView = itemView.findViewById(com.egg.prepaidcard.R.id.historyDesc)
        val dateView: TextView = itemView.findViewById(com.egg.prepaidcard.R.id.historyDate)
        val amountView: TextView = itemView.findViewById(com.egg.prepaidcard.R.id.historyAmount)
        val iconView: ImageView = itemView.findViewById(com.egg.prepaidcard.R.id.historyImg)
    }

    class EmptyViewHolder(itemView: View) :
        ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        /**
         * onCreateViewHolder relies on exactly these two values: 0 for a null entry and 1
         * otherwise.
         */
        return if (payouts[position] == null) 0 else 1
    }

    override fun getItemCount(): Int {
        return payouts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            // Blank placeholder view for null entries.
            EmptyViewHolder(View(activity))
        } else {
            // Passing parent supplies layout params, while false leaves attaching to the
            // RecyclerView.
            val view = activity.layoutInflater.inflate(
                R.layout.item_payout,
                parent,
                false
            )
            HistoryViewHolder(view)
        }
    }

    override fun onBindViewHolder(vHolder: ViewHolder, position: Int) {
        val holder = payouts[position]
        if (holder != null) {
            // This cast depends on every non-null entry having produced a HistoryViewHolder
            // through type 1.
            val viewHolder = vHolder as HistoryViewHolder
            viewHolder.titleView.text = Strings.getMessageString(holder.name)

            // The keyword checks run in order and the first match wins; without a match, the last
            // space-separated word is used. For example, info containing "egg" becomes the ru_from
            // string followed by " from Egg", and "bonus daily" gives "daily".
            viewHolder.descView.text = holder.info.let {
                if (App.instance.savedLanguage != "ru") {
                    "${activity.getString(com.egg.prepaidcard.R.string.ru_from)} from ${
                        when {
                            it.contains("fortune") -> {
                                "Fortune"
                            }
                            it.contains("регистрации") -> {
                                "Registration"
                            }
                            it.contains("egg") -> {
                                "Egg"
                            }
                            it.contains("find") -> {
                                "Find Chicken"
                            }
                            else -> it.split(" ").last()
                        }
                    }"
                } else it
            }
            // The date is split on spaces. Only the first and last tokens are kept, with a month
            // name inserted between them from the ordered contains checks. For example, "5 мар
            // 14:00" becomes "5 mar at 14:00". "вчера 12:30" matches no month and becomes
            // "yesterday  at 12:30", with two spaces.
            viewHolder.dateView.text = holder.date.let { date ->
                if (App.instance.savedLanguage != "ru") {
                    "${date.split(" ").let {
                        "${it.first()
                            .replace("сегодня", "today")
                            .replace("вчера", "yesterday")} ${
                            when {
                                date.contains("ян") -> "jan"
                                date.contains("фе") -> "feb"
                                date.contains("мар") -> "mar"
                                date.contains("апр") -> "apr"
                                date.contains("май") -> "may"
                                date.contains("июн") -> "june"
                                date.contains("июл") -> "july"
                                date.contains("авг") -> "aug"
                                date.contains("сен") -> "sep"
                                date.contains("окт") -> "oct"
                                date.contains("но") -> "nov"
                                date.contains("дек") -> "dec"
                                else -> ""
                            }
                        } at ${it.last()}"
                    }
                    }"
                } else date
            }
            viewHolder.amountView.text = holder.sum

            // Any payout type other than "bucks" gets the bonus icon.
            Glide.with(activity)
                .load(
                    if (holder.type == "bucks")
                        com.egg.prepaidcard.R.drawable.icon_bucks
                    else
                        com.egg.prepaidcard.R.drawable.icon_bonus
                )
                .into(viewHolder.iconView)
        }
    }
}
