package app.debug

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Dims the doctor's button [kind] while it is pressed; the touch goes on to its click listener.
 */
class ButtonTouchListener(val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}
