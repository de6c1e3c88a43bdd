package com.cylanix.libs.amplitude.domain

import android.content.Context

class AmplitudeAnalyticsImpl(context: Context, token: String, private val appName: String) :
    AmplitudeEventSink {
    private val packageName = context.packageName
    /**
     * Each instance builds its own client from the token and context at construction.
     */
    private val amplitude = com.amplitude.android.Amplitude(
        com.amplitude.android.Configuration(
            token,
            context,
        )
    )
}
