package com.cylanix.core.libs.wallet.network.balances

import app.config3.AppDomain

/**
 * Tags a dynamic balances request with the app domain it is for, so that its headers are built for that domain.
 */
internal class DynamicBalancesAppDomain(val deviceMarkerUseCase: AppDomain)
