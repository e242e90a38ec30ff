/*
 * Opens the alerts screen and adds AlertsFragment with the intent's extras only on first creation;
 * after recreation the fragment manager restores the existing fragment.
 */
package com.evnofen.feature.alerts

import android.os.Bundle
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlertsActivity: Hilt_AlertsActivity(AlertsIds.layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(AppIds.fragmentContainer, AlertsFragment::class.java, intent.extras)
            }
        }
    }

}
