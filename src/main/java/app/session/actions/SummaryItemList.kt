/*
 * Builds the SummaryItems for one product from all g_2 values, keeping their declaration order and
 * sharing one SummaryData among them. The product's ordinal decides which extra entries join the
 * common ones.
 */
package app.session.actions

import com.evreren.mobile_sdk.doctor_app.e_2
import com.evreren.mobile_sdk.doctor_app.model.g_2
import kotlin.reflect.jvm.internal.impl.km.KmEffectType

class SummaryItemList {
    val items: ArrayList<SummaryItem>

    constructor(summary: SummaryData, product: e_2) {
        items = ArrayList()
        g_2.values().forEach { item ->
            // Items shown for every product, then the ones of the given product
            val include = when (item.ordinal) {
                // Ordinals 0 to 4 and 15 are always kept. Example: product ordinal 1 yields items
                // for ordinals 0-4, 11-14, 15 and 19, eleven in all.
                15, 0, 1, 2, 3, 4 -> true
                else -> when (product.ordinal) {
                    // Product 0 adds ordinals 5-10 and 16-18, and product 1 adds 11-14 and 19. Any
                    // other product ordinal throws NoWhenBranchMatchedException, so no list is
                    // built for it.
                    0 -> when (item.ordinal) {
                        5, 6, 7, 8, 9, 10,
                        16, 17, 18 -> true
                        else -> false
                    }
                    1 -> when (item.ordinal) {
                        19,
                        11, 12, 13, 14 -> true
                        else -> false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            if (include) {
                items.add(SummaryItem(item, summary))
            }
        }
    }

    // Creates an empty list with room for one item
    @OptIn(kotlin.contracts.ExperimentalContracts::class)
    constructor(type: KmEffectType) {
        items = ArrayList(1)
    }

}
