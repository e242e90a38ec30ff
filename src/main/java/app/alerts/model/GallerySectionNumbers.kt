/*
 * Pairs two NumericValues, first and second; Settings2 holds them as gridSizes.
 */
package app.alerts.model

interface GallerySectionNumbers {
    val first: NumericValues
    val second: NumericValues
}
