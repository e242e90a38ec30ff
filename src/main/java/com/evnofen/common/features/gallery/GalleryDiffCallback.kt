package com.evnofen.common.features.gallery

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.feed4.Identifiable

/**
 * Rows match by id; contents compare with equals, so T needs value-based equality.
 */
open class GalleryDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

}
