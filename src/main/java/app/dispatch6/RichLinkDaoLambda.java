/*
 * Captures a RichLinkDao_Impl and one DatabaseRichLink as a Function1 over a SQLiteConnection, so
 * three DAO calls fit in one class. The constructor's last argument sets lambdaId for good. invoke
 * forwards the DAO, the link and the connection to the chosen static method and returns its
 * result.
 */
package app.dispatch6;

import androidx.sqlite.SQLiteConnection;
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink;

import kotlin.jvm.functions.Function1;

public final class RichLinkDaoLambda implements Function1 {
    public final int lambdaId;
    /**
     * The same link object goes to whichever method this instance runs.
     */
    public final DatabaseRichLink $link;
    public final RichLinkDao_Impl this$0;

    public RichLinkDaoLambda(RichLinkDao_Impl richLinkDao_Impl, DatabaseRichLink databaseRichLink, int i) {
        this.lambdaId = i;
        this.this$0 = richLinkDao_Impl;
        this.$link = databaseRichLink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 runs c, 1 runs a, any other id b; the argument must be a SQLiteConnection.
        switch (this.lambdaId) {
            case 0:
                return RichLinkDao_Impl.c(this.this$0, this.$link, (SQLiteConnection) obj);
            case 1:
                return RichLinkDao_Impl.a(this.this$0, this.$link, (SQLiteConnection) obj);
            default:
                return RichLinkDao_Impl.b(this.this$0, this.$link, (SQLiteConnection) obj);
        }
    }
}
