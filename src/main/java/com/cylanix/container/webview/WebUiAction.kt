package com.cylanix.container.webview

/**
 * What the activity is to do about a permission: nothing ([PermissionRequestIdle]) or ask the user.
 */
interface WebUiAction {
    data object RequestPermission : WebUiAction
}

data object PermissionRequestIdle : WebUiAction
