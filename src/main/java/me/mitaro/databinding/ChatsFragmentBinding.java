/*
 * Wraps the chats_fragment layout, a LinearLayout root holding a list, a swipe-to-refresh
 * container, an empty-list text and an included placeholder layout. inflate builds the tree and
 * passes the root to bind, which resolves each child by ID. The placeholder is wrapped by
 * ChatsPlaceholderLayoutBinding.bind, so its fields are reached through chatsPlaceholderLayout.
 * Any missing ID makes bind throw instead of returning.
 */
package me.mitaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import me.mitaro.R;

/**
 * Chats fragment view binding.
 */
public final class ChatsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included placeholder; its root is the view that carries the
   * chatsPlaceholderLayout ID.
   */
  @NonNull
  public final ChatsPlaceholderLayoutBinding chatsPlaceholderLayout;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyList;

  private ChatsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ChatsPlaceholderLayoutBinding chatsPlaceholderLayout,
      @NonNull RecyclerView rvChats, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.chatsPlaceholderLayout = chatsPlaceholderLayout;
    this.rvChats = rvChats;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the LinearLayout; attaching, when asked, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.chats_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatsPlaceholderLayout;
      View chatsPlaceholderLayout = rootView.findViewById(id);
      if (chatsPlaceholderLayout == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to the nested bind, which casts it
      // to ShimmerFrameLayout; a view of another type there throws ClassCastException before the
      // remaining lookups run.
      ChatsPlaceholderLayoutBinding binding_chatsPlaceholderLayout = ChatsPlaceholderLayoutBinding.bind(chatsPlaceholderLayout);

      id = R.id.rvChats;
      RecyclerView rvChats = rootView.findViewById(id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new ChatsFragmentBinding((LinearLayout) rootView, binding_chatsPlaceholderLayout,
          rvChats, swipeRefresh, tvEmptyList);
    }
    // This is reached only through a break, when id holds the ID whose lookup returned null; that
    // ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
