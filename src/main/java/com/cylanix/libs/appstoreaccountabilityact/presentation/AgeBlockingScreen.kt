package com.cylanix.libs.appstoreaccountabilityact.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.SportsbookTheme
import app.compose.ThemeTokens
import com.cylanix.libs.appstoreaccountabilityact.R

/** The age block screen in the brand theme: why the app is closed, an exit button and a help link. */
@Composable
internal fun AgeBlockingActivityContent(onExitApp: () -> Unit, onOpenLink: () -> Unit) {
    ThemeTokens.ProvideTheme(SportsbookTheme, false) {
        Surface(Modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.age_blocking_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(R.string.age_blocking_message), style = MaterialTheme.typography.bodyMedium)
                Button(onClick = onExitApp, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.age_blocking_exit))
                }
                OutlinedButton(onClick = onOpenLink, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.age_blocking_learn_more))
                }
            }
        }
    }
}
