/*
 * Turns a DatabaseItemWithInteractionsDao_Impl and one DatabaseItemWithInteractions into a
 * Function1 over a SQLiteConnection, so three DAO calls share one class. The id passed last to the
 * constructor picks the call for the whole life of the instance. invoke forwards the DAO, the
 * stored item and the connection to that static method and returns its value unchanged.
 */
package app.dispatch6;

import androidx.sqlite.SQLiteConnection;
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions;

import kotlin.jvm.functions.Function1;

public final class ItemInteractionsDaoLambda implements Function1 {
    public final int lambdaId;
    /**
     * Kept as captured and passed on each invoke, so every call this instance makes gets the same
     * item object.
     */
    public final DatabaseItemWithInteractions $itemWithInteractions;
    public final DatabaseItemWithInteractionsDao_Impl this$0;

    public ItemInteractionsDaoLambda(DatabaseItemWithInteractionsDao_Impl databaseItemWithInteractionsDao_Impl, DatabaseItemWithInteractions databaseItemWithInteractions, int i) {
        this.lambdaId = i;
        this.this$0 = databaseItemWithInteractionsDao_Impl;
        this.$itemWithInteractions = databaseItemWithInteractions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 runs c, 1 runs e and any other id falls to b; a non-SQLiteConnection argument fails at
        // the cast.
        switch (this.lambdaId) {
            case 0:
                return DatabaseItemWithInteractionsDao_Impl.c(this.this$0, this.$itemWithInteractions, (SQLiteConnection) obj);
            case 1:
                return DatabaseItemWithInteractionsDao_Impl.e(this.this$0, this.$itemWithInteractions, (SQLiteConnection) obj);
            default:
                return DatabaseItemWithInteractionsDao_Impl.b(this.this$0, this.$itemWithInteractions, (SQLiteConnection) obj);
        }
    }
}
