/*
 * Gives typed access to the views of the activity_home layout: two Buttons, two ImageButtons, two
 * ImageViews, eight TextViews and five plain Views under a ConstraintLayout root. inflate creates
 * the view tree and passes its root to bind, or bind is called directly on a tree inflated
 * elsewhere. bind looks up each id in a fixed order and builds the object only once every view has
 * been found, so callers may use any public field without a null check. Nothing here sets text,
 * listeners or visibility; it only holds references for the calling code.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agregarActivo;

  /**
   * Typed as plain View, so bind accepts any widget class under this id; the same holds for
   * backgroundHeader1, backgroundHeader2, view and view2.
   */
  @NonNull
  public final View backgroundHeader;

  @NonNull
  public final View backgroundHeader1;

  @NonNull
  public final View backgroundHeader2;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView cantidadAlerta;

  @NonNull
  public final TextView cantidadTotal;

  @NonNull
  public final ImageButton componentes;

  @NonNull
  public final ImageButton componentes2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type (eight
   * TextViews, five Views), so the argument order in bind's constructor call must match this list
   * exactly: swapping two TextViews would still compile and would silently point each field at the
   * wrong view.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button agregarActivo,
      @NonNull View backgroundHeader, @NonNull View backgroundHeader1,
      @NonNull View backgroundHeader2, @NonNull Button btnLogout, @NonNull TextView cantidadAlerta,
      @NonNull TextView cantidadTotal, @NonNull ImageButton componentes,
      @NonNull ImageButton componentes2, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.agregarActivo = agregarActivo;
    this.backgroundHeader = backgroundHeader;
    this.backgroundHeader1 = backgroundHeader1;
    this.backgroundHeader2 = backgroundHeader2;
    this.btnLogout = btnLogout;
    this.cantidadAlerta = cantidadAlerta;
    this.cantidadTotal = cantidadTotal;
    this.componentes = componentes;
    this.componentes2 = componentes2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place getRoot()
    // into a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters, and attachToRoot false
    // makes inflate return the layout root itself rather than parent, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of inside inflate so that root stays the returned view; a
      // null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which goes into the error message.
    int id;
    // Lookups follow alphabetical order of the id names; for example, if textView5 and view2 are
    // both absent, the exception names textView5 because its check comes first.
    missingId: {
      id = R.id.agregarActivo;
      // A view found under this id but of a class other than Button throws ClassCastException
      // here, not the missing-view exception below; every typed lookup in this block behaves the
      // same way.
      Button agregarActivo = ViewBindings.findChildViewById(rootView, id);
      if (agregarActivo == null) {
        break missingId;
      }

      id = R.id.backgroundHeader;
      View backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.backgroundHeader1;
      View backgroundHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader1 == null) {
        break missingId;
      }

      id = R.id.backgroundHeader2;
      View backgroundHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader2 == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cantidadAlerta;
      TextView cantidadAlerta = ViewBindings.findChildViewById(rootView, id);
      if (cantidadAlerta == null) {
        break missingId;
      }

      id = R.id.cantidadTotal;
      TextView cantidadTotal = ViewBindings.findChildViewById(rootView, id);
      if (cantidadTotal == null) {
        break missingId;
      }

      id = R.id.componentes;
      ImageButton componentes = ViewBindings.findChildViewById(rootView, id);
      if (componentes == null) {
        break missingId;
      }

      id = R.id.componentes2;
      ImageButton componentes2 = ViewBindings.findChildViewById(rootView, id);
      if (componentes2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ActivityHomeBinding((ConstraintLayout) rootView, agregarActivo, backgroundHeader,
          backgroundHeader1, backgroundHeader2, btnLogout, cantidadAlerta, cantidadTotal,
          componentes, componentes2, imageView, imageView2, textView, textView3, textView5,
          textView7, textView8, textView9, view, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
