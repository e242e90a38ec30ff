/*
 * Supplies default bodies for four ElectraPlayerDelegate callbacks, so implementers override only
 * the ones they need. Each default forwards itself and its arguments to
 * ElectraPlayerDelegateDefaults. The error, buffering and subtitle defaults do nothing, and the
 * initial seek query returns 0.0.
 */
package app.video

import com.evrivel.electraplayersdk.ElectraPlayerDelegate
import com.evrivel.electraplayersdk.ElectraPlayerError

interface ElectraPlayerDelegate2: ElectraPlayerDelegate {
    override fun electraPlayerQueryInitialSeek(outSeekPosition: DoubleArray?): Double =
        ElectraPlayerDelegateDefaults.getDoubleDefault(this, outSeekPosition)

    override fun electraPlayerReportError(InError: ElectraPlayerError?, InErrorMessage: String?) =
        ElectraPlayerDelegateDefaults.onDefaultError(this, InError, InErrorMessage)

    override fun electraPlayerReportBufferingComplete() = ElectraPlayerDelegateDefaults.onDefaultEvent(this)

    override fun electraPlayerUpdateSubtitles(Flags: Int, bClear: Boolean, InSubtitle: String?) =
        ElectraPlayerDelegateDefaults.onDefaultStatus(this, Flags, bClear, InSubtitle)

    /**
     * Every helper ignores the delegate and all other arguments passed in.
     */
    object ElectraPlayerDelegateDefaults {
        //make these available as a default implementation for the delegate
        fun onDefaultError(
            delegate: ElectraPlayerDelegate2,
            err: ElectraPlayerError?,
            msg: String?
        ) {
        }

        // Default event handler
        fun onDefaultEvent(delegate: ElectraPlayerDelegate2) {}

        // Default status update handler
        fun onDefaultStatus(
            delegate: ElectraPlayerDelegate2,
            flags: Int,
            clear: Boolean,
            msg: String?
        ) {
        }

        // Returns a default value for a double array parameter
        fun getDoubleDefault(delegate: ElectraPlayerDelegate2, values: DoubleArray?): Double {
            // outSeekPosition is left unwritten, and this 0.0 is what
            // electraPlayerQueryInitialSeek returns.
            return 0.0
        }

    }
}
