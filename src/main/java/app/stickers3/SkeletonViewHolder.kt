/*
 * Wraps a skeleton cell's root view for SkeletonAdapter and binds nothing.
 */
package app.stickers3

import androidx.recyclerview.widget.RecyclerView
import app.stickers3.databinding.SkeletonBinding

class SkeletonViewHolder(
    binding: SkeletonBinding
): RecyclerView.ViewHolder(binding.root) {
}
