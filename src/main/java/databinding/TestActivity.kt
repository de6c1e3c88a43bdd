package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylanix.formation.views.R

/** The views of layout color_swatch (ColorSwatch): its root, the colour's name and its hex value. */
class TestActivity private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val colorName: TextView,
    @JvmField val colorHex: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): TestActivity =
            TestActivity(root as LinearLayout, root.requireViewById<TextView>(R.id.color_name), root.requireViewById<TextView>(R.id.color_hex))
    }
}
