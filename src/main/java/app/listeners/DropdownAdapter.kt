/*
 * ArrayAdapter that shows each string in items as a row with a checkmark. It chooses the row
 * background by position and shows the checkmark only at selectedIndex, where -1 marks no row.
 * Rows are recycled through a LayoutDropdownItemBinding stored in the root view's tag, and
 * getCount and getItem read items directly.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.cylanix.formation.views.R
import com.cylanix.formation.views.components.FDIcon
import com.cylanix.formation.views.databinding.LayoutDropdownItemBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

internal class DropdownAdapter(
    private val context: Context,
    var items: List<String>,
    val useAltBackground: Boolean,
) : ArrayAdapter<String>(context, R.layout.layout_dropdown_item, items) {

    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0
    var selectedIndex = -1

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String? = items.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: LayoutDropdownItemBinding
        // A new row is inflated and its two required children are checked. The binding is stored
        // in the tag so a recycled convertView skips the lookups.
        if (convertView == null) {
            val inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_dropdown_item, parent, false)

            val checkmark = ViewBindings.findChildViewById(inflatedView, R.id.checkmark) as FDIcon?
            val textView = ViewBindings.findChildViewById(inflatedView, R.id.text) as TextView?

            if (checkmark == null || textView == null) {
                // When both children are missing, the checkmark ID is the one reported.
                val missingId = if (checkmark == null) R.id.checkmark else R.id.text
                val resourceName = inflatedView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            val layout = inflatedView as LinearLayout
            binding = LayoutDropdownItemBinding(layout, checkmark, layout, textView)
            layout.tag = binding
        } else {
            binding = convertView.tag as LayoutDropdownItemBinding
        }

        val checkmark = binding.checkmark
        val background = binding.itemLayout
        val textView = binding.textViewListItem

        // The first-row case is tested before the last-row case, so a one-item list uses a
        // first-row drawable. The first and middle rows switch on useAltBackground, while the last
        // row always gets one drawable.
        val bgId = if (position == 0) {
            if (useAltBackground) 2131231135 else 2131231136
        } else if (position == items.size - 1) {
            2131231134
        } else {
            if (useAltBackground) 2131231132 else 2131231133
        }
        background.background = ContextCompat.getDrawable(context, bgId)

        if (position == selectedIndex) {
            checkmark.visibility = View.VISIBLE
        } else {
            checkmark.visibility = View.GONE
        }

        // Padding is applied after the background because setting a drawable background can
        // replace the view's padding.
        background.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        textView.text = items.get(position)

        return binding.root
    }
}
