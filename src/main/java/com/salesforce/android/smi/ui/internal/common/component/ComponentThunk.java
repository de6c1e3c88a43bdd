/*
 * Wraps one of several zero-argument actions as a Kotlin Function0. The constructor stores up to
 * five captured values plus a kind code. invoke later casts the fields back to the types the
 * chosen target expects and forwards them. Kind 0 launches a permission request, kind 1 saves a
 * file attachment, and any other kind passes the five fields to the static method a of class e_2
 * in another package. The fields are final and set once, so a thunk can be invoked repeatedly with
 * the same arguments.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.runtime.MutableState;
import androidx.activity.compose.ManagedActivityResultLauncher;
import android.content.Context;


import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBarKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class ComponentThunk implements Function0 {
    public final Object fifth;
    public final Object fourth;
    public final Object third;
    public final Object second;
    public final Object first;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ComponentThunk(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind to 1 for the save-attachment case. The String goes into first, not fifth, because
     * invoke reads first as the last argument of saveAttachment.
     */
    public ComponentThunk(FileAsset fileAsset, CoroutineScope coroutineScope, Context context, Function1 callback, String str) {
        this.kind = 1;
        this.second = fileAsset;
        this.third = coroutineScope;
        this.fourth = context;
        this.fifth = callback;
        this.first = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PermissionGateKt.launchPermissionRequest((String) this.first, (ManagedActivityResultLauncher) this.second, (Function0) this.third, (Function0) this.fourth, (MutableState) this.fifth);
            case 1:
                return AttachmentBottomActionBarKt.saveAttachment((FileAsset) this.second, (CoroutineScope) this.third, (Context) this.fourth, (Function1) this.fifth, (String) this.first);
            default:
                return com.braze.communication.e_2.a((gc.i_2) this.first, (com.braze.requests.util.c_2) this.second, (com.braze.communication.e_2) this.third, (Map) this.fourth, (JSONObject) this.fifth);
        }
    }
}
