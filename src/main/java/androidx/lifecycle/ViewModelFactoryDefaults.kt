/*
 * Provides ViewModelProvider.Factory create fallbacks. The class-only form throws
 * UnsupportedOperationException, and the extras form drops its extras and forwards only the class
 * to a one-argument create.
 */
package androidx.lifecycle

import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.viewmodel.CreationExtras

@PublishedApi
internal fun Factory.create(
    modelClass: Class<ViewModel>
): ViewModel {
    throw UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires " +
            "`CreationExtras` to be passed into `create` method."
    )
}

@PublishedApi
internal fun Factory.create(
    modelClass: Class<ViewModel>,
    extras: CreationExtras
): ViewModel {
    return create(modelClass)
}
