package com.cylanix.coremodules.webview.auth;

/**
 * Authentication module-specific constants
 */
public final class AuthConstants {
}
