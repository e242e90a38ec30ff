package reposter

/** Username input of the reposter; the event detail screen listens to it. */
object UsernameReposterInputHelper {
    interface Listener
}
