package app.di

import app.model.LabelSource

// provideDeviceConfigUseCase reads the device model and OS version from the LabelSource it is
// given (DeviceProfile): its footer is the maker and model, its title the SDK level.
internal fun LabelSource.deviceModel(): String = footer

internal fun LabelSource.osVersion(): String = title
