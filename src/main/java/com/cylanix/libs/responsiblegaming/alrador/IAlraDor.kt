package com.cylanix.libs.responsiblegaming.alrador

/** The reality check that ResponsibleGaming holds; its work is AlraDorUseCase's. */
interface IAlraDor

class AlraDor : IAlraDor
