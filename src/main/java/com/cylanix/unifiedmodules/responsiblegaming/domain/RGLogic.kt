package com.cylanix.unifiedmodules.responsiblegaming.domain

/** The log tag of the responsible gaming module. */
object RGLogic {
    const val logTag = "ResponsibleGaming"
}
