/*
 * Derives avatar-picker display values from an AvatarState once, at construction: visibility flags
 * for the picker, its avatar and its error label, plus one AvatarItem per avatar link that marks
 * whether it is the selected one. Equality and hashing use only the wrapped state, so views of
 * equal states compare equal. AvatarItem turns its selection flag into elevation, scale and
 * visibility.
 */
package app.viewstate

import android.net.Uri
import android.view.View
import app.alerts.model.Link
import app.state2.AvatarState

class AvatarViewState(private val state: AvatarState) {
    val selectedItem: Link? = state.selectedAvatar
    private val hasSelection = state.selectedAvatar != null
    val isEmpty = state.avatars.isEmpty()
    val visibility = if (hasSelection) View.VISIBLE else View.GONE
    /**
     * The avatar shows only when there is a selection and nothing is loading. INVISIBLE rather
     * than GONE keeps its layout space, so a selection that is still loading gives INVISIBLE.
     */
    val avatarVisibility = if (hasSelection && !state.isLoading) View.VISIBLE else View.INVISIBLE
    val labelVisibility = if (state.error == null) View.GONE else View.VISIBLE
    /**
     * Each item is marked selected when its link equals the state's selected avatar, and a null
     * url leaves imageSrc null.
     */
    val items: List<AvatarItem> = state.avatars.map { link ->
        AvatarItem(
            id = link.id,
            imageSrc = link.url?.let { Uri.parse(it) },
            isSelected = link == state.selectedAvatar
        )
    }

    /**
     * With no avatars this holds 51 indices, 0 through 50 inclusive; with any avatars it is empty.
     */
    val itemIndices: List<Int> = if (isEmpty) (0..50).toList() else emptyList()

    class AvatarItem(
        val id: String,
        val imageSrc: Uri?,
        private val isSelected: Boolean
    ) : Comparable<AvatarItem> {
        private val highlighted = isSelected
        // A selected item gets elevation 20, scale 1.2 and is visible; every other item gets 1, 1
        // and GONE.
        val elevation = if (isSelected) 20f else 1f
        val scale = if (isSelected) 1.2f else 1f
        val visibility = if (isSelected) View.VISIBLE else View.GONE
        val isHighlighted: Boolean
            get() = highlighted

        override fun compareTo(other: AvatarItem): Int {
            return if (id != other.id) 1 else 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvatarItem) return false

            if (id != other.id) return false
            if (imageSrc != other.imageSrc) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (imageSrc?.hashCode() ?: 0)
            result = 31 * result + if (isSelected) 1 else 0
            return result
        }

        override fun toString(): String {
            return "AvatarViewState(id=$id, imageSrc=$imageSrc, isSelected=$isSelected)"
        }

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "AvatarViewState(state=$state)"
    }

    companion object
}
