/*
 * Wraps an OptionItemDao_Impl and one DatabaseOptionItem as a Function1 over a SQLiteConnection
 * that covers three DAO calls. lambdaId, fixed by the constructor, chooses the call. invoke
 * forwards the DAO, the option item and the connection to that static method and returns its
 * result.
 */
package app.dispatch6;

import androidx.sqlite.SQLiteConnection;
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem;

import kotlin.jvm.functions.Function1;

public final class OptionItemDaoLambda implements Function1 {
    public final int lambdaId;
    public final OptionItemDao_Impl this$0;
    public final DatabaseOptionItem value;

    public OptionItemDaoLambda(OptionItemDao_Impl optionItemDao_Impl, DatabaseOptionItem databaseOptionItem, int i) {
        this.lambdaId = i;
        this.this$0 = optionItemDao_Impl;
        this.value = databaseOptionItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Copies the final fields into locals before the switch. Each branch then passes the same
        // DAO and option item and differs only in the method it calls; for example, id 0 calls d.
        int i = this.lambdaId;
        DatabaseOptionItem databaseOptionItem = this.value;
        OptionItemDao_Impl optionItemDao_Impl = this.this$0;
        // Ids other than 0 and 1 run e; the argument must be a SQLiteConnection.
        switch (i) {
            case 0:
                return OptionItemDao_Impl.d(optionItemDao_Impl, databaseOptionItem, (SQLiteConnection) obj);
            case 1:
                return OptionItemDao_Impl.a(optionItemDao_Impl, databaseOptionItem, (SQLiteConnection) obj);
            default:
                return OptionItemDao_Impl.e(optionItemDao_Impl, databaseOptionItem, (SQLiteConnection) obj);
        }
    }
}
