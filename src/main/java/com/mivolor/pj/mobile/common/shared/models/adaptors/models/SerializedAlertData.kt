package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.Serializable

/**
 * The data of one alert. Each kind of alert is a subclass with its own serial name, picked by the
 * alert's "name" key (see AlertWrapperParser).
 */
@Serializable
abstract class SerializedAlertData : app.alerts.model.AlertData
