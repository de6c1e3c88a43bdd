package ui.wrapper

import androidx.compose.runtime.Composable
import org.koin.compose.KoinContext
import org.koin.core.Koin

/** Hands [koin] to the composables of [content], which look their dependencies up in it. */
@Composable
fun KoinProvider(koin: Koin, content: @Composable () -> Unit) {
    KoinContext(koin, content)
}
