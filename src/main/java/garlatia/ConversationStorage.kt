package garlatia

/** The stored conversation id under the name GarlaTia clears it by: the same type as [app.garlatia.ConversationStorage2]. */
typealias ConversationStorage = app.garlatia.ConversationStorage2
