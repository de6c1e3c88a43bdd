/*
 * Binds the views of a scrollable screen, made of a settings button, two images, four line views,
 * a disclaimer and a five-entry numbered instruction list with titles, to typed references, with a
 * ScrollView as root. inflate is the public entry: it inflates the layout without a parent and
 * hands the root to the private bind. bind looks up 21 required children in a fixed order and
 * throws at the first missing one. On success the private constructor stores every view. Only
 * btnOpenSettings is public, and the root is exposed both as a ScrollView and as a plain View.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * This is the class used for the audio permissions mandatory.
 */
public final class AudioPermissionsMandatoryBinding implements ViewBinding {
    /**
     * The inflated root; bind stores the same object in scrollView as well.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final IncodeButton btnOpenSettings;

    /**
     * Comes from the same cast root as rootView, so the two fields always refer to one view.
     */
    @NonNull
    private ScrollView scrollView;

    /**
     * Typed as plain View, so bind accepts any widget class for the four line ids and needs no
     * cast for them.
     */
    @NonNull
    private View horizontalLine1;

    @NonNull
    private View horizontalLine2;

    @NonNull
    private View horizontalLine3;

    @NonNull
    private View horizontalLine4;

    /**
     * The two image views are cast to ImageView, so any ImageView subclass in the layout also
     * passes.
     */
    @NonNull
    private ImageView imgSettings;

    @NonNull
    private ImageView imgSwitchToggle;

    @NonNull
    private IncodeTextView tvDisclaimer;

    /**
     * bind looks up all five items in suffix order, then all five order-number views in the same
     * order.
     */
    @NonNull
    private IncodeTextView tvInstructionsListItem1;

    @NonNull
    private IncodeTextView tvInstructionsListItem2;

    @NonNull
    private IncodeTextView tvInstructionsListItem3;

    @NonNull
    private IncodeTextView tvInstructionsListItem4;

    @NonNull
    private IncodeTextView tvInstructionsListItem5;

    @NonNull
    private IncodeTextView tvInstructionsListItemOrderNumber1;

    @NonNull
    private IncodeTextView tvInstructionsListItemOrderNumber2;

    @NonNull
    private IncodeTextView tvInstructionsListItemOrderNumber3;

    @NonNull
    private IncodeTextView tvInstructionsListItemOrderNumber4;

    @NonNull
    private IncodeTextView tvInstructionsListItemOrderNumber5;

    /**
     * Checked after every item and order-number view, followed by tvSubtitle and then tvTitle.
     */
    @NonNull
    private IncodeTextView tvInstructionsListTitle;

    @NonNull
    private IncodeTextView tvSubtitle;

    @NonNull
    private IncodeTextView tvTitle;

    /**
     * Only bind calls this private constructor; it copies each of the 23 arguments into the field
     * of the same name, with rootView and scrollView receiving the same ScrollView.
     */
    private AudioPermissionsMandatoryBinding(@NonNull ScrollView rootView,
                                             @NonNull IncodeButton btnOpenSettings,
                                             @NonNull ScrollView scrollView,
                                             @NonNull View horizontalLine1,
                                             @NonNull View horizontalLine2,
                                             @NonNull View horizontalLine3,
                                             @NonNull View horizontalLine4,
                                             @NonNull ImageView imgSettings,
                                             @NonNull ImageView imgSwitchToggle,
                                             @NonNull IncodeTextView tvDisclaimer,
                                             @NonNull IncodeTextView tvInstructionsListItem1,
                                             @NonNull IncodeTextView tvInstructionsListItem2,
                                             @NonNull IncodeTextView tvInstructionsListItem3,
                                             @NonNull IncodeTextView tvInstructionsListItem4,
                                             @NonNull IncodeTextView tvInstructionsListItem5,
                                             @NonNull IncodeTextView tvInstructionsListItemOrderNumber1,
                                             @NonNull IncodeTextView tvInstructionsListItemOrderNumber2,
                                             @NonNull IncodeTextView tvInstructionsListItemOrderNumber3,
                                             @NonNull IncodeTextView tvInstructionsListItemOrderNumber4,
                                             @NonNull IncodeTextView tvInstructionsListItemOrderNumber5,
                                             @NonNull IncodeTextView tvInstructionsListTitle,
                                             @NonNull IncodeTextView tvSubtitle,
                                             @NonNull IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnOpenSettings = btnOpenSettings;
        this.scrollView = scrollView;
        this.horizontalLine1 = horizontalLine1;
        this.horizontalLine2 = horizontalLine2;
        this.horizontalLine3 = horizontalLine3;
        this.horizontalLine4 = horizontalLine4;
        this.imgSettings = imgSettings;
        this.imgSwitchToggle = imgSwitchToggle;
        this.tvDisclaimer = tvDisclaimer;
        this.tvInstructionsListItem1 = tvInstructionsListItem1;
        this.tvInstructionsListItem2 = tvInstructionsListItem2;
        this.tvInstructionsListItem3 = tvInstructionsListItem3;
        this.tvInstructionsListItem4 = tvInstructionsListItem4;
        this.tvInstructionsListItem5 = tvInstructionsListItem5;
        this.tvInstructionsListItemOrderNumber1 = tvInstructionsListItemOrderNumber1;
        this.tvInstructionsListItemOrderNumber2 = tvInstructionsListItemOrderNumber2;
        this.tvInstructionsListItemOrderNumber3 = tvInstructionsListItemOrderNumber3;
        this.tvInstructionsListItemOrderNumber4 = tvInstructionsListItemOrderNumber4;
        this.tvInstructionsListItemOrderNumber5 = tvInstructionsListItemOrderNumber5;
        this.tvInstructionsListTitle = tvInstructionsListTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as ScrollView, so callers can use scroll methods without a cast;
     * getRoot hands out this same object.
     */
    @NonNull
    public final ScrollView getRootScrollView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Widens the ScrollView root to View as the ViewBinding interface requires.
        return getRootScrollView();
    }

    /**
     * Private, so inflate is its only caller here. It runs as a chain of 21 nested null checks,
     * and the return is reached only when every child is found. A view of the wrong widget class
     * fails its cast with ClassCastException instead of producing the NullPointerException at the
     * end.
     */
    @NonNull
    private static AudioPermissionsMandatoryBinding bind(@NonNull View rootView) {
        // Declared without a value because each lookup assigns it first; when the chain breaks it
        // still holds the id of the view that failed.
        int id;
        id = AppResources.id.btnOpenSettings;
        // findChildViewById searches the descendants of the root and returns null when none has
        // the id, which drives every null check below.
        IncodeButton btnOpenSettings = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnOpenSettings != null) {
            // Cast right after the first lookup; a root that is not a ScrollView throws
            // ClassCastException here, before the line views are checked.
            ScrollView scrollView = (ScrollView) rootView;
            id = AppResources.id.horizontalLine1;
            // No cast here, because the line views are stored only as View.
            View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine1 != null) {
                id = AppResources.id.horizontalLine2;
                View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
                if (horizontalLine2 != null) {
                    id = AppResources.id.horizontalLine3;
                    View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
                    if (horizontalLine3 != null) {
                        id = AppResources.id.horizontalLine4;
                        View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
                        if (horizontalLine4 != null) {
                            id = AppResources.id.imgSettings;
                            // Settings image first, then the toggle image; if the settings image
                            // is missing, the toggle is never looked up.
                            ImageView imgSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgSettings != null) {
                                id = AppResources.id.imgSwitchToggle;
                                ImageView imgSwitchToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgSwitchToggle != null) {
                                    id = AppResources.id.tvDisclaimer;
                                    // The disclaimer sits between the images and the instruction
                                    // items in the lookup order.
                                    IncodeTextView tvDisclaimer = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvDisclaimer != null) {
                                        // Items are checked 1 through 5; if item 3 is missing,
                                        // items 4 and 5 and every later id are never looked up.
                                        id = AppResources.id.tvInstructionsListItem1;
                                        IncodeTextView tvInstructionsListItem1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvInstructionsListItem1 != null) {
                                            id = AppResources.id.tvInstructionsListItem2;
                                            IncodeTextView tvInstructionsListItem2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvInstructionsListItem2 != null) {
                                                id = AppResources.id.tvInstructionsListItem3;
                                                IncodeTextView tvInstructionsListItem3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvInstructionsListItem3 != null) {
                                                    id = AppResources.id.tvInstructionsListItem4;
                                                    IncodeTextView tvInstructionsListItem4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvInstructionsListItem4 != null) {
                                                        id = AppResources.id.tvInstructionsListItem5;
                                                        IncodeTextView tvInstructionsListItem5 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvInstructionsListItem5 != null) {
                                                            id = AppResources.id.tvInstructionsListItemOrderNumber1;
                                                            // Order-number views are looked up only after all
                                                            // five items have passed.
                                                            IncodeTextView tvInstructionsListItemOrderNumber1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvInstructionsListItemOrderNumber1 != null) {
                                                                id = AppResources.id.tvInstructionsListItemOrderNumber2;
                                                                IncodeTextView tvInstructionsListItemOrderNumber2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvInstructionsListItemOrderNumber2 != null) {
                                                                    id = AppResources.id.tvInstructionsListItemOrderNumber3;
                                                                    IncodeTextView tvInstructionsListItemOrderNumber3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvInstructionsListItemOrderNumber3 != null) {
                                                                        id = AppResources.id.tvInstructionsListItemOrderNumber4;
                                                                        IncodeTextView tvInstructionsListItemOrderNumber4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvInstructionsListItemOrderNumber4 != null) {
                                                                            id = AppResources.id.tvInstructionsListItemOrderNumber5;
                                                                            IncodeTextView tvInstructionsListItemOrderNumber5 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvInstructionsListItemOrderNumber5 != null) {
                                                                                // The list title, subtitle and title come last, so a
                                                                                // missing title is reported only after all 18
                                                                                // earlier children were found.
                                                                                id = AppResources.id.tvInstructionsListTitle;
                                                                                IncodeTextView tvInstructionsListTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvInstructionsListTitle != null) {
                                                                                    id = AppResources.id.tvSubtitle;
                                                                                    IncodeTextView tvSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvSubtitle != null) {
                                                                                        id = AppResources.id.tvTitle;
                                                                                        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvTitle != null) {
                                                                                            // scrollView is passed twice, once as the root and
                                                                                            // once for the scrollView field.
                                                                                            return new AudioPermissionsMandatoryBinding(scrollView,
                                                                                                    btnOpenSettings, scrollView, horizontalLine1, horizontalLine2,
                                                                                                    horizontalLine3, horizontalLine4, imgSettings, imgSwitchToggle,
                                                                                                    tvDisclaimer, tvInstructionsListItem1, tvInstructionsListItem2,
                                                                                                    tvInstructionsListItem3, tvInstructionsListItem4,
                                                                                                    tvInstructionsListItem5, tvInstructionsListItemOrderNumber1,
                                                                                                    tvInstructionsListItemOrderNumber2, tvInstructionsListItemOrderNumber3,
                                                                                                    tvInstructionsListItemOrderNumber4, tvInstructionsListItemOrderNumber5,
                                                                                                    tvInstructionsListTitle, tvSubtitle, tvTitle);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view is present except tvInstructionsListItemOrderNumber2, the chain
        // stops at its check, id still holds that id, and the message reads Missing required view
        // with ID: followed by its package:type/entry name. getResourceName throws
        // Resources.NotFoundException if the id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflate the view for this binding.
     *
     * @param inflater layout inflater.
     * @return new instance of the view binding.
     */
    @NonNull
    public static AudioPermissionsMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached and the layout
        // parameters declared on the XML root are not applied; the caller must add it to a
        // container.
        View rootView = inflater.inflate(AppResources.layout.onboard_sdk_audio_permissions_mandatory, null, false);

        // Any missing child surfaces here as the NullPointerException thrown by bind.
        return bind(rootView);
    }
}
