/*
 * Stand-in for the PX SDK's hidden string table, which its request and retry code read as
 * BindingHelper.get(n) and BindingHelper.text(n). It decodes nothing: each lookup hands its index
 * back as text, so a key written under text(n) is read back under get(n).
 */
package app.camera

object BindingHelper {

    @JvmStatic
    fun get(index: Int): String = index.toString()

    @JvmStatic
    fun text(index: Int): String = index.toString()
}
