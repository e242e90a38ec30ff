/*
 * Mirrors one group's achievement state from the Redux store into a StateFlow and drives the fetch
 * for it. Each loadAchievements call replaces the store collector, so only the latest group is
 * mirrored. It then launches a separate coroutine that dispatches reset, start, and then success
 * or error actions around the repository fetch. The collector picks these up as state changes.
 */
package achievements2

import achievements.AchievementsRepository
import app.state2.AchievementState
import app.state2.MainState
import app.state3.GroupAction
import com.mivolor.pj.mobile.common.shared.redux.Store
import coroutine.utils.cancelJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommonAchievementsViewModel(
    private val store: Store<MainState>,
    private val repository: AchievementsRepository,
    private val scope: CoroutineScope,
    private val context: CoroutineContext
) : AchievementsViewModel {

    private var stateJob: Job? = null

    private val mutableState = MutableStateFlow(AchievementState(""))
    override val stateFlow3: StateFlow<AchievementState> = mutableState

    override fun loadAchievements(groupId: String) {
        // Cancel the previous collector first; otherwise an older group's state would keep
        // overwriting mutableState.
        stateJob.cancelJob()
        stateJob = scope.launch {
            store.stateFlow.collect {
                // A group with no entry in the map shows an empty state tagged with its groupId.
                mutableState.value = it.achievementState[groupId] ?: AchievementState(groupId)
            }
        }

        scope.launch(context) {
            try {
                store.dispatch(GroupAction.AchievementAction.ResetAchievements(groupId))
                store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchStart(groupId))
                val achievements = repository.fetchAchievements(groupId)
                store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchSuccess(groupId, achievements))
            } catch (t: Throwable) {
                store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchError(groupId, t))
            }
        }
    }
}
