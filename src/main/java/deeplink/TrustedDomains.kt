/*
 * Holds a fixed list of domain entries, one with a leading dot, and returns it unchanged on each
 * call.
 */
package deeplink

object TrustedDomains {
    private val trustedDomains = listOf(
        ".sampleapp.example",
        "prod-cdn.sampleapp.example",
        "preprod-assets.sampleapp.example"
    )

    fun getTrustedDomains() = trustedDomains
}
