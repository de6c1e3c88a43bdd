/*
 * Renders one row of the accepted-documents list: given a lazy-list scope and an index, it draws
 * the document's icon and title between 20dp gaps and ends with a divider. The class is itself the
 * composable function, so one instance built from the document list and UI state serves every
 * index.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.data.remote.beans.ScannableDocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AcceptedDocumentsUiState

class AcceptedDocumentItem(
    private val items: List<ScannableDocumentType>,
    private val uiState: AcceptedDocumentsUiState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller's item count must match this list.
        val item = items[index]
        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so screen readers skip the icon and read only the title.
            Image(
                painter = painterResource(item.iconRes()),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(item.titleRes()),
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.bodyText
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The divider count comes from uiState.acceptedDocuments, not items: with three documents
        // lastIndex is 2, so indexes 0 and 1 get a line and 2 does not.
        if (index < uiState.acceptedDocuments.lastIndex) {
            HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.borderPrimary)
        }
    }
}
