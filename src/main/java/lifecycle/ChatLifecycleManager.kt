package lifecycle

/** GarlaTia's lifecycle manager under the name the chat's start reads it by: the same type as [app.chatstatus.ChatSessionHandler]. */
typealias ChatLifecycleManager = app.chatstatus.ChatSessionHandler
