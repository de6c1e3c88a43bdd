/*
 * Holds the CoreIoC and the lambdas that turn a URL into a view intent.
 */
package com.cylanix.core.libs.accountprove

import android.content.Intent
import android.net.Uri
import coreioc.CoreIoC

class ExternalUrlPresenter(val coreIoC: CoreIoC) {
    val uriParser: (String) -> Uri = { url -> Uri.parse(url) }
    val intentBuilder: (Uri) -> Intent = { uri -> Intent(Intent.ACTION_VIEW, uri) }
}
