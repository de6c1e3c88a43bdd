/*
 * Stand-in for the PX SDK's hidden string table as its collector client reads it
 * (PreferenceUtils.text(n)). It decodes nothing: each lookup hands its index back as text, as
 * app.camera.BindingHelper does.
 */
package app.prefs

import app.camera.BindingHelper

object PreferenceUtils {

    @JvmStatic
    fun text(index: Int): String = BindingHelper.text(index)
}
