/*
 * Shows a title and a list of posts for group selection, inflated from its own layout in init
 * before any lazy view lookup can run. Each render applies the state's visibility, resets the
 * title and passes the items to one adapter that is attached on the first render.
 */
package com.evnofen.common.features.creationtool.groups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import app.posts.PostListAdapter
import app.posts.PostViewHolder
import app.text.toSpanned
import app.viewstate.GroupList
import com.evnofen.common.R

class GroupPostSelectionView constructor(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), ViewStateRenderer<GroupList> {

    private val titleView: TextView by lazy { findViewById<TextView>(R.id.group_post_selection_title) }

    /**
     * The interactor is read once, when the first render creates this adapter; setting it
     * afterwards does not reach the adapter.
     */
    private val adapter: PostListAdapter by lazy { PostListAdapter().apply { setListener(interactor) }  }

    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.group_post_selection_recycler_view) }

    var interactor: PostViewHolder.ClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_group_post_selection, this, true)
    }

    override fun render(viewState: GroupList) {
        this.visibility = viewState.visibility
        val value = context.getString(R.string.groups_post_selection_title)

        titleView.text = value.toSpanned()

        if(recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }

        adapter.render(viewState.items)
    }
}
