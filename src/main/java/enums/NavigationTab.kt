/*
 * Declares five navigation tabs in a fixed order.
 */
package enums

public enum class NavigationTab {
    HOME,
    DISCOVER,
    CREATE,
    EVENTS,
    PROFILE,
    ;

    public companion object {
        /**
         * Keys tabs by ordinal, so 0 gives HOME and 4 gives PROFILE.
         */
        private val tabsByOrdinal: Map<Int, NavigationTab> = values().associateBy { it.ordinal }
    }
}
