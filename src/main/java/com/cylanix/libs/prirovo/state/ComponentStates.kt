package com.cylanix.libs.prirovo.state

/** The menu component's loaded state ([LoadedMenu]). */
interface MenuState

/** The session card's loaded state ([LoadedSession]). */
interface SessionState

/** The wallet card's loaded balances ([LoadedBalances]). */
interface BalanceState

/** The footer's loaded state ([LoadedWithIcon]). */
interface AlertState
