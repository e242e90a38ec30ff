/*
 * Returns a fixed catalog built into the app instead of fetching one; the input is ignored, and
 * each call builds a new catalog of six name-and-tag pairs.
 */
package community

import app.alerts.model.NamedItem
import app.alerts.model.QuestionList

class DefaultCommunityListApi : CommunityListApi {
    override suspend fun execute(input: Unit): QuestionList =
        DefaultCommunityCatalog()

    private data class DefaultCommunity(
        override val name: String,
        override val tag: String
    ) : NamedItem

    /**
     * The internal constructor limits creation to this module, so outside code gets a catalog only
     * through execute.
     */
    class DefaultCommunityCatalog internal constructor() : QuestionList {
        /**
         * Callers receive the entries in the order listed here.
         */
        override val communities: List<NamedItem> = listOf(
            DefaultCommunity("🌈 SampleApp", "popjam"),
            DefaultCommunity("🐶 Animals", "animals"),
            DefaultCommunity("✏️ Edits", "edits"),
            DefaultCommunity("🎨 Art", "art"),
            DefaultCommunity("🌻 Aesthetic", "aesthetic"),
            DefaultCommunity("🤣 Funny", "funny")
        )
    }
}
