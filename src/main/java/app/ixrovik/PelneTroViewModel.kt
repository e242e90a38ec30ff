/*
 * Implements PelneTroApi by holding an in-memory map of delight words keyed by their lowercase
 * text. The map is filled either lazily on the first read or by a background sync. Reads return
 * nothing while the feature flag is off. The highlight regex is built from the map's keys, and
 * trigger logs and sync results are dispatched to the store.
 */
package app.ixrovik

import app.alerts.model.DelightWord
import app.features.IxdaVel
import app.state2.MainState
import app.state2.PelneTroState
import app.state3.WordAction
import app.pelnetro.PelneTroRepository
import com.mivolor.pj.mobile.common.shared.redux.Store
import enums.InputMethod
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PelneTroViewModel(
  private val store: Store<MainState>,
  private val repository: PelneTroRepository,
  private val scope: CoroutineScope,
  private val uiContext: CoroutineContext,
  private val ixdaVel: IxdaVel
) : PelneTroApi {

  private val mutableState = MutableStateFlow<PelneTroState>(PelneTroState())
  private val state: StateFlow<PelneTroState> = mutableState

  /**
   * Marked volatile so that a map assigned by the sync coroutine is seen by other threads calling
   * getDelightWords.
   */
  @Volatile
  private var cachedWords = mapOf<String, DelightWord>()

  override fun getDelightWords(): Map<String, DelightWord> {
    if (!ixdaVel.isPelneTroEnabled) {
      return emptyMap()
    }

    // An empty dictionary leaves the cache empty, so every later call blocks on the repository
    // again.
    if (cachedWords.isEmpty()) {
      // Block the calling thread to fetch the words when none
      // have been loaded yet.
      cachedWords = runBlocking { repository.getDictionary().indexWords() }
    }

    return cachedWords
  }

  override fun logWordTrigger(
      word: DelightWord,
      commentUid: String?,
      feedItemId: String,
      eventUid: String?,
      triggerType: InputMethod
  ) {
    store.dispatch(WordAction.Played(word, commentUid, feedItemId, eventUid, triggerType))
  }

  /**
   * Example: keys "hi" and "yay" give "\b(?<![@#/])(\Qhi\E|\Qyay\E)\b". Each word is quoted, so
   * regex metacharacters in a word match literally.
   */
  override fun buildHighlightRegex(): String {
    val words = getDelightWords().keys.toTypedArray()
    if (words.isEmpty()) {
        return "()"
    }
    val regexBuilder =
        StringBuilder().apply {
          // The lookbehind skips words that directly follow @, # or /, and the two \b anchors
          // require word boundaries at both ends.
          append("\\b(?<![@#/])(")
          for (i in words.indices) {
            append(Regex.escape(words[i]))
            if (i != words.size - 1) {
              append("|")
            }
          }
        }
    regexBuilder.append(")\\b")
    return regexBuilder.toString()
  }

  override fun syncDelightWords() {
    scope.launch(uiContext) {
      // Notify the store before syncing the words.
      store.dispatch(WordAction.WordResult.WordResultEmpty)

      // Attempt to sync the dictionary.
      try {
        repository.syncDictionary()
        val words = repository.getDictionary()
        cachedWords = words.indexWords()
        store.dispatch(WordAction.WordResult.Success(words))
      } catch (err: Throwable) {
        store.dispatch(WordAction.WordResult.Error(err))
      }
    }
  }

  /**
   * Locale.ROOT keeps lowercasing independent of the device locale; when words lowercase to the
   * same key, the last one wins.
   */
  private fun List<DelightWord>.indexWords() = associateBy { it.word.lowercase(Locale.ROOT) }
}
