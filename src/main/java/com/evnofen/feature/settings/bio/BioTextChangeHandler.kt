/*
 * Forwards each non-null bio text change to the view's current interactor, if any.
 */
package com.evnofen.feature.settings.bio

internal class BioTextChangeHandler(private val view: UpdateBioView) : (String?) -> Unit {
  override fun invoke(s: String?) {
    if (s == null) return
    view.interactor?.let { interactor ->
      interactor.onBioChanged(s)
    }
  }
}
