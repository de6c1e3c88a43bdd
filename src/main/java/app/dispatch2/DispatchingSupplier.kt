/*
 * Produces a value from args each time it is invoked, choosing the branch by the integer selector.
 */
package app.dispatch2

import com.braze.managers.i0_2
import com.braze.managers.z_2
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.m
import kotlin.reflect.KType

// The selector decides which value is produced from args.
class DispatchingSupplier(val args: List<*>, val selector: Int) : (() -> Any?) {
    /**
     * Selectors 1 and 2 run the same code. Selector 3 needs an Int at index 2, and any selector
     * outside 0 to 6 falls to the last branch.
     */
    override fun invoke(): Any? =
        when (selector) {
            0 -> com.braze.triggers.managers.f_2.b(args)
            1 -> (args[0] as KType).i()
            2 -> (args[0] as KType).i()
            3 -> args[2] as Int
            4 -> m(args)
            5 -> i0_2.a(args)
            6 -> z_2.a(args)
            else -> com.braze.models.outgoing.e_2.a(args)
        }
}
