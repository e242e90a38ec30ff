package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import a8.b_2
import com.bumptech.glide.Glide
import q7.f_2
import q7.i_2
import z7.h_2

/**
 * Every loader takes the same six arguments, but each one reads only some of them.
 */
typealias ImageLoader = (ImageView, Uri, Int?, Context?, ((Bitmap?) -> Bitmap)?, f_2?) -> Unit

object ImageLoaders {

    val circleUriLoader: ImageLoader = CircleUriLoader
    val uriListenerLoader: ImageLoader = UriListenerLoader
    val resourceLoader: (ImageView, Int, Int?, Context?, ((Bitmap?) -> Bitmap)?, f_2?) -> Unit = ResourceLoader
    private val assetLoader: (ImageView, String, Int?, Context?, ((Bitmap?) -> Bitmap)?, f_2?) -> Unit = StringAssetLoader
    val uriLoader: ImageLoader = UriLoader
    val transformLoader: ImageLoader = TransformLoader

    private object UriLoader : ImageLoader {
        override fun invoke(
            imageView: ImageView,
            uri: Uri,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: f_2?
        ) {
            // A null placeholderRes is passed on as 0. This loader ignores context, transformer
            // and detailOptionsEntry.
            Glide.with(imageView.context)
                .o()
                .load(uri)
                .b0(placeholderRes ?: 0)
                .d()
                .into(imageView)
        }
    }

    private object ResourceLoader : (ImageView, Int, Int?, Context?, ((Bitmap?) -> Bitmap)?, f_2?) -> Unit {

        override fun invoke(
            imageView: ImageView,
            uri: Int,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: f_2?
        ) {
            // Same chain as CircleUriLoader, but it loads a resource id instead of a Uri.
            Glide.with(imageView.context)
                .load(uri)
                .b0(placeholderRes ?: 0)
                .n0(i_2())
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
            detailOptionsEntry: f_2?
        ) {
            val options: h_2 = h_2()

            // A fresh h_2 is always passed to b(); it gets the entry only when one is given.
            detailOptionsEntry?.also {
                options.n0(it)
            }

            Glide.with(imageView.context)
                .load(uri)
                .b0(placeholderRes ?: 0)
                .b(options)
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
            detailOptionsEntry: f_2?
        ) {
            Glide.with(imageView.context)
                .load(uri)
                .b0(placeholderRes ?: 0)
                .n0(i_2())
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
            transitionOptions: f_2?
        ) {

            // An explicit context takes precedence over the view's own context.
            Glide.with(context ?: imageView.context)
                .f()
                .load(uri)
                .r0(transitionOptions)
                .into(TransformTarget(imageView, transformer))
        }

        // Applies the optional transform to the loaded bitmap, falling back to the original one.
        class TransformTarget(
            view: ImageView,
            private val transform: ((Bitmap?) -> Bitmap?)?
        ) : b_2(view) {
            override fun r(resource: Bitmap?) {
                // A null resource stays null, and the transform runs only on a non-null bitmap. If
                // the transform is absent or returns null, the original bitmap is shown.
                super.r(resource?.let { transform?.invoke(it) ?: it } ?: resource)
            }
        }
    }

    private object StringAssetLoader : (ImageView, String, Int?, Context?, ((Bitmap?) -> Bitmap)?, f_2?) -> Unit {
        override fun invoke(
            imageView: ImageView,
            asset: String,
            placeholderRes: Int?,
            context: Context?,
            transformer: ((Bitmap?) -> Bitmap)?,
            detailOptionsEntry: f_2?
        ) {

            // Only a BitmapDrawable yields a bitmap to compare. Any other drawable, or none, gives
            // null, so the decoded bitmap is then always set.
            val currentBitmap: Bitmap? = (imageView.drawable as? BitmapDrawable)?.bitmap

            // The string is decoded on every call, even when the result matches the bitmap already
            // shown.
            val newBitmap: Bitmap = ImageUtils.instance.decodeBase64Bitmap(asset)

            // Only replace the image when it differs from the one already shown.
            if (currentBitmap?.sameAs(newBitmap) != true) {
                imageView.setImageBitmap(newBitmap)
            }
        }
    }
}
