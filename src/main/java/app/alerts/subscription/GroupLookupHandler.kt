/*
 * Hands onResult the first GroupKey in a delta whose groupId equals the constructor's groupId.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.GroupKey
import redux.UiState

class GroupLookupHandler(private val groupId: String,
                         private val onResult: (GroupKey) -> Unit) : DeltaSubscriber{

    override fun onDelta(delta: List<UiState>) {
            // With no matching GroupKey, nothing is called, and later matches in the same delta
            // are skipped.
            delta
                .filterIsInstance<GroupKey>()
                .firstOrNull { it.groupId == groupId }
                ?. let {
                    onResult(it)
                }
        }
    }
