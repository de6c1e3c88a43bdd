package app.debug

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.session.actions.SummaryItem
import com.evreren.mobile_sdk.doctor_app.model.g_2

/**
 * Rows of the doctor's summary: each check's title and result; the header and the section rows
 * carry no result. A row's details (the check it waits on) open by [updateItem].
 */
class SummaryAdapter(context: Context, resource: Int, val items: List<SummaryItem>) :
    ArrayAdapter<SummaryItem>(context, resource, items) {

    /** The list this adapter fills. */
    var listView: ListView? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_summary, parent, false)
        val item = items[position]
        val title = view.findViewById<TextView>(R.id.summary_item_title)!!
        title.text = item.type.title
        title.setTypeface(null, if (item.type == g_2.HEADER || item.isHidden) Typeface.BOLD else Typeface.NORMAL)
        view.findViewById<TextView>(R.id.summary_item_status)!!.text = when (item.getStatus()) {
            1 -> "Passed"
            2 -> "Failed"
            3 -> "Not run"
            else -> ""
        }
        val details = view.findViewById<TextView>(R.id.summary_item_details)!!
        details.text = item.type.c().joinToString(prefix = "Runs once this passes: ") { it.title }
        updateItem(view, position, false, false, false)
        return view
    }

    companion object {
        /**
         * Marks the row [view] at [position] selected or not and shows its details when [showDetails];
         * [animate] fades the details in.
         */
        @JvmStatic
        fun updateItem(view: View, position: Int, selected: Boolean, showDetails: Boolean, animate: Boolean) {
            view.isSelected = selected
            val details = view.findViewById<TextView>(R.id.summary_item_details)!!
            details.visibility = if (showDetails) View.VISIBLE else View.GONE
            if (showDetails && animate) {
                details.alpha = 0f
                details.animate().alpha(1f)
            }
        }
    }
}
