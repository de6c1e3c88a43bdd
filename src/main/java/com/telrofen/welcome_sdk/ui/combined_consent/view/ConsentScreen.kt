/*
 * Renders the consent screen from the view model's state: a title, the terms in a web view and,
 * once the terms report that they have loaded, one checkbox per consent and a Continue button. The
 * checkbox changes, the page-loaded signal and the button click all go back to the view model. The
 * screen then redraws from whatever state the view model emits next. The button's enabled flag is
 * worked out from that same state.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownCheckbox
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownWebView
import com.telrofen.welcome_sdk.views.composables.ThemedButton
import androidx.compose.foundation.layout.Arrangement

@Composable
fun ConsentScreen(
    model: CombinedConsentViewModel,
) {
    // Reading .value subscribes this composable, so every newly emitted state recomposes the whole
    // screen.
    val state = model.state.collectAsState().value
    val scrollState = rememberScrollState()
    // Continue is enabled only when every mandatory consent is checked
    val checkState = remember(state) {
        // For example, mandatory consents [checked, unchecked] plus one unchecked optional consent
        // give false. With no mandatory consents, all() on the empty list gives true and the
        // button starts enabled.
        derivedStateOf { state.consents.filter { !it.isOptional }.all { it.isChecked } }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(top = 56.dp, start = 20.dp, end = 20.dp),
            style = AppTheme.onboardingHeaderTextStyle
        )

        MarkdownWebView(
            content = state.terms,
            onContentLoaded = model::updatePageLoadedState
        )

        Spacer(modifier = Modifier.weight(1f, fill = true))

        // Checkboxes and button stay hidden until isPageLoaded becomes true, after the web view
        // has called updatePageLoadedState through onContentLoaded.
        if (state.isPageLoaded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                state.consents.forEach {
                    // The lambda's state is the new checked value and shadows the screen state. It
                    // is sent together with this consent's checkboxId so that the view model
                    // updates only that entry.
                    MarkdownCheckbox(it) { state ->
                        model.updateCheckboxState(it.checkboxId, state)
                    }

                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Enabled only while checkState is true, so sendCombinedConsent can only run once
                // every mandatory box is checked.
                ThemedButton(
                    modifier = Modifier.padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 8.dp,
                        bottom = 20.dp
                    ),
                    onClick = { model.sendCombinedConsent() },
                    text = stringResource(id = AppResources.string.onboard_sdk_btn_continue),
                    enabled = checkState.value
                )
            }
        }
    }
}
