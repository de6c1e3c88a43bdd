/*
 * Packages a CarouselDao_Impl and one DatabaseCarousel as a Function1 over a SQLiteConnection, so
 * one class can carry three DAO calls. lambdaId is fixed at construction and picks the call.
 * invoke passes the DAO, the carousel and the connection to that static method and returns its
 * result as is.
 */
package app.dispatch6;

import androidx.sqlite.SQLiteConnection;
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao_Impl;
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel;

import kotlin.jvm.functions.Function1;

public final class CarouselDaoLambda implements Function1 {
    /**
     * Final and taken from the third constructor argument, so an instance never switches branch.
     */
    public final int lambdaId;
    public final DatabaseCarousel $carousel;
    public final CarouselDao_Impl this$0;

    public CarouselDaoLambda(CarouselDao_Impl carouselDao_Impl, DatabaseCarousel databaseCarousel, int i) {
        this.lambdaId = i;
        this.this$0 = carouselDao_Impl;
        this.$carousel = databaseCarousel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 runs c, 1 runs b, any other id runs d; the argument must be a SQLiteConnection.
        switch (this.lambdaId) {
            case 0:
                return CarouselDao_Impl.c(this.this$0, this.$carousel, (SQLiteConnection) obj);
            case 1:
                return CarouselDao_Impl.b(this.this$0, this.$carousel, (SQLiteConnection) obj);
            default:
                return CarouselDao_Impl.d(this.this$0, this.$carousel, (SQLiteConnection) obj);
        }
    }
}
