/*
 * Fills an int table indexed by DeepLinkResult.Status ordinal once, at class load, where FOUND
 * maps to 1 and every other status to 0.
 */
package com.cylanix.libs.appsflyer.ui;

import com.appsflyer.deeplink.DeepLinkResult;

// Lookup table used by switches over DeepLinkResult.Status.
public abstract class DeepLinkStatusSwitchMap {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        int[] map = new int[DeepLinkResult.Status.values().length];
        try {
            // If FOUND is missing at run time, the NoSuchFieldError is swallowed and its slot
            // keeps 0.
            map[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = map;
    }
}
