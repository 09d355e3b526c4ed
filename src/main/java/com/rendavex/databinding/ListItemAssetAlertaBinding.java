/*
 * Binds the list_item_asset_alerta layout, whose LinearLayout root holds a status-line view and
 * three text views for title, latest values and location. inflate builds the tree and hands its
 * root to bind. bind checks the four ids in order and returns an instance only when all are
 * present; otherwise it throws, naming the first missing id.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ListItemAssetAlertaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View looked up through R.id.red_status_line; the field name is the camel-case form of
   * that id, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final View redStatusLine;

  @NonNull
  public final TextView textViewAssetTitle;

  @NonNull
  public final TextView textViewLatestValues;

  @NonNull
  public final TextView textViewLocation;

  /**
   * Private, so each instance is created by bind with all four references non-null.
   */
  private ListItemAssetAlertaBinding(@NonNull LinearLayout rootView,
      @NonNull View redStatusLine, @NonNull TextView textViewAssetTitle,
      @NonNull TextView textViewLatestValues, @NonNull TextView textViewLocation) {
    this.rootView = rootView;
    this.redStatusLine = redStatusLine;
    this.textViewAssetTitle = textViewAssetTitle;
    this.textViewLatestValues = textViewLatestValues;
    this.textViewLocation = textViewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssetAlertaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssetAlertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_asset_alerta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssetAlertaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the failed id. If textViewLatestValues is absent,
    // the status line and title are found, then id is left at R.id.textViewLatestValues for the
    // error message.
    missingId: {
      id = R.id.red_status_line;
      View redStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (redStatusLine == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws once all four children are found.
      return new ListItemAssetAlertaBinding((LinearLayout) rootView, redStatusLine,
          textViewAssetTitle, textViewLatestValues, textViewLocation);
    }
    // Reaching here means one lookup failed; the id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
