/*
 * A Runnable that does one of three deferred jobs, chosen by kind, which each constructor fixes.
 * Kind 0 writes session data to a file in the app's files directory and then updates
 * SessionStore's shared static flags according to code. Kind 1 assigns transition names to pairs
 * of views. Kind 2 hands a new list to an AsyncListDiffer. The six generic fields mean something
 * different for each kind, so run() casts them back to the types its constructor accepted.
 */
package app.inapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.futures.MainThreadTask;
import prefs.PreferenceUtils;

import app.push.SessionStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class DeferredTask implements Runnable{
    /**
     * Picks the branch in run(): 0 and 1 have their own cases, and every other value takes the
     * differ path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int code;
    public final Object text;
    public final Object extra;

    /**
     * Kind 0: target weakly holds a Context, payload is the session map to write, code selects the
     * follow-up step (-1, 0, 1 or 2), text is read by step 2 and extra by step 1.
     */
    public DeferredTask(WeakReference target, TreeMap payload, int code, String text, Map extra) {
        this.kind=0;
        this.target = target;
        this.payload = payload;
        this.code = code;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Kind 1: code is the number of view pairs; all four lists need at least that many entries or
     * run() throws IndexOutOfBoundsException.
     */
    public DeferredTask(int code, ArrayList target, ArrayList payload, ArrayList text, ArrayList extra) {
        this.kind = 1;
        this.code = code;
        this.target = target;
        this.payload = payload;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Kind 2 stores the runnable, but run() never calls it directly; the differ runs it once the
     * new list is committed.
     */
    public DeferredTask(AsyncListDiffer differ, List list, List newList, int code, Runnable runnable) {
        // code and list are stored, but run() reads neither for this kind.
        this.kind=2;
        this.extra = differ;
        this.target = list;
        this.payload = newList;
        this.code = code;
        this.text = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TreeMap treeMap = (TreeMap) this.payload;
                WeakReference weakReference = (WeakReference) this.target;
                // Once the Context has been collected, nothing happens, not even the follow-up
                // step.
                if (weakReference != null && weakReference.get() != null) {
                    Logger2.debug("a", "Session-Write : " + treeMap.toString());
                    try {
                        // The file is overwritten on each run and holds the session map followed
                        // by the stored session state, so a reader must read the two objects back
                        // in that order.
                        File file = new File(((Context) weakReference.get()).getFilesDir(), "sessions_log.txt");
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Closing the object stream flushes its buffer, and the finally block
                        // still closes the file if a write throws.
                        try {
                            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                            objectOutputStream.writeObject(treeMap);
                            objectOutputStream.writeObject(PreferenceUtils.getSessionState((Context) weakReference.get()));
                            objectOutputStream.close();
                        } finally {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        // A failed write is only logged; the follow-up step below still runs.
                        Logger2.logException(e, "a");
                    }
                    switch (this.code) {
                        case -1:
                            SessionStore.sendingDisabled = false;
                            break;
                        case 0:
                            // Code 0 ends the session: a start 90,000 ms ago logs as 90 sec. If
                            // sending is allowed, the stored sessions are reloaded and saved again
                            // with 1 as the last argument.
                            Logger2.debug("a", "session duration: "
                                    + (System.currentTimeMillis() - SessionStore.sessionStart) / 1000
                                    + "sec, start at: " + SessionStore.sessionStart / 1000);
                            if (weakReference.get() != null) {
                                if (!SessionStore.sendingDisabled && weakReference.get() != null) {
                                    TreeMap sessions = SessionStore.loadSessions(weakReference);
                                    SessionStore.saveSessions(weakReference, new TreeMap(), sessions, null, 1);
                                }
                                // The session is marked inactive only while the Context is still
                                // reachable.
                                SessionStore.sessionActive = false;
                                break;
                            }
                            break;
                        case 1:
                            // Code 1 turns sending off and passes a non-empty map to a main-thread
                            // task; an empty map changes nothing.
                            Map map = (Map) this.extra;
                            if (map.size() != 0) {
                                SessionStore.sendingDisabled = true;
                                new Handler(Looper.getMainLooper()).post(new MainThreadTask(2, weakReference, map));
                                break;
                            }
                            break;
                        case 2:
                            String sessionValue = (String) this.text;
                            // Because sessionActive is cleared here, the check below always passes
                            // and code 2 always starts a new session.
                            SessionStore.sessionActive = false;
                            PreferenceUtils.setSessionValue((Context) weakReference.get(), sessionValue);
                            Context context = (Context) weakReference.get();
                            if (!SessionStore.sessionActive) {
                                WeakReference weakReference2 = new WeakReference(context);
                                // The fresh weak reference becomes the shared one. Stored sessions
                                // are flushed as in code 0, and the start time used by code 0's
                                // duration log is reset.
                                SessionStore.contextRef = weakReference2;
                                SessionStore.sessionActive = true;
                                if (!SessionStore.sendingDisabled && weakReference2.get() != null) {
                                    TreeMap sessions = SessionStore.loadSessions(weakReference2);
                                    SessionStore.saveSessions(weakReference2, new TreeMap(), sessions, null, 1);
                                }
                                SessionStore.sessionStart = System.currentTimeMillis();
                                break;
                            }
                            break;
                    }
                }
                return;
            case 1:
                final List list = (List) this.target;
                List list2 = (List) this.payload;
                final List list3 = (List) this.text;
                final List list4 = (List) this.extra;
                // Pairs are matched by index: view i of target gets name i of payload, and view i
                // of text gets name i of extra. A code of 0 renames nothing.
                for (int i = 0; i < this.code; i++) {
                    final View view = (View) list.get(i);
                    ViewCompat.setTransitionName(view, (String) list2.get(i));
                    final View view2 = (View) list3.get(i);
                    ViewCompat.setTransitionName(view2, (String) list4.get(i));
                }
                return;
            default:
                // Any kind other than 0 or 1 lands here, so extra must hold the differ that diffs
                // the new list in the background and then commits it with the callback.
                ((AsyncListDiffer) this.extra).submitList((List) this.payload, (Runnable) this.text);
        }
    }
}
