/*
 * Feeds a Spinner from its own list, in which position 0 holds a placeholder shown as a hint and
 * the later positions hold the selectable entries. The closed view and the drop-down rows share
 * one bind path. That path reuses a recycled row, or inflates the row layout and stores a
 * ViewHolder in its tag. The constructor chosen fixes the alignment for every row: centered for
 * the three-argument form, or start-aligned with side padding for the form taking a Byte.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.telrofen.welcome_sdk.AppResources

/**
 * The entries are not handed to ArrayAdapter, so getCount and getItem are overridden to read the
 * items list instead.
 */
class FormAdapter private constructor(
    context: Context,
    entries: List<String>,
    currentState: String,
    private val textAlignment: Int,
) : ArrayAdapter<String>(
    context,
    AppResources.layout.onboard_sdk_spinner_view
) {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // The first entry is the placeholder, followed by the selectable entries
    private val items: MutableList<String> = ArrayList<String>().apply {
        add(currentState)
        addAll(entries)
    }

    constructor(context: Context, items: Array<String>, currentState: String) : this(
        context, items.toMutableList(), currentState, View.TEXT_ALIGNMENT_CENTER
    )

    constructor(context: Context, items: Array<String>, currentState: String, variant: Byte) : this(
        context, items.toMutableList(), currentState, View.TEXT_ALIGNMENT_TEXT_START
    )

    private fun getItemText(position: Int): String {
        return items[position]
    }

    /**
     * A non-null view is assumed to have been inflated here, so its tag is cast to ViewHolder. The
     * layout argument matters only when inflating, with attachToRoot false because the Spinner
     * adds the row itself.
     */
    private fun bindView(position: Int, view: View?, parent: ViewGroup, layout: Int): View {
        val holder: ViewHolder
        val convertView: View
        if (view != null) {
            convertView = view
            holder = convertView.tag as ViewHolder
        } else {
            val inflatedView = inflater.inflate(layout, parent, false)
            convertView = inflatedView
            holder = ViewHolder(inflatedView)
            inflatedView.tag = holder
        }
        holder.bind(getItemText(position), position, textAlignment)
        return convertView
    }

    /**
     * The placeholder is counted, so three entries give a count of four.
     */
    override fun getCount(): Int = items.size

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        return bindView(
            position,
            view,
            parent,
            AppResources.layout.onboard_sdk_spinner_drop_down_view
        )
    }

    override fun getItem(position: Int): String = getItemText(position)

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return bindView(position, view, parent, AppResources.layout.onboard_sdk_spinner_view)
    }

    /**
     * Appends without clearing, so the placeholder stays at 0 and earlier entries keep their
     * positions.
     */
    fun setData(values: List<String>) {
        items.addAll(values)
        notifyDataSetChanged()
    }

    class ViewHolder(convertView: View) {
        private val textView: TextView = convertView.findViewById<TextView>(AppResources.id.text)!!

        fun bind(text: String, position: Int, textAlignment: Int) {
            // Position 0 holds the placeholder, shown as a hint
            if (position == 0) {
                textView.hint = text
                textView.text = ""
            } else {
                // The hint is cleared because a recycled row may last have shown the placeholder.
                textView.hint = ""
                textView.text = text
            }
            // Center alignment skips this block and leaves whatever alignment and padding the row
            // layout sets.
            if (textAlignment == View.TEXT_ALIGNMENT_TEXT_START || textAlignment == View.TEXT_ALIGNMENT_TEXT_END) {
                val padding = textView.resources.getDimensionPixelSize(
                    AppResources.dimen.onboard_sdk_ekyc_form_text_padding
                )
                textView.textAlignment = textAlignment
                textView.setPadding(
                    padding,
                    textView.paddingTop,
                    padding,
                    textView.paddingBottom
                )
            }
        }
    }
}
