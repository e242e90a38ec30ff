/*
 * Callbacks for performing a group action and for opening a game's video.
 */
package app.groups.callbacks

interface GroupsCallbacks {
    fun onGroupAction(groupId: String, actionId: String, actionType: String, data: String)
    fun onOpenGame(videoUrl: String)
}
