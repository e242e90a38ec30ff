/*
 * Fetches configuration on each call and reports the outcome to the store as a success or error
 * action. Both actions are stamped with the current time in milliseconds.
 */
package app.startup

import app.config.ConfigSource
import app.state2.MainState
import app.state3.ConfigResult
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

class CommonAppConfigUseCase(
    private val configRepository: ConfigSource,
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils
) : AppConfigUseCase {

    override suspend fun fetch() {
        try {
            val settings = configRepository.fetchConfig()
            store.dispatch(ConfigResult.ConfigSuccess(calendarUtils.getCurrentTimeMillis(), settings))
        } catch (exception: Throwable) {
            store.dispatch(ConfigResult.ConfigError(calendarUtils.getCurrentTimeMillis(), exception))
        }
    }
}
