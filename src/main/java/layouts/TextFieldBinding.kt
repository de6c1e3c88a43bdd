package layouts

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The views of layout fd_text_field (FDTextField): its card, the label over the input, the trailing, error and helper lines. */
class TextFieldBinding(
    @JvmField val rootView: MaterialCardView,
    @JvmField val card: MaterialCardView,
    @JvmField val editText: EditText,
    @JvmField val labelContainer: LinearLayout,
    @JvmField val errorView: TextView,
    @JvmField val helperView: TextView,
    @JvmField val labelView: TextView,
    @JvmField val trailingTextView: TextView,
)
