/*
 * Shows a list of document rows whose only data is a count. Each row gets a title numbered from
 * one and an underlined view label. Tapping the label passes the row's zero-based position to the
 * click callback. Callers resize the list through updateNumberOfDocs, which redraws every row at
 * once.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.binding.QesDocsItemBinding

class QESDocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (Int) -> Unit,
) : RecyclerView.Adapter<QESDocumentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            itemBinding = QesDocsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            ),
            onViewDocumentClicked = onViewDocumentClicked,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = numberOfDocs

    @SuppressLint("NotifyDataSetChanged")
    fun updateNumberOfDocs(number: Int) {
        // Negative counts and unchanged values are ignored, so updating 3 to 3 triggers no redraw.
        // Rows carry no identity beyond position, so a change refreshes the whole list.
        if (numberOfDocs != number && number >= 0) {
            numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val itemBinding: QesDocsItemBinding,
        private val onViewDocumentClicked: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) = with(itemBinding) {
            val context = root.context
            // The title is one-based, so position 0 is formatted with 1.
            tvContractName.text = context.getString(
                AppResources.string.onboard_sdk_qes_documents_list_item_title,
                (position + 1)
            )
            val viewDocumentLabel = SpannableString(
                context.getString(
                    AppResources.string.onboard_sdk_qes_documents_list_item_view_doc,
                )
            )
            // The underline spans the whole label, from 0 to its length, with no span flags.
            viewDocumentLabel.setSpan(
                UnderlineSpan(),
                0, viewDocumentLabel.length,
                0,
            )
            tvViewDoc.text = viewDocumentLabel
            // The listener is replaced on each bind, so a recycled holder reports the position it
            // was last bound to.
            tvViewDoc.setOnClickListener {
                onViewDocumentClicked.invoke(position)
            }
        }
    }
}
