package futures

import com.cylanix.android.awsdkutils.eventbus.FuturePost

/**
 * Makes the token that a delayed post is filed and cancelled under.
 */
fun interface FuturePostFactory {
    fun create(): FuturePost
}
