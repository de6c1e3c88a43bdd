package iwaproperties

/**
 * The in-web-app properties of a CoreWebView; the view model holds it for the page's use.
 */
class IwaPropertiesUseCase
