/*
 * Contract for turning the keep-screen-on behaviour on and off.
 */
package app.display

interface ScreenAwakeControl {

    fun keepAwake()

    fun allowSleep()
}
