package com.cylanix.libs.prirovo.di;

/**
 * Empty final class; PriroVoModule holds its single public static instance.
 */
public final class ModuleCompanion {
}
