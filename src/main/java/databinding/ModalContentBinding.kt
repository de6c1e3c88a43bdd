package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import androidx.viewbinding.ViewBinding
import com.cylanix.core.libs.velbevo.R

/** Binding of layout/modal_content: a modal page's title bar and content frame. */
class ModalContentBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val toolbar: MaterialToolbar = rootView.requireViewById<MaterialToolbar>(R.id.toolbar)
    val pageName: TextView = rootView.requireViewById<TextView>(R.id.page_name)
    val content: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.content)
    val leadingActionButtonContainer: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.leading_action_button_container)
    val leadingActionIcon: ImageView = rootView.requireViewById<ImageView>(R.id.leading_action_icon)
    val leadingActionButton: Button = rootView.requireViewById<Button>(R.id.leading_action_button)
    val leadingCustomActionItemContainer: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.leading_custom_action_item_container)
    val trailingActionButtonContainer: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.trailing_action_button_container)
    val trailingActionIcon: ImageView = rootView.requireViewById<ImageView>(R.id.trailing_action_icon)
    val trailingActionButton: Button = rootView.requireViewById<Button>(R.id.trailing_action_button)
    val trailingCustomActionItemContainer: FrameLayout = rootView.requireViewById<FrameLayout>(R.id.trailing_custom_action_item_container)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ModalContentBinding =
            ModalContentBinding(inflater.inflate(R.layout.modal_content, null, false) as LinearLayout)
    }
}
