/*
 * Gives typed access to the views of the activity_create_acc layout: buttons, an ImageButton, an
 * ImageView and a set of text and edit fields. Callers go through inflate, which inflates the
 * layout and passes its root on, or call bind directly on an existing tree. bind checks nineteen
 * children in a fixed order and stops at the first missing one; otherwise it builds the instance
 * through the private constructor. getRoot returns the same ConstraintLayout that was given to
 * bind.
 */
package com.dallalor.tapbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.tapbutton.R;

public final class ActivityCreateAccBinding implements ViewBinding {
  /**
   * Final and private, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public final fields are set once by the constructor and are never null, because bind
   * refuses to build an instance when any lookup fails.
   */
  @NonNull
  public final TextView Top1;

  @NonNull
  public final TextView TopTitTv;

  @NonNull
  public final Button craccBtn;

  @NonNull
  public final ImageButton dataBtn;

  @NonNull
  public final TextView dataurEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView iVLoading;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final Button passRstBtn;

  @NonNull
  public final EditText passrepEt;

  @NonNull
  public final EditText regpassEt;

  @NonNull
  public final TextView top10;

  @NonNull
  public final TextView top3;

  @NonNull
  public final TextView top4;

  @NonNull
  public final TextView top5;

  @NonNull
  public final TextView top6;

  @NonNull
  public final TextView top7;

  @NonNull
  public final TextView top8;

  @NonNull
  public final TextView top9;

  /**
   * Argument order must match the call in bind; many parameters share the type TextView, so
   * swapping two of them would still compile but bind the wrong views.
   */
  private ActivityCreateAccBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Top1,
      @NonNull TextView TopTitTv, @NonNull Button craccBtn, @NonNull ImageButton dataBtn,
      @NonNull TextView dataurEt, @NonNull EditText emailEt, @NonNull ImageView iVLoading,
      @NonNull EditText nameEt, @NonNull Button passRstBtn, @NonNull EditText passrepEt,
      @NonNull EditText regpassEt, @NonNull TextView top10, @NonNull TextView top3,
      @NonNull TextView top4, @NonNull TextView top5, @NonNull TextView top6, @NonNull TextView top7,
      @NonNull TextView top8, @NonNull TextView top9) {
    this.rootView = rootView;
    this.Top1 = Top1;
    this.TopTitTv = TopTitTv;
    this.craccBtn = craccBtn;
    this.dataBtn = dataBtn;
    this.dataurEt = dataurEt;
    this.emailEt = emailEt;
    this.iVLoading = iVLoading;
    this.nameEt = nameEt;
    this.passRstBtn = passRstBtn;
    this.passrepEt = passrepEt;
    this.regpassEt = regpassEt;
    this.top10 = top10;
    this.top3 = top3;
    this.top4 = top4;
    this.top5 = top5;
    this.top6 = top6;
    this.top7 = top7;
    this.top8 = top8;
    this.top9 = top9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root itself; with true it
    // would return parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_create_acc, parent, false);
    // addView is reached only when the flag is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each null check jump past the return to the throw below, with id left
    // at the id that failed.
    missingId: {
      id = R.id.Top1;
      TextView Top1 = ViewBindings.findChildViewById(rootView, id);
      if (Top1 == null) {
        break missingId;
      }

      id = R.id.TopTit_tv;
      TextView TopTitTv = ViewBindings.findChildViewById(rootView, id);
      if (TopTitTv == null) {
        break missingId;
      }

      id = R.id.cracc_btn;
      Button craccBtn = ViewBindings.findChildViewById(rootView, id);
      if (craccBtn == null) {
        break missingId;
      }

      id = R.id.data_btn;
      ImageButton dataBtn = ViewBindings.findChildViewById(rootView, id);
      if (dataBtn == null) {
        break missingId;
      }

      id = R.id.dataur_et;
      TextView dataurEt = ViewBindings.findChildViewById(rootView, id);
      if (dataurEt == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.iV_loading;
      ImageView iVLoading = ViewBindings.findChildViewById(rootView, id);
      if (iVLoading == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.passRst_btn;
      Button passRstBtn = ViewBindings.findChildViewById(rootView, id);
      if (passRstBtn == null) {
        break missingId;
      }

      id = R.id.passrep_et;
      EditText passrepEt = ViewBindings.findChildViewById(rootView, id);
      if (passrepEt == null) {
        break missingId;
      }

      id = R.id.regpass_et;
      EditText regpassEt = ViewBindings.findChildViewById(rootView, id);
      if (regpassEt == null) {
        break missingId;
      }

      // Lookups follow the order written, so top10 is checked before top3; if both are missing,
      // only top10 appears in the message.
      id = R.id.top10;
      TextView top10 = ViewBindings.findChildViewById(rootView, id);
      if (top10 == null) {
        break missingId;
      }

      id = R.id.top3;
      TextView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top4;
      TextView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.top5;
      TextView top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top6;
      TextView top6 = ViewBindings.findChildViewById(rootView, id);
      if (top6 == null) {
        break missingId;
      }

      id = R.id.top7;
      TextView top7 = ViewBindings.findChildViewById(rootView, id);
      if (top7 == null) {
        break missingId;
      }

      id = R.id.top8;
      TextView top8 = ViewBindings.findChildViewById(rootView, id);
      if (top8 == null) {
        break missingId;
      }

      id = R.id.top9;
      TextView top9 = ViewBindings.findChildViewById(rootView, id);
      if (top9 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCreateAccBinding((ConstraintLayout) rootView, Top1, TopTitTv, craccBtn,
          dataBtn, dataurEt, emailEt, iVLoading, nameEt, passRstBtn, passrepEt, regpassEt, top10,
          top3, top4, top5, top6, top7, top8, top9);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
