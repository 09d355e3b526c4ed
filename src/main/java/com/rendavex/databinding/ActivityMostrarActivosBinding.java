/*
 * Gives typed access to the views of the activity_mostrar_activos layout: a header View, a
 * SearchView, a RecyclerView and a TextView under a ConstraintLayout root. inflate builds the
 * layout and hands its root to bind; bind can also be called on a tree that already exists. bind
 * checks every id before constructing, so a returned binding has no null fields, and it holds view
 * references only.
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

public final class ActivityMostrarActivosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundHeader;

  @NonNull
  public final SearchView buscador;

  @NonNull
  public final RecyclerView recyclerViewActivos;

  @NonNull
  public final TextView textView3;

  private ActivityMostrarActivosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundHeader, @NonNull SearchView buscador,
      @NonNull RecyclerView recyclerViewActivos, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.buscador = buscador;
    this.recyclerViewActivos = recyclerViewActivos;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMostrarActivosBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, leaving the caller to place getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMostrarActivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout parameters; attachToRoot
    // false keeps the return value as the layout root that bind searches, and attaching follows by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mostrar_activos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMostrarActivosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which goes into the error message.
    int id;
    // The ids are checked in alphabetical order of their names, which decides which one the
    // exception reports when more than one is missing.
    missingId: {
      id = R.id.backgroundHeader;
      View backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.buscador;
      SearchView buscador = ViewBindings.findChildViewById(rootView, id);
      if (buscador == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivos;
      RecyclerView recyclerViewActivos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivos == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only once all four views were found with their declared classes; a wrong class
      // under a known id would have thrown ClassCastException at its assignment.
      return new ActivityMostrarActivosBinding((ConstraintLayout) rootView, backgroundHeader,
          buscador, recyclerViewActivos, textView3);
    }
    // getResourceName gives the package:type/entry name of the id, so a missing buscador view is
    // reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
