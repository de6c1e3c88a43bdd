/*
 * Produces one startup value per kind. Kinds 0 to 4 and 11 onward forward to static getters in the
 * library's request and storage classes, 5 and 6 build capability descriptors, 7 and 8 look up
 * non-public SQLite methods by reflection, and 9 and 10 build UTC date formats. Kind 8 reads the
 * Method held in the Lazy SqliteReflection.getThreadSessionMethod and searches its return type, so
 * it yields something only when that Lazy holds a non-null Method.
 */
package app.deferred2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.braze.storage.b_2;
import com.braze.storage.e0_2;
import com.braze.storage.g0_2;
import com.braze.storage.h0_2;
import com.cylanix.coremodules.webview.plugins.Capability;

import app.sqlite.SqliteReflection;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/**
 * Zero-argument factory keyed by kind. Each invoke computes its result again, and
 * WebViewPluginHolder keeps kinds 5 and 6 in Lazy fields.
 */
public final class StartupValueFactory implements Function0 {

    /**
     * Fixed at construction and never range-checked, so any negative value or any value above 28
     * returns h0_2.d().
     */
    public final int kind;
    public StartupValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return com.braze.requests.framework.g_2.h();
            }
            case 1: {
                return com.braze.requests.framework.g_2.d();
            }
            case 2: {
                return com.braze.requests.framework.g_2.b();
            }
            case 3: {
                return com.braze.requests.framework.g_2.f();
            }
            case 4: {
                return com.braze.requests.framework.g_2.c();
            }
            case 5: {
                // Both capabilities pass 1 as the first constructor argument and carry a
                // one-element set of strings.
                Set set = SetsKt.setOf("complete");
                return new Capability(1, "flow-complete", set);
            }
            case 6: {
                Set set = SetsKt.setOf("new");
                return new Capability(1, "account-session", set);
            }
            case 7: {
                // Hidden SQLiteDatabase.getThreadSession(), or null when it cannot be reached
                Method value = null;
                try {
                    Class clazz = SQLiteDatabase.class;
                    Method method = clazz.getDeclaredMethod("getThreadSession");
                    // setAccessible is needed to call a method that is not public. Throwable is
                    // caught rather than just Exception, so errors from either step also end in a
                    // null result instead of propagating.
                    method.setAccessible(true);
                    value = method;
                } catch (Throwable ignored) {
                }
                return value;
            }
            case 8: {
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session type
                try {
                    Method method = (Method) ((Lazy) SqliteReflection.getThreadSessionMethod).getValue();
                    // A null Method from the Lazy skips the search entirely.
                    if (method != null) {
                        // The search for beginTransaction runs on the return type of the stored
                        // Method, not on SQLiteDatabase itself.
                        Class clazz = method.getReturnType();
                        if (clazz != null) {
                            Class[] parameterTypes = new Class[]{
                                    Integer.TYPE,
                                    SQLiteTransactionListener.class,
                                    Integer.TYPE,
                                    CancellationSignal.class
                            };
                            // No setAccessible call is made on this result, unlike kind 7, so a
                            // caller invoking a non-public method must make it accessible first.
                            Method beginTransaction = clazz.getDeclaredMethod("beginTransaction", parameterTypes);
                            return beginTransaction;
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Reached when the Method or its return type is null, or when any step above
                // throws.
                return null;
            }

            case 9: {
                // Locale.US keeps day and month names in English whatever the device locale, and
                // the UTC zone makes the zzz field print UTC. A new SimpleDateFormat is built on
                // each call, and SimpleDateFormat is not thread-safe, so one result shared across
                // threads needs outside locking.
                DateFormat value = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                value.setTimeZone(TimeZone.getTimeZone("UTC"));
                return value;
            }

            case 10: {
                // The trailing 'Z' is a quoted literal, not a zone field, so the text is only
                // correct because the zone is set to UTC on the next line.
                DateFormat value = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                value.setTimeZone(TimeZone.getTimeZone("UTC"));
                return value;
            }

            case 11: {
                // Kinds 11 to 28 each return one static getter result from the storage classes.
                // Which getter a kind reaches is fixed only by this table, so renumbering a case
                // changes what callers receive.
                return b_2.b();
            }
            case 12: {
                return e0_2.Q();
            }
            case 13: {
                return e0_2.N();
            }
            case 14: {
                return e0_2.O();
            }
            case 15: {
                return e0_2.R();
            }
            case 16: {
                return e0_2.b();
            }
            case 17: {
                return e0_2.c();
            }
            case 18: {
                return e0_2.x();
            }
            case 19: {
                return e0_2.h();
            }
            case 20: {
                return e0_2.P();
            }
            case 21: {
                return g0_2.a();
            }
            case 22: {
                return g0_2.b();
            }
            case 23: {
                return g0_2.d();
            }
            case 24: {
                return h0_2.e();
            }
            case 25: {
                return h0_2.f();
            }
            case 26: {
                return h0_2.k();
            }
            case 27: {
                return h0_2.m();
            }
            case 28: {
                return h0_2.i();
            }
            default: {
                return h0_2.d();
            }
        }
    }
}
