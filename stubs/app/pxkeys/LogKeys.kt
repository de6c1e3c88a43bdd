/*
 * Stand-in for the PX SDK's hidden table of log keys, read as LogKeys.keyFor(n). It decodes nothing:
 * each lookup hands its index back as text.
 */
package app.pxkeys

object LogKeys {
    @JvmStatic
    fun keyFor(index: Int): String = index.toString()
}
