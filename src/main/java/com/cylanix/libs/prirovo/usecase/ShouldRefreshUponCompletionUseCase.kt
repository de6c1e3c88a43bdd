package com.cylanix.libs.prirovo.usecase

/**
 * Whether the menu is read again once the page that an item opened is done. Only the
 * login-and-security item needs it: the biometrics set up there decide which items the menu shows.
 */
internal class ShouldRefreshUponCompletionUseCase {

  operator fun invoke(itemId: String): Boolean = itemId == MENU_LOGIN_AND_SECURITY
}

private const val MENU_LOGIN_AND_SECURITY = "LOGIN_AND_SECURITY"
