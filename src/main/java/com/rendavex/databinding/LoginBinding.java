/*
 * Binds the login layout, whose root is a ConstraintLayout holding eight required children: a
 * header view, an image, two labels, a button, a text view and two edit fields. inflate builds the
 * tree and hands its root to bind. bind looks up the eight ids in order and either returns an
 * instance with each field set or throws, naming the first id it could not find. The class holds
 * only view references; reading input or handling clicks is left to its callers.
 */
package com.rendavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavex.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundHeader;

  /**
   * Looked up through R.id.imagen_tecnico; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView imagenTecnico;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelUsuario;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView textView3;

  /**
   * username and userpass are bound only as EditText references, and any text typed into them is
   * read by callers, not here.
   */
  @NonNull
  public final EditText username;

  @NonNull
  public final EditText userpass;

  /**
   * Private, so each instance is created by bind after all eight lookups return non-null views.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundHeader,
      @NonNull ImageView imagenTecnico, @NonNull TextView labelPassword,
      @NonNull TextView labelUsuario, @NonNull Button loginButton, @NonNull TextView textView3,
      @NonNull EditText username, @NonNull EditText userpass) {
    this.rootView = rootView;
    this.backgroundHeader = backgroundHeader;
    this.imagenTecnico = imagenTecnico;
    this.labelPassword = labelPassword;
    this.labelUsuario = labelUsuario;
    this.loginButton = loginButton;
    this.textView3 = textView3;
    this.username = username;
    this.userpass = userpass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the root when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id holding the failed id. If userpass is the
    // missing view, the seven earlier lookups succeed, id is left at R.id.userpass, and the
    // exception names it.
    missingId: {
      id = R.id.backgroundHeader;
      View backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.imagen_tecnico;
      ImageView imagenTecnico = ViewBindings.findChildViewById(rootView, id);
      if (imagenTecnico == null) {
        break missingId;
      }

      id = R.id.labelPassword;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.labelUsuario;
      TextView labelUsuario = ViewBindings.findChildViewById(rootView, id);
      if (labelUsuario == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userpass;
      EditText userpass = ViewBindings.findChildViewById(rootView, id);
      if (userpass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child has been found.
      return new LoginBinding((ConstraintLayout) rootView, backgroundHeader, imagenTecnico,
          labelPassword, labelUsuario, loginButton, textView3, username, userpass);
    }
    // Reaching here means one lookup failed, so no partly filled binding is returned;
    // getResourceName makes the failed id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
