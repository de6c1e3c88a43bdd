/*
 * Builds a UrlOpener from the context a ContextHolder carries.
 */
package app.webview.links

import app.link.UrlOpener
import com.cylanix.coremodules.webview.utils.ContextHolder

class UrlPresenterAdapter(
    private val urlPresenter: ContextHolder
) : UrlOpener(urlPresenter.context) {

}
