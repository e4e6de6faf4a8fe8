/*
 * Binds each egg of the held list to an item_egg row; the title, the button label and the click
 * all come from that egg, and what selling does is left to the listener. The list is not copied,
 * so its owner must notify the adapter after changing it.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import farm.chicken.R
import farm.chicken.protocol.Apis

/**
 * The player's eggs, a row each, with a button that sells the egg.
 */
class EggsAdapter(
    private val activity: Activity,
    private val eggs: ArrayList<Apis.Egg>,
    private val listener: OnEggClickListener
) : RecyclerView.Adapter<EggsAdapter.EggViewHolder>() {

    interface OnEggClickListener {
        fun onEggClick(egg: Apis.Egg)
    }

    class EggViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.eggTitle)
        val sellButton: Button = view.findViewById(R.id.eggSell)
    }

    override fun getItemCount() = eggs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EggViewHolder(activity.layoutInflater.inflate(R.layout.item_egg, parent, false))

    override fun onBindViewHolder(holder: EggViewHolder, position: Int) {
        val egg = eggs[position]
        holder.titleView.text = activity.getString(R.string.egg_title, egg.type)
        // show_video_ad changes only the label.
        holder.sellButton.setText(if (egg.show_video_ad) R.string.egg_sell_video else R.string.egg_sell)
        // The listener is set again on every bind, so a recycled row reports the egg it shows now.
        holder.sellButton.setOnClickListener { listener.onEggClick(egg) }
    }
}
