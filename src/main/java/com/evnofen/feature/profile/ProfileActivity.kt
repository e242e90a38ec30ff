/*
 * Hosts ProfileFragment in the profile layout and passes the launching intent's extras to it as
 * fragment arguments.
 */
package com.evnofen.feature.profile

import android.os.Bundle
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(R.layout.profile) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container, ProfileFragment::class.java, intent.extras)
            }
        }
    }
}
