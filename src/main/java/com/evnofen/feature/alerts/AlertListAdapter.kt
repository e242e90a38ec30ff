/*
 * Shows the alerts view state as a RecyclerView list. Render stores the state and submits its
 * rows, which DiffUtil matches by id and compares with equals. Alert rows bind to a content holder
 * and may call onLoadMore near the end, while placeholder rows get an empty holder. Holders
 * receive the listener on attach and lose it on detach, so a new listener reaches them only as
 * they next attach.
 */
package com.evnofen.feature.alerts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.alerts3.Notification as AlertListViewState
import app.alerts3.Notification.NotificationKey as RowType
import app.alerts3.EmptyAlertsViewState
import app.mvi.ViewStateRenderer

class AlertListAdapter : ListAdapter<RowType, AlertViewHolder>(
    AlertDiffCallback()
), ViewStateRenderer<AlertListViewState> {

    interface AlertListCallback: AlertViewHolder.AlertActionListener {
        fun onLoadMore()
    }

    var listener: AlertListCallback? = null

    private var viewState: AlertListViewState = EmptyAlertsViewState

    // Asks for the next page when the third-to-last row is bound
    private fun isNearEnd(position: Int): Boolean {
        // Example: with 10 rows it fires at position 7, and with 3 rows position 0 matches but is
        // excluded. It fires only while isEnabled is false.
        return !viewState.isEnabled && position != 0 && position == itemCount - 3
    }

    private fun updateState(value: AlertListViewState) {
        // ListAdapter applies the list after an off-thread diff, so isNearEnd may briefly see the
        // new state with the old item count.
        viewState = value
        submitList(value.value)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        when (holder) {
            is AlertViewHolder.ContentViewHolder -> {

                // Safe only while view type 1 maps to AlertItem rows alone; see
                // getItemViewType.
                holder.bind(getItem(position) as RowType.AlertItem)
                if (isNearEnd(position)) {
                    listener?.onLoadMore()
                }

            }
            is AlertViewHolder.EmptyViewHolder -> Unit
        }
    }

    override fun getItemViewType(position: Int): Int {
        // These codes must match onCreateViewHolder, which builds a content holder for 1 and an
        // empty holder for anything else.
        return when (getItem(position)) {
            is RowType.AlertItem -> 1
            is RowType.PlaceholderItem -> 2
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlertViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> AlertViewHolder.ContentViewHolder.inflate(inflater)
            else -> AlertViewHolder.EmptyViewHolder.inflate(inflater)
        }
    }

    override fun onViewAttachedToWindow(holder: AlertViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.listener = listener
    }


    override fun onViewDetachedFromWindow(holder: AlertViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.listener = null
    }

    override fun render(viewState: AlertListViewState) {
        updateState(viewState)
    }

    /**
     * Rows count as the same item when their id, read from isEnabled, matches; the lint
     * suppression covers the plain equals in areContentsTheSame.
     */
    private class AlertDiffCallback : DiffUtil.ItemCallback<RowType>() {
        override fun areItemsTheSame(
            oldItem: RowType,
            newItem: RowType
        ): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: RowType,
            newItem: RowType
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object
}

// The inbox state's rows and their keys under the names this adapter reads them by.
private val AlertListViewState.value get() = content
private val RowType.id get() = isEnabled
