/*
 * Identifies a feed's state by identifier and feed kind, with equality and hashing on both fields
 * and a combined string key.
 */
package app.state2

class FeedsStateId( val identifier: String, val type: FeedPath) {
    /**
     * For example, identifier 42 with Profile gives the key 42/Profile.
     */
    val key: String = "$identifier/${type.path}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedsStateId) return false
        if (identifier != other.identifier) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedsStateId(identifier=$identifier, type=$type)"
    }

}
