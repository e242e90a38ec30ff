/*
 * Comments (Post) together with a map of users by String key, whose values may be null.
 */
package app.alerts.model

interface PostResults {
    val users: Map<String, User2?>
    val posts: List<Post>
}
