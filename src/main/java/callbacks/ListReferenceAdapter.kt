/*
 * Acts as a List-to-List function reference: invoke hands the list to the receiver, which must be
 * a PreChatPopulator, and returns that same list instance.
 */
package callbacks

import app.salesforce.chat.PreChatPopulator
import kotlin.jvm.internal.FunctionReferenceImpl

class ListReferenceAdapter(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function1<List<*>, List<*>> {

    override fun invoke(p0: List<*>): List<*> {
        (this.receiver as PreChatPopulator).populate(p0)
        return p0
    }
}
