/*
 * A row for the join-or-add action. Once bindClick has run, taps go to the listener given through
 * setListener. startWiggle plays a fast wiggle on the row and clears it after the given delay,
 * scheduled on the main looper.
 */
package usergroups

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import resources.AnimationIds
import resources.FriendsListStyles

class JoinAddGroupViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        FriendsListStyles.JOIN_ADD_GROUP_ITEM,
        viewGroup,
        false
    )
    ) {
    interface OnJoinAddClickListener {
        fun onJoinAddClick()
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var listener: OnJoinAddClickListener? = null
    fun startWiggle(duration: Long) {
        // Dropping pending callbacks first means an earlier timer cannot cut a newly started
        // wiggle short.
        handler.removeCallbacksAndMessages(null)
        val wiggle =
            AnimationUtils.loadAnimation(
                itemView.context,
                AnimationIds.FAST_WIGGLE
            )
        itemView.startAnimation(wiggle)
        // The duration is in milliseconds, as postDelayed expects.
        handler.postDelayed(
            {
                itemView.clearAnimation()
            },
            duration
        )
    }
    fun bindClick() {
        itemView.setOnClickListener {
            listener?.onJoinAddClick()
        }
    }
    fun setListener(listener: OnJoinAddClickListener?) {
        this.listener = listener
    }
}
