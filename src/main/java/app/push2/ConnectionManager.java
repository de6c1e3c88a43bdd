/*
 * Keeps one shared queue of network tasks and runs them one after another on a dedicated handler
 * thread. Callers offer a ContextTask to requestQueue and call processPendingRequests, which posts
 * processTask to that thread's looper; processTask drains the queue while ready is true. Update
 * tasks (config fetches and user attributes) wait in pendingQueue and are moved one at a time into
 * requestQueue by processNextUpdate, with processing marking one in flight. init stores the
 * application context, builds the two strategies, may fetch an FCM token, schedules a unique token
 * worker, and, when no ids are registered yet, sets ready to false and registers a device
 * registration listener.
 */
package app.push2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ie.imobile.extremepush.network.ResponseListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.payment2.HitStrategyFactory;
import app.holder2.TokenRegistry;
import prefs.PreferenceUtils;
import app.inapp.Logger2;

import ie.imobile.extremepush.network.HitStrategy;
import ie.imobile.extremepush.util.TokenWorkManager;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ConnectionManager {
   /**
    * Created on the first getInstance call and reused afterwards.
    */
   public static ConnectionManager instance;
   public Context context;
   /**
    * Runs the queued tasks until the queue is empty or the manager stops running (ready is false
    * while the device registers).
    */
   public final Runnable processTask = () -> {
      while (!this.requestQueue.isEmpty() && this.ready) {
         try {
            ((ContextTask) this.requestQueue.take()).execute();
         } catch (InterruptedException e) {
            Logger2.log("ConnectionManager", "Error retrieving task in mQueue");
         }
      }
   };
   /**
    * While false, a posted drain exits at once and queued tasks stay in requestQueue until a later
    * post finds ready true.
    */
   public boolean ready = true;
   /**
    * Set to true when an update task moves into requestQueue; volatile so that threads calling the
    * enqueue methods see the latest value.
    */
   public volatile boolean processing = false;
   public ListCallback firstStrategy;
   public ListCallback secondStrategy;
   /**
    * An ArrayDeque, which is not thread-safe; the code shown touches it only from synchronized
    * methods.
    */
   public final ArrayDeque pendingQueue = new ArrayDeque<>();
   public final LinkedBlockingQueue requestQueue = new LinkedBlockingQueue<>();
   /**
    * Started in the constructor, so getLooper can return its looper from then on; it returns null
    * only if the thread is not alive.
    */
   public final HandlerThread handlerThread = new HandlerThread("apiHandlerThread");

   public ConnectionManager() {
      this.handlerThread.start();
   }

   public static ConnectionManager getInstance() {
      if(instance == null) {
         instance = new ConnectionManager();
      }

      return instance;
   }

   /**
    * Returns the stored registration id only when the app version stored with it matches the
    * installed versionCode. On a mismatch it stores the new version (when writable) and returns
    * "", so the caller treats the device as unregistered. Example: stored version 5 and installed
    * 6 gives "" and stores 6; the next call with version 6 returns the id. If the package lookup
    * fails, the current version becomes Integer.MIN_VALUE, which usually mismatches and also gives
    * "".
    */
   public static String getValidRegistrationId(Context context) {
      String deviceRegistrationID = PreferenceUtils.getString(context, "registration_iid", "");
      if(deviceRegistrationID.isEmpty()) {
         Logger2.debug("ConnectionManager", "Registration not found.");
         return "";
      } else {
         int appVersion = PreferenceUtils.getInt(context, 30, "SHARED_PROPERTY_APP_VERSION");
         int currentVersion;

         try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
         } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("ConnectionManager", "Could not get package name", e);
            currentVersion = Integer.MIN_VALUE;
         }

         if(appVersion != currentVersion) {
            if(PreferenceUtils.canWrite(context)) {
               SharedPreferences.Editor editor = PreferenceUtils.getPrefs(context).edit();
               editor.putInt("SHARED_PROPERTY_APP_VERSION", currentVersion);
               editor.apply();
            }

            Logger2.debug("ConnectionManager", "App version changed.");
            return "";
         } else {
            return deviceRegistrationID;
         }
      }
   }

   /**
    * Does nothing for a null context, and any exception is only logged, so a failure partway
    * leaves the earlier fields set and skips the later steps. The strategies are built before the
    * registration steps and take this manager, limit and interval as arguments.
    */
   public final void init(Context context, HitStrategy.Type firstType, HitStrategy.Type secondType, Set extras, int limit, int interval) {
      try {
         if (context == null) {
            return;
         }
         this.context = context.getApplicationContext();
         this.firstStrategy = HitStrategyFactory.createFirstStrategy(this, firstType, limit);
         this.secondStrategy = HitStrategyFactory.createSecondStrategy(this, secondType, interval);
         String gcmToken = getValidRegistrationId(this.context);
         RegistrationHelper.configure(context, extras);
         Logger2.debug("ConnectionManager", "GCM id:".concat(gcmToken));
         // A token is requested only when no valid registration id exists and the preferences say
         // one is needed.
         if (gcmToken.isEmpty() && PreferenceUtils.needsFcmToken(this.context)) {
            Context appContext = this.context;
            FirebaseApp.initializeApp(appContext);
            // The fetched token is saved, and the requests that waited for it are sent.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
               if (task.isSuccessful()) {
                  PreferenceUtils.saveToken(appContext, task.getResult());
                  processPendingRequests();
               }
            });
         }

         TimeUnit timeUnit = TimeUnit.DAYS;
         OneTimeWorkRequest tokenWorkRequest = new OneTimeWorkRequest.Builder(TokenWorkManager.class).build();
         WorkManager workManager = WorkManager.getInstance(context);
         ExistingWorkPolicy workPolicy = ExistingWorkPolicy.KEEP;
         // With KEEP, a pending or running worker named XP_TOKEN_WORKER is left alone and this new
         // request is dropped.
         workManager.enqueueUniqueWork("XP_TOKEN_WORKER", workPolicy, tokenWorkRequest);
         if (PreferenceUtils.getRegisteredIds(context).isEmpty()) {
            // With ready false, the drain posted on the next line returns without running
            // anything, so tasks queued before registration finishes wait.
            this.ready = false;
            this.processPendingRequests();
            // A thread without a looper gets one prepared here before the listener is registered.
            if (Looper.myLooper() == null) {
               Looper.myLooper();
               Looper.prepare();
            }

            // DeviceRegistrationHandler receives the registration result through this listener.
            ResponseListener callback = new ResponseListener(this.context, new DeviceRegistrationHandler(this.context));
            RegistrationHelper.registerListener(this.context, callback);
         }
      } catch (Exception e) {
         Logger2.debug("ConnectionManager", "Init failed with error " + e.getMessage());
         return;
      }
   }

   /**
    * Queues a config fetch only for a non-null context and only once registered ids exist. It
    * starts the fetch at once only when it is the sole pending update and none is in flight;
    * otherwise it waits for a later processNextUpdate call.
    */
   public final synchronized void enqueueUpdate(Context context) {
      if(context != null) {
         if(!PreferenceUtils.getRegisteredIds(context).isEmpty()) {
            ConfigFetchTask fetchTask = new ConfigFetchTask(this, context.getApplicationContext(), 2);
            ArrayDeque queue = this.pendingQueue;
            queue.offer(fetchTask);
            int size = queue.size();
            if(size == 1 && !this.processing) {
               this.processNextUpdate();
            }
         }
      }
   }

   /**
    * Bypasses pendingQueue: the hit goes straight into requestQueue, and a drain is posted.
    */
   public final void enqueueRequest(Context context, String url, String method, Integer connectionTimeout, Integer readTimeout, boolean callback) {
      ActionHitTask hitTask = new ActionHitTask(context, url, method, connectionTimeout, readTimeout, 0, callback);
      this.requestQueue.offer(hitTask);
      this.processPendingRequests();
   }

   /**
    * Reports an action on a message (read, clicked, button); inboxAction sends it to the inbox
    * actions endpoint.
    */
   public final void actionHit(Context context, String messageId, String actionId, Integer index, Integer count, Integer position, boolean inboxAction) {
      this.requestQueue.offer(new ActionHitTask(context, messageId, actionId, index, count, position, inboxAction));
      this.processPendingRequests();
   }

   /** Queues an event hit whose value is text ("" when the page gave none). */
   public final void sendEvent(String event, String value) {
      this.requestQueue.offer(new ServerRequestTask(this.context, event, null, value));
      this.processPendingRequests();
   }

   /** Queues an event hit whose value is a parameter map; it goes as a "custom" event titled event. */
   public final void sendEvent(String event, HashMap<String, String> params) {
      this.requestQueue.offer(new ServerRequestTask(this.context, event, params));
      this.processPendingRequests();
   }

   /**
    * Queues a user update as the next update task; the registry's deferred completes with the
    * server's answer.
    */
   public final synchronized void sendUserAttributes(JSONObject attributes, Context context, TokenRegistry registry) {
      ArrayDeque queue = this.pendingQueue;
      queue.offer(new ServerRequestTask(this, context, attributes, registry));
      if (queue.size() == 1 && !this.processing) {
         this.processNextUpdate();
      }
   }

   /** Requests a page of the inbox list. */
   public final void getInboxMessages(Context context, int offset, int limit) {
      // offset and limit are set before the task is queued, so the task already holds them when it
      // executes on the handler thread.
      InboxListTask task = new InboxListTask(context);
      task.offset = offset;
      task.limit = limit;
      this.requestQueue.offer(task);
      this.processPendingRequests();
   }

   /**
    * Moves the head of pendingQueue into requestQueue, sets processing, and posts a drain; an
    * empty pendingQueue leaves everything unchanged.
    */
   public final synchronized void processNextUpdate() {
      ArrayDeque queue = this.pendingQueue;
      try {
         if(queue.size() > 0) {
            LinkedBlockingQueue requests = this.requestQueue;
            if(requests != null) {
               this.processing = true;
               Object next = queue.poll();
               this.requestQueue.offer((ContextTask) next);
            }

            this.processPendingRequests();
         }
      } catch (NullPointerException e) {
         Logger2.debug("ConnectionManager", "process update queue null");
         // Clearing processing here lets later update requests start processing again.
         this.processing = false;
      }
   }

   /**
    * Each call posts a new drain; because all drains run on the same looper they never overlap,
    * and extra posts find the queue empty and return.
    */
   public final void processPendingRequests() {
      HandlerThread thread = this.handlerThread;
      if (thread.getLooper() == null) {
         Logger2.debug("ConnectionManager", "processPendingRequests - Looper null");
      } else {
         (new Handler(thread.getLooper())).post(this.processTask);
      }
   }
}
