package com.salesforce.android.smi.ui.internal.screens.form

import com.salesforce.android.smi.ui.ChatFeedEntry
import kotlinx.coroutines.Job

/**
 * This provides the ability to submit the entry when you pass a ChatEntry
 */
internal interface FormRouteShared {
    /**
     * Returns an entry from the chat feed by id.
     */
    fun getEntryById(entryId: String): ChatFeedEntry?

    /**
     * Submits a [ChatFeedEntry].
     * Returns a [Job], or null.
     */
    fun submitForm(entry: ChatFeedEntry): Job?
}
