package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;

/**
 * The SDK's data source on its identity server, as the SDK's remote-API factory builds it: the server's APIs and
 * their second (queue) forms. No built class calls it further.
 */
public class RemoteDataSource {

    public RemoteDataSource(OmniApi api, OmniQueueApi queueApi, OmniApi secondApi, OmniQueueApi secondQueueApi, boolean debug) {
    }
}
