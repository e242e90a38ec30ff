/*
 * Holds one inflated placeholder grid cell. It has no state or binding of its own.
 */
package com.evnofen.feature.signon.avatar.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.LayoutIds

class PlaceholderViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(LayoutIds.placeholderItem, viewGroup, false)
)
