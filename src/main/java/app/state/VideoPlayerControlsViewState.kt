/*
 * Turns the player status, timing, error and current item into ready-to-bind values for the video
 * controls: visibility constants, click and selection flags, and formatted text. Every value is
 * computed once, when an instance is built, from the constructor parameters. The private flags
 * derived from the item and error feed the info groups, and the groups near the end copy fields
 * out of those groups. Kotlin initialises body properties from top to bottom, so each group must
 * stay below the values it reads. To change what the view shows, build a new instance or use
 * copy(), which recomputes everything.
 */
package app.state

import android.net.Uri
import android.view.View
import app.alerts.model.User2
import app.mvi.TimeFormatter
import app.video.VideoPlayerControlsResources as VersionInfo
import java.util.Date

/**
 * Equality and copy() cover only these parameters, because the grouped values in the body are
 * derived from them; currentDate defaults to the moment the instance is created.
 */
data class VideoPlayerControlsViewState(
    val status: PlayerStatus = PlayerStatus.BUFFERING,
    val time: Int = 0,
    val duration: Int = 0,
    val isMaximised: Boolean = false,
    val isCommentsVisible: Boolean = true,
    val error: Throwable? = null,
    val item: ItemViewState? = null,
    val lastUsableSeekBarTime: Int = 0,
    val resources: VersionInfo = VersionInfo(),
    val canSetPlayBackControlsVisible: Boolean = true,
    val isPictureInPictureEnabled: Boolean = false,
    val currentDate: Date = Date()
) {
    private val user: User2? = item?.campaign
    private val isLiveStream = item?.isMuted ?: false
    /**
     * Playback counts as available only when the item is not flagged as a live stream and no error
     * is set.
     */
    private val isPlaybackAvailable = !isLiveStream && error == null
    /**
     * A null item or timestamp yields false; otherwise, for example, a timestamp of 1000 against a
     * currentDate.time of 1500 marks the live stream as ended.
     */
    private val isLiveEnded = isLiveStream && (item?.timestamp?.let { currentDate.time >= it } ?: false)
    val isPlaying: Boolean = status == PlayerStatus.PLAYING

    data class UserInfo(
        val userId: String,
        val name: String,
        val imageUri: Uri?,
        val imageDefault: Int,
        val badge: Int?,
        val visibility: Int
    )

    /**
     * Missing item fields fall back to empty strings or null, and the placeholder is the item's
     * image width, with resources.userDefaultProfile used only when that width is absent.
     */
    val userInfo : UserInfo = UserInfo(
        userId = user?.id ?:"",
        name = item?.brand ?: "",
        imageUri = item?.image?.imageUri,
        imageDefault = item?.image?.width ?: resources.userDefaultProfile,
        badge= item?.image?.height,
        visibility = View.VISIBLE
    )

    data class TimeInfo(
        val current: String,
        val duration: String,
        val visibility: Int
    )

    /**
     * When an error is set, both texts become "00:00" and the row is hidden; a live stream without
     * an error still formats its times but hides the row.
     */
    val timeInfo : TimeInfo = TimeInfo(
        current = if(error == null) TimeFormatter.formatDuration(time) else "00:00",
        duration = if(error == null) TimeFormatter.formatDuration(duration) else "00:00",
        visibility = if (isLiveStream || error != null) View.INVISIBLE else View.VISIBLE,
    )

    data class ErrorInfo(
        val message: Int?,
        val messageVisibility: Int,
        val retryButtonVisibility: Int
    )

    /**
     * An ended live stream takes priority over an error for the message, so with both set the
     * ended text is shown and the retry button is GONE. An ended stream without an error keeps its
     * message text but leaves it INVISIBLE.
     */
    val errorInfo : ErrorInfo = ErrorInfo(
        message = when {
            isLiveEnded -> resources.liveStreamEndedText
            error != null -> resources.tapToRetryText
            else -> null
        },
        messageVisibility = if (error == null) View.INVISIBLE else View.VISIBLE,
        retryButtonVisibility = if (error == null) View.INVISIBLE else if (isLiveEnded) View.GONE else View.VISIBLE
    )

    data class ItemInfo(
        val itemId: String,
        val description: String?,
        val imageUri: Uri?,
        val imageDefault: Int,
        val postingTime: String?,
        val videoSourceAsFileType: String
    )

    val itemInfo : ItemInfo = ItemInfo(
        itemId = item?.item?.id ?: "",
        description = item?.headline,
        imageUri = item?.content?.endUri,
        imageDefault = resources.userDefaultBackground,
        postingTime = item?.label,
        videoSourceAsFileType = item?.title ?: ""
    )

    data class UIInfo(
        val isMaximiseButtonClickable: Boolean,
        val replayButtonVisibility: Int,
        val isPlayButtonClickable: Boolean,
        val canUpdateSeekBar: Boolean,
        val isSeekBarEnabled: Boolean,
        val loadingIndicatorVisibility: Int,
        val playButtonVisibility: Int,
        val isPlayButtonSelected: Boolean,
        val callToActionMaximisedVisibility: Int,
        val isCommentToggleButtonSelected: Boolean,
        val commentToggleButtonVisibility: Int,
        val pictureInPictureVisibility : Int,
        val canHideUI: Boolean
    )

    /**
     * While buffering, maximise, play and seeking are all blocked, and only the PLAYING status
     * lets the seek bar update or the UI hide.
     */
    val uiInfo : UIInfo = UIInfo(
        isMaximiseButtonClickable = status.isNotBuffering,
        replayButtonVisibility = when {
            // The replay control appears only after completion, and only when playback is
            // available.
            status == PlayerStatus.COMPLETED && isPlaybackAvailable -> View.VISIBLE
            else -> View.GONE
        },
        isPlayButtonClickable = status.isNotBuffering && !isLiveStream,
        canUpdateSeekBar = status.isPlaying,
        isSeekBarEnabled = status.isNotBuffering && !isLiveStream,
        loadingIndicatorVisibility = when {
            // An error hides the loading indicator even if the status is still BUFFERING.
            status == PlayerStatus.BUFFERING && error == null -> View.VISIBLE
            else -> View.GONE
        },
        playButtonVisibility = when {
            // The caller can suppress the play control through canSetPlayBackControlsVisible, and
            // it also needs a PLAYING or PAUSED status with playback available.
            canSetPlayBackControlsVisible && status.isPlayingOrPaused && isPlaybackAvailable -> View.VISIBLE
            else -> View.GONE
        },
        isPlayButtonSelected = status.isPlaying,
        callToActionMaximisedVisibility = when {
            isMaximised && status == PlayerStatus.COMPLETED && isPlaybackAvailable -> View.VISIBLE
            else -> View.GONE
        },
        isCommentToggleButtonSelected = isCommentsVisible,
        commentToggleButtonVisibility = View.GONE,
        pictureInPictureVisibility = when {
            isPictureInPictureEnabled -> View.VISIBLE
            else -> View.GONE
        },
        canHideUI = status.isPlaying
    )

    /**
     * The controls view reads the computed values above in these groups: what each control shows
     * and whether it reacts, the branding line, and the error overlay.
     */
    data class GroupVisibility(
        val controlsOverlayVisibility: Int,
        val canAutoHide: Boolean,
        val isMaximiseClickable: Boolean,
        val brandingNameVisibility: Int,
        val endScreenVisibility: Int,
        val infoVisibility: Int,
        val muteVisibility: Int,
        val isMuted: Boolean,
        val isPlaySelected: Boolean,
        val playbackControlsVisibility: Int,
        val arePlaybackControlsClickable: Boolean,
        val isSeekBarEnabled: Boolean,
        val isSeekBarUpdatable: Boolean
    )

    /**
     * Pure renaming of uiInfo fields; muteVisibility comes from the comment toggle and so is
     * always GONE, while isMuted follows isCommentsVisible.
     */
    val groupVisibility: GroupVisibility = GroupVisibility(
        controlsOverlayVisibility = View.VISIBLE,
        canAutoHide = uiInfo.canHideUI,
        isMaximiseClickable = uiInfo.isMaximiseButtonClickable,
        brandingNameVisibility = uiInfo.callToActionMaximisedVisibility,
        endScreenVisibility = uiInfo.replayButtonVisibility,
        infoVisibility = uiInfo.callToActionMaximisedVisibility,
        muteVisibility = uiInfo.commentToggleButtonVisibility,
        isMuted = uiInfo.isCommentToggleButtonSelected,
        isPlaySelected = uiInfo.isPlayButtonSelected,
        playbackControlsVisibility = uiInfo.playButtonVisibility,
        arePlaybackControlsClickable = uiInfo.isPlayButtonClickable,
        isSeekBarEnabled = uiInfo.isSeekBarEnabled,
        isSeekBarUpdatable = uiInfo.canUpdateSeekBar
    )

    data class Branding(val name: String, val logoUrl: Uri?)

    val branding: Branding = Branding(name = userInfo.name, logoUrl = userInfo.imageUri)

    data class ErrorVisibility(val overlay: Int, val message: Int)

    /**
     * The overlay follows the retry button's visibility, so an ended live stream with an error
     * gets GONE instead of VISIBLE.
     */
    val errorVisibility: ErrorVisibility =
        ErrorVisibility(overlay = errorInfo.retryButtonVisibility, message = errorInfo.messageVisibility)

    enum class PlayerStatus {
        BUFFERING,
        PLAYING,
        PAUSED,
        COMPLETED;
        val isBuffering: Boolean
            get() = this == BUFFERING
        val isPlaying: Boolean
            get() = this == PLAYING
        val isNotBuffering: Boolean
            get() = this != BUFFERING
        val isCompleted: Boolean
            get() = this == COMPLETED
        val isPaused: Boolean
            get() = this == PAUSED
        // True for PLAYING and PAUSED, false for BUFFERING and COMPLETED.
        val isPlayingOrPaused: Boolean
            get() = isPlaying || isPaused
    }
}
