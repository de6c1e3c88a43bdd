package salesforce

/**
 * The Salesforce cookie plugin of CookiePlugins: the web view plugin that sets the support chat's cookie
 * (`fd-app-new-support-ui=true`, id `cylanix/salesforce/new-ui`).
 */
typealias SalesforceCookiePlugin = app.webview.support.WebViewSupportPlugin
