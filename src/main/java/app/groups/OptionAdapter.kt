/*
 * Adapts a fixed list of GroupCreateOption entries to a RecyclerView. Each row inflates its own
 * item binding, and binding hands the entry at that position to OptionViewHolder.render, which
 * sets the icon, the text and the click handler.
 */
package app.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.databinding.GroupOptionItemBinding

class OptionAdapter(private val options: List<GroupCreateOption>) : RecyclerView.Adapter<OptionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(GroupOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.render(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }
}
