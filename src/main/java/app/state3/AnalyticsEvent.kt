/*
 * Defines a closed set of analytics actions, each implementing the redux Action interface so it
 * can be dispatched like any other action. Most cases carry an event id, its date string and the
 * isFeatured and isHero flags. Nested sealed classes group related cases that share properties
 * such as eventId or timestamp. Because every subtype is declared here, a when over AnalyticsEvent
 * or any nested group can be exhaustive without an else branch.
 */
package app.state3

import app.alerts.model.GroupArea
import app.alerts.model.Poll
import enums.PlatformIdentity
import redux.Action

sealed class AnalyticsEvent:Action {
    data class AreaViewed(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent(){
    }
    /**
     * tappedFeatured and tappedHero are separate fields from isFeatured and isHero, so the event's
     * own flags and the tapped spot's flags are recorded independently, together with the
     * GroupArea of the tap.
     */
    data class EventTapped(
        val eventId:String,
        val eventDate:String,
        val isFeatured: Boolean,
        val isHero: Boolean,
        val tappedFeatured: Boolean,
        val tappedHero: Boolean,
        val appArea: GroupArea,
    ):AnalyticsEvent()
    data class RegisterButtonTapped(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()
    data class PlayGameButtonTapped(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()   
    data class JumpInButtonTapped(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()
    data class RegistrationAddNowButtonTapped(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()   
    data class SharedAfterRegistrationButtonTapped(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()
    /**
     * Carries only the GroupArea it was opened from, with no event id.
     */
    data class AddDaldeLioViewed(
        val areaCalledFrom: GroupArea
    ):AnalyticsEvent()
    data class AddDaldeLioSuccess(
        val areaCalledFrom: GroupArea,
        val type: PlatformIdentity
    ):AnalyticsEvent()
    data class ConfirmRegistrationViewed(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()    
    data class DaldeLioRequiredViewed(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean,
    ):AnalyticsEvent()
    /**
     * Unlike the flag-carrying cases, Reset pairs the event id with a Long timestamp instead of a
     * date string.
     */
    data class Reset(
        val eventId: String,
        val timestamp:Long
    ):AnalyticsEvent()
    
    
    /**
     * Start, Success and Error pass their eventId and timestamp up to this base, so code holding
     * any TimestampedEvent can read both without matching the concrete case.
     */
    sealed class TimestampedEvent(open val eventId: String, open val timestamp: Long):AnalyticsEvent(){
        data class Start(
            override val eventId:String,
            override val timestamp:Long
        ):TimestampedEvent(eventId,timestamp)
        // Success adds the Poll result, while Error adds the Throwable.
        data class Success(
            val event:Poll,
            override val eventId:String,
            override val timestamp:Long
        ):TimestampedEvent(eventId,timestamp)
        data class Error(
            val error:Throwable,
            override val eventId:String,
            override val timestamp:Long
        ):TimestampedEvent(eventId,timestamp)
    }
    data class Refreshed(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()
    data class AboutSeeMoreButtonTapped(
        val eventId: String,
        val eventDate:String,
        val isFeatured:Boolean,
        val isHero:Boolean
    ):AnalyticsEvent()
    
    /**
     * Both cases are data-less singleton objects, so one shared instance is dispatched each time
     * and equality is identity.
     */
    sealed class NoDataEvent:AnalyticsEvent(){
        object NoDataFirst : NoDataEvent()
        object NoDataSecond: NoDataEvent()    
    }
    
    sealed class ExpandableEvent(open val eventId:String):AnalyticsEvent(){
        data class ShowMoreTapped(override val eventId: String):ExpandableEvent(eventId)
        data class ShowLessTapped(override val eventId: String):ExpandableEvent(eventId)
    }
    
    /**
     * Toggle carries the same date and flag fields as the top-level cases, while Success carries
     * only the eventId and Error adds a Throwable.
     */
    sealed class EventIdEvent(open val eventId:String):AnalyticsEvent(){
        data class Toggle(
            val eventDate:String,
            val isFeatured: Boolean,
            val isHero:Boolean,
            override val eventId: String,
        ):EventIdEvent(eventId)
        data class Success(override val eventId: String):EventIdEvent(eventId)
        data class Error(val error:Throwable,override val eventId: String):EventIdEvent(eventId)
    }
    
    /**
     * Viewed and Dismissed hold the same three strings, so as data classes they compare equal only
     * to the same type with the same user, item and event ids.
     */
    sealed class FeedItemEvent(open val postingUserId:String,open val feedItemId:String, open val eventId:String): AnalyticsEvent(){
        data class Viewed(override val postingUserId: String,override val feedItemId:String,override val eventId: String):FeedItemEvent(postingUserId,feedItemId,eventId)
        data class Dismissed(override val postingUserId: String,override val feedItemId:String,override val eventId: String):FeedItemEvent(postingUserId,feedItemId,eventId)
    }
}
