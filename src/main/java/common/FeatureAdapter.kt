/*
 * Adapts a fixed list of FeatureItem to RecyclerView rows; each row is a premium_feature_item
 * layout whose single text view shows the item's text.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnonia.megadrum.R
import models.FeatureItem

/** The premium features list: one row per feature. */
class FeatureAdapter(private val items: List<FeatureItem>, private val id: Int) :
    RecyclerView.Adapter<FeatureAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The text view is looked up once per holder, so binding a recycled row only sets its
         * text.
         */
        val text: TextView = view.findViewById<TextView>(R.id.tvPremiumFeature)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.premium_feature_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].text
    }

    override fun getItemCount() = items.size
}
