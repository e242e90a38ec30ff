/*
 * Hosts the achievements screen. Hilt injects both view models, and the group is read lazily from
 * the intent extras. onCreate hands the two view models, the group and the activity itself, as
 * navigator, to the composable screen inside the app theme. The screen's close call ends the
 * activity.
 */
package com.evnofen.feature.groups.achievements

import android.os.Build
import android.os.Bundle
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import dagger.hilt.android.AndroidEntryPoint
import app.theme.AppTheme
import app.paint.addComposableToActivity
import achievements2.AchievementsViewModel
import achievements2.GroupActions
import javax.inject.Inject

@AndroidEntryPoint
class AchievementsActivity : Hilt_AchievementsActivity(), AchievementsNavigator {

    @Inject
    lateinit var achievementsViewModel: AchievementsViewModel

    @Inject
    lateinit var achievementEventsViewModel: GroupActions


    // Group handed over by the caller in the intent extras
    private val group: GroupParcelable by lazy {
        val extras = checkNotNull(intent.extras) { "Intent has no extras" }
        // Android 13 (TIRAMISU) added the typed getParcelable; older releases use the untyped
        // overload.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("group", GroupParcelable::class.java)
        } else {
            extras.getParcelable<GroupParcelable>("group")
        }
        // The first read throws if the extras lack a "group" entry, so a caller must always supply
        // one.
        checkNotNull(parcelable) { "Missing value for given key" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addComposableToActivity {
            AppTheme {
                AchievementsScreen(this, achievementsViewModel, achievementEventsViewModel, group)
            }
        }
    }

    override fun close() = finish()
}
