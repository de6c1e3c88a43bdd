package com.cylanix.android.awsdkutils.eventbus

/** The bus's statistics check, called at each step; it keeps no statistics. */
internal object EventBusStats {
    fun checkLog() {}
}
