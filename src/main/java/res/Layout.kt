package res

import com.jalromex.popjam.R

/**
 * Resource ids of GuardianNoticeHeader.
 */
object Layout {
    const val guardianNoticeHeader = R.layout.guardian_notice_header
}
