package app.push;

import android.content.Context;

import app.inapp.DeferredTask;
import app.inapp.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push manager's session log: finished sessions keyed by start second, kept in
 * sessions_log.txt beside the session state. Writes run one after another on a single thread.
 */
public final class SessionStore {
    // True while stored sessions are being sent, so no second send starts.
    public static boolean sendingDisabled;
    // Start of the current session in milliseconds.
    public static long sessionStart;
    public static boolean sessionActive;
    public static int maxSessions = 1000;
    public static WeakReference<?> contextRef;

    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    private SessionStore() {
    }

    /**
     * Reads the session map that DeferredTask last wrote; an empty map when there is none.
     */
    @SuppressWarnings("unchecked")
    public static TreeMap<Object, Object> loadSessions(WeakReference<?> reference) {
        Context context = reference == null ? null : (Context) reference.get();
        if (context != null) {
            File file = new File(context.getFilesDir(), "sessions_log.txt");
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    return (TreeMap<Object, Object>) in.readObject();
                } catch (Exception e) {
                    Logger2.logException(e, "a");
                }
            }
        }
        return new TreeMap<>();
    }

    /**
     * Writes sessions and then acts on code as DeferredTask does: -1 ends a send, 0 ends the
     * session, 1 sends the pending map, 2 starts a session with the given state.
     */
    public static void saveSessions(WeakReference<?> reference, TreeMap<?, ?> sessions, Map<?, ?> pending, String state, int code) {
        writer.execute(new DeferredTask(reference, sessions, code, state, pending));
    }
}
