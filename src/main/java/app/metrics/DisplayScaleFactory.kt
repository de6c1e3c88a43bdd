package app.metrics

import android.content.ContextWrapper

/** The shared [DisplayScaleProvider]: the display density of the context's resources. */
object DisplayScaleFactory : DisplayScaleProvider {
    override fun getDisplayScale(context: ContextWrapper): Float = context.resources.displayMetrics.density
}
