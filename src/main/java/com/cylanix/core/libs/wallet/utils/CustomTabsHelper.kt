package com.cylanix.core.libs.wallet.utils

/**
 * Kept by the payment content factory for opening payment pages in a custom tab; no member is called yet.
 */
class CustomTabsHelper
