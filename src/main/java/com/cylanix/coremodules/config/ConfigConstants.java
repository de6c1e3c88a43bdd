package com.cylanix.coremodules.config;

/**
 * Config module-specific constants
 */
public final class ConfigConstants {
}
