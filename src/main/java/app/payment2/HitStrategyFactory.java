package app.payment2;

import android.os.SystemClock;

import app.push2.ConnectionManager;
import app.push2.ElementSender;
import app.push2.ListCallback;

import ie.imobile.extremepush.network.HitStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The push manager's batching strategies: the first sends tag hits, the second impressions.
 * INSTANT sends each list as it comes; VISIBILITY holds the items until the first strategy has
 * limit of them, or until interval seconds have passed since the second one last sent.
 */
public final class HitStrategyFactory {
    private HitStrategyFactory() {
    }

    public static ListCallback createFirstStrategy(ConnectionManager manager, HitStrategy.Type type, int limit) {
        return new Batch(manager, type, true, limit, 0);
    }

    public static ListCallback createSecondStrategy(ConnectionManager manager, HitStrategy.Type type, int interval) {
        return new Batch(manager, type, false, 0, interval * 1000L);
    }

    private static final class Batch implements ListCallback {
        private final HitStrategy.Type type;
        private final boolean tags;
        private final int limit;
        private final long intervalMillis;
        private final ElementSender sender;
        private final List held = new ArrayList();
        private long lastSent = SystemClock.elapsedRealtime();

        Batch(ConnectionManager manager, HitStrategy.Type type, boolean tags, int limit, long intervalMillis) {
            this.type = type;
            this.tags = tags;
            this.limit = limit;
            this.intervalMillis = intervalMillis;
            this.sender = new ElementSender(manager, tags ? 0 : 1);
        }

        @Override
        public synchronized void onListReceived(List items) {
            if (items == null || items.isEmpty()) {
                return;
            }
            held.addAll(items);
            long now = SystemClock.elapsedRealtime();
            boolean due = type == HitStrategy.Type.INSTANT
                    || (tags ? held.size() >= limit : now - lastSent >= intervalMillis);
            if (!due) {
                return;
            }
            List batch = new ArrayList(held);
            held.clear();
            lastSent = now;
            sender.onListReceived(batch);
        }
    }
}
