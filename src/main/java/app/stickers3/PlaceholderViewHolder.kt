/*
 * Wraps a placeholder cell's root view for PlaceholderAdapter and binds nothing.
 */
package app.stickers3

import androidx.recyclerview.widget.RecyclerView
import app.stickers3.databinding.PlaceholderBinding

class PlaceholderViewHolder(
    binding: PlaceholderBinding
): RecyclerView.ViewHolder(binding.root) {
}
