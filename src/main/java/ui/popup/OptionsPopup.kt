/*
 * Shows a full-screen popup listing icon-and-label options, with the list centred vertically on an
 * anchor view. Each show() inflates a fresh content view, binds the adapter and the dismiss area,
 * and registers a pre-draw listener that moves the list to the anchor's height. Choosing an option
 * runs its action and then dismisses the popup. Options added through addOption go into the same
 * list the adapter reads.
 */
package ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.platform.ScreenUtils
import resource.ids.R

class OptionsPopup(
    private val context: Context,
    private val list: MutableList<Option> = mutableListOf(),
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context),
    private val screenUtils: ScreenUtils = ScreenUtils()
) : PopupWindow(context), AdapterView.OnItemClickListener {

    /**
     * Looked up in the current contentView on each access, so they must come after show() has set
     * it; a later show() inflates a new one.
     */
    private val dismissArea: View get() =
        contentView.findViewById(R.id.dismiss_area)
    private val optionList: ListView get() =
        contentView.findViewById(R.id.option_list)

    /**
     * Holds the same list instance as the popup, so the options added before show() are the ones
     * it displays.
     */
    private val adapter = OptionsAdapter(context, list, layoutInflater)

    @SuppressLint("InflateParams")
    fun show(anchor: View) {
        contentView = layoutInflater.inflate(R.layout.options_popup, null)

        width = MATCH_PARENT
        height = MATCH_PARENT
        isFocusable = true

        ShapeDrawable(OvalShape()).apply {
            paint.color = ContextCompat.getColor(context, R.color.primaryColor)
            setBackgroundDrawable(this)
        }

        dismissArea.setOnClickListener(::onDismissClick)

        optionList.adapter = adapter
        optionList.onItemClickListener = this

        // Asks the list's parents not to intercept its touch events.
        optionList.requestDisallowInterceptTouchEvent(true)

        showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0)

        val statusBarHeight = screenUtils.getStatusBarHeight(context)

        // The anchor's top on screen minus the status bar height, e.g. a top of 600 with a 60 px
        // bar gives offsetY 540.
        val location = intArrayOf(0, 0)
        anchor.getLocationOnScreen(location)
        // After status bar offset
        val offsetY = location[1] - statusBarHeight

        // Measured unconstrained because the list isn't laid out yet. The height is captured once
        // here and isn't remeasured on later draws.
        optionList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val optionsHeight = optionList?.measuredHeight ?: 0

        // The listener is never removed, so it reapplies the same translation before every draw.
        // Returning true lets each draw proceed.
        dismissArea?.viewTreeObserver
            ?.addOnPreDrawListener { updatePosition(offsetY, anchor, optionsHeight) }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the shared list directly, which matches the adapter's order because
        // both read the same list.
        list[position].action()
        dismiss()
    }

    fun addOption(option: Option): OptionsPopup {
        list.add(option)

        return this
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun updatePosition(
        offsetY: Int,
        anchor: View,
        optionsHeight: Int
    ): Boolean {
        // Actual anchor Y
        val y = offsetY + anchor.height / 2.0
        // Example: offsetY 540, anchor height 100 and optionsHeight 300 give y 590 and a
        // translationY of 440, centring the list on the anchor.
        val optionsOffset = y - optionsHeight / 2.0

        optionList.translationY = optionsOffset.toFloat()

        return true
    }

    class OptionsAdapter(
        context: Context,
        private val list: MutableList<Option>,
        private val layoutInflater: LayoutInflater,
    ) : ArrayAdapter<Option>(context, -1, list) {
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The row layout comes from getItemViewType. convertView isn't reused, so each call
            // inflates a new row.
            val itemView = layoutInflater.inflate(getItemViewType(position), parent, false)

            val option = getItem(position)
            val iconRes = option.icon
            val textResource = option.text

            val icon = ContextCompat.getDrawable(context, iconRes)
            val label = context.resources.getString(textResource)

            itemView.findViewById<ImageView>(R.id.item_icon).setImageDrawable(icon)
            itemView.findViewById<TextView>(R.id.item_title).text = label

            return itemView
        }

        override fun getItem(position: Int): Option {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItemViewType(position: Int): Int {
            return R.layout.option_item
        }
    }

    /**
     * getView resolves icon as a drawable resource id and text as a string resource id.
     */
    interface Option {
        val icon: Int
        val text: Int
        val action: () -> Unit
    }
}
