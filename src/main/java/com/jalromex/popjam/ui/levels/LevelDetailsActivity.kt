/*
 * Lists every level for one user, with their progress toward each. onCreate sets up LevelProgress,
 * subscribes to the levels view model and the player, and starts both loads. The player load is
 * started only when the intent carries a "userId" extra. Each callback stores its latest value and
 * calls refreshUi. refreshUi rebuilds all rows once both values are present and shows the shimmer
 * while the levels are still loading.
 */
package com.jalromex.popjam.ui.levels

import android.os.Bundle
import app.ui.screens.LevelDetailsBinding
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import app.core.LevelProgress
import dagger.hilt.android.AndroidEntryPoint
import app.alerts.model.GroupSection
import app.alerts.model.User2
import app.state2.LevelsState
import app.user.Player
import app.levels.LevelsViewModelApi
import app.mvi.setGone
import app.mvi.setShown
import javax.inject.Inject

@AndroidEntryPoint
class LevelDetailsActivity : Hilt_LevelDetailsActivity() {

    @Inject
    lateinit var viewModel: LevelsViewModelApi

    @Inject
    lateinit var userViewModel: Player

    lateinit var binding: LevelDetailsBinding

    /**
     * Read once, on first access; if the extra is missing, loadUrl is never called from this
     * screen.
     */
    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * Set only by updateProfileLevelLimit inside refreshUi, before createLevelDetails reads it;
     * any read before then throws UninitializedPropertyAccessException.
     */
    lateinit var profileLevelLimit: List<Int>

    private var currentUser: User2? = null
    private var levelsState: LevelsState? = null
    private var adapter: LevelDetailsAdapter? = null
    private var levelDetails: List<Pair<User2, LevelProgress>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LevelDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up before any observer is registered, so it runs before refreshUi can build a
        // LevelProgress.
        LevelProgress.setup(this)
        Eventing.levelDetailsViewed()
        setTitle(getString(R.string.level_details_title))
        observeViewModel()
        observeUserViewModel()
        viewModel.loadLevels()
        userId?.let { userViewModel.loadUrl(it) }
    }

    /**
     * The threshold list keeps the order of the levels, one follower count per level.
     */
    private fun updateProfileLevelLimit(pLevels: List<GroupSection>) {
        profileLevelLimit = pLevels.map { it.followers }
    }

    private fun createLevelDetails(
        currentUser: User2,
        levels: List<GroupSection>,
    ): List<Pair<User2, LevelProgress>> {
        // Every row pairs the same user with one level and the full thresholds list.
        return levels.map { Pair(currentUser, LevelProgress(it, profileLevelLimit)) }
    }

    // Only rebuilds the list once both the levels and the user have arrived
    private fun refreshUi() {
        val levelsState = levelsState ?: return
        val currentUser = currentUser ?: return
        updateProfileLevelLimit(levelsState.levels)
        levelDetails = createLevelDetails(currentUser, levelsState.levels)
        // Each update from either source replaces the adapter, so every row is rebuilt, not
        // patched.
        adapter = LevelDetailsAdapter(this, levelDetails)
        binding.levelDetailsList.adapter = adapter
        if (levelsState.isLoading) {
            binding.shimmerLayout.setShown()
        } else {
            binding.shimmerLayout.setGone()
        }
    }

    fun observeViewModel() {
        viewModel.subscribe { state ->
            this.levelsState = state
            this.refreshUi()
        }
    }

    fun observeUserViewModel() {
        userViewModel.setOnProgress {
            this.currentUser = it
            this.refreshUi()
        }
    }
}
