/*
 * Binds a layout's root ConstraintLayout and nine child views, including a button, an edit text
 * and a RecyclerView, to typed fields. inflate creates the tree without attaching it. bind
 * resolves each child id in a fixed order and throws on the first one absent, so only fully bound
 * instances are built. Several public fields have names that differ from their layout ids, so
 * searching by id will not lead straight to the field.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class VideoConferenceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from the layout id btnSend.
   */
  @NonNull
  public final IncodeButton sendButton;

  @NonNull
  private IncodeDividerView dividerBottom;

  @NonNull
  private IncodeDividerView dividerTop;

  /**
   * Bound from the layout id etChat.
   */
  @NonNull
  public final IncodeEditText inputField;

  @NonNull
  private ImageView ivInterviewerAvatar;

  @NonNull
  private View onlineIndicator;

  /**
   * Bound from the layout id rvChat; this class binds only the view and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView chatList;

  /**
   * Bound from the layout id tvInterviewerName.
   */
  @NonNull
  public final IncodeTextView interviewerName;

  @NonNull
  private IncodeTextView txtOnlineIndicator;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so
   * swapping two of them would still compile and would bind the wrong view.
   */
  private VideoConferenceChatBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeButton sendButton, @NonNull IncodeDividerView dividerBottom,
      @NonNull IncodeDividerView dividerTop, @NonNull IncodeEditText inputField,
      @NonNull ImageView ivInterviewerAvatar, @NonNull View onlineIndicator,
      @NonNull RecyclerView chatList, @NonNull IncodeTextView interviewerName,
      @NonNull IncodeTextView txtOnlineIndicator) {
    this.rootLayout = rootLayout;
    this.sendButton = sendButton;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.inputField = inputField;
    this.ivInterviewerAvatar = ivInterviewerAvatar;
    this.onlineIndicator = onlineIndicator;
    this.chatList = chatList;
    this.interviewerName = interviewerName;
    this.txtOnlineIndicator = txtOnlineIndicator;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * attachToRoot false leaves adding the root to the caller; parent may be null.
   */
  @NonNull
  public static VideoConferenceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_video_conference_chat,
        parent, false);
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so the failure path can report which view was missing.
   * The order here decides which id is named when several are absent; for example, btnSend is
   * reported before etChat.
   */
  @NonNull
  private static VideoConferenceChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btnSend;
      IncodeButton sendButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = AppResources.id.dividerBottom;
      IncodeDividerView dividerBottom = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = AppResources.id.dividerTop;
      IncodeDividerView dividerTop = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = AppResources.id.etChat;
      IncodeEditText inputField = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = AppResources.id.ivInterviewerAvatar;
      ImageView ivInterviewerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInterviewerAvatar == null) {
        break missingId;
      }

      id = AppResources.id.onlineIndicator;
      // Looked up as a plain View, so no cast can fail for this id; only its absence is checked.
      View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = AppResources.id.rvChat;
      RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = AppResources.id.tvInterviewerName;
      IncodeTextView interviewerName = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (interviewerName == null) {
        break missingId;
      }

      id = AppResources.id.txtOnlineIndicator;
      IncodeTextView txtOnlineIndicator = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineIndicator == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views; the arguments follow the constructor's
      // parameter order.
      return new VideoConferenceChatBinding((ConstraintLayout) rootView, sendButton, dividerBottom,
          dividerTop, inputField, ivInterviewerAvatar, onlineIndicator, chatList, interviewerName,
          txtOnlineIndicator);
    }
    // getResourceName gives the id's package:type/name form, so the message shows a name such as
    // rvChat rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
