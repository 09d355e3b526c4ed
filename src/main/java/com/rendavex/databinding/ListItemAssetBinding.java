/*
 * Binds the list_item_asset layout, which has the same three text view ids as the alert asset item
 * but sits under a FrameLayout root and has no status-line view. inflate builds the tree and
 * passes its root to bind. bind resolves the title, latest values and location views in that order
 * and throws, naming the missing id, at the first one it cannot find.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ListItemAssetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewAssetTitle;

  @NonNull
  public final TextView textViewLatestValues;

  @NonNull
  public final TextView textViewLocation;

  /**
   * Private, so only bind creates instances, and it does so only after all three lookups succeed.
   */
  private ListItemAssetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewAssetTitle, @NonNull TextView textViewLatestValues,
      @NonNull TextView textViewLocation) {
    this.rootView = rootView;
    this.textViewAssetTitle = textViewAssetTitle;
    this.textViewLatestValues = textViewLatestValues;
    this.textViewLocation = textViewLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and addView runs on it when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.list_item_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id left at the failed id. For example, a
    // missing textViewLocation lets the first two lookups pass and then leaves id at
    // R.id.textViewLocation.
    missingId: {
      id = R.id.textViewAssetTitle;
      TextView textViewAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAssetTitle == null) {
        break missingId;
      }

      id = R.id.textViewLatestValues;
      TextView textViewLatestValues = ViewBindings.findChildViewById(rootView, id);
      if (textViewLatestValues == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ListItemAssetBinding((FrameLayout) rootView, textViewAssetTitle,
          textViewLatestValues, textViewLocation);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
