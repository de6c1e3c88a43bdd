package salesforce

import android.content.Context
import com.cylanix.libs.salesforcelibrary.GarlaTia

/** Clears what the support chat keeps on the device for the signed-in user: its stored conversation. */
class ClearSalesforceDataUseCase(private val context: Context) {
    suspend operator fun invoke() = GarlaTia.clearData(context)
}
