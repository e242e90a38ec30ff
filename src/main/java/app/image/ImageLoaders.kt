/*
 * Wraps Glide requests and plain bitmap decoding in function objects that share one call shape, so
 * a caller picks a loader from ImageLoaders and invokes it with a view and a source. The Uri
 * loaders match the ImageLoader alias, while the resource and asset loaders take an Int or String
 * source instead. Most loaders ignore the context, transformer and transformation arguments:
 * TransformLoader uses all three, and UriListenerLoader uses only the transformation.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

/**
 * Arguments in order: target view, source Uri, optional placeholder resource id, optional context,
 * optional bitmap post-processor and optional Glide transformation.
 */
typealias ImageLoader = (ImageView, Uri, Int?, Context?, ((Bitmap?) -> Bitmap)?, BitmapTransformation?) -> Unit

object ImageLoaders {

    /**
     * CircleUriLoader builds the same center-cropped request as ResourceLoader, only with a Uri
     * source, and applies no circular transformation.
     */
    val circleUriLoader: ImageLoader = CircleUriLoader
    val uriListenerLoader: ImageLoader = UriListenerLoader
    val resourceLoader: (ImageView, Int, Int?, Context?, ((Bitmap?) -> Bitmap)?, BitmapTransformation?) -> Unit = ResourceLoader
    private val assetLoader: (ImageView, String, Int?, Context?, ((Bitmap?) -> Bitmap)?, BitmapTransformation?) -> Unit = StringAssetLoader
    val uriLoader: ImageLoader = UriLoader
    val transformLoader: ImageLoader = TransformLoader

    private object UriLoader : ImageLoader {
        override fun invoke(
            imageView: ImageView,
            uri: Uri,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: BitmapTransformation?
        ) {
            // asGif decodes the source as an animated GIF drawable. A null placeholder becomes id
            // 0, which Glide treats as no placeholder, and the other loaders that set a
            // placeholder map it the same way.
            Glide.with(imageView.context)
                .asGif()
                .load(uri)
                .placeholder(placeholderRes ?: 0)
                .centerCrop()
                .into(imageView)
        }
    }

    private object ResourceLoader : (ImageView, Int, Int?, Context?, ((Bitmap?) -> Bitmap)?, BitmapTransformation?) -> Unit {

        /**
         * Here uri is an Android resource id, which Glide resolves from the app's resources.
         */
        override fun invoke(
            imageView: ImageView,
            uri: Int,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: BitmapTransformation?
        ) {
            Glide.with(imageView.context)
                .load(uri)
                .placeholder(placeholderRes ?: 0)
                .transform(CenterCrop())
                .into(imageView)
        }
    }

    private object UriListenerLoader : ImageLoader {
        override fun invoke(
            imageView: ImageView,
            uri: Uri,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: BitmapTransformation?
        ) {
            val options: RequestOptions = RequestOptions()

            // A fresh RequestOptions is always passed to apply(); it gets the entry only when one is given.
            detailOptionsEntry?.also {
                options.transform(it)
            }

            // No CenterCrop is forced here, so scaling comes from the passed transformation or,
            // without one, from the view's scale type.
            Glide.with(imageView.context)
                .load(uri)
                .placeholder(placeholderRes ?: 0)
                .apply(options)
                .into(imageView)
        }
    }

    private object CircleUriLoader : ImageLoader {
        override fun invoke(
            imageView: ImageView,
            uri: Uri,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: BitmapTransformation?
        ) {
            Glide.with(imageView.context)
                .load(uri)
                .placeholder(placeholderRes ?: 0)
                .transform(CenterCrop())
                .into(imageView)
        }
    }

    private object TransformLoader : ImageLoader {

        override fun invoke(
            imageView: ImageView,
            uri: Uri,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            transitionOptions: BitmapTransformation?
        ) {

            // A supplied context scopes the request in place of the view's own. No placeholder is
            // set, and Glide runs the transformation on the decoded bitmap before the target's
            // transformer sees it.
            Glide.with(context ?: imageView.context)
                .asBitmap()
                .load(uri)
                .transform(transitionOptions)
                .into(TransformTarget(imageView, transformer))
        }

        // Applies the optional transform to the loaded bitmap, falling back to the original one.
        class TransformTarget(
            view: ImageView,
            private val transform: ((Bitmap?) -> Bitmap?)?
        ) : BitmapImageViewTarget(view) {
            override fun setResource(resource: Bitmap?) {
                // A null resource reaches the view as null and clears it. With no transform, or
                // with one that returns null, the loaded bitmap is shown unchanged.
                super.setResource(resource?.let { transform?.invoke(it) ?: it } ?: resource)
            }
        }
    }

    /**
     * Decodes on the calling thread and sets the bitmap directly, so no Glide placeholder, caching
     * or transformation applies.
     */
    private object StringAssetLoader : (ImageView, String, Int?, Context?, ((Bitmap?) -> Bitmap)?, BitmapTransformation?) -> Unit {
        override fun invoke(
            imageView: ImageView,
            asset: String,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: BitmapTransformation?
        ) {

            // Null when the view holds no drawable or a non-bitmap one, such as a GIF from
            // UriLoader. In that case the check below always sets the new bitmap.
            val currentBitmap: Bitmap? = (imageView.drawable as? BitmapDrawable)?.bitmap

            // If decoding yields null while a bitmap is shown, sameAs(null) is false, so the view
            // is cleared.
            val newBitmap: Bitmap? = ImageUtils.decodeBase64Bitmap(asset)

            // Only replace the image when it differs from the one already shown.
            if (currentBitmap?.sameAs(newBitmap) != true) {
                imageView.setImageBitmap(newBitmap)
            }
        }
    }
}
