/*
 * Hosts the discover screen by adding a DiscoverFragment, given the intent's extras as arguments,
 * to the layout's fragment container.
 */
package com.evnofen.feature.discover

import android.os.Bundle
import app.discover.DiscoverFragment
import dagger.hilt.android.AndroidEntryPoint
import discover.DiscoverIds
import discover.DiscoverLayouts

@AndroidEntryPoint
class DiscoverActivity : Hilt_DiscoverActivity(DiscoverLayouts.discoverActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation; after recreation the fragment manager restores it, and
        // adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(DiscoverIds.fragmentContainer, DiscoverFragment::class.java, intent.extras).commit()
        }
    }
}
