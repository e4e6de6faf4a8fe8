/*
 * Feeds a RecyclerView with news items and ad slots from a single list, where a null entry marks
 * an ad slot. getItemViewType chooses the type from that null check, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills a news row with its title, short text and a
 * Glide-loaded picture, and attaches a click listener for that item. Ad rows are only hidden.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView

import farm.chicken.R
import farm.chicken.protocol.Apis
import com.bumptech.glide.Glide

import java.util.ArrayList

class NewsAdapter(var fragment: NewsFragment, var newsList: ArrayList<Apis.News?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return newsList.size
    }

    // null entries are ad slots (type 0), everything else is a news item (type 1)
    override fun getItemViewType(position: Int): Int {
        return if (newsList[position] == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = newsList[position]
        if (news != null) {
            // This cast holds because a non-null entry always gets type 1 and therefore a
            // NewsViewHolder.
            val _holder = holder as NewsViewHolder
            _holder.titleView.text = news.title
            _holder.descView.text = news.short_text
            Glide.with(fragment.requireContext()).load(news.picture).into(_holder.imageView)
            _holder.itemView.setOnClickListener(NewsClickListener(this, news))
        } else {
            // A null entry is bound to no data; its view is only set to GONE.
            holder.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            AdViewHolder(fragment.requireActivity().layoutInflater.inflate(R.layout.item_news_ad, parent, false))
        } else {
            NewsViewHolder(fragment.requireActivity().layoutInflater.inflate(R.layout.item_news, parent, false))
        }
    }

    /**
     * Finds the title, description and image views once, when the holder is created, so binding
     * does not search for them again.
     */
    class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.newsTitle)
        val descView: TextView = view.findViewById(R.id.newsDesc)
        val imageView: ImageView = view.findViewById(R.id.newsImg)
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val adView = view.findViewById<NativeAdView>(R.id.newsAd)
        }
    }
}
