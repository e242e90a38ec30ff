/*
 * Places text on the drawing canvas. The user types into a dialog, and the text becomes a TextItem
 * that carries the current font, text colour and textSize value. The text is then sent to
 * moderationViewModel, and the moderated result replaces what is shown. Toolbar callbacks swap the
 * bottom ViewPager between the paint, colour and font picker adapters. Picker callbacks store each
 * choice and apply it to the selected item of the active drawing controller. onActivityCreated
 * builds the adapters and onCreateView binds the views, and all of these are read with !!, so both
 * must run before any toolbar, picker or dialog path.
 */
package app.paint2

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.core.DialogHelper
import app.customise.FontPickerPagerAdapter
import app.customise.PaintPickerPagerAdapter
import app.customise.GridPagerAdapter
import app.drawing.tool.TextItem
import app.sticker.cache.FontLoader

import com.jalromex.popjam.BaseApplication
import com.jalromex.popjam.R
import com.jalromex.popjam.model.FontModel
import com.jalromex.popjam.server.new_structure.requests.thrift.SimpleResponse
import com.jalromex.popjam.ui.create.CreateDestination
import com.jalromex.popjam.ui.custom_views.TextToolTabBar
import com.jalromex.popjam.ui.custom_views.circle_pager.JCCirclePageIndicator
import com.jalromex.popjam.ui.custom_views.edit_text.JCEditText

import callback.ControlsListener

import moderation.TextModerationObserver

import com.google.common.base.Optional
import com.google.common.base.Strings

import drawing.DrawingViewController
import picker.PickerCallback

import javax.inject.Inject

class TextDrawerFragment : HiltFragmentAlt(), PickerCallback, ControlsListener {
    /**
     * Font id given to new TextItems; it is also the id loaded at start when itemManager has no
     * font models.
     */
    private var fontId: String = "Comfortaa"
    /**
     * Stays null until the initial FontLoader result or a font pick arrives, and is passed to
     * TextItem in whatever state it is in.
     */
    private var typeface: Typeface? = null
    private var paintAdapter: PaintPickerPagerAdapter? = null
    private var colourAdapter: PaintPickerPagerAdapter? = null
    private var fontAdapter: FontPickerPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var pageIndicator: JCCirclePageIndicator? = null
    private var inputMethodManager: InputMethodManager? = null
    private var optionsContainer: View? = null
    private var textColor: Int = Color.BLACK
    /**
     * Holds the value given to setTextSize, which this class applies as a background colour; it is
     * 0 at start and after resetTextSize, and new TextItems receive it.
     */
    private var textSize: Int = 0
    private var caller: CreateDestination = CreateDestination.FEED_POST


    /**
     * Takes text through moderateText and answers through the result callback set in addTextItem.
     */
    @Inject
    lateinit var moderationViewModel: TextModerationObserver

    /**
     * With pEnabled true it only flips the options panel. Otherwise it forces the panel visible
     * and shows the colour adapter, synced to the pager. The keyboard is hidden first in both
     * cases.
     */
    override fun setSkipEnabled(pEnabled: Boolean) {
        hideKeyboard()
        if (pEnabled) {
            toggleOptionsVisibility()
        }else {
            optionsContainer!!.visibility = View.VISIBLE
            setPagerAdapter(colourAdapter)
            colourAdapter!!.syncPager(viewPager)
        }
    }

    /**
     * Works like setSkipEnabled, but the false branch shows the font adapter.
     */
    override fun setCloseEnabled(pEnabled: Boolean) {
        hideKeyboard()
        if (pEnabled) {
            toggleOptionsVisibility()
        }else {
            optionsContainer!!.visibility = View.VISIBLE
            setPagerAdapter(fontAdapter)
            fontAdapter!!.syncPager(viewPager)
        }
    }

    /**
     * Works like setSkipEnabled, but the false branch shows the paint adapter.
     */
    override fun setCtaEnabled(pEnabled: Boolean) {
        hideKeyboard()
        if (pEnabled) {
            toggleOptionsVisibility()
        }else {
            optionsContainer!!.visibility = View.VISIBLE
            setPagerAdapter(paintAdapter)
            paintAdapter!!.syncPager(viewPager)
        }
    }

    /**
     * The font is always stored for later items. It reaches the canvas only when tabController.d()
     * holds, and the selected item changes only when selected.d() holds as well. refresh runs
     * whenever the controller branch is taken, even with no selected item.
     */
    override fun setFont(pId: String, pTypeface: Typeface) {
        typeface = pTypeface
        fontId = pId
        val tabController = getCreateActivity().tabController.getActiveFragment().getDrawingViewController()
        if (tabController.d()) {
            val selected = tabController.c().getSelectedText()
            if (selected.d()) {
                selected.c().setTypeface(typeface)
            }
            tabController.c().refresh()
        }
    }

    /**
     * Follows the same store-then-apply pattern as setFont, for the text colour.
     */
    override fun setTextColor(colour: Int) {
        textColor = colour
        val tabController = getCreateActivity().tabController.getActiveFragment().getDrawingViewController()
        if (tabController.d()) {
            val selected = tabController.c().getSelectedText()
            if (selected.d()) {
                selected.c().setTextColor(colour)
            }
            tabController.c().refresh()
        }
    }

    /**
     * The parameter is stored in textSize but applied through setBackgroundColor. This keeps
     * textSize and the selected item's background in step.
     */
    override fun setTextSize(backgroundColour: Int) {
        textSize = backgroundColour
        val tabController = getCreateActivity().tabController.getActiveFragment().getDrawingViewController()
        if (tabController.d()) {
            val selected = tabController.c().getSelectedText()
            if (selected.d()) {
                selected.c().setBackgroundColor(backgroundColour)
            }
            tabController.c().refresh()
        }
    }

    /**
     * Applies 0 as the background colour, which is Color.TRANSPARENT on Android.
     */
    override fun resetTextSize() {
        textSize = 0
        val tabController = getCreateActivity().tabController.getActiveFragment().getDrawingViewController()
        if (tabController.d()) {
            val selected = tabController.c().getSelectedText()
            if (selected.d()) {
                selected.c().setBackgroundColor(textSize)
            }
            tabController.c().refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = BaseApplication.getInstance()!!
        val itemManager = application.entryHolder.itemManager

        paintAdapter = PaintPickerPagerAdapter(activity, itemManager.getPaintItemList(), false, this)
        // Unlike paintAdapter, this list comes from getPaintColourListIncludingDeselect and the
        // flag is true.
        colourAdapter = PaintPickerPagerAdapter(activity, itemManager.getPaintColourListIncludingDeselect(), true, this)
        fontAdapter = FontPickerPagerAdapter(
            activity,
            itemManager.getFontModels(),
            this
        )

        // Uses the first font model when the list has one, for example the model at index 0 of a
        // three-font list; with an empty list the load falls back to fontId.
        var first = Optional.absent<FontModel>()
        if (itemManager.getFontModels().size > 0) {
            first = Optional.of(itemManager.getFontModels()[0])
        }
        val finalFontModelOptional = first

        // The load completes through the callback, and setFont there also pushes the typeface to
        // any selected item on the active canvas.
        FontLoader.loadTypeface(
            activity,
            if (first.isPresent()) first.get().id else fontId,
            object : SimpleResponse<Typeface>() {
                override fun callSucceeded(pResponse: Typeface) {
                    setFont(if (finalFontModelOptional.isPresent()) finalFontModelOptional.c().id else fontId, pResponse)
                }
            }
        )
    }

    override fun onCreateView(
        pInflater: LayoutInflater,
        pContainer: ViewGroup?,
        pSavedInstanceState: Bundle?
    ): View? {
        val layout = pInflater.inflate(R.layout.fragment_text_drawer, pContainer, false)
        val toolBar = layout.findViewById<View>(R.id.toolbar) as TextToolTabBar
        viewPager = layout.findViewById<View>(R.id.mPager) as ViewPager
        pageIndicator = layout.findViewById<View>(R.id.mPageIndicator) as JCCirclePageIndicator

        // Cached here for hideKeyboard and showSoftKeyboard; both dereference it with !!, so
        // calling them before onCreateView throws.
        inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        optionsContainer = layout.findViewById(R.id.mTextOptionsContainer)

        // Routes the toolbar's skip, close and CTA events to the set*Enabled overrides of this
        // class.
        toolBar.setListener(this)

        return layout
    }

    /**
     * When hidden, the keyboard is closed through the activity. When shown, the panel ends up
     * GONE, because VISIBLE is set and then hideOptions overrides it. An empty input dialog then
     * opens, and its OK result becomes a new text item.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            getCreateActivity().hideKeyboard()
        } else {
            optionsContainer!!.visibility = View.VISIBLE
            hideOptions()
            showTextInputDialog("", object : SimpleResponse<EditText>() {
                override fun callSucceeded(pResponse: EditText) {
                    super.callSucceeded(pResponse)
                    addTextItem(pResponse.text.toString(), pResponse.width, pResponse.height)
                }
            })
        }
    }

    fun setCaller(pCaller: CreateDestination) {
        caller = pCaller
    }

    /**
     * Runs the same flow as showing the fragment: the options are hidden and an empty input dialog
     * adds a new item on OK.
     */
    override fun onFinished() {
        hideOptions()
        showTextInputDialog("", object : SimpleResponse<EditText>() {
            override fun callSucceeded(pResponse: EditText) {
                super.callSucceeded(pResponse)
                addTextItem(pResponse.text.toString(), pResponse.width, pResponse.height)
            }
        })
    }

    /*
     **********************************************************************************************
     * NON-OVERRIDDEN PUBLIC METHODS
     **********************************************************************************************
     */
    fun hideOptions() {
        optionsContainer!!.visibility = View.GONE
    }

    /**
     * Throws if read before onCreateView has set optionsContainer.
     */
    val isOptionsVisible: Boolean
        get() = optionsContainer!!.visibility == View.VISIBLE

    /*
     **********************************************************************************************
     * HELPER METHODS
     **********************************************************************************************
     */
    fun toggleOptionsVisibility() {
        if (optionsContainer!!.visibility == View.VISIBLE) {
            optionsContainer!!.visibility = View.GONE
        } else {
            optionsContainer!!.visibility = View.VISIBLE
        }
    }

    /**
     * The indicator is re-attached after every adapter swap so its dots follow the new adapter's
     * pages.
     */
    private fun setPagerAdapter(pAdapter: GridPagerAdapter<*>?) {
        viewPager!!.setAdapter(pAdapter)
        pageIndicator!!.setViewPager(viewPager)
    }


    /**
     * Builds a dialog holding a JCEditText centred in a RelativeLayout. The side margins are 3 ×
     * tenDp, the minimum width is 6 × tenDp and the padding is tenDp. For example, if tenDp
     * resolves to 20 px, that gives 60 px margins, a 120 px minimum width and 20 px padding.
     */
    private fun showTextInputDialog(pText: String, pListener: SimpleResponse<EditText>) {
        val builder = AlertDialog.Builder(getCreateActivity(), DialogHelper.getDefaultStyle())
        builder.setTitle(getCreateActivity().getString(R.string.please_enter_text))
        val editText = JCEditText(getCreateActivity())
        val margin = (getCreateActivity().getResources().getDimension(R.dimen.tenDp) * 3).toInt()
        editText.setMinWidth(getCreateActivity().getResources().getDimension(R.dimen.tenDp).toInt() * 6)
        editText.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_main))
        val llp = LinearLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        llp.setMargins(margin, 0, margin, 0)
        editText.layoutParams = llp
        val paddingDp = getCreateActivity().getResources().getDimension(R.dimen.tenDp).toInt()
        editText.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)

        val container = RelativeLayout(getCreateActivity())
        val containerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.gravity = Gravity.CENTER
        container.layoutParams = containerParams
        container.addView(editText)

        editText.setText(pText)
        builder.setView(container)

        // Every exit path posts hideKeyboard 100 ms later on the main looper, so the keyboard is
        // hidden after the dialog has been dismissed.
        val handler = Handler(Looper.getMainLooper())

        // The listener gets the EditText itself, not a string. Callers read its text, width and
        // height, and the width and height become the TextItem's area.
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            editText.visibility = View.INVISIBLE
            dialog.dismiss()
            handler.postDelayed({ hideKeyboard() }, 100)
            pListener.callSucceeded(editText)
        }

        // Cancel reports callFailed. The callers here only override callSucceeded, so no item is
        // added.
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            editText.visibility = View.INVISIBLE
            dialog.dismiss()
            handler.postDelayed({ hideKeyboard() }, 100)
            pListener.callFailed(Exception("no string, user canceled"))
        }

        // Back or an outside tap only hides the keyboard; pListener is not called.
        builder.setOnCancelListener { handler.postDelayed({ hideKeyboard() }, 100) }
        val dialog = builder.create()
        dialog.show()
        editText.requestFocus()
        // The keyboard's back key ends the dialog as OK does, through pListener (an edit replaces its text).
        editText.setKeyboardListener {
            handler.postDelayed({ hideKeyboard() }, 100)
            editText.visibility = View.INVISIBLE
            pListener.callSucceeded(editText)
            dialog.dismiss()
        }
        // SHOW_FORCED is passed so the keyboard opens at once for the focused field.
        showSoftKeyboard()
    }

    /**
     * Empty text, and text for which Strings.isNullOrEmpty is true, are ignored. The item is shown at once and its
     * text is replaced later by the moderated result.
     */
    private fun addTextItem(pText: String, pAreaWidth: Int, pAreaHeight: Int) {
        if (pText.isNotEmpty() && !Strings.isNullOrEmpty(pText)) {
            //moderate
            val textItem = TextItem(
                activity, pText, fontId, typeface, textColor, textSize, pAreaWidth, pAreaHeight,
                object : SimpleResponse<TextItem>() {
                    // Runs when the TextItem reports success. It first realigns the three pickers
                    // and this fragment's state with the item's attributes. It then reopens the
                    // dialog with the item's text, and on OK removes the old item and calls
                    // addTextItem again, so edited text is moderated anew. If the edit is empty,
                    // the old item is removed and nothing replaces it.
                    override fun callSucceeded(pTextTool: TextItem) {
                        //reset the UI to match the TextTooLs attributes
                        paintAdapter!!.deselectColour(pTextTool.textColor)
                        colourAdapter!!.deselectColour(pTextTool.backgroundColor)
                        fontAdapter!!.deselectMatching(pTextTool.typefaceId)
                        setTextColor(pTextTool.textColor)
                        // Passes the item's background colour through setTextSize so that textSize
                        // matches it.
                        setTextSize(pTextTool.backgroundColor)
                        setFont(pTextTool.typefaceId, pTextTool.typeface)

                        //edit
                        showTextInputDialog(pTextTool.text, object : SimpleResponse<EditText>() {
                            override fun callSucceeded(pResponse: EditText) {
                                super.callSucceeded(pResponse)
                                //Get rid of original TextTool
                                (getDrawingController().c() as DrawingViewController).removeTextItem(
                                    pTextTool
                                )

                                //Add corresponding TextTool
                                addTextItem(
                                    pResponse.text.toString(),
                                    pResponse.width,
                                    pResponse.height
                                )
                            }
                        })
                    }
                }
            )

            //add to view so the user sees the item on the page
            (getDrawingController().c() as DrawingViewController).addTextItem(
                textItem
            )
            (getDrawingController().c() as DrawingViewController).refresh()

            //send the text for moderation and lock the create tab meanwhile
            moderationViewModel.moderateText(pText)
            // The create tab stays locked until the result callback below calls
            // setProgressVisible(false).
            setProgressVisible(true)

            //listen to the result
            moderationViewModel.setResultCallback { result ->

                //use the moderated text
                textItem.setModeratedText(result.postText)

                //dismiss the loader
                setProgressVisible(false)
            }
        }
    }

    /**
     * Does nothing when the activity is null or finishing. Otherwise it locks or unlocks the
     * create tab and refreshes the active controller only when tabController.d() holds.
     */
    fun setProgressVisible(visible : Boolean) {

        val thisActivity = getCreateActivity()
        if (thisActivity != null && !thisActivity.isFinishing()) {
            if (visible) {
                thisActivity.lockCreateTab()
            }
            else {
                thisActivity.unlockCreateTab()
            }

            //refresh the drawing view
            val tabController = thisActivity.tabController.getActiveFragment().getDrawingViewController()
            if (tabController.d()) {
                tabController.c().refresh()
            }
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard hides no matter which view has focus.
     */
    private fun hideKeyboard() {
        inputMethodManager!!.hideSoftInputFromWindow(
            requireActivity().window.decorView.windowToken, 0
        )
    }

    private fun showSoftKeyboard() {
        inputMethodManager!!.toggleSoftInputFromWindow(
            requireActivity().window.decorView.windowToken, InputMethodManager.SHOW_FORCED, 0
        )
    }
}
