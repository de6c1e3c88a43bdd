/*
 * Feeds a RecyclerView with chat messages, one row per entry in the list passed to the
 * constructor. getItemViewType maps each message's senderType ordinal to a layout in
 * createChatViewHolder: 0 inflates the interviewer row and 1 the user row. Binding fills the text,
 * date and time from the message. For type 1 rows it also loads the photo file into the avatar
 * through Glide, after finding the request manager tied to the fragment or activity that hosts the
 * row. The adapter keeps the very list it was given, so callers change that list and then call
 * onNewChatMessage to redraw.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bitmap.CropTransformation;
import bitmap.ScaleStrategy;

import cache.DiskCachePolicy;

import com.google.common.base.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.utils.DateFormatter;

import java.io.File;
import java.util.List;

import lifecycle.FragmentLifecycle;

import manager.RequestManagerFragment;
import manager.RequestManagerLookup;

import request.RequestOptionsBase;

import util.Threads;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Shown as the avatar on every user-type row; all of them use this one file.
     */
    private final File photoFile;
    public ChatAdapter(List<VideoConferenceChatMessage> messages, File photoFile) {
        this.messages = messages;
        this.photoFile = photoFile;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int ps = nextState + 33;
        lastState = ps % 128;
        if (ps % 2 != 0) {
            createChatViewHolder(parent, viewType);
            throw null;
        }
        return createChatViewHolder(parent, viewType);
    }

    @NonNull
    public ChatViewHolder createChatViewHolder(@NonNull ViewGroup parent, int viewType) {
        int ps = lastState + 7;
        nextState = ps % 128;
        if (ps % 2 == 0) {
            int guard = 63 / 0;
        }
        // Stays null when viewType is neither 0 nor 1. RecyclerView.ViewHolder rejects a null item
        // view, so such a type fails when the holder is built.
        View view = null;
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
            nextState = (lastState + 97) % 128;
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.onboard_sdk_conference_chat_message_user, parent, false);
            nextState = (lastState + 9) % 128;
        }
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int ps = lastState + 103;
        nextState = ps % 128;
        int parity = ps % 2;
        // The cast holds because createChatViewHolder builds every holder this adapter hands out.
        onBindViewHolder((ChatViewHolder) holder, position);
        if (parity == 0) {
            throw null;
        }
        int next = nextState + 121;
        lastState = next % 128;
        if (next % 2 != 0) {
            int guard = 74 / 0;
        }
    }

    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        nextState = (lastState + 77) % 128;
        // position indexes the same list that getItemCount sizes, so it stays within 0..size-1
        // only if the list is never changed without a notify call.
        holder.messageView.setText(messages.get(position).text);
        // Date and time are two labels formatted from the same timestamp.
        holder.dateView.setText(DateFormatter.formatDate(messages.get(position).timestamp));
        holder.timeView.setText(DateFormatter.formatTime(messages.get(position).timestamp));

        // Only user rows (type 1) get an avatar load; interviewer rows keep whatever their layout
        // shows.
        if (1 == holder.getItemViewType()) {
            nextState = (lastState + 119) % 128;
            View view = holder.avatarView;
            // The block below picks a Glide request manager scoped to the row's host, so the
            // avatar load follows that fragment's or activity's lifecycle.
            RequestManagerLookup lookup = Glide.getRetriever(view.getContext());
            RequestManager requestManager;
            // Off the main thread the load is bound to the application context, and so to no
            // screen lifecycle.
            if (Threads.isOnBackgroundThread()) {
                requestManager = lookup.forContext(view.getContext().getApplicationContext());
            } else {
                Preconditions.checkNotNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
                // A null result means the context has no activity, and the application context is
                // used instead in the last branch.
                Activity activity = RequestManagerLookup.findActivity(view.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        ArrayMap supportFragmentsByView = lookup.supportFragmentsByView;
                        // The map is reused scratch space. It is emptied before it is filled with
                        // fragment root views and again after the search, so no views are kept
                        // between binds.
                        supportFragmentsByView.clear();
                        RequestManagerLookup.collectSupportFragmentViews((List) fragmentActivity.getSupportFragmentManager().c.f(), supportFragmentsByView);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walk up from the view to the content root looking for the owning fragment
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            fragment = (Fragment) supportFragmentsByView.get(view);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        supportFragmentsByView.clear();
                        // With no owning support fragment, the activity-level manager is used.
                        requestManager = fragment != null ? lookup.forFragment(fragment) : lookup.forActivity(fragmentActivity);
                    } else {
                        // Same search, but for android.app fragments in activities that are not a
                        // FragmentActivity.
                        ArrayMap fragmentsByView = lookup.fragmentsByView;
                        fragmentsByView.clear();
                        RequestManagerLookup.collectFragmentViews(activity.getFragmentManager(), fragmentsByView);
                        View content = activity.findViewById(android.R.id.content);
                        android.app.Fragment fragment = null;
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            fragment = (android.app.Fragment) fragmentsByView.get(view);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        fragmentsByView.clear();
                        if (fragment == null) {
                            if (Threads.isOnBackgroundThread()) {
                                requestManager = lookup.forContext(activity.getApplicationContext());
                            } else {
                                // A destroyed activity has no lifecycle to bind to, so the load is
                                // refused with an exception.
                                if (activity.isDestroyed()) {
                                    throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                                }
                                // The manager fragment is looked up in the activity's fragment
                                // manager, with no parent fragment, and its visibility flag comes
                                // from the activity.
                                RequestManagerFragment managerFragment = lookup.getRequestManagerFragment(activity.getFragmentManager(), null, RequestManagerLookup.isActivityVisible(activity));
                                requestManager = managerFragment.requestManager;
                                // A manager is created only once per manager fragment and stored
                                // on it, so later binds in the same host reuse it.
                                if (requestManager == null) {
                                    Glide glide = Glide.get(activity);
                                    FragmentLifecycle lifecycle = managerFragment.lifecycle;
                                    RequestManagerTreeNode treeNode = managerFragment.treeNode;
                                    requestManager = new RequestManager(glide, lifecycle, treeNode, activity);
                                    managerFragment.requestManager = requestManager;
                                }
                            }
                        } else {
                            // A fragment that is not attached has no activity to supply a context,
                            // so the load is refused.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (Threads.isOnBackgroundThread()) {
                                requestManager = lookup.forContext(fragment.getActivity().getApplicationContext());
                            } else {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                Activity hostActivity = fragment.getActivity();
                                // For a fragment host, the manager fragment sits in the child
                                // fragment manager with that fragment as its parent, so loads
                                // follow the fragment's lifecycle.
                                RequestManagerFragment managerFragment = lookup.getRequestManagerFragment(childFragmentManager, fragment, fragment.isVisible());
                                requestManager = managerFragment.requestManager;
                                if (requestManager == null) {
                                    Glide glide = Glide.get(hostActivity);
                                    FragmentLifecycle lifecycle = managerFragment.lifecycle;
                                    RequestManagerTreeNode treeNode = managerFragment.treeNode;
                                    requestManager = new RequestManager(glide, lifecycle, treeNode, hostActivity);
                                    managerFragment.requestManager = requestManager;
                                }
                            }
                        }
                    }
                } else {
                    requestManager = lookup.forContext(view.getContext().getApplicationContext());
                }
            }
            // The request is built from photoFile, and the chained calls receive a
            // CropTransformation, DiskCachePolicy.SELECTED and the placeholder face drawable
            // before into() targets the avatar view.
            RequestOptionsBase options = (RequestBuilder) requestManager.load(photoFile).m();
            ScaleStrategy scaleStrategy = ScaleStrategy.SELECTED;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) options.p(new CropTransformation())).d(DiskCachePolicy.SELECTED))
                    .h(AppResources.drawable.onboard_sdk_placeholder_face)).into(holder.avatarView);
        }
    }

    @Override
    public int getItemCount() {
        nextState = (lastState + 91) % 128;
        // Row count is the current size of the shared message list, so an empty list gives 0 rows.
        int size = messages.size();
        int ps = lastState + 23;
        nextState = ps % 128;
        if (ps % 2 == 0) {
            throw null;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        lastState = (nextState + 125) % 128;
        // The view type is the enum position of senderType, so its first two constants must stay
        // in the order interviewer, user to match createChatViewHolder. A null senderType throws
        // NullPointerException.
        int type = messages.get(position).senderType.ordinal();
        int ps = lastState + 51;
        nextState = ps % 128;
        if (ps % 2 == 0) {
            throw null;
        }
        return type;
    }

    public void onNewChatMessage() {
        lastState = (nextState + 33) % 128;
        // Rebinds every visible row because the caller does not say which messages changed, so
        // user rows start their avatar load again.
        notifyDataSetChanged();
        nextState = (lastState + 119) % 128;
    }

    /**
     * Inner holder that caches a row's views. Both layouts need tvMessage, tvDate and tvTime
     * because binding calls setText on them, while ivAvatar is used only on user rows.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView messageView;
        public TextView dateView;
        public TextView timeView;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(AppResources.id.ivAvatar);
            messageView = itemView.findViewById(AppResources.id.tvMessage);
            dateView = itemView.findViewById(AppResources.id.tvDate);
            timeView = itemView.findViewById(AppResources.id.tvTime);
        }
    }

    /**
     * Static, so every adapter instance shares it. Each update stores a sum modulo 128 of
     * non-negative values, which keeps both fields within 0..127.
     */
    private static int lastState;
    private static int nextState = 1;
    /**
     * Assigned only in the constructor, as the caller's own list reference.
     */
    private List<VideoConferenceChatMessage> messages;
}
