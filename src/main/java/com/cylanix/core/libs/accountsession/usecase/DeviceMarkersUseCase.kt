/*
 * Holds a device marker store for callers and adds no behaviour of its own.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.secure.DeviceMarkerStore

internal class DeviceMarkersUseCase(
    internal val deviceMarkersDataSource: DeviceMarkerStore
) {


    companion object {
    }
}
