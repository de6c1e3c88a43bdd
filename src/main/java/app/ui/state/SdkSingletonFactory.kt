/*
 * Returns a value chosen by the index fixed at construction each time it is invoked. Indexes 0 to
 * 4 throw for missing values, and 9 and 10 run the chat and session callbacks. Indexes 11 and 12
 * build the HTTP client and the region API. The rest forward to static calls on card and in-app
 * message classes.
 */
package app.ui.state

import app.ui.OverlayManager
import com.braze.models.cards.Card
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.models.inappmessage.InAppMessageControl
import com.braze.models.inappmessage.InAppMessageHtmlBase
import com.braze.models.inappmessage.InAppMessageImmersiveBase
import okhttp3.OkHttpClient
import region.api.RegionApi
import region.api.RegionApiHolder
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class SdkSingletonFactory(
    private val index: Int
) : () -> Any {

    /**
     * The branch is evaluated again on every call, so indexes 11 and 12 build a new object each
     * time.
     */
    override fun invoke(): Any = when (index) {
        // Indexes 0 to 4 always throw IllegalStateException with the message shown.
        0    -> error("No local MarkdownColors")
        1    -> error("No local MarkdownTypography")
        2    -> error("No local Padding")
        3    -> error("No local MarkdownDimens")
        4    -> error("No local ImageTransformer")
        5    -> Card.j()
        6    -> Card.k()
        7    -> Card.b()
        8    -> Card.g()
        // If callbacks or the handler is null, the safe calls skip it and the branch still returns
        // Unit.
        9    -> {
          timber.log.Timber.d("Widget clicked - opening chat")
          OverlayManager.callbacks?.onOpenChat?.invoke()
          Unit
        }
        10   -> {
                            timber.log.Timber.d("End session clicked")
                            OverlayManager.callbacks?.onEndSession?.invoke()
                            Unit
                        }
        11   -> OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.SECONDS)
            .writeTimeout(5L, TimeUnit.SECONDS)
            .build()
        // Throws while RegionApiHolder.baseUrl is null; otherwise it builds the API on
        // RegionApiHolder's client.
        12   -> {
            val baseUrl = RegionApiHolder.baseUrl
                ?: error("environment url not set")
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RegionApiHolder.okHttpClient)
                .build()
                .create(RegionApi::class.java)
        }
        13  -> InAppMessageBase.g()
        14  -> InAppMessageBase.j()
        15 -> InAppMessageBase.i()
        16  -> InAppMessageBase.e()
        17  -> InAppMessageBase.h()
        18   -> InAppMessageBase.b()
        19 -> InAppMessageBase.f()
        20  -> InAppMessageBase.c()
        21 -> InAppMessageControl.m()
        22 -> InAppMessageControl.l()
        23 -> InAppMessageControl.k()
        24   -> InAppMessageControl.n()
        25  -> InAppMessageHtmlBase.l()
        26 -> InAppMessageHtmlBase.k()
        27    -> InAppMessageHtmlBase.o()
        // Index 28 maps here; every other index, including negatives and anything above 28, falls
        // to the else branch.
        28   -> InAppMessageImmersiveBase.m()
        else -> InAppMessageImmersiveBase.l()
    }
}
