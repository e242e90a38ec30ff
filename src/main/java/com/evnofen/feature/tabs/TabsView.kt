/*
 * A four-tab bottom bar in which a click on a tab only reports that tab to the optional listener,
 * while the highlight changes only when currentTab is set or selectTab is called. Highlighting
 * first paints every icon and label in the secondary color, then paints the chosen pair in the
 * primary color. showMask and hideMask switch a mode that swallows all touches. That mode also
 * decides, together with the last live flag from updateLiveBadge, whether the live badge slot is
 * visible.
 */
package com.evnofen.feature.tabs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.mvi.setGone
import app.mvi.setShown
import app.mvi.setVisible
import databinding.TabsBinding
import enums.NavigationTab
import livebadge.LiveBadgeState
import livebadge.TabBarView
import theme.AppTheme

/**
 * Main tab bar with 4 tabs: Home, Discover, Events, Profile
 */
class TabsView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    /**
     * Init reads this first, so the layout is inflated and attached as this view's own children
     * during construction.
     */
    private val binding: TabsBinding by lazy {
        TabsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Default tab
    val defaultTab: NavigationTab = NavigationTab.HOME

    // Currently selected tab
    var currentTab: NavigationTab? = null
        set(value) {
            // currentTab starts as null even though init already highlighted HOME, so a first
            // assignment of HOME still repaints. Setting null after DISCOVER repaints HOME while
            // currentTab keeps reading null.
            if (field != value) {
                field = value
                selectTab(value ?: defaultTab)
            }
        }

    /**
     * False only between showMask and hideMask; it gates touch dispatch and badge visibility.
     */
    private var touchEnabled: Boolean = true
    /**
     * Keeps the last live flag so hideMask can bring back a badge that was hidden while masked.
     */
    private var liveBadgeVisible: Boolean = false

    init {
        // Set up click handlers
        binding.tabHome.setOnClickListener { 
            // With no interactor the click does nothing, and the highlight never moves on a click
            // alone.
            interactor?.onTabSelected(NavigationTab.HOME) 
        }
        binding.tabDiscover.setOnClickListener { 
            interactor?.onTabSelected(NavigationTab.DISCOVER) 
        }
        binding.tabEvents.setOnClickListener { 
            interactor?.onTabSelected(NavigationTab.EVENTS) 
        }
        binding.tabProfile.setOnClickListener { 
            interactor?.onTabSelected(NavigationTab.PROFILE) 
        }
        
        // Initialize with default tab selection
        selectTab(defaultTab)
        
        // Set up Compose view
        binding.liveBadgeSlot.setContent {
            AppTheme {
                TabBarView()
            }
        }
    }

    /**
     * Get color for tab state (selected/unselected)
     */
    private fun tabColor(isSelected: Boolean): Int {
        val colorRes = if (isSelected) {
            MainTabsResourceIds.primaryColor
        } else {
            MainTabsResourceIds.secondaryColor
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Touches stop at dispatchTouchEvent from here on; an already visible badge stays visible
     * until the next updateLiveBadge call.
     */
    fun showMask() {
        touchEnabled = false
        binding.tabsMaskView.setShown()
    }

    fun hideMask() {
        touchEnabled = true
        binding.tabsMaskView.setGone()
        // A badge whose last update was not live is left as it is.
        if (liveBadgeVisible) {
            binding.liveBadgeSlot.setShown()
        }
    }

    /**
     * Select a tab and update UI accordingly
     */
    fun selectTab(viewState: NavigationTab) {
        // Reset all tabs to unselected state
        tintButton(binding.tabButtonHome, false)
        // Every pair is reset before the when below, so exactly one pair ends up in the primary
        // color, or none when else is taken.
        tintLabel(binding.tabLabelHome, false)
        tintButton(binding.tabButtonDiscover, false)
        tintLabel(binding.tabLabelDiscover, false)
        tintButton(binding.tabButtonEvents, false)
        tintLabel(binding.tabLabelEvents, false)
        tintButton(binding.tabButtonProfile, false)
        tintLabel(binding.tabLabelProfile, false)

        // Set selected tab
        when (viewState) {
            NavigationTab.HOME -> {
                tintButton(binding.tabButtonHome, true)
                tintLabel(binding.tabLabelHome, true)
            }
            NavigationTab.DISCOVER -> {
                tintButton(binding.tabButtonDiscover, true)
                tintLabel(binding.tabLabelDiscover, true)
            }
            NavigationTab.EVENTS -> {
                tintButton(binding.tabButtonEvents, true)
                tintLabel(binding.tabLabelEvents, true)
            }
            NavigationTab.PROFILE -> {
                tintButton(binding.tabButtonProfile, true)
                tintLabel(binding.tabLabelProfile, true)
            }
            else -> { /* No tab selected */ }
        }
    }

    /**
     * For example, isLive true while masked keeps the slot hidden, and hideMask shows it later
     * because liveBadgeVisible is true.
     */
    fun updateLiveBadge(viewState: LiveBadgeState) {
        liveBadgeVisible = viewState.isLive
        binding.liveBadgeSlot.setVisible(viewState.isLive && touchEnabled)
    }

    private fun tintButton(view: AppCompatImageView, selected: Boolean) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(tabColor(selected)))
    }

    private fun tintLabel(view: TextView, selected: Boolean) {
        view.setTextColor(tabColor(selected))
    }

    /**
     * Returning true claims the event without passing it to any child, so the tabs and the badge
     * get no touches while masked.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return if (touchEnabled) {
            super.dispatchTouchEvent(event)
        } else {
            true // Block touch events when disabled
        }
    }

    var interactor: TabSelectionListener? = null

    interface TabSelectionListener {
        fun onTabSelected(tab: NavigationTab)
    }
}
