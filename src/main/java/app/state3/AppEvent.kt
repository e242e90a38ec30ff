/*
 * Declares app-level events as a sealed Action hierarchy grouped into game navigation, screen
 * dismissal, foreground and background timing, and launch state. The nested sealed classes let a
 * when match a whole group or a single subtype.
 */
package app.state3

import enums.PlatformIdentity
import redux.Action

sealed class AppEvent : Action {

    sealed class GameAction : AppEvent() {

        object OpenGameStart : GameAction()

        object OpenGameBack : GameAction()

        data class OpenDialog(val title: String, val body: String, val actionButtonTitle: String) : GameAction()

        /**
         * dialogAction defaults to null, so OpenEvent can be sent with or without a dialog
         * payload.
         */
        data class OpenEvent(val dialogAction: OpenDialog? = null) : GameAction()

        data class OpenGroup(val groupId: String) : GameAction()

        data class OpenDaldeLio(val usernameType: PlatformIdentity) : GameAction()

        object OpenGameClose : GameAction()

        object OpenGameHelp : GameAction()
    }

    sealed class DismissEvent : AppEvent() {
        object ScreenDismissed : DismissEvent()

        object ScreenClosed : DismissEvent()
    }

    data class Foreground(val time: Long) : AppEvent()

    data class Background(val time: Long) : AppEvent()

    /**
     * Reset clears and Completed sets the app state's hasLaunched flag.
     */
    sealed class Launch : AppEvent() {
        object Reset : Launch()

        object Completed : Launch()
    }
}
