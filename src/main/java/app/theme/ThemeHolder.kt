/*
 * Declares ThemeHolder, an empty singleton object in the theme package.
 */
package app.theme

object ThemeHolder
