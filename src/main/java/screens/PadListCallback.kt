/*
 * Fills the pad media list once the repository items arrive and turns each row into a pick.
 * onItems hides the progress view and installs a fresh adapter over the given items. Each row's
 * click returns the full file URL to the caller and finishes.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnonia.megadrum.R
import com.squareup.picasso.Picasso
import network.RequestQueues

/**
 * Shows the pads repository's images or sounds; a tap returns the chosen one to the kit editor
 * (padImageURL or padSoundURL, padName, skipDownload false: the editor downloads it).
 */
class PadListCallback(
    private val padName: String?,
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    private val progress: LinearLayout,
) {
    /**
     * One repository entry: the label that is shown and the file path under the pads folder.
     */
    class Item(val name: String, val file: String)

    fun onItems(items: List<Item>, isImage: Boolean) {
        progress.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pad_media_item, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                // The row's URL is the repository folder plus item.file, so file kick.png gives
                // <server>/files/pads/kick.png.
                val url = RequestQueues.padsRepoUrl() + item.file
                holder.itemView.findViewById<TextView>(R.id.tvPadMediaName)!!.text = item.name
                val image = holder.itemView.findViewById<ImageView>(R.id.ivPadMedia)!!
                // Images are fetched by Picasso from that URL. Sound rows show a fixed music icon
                // instead.
                if (isImage) Picasso.get().load(url).into(image) else image.setImageResource(R.drawable.ic_tab_music_views1415)
                holder.itemView.setOnClickListener {
                    activity.setResult(Activity.RESULT_OK, Intent()
                        .putExtra(if (isImage) "padImageURL" else "padSoundURL", url)
                        .putExtra("padName", padName)
                        .putExtra("skipDownload", false))
                    activity.finish()
                }
            }

            override fun getItemCount() = items.size
        }
    }
}
