/*
 * Runs as the application's activity lifecycle callbacks and drives push, in-app, inbox, session
 * and beacon state kept in static fields of PushNotificationManager, InAppManager, SessionStore,
 * EventBus and PreferenceUtils. Every callback that does work first returns early for activities
 * whose simple class name is in PushNotificationManager.pendingMessages. Start and stop track
 * visible activities to raise foreground and background events, and destroy raises a stop event
 * once no created activity is left. Pause saves popup state and records the current session, and
 * resume restores popups, refreshes the inbox, registers the message receiver and opens a session.
 * Pause sets sessionStartPending and resume clears it, so stop uses the flag to tell that a pause
 * had no matching resume.
 */
package app.push;

import app.inapp.ActivityLifecycleListener;
import app.inapp.InAppManager;
import app.inapp.MessageBus;
import app.inapp.Logger2;
import app.inapp.PendingMessage;
import app.push2.ConfigFetchTask;
import app.push2.ConnectionManager;
import app.push2.InboxMobileTask;
import app.push2.ServerRequestTask;
import app.scope.EventTracker;
import app.tasks.PopupHolder;

import app.beacons.Beacon;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageButton;
import android.widget.TextView;


import events.EventBus;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.ui.InboxActivity;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.TreeSet;

import geo.LocationServiceStarter;

import org.json.JSONException;
import org.json.JSONObject;
import ie.imobile.extremepush.util.NotificationChannels;

import prefs.PreferenceUtils;

import receiver.PushBroadcastReceiver;

import location.LocationManagerHelper;

/**
 * Keeps no fields of its own, so all the state it reads and changes is static on other classes and
 * shared by any instance.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The log text is built before the exclusion check so the early-return branch can append
        // its note to it.
        String logMessage = "onActivityCreated\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
        ArrayList arrayList = PushNotificationManager.pendingMessages;
        // Matching is by simple class name, so classes with the same simple name in different
        // packages are all excluded, and a null list excludes nothing.
        if (arrayList != null && arrayList.contains(activity.getClass().getSimpleName())) {
            Logger2.d("e", logMessage + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.d("e", logMessage);
        PushSettings pushSettings = PushNotificationManager.sdkInstance;
        pushSettings.attach(activity);

        try {
            // getIdentifier returns 0 when the app defines no such string resource, so the sender
            // id is read only when the resource exists.
            if (activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()) != 0) {
                String senderId = activity.getResources().getString(activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()));
                // The stored value is "sender_id", falling back to "fallback_sender_id" and then
                // to "", so a resource value that differs from whatever is stored replaces it.
                if (!senderId.equals(PreferenceUtils.getString(activity, "sender_id", PreferenceUtils.getString(activity, "fallback_sender_id", "")))) {
                    PushNotificationManager.storedValue = senderId;
                    // The new sender id always goes into the static field, but it is persisted
                    // only when preferences exist.
                    if (PreferenceUtils.hasPreferences(activity)) {
                        SharedPreferences.Editor edit = PreferenceUtils.getPreferences(activity).edit();
                        edit.putString("sender_id", senderId);
                        edit.apply();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the resource lookup is only logged, and activity creation carries on.
            Logger2.d("TAG", "Set sender from JSON failed with error " + e.getMessage());
        }

        if (PushNotificationManager.instance == null || !PushNotificationManager.inboxPending) {
            pushSettings.savePushSettings(activity);
            // init must run before getInstance is used below, because the queued task and request
            // processing rely on the initialised manager.
            ConnectionManager.getInstance().init(activity, pushSettings.tagBatchingStrategy, pushSettings.impBatchingStrategy, pushSettings.publicKeys, pushSettings.tagStoreLimit, pushSettings.impStoreLimit);
            ConnectionManager instance = ConnectionManager.getInstance();
            if (!PreferenceUtils.getPendingData(activity).isEmpty()) {
                // Stored pending data is turned into a ConfigFetchTask on the request queue, and
                // processPendingRequests then drains that queue.
                instance.requestQueue.offer(new app.push2.ConfigFetchTask(instance, activity.getApplicationContext(), 0));
                instance.processPendingRequests();
            }
            // This limit is the cap that onActivityPaused enforces when it trims the stored
            // sessions.
            SessionStore.maxSessions = pushSettings.sessionStoreLimit;
            PushNotificationManager.inboxPending = true;
            EventBus.getInstance().addActivity(activity);
            ReplayCapturer replayCapturer = pushSettings.replayCapturer;
            if (replayCapturer != null) {
                PushNotificationManager.instance.replayCapturer = replayCapturer;
            }
            EventTracker eventTracker = pushSettings.trackerCallback;
            if (eventTracker != null) {
                PushNotificationManager.instance.eventCallback = eventTracker;
            }
        } else {
            // Unlike the setup branch, this branch skips the settings save and connection init,
            // but it copies the analytics client when push or in-app is enabled.
            EventBus.getInstance().addActivity(activity);
            if (pushSettings.gcmEnabled || pushSettings.inappEnabled) {
                TaggedWrapper taggedWrapper = pushSettings.analyticsClient;
                if (taggedWrapper != null) {
                    PushNotificationManager.umMessageHandler = taggedWrapper;
                }
            }
            ReplayCapturer replayCapturer = pushSettings.replayCapturer;
            if (replayCapturer != null) {
                PushNotificationManager.instance.replayCapturer = replayCapturer;
            }
            EventTracker eventTracker = pushSettings.trackerCallback;
            if (eventTracker != null) {
                PushNotificationManager.instance.eventCallback = eventTracker;
            }
        }
        PushNotificationManager.instance = PushNotificationManager.instance;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // A destroy is logged and filtered exactly like the other callbacks before it touches the
        // created-activity list.
        String logMessage = "onActivityDestroyed\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
        ArrayList arrayList = PushNotificationManager.pendingMessages;
        if (arrayList != null && arrayList.contains(activity.getClass().getSimpleName())) {
            Logger2.d("e", logMessage + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.d("e", logMessage);

        Logger2.d("e", "onDestroy");
        EventBus eventBus = EventBus.getInstance();
        Object listeners = eventBus.listeners;
        ArrayList createdActivities = eventBus.createdActivities;
        createdActivities.remove(activity);
        // onApplicationStop fires whenever the list is empty after the removal, so it fires once
        // the last created activity is destroyed.
        if (createdActivities.isEmpty() && listeners != null) {
            try {
                // Listeners are iterated over a copy so a listener that registers or unregisters
                // during its callback does not disturb the loop. A ConcurrentModificationException
                // raised while copying ends the loop without calling the rest.
                Iterator it = new ArrayList((ArrayList) listeners).iterator();
                while (it.hasNext()) {
                    ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) it.next();
                    if (activityLifecycleListener != null) {
                        activityLifecycleListener.onApplicationStop();
                    }
                }
            } catch (ConcurrentModificationException unused) {
            }
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        String logMessage = "onActivityPaused\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
        ArrayList arrayList = PushNotificationManager.pendingMessages;
        if (arrayList != null && arrayList.contains(activity.getClass().getSimpleName())) {
            Logger2.d("e", logMessage + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.d("e", logMessage);

        PushNotificationManager pushNotificationManager = PushNotificationManager.instance;
        final InAppManager inAppManager = pushNotificationManager.inAppQueue;

        Logger2.d("e", "onPause");
        // The manager leaves the message bus while the activity is paused and rejoins in
        // onActivityResumed.
        MessageBus.getInstance().unregister(pushNotificationManager);

        if (PreferenceUtils.isPushEnabled(activity) || PreferenceUtils.isInAppEnabled(activity)) {
            // The paused activity's class name is kept so onActivityResumed can tell whether the
            // same screen comes back and its popup should be restored.
            inAppManager.pendingUrl = activity.getClass().getName();
            inAppManager.showing = false;
            // Clearing the weak reference stops any popup from being shown on the paused activity.
            // onActivityResumed sets a fresh reference.
            Reference reference = inAppManager.activityRef;
            if (reference != null) {
                reference.clear();
            }
            PopupHolder findHolder = inAppManager.findHolder(activity);
            inAppManager.dialogHolder = findHolder;
            if (findHolder != null) {
                Logger2.d("j", "pause function called from manager");
                // wasShowing records whether the popup was on screen at pause time, and
                // InAppManager.visible mirrors it. When it is true, the current message is kept so
                // onActivityResumed can show it again.
                if (PopupHolder.isShowing()) {
                    PopupHolder.wasShowing = true;
                } else {
                    PopupHolder.wasShowing = false;
                    PopupHolder.pendingRestore = false;
                }
                boolean wasShowing = PopupHolder.wasShowing;
                InAppManager.visible = wasShowing;
                if (wasShowing) {
                    inAppManager.current = PopupHolder.message;
                }
            }
            // Only done when push or in-app is enabled, matching the register call in
            // onActivityResumed, which has the same guard.
            app.inapp.MessageBus.getInstance().unregister(inAppManager);
        }

        // Record the finished session, dropping the oldest one so the limit is not exceeded.
        Context applicationContext = activity.getApplicationContext();
        // loadSessions returns sessions keyed by start time in seconds, so the first key of the
        // sorted set is the oldest session.
        TreeMap sessions = SessionStore.loadSessions(SessionStore.contextRef = new WeakReference(applicationContext));
        // Only one entry is removed per pause. For example, with a limit of 5 and five stored
        // sessions, the oldest goes and the new one brings the count back to 5.
        if (!sessions.isEmpty() && sessions.size() >= SessionStore.maxSessions) {
            sessions.remove(new TreeSet(sessions.keySet()).first());
        }
        JSONObject session = new JSONObject();
        try {
            // Times are stored in whole seconds. For example, sessionStart 120,500 ms and now
            // 216,400 ms give start 120 and length (216,400 − 120,500) / 1000 = 95.
            session.put("start", SessionStore.sessionStart / 1000L);
            session.put("length", (System.currentTimeMillis() - SessionStore.sessionStart) / 1000L);
            session.put("user_id", PreferenceUtils.getUserId(applicationContext));
            // user_tmp is added only when the current user id is non-empty and differs from the
            // default user id.
            if (!PreferenceUtils.getUserId(applicationContext).equals(PreferenceUtils.getDefaultUserId(applicationContext))
                    && !PreferenceUtils.getUserId(applicationContext).equals("")) {
                session.put("user_tmp", "1");
            }
        } catch (JSONException e) {
            Logger2.logError(e, "a");
        }
        // The key is the session start in seconds, and sessionStart changes only when a new
        // session opens. Repeated pauses in one session therefore overwrite the same entry with a
        // longer length instead of adding entries.
        sessions.put(SessionStore.sessionStart / 1000L, session.toString());
        // Saved with mode 0 and no extra sessions, whereas onActivityResumed passes the loaded
        // sessions with mode 1 when a session opens.
        SessionStore.saveSessions(SessionStore.contextRef, sessions, null, null, 0);

        if (PreferenceUtils.isBeaconEnabled(activity)) {
            LocationManagerHelper e = LocationManagerHelper.getInstance();
            ((LinkedList) e.queue).add(Pair.create(Integer.valueOf(2), new Beacon("", null, null)));
            e.processQueue();
        }

        // In multi-window mode a paused activity can stay visible, so the app is marked as
        // background only outside that mode.
        if (!activity.isInMultiWindowMode()) {
            PreferenceUtils.setForeground(activity, false);
        }
        // Cleared by onActivityResumed. If it is still set when onActivityStopped runs, the app is
        // treated as having left the foreground.
        PushNotificationManager.sessionStartPending = true;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String logMessage = "onActivityResumed\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
        ArrayList arrayList = PushNotificationManager.pendingMessages;
        if (arrayList != null && arrayList.contains(activity.getClass().getSimpleName())) {
            Logger2.d("e", logMessage + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.d("e", logMessage);

        // A pending intent is consumed once. A push message becomes the activity's intent so
        // processIntent further down sees it, an inbox intent is replayed as an activity result,
        // and the field is then nulled. onActivityStarted runs first and usually consumes it
        // already.
        if (PreferenceUtils.pendingIntent != null) {
            if (PreferenceUtils.pendingIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                activity.setIntent(PreferenceUtils.pendingIntent);
            }
            if (PreferenceUtils.pendingIntent.hasExtra("new_intent_from_inbox")) {
                PushNotificationManager.instance.mockActivityResult(PreferenceUtils.pendingIntent);
            }
            PreferenceUtils.pendingIntent = null;
        }

        PushNotificationManager pushNotificationManager = PushNotificationManager.instance;
        InAppManager inAppManager = pushNotificationManager.inAppQueue;

        Logger2.d("e", "onResume");
        // Notification channels are created only when the app does not use its own. Which channel
        // id is checked depends on usesDefaultChannel, and creation runs only when that channel is
        // missing.
        if (!PreferenceUtils.getBoolean(activity, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false)) {
            if (PreferenceUtils.usesDefaultChannel(activity)) {
                if (!NotificationChannels.hasNotificationChannel(activity, "xp_default_channel")) {
                    NotificationChannels.createNotificationChannels(activity);
                }
            } else if (!NotificationChannels.hasNotificationChannel(activity, "xp_nd_channel")) {
                NotificationChannels.createNotificationChannels(activity);
            }
        }

        if (PreferenceUtils.isPushEnabled(activity) || PreferenceUtils.isInAppEnabled(activity)) {
            // A weak reference lets the manager target this activity without keeping it alive
            // after it is destroyed.
            inAppManager.activityRef = new WeakReference(activity);
            activity.isInMultiWindowMode();
            // Same class as at pause. If the popup was visible and no holder is still attached,
            // the saved message is shown again unless one is already showing. If a holder
            // survived, the popup is only marked as showing.
            if (TextUtils.equals(inAppManager.pendingUrl, activity.getClass().getName())) {
                if (InAppManager.visible) {
                    InAppManager.visible = false;
                    if (inAppManager.findHolder(activity) == null) {
                        Message message = inAppManager.current;
                        if (message != null && !inAppManager.showing) {
                            inAppManager.showing = true;
                            inAppManager.showInApp(activity, message, true);
                        }
                    } else {
                        inAppManager.showing = true;
                    }
                }
            } else {
                Activity previousActivity = (Activity) inAppManager.activityRef.get();
                // A different screen resumed, so popup state saved for the old screen is
                // discarded.
                PopupHolder.clear();
                InAppManager.visible = false;
                inAppManager.showing = false;
            }
            // The saved message is cleared on both paths so a later resume cannot restore it
            // again, and showNext then handles anything queued.
            inAppManager.current = null;
            inAppManager.showNext();
            app.inapp.MessageBus.getInstance().register(inAppManager);

            if (pushNotificationManager.webViewClicked && pushNotificationManager.currentMessage != null) {
                try {
                    String inapp = new JSONObject(pushNotificationManager.currentMessage.toJson()).getString("inapp");
                    // The split index points just past "&url=", and the tail is decoded and
                    // re-encoded. For example, "…&url=a%20b" decodes to "a b" and encodes to
                    // "a+b", because URLEncoder writes spaces as "+".
                    int splitIndex = inapp.indexOf("&url=") + 5;
                    String encodedUrl = URLEncoder.encode(URLDecoder.decode(inapp.substring(splitIndex), "utf-8"), "utf-8");
                    String prefix = inapp.substring(0, splitIndex);
                    pushNotificationManager.currentMessage.setInapp(prefix + encodedUrl);
                } catch (Exception e) {
                    // Any failure, such as a missing "inapp" key, is logged, and the message is
                    // still queued with its in-app value unchanged.
                    Logger2.d("e", e.toString());
                }
                // The clicked message is queued and shown, then both flags are cleared so it is
                // replayed only once.
                inAppManager.queue.offer(new PendingMessage(inAppManager, pushNotificationManager.currentMessage));
                inAppManager.showNext();
                pushNotificationManager.webViewClicked = false;
                pushNotificationManager.currentMessage = null;
            }
        }

        // The inbox screen is not recorded, so activityRef keeps pointing at the last app screen
        // for later inbox and badge work.
        if (!activity.getClass().getName().equals(InboxActivity.class.getName())) {
            pushNotificationManager.activityRef = new WeakReference(activity);
        }
        app.inapp.MessageBus.getInstance().register(pushNotificationManager);

        if (pushNotificationManager.inboxEnabled && PreferenceUtils.getBoolean((Context) pushNotificationManager.activityRef.get(), "SHARED_INBOX_ENABLED", false)) {
            Context context = (Context) pushNotificationManager.activityRef.get();
            // Refresh the inbox when the cached copy has expired or debug mode is on.
            boolean expired = false;
            if (PreferenceUtils.hasPreferences(context)) {
                PreferenceUtils.getPreferences(context);
                long lastUpdated = PreferenceUtils.getLong(context, "SHARED_INBOX_LAST_UPDATED", 0L);
                // Times are in seconds, with a default interval of 259200. For example,
                // lastUpdated 1,000,000 expires once now passes 1,259,200. A lastUpdated later
                // than now also counts as expired. Without preferences the cache is never expired,
                // and only debug mode forces a refresh.
                expired = PreferenceUtils.getLong(context, "SHARED_INBOX_INVALIDATION_INTERVAL", 259200L) + lastUpdated < System.currentTimeMillis() / 1000 || lastUpdated > System.currentTimeMillis() / 1000;
            }
            if (expired || PreferenceUtils.getBoolean((Context) pushNotificationManager.activityRef.get(), "SHARED_DEBUG_ENABLED", false)) {
                ConnectionManager instance = ConnectionManager.getInstance();
                instance.requestQueue.offer(new InboxMobileTask((Context) pushNotificationManager.activityRef.get()));
                instance.processPendingRequests();
            }
        }
        pushNotificationManager.inboxEnabled = false;

        // badgeRefresh is one-shot: the inbox-open processing runs once and the flag is then
        // cleared.
        if (pushNotificationManager.badgeRefresh) {
            pushNotificationManager.processInboxOpen(activity);
        }
        pushNotificationManager.badgeRefresh = false;
        PreferenceUtils.setForeground(activity, true);
        PreferenceUtils.markResumed(activity);

        if (PreferenceUtils.isPushEnabled(activity) || PreferenceUtils.isInAppEnabled(activity)) {
            // The old receiver is removed before a new one is created, so repeated resumes do not
            // leave several receivers registered.
            pushNotificationManager.unregisterReceiverSafely(activity.getApplicationContext());
            Context applicationContext = activity.getApplicationContext();
            IntentFilter intentFilter = new IntentFilter();
            pushNotificationManager.pushReceiver = new PushBroadcastReceiver(pushNotificationManager, 3);

            // Intents queued while no receiver was registered are processed in arrival order
            // before the new receiver starts listening.
            while (PushNotificationManager.pendingActions.size() > 0) {
                Logger2.d("e", "Processing message queue");
                Intent intent = (Intent) PushNotificationManager.pendingActions.poll();
                pushNotificationManager.processIntent("ie.imobile.extremepush.action_message", intent);
            }

            intentFilter.addAction("ie.imobile.extremepush.action_message");
            intentFilter.addAction("ie.imobile.extremepush.register_on_server_please");
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within the app.
            ContextCompat.registerReceiver(applicationContext, pushNotificationManager.pushReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Cleared here so onActivityStopped does not treat this activity change as a move to the
        // background.
        PushNotificationManager.sessionStartPending = false;
        Context applicationContext = activity.getApplicationContext();
        // A session opens only when none is active. Stored sessions are handed over with mode 1
        // unless sending is disabled or the context is gone, and the start time is set afterwards.
        if (!SessionStore.sessionActive) {
            WeakReference weakReference = new WeakReference(applicationContext);
            SessionStore.contextRef = weakReference;
            SessionStore.sessionActive = true;
            if (!SessionStore.sendingDisabled && weakReference.get() != null) {
                TreeMap sessions = SessionStore.loadSessions(weakReference);
                SessionStore.saveSessions(weakReference, new TreeMap(), sessions, null, 1);
            }
            SessionStore.sessionStart = System.currentTimeMillis();
        }

        if (PreferenceUtils.isPushEnabled(activity) || PreferenceUtils.isInAppEnabled(activity)) {
            // Processes the activity's intent, which may be the pending push intent set above or
            // in onActivityStarted.
            pushNotificationManager.processIntent("is_intent_from_notification", activity.getIntent());
        }

        // One-shot: a session_start request is queued and sent, then the flag is cleared so it is
        // sent only once.
        if (PushNotificationManager.foregroundSessionPending) {
            Logger2.d("e", "sessionStart flag true, so sending sessionStart event");
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            connectionManager.requestQueue.offer(new ServerRequestTask(connectionManager.context, "session_start", "", ""));
            connectionManager.processPendingRequests();
            PushNotificationManager.foregroundSessionPending = false;
        }

        if (PreferenceUtils.isBeaconEnabled(activity)) {
            LocationManagerHelper instance3 = LocationManagerHelper.getInstance();
            ((LinkedList) instance3.queue).add(Pair.create(Integer.valueOf(3), new Beacon("", null, null)));
            instance3.processQueue();
            LocationManagerHelper instance4 = LocationManagerHelper.getInstance();
            instance4.contextRef = new WeakReference(activity.getApplicationContext());
            // Handler() binds to the calling thread's Looper, and lifecycle callbacks run on the
            // main thread, so the helper's handler posts to the main thread.
            instance4.handler = new Handler();
        }

        try {
            // The extra marks this intent as already handled. Any failure to add it is only
            // logged.
            activity.getIntent().putExtra("XPushAlreadyUsed", true);
        } catch (Exception unused) {
            Logger2.d("e", "Error adding extra to intent");
        }

        // A deferred location service start runs on the first resume after it was requested, and
        // the flag is cleared first so it runs once.
        if (LocationServiceStarter.startPending) {
            LocationServiceStarter.startPending = false;
            LocationServiceStarter.getInstance();
            LocationServiceStarter.start();
        }

        // Keys are generated when either stored key is missing or empty.
        if (TextUtils.isEmpty(PreferenceUtils.getString(activity.getApplicationContext(), "SHARED_PUSH_PRIVATE", null)) || TextUtils.isEmpty(PreferenceUtils.getString(activity.getApplicationContext(), "SHARED_PUSH_PUBLIC", null))) {
            pushNotificationManager.generateEncryptionKeys();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        String logMessage = "onActivityStarted\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
        ArrayList arrayList = PushNotificationManager.pendingMessages;
        if (arrayList != null && arrayList.contains(activity.getClass().getSimpleName())) {
            Logger2.d("e", logMessage + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.d("e", logMessage);

        // findViewById returns null when the layout has no badge or inbox button, and the button
        // setup below is skipped in that case.
        final TextView textView = (TextView) activity.findViewById(R.id.cpush_badge);
        PushNotificationManager.instance.styleBadge(textView);

        ImageButton imageButton = (ImageButton) activity.findViewById(R.id.cpush_inbox_button);
        PushNotificationManager pushNotificationManager = PushNotificationManager.instance;
        WeakReference weakReference = new WeakReference(activity);
        if (imageButton != null) {
            // The icon and listener are set only while the manager still holds an activity.
            // Resources and the package name come from that activity, not from the one being
            // started.
            if (pushNotificationManager.activityRef.get() != null) {
                Resources resources = ((Context) pushNotificationManager.activityRef.get()).getResources();
                if (PreferenceUtils.getString((Context) pushNotificationManager.activityRef.get(), "SHARED_INBOX_ICON", null) != null) {
                    // The icon name is looked up first as a drawable and then as a mipmap, and the
                    // same name is tried as a color resource for a tint. A lookup that returns 0
                    // leaves the button unchanged.
                    int identifier = resources.getIdentifier(PreferenceUtils.getString((Context) pushNotificationManager.activityRef.get(), "SHARED_INBOX_ICON", null), "drawable", ((Context) pushNotificationManager.activityRef.get()).getPackageName());
                    if (identifier == 0) {
                        identifier = resources.getIdentifier(PreferenceUtils.getString((Context) pushNotificationManager.activityRef.get(), "SHARED_INBOX_ICON", null), "mipmap", ((Context) pushNotificationManager.activityRef.get()).getPackageName());
                    }
                    if (identifier != 0) {
                        imageButton.setImageResource(identifier);
                    }
                    int colorIdentifier = resources.getIdentifier(PreferenceUtils.getString((Context) pushNotificationManager.activityRef.get(), "SHARED_INBOX_ICON", null), "color", ((Context) pushNotificationManager.activityRef.get()).getPackageName());
                    if (colorIdentifier != 0) {
                        imageButton.setColorFilter(resources.getColor(colorIdentifier));
                    }
                }
                imageButton.setOnClickListener(new ActivityClickListener(pushNotificationManager, weakReference));
            }
        }

        // A push message becomes the activity's intent, and any other pending intent is replayed
        // as an activity result. Nulling the field stops onActivityResumed from applying it again.
        if (PreferenceUtils.pendingIntent != null) {
            if (PreferenceUtils.pendingIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                activity.setIntent(PreferenceUtils.pendingIntent);
            } else {
                PushNotificationManager.instance.mockActivityResult(PreferenceUtils.pendingIntent);
            }
            PreferenceUtils.pendingIntent = null;
        }

        Logger2.d("e", "onStart");
        EventBus eventBus = EventBus.getInstance();
        Object listeners = eventBus.listeners;
        ArrayList startedActivities = eventBus.startedActivities;
        // Every started activity is added to the list.
        // onForeground fires only on the empty-to-one transition.
        if (startedActivities.isEmpty()) {
            if (listeners != null) {
                try {
                    Iterator it = new ArrayList((ArrayList) listeners).iterator();
                    while (it.hasNext()) {
                        ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) it.next();
                        if (activityLifecycleListener != null) {
                            activityLifecycleListener.onApplicationForeground(activity);
                        }
                    }
                } catch (ConcurrentModificationException unused) {
                }
            }
        }
        // Added after the emptiness check, so foreground listeners fire on the empty-to-one
        // transition only.
        startedActivities.add(activity);
        WeakReference activityRef = new WeakReference(activity);
        if (PushNotificationManager.instance != null) {
            // A fresh task is created on each start, holding only a weak reference to the
            // activity, and a failure to start it is only logged.
            AsyncTask adIdTask = new AdIdTask(activityRef);
            try {
                adIdTask.execute(new Void[0]);
            } catch (Exception e) {
                Logger2.d("e", "Error executing task: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String logMessage = "onActivityStopped\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
        ArrayList arrayList = PushNotificationManager.pendingMessages;
        if (arrayList != null && arrayList.contains(activity.getClass().getSimpleName())) {
            Logger2.d("e", logMessage + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.d("e", logMessage);

        PushNotificationManager pushNotificationManager = PushNotificationManager.instance;
        Logger2.d("e", "onStop");
        EventBus eventBus = EventBus.getInstance();
        Object listeners = eventBus.listeners;
        ArrayList startedActivities = eventBus.startedActivities;
        // onBackground fires only once the list is empty. That happens when the last started
        // activity stops.
        startedActivities.remove(activity);
        if (startedActivities.isEmpty() && listeners != null) {
            try {
                Iterator it = new ArrayList((ArrayList) listeners).iterator();
                while (it.hasNext()) {
                    ActivityLifecycleListener activityLifecycleListener = (ActivityLifecycleListener) it.next();
                    if (activityLifecycleListener != null) {
                        activityLifecycleListener.onApplicationBackground();
                    }
                }
            } catch (ConcurrentModificationException unused) {
            }
        }

        // Still set here means the activity was paused with no resume in between, so the app is
        // marked as background and the receiver is removed. The flag is then cleared so this runs
        // once.
        if (PushNotificationManager.sessionStartPending) {
            PreferenceUtils.setForeground(activity, false);
            pushNotificationManager.unregisterReceiverSafely(activity.getApplicationContext());
        }
        PushNotificationManager.sessionStartPending = false;

        if (PreferenceUtils.isPushEnabled(activity) || PreferenceUtils.isInAppEnabled(activity)) {
            final InAppManager inAppManager = pushNotificationManager.inAppQueue;
            // Finds the first pair whose weak reference resolves to this activity. A collected
            // reference returns null and never matches.
            Iterator pairIterator = inAppManager.pairs.iterator();
            Pair pair = null;
            while (true) {
                if (pairIterator.hasNext()) {
                    Pair candidate = (Pair) pairIterator.next();
                    Activity candidateActivity = (Activity) ((WeakReference) candidate.first).get();
                    Logger2.d(InAppManager.class.getSimpleName(), activity.getClass().getName());
                    if (activity.equals(candidateActivity)) {
                        pair = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (pair != null) {
                inAppManager.pairs.remove(pair);
                PopupHolder popupHolder = (PopupHolder) pair.second;
            }

            // The popup holder saved at pause is dismissed and dropped, and the shared popup state
            // is cleared along with it.
            PopupHolder dialogHolder = inAppManager.dialogHolder;
            if (dialogHolder != null) {
                Logger2.d("j", "dismiss function called from manager");
                dialogHolder.dialog.dismiss();
                inAppManager.dialogHolder = null;
                PopupHolder.clear();
            }
        }
    }
}
