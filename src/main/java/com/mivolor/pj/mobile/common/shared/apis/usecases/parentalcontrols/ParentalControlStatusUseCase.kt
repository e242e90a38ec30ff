package com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols

import app.network.SuspendUseCase
import parental.ParentalControlStatus

/**
 * Fetches the parental-control status of one user.
 */
interface ParentalControlStatusUseCase : SuspendUseCase<ParentalControlStatusUseCase.Input, ParentalControlStatus> {

    data class Input(val userId: String)
}
