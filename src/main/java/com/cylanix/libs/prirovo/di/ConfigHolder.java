/*
 * Wraps the CoreIoC instance given to the constructor in one public final field.
 */
package com.cylanix.libs.prirovo.di;

import coreioc.CoreIoC;

public final class ConfigHolder {
    public final CoreIoC settings;

    public ConfigHolder(CoreIoC config) {
        this.settings = config;
    }
}
