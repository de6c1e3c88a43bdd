package com.cylanix.libs.coremodules.regions.ui;

import kotlinx.coroutines.channels.c_2;
import kotlinx.coroutines.channels.k_2;

public abstract class RegionUiChannels {
    /**
     * Created once when the class initializes; every user shares this single static instance.
     */
    public static final c_2 channel = k_2.a(-2, 6, null);
}
