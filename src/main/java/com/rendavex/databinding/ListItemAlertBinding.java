/*
 * Binds the list_item_alert layout, a LinearLayout root holding an arrow image and a details text
 * view. inflate builds the tree and passes its root to bind. bind looks up both children and, if
 * either is absent, throws an exception naming its id.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ListItemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAlertArrow;

  @NonNull
  public final TextView textViewAlertDetails;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private ListItemAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAlertArrow, @NonNull TextView textViewAlertDetails) {
    this.rootView = rootView;
    this.imageViewAlertArrow = imageViewAlertArrow;
    this.textViewAlertDetails = textViewAlertDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.list_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // With two lookups, a missing imageViewAlertArrow breaks out with id set to that view's id
    // before textViewAlertDetails is searched at all.
    missingId: {
      id = R.id.imageViewAlertArrow;
      ImageView imageViewAlertArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlertArrow == null) {
        break missingId;
      }

      id = R.id.textViewAlertDetails;
      TextView textViewAlertDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertDetails == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ListItemAlertBinding((LinearLayout) rootView, imageViewAlertArrow,
          textViewAlertDetails);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
