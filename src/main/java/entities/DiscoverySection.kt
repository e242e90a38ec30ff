package entities

import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionLayout

/**
 * A discovery section's metadata: id, optional name, layout and content type.
 */
interface DiscoverySection {
    val id: String
    val name: String?
    val layout: DiscoverySectionLayout
    val type: DiscoverySectionContentType
}
