/*
 * Binds chat_activity: a ConstraintLayout root holding a second ConstraintLayout, an EditText, two
 * ImageButtons, a LinearLayout, a RecyclerView and an included toolbar with its own binding.
 * inflate builds the tree and hands it to bind, which casts the root, resolves the seven children
 * by id in order with the toolbar include last, and throws a NullPointerException naming the first
 * missing id. clChatContainer and getRoot return the same view.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

public final class ChatActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView from the cast at the start of bind, not a separate child container.
   */
  @NonNull
  public final ConstraintLayout clChatContainer;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton ibAttachFile;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final LinearLayout llAddOperator;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Nested binding for the toolbar include; its children are reached through this field rather
   * than directly.
   */
  @NonNull
  public final ChatToolbarLayoutBinding toolbarLayout;

  private ChatActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatContainer, @NonNull ConstraintLayout clFooter,
      @NonNull EditText etMessage, @NonNull ImageButton ibAttachFile,
      @NonNull ImageButton ibSend, @NonNull LinearLayout llAddOperator,
      @NonNull RecyclerView rvMessages, @NonNull ChatToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.clChatContainer = clChatContainer;
    this.clFooter = clFooter;
    this.etMessage = etMessage;
    this.ibAttachFile = ibAttachFile;
    this.ibSend = ibSend;
    this.llAddOperator = llAddOperator;
    this.rvMessages = rvMessages;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the error.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; this cast runs before any lookup and is outside the
      // missing-view path.
      ConstraintLayout clChatContainer = (ConstraintLayout) rootView;

      id = R.id.clFooter;
      ConstraintLayout clFooter = rootView.findViewById(id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.etMessage;
      // If a view with this id exists but is not an EditText, the implicit cast from findViewById
      // throws ClassCastException rather than the missing-view error.
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ibAttachFile;
      ImageButton ibAttachFile = rootView.findViewById(id);
      if (ibAttachFile == null) {
        break missingId;
      }

      id = R.id.ibSend;
      ImageButton ibSend = rootView.findViewById(id);
      if (ibSend == null) {
        break missingId;
      }

      id = R.id.llAddOperator;
      LinearLayout llAddOperator = rootView.findViewById(id);
      if (llAddOperator == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the toolbar last means all six direct lookups are verified before the include's
      // own children; a missing toolbar child then throws with that child's id, not toolbarLayout.
      ChatToolbarLayoutBinding binding_toolbarLayout = ChatToolbarLayoutBinding.bind(toolbarLayout);

      return new ChatActivityBinding((ConstraintLayout) rootView, clChatContainer, clFooter,
          etMessage, ibAttachFile, ibSend, llAddOperator, rvMessages, binding_toolbarLayout);
    }
    // Reached only through break; id still holds the lookup that failed, so with etMessage absent
    // the message names etMessage even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
