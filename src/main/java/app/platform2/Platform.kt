/*
 * Enumerates the four platform values: ios, android, amazon and sim.
 */
package app.platform2

enum class Platform {
    ios,
    android,
    amazon,
    sim
}
