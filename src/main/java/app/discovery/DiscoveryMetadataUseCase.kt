/*
 * Contract for a no-input call that returns discovery gallery sections.
 */
package app.discovery

import app.alerts.model.GallerySection
import app.network.SuspendUseCase

interface DiscoveryMetadataUseCase : SuspendUseCase<Unit, List<GallerySection>>
