/*
 * Keeps a map from section id to GallerySectionDataState up to date by reacting to section load,
 * group toggle and pre-follow actions. reduce returns a function that dispatches on the action
 * type to one private helper, and each helper returns a new map or the old one unchanged. A
 * section's lifecycle starts with Load, which creates the entry; Success and Error only update an
 * entry that already exists. Toggle and pre-follow actions rewrite items inside the sections that
 * mention the affected group or user, and other sections keep the same objects.
 */
package app.reducer

import app.alerts.model.GallerySectionContent
import app.alerts.model.GroupContent
import app.alerts.model.TextFeedItem
import app.copy.CopiedGallerySectionData
import app.copy.copyOf
import app.copy.withCaption
import app.copy.withData
import app.copy.withFollowToggled
import app.copy.withHeader
import app.copy.withMember
import app.copy.wrapGroup
import app.copy.wrapUser
import app.state2.GallerySectionDataState
import app.state2.MainState
import app.state3.FollowEvent
import app.state3.GroupState
import app.state3.LoadEvent
import app.util.plusEntry as withEntry
import redux.Action
import redux.Reducer

class SectionMapReducer : Reducer<MainState, Map<String, GallerySectionDataState>> {

    /**
     * Handles PreFollow in two passes. The first pass picks the sections with any item whose
     * contentId is the friend id, or whose header or caption TextFeedItem user has that id. The
     * second pass rebuilds only those sections' item lists.
     */
    private fun filterSectionsByItem(
        old: Map<String, GallerySectionDataState>,
        action: FollowEvent.FollowAction.PreFollow
    ): Map<String, GallerySectionDataState> {
        val sectionsToAlter = old.filter {
            it.value.data.any {
                it.contentId == action.friendId ||
                        (it.header as? TextFeedItem)?.user?.id == action.friendId ||
                        (it.caption as? TextFeedItem)?.user?.id == action.friendId
            }
        }
        return old.mapValues {
            if (sectionsToAlter[it.key] != null) {
                it.value.copy(
                    data = it.value.data.map { item ->
                        val data = item.data as? TextFeedItem
                        val header = item.header as? TextFeedItem
                        val caption = item.caption as? TextFeedItem
                        // Every item in a matched section is copied, even if nothing in it refers
                        // to the friend. The three checks below run in turn on the same copy, so
                        // an item whose data, header and caption all belong to the friend gets all
                        // three toggled.
                        var copy = item.copyOf()
                        if (data?.user?.id == action.friendId) {
                            copy = setDataVisibility(data, copy, action.newValue)
                        }
                        if (header?.user?.id == action.friendId) {
                            copy = setHeaderVisibility(header, copy, action.newValue)
                        }
                        if (caption?.user?.id == action.friendId) {
                            copy = setCaptionVisibility(caption, copy, action.newValue)
                        }
                        copy
                    }
                )
            } else {
                it.value
            }
        }
    }

    /**
     * Replaces the caption with one whose user has its follow state set to newValue;
     * setDataVisibility and setHeaderVisibility do the same for the data and the header.
     */
    private fun setCaptionVisibility(
        caption: TextFeedItem,
        item: GallerySectionContent,
        newValue: Boolean
    ): CopiedGallerySectionData {
        return item.withCaption(
            caption.wrapUser(caption.user.withFollowToggled(newValue))
        )
    }

    private fun setDataVisibility(
        data: TextFeedItem,
        item: GallerySectionContent,
        newValue: Boolean
    ): CopiedGallerySectionData {
        return item.withData(
            data.wrapUser(
                data.user.withFollowToggled(newValue)
            )
        )
    }

    private fun setHeaderVisibility(
        header: TextFeedItem,
        item: GallerySectionContent,
        newValue: Boolean
    ): CopiedGallerySectionData {
        return item.withHeader(
            header.wrapUser(
                header.user.withFollowToggled(newValue)
            )
        )
    }

    /**
     * Handles Error. If the section exists, this clears isLoading and stores the error; an error
     * for an id that was never loaded returns the old map unchanged.
     */
    private fun setItemName(
        old: Map<String, GallerySectionDataState>,
        action: LoadEvent.SectionLoad.Error
    ): Map<String, GallerySectionDataState> {
        return old.get(action.sectionId)?.let {
            old.withEntry(action.sectionId, it.copy(
                isLoading = false,
                error = action.error
            ))
        } ?: old
    }

    /**
     * Handles Load by building a new state from only sectionId and isLoading true, so any data or
     * error held earlier under that id is not copied into it.
     */
    private fun addSection(
        old: Map<String, GallerySectionDataState>,
        action: LoadEvent.SectionLoad.Load
    ): Map<String, GallerySectionDataState> {
        return old.withEntry(action.sectionId, GallerySectionDataState(
            sectionId = action.sectionId,
            isLoading = true
        ))
    }

    /**
     * Handles Success like the error path: only an existing entry gets isLoading false and the new
     * data, so a Success that arrives before its Load is dropped.
     */
    private fun setSectionItems(
        old: Map<String, GallerySectionDataState>,
        action: LoadEvent.SectionLoad.Success
    ): Map<String, GallerySectionDataState> {
        return old.get(action.sectionId)?.let {
            old.withEntry(action.sectionId, it.copy(
                isLoading = false,
                data = action.data
            ))
        } ?: old
    }

    /**
     * Handles ToggleUpdate. Only items whose contentId matches the group id and whose data is
     * GroupContent change, and their membership is set to the opposite of currentValue; for
     * example, currentValue false yields withMember(true).
     */
    private fun applyUcGroupChange(
        old: Map<String, GallerySectionDataState>,
        action: GroupState.ToggleState.ToggleUpdate
    ): Map<String, GallerySectionDataState> {
        val sectionsToAlter = old.filter {
            it.value.data.any { it.contentId == action.group.id }
        }
        return old.mapValues {
            if (sectionsToAlter[it.key] != null) {
                it.value.copy(
                    data = it.value.data.map { item ->
                        val data = item.data
                        if (item.contentId == action.group.id && data is GroupContent) {
                            item.withData(
                                data.wrapGroup(
                                    data.group.withMember(!action.currentValue)
                                )
                            )
                        } else {
                            item
                        }
                    }
                )
            } else {
                it.value
            }
        }
    }

    /**
     * Action types that are not listed fall through to else and return the same map instance.
     */
    override fun reduce(context: MainState): (Map<String, GallerySectionDataState>, Action) -> Map<String, GallerySectionDataState> {
        return { old, action ->
            when (action) {
                is LoadEvent.SectionLoad.Load -> {
                    addSection(old, action)
                }
                is LoadEvent.SectionLoad.Success -> {
                    setSectionItems(old, action)
                }
                is LoadEvent.SectionLoad.Error -> {
                    setItemName(old, action)
                }
                is GroupState.ToggleState.ToggleUpdate -> {
                    applyUcGroupChange(old, action)
                }
                is FollowEvent.FollowAction.PreFollow -> {
                    filterSectionsByItem(old, action)
                }
                else -> old
            }
        }
    }
}
