package com.cylanix.core.libs.velbevo.utils

/** The kinds of title-bar button that a modal patch can ask for. */
enum class ActionType { NONE, TEXT, CLOSE }
