package app.actions

/**
 * The welcome screen's events: the screen was opened, and the user tapped sign in.
 */
interface InitialViewModel {
    fun onOpened()

    fun onSignInTapped()
}
