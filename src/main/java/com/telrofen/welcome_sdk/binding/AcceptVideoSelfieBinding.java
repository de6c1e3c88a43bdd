/*
 * Inflates the accept-video-selfie layout and gathers its accept button and two text views into
 * one holder object. The public inflate method is the only way to get an instance. It inflates the
 * layout, and bindViews then finds each required child by resource id. If a child is absent,
 * bindViews throws at once, naming the first id it could not find. Callers reach the inflated root
 * through getRoot and the accept button through a public field.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class AcceptVideoSelfieBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootScroll;

    @NonNull
    public final IncodeButton btnAccept;

    @NonNull
    private IncodeTextView tvContent;

    @NonNull
    private IncodeTextView tvTitle;

    private AcceptVideoSelfieBinding(@NonNull ScrollView rootScroll, @NonNull IncodeButton btnAccept,
                                     @NonNull IncodeTextView tvContent, @NonNull IncodeTextView tvTitle) {
        this.rootScroll = rootScroll;
        this.btnAccept = btnAccept;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AcceptVideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    @NonNull
    private static AcceptVideoSelfieBinding bindViews(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        missingId:
        {
            id = AppResources.id.btnAccept;
            IncodeButton btnAccept = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }
            id = AppResources.id.tvContent;
            // Example: if btnAccept is found but tvContent is not, the break leaves id at
            // AppResources.id.tvContent, and tvTitle is never searched.
            IncodeTextView tvContent = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = AppResources.id.tvTitle;
            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast to ScrollView, so a layout whose top element is another type throws
            // ClassCastException here.
            return new AcceptVideoSelfieBinding((ScrollView) rootView, btnAccept, tvContent, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    private static AcceptVideoSelfieBinding inflateInternal(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, detached, for
        // the caller to place.
        return bindViews(inflater.inflate(AppResources.layout.onboard_sdk_activity_accept_video_selfie, null, false));
    }

    @NonNull
    public final ScrollView getRootScroll() {
        return rootScroll;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return getRootScroll();
    }
}
