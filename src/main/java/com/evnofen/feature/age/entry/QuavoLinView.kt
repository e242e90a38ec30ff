package com.evnofen.feature.age.entry

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible
import app.state2.AgeDetermination
import quavolin.QuavoLinViewState
import app.ui.quavolin.QuavoLinDetailsBinding
import app.ui.quavolin.QuavoLinPickerBinding

/** The binding's names for the age picker and the legal text. */
private val QuavoLinPickerBinding.agePicker get() = numberPicker
private val QuavoLinDetailsBinding.quavoLinLegal get() = highlightText

/**
 * Age entry form, this is responsible for displaying the described pieces of UI or/and responding
 * to user interaction
 *
 * @param ctx: the context
 * @param attrs: the attribute set
 */

class QuavoLinView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs),
    ViewStateRenderer<QuavoLinViewState> {

    // Interactor
    interface Interactor {
        fun onAgeSelected(age: Int)
        fun onAgeSubmitted(ageOutput: AgeDetermination)
        fun onLegalToggled(checked: Boolean)
        fun onJoinClicked()
    }
    var interactor: Interactor? = null

    // View
    private val binding: QuavoLinDetailsBinding = QuavoLinDetailsBinding.inflate(
        LayoutInflater.from(ctx),
        this,
        true
    )
    private val agePickerAges: Array<String> by lazy {
        resources.getStringArray(QuavoLinLayoutIds.layoutQuavoLin)
    }

    init {
        // inflate the layout for the editor preview
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(
                QuavoLinResourceIds.primaryId,
                this,
                true
            )
        }
    }

    // Rendering
    /**
     * Called to display the view with the desired state
     * @param viewState: an age entry view state class object
     */
    override fun render(viewState: QuavoLinViewState) {
        binding.toolbarLayout.agePicker.value = viewState.titleRes
        binding.quavoLinLegal.visibility = viewState.visibility
        binding.titleText.text = viewState.errorMessage

        // Submit button
        binding.submitButton.apply {
            // The listener is replaced on every redraw, so a tap submits the status from the
            // latest state.
            this.setOnClickListener({ interactor?.onAgeSubmitted(viewState.status) })
            setInvisible(viewState.isClickable)
        }
        binding.submitButton.isEnabled = viewState.isDetermined
    }


    // Setup
    /**
     * Called to set all the delegates events of the subviews.
     */
    internal fun setStaticViewComponents() {
        // setup picker
        binding.toolbarLayout.agePicker.apply {
            // The range 1..size lines up with displayedValues, which needs exactly max - min + 1
            // entries. With 3 ages, value k shows agePickerAges[k - 1]. The array must not be
            // empty.
            minValue = 1
            maxValue = agePickerAges.size
            displayedValues = agePickerAges
            value = 1

            // Passes the 1-based picker position, not the displayed age text.
            setOnValueChangedListener { _, _, newVal ->
                interactor?.onAgeSelected(newVal)
            }
        }

        // setup legal text
        binding.quavoLinLegal.apply {
            addActionForLinks { interactor?.onJoinClicked() }
            // Without LinkMovementMethod, the links in the legal text cannot be tapped.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Legal toggle
        binding.subtitleText.setOnClickListener {
            // Sends the legal text's visibility from before the tap, as the checked value.
            interactor?.onLegalToggled(binding.quavoLinLegal.isVisible)
        }
    }
}
