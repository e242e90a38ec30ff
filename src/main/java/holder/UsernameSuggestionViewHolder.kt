package holder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One suggested username; a tap hands the name to [Listener.setUsername].
 */
class UsernameSuggestionViewHolder(
    private val textView: TextView,
    private val listener: Listener?,
) : RecyclerView.ViewHolder(textView) {

    interface Listener {
        fun setUsername(username: String)
    }

    fun bind(username: String) {
        textView.text = username
        textView.setOnClickListener { listener?.setUsername(username) }
    }
}
