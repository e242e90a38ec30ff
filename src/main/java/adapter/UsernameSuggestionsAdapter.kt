/*
 * Shows suggested usernames in a RecyclerView, one plain TextView per suggestion. render swaps the
 * whole list and redraws every row.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.UsernameSuggestionViewHolder

/**
 * The username screen's list of suggested names; [render] replaces the list.
 */
class UsernameSuggestionsAdapter : RecyclerView.Adapter<UsernameSuggestionViewHolder>() {

    private var listener: UsernameSuggestionViewHolder.Listener? = null
    private var suggestions: List<String> = emptyList()

    fun setListener(listener: UsernameSuggestionViewHolder.Listener) {
        this.listener = listener
    }

    fun render(suggestions: List<String>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = suggestions.size

    /**
     * The listener is handed over when a holder is made, so holders created before setListener
     * keep the listener they got, which may be null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UsernameSuggestionViewHolder(TextView(parent.context), listener)

    override fun onBindViewHolder(holder: UsernameSuggestionViewHolder, position: Int) =
        holder.bind(suggestions[position])
}
