/*
 * Stand-in for the PX SDK's hidden string table as its collector client reads header values and
 * log keys (Dimension.value(n), Dimension.key(n)). It decodes nothing: each lookup hands its index
 * back as text, as app.camera.BindingHelper does.
 */
package app.dimension

import app.camera.BindingHelper

object Dimension {

    @JvmStatic
    fun value(index: Int): String = BindingHelper.get(index)

    @JvmStatic
    fun key(index: Int): String = BindingHelper.text(index)
}
