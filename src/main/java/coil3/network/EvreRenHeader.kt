package coil3.network

import com.evreren.mobile_sdk.EvreRen
import headers.Dimension

public fun EvreRen.getEvreRenHeader(): String =
    Dimension.prefixFor(6) + sdkVersion()
