package com.evnofen.feature.age.entry

import android.os.Bundle
import age.QuavoLinViewModel
import app.navigation3.AppNavigator
import app.state2.AgeDetermination
import app.ui.quavolin.QuavoLinBinding
import quavolin.QuavoLinViewState
import quavolin.QuavoLinViewStateResources
import dagger.hilt.android.AndroidEntryPoint
import groups.OnboardingStep
import groups.OnboardingViewModel
import javax.inject.Inject

/**
 * Activity responsible for displaying the age entry form, it's setting up the age entry form as
 * well as handling it's events
 */
@AndroidEntryPoint
internal class QuavoLinActivity : Hilt_QuavoLinActivity(),
    QuavoLinView.Interactor {

    // View
    private lateinit var binding: QuavoLinBinding

    // Data
    private val cannotDismiss: Boolean by lazy {
        // Read once from the launching intent. When the flag is missing, it defaults to
        // dismissable.
        intent.getBooleanExtra("cannot_dismiss", false)
    }
    @Inject
    internal lateinit var quavoLinViewModel: QuavoLinViewModel
    @Inject
    internal lateinit var onboardingViewModel: OnboardingViewModel
    @Inject
    internal lateinit var navigator: AppNavigator

    /**
     * Blocks the ability to dismiss the component when the activity was started with the
     * cannot-dismiss flag
     */
    override fun onBackPressed() {
        // While dismissal is blocked, back presses are ignored.
        if (!isDismissBlocked) {
            super.onBackPressed()
        }
    }

    // Overrides
    /**
     * On create we are setting up the views and subscribing to the view model
     *
     * @param savedInstanceState saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = QuavoLinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The static listeners call interactor?. at tap time, so they can be set before the
        // interactor is attached.
        binding.quavoLinView.apply {
            setStaticViewComponents()
            interactor = this@QuavoLinActivity
        }

        // Subscribing before start hooks up the view before the model begins emitting.
        observeViewModel()
        quavoLinViewModel.start()
    }

    override fun onDestroy() {
        // Stops the view model before the activity is torn down.
        stopViewModel()
        super.onDestroy()
    }

    // Binding
    /**
     * Observes changes in the age entry view model ( age entry view state ) and handles the
     * completed sync
     */
    private fun observeViewModel() {
        quavoLinViewModel.subscribe { viewState ->
            binding.quavoLinView.render(QuavoLinViewState(viewState, QuavoLinViewStateResources(this)))
        }

        quavoLinViewModel.setOnSyncComplete {
            // A blocked screen always just finishes. Otherwise, onboarding moves on to the
            // join-list step and opens the tour without finishing this activity.
            if (!isDismissBlocked) {
                if (onboardingViewModel.isOnboarding()) {
                    onboardingViewModel.goToStep(OnboardingStep.ShouldSeeJoinList)
                    navigator.openInitialJoinGroups(this)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    // Helpers
    /**
     * True when the activity was started with the cannot-dismiss flag
     */
    private val isDismissBlocked: Boolean
        get() = cannotDismiss

    /**
     * Calls the view model stop method
     */
    private fun stopViewModel() {
        quavoLinViewModel.stop()
    }

    override fun onAgeSelected(age: Int) {
        quavoLinViewModel.setAge(age)
    }

    override fun onAgeSubmitted(ageOutput: AgeDetermination) {
        // Only triggers a sync. The age itself was already pushed by onAgeSelected.
        quavoLinViewModel.syncAge()
    }

    override fun onLegalToggled(checked: Boolean) {
        quavoLinViewModel.setAgeSkipped(checked)
    }

    override fun onJoinClicked() {
        navigator.openPrivacyPolicy(this)
    }
}
