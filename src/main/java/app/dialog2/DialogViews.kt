/*
 * Extension helpers that set up a Dialog's child views by resource id and return the same Dialog,
 * so calls can be chained. Each helper looks up one view with findViewById, sets its text, image
 * or click handler, and hands back the receiver. The click handlers from addButton, addImageButton
 * and addTextAction run the optional action and then dismiss the dialog, while setButtonAction
 * leaves the dialog open. The content layout has to be set before the view helpers run, because
 * they look up views in it.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.Window
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import app.image.ImageUtils
import app.image.loadImage
import app.resources.ColorIds
import com.evnofen.common.views.views.image.AsyncImageView
import com.evnofen.common.views.views.text.view.HighlightableTextView

object DialogViews {
   fun Dialog.addButton(
      @IdRes id: Int,
      action: (() -> Unit)? = null,
      text: String? = null
   ): Dialog {
      // The typed lookup only works once setContentLayout has put a layout with this id in place.
      findViewById<AppCompatButton>(id).also {
         // A null text keeps the label defined in the layout.
         if (text != null) it.text = text
         it.setOnClickListener {
            // The action runs before dismiss. A null action simply closes the dialog.
            action?.invoke()
            dismiss()
         }
      }
      return this
   }

   /**
    * run throws away the button and returns the receiving Dialog for chaining, as the other
    * helpers here do.
    */
   fun Dialog.addImageButton(@IdRes id: Int, action: (() -> Unit)? = null): Dialog =
      findViewById<AppCompatImageButton>(id).also {
         it.setOnClickListener {
            action?.invoke()
            dismiss()
         }
      }.run { this@addImageButton }

   /**
    * Unlike addButton, a click here never dismisses, so the dialog stays up until something else
    * closes it.
    */
   fun Dialog.setButtonAction(
      @IdRes id: Int,
      action: (() -> Unit)?
   ): Dialog =
      findViewById<AppCompatButton>(id).also {
         it.setOnClickListener {
            action?.invoke()
         }
      }.run { this@setButtonAction }

   /**
    * The return type is inferred as Dialog from the run block.
    */
   fun Dialog.addTextAction(
      @IdRes id: Int,
      action: (() -> Unit)?
   ) =
      findViewById<AppCompatTextView>(id).also {
         it.setOnClickListener {
            action?.invoke()
            dismiss()
         }
      }.run { this@addTextAction }

   fun Dialog.requestNoTitle(): Dialog {
      // Android applies requestWindowFeature only before content is set, so chain this ahead of
      // setContentLayout.
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      window?.setBackgroundDrawableResource(ColorIds.dialogBackground)
      return this
   }

   fun Dialog.setText(
      @IdRes id: Int,
      text: CharSequence?
   ): Dialog = findViewById<AppCompatTextView>(id).run {
      // Inside run, the unqualified setText resolves to the text view's member, not this
      // extension. this@setText then returns the Dialog.
      setText(text)
      this@setText
   }


   fun Dialog.setBase64Image(@IdRes id: Int, base64Image: String): Dialog =
      findViewById<AsyncImageView>(id).run {
         // The decoded bitmap becomes the view's background, replacing any background from the
         // layout.
         background = BitmapDrawable(resources, ImageUtils.decodeBase64Bitmap(base64Image))
         this@setBase64Image
      }

   fun Dialog.addImageBackgroundButton(@IdRes id: Int, imageUri: Uri?, defaultImage: Int?): Dialog =
      findViewById<ImageView>(id).apply {
         // defaultImage is passed for both of loadImage's last two parameters.
         loadImage(imageUri, defaultImage, defaultImage)
      }.run { this@addImageBackgroundButton }

   fun Dialog.highlightText(
      @IdRes id: Int,
      action: (url: String) -> Unit
   ): Dialog =
      findViewById<HighlightableTextView>(id).apply {
         // action receives the url string of a tapped link.
         addActionForLinks(action = action)
      }.run { this@highlightText }

   /**
    * Cancels the dialog (so its cancel listener runs) rather than dismissing it.
    */
   fun Dialog.addCancelButton(@IdRes id: Int): Dialog =
      apply { findViewById<AppCompatButton>(id).setOnClickListener { cancel() } }

   fun Dialog.disableCancelOnTouchOutside(): Dialog =
      apply {
         // Only outside touches are ignored. The back key can still cancel, because setCancelable
         // is left unchanged.
         setCanceledOnTouchOutside(false)
      }

   fun Dialog.setContentLayout(@LayoutRes layout: Int): Dialog =
      apply {
         setContentView(layout)
      }

   fun Dialog.setTransparentBackground(): Dialog =
      apply {
         // Uses the same background resource as requestNoTitle but leaves the window features
         // alone.
         window?.setBackgroundDrawableResource(ColorIds.dialogBackground)
      }
}
