/*
 * Gives typed access to the views of the activity_activos_alertas layout: a header View, a
 * RecyclerView, a SearchView and a TextView under a ConstraintLayout root. Either inflate builds
 * the layout and passes its root to bind, or a caller runs bind on a tree it already holds. bind
 * resolves every id before constructing, so no public field of a returned binding is null, and the
 * object keeps only references, with no listeners or state of its own.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ActivityActivosAlertasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundHeader;

  @NonNull
  public final RecyclerView recyclerViewAlerta;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textView3;

  private ActivityActivosAlertasBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundHeader, @NonNull RecyclerView recyclerViewAlerta,
      @NonNull SearchView searchView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.recyclerViewAlerta = recyclerViewAlerta;
    this.searchView = searchView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivosAlertasBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must add getRoot() to a hierarchy or set it as the
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivosAlertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while attachToRoot
    // false makes inflate return the layout's own root rather than parent, which is the view bind
    // expects; a true attachToParent also requires a non-null parent, since the next line calls
    // addView on it.
    View root = inflater.inflate(R.layout.activity_activos_alertas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivosAlertasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which goes into the error message.
    int id;
    // Lookups run in alphabetical order of the id names, so when several views are absent the
    // earliest of them is the one reported.
    missingId: {
      id = R.id.backgroundHeader;
      View backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlerta;
      RecyclerView recyclerViewAlerta = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlerta == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view of the declared class; a view with the
      // right id but another class would already have thrown ClassCastException at its assignment.
      return new ActivityActivosAlertasBinding((ConstraintLayout) rootView, backgroundHeader,
          recyclerViewAlerta, searchView, textView3);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the view,
    // for example the searchView entry when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
