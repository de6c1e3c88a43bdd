/*
 * Adapts an AttachmentDao_Impl and one DatabaseAttachment into a Kotlin Function1 that takes a
 * SQLiteConnection. The constructor fixes the branch through lambdaId. Each invoke then hands the
 * stored DAO, the stored attachment and the connection to one static AttachmentDao_Impl method and
 * returns whatever that method returns.
 */
package app.dispatch6;

import androidx.sqlite.SQLiteConnection;
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment;

import kotlin.jvm.functions.Function1;

public final class AttachmentDaoLambda implements Function1 {
    /**
     * Set once from the constructor's last argument, so every invoke on an instance runs the same
     * branch; for example, 1 selects d.
     */
    public final int lambdaId;
    public final DatabaseAttachment $attachment;
    public final AttachmentDao_Impl this$0;

    public AttachmentDaoLambda(AttachmentDao_Impl attachmentDao_Impl, DatabaseAttachment databaseAttachment, int i) {
        this.lambdaId = i;
        this.this$0 = attachmentDao_Impl;
        this.$attachment = databaseAttachment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids other than 0 and 1 run f; a non-SQLiteConnection argument throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return AttachmentDao_Impl.a(this.this$0, this.$attachment, (SQLiteConnection) obj);
            case 1:
                return AttachmentDao_Impl.d(this.this$0, this.$attachment, (SQLiteConnection) obj);
            default:
                return AttachmentDao_Impl.f(this.this$0, this.$attachment, (SQLiteConnection) obj);
        }
    }
}
