/*
 * Builds AlertsViewState from an AlertState and reads its content rows. It uses two alerts: a
 * level alert, and a permission alert for the Minecraft ID that shows only when isMinecraftEnabled
 * is true. Each row's isEnabled holds the id of the alert it came from, so the asserts compare
 * lists of ids. A loading state replaces the rows with placeholders.
 */
package app.alerts3

import app.copy.CopiedAlert
import app.state2.AlertState
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.CloseToNewLevelAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionGrantedAlertData
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.RewardIds

@RunWith(RobolectricTestRunner::class)
class AlertsViewStateTest {
    private val level = CopiedAlert("a1", 5L, AlertType.CloseToNewLevel, CloseToNewLevelAlertData(3, 7), false)
    private val minecraft = CopiedAlert("a2", 6L, AlertType.PermissionGranted,
        PermissionGrantedAlertData(KWSPermissions.CollectMinecraftID), false)

    @Test
    fun alertListIsBuiltFromTheAlertsAndHidesMinecraftWhenDisabled() {
        val rows = AlertsViewState(AlertState(alerts = listOf(level, minecraft)), isMinecraftEnabled = false).content
        assertEquals(listOf("a1"), rows.map { it.isEnabled })
        val row = rows.single() as Notification.NotificationKey.AlertItem
        assertEquals(NotificationCategory.Level, row.category)
        // The alert's level picks the level's reward art
        assertEquals(RewardIds.reward3, row.titleRes)

        val all = AlertsViewState(AlertState(alerts = listOf(level, minecraft)), isMinecraftEnabled = true).content
        assertEquals(listOf("a1", "a2"), all.map { it.isEnabled })
    }

    @Test
    fun loadingGivesElevenPlaceholdersOnly() {
        val rows = AlertsViewState(AlertState(isLoading = true, alerts = listOf(level)), isMinecraftEnabled = true).content
        // While loading, the alerts are ignored: there are eleven rows, each holding shimmer-id,
        // even though one alert is present.
        assertEquals(List(11) { "shimmer-id" }, rows.map { it.isEnabled })
    }
}
