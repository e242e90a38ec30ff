/*
 * Feed kinds, each carrying the text used in feed state keys.
 */
package app.state2

enum class FeedPath(val path: String) {
    HashTag("HashTag"),
    Community("Community"),
    Profile("Profile"),
    ProfileVideo("ProfileVideo"),
    Home("Home"),
    Recommended("Recommended"),
}
