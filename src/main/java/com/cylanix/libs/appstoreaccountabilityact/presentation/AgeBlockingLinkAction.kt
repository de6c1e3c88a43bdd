package com.cylanix.libs.appstoreaccountabilityact.presentation

import android.content.Intent
import android.net.Uri
import com.cylanix.libs.appstoreaccountabilityact.R

/**
 * Opens the help link from the string resources in a viewer app.
 */
internal class AgeBlockingLinkAction(private val activity: AgeBlockingActivity) : () -> Unit {
    override fun invoke() {
        // Read from resources on each click, so it follows the current configuration's string
        // values.
        val url = activity.getString(R.string.age_blocking_learn_more_url)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
