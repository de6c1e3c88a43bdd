package com.cylanix.libs.responsiblegaming.alrador

/** The reality check that ResponsibleGaming holds (AlraDorUseCase); started once, it follows the user's sessions. */
interface IAlraDor {
    fun initialize()
}
