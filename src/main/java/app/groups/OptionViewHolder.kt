/*
 * Renders one GroupCreateOption into a recycled row by resolving its resource IDs against the
 * row's context. It installs the entry's handler as the row's click listener, replacing whatever
 * an earlier bound entry set.
 */
package app.groups

import androidx.recyclerview.widget.RecyclerView
import app.groups.databinding.GroupOptionItemBinding
import androidx.core.content.ContextCompat
import app.mvi.ViewStateRenderer

class OptionViewHolder(private val binding: GroupOptionItemBinding) : RecyclerView.ViewHolder(binding.root), ViewStateRenderer<GroupCreateOption> {
    override fun render(viewState: GroupCreateOption) {
        binding.optionIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, viewState.icon))
        binding.optionText.text = binding.root.context.getString(viewState.text)
        binding.root.setOnClickListener(viewState.onClick)
    }
}
