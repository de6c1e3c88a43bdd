package com.cylanix.container.webview

/**
 * Which URL the container's web view opens: none yet, or [InitialUrl].
 */
interface UrlState {
    data object NotSet : UrlState
}
