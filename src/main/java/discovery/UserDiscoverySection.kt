package discovery

import app.alerts.model.ContentData
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser

/**
 * Discovery section data that carries one user.
 */
interface UserDiscoverySection : ContentData {
    val user: UserParser.SerializedUser
}
