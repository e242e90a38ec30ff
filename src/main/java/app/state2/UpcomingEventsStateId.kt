/*
 * Identifier wrapping an EventCategory; equality and hashing use only the category, so two ids
 * built from the same category compare equal.
 */
package app.state2

class UpcomingEventsStateId(private val type: EventCategory) {

	private val name = type.name

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpcomingEventsStateId) return false

		return type == other.type
	}

	override fun hashCode(): Int {
		return type.hashCode()
	}

	override fun toString(): String {
		return "UpcomingEventsStateId(type=$type)"
	}
}
