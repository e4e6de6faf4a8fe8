/*
 * Shows one row per bird, with the purchase date as its title. The row and both buttons get
 * BirdClickListener or BirdActionClickListener, each made with this adapter and that row's bird.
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
 * The player's birds: a row each, with its purchase history and its days left.
 */
class BirdAdapter(
    private val activity: Activity,
    private val birds: List<Apis.Bird>,
    @JvmField val listener: Listener
) : RecyclerView.Adapter<BirdAdapter.BirdViewHolder>() {

    /**
     * What the owner supplies to react to a row or to one of its two buttons.
     */
    interface Listener {
        fun onBirdClick(bird: Apis.Bird)
        fun onPrimaryClick(bird: Apis.Bird)
        fun onSecondaryClick(bird: Apis.Bird)
    }

    class BirdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.birdTitle)
        val historyButton: Button = view.findViewById(R.id.birdHistory)
        val daysButton: Button = view.findViewById(R.id.birdDays)
    }

    override fun getItemCount() = birds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BirdViewHolder(activity.layoutInflater.inflate(R.layout.item_bird, parent, false))

    override fun onBindViewHolder(holder: BirdViewHolder, position: Int) {
        val bird = birds[position]
        holder.titleView.text = bird.purchase_date
        // Listeners are set afresh on each bind, since a recycled holder may still carry the
        // previous bird.
        holder.itemView.setOnClickListener(BirdClickListener(this, bird))
        // 0 marks the history button and 1 marks the days button.
        holder.historyButton.setOnClickListener(BirdActionClickListener(0, this, bird))
        holder.daysButton.setOnClickListener(BirdActionClickListener(1, this, bird))
    }
}
