/*
 * Builds typed references to the views of the geolocation screen so callers can reach them without
 * repeated id lookups. A caller gets an instance from inflate, which inflates the layout with no
 * parent and passes the resulting tree to bind. bind resolves each required child id in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find. getRoot and getRootLayout both return the inflated ConstraintLayout, which the caller must
 * attach to a window or parent itself.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is set once in the private constructor and is non-null, because bind only
 * builds an instance after each of its lookups has succeeded.
 */
public final class GeolocationBinding implements ViewBinding {
    /**
     * This is the inflated view itself after bind casts it, so the layout's root element must be a
     * ConstraintLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    private ImageView logoTopIcon;
    /**
     * A ConstraintLayout Group applies a visibility change to every view the layout XML lists as
     * its member, so the views it covers can be shown or hidden as one unit.
     */
    @NonNull
    public final Group locationDisabledGroup;
    @NonNull
    public final Group locationEnabledGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final IncodeTextView locationDisabledLabel;
    @NonNull
    private IncodeTextView locationEnabledLabel;
    @NonNull
    public final IncodeTextView locationValue;

    /**
     * Returns the same object as getRoot, but with its concrete ConstraintLayout type, so callers
     * can use layout-specific API without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * This is the only public way to get this binding; an existing view cannot be bound from
     * outside because bind is private.
     */
    @NonNull
    public static GeolocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    /**
     * Private so that instances come only from bind, after every view has been found; the
     * constructor stores the references without checking them again.
     */
    private GeolocationBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeButton continueButton, @NonNull ImageView locationIcon, @NonNull ImageView logoTopIcon, @NonNull Group locationDisabledGroup, @NonNull Group locationEnabledGroup, @NonNull ProgressBar progressBar, @NonNull IncodeTextView locationDisabledLabel, @NonNull IncodeTextView locationEnabledLabel, @NonNull IncodeTextView locationValue) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.locationIcon = locationIcon;
        this.logoTopIcon = logoTopIcon;
        this.locationDisabledGroup = locationDisabledGroup;
        this.locationEnabledGroup = locationEnabledGroup;
        this.progressBar = progressBar;
        this.locationDisabledLabel = locationDisabledLabel;
        this.locationEnabledLabel = locationEnabledLabel;
        this.locationValue = locationValue;
    }

    @NonNull
    private static GeolocationBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree, and any layout_
        // attributes on the root element are not turned into layout parameters at this point, so
        // the caller has to attach getRoot to its container later.
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_geolocation, null, false));
    }

    @NonNull
    private static GeolocationBinding bind(@NonNull View view) {
        // id always holds the id being looked up at that moment, so when a lookup returns null the
        // throw at the bottom reports exactly that id. The lookups run as btnContinue, ivLocation,
        // ivLogoTop, the two groups, progressBar, then tvLocationDisabledLabel,
        // tvLocationEnabledLabel and tvLocationValue, and only the first missing view is ever
        // reported.
        int id = AppResources.id.btnContinue;
        // findChildViewById searches below the given view rather than matching the view itself;
        // the cast throws ClassCastException if the id belongs to a view of another type.
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = AppResources.id.ivLocation;
            ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (locationIcon != null) {
                id = AppResources.id.ivLogoTop;
                ImageView logoTopIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (logoTopIcon != null) {
                    id = AppResources.id.locationDisabledGroup;
                    Group locationDisabledGroup = (Group) ViewBindings.findChildViewById(view, id);
                    if (locationDisabledGroup != null) {
                        id = AppResources.id.locationEnabledGroup;
                        Group locationEnabledGroup = (Group) ViewBindings.findChildViewById(view, id);
                        if (locationEnabledGroup != null) {
                            id = AppResources.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = AppResources.id.tvLocationDisabledLabel;
                                IncodeTextView locationDisabledLabel = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                if (locationDisabledLabel != null) {
                                    id = AppResources.id.tvLocationEnabledLabel;
                                    IncodeTextView locationEnabledLabel = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                    if (locationEnabledLabel != null) {
                                        id = AppResources.id.tvLocationValue;
                                        IncodeTextView locationValue = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (locationValue != null) {
                                            // Reached only when all nine lookups have succeeded;
                                            // the root cast comes last, so a missing child is
                                            // reported before a wrong root type would be.
                                            return new GeolocationBinding((ConstraintLayout) view, continueButton, locationIcon,
                                                    logoTopIcon, locationDisabledGroup, locationEnabledGroup, progressBar,
                                                    locationDisabledLabel, locationEnabledLabel, locationValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls out of the nesting to here. For example, if ivLocation is absent,
        // id was set to it just before the failed lookup, so the message ends with the resource
        // name getResourceName returns for it, in its package:id/ivLocation form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Satisfies the ViewBinding contract by delegating, so getRoot and getRootLayout always
        // return the identical instance.
        return getRootLayout();
    }
}
