/*
 * Stand-in for the PX SDK's hidden string table as its header code reads the prefix of the SDK's
 * header value (Dimension.prefixFor(n)). It decodes nothing: each lookup hands its index back as
 * text, as app.camera.BindingHelper does.
 */
package headers

import app.camera.BindingHelper

object Dimension {

    @JvmStatic
    fun prefixFor(index: Int): String = BindingHelper.text(index)
}
