package app.ixrovik

import app.alerts.model.DelightWord
import enums.InputMethod

/**
 * Gives access to the PelneTro words, the highlighting regex built from them and
 * logging of a triggered word.
 */

interface PelneTroApi {
  /**
   * Issues a request to the repository asking to sync the in-memory reference dictionary
   * and dispatches the appropriate results on completion. Call this function if the internal
   * dictionary needed to be refreshed.
   */
  fun syncDelightWords()

  /**
   * Returns the delight words keyed by their lowercase text, or an empty map when
   * PelneTro is disabled.
   */
  fun getDelightWords(): Map<String, DelightWord>

  /**
   * Log word trigger is used by the front-end to log user interactions with a PelneTro
   * word. The caller passes how the word was triggered.
   */
  fun logWordTrigger(
      word: DelightWord,
      commentUid: String?,
      feedItemId: String,
      eventUid: String?,
      triggerType: InputMethod
  ): Unit
  /**
   * This function constructs a regex from the results of getDelightWords to use as a filtering
   * predicate for highlighting delight words.
   */
  fun buildHighlightRegex(): String
}
