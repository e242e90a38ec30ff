/*
 * Use cases returning a Feed; requireImage throws IllegalStateException unless imageSrc or sticker
 * is non-null.
 */
package app.user.api

import app.alerts.model.Feed
import app.network.SuspendUseCase

interface ImageApi<Input> : SuspendUseCase<Input, Feed> {
    fun requireImage(image: Feed): Feed {
        check(image.imageSrc != null || image.sticker != null) { "imageSrc or sticker null" }
        return image
    }
}
