/*
 * Lists a number of documents rather than document objects: each row shows a numbered title and an
 * underlined link that reports its zero-based row index to the click callback. The count comes
 * from the constructor or from updatedNumberOfDocs, which rebinds every row when it changes.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.binding.AesDocsRvItemBinding

class DocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (docIndex: Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        AesDocsRvItemBinding.inflate(LayoutInflater.from(parent.context), parent),
        onViewDocumentClicked
    )

    override fun getItemCount(): Int = numberOfDocs

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatedNumberOfDocs(number: Int) {
        // An unchanged count returns early, so repeated calls with the same number cause no
        // rebind.
        if (numberOfDocs != number) {
            numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val itemBinding: AesDocsRvItemBinding,
        private val onViewDocumentClicked: (docIndex: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.rootLayout) {

        fun bind(position: Int) {
            val context = itemBinding.rootLayout.context
            itemBinding.contractNameText.text = context.getString(
                AppResources.string.onboard_sdk_aes_documents_list_item_title, position.inc()
            )

            val viewDocStringSpannable = SpannableString(
                context.getString(AppResources.string.onboard_sdk_aes_documents_list_item_view_doc)
            )
            // The underline spans the whole string, from index 0 to its length.
            viewDocStringSpannable.setSpan(UnderlineSpan(), 0, viewDocStringSpannable.length, 0)
            itemBinding.viewDocText.text = viewDocStringSpannable
            // The callback receives the zero-based position captured when this row was bound.
            itemBinding.viewDocText.setOnClickListener { onViewDocumentClicked(position) }
        }
    }

}
