/*
 * Shows the details of one sticker pack and lets the user save it, subject to a follower gate and
 * an optional unlock code. onCreate reads the pack id from the intent, looks the pack up through
 * query, selects it in stickersViewModel and subscribes, then bindStickerPack finds the views and
 * fills them. The subscription callback reads adBanner, safeAdImageView and bannerLayout, which
 * stay null until bindStickerPack assigns them; the safe calls skip them until then. Saving runs
 * from the download button, through the unlock dialog when a lock code exists, to
 * unlockStickerPack and showDownloadedState. onDestroy clears the view model.
 */
package com.jalromex.popjam.ui.sticker_store

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.find_friends.FindFriendsActivity
import app.alerts.model.Event
import app.alerts.query.FeedSelectors
import app.core.DialogHelper
import app.mvi.setVisible
import app.stickers.StickerAdapter
import app.stickers.viewmodel.CommonStickersActions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class StoreItemDetailsActivity : Hilt_StoreItemDetailsActivity() {

    @Inject
    lateinit var query: FeedSelectors

    @Inject
    lateinit var stickersViewModel: CommonStickersActions

    private var bannerLayout: LinearLayout? = null
    private var bannerContainerLayout: LinearLayout? = null
    private var adBanner: LinearLayout? = null

    private var downloadButton: Button? = null
    /**
     * Set from the "packID" extra in onCreate; lateinit, so reading it before then throws.
     */
    lateinit var packId: String
    /**
     * Assigned only when the lookup succeeds; the later handlers rely on it being set.
     */
    lateinit var stickerPack: Event
    private var safeAdImageView: ImageView? = null
    /**
     * Read from the "lockCode" extra; when non-null, the download button opens the code dialog
     * instead of saving at once.
     */
    private var lockCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_item_details)
        setTitle(resources.getString(R.string.sticker_store))

        val gridView = findViewById<View>(R.id.sticker_pack_grid) as GridView
        // A missing extra or an unknown pack ends onCreate here, so no pack is selected, nothing
        // is subscribed and no views are bound.
        packId = intent.getStringExtra("packID") ?: return
        stickerPack = query.findStickerPack(packId) ?: return

        stickersViewModel.selectStickerPack(packId)

        Eventing.stickerStoreViewed(stickerPack.companyName ?: "", stickerPack.name)
        // Runs for each state the view model emits, so the ad visuals and the grid adapter are
        // rebuilt every time.
        stickersViewModel.subscribe {
            //Display ad info for ads
            val isAd = stickerPack.metadata.isAd
            adBanner?.setVisible(isAd)
            safeAdImageView?.setVisible(isAd)
            if (isAd) {
                bannerLayout?.setBackgroundResource(R.drawable.safe_ad_store_border)
            }

            // Stickers without a preview URL are dropped; three stickers with one null previewUrl
            // give a grid of two cells.
            val stickers = it.stickersState.stickers.mapNotNull { it.previewUrl }
            val stickerAdapter = StickerAdapter(this, stickers)
            gridView.adapter = stickerAdapter
        }
        bindStickerPack(stickerPack)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the subscribe call in onCreate.
        stickersViewModel.clear()
    }

    private fun bindStickerPack(pack: Event) {
        lockCode = intent.getStringExtra("lockCode")
        bannerContainerLayout = findViewById<View>(R.id.banner_container_layout) as LinearLayout
        bannerLayout = findViewById<View>(R.id.banner_layout) as LinearLayout
        adBanner = findViewById<View>(R.id.ad_banner) as LinearLayout
        safeAdImageView = findViewById<View>(R.id.safe_ad_image_view) as ImageView
        val followersTextView = findViewById<View>(R.id.followers_text_view) as TextView
        val packNameTextView = findViewById<View>(R.id.pack_name_text) as TextView
        val animIconImageView = findViewById<View>(R.id.mAnimIcon) as ImageView
        val packCompanyTextView = findViewById<View>(R.id.pack_company_text) as TextView
        val packPriceTextView = findViewById<View>(R.id.pack_price_text) as TextView
        val inviteFriendContainer = findViewById<View>(R.id.sticker_store_invite_container) as LinearLayout
        downloadButton = findViewById<View>(R.id.sticker_pack_download_button) as Button
        val inviteFriendButton = findViewById<View>(R.id.invite_button) as Button

        // Missing settings count as 0 followers; with 40 followers and 50 required, the invite row
        // shows "40 / 50" and the download button is hidden.
        if ((query.getCurrentUserSettings()?.followersCount ?: 0) >= pack.requiredFollowers) {
            inviteFriendContainer.visibility = View.GONE
            downloadButton?.visibility = View.VISIBLE
            downloadButton?.setOnClickListener { onDownloadClicked(this, it) }
        } else {
            inviteFriendContainer.visibility = View.VISIBLE
            downloadButton?.visibility = View.GONE
            inviteFriendButton.visibility = View.VISIBLE
            inviteFriendButton.setOnClickListener { onInviteClicked(this, it) }
            followersTextView.text = "${query.getCurrentUserSettings()?.followersCount
                    ?: 0} / " + "${pack.requiredFollowers}"
        }
        // A saved pack shows the downloaded state whichever branch ran above.
        if (pack.isSaved) {
            showDownloadedState()
        }
        if (pack.metadata.isAnimated) {
            animIconImageView.visibility = View.VISIBLE
        } else {
            animIconImageView.visibility = View.GONE
        }

        packNameTextView.text = pack.name

        if (pack.metadata.nameColor != null) {
            pack.metadata.nameColor?.let {
                // Integer.toHexString gives 8 digits for a colour with a high alpha byte, e.g.
                // 0xFF112233 gives "FF112233", which parseColor reads as ARGB. Shorter values are
                // zero-padded to 6 digits, e.g. 0xFF becomes "0000FF".
                val colorNumericValueString = Integer.toHexString(it).uppercase(Locale.getDefault())
                var hexColor = colorNumericValueString
                if (hexColor.length < 6) {
                    hexColor = String.format("%06x", pack.metadata.nameColor).uppercase(Locale.getDefault())
                }
                packNameTextView.setTextColor(Color.parseColor("#$hexColor"))
                animIconImageView.setColorFilter(Color.parseColor("#$hexColor"))
            }
        }

        packCompanyTextView.text = pack.companyName

        if (pack.metadata.companyColor != null) {
            pack.metadata.companyColor?.let {
                val colorNumericValueString = Integer.toHexString(it).uppercase(Locale.getDefault())
                var numericValue = colorNumericValueString
                // Any length other than 6 is masked to the low 24 bits, so alpha is dropped:
                // "FF112233" becomes "112233", and "FF" becomes "0000ff".
                if (numericValue.length < 6 || numericValue.length > 6) {
                    // Parsed as a long so colours with an alpha byte do not overflow
                    numericValue =
                        String.format("%06x", numericValue.toLong(16) and 0xFFFFFF)
                }
                packCompanyTextView.setTextColor(Color.parseColor("#$numericValue"))
            }
        }

        // Same masking rule as the company colour.
        if (pack.metadata.priceColor != null) {
            pack.metadata.priceColor?.let {
                val colorNumericValueString = Integer.toHexString(it).uppercase(Locale.getDefault())
                var numericValue = colorNumericValueString
                if (numericValue.length < 6 || numericValue.length > 6) {
                    // Parsed as a long so colours with an alpha byte do not overflow
                    numericValue =
                        String.format("%06x", numericValue.toLong(16) and 0xFFFFFF)
                }
                packPriceTextView.setTextColor(Color.parseColor("#$numericValue"))
            }
        }

        val imageView = ImageView(this)
        imageView.setImageResource(R.drawable.sticker_banner_template)
        // Glide loads the banner into the container's background rather than into an ImageView.
        bannerContainerLayout?.let {
            Glide.with(this)
                .load(pack.bannerUrl)
                .into(LayoutBackgroundTarget(it))
        }
    }

    /**
     * A Glide target that sets the loaded drawable as the layout's background instead of an image
     * source.
     */
    class LayoutBackgroundTarget(layout: LinearLayout) :
        ViewTarget<LinearLayout, Drawable>(layout) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view?.background = resource
        }
    }

    /**
     * With a lock code, the pack is saved only after the dialog accepts the code; without one, it
     * is saved at once.
     */
    private fun onDownloadClicked(activity: StoreItemDetailsActivity, v: View) {
        if (activity.lockCode != null) {
            activity.showUnlockDialog()
        } else {
            activity.unlockStickerPack()
        }
    }

    private fun onInviteClicked(activity: StoreItemDetailsActivity, v: View) {
        activity.openFindFriends()
    }

    /**
     * Updates the view model and then the button; showDownloadedState makes the same
     * setStickerPackSaved call again.
     */
    private fun unlockStickerPack() {
        stickersViewModel.setStickerPackSaved(stickerPack, false)
        showDownloadedState()
    }

    private fun openFindFriends() {
        val intent = Intent(applicationContext, FindFriendsActivity::class.java)
        // SINGLE_TOP reuses FindFriendsActivity if it is already at the top of the task instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * The dialog's own positive and negative buttons are null, so only the buttons in the inflated
     * layout act; being cancelable, it also closes on back.
     */
    private fun showUnlockDialog() {
        val alertDialogBuilder: AlertDialog.Builder
        // Declared before the listeners that capture it; it is assigned from create() before they
        // can run.
        var alertDialog: AlertDialog? = null

        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_unlock, null)

        alertDialogBuilder = AlertDialog.Builder(
            this,
            DialogHelper.getTransparentStyle()
        ).setView(view).setCancelable(true)
            .setNegativeButton(null, null)
            .setPositiveButton(null, null)
        alertDialog = alertDialogBuilder.create()

        val unlockEditText: EditText = view.findViewById(R.id.edit_text_code)
        val unlockButton: Button = view.findViewById(R.id.button_unlock)
        val cancelButton: Button = view.findViewById(R.id.button_cancel)
        val errorTextView: TextView = view.findViewById(R.id.text_view_error)

        //handle unlock button
        unlockButton.setOnClickListener { onUnlockConfirmed(unlockEditText, this, alertDialog, errorTextView, it) }

        //handle cancel button
        cancelButton.setOnClickListener { alertDialog?.dismiss() }

        alertDialog?.show()
    }

    /**
     * alertDialog comes from create() in showUnlockDialog, so the non-null assertion holds there.
     */
    private fun onUnlockConfirmed(unlockEditText: EditText, activity: StoreItemDetailsActivity, alertDialog: Dialog?, errorTextView: TextView, v: View) {
        activity.checkUnlockCode(
            unlockEditText.text.toString(),
            alertDialog!!,
            errorTextView,
            unlockEditText
        )
    }

    /**
     * Disables the button and relabels it so the pack cannot be saved twice from this screen.
     */
    private fun showDownloadedState() {
        downloadButton?.isEnabled = false
        downloadButton?.text = getString(R.string.downloaded)
        @Suppress("DEPRECATION")
        downloadButton?.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.content_main,
                null
            )
        )
        stickersViewModel.setStickerPackSaved(stickerPack, false)
    }

    private fun checkUnlockCode(
        code: String,
        alertDialog: Dialog,
        errorTextView: TextView,
        unlockEditText: EditText
    ) {
        // Only the typed code is lowercased before comparing, so "AbC" matches a lockCode of
        // "abc".
        if (code.lowercase(Locale.getDefault()) == lockCode) {
            unlockStickerPack()
            alertDialog.dismiss()
        } else {
            // On a wrong code the dialog stays open, the error text appears and a sad icon is
            // drawn at the end of the field.
            errorTextView.visibility = View.VISIBLE
            unlockEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ico_face_sad,
                0
            )
        }
    }
}
