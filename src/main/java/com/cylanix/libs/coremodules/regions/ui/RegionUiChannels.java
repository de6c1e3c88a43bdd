/*
 * Holds one shared coroutine channel with the library's default buffer size; senders suspend when
 * it is full.
 */
package com.cylanix.libs.coremodules.regions.ui;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public abstract class RegionUiChannels {
    public static final Channel channel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
}
