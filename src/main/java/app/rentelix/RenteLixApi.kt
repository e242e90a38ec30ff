/*
 * Use-case contract that takes no input and yields filter pack data.
 */
package app.rentelix

import app.network.SuspendUseCase
import models.FilterPacksWrapperData

interface RenteLixApi : SuspendUseCase<Unit, FilterPacksWrapperData>
