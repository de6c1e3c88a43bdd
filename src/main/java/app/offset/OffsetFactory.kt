package app.offset

import app.camera.BindingHelper

/**
 * The PX SDK's process-wide ids: appId is the app id the SDK was started with, logAppId the one
 * its log reports go under; both stay null until set. text(n) reads the SDK's hidden string table.
 */
object OffsetFactory {

    @JvmField
    var appId: String? = null

    @JvmField
    var logAppId: String? = null

    @JvmStatic
    fun text(index: Int): String = BindingHelper.text(index)
}
