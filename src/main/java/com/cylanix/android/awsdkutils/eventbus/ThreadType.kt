package com.cylanix.android.awsdkutils.eventbus

/**
 * The thread a [Subscribe] method receives its events on.
 */
enum class ThreadType {
    // The posting thread, before post returns.
    Current,
    // The main looper.
    Main,
    // The bus's background executor.
    Background,
}
