/*
 * Holds a vote repository and calendar utilities and adds no members to VoteViewModel.
 */
package vote

import calendar.CalendarUtils
import votedata.VoteRepository

class CommonVoteViewModel(
    private val repository: VoteRepository,
    private val calendarUtils: CalendarUtils
) : VoteViewModel
