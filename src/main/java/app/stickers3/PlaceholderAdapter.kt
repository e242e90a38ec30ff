/*
 * Shows a fixed count of identical placeholder cells and binds nothing to them.
 */
package app.stickers3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stickers3.databinding.PlaceholderBinding

class PlaceholderAdapter(): RecyclerView.Adapter<PlaceholderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        // Inflated without a parent, so the XML root's layout params are not kept.
        val binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.context))
        return PlaceholderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {}

    /**
     * Always fifteen cells, whatever the data.
     */
    override fun getItemCount(): Int = 15

}
