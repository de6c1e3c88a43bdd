/*
 * Sends one of four event or user requests, chosen by the kind that each constructor sets: kind 0
 * posts a custom event with a parameter map, kind 1 a named event, kind 2 a list of tags, and kind
 * 3 a user update. The generic data, state and extra fields hold different types for each kind,
 * and execute casts them back to match. For kind 2 the task is its own ResponseCallback, and state
 * serves as a done flag shared by the reply, the error path and a 30 second fallback. Kind 3
 * releases the ConnectionManager when it cannot send.
 */
package app.push2;

import android.content.Context;
import android.os.Handler;

import app.holder2.TokenRegistry;
import app.inapp.Logger2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRequestTask extends ContextTask implements ResponseCallback {
    /**
     * By kind, data holds "custom", the event name, the tag list or the user JSON; state holds the
     * title, the event data, the done flag or the TokenRegistry; extra holds the parameter map,
     * the title or the manager.
     */
    public final int kind;
    public final Object data;
    /**
     * This field is not final because kind 2 flips it from FALSE to TRUE once the tags are
     * answered or handed back.
     */
    public Object state;
    public final Object extra;

    public ServerRequestTask(Context context, String title, HashMap<String, String> customParam) {
        super(context);
        this.kind = 0;
        // The action name is fixed to "custom", and the caller's title becomes the event title.
        this.data = "custom";
        this.state = title;
        this.extra = customParam;
    }


    public ServerRequestTask(Context context, String eventName, String eventData, String title) {
        super(context);
        this.kind = 1;
        // In execute, eventName is the action name, eventData is passed as the event title, and
        // title is passed as the event value.
        this.data = eventName;
        this.state = eventData;
        this.extra = title;
    }

    public ServerRequestTask(ConnectionManager manager, Context context, List nTags) {
        super(context);
        this.kind = 2;
        this.data = nTags;
        this.extra = manager;
        // It starts false because neither a reply nor the timeout has dealt with the tags yet.
        this.state = Boolean.FALSE;
    }

    public ServerRequestTask(ConnectionManager manager, Context context, JSONObject msg, TokenRegistry registry) {
        super(context);
        this.kind = 3;
        this.data = msg;
        this.extra = manager;
        this.state = registry;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                Context context3 = (Context) this.contextRef.get();
                if (context3 != null) {
                    EventResponseHandler responseHandler = new EventResponseHandler(context3);
                    ie.imobile.extremepush.network.ResponseListener responseListener = new ie.imobile.extremepush.network.ResponseListener(context3, responseHandler);
                    String actionName = (String) this.data;
                    String eventTitle = (String) this.state;
                    HashMap<String, String> customParam = (HashMap<String, String>) this.extra;
                    RequestBody body;
                    String url = prefs.PreferenceUtils.getServerUrl(context3) + "/push/api/eventHit";
                    try {
                        RegistrationHelper.ensureConfigured(context3);
                        // The map variant of the event body carries the custom parameters.
                        body = PushBodyFactory.buildEventHitMap(context3, actionName, eventTitle, customParam);
                        RegistrationHelper.httpClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(responseListener);
                        Logger2.debug("B", "Sent request to: " + url + " with title: " + eventTitle);
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                }
                break;
            case 1:
                Context context2 = (Context) this.contextRef.get();
                if (context2 != null) {
                    EventResponseHandler responseHandler = new EventResponseHandler(context2);
                    ie.imobile.extremepush.network.ResponseListener responseListener = new ie.imobile.extremepush.network.ResponseListener(context2, responseHandler);
                    String actionName = (String) this.data;
                    String eventTitle = (String) this.state;
                    String eventValue = (String) this.extra;
                    RequestBody body;
                    String url = prefs.PreferenceUtils.getServerUrl(context2) + "/push/api/eventHit";
                    try {
                        RegistrationHelper.ensureConfigured(context2);
                        body = PushBodyFactory.buildEventHit(context2, actionName, eventTitle, eventValue);
                        RegistrationHelper.httpClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(responseListener);
                        Logger2.debug("B", "Sent request to: " + url + " with title: " + eventTitle);
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                    break;
                }
                break;
            case 2:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    // The check is posted before the request, on a Handler bound to the calling
                    // thread's Looper, which that thread must have. It fires after 30000 ms
                    // whether or not a reply has come.
                    new Handler().postDelayed(() -> {
                        // Runs only while no answer has come: the tags go back to the first strategy.
                        if (!(Boolean) this.state) {
                            ((ConnectionManager) this.extra).firstStrategy.onListReceived((List) this.data);
                            this.state = Boolean.TRUE;
                        }
                    }, 30000L);
                    // The task itself is the callback, so onResponse and onError below handle this
                    // reply.
                    ie.imobile.extremepush.network.ResponseListener result = new ie.imobile.extremepush.network.ResponseListener(context, this);
                    List nTags = (List) this.data;
                    RequestBody body;
                    String url = prefs.PreferenceUtils.getServerUrl(context) + "/push/api/tagsHit";
                    try {
                        RegistrationHelper.ensureConfigured(context);
                        body = PushBodyFactory.buildTagsHit(context, nTags);
                        RegistrationHelper.httpClient.newCall(new Request.Builder().url(url).post(body).build()).enqueue(result);
                        Logger2.debug("B", "Sent request to: " + url + " with tag: " + nTags);
                    } catch (NullPointerException e) {
                        Logger2.debug("B", e.toString());
                    }
                }
                break;
            default:
                JSONObject TagsObj = (JSONObject) this.data;
                Context context4 = (Context) this.contextRef.get();
                // A missing context or missing user JSON releases the manager and calls
                // processNextUpdate.
                if (context4 == null || TagsObj == null) {
                    ConnectionManager manager = (ConnectionManager) this.extra;
                    manager.processing = false;
                    manager.processNextUpdate();
                    break;
                } else {
                    // The TokenRegistry passed in receives the reply through the ResponseListener.
                    TokenRegistry userCallback = (TokenRegistry) this.state;
                    ie.imobile.extremepush.network.ResponseListener responseListener = new ie.imobile.extremepush.network.ResponseListener(context4, userCallback);

                    String url = prefs.PreferenceUtils.getServerUrl(context4) + "/push/api/userUpdate";
                    try {
                        RegistrationHelper.ensureConfigured(context4);
                        RequestBody requestBody = PushBodyFactory.buildUserUpdate(context4, TagsObj);
                        Request build = new Request.Builder().url(url).post(requestBody).build();
                        RegistrationHelper.httpClient.newCall(build).enqueue(responseListener);
                        StringBuilder sb = new StringBuilder("Sent request to: ");
                        sb.append(url);
                        sb.append(" with data : ");
                        sb.append(TagsObj);
                        Logger2.debug("B", sb.toString());
                    } catch (JSONException | NullPointerException e) {
                        Logger2.debug("B", e.toString());
                        // A failure to build or queue the update also releases the manager, but
                        // once the update is queued the manager is not touched here.
                        ConnectionManager manager = (ConnectionManager) this.extra;
                        manager.processing = false;
                        manager.processNextUpdate();
                    }
                    break;
                }
        }
    }

    /**
     * Any reply, whatever its status code, marks the task done so that the delayed fallback does
     * nothing, and resets TagStore.tagsLoaded.
     */
    @Override
    public void onResponse(int statusCode, String data) {
        Logger2.debug("ConnectionManager", data);
        TagStore.tagsLoaded = false;
        state = Boolean.TRUE;
    }

    @Override
    public void onError(int statusCode, String errorMessage, Throwable t) {
        ConnectionManager manager = (ConnectionManager) this.extra;
        // On error, the tags that were sent are passed back to the manager's first strategy unless
        // the timeout already did so. extra holds the manager only for kinds 2 and 3.
        if (!(Boolean) state) {
            manager.firstStrategy.onListReceived((List) this.data);
        }
        // On error, state is also set to true, so the 30 second check that runs later treats the
        // tags as already handled.
        TagStore.tagsLoaded = false;
        state = Boolean.TRUE;

    }
}
