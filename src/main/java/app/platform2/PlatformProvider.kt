/*
 * Exposes one read-only Platform value for code that needs the current platform.
 */
package app.platform2

interface PlatformProvider {
    val platform: Platform
}
