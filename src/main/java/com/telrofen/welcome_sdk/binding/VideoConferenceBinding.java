/*
 * Inflates the video-conference layout and gathers fourteen child views plus the root into one
 * binding whose root is a FrameLayout. inflate inflates without a parent and passes the tree to
 * bind. bind looks up each child in a fixed order and either builds the binding or throws, naming
 * the first absent id. The root view is stored twice, as rootFrame and frameLayoutMain, so both
 * fields name the same object. The three buttons, the interviewer and own containers, the
 * interviewer name, the loader image, the loading layout and the unread-count text are public.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class VideoConferenceBinding implements ViewBinding {
  /**
   * The inflated root; the same reference is also held in frameLayoutMain.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnHangUp;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  private FrameLayout containerChatFragment;

  @NonNull
  private FrameLayout frameLayoutMain;

  @NonNull
  private IncodeTextView hangOn;

  @NonNull
  private IncodeTextView interviewStatus;

  @NonNull
  public final FrameLayout interviewerContainer;

  @NonNull
  public final IncodeTextView interviewerName;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  private FrameLayout loaderInsideCircle;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  private IncodeTextView subtitle;

  @NonNull
  public final IncodeTextView txtUnreadChatMessagesNumber;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootFrame();
  }

  @NonNull
  public final FrameLayout getRootFrame() {
    return rootFrame;
  }

  @NonNull
  public static VideoConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  /**
   * Takes rootFrame and frameLayoutMain as separate parameters although bind passes the same view
   * to both. It only stores references, as bind has already checked each one.
   */
  private VideoConferenceBinding(
      @NonNull final FrameLayout rootFrame,
      @NonNull final ImageButton btnChat,
      @NonNull final ImageButton btnHangUp,
      @NonNull final ImageButton btnMute,
      @NonNull final FrameLayout containerChatFragment,
      @NonNull final FrameLayout frameLayoutMain,
      @NonNull final IncodeTextView hangOn,
      @NonNull final IncodeTextView interviewStatus,
      @NonNull final FrameLayout interviewerContainer,
      @NonNull final IncodeTextView interviewerName,
      @NonNull final ImageView ivLoader,
      @NonNull final FrameLayout loaderInsideCircle,
      @NonNull final ConstraintLayout loadingLayout,
      @NonNull final FrameLayout myContainer,
      @NonNull final IncodeTextView subtitle,
      @NonNull final IncodeTextView txtUnreadChatMessagesNumber) {
    this.rootFrame = rootFrame;
    this.btnChat = btnChat;
    this.btnHangUp = btnHangUp;
    this.btnMute = btnMute;
    this.containerChatFragment = containerChatFragment;
    this.frameLayoutMain = frameLayoutMain;
    this.hangOn = hangOn;
    this.interviewStatus = interviewStatus;
    this.interviewerContainer = interviewerContainer;
    this.interviewerName = interviewerName;
    this.ivLoader = ivLoader;
    this.loaderInsideCircle = loaderInsideCircle;
    this.loadingLayout = loadingLayout;
    this.myContainer = myContainer;
    this.subtitle = subtitle;
    this.txtUnreadChatMessagesNumber = txtUnreadChatMessagesNumber;
  }

  @NonNull
  private static VideoConferenceBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are ignored and the view is not
    // attached; the caller must place getRoot() itself.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_video_conference, null, false);

    return bind(root);
  }

  @NonNull
  private static VideoConferenceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out to the throw. With, say, btnMute and subtitle both
    // missing, id stays at btnMute and only that name appears in the message.
    missingId: {
      id = AppResources.id.btnChat;
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = AppResources.id.btnHangUp;
      ImageButton btnHangUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = AppResources.id.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      // Several ids here are snake_case (container_chat_fragment, hang_on, iv_loader,
      // loader_inside_circle, loading_layout) while the fields are camelCase, so a layout edit
      // must keep the id spelling, not the field name.
      id = AppResources.id.container_chat_fragment;
      FrameLayout containerChatFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerChatFragment == null) {
        break missingId;
      }

      // The root itself is cast here, in the middle of the lookups. A root that is not a
      // FrameLayout throws ClassCastException at this line before hang_on and the later views are
      // checked, and no missing-view message is produced for them.
      FrameLayout frameLayoutMain = (FrameLayout) rootView;

      id = AppResources.id.hang_on;
      IncodeTextView hangOn = ViewBindings.findChildViewById(rootView, id);
      if (hangOn == null) {
        break missingId;
      }

      id = AppResources.id.interviewStatus;
      IncodeTextView interviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (interviewStatus == null) {
        break missingId;
      }

      id = AppResources.id.interviewerContainer;
      FrameLayout interviewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (interviewerContainer == null) {
        break missingId;
      }

      id = AppResources.id.interviewerName;
      IncodeTextView interviewerName = ViewBindings.findChildViewById(rootView, id);
      if (interviewerName == null) {
        break missingId;
      }

      id = AppResources.id.iv_loader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = AppResources.id.loader_inside_circle;
      FrameLayout loaderInsideCircle = ViewBindings.findChildViewById(rootView, id);
      if (loaderInsideCircle == null) {
        break missingId;
      }

      id = AppResources.id.loading_layout;
      // loading_layout must be a ConstraintLayout. findChildViewById is generic, so a view of
      // another class under that id fails with ClassCastException at this assignment rather than
      // returning null.
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.myContainer;
      FrameLayout myContainer = ViewBindings.findChildViewById(rootView, id);
      if (myContainer == null) {
        break missingId;
      }

      id = AppResources.id.subtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.id.txtUnreadChatMessagesNumber;
      IncodeTextView txtUnreadChatMessagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadChatMessagesNumber == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for rootFrame; it already passed the cast above, so
      // this one cannot fail.
      return new VideoConferenceBinding((FrameLayout) rootView, btnChat, btnHangUp, btnMute,
          containerChatFragment, frameLayoutMain, hangOn, interviewStatus, interviewerContainer,
          interviewerName, ivLoader, loaderInsideCircle, loadingLayout, myContainer, subtitle,
          txtUnreadChatMessagesNumber);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
