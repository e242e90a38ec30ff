/*
 * Wraps an empty cell's root view and binds no data to it.
 */
package app.stickers3

import androidx.recyclerview.widget.RecyclerView
import app.stickers3.databinding.EmptyBinding

class EmptyViewHolder(
    binding: EmptyBinding
): RecyclerView.ViewHolder(binding.root) {
}
