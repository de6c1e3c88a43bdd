/*
 * Supplies each icon that the messaging UI draws as a Compose Painter. Every read builds the
 * Painter from a drawable resource or, for the back arrow, from a Material vector. No property
 * stores a value: each one is a composable getter, so it can only be read during composition. All
 * properties are open, so a subclass can replace single icons and inherit the rest. The LocalIcons
 * composition local hands out one such instance to the UI.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import com.salesforce.android.smi.ui.R

/**
 * Declared abstract although it has no abstract members, so an instance can only come from a
 * subclass, such as the empty anonymous object used for the defaults.
 */
abstract class SMIIcons {
    /**
     * An override may return any Painter, not only a resource-backed one, because callers see only
     * the Painter type.
     */
    open val send: Painter @Composable get() = painterResource(R.drawable.smi_action_send)
    open val add: Painter @Composable get() = painterResource(R.drawable.smi_add)
    open val camera: Painter @Composable get() = painterResource(R.drawable.smi_action_take_photo)
    open val photo: Painter @Composable get() = painterResource(R.drawable.smi_action_attach_photo)
    open val file: Painter @Composable get() = painterResource(R.drawable.smi_action_attach_file)
    open val cancel: Painter @Composable get() = painterResource(R.drawable.smi_action_cancel)
    /**
     * Uses the auto-mirrored outlined arrow, which flips in right-to-left layouts, and
     * rememberVectorPainter keeps the same painter across recompositions.
     */
    open val arrowBack: Painter
        @Composable
        get() =
            rememberVectorPainter(
                image = Icons.AutoMirrored.Outlined.ArrowBack
            )
    open val share: Painter @Composable get() = painterResource(R.drawable.smi_action_share)
    open val error: Painter @Composable get() = painterResource(R.drawable.smi_icon_error)
    open val fileXml: Painter @Composable get() = painterResource(R.drawable.smi_icon_file_xml)
    open val fileTxt: Painter @Composable get() = painterResource(R.drawable.smi_icon_file_txt)
    open val fileCsv: Painter @Composable get() = painterResource(R.drawable.smi_icon_file_csv)
    open val fileWord: Painter @Composable get() = painterResource(R.drawable.smi_icon_file_word)
    open val fileExcel: Painter @Composable get() = painterResource(R.drawable.smi_icon_file_excel)
    open val form: Painter @Composable get() = painterResource(R.drawable.smi_icon_form)
    open val chevronDown: Painter @Composable get() = painterResource(R.drawable.smi_chevron_down)
    open val chevronEnd: Painter @Composable get() = painterResource(R.drawable.smi_chevron_right)
    /**
     * These four painters stand for the delivery states of an outgoing message, from failed
     * through sending and sent to read.
     */
    open val statusFailed: Painter @Composable get() = painterResource(R.drawable.smi_icon_failed)
    open val statusSending: Painter @Composable get() = painterResource(R.drawable.smi_icon_sending)
    open val statusSent: Painter @Composable get() = painterResource(R.drawable.smi_icon_sent)
    open val statusRead: Painter @Composable get() = painterResource(R.drawable.smi_icon_read)
    open val userAvatar: Painter @Composable get() = painterResource(R.drawable.smi_avatar_user)
    open val botAvatar: Painter @Composable get() = painterResource(R.drawable.smi_avatar_bot)
    open val preChatCard: Painter @Composable get() = painterResource(R.drawable.smi_icon_pre_chat_receipt)
    open val scrollToBottom: Painter @Composable get() = painterResource(R.drawable.smi_action_scroll_to_bottom)
    open val download: Painter @Composable get() = painterResource(R.drawable.smi_action_download)
    open val delete: Painter @Composable get() = painterResource(R.drawable.smi_action_delete)
    open val placeholderImage: Painter @Composable get() = painterResource(R.drawable.smi_image_icon)
    open val jumpTo: Painter @Composable get() = painterResource(R.drawable.smi_action_jump_to)
    open val noSearch: Painter @Composable get() = painterResource(R.drawable.smi_no_search_results)
    open val check: Painter @Composable get() = painterResource(R.drawable.smi_icon_check)
    open val optionsMenu: Painter @Composable get() = painterResource(R.drawable.smi_options_menu_icon)
    open val search: Painter @Composable get() = painterResource(R.drawable.smi_action_search)

    /**
     * Icons for the banners, one for a lost connection and one for business hours.
     */
    open val bannerConnection: Painter @Composable get() = painterResource(R.drawable.smi_icon_offline)
    open val bannerBusinessHours: Painter @Composable get() = painterResource(R.drawable.smi_icon_clock)
}
