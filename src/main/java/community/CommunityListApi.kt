/*
 * Contract for a suspending call that takes no input and yields a community list.
 */
package community

import app.alerts.model.QuestionList
import app.network.SuspendUseCase

interface CommunityListApi : SuspendUseCase<Unit, QuestionList>
