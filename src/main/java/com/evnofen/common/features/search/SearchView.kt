/*
 * Shows search results as one vertical list built from three header/list pairs for groups,
 * channels and tags, joined in a ConcatAdapter. render fills each pair from its own section of the
 * state. The interactor setter hands the listener to all three list adapters.
 */
package com.evnofen.common.features.search

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.common.features.gallery.ListHeaderAdapter
import app.mvi.ViewStateRenderer
import search.SearchResultsAdapter
import app.search.SearchResultListViewState

class SearchView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),
    ViewStateRenderer<SearchResultListViewState> {

    interface Interactor : SearchResultsAdapter.SearchResultListener

    var interactor: Interactor? = null
        set(value) {
            field = value
            // Only a non-null value is forwarded, so assigning null leaves the previous listener
            // in place in the adapters.
            value?.also {
                groupsList.setListener(value)
                channelsList.setListener(value)
                tagsList.setListener(value)
            }
        }

    // GROUPS
    private val groupsHeader = ListHeaderAdapter()
    private val groupsList = SearchResultsAdapter("groups")

    // CHANNELS
    private val channelsHeader = ListHeaderAdapter()
    private val channelsList = SearchResultsAdapter("channels")

    // TAGS
    private val tagsHeader = ListHeaderAdapter()
    private val tagsList = SearchResultsAdapter("tags")

    /**
     * The order given here is the on-screen order: groups header and rows first, then channels,
     * then tags.
     */
    private val adapter = ConcatAdapter(
        groupsHeader,
        groupsList,
        channelsHeader,
        channelsList,
        tagsHeader,
        tagsList
    )

    companion object {}

    init {
        layoutManager = LinearLayoutManager(context)
        // This is called as setAdapter because, inside this class, adapter names the private
        // ConcatAdapter. That field is already set here, because properties and init blocks run in
        // declaration order.
        setAdapter(adapter)
    }

    /**
     * A section is drawn only when its map entry exists and its first value is non-null. Otherwise
     * that header and list keep whatever they last showed. Each list adapter receives the whole
     * state, not just its own section.
     */
    override fun render(viewState: SearchResultListViewState) {
        viewState.sections["groups"]?.first?.let {
            groupsHeader.render(it)
            groupsList.render(viewState)
        }

        viewState.sections["channels"]?.first?.let {
            channelsHeader.render(it)
            channelsList.render(viewState)
        }

        viewState.sections["tags"]?.first?.let {
            tagsHeader.render(it)
            tagsList.render(viewState)
        }
    }
}
