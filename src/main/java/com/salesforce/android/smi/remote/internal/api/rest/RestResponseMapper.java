/*
 * Maps one input value to a result for the Kotlin Function1 interface, so one class can serve in
 * four places. The kind given to the constructor picks which static mapping invoke forwards its
 * argument to. The argument is cast to that mapping's input type before the call.
 */
package com.salesforce.android.smi.remote.internal.api.rest;

import com.salesforce.android.smi.remote.internal.dto.response.ConversationEntrySerializedPayloadResponse;
import com.salesforce.android.smi.remote.internal.dto.response.InternalCoreConversation;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class RestResponseMapper implements Function1 {
    // Selects which mapping this instance performs.
    public final int kind;

    public RestResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 each pick one target. Every other kind, including negatives, falls to
        // RestService.b with a ResponseBody cast. So an argument of the wrong type throws
        // ClassCastException instead of being mapped.
        switch (this.kind) {
            case 0:
                return RestService$getConversationEntries$2.b((ConversationEntrySerializedPayloadResponse) obj);
            case 1:
                return RestService$getConversations$3.b((InternalCoreConversation) obj);
            case 2:
                return RestService.c((ResponseBody) obj);
            default:
                return RestService.b((ResponseBody) obj);
        }
    }
}
