/*
 * Stand-in for the set-up step of the PX SDK's hidden string table, which its collector client runs
 * before it reads the table. The stand-in's table (app.camera.BindingHelper) decodes nothing, so
 * there is nothing to set up.
 */
package app.text

object CharExtension {

    @JvmStatic
    fun prepare() {
    }
}
