package app.redux.actions

/**
 * The group create drawer (GroupOptionsDialog) reports what the user does in it: that it was
 * shown (the create-drawer area view), and which create option was picked before the drawer
 * navigates there (write/chat, draw, GIF, upload image, face-filter camera, stickers).
 */
interface CreateDrawerViewModel {
    fun onDrawerShown()

    /** Write: opens the chat input. */
    fun onChatSelected()

    /** Draw: opens the creation tool. */
    fun onGroupSelected()

    /** GIF: opens the GIF creation. */
    fun onTagPageSelected()

    /** Upload image. */
    fun onPlaylistSelected()

    /** Face filters: opens the camera. */
    fun onMyPageSelected()

    /** Stickers. */
    fun onProfileSelected()
}
