/*
 * Shows ten skeleton cells with no data, and StickerPackViewHolder uses it while a page is
 * loading.
 */
package app.stickers3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stickers3.databinding.SkeletonBinding

class SkeletonAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, as in PlaceholderAdapter, so the XML root's layout params are
        // not kept.
        val binding = SkeletonBinding.inflate(LayoutInflater.from(parent.context))
        return SkeletonViewHolder(binding)
    }

    override fun getItemCount(): Int = 10

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

}
