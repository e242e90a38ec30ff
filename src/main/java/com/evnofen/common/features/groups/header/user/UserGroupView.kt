/*
 * Shows a horizontal list of groups, or a placeholder list sized by placeholderSlots when the
 * state is flagged isEmpty3. The layout is inflated in init, and the RecyclerView, layout manager
 * and adapters are created lazily, so findViewById runs only after inflation. Each render of real
 * data attaches a scroll listener holding that state, which drives animateScrollIfNeeded when
 * scrolling settles.
 */
package com.evnofen.common.features.groups.header.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.common.features.cards.CardCountHeaderView
import app.mvi.ViewStateRenderer
import res.FriendsListStyles
import res.ResourceIds
import usergroups.IntegerListAdapter
import usergroups.JoinAddGroupViewHolder
import usergroups.GroupListAdapter as UserGroupAdapter
import app.viewstate.GroupViewState

class UserGroupView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), ViewStateRenderer<GroupViewState> {

    interface UserGroupInteractor : UserGroupAdapter.ItemActionListener, CardCountHeaderView.Interactor

    /**
     * Takes whatever interactor is set at first use; later changes arrive through the interactor
     * setter.
     */
    private val adapter by lazy { UserGroupAdapter().apply { setListener(interactor) } }
    private val shimmerAdapter by lazy { IntegerListAdapter() }
    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(ResourceIds.userGroupRecycler).apply {
            // A null item animator turns off RecyclerView's default change animations for adapter
            // updates.
            itemAnimator = null
            layoutManager = this@UserGroupView.layoutManager
        }
    }

    /**
     * Bound to the main looper so the delayed scroll back runs on the UI thread.
     */
    private val scrollAnimHandler by lazy { Handler(Looper.getMainLooper()) }
    private val layoutManager by lazy {
        LinearLayoutManager(ctx).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    companion object {
        const val VISIBLE_COUNT = 8
    }

    var interactor: UserGroupInteractor? = null
        set(value) {
            field = value
            // Reading adapter here creates it on the first assignment if render has not run yet.
            adapter.setListener(value)
        }

    init {
        LayoutInflater.from(context).inflate(FriendsListStyles.userGroupView, this, true)
    }

    // When scrolling stops with no groups: wiggle the first item if already at the start,
    // otherwise scroll back to the start after a short delay.
    private fun animateScrollIfNeeded(state: GroupViewState, stateChange: Int) {
        if (!state.noGroups || stateChange != RecyclerView.SCROLL_STATE_IDLE) return

        val offset = recyclerView.computeHorizontalScrollOffset()

        // Any nonzero offset means the list has moved away from the start.
        if (offset != 0) {
            scrollAnimHandler.apply {
                // Dropping earlier posts restarts the one-second wait each time scrolling goes
                // idle, so only one scroll back is pending at a time.
                removeCallbacksAndMessages(null)
                postDelayed({ recyclerView.smoothScrollToPosition(0) }, 1000)
            }
            return
        }

        // The cast yields null when position 0 is not laid out or holds another holder type, and
        // then nothing happens.
        val joinGroupViewHolder = recyclerView.findViewHolderForAdapterPosition(0) as? JoinAddGroupViewHolder
        joinGroupViewHolder?.startWiggle(750)
    }

    override fun render(viewState: GroupViewState) {
        if (viewState.isEmpty3) {
            recyclerView.adapter = shimmerAdapter
            shimmerAdapter.render(viewState.placeholderSlots)
        } else {
            // Reassigning only when different keeps the same adapter attached across renders of
            // real data.
            if (recyclerView.adapter != adapter) recyclerView.adapter = adapter
            // Clearing first keeps a single listener, bound to the latest viewState; otherwise
            // listeners would pile up and older states would also fire.
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    animateScrollIfNeeded(viewState, newState)
                }
            })
            adapter.setViewState(viewState)
        }
    }
}
