/*
 * Maps one database option item, together with the select input fixed at construction, to a result
 * through one of two FormMapperKt helpers. Kind 0 uses d and any other kind uses a. Because it is
 * a Function1, it can be passed wherever option items are mapped one at a time.
 */
package app.form;

import com.salesforce.android.smi.database.mapper.entryPayload.component.FormMapperKt;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput;

import kotlin.jvm.functions.Function1;

public final class FormOptionMapper implements Function1 {

    public final int kind;
    public final DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated related;

    public FormOptionMapper(DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated databaseSelectInputWithRelated, int kind) {
        this.kind = kind;
        this.related = databaseSelectInputWithRelated;
    }

    /**
     * The argument must be a DatabaseOptionItem, or the cast throws ClassCastException before
     * either helper runs.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated databaseSelectInputWithRelated = this.related;
        DatabaseOptionItem databaseOptionItem = (DatabaseOptionItem) obj;
        switch (i) {
            case 0:
                return FormMapperKt.d(databaseSelectInputWithRelated, databaseOptionItem);
            default:
                return FormMapperKt.a(databaseSelectInputWithRelated, databaseOptionItem);
        }
    }
}
