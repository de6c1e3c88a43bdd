package styles

import com.cylanix.formation.R

/** The styled attributes that the formation views read by position (res/values/formation_attrs.xml). */
object StyleableAttributes {
    @JvmField val button: IntArray = R.styleable.FDButton
    @JvmField val radioButtonAttrs: IntArray = R.styleable.FDRadioButton
    @JvmField val badge: IntArray = R.styleable.FDBadge
    @JvmField val FDTag: IntArray = R.styleable.FDTag
    @JvmField val swatch: IntArray = R.styleable.ColorSwatch
    @JvmField val FDTabLayout: IntArray = R.styleable.FDTabLayout
    @JvmField val FDTextField: IntArray = R.styleable.FDTextField
}
