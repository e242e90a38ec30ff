/*
 * Default group selection handlers that only dispatch badge events to the holder's store.
 */
package achievements2

import app.alerts.model.Group
import app.state3.BadgeEvent

interface GroupActions : StoreHolder {
    fun selectGroup(group: Group) {
        store.dispatch(BadgeEvent.BadgesButtonHitEvent(group))
    }

    fun selectGroupAt(index: Int, group: Group) {
        store.dispatch(BadgeEvent.BadgeTotalEvent(index, group))
    }
}
