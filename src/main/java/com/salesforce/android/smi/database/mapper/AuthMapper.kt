package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth

internal fun DatabaseAuthorizationToken.mapToAuth() = Auth(jwt, refreshToken, lastEventId, isAuthenticated)

internal fun Auth.mapToDatabaseAuth() = DatabaseAuthorizationToken(jwt, refreshToken, lastEventId, isAuthenticated)
