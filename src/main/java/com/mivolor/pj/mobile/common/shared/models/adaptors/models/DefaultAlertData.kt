/*
 * Serializable singleton alert payload that carries no fields of its own.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.Serializable

@Serializable
object DefaultAlertData : SerializedAlertData()
