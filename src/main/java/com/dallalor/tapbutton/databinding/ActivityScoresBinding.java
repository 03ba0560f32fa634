/*
 * Gives typed access to the views of the activity_scores layout: buttons, text and edit fields, an
 * ImageButton, an ImageView and a Google Mobile Ads AdView. inflate inflates that layout and
 * passes its root to bind, or bind can be called on a tree inflated elsewhere. bind looks up
 * twenty-five children one after another and throws on the first that is missing. Otherwise it
 * hands all of them to the private constructor, and the instance then exposes them only through
 * final fields and getRoot.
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
import com.google.android.gms.ads.AdView;

public final class ActivityScoresBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field holds the view found under the matching id in bind, for example Lin_btn for LinBtn
   * and Total_Taps_BTN for TotalTapsBTN.
   */
  @NonNull
  public final Button LinBtn;

  @NonNull
  public final Button LoutBtn;

  @NonNull
  public final Button RBLMode;

  @NonNull
  public final TextView Top1;

  @NonNull
  public final TextView TopTitTv;

  @NonNull
  public final Button TotalTapsBTN;

  @NonNull
  public final ImageButton accDetButton;

  /**
   * Only looked up and null-checked here; bind makes no ad calls on it.
   */
  @NonNull
  public final AdView adViewSc;

  @NonNull
  public final Button btnGlob;

  @NonNull
  public final Button btnLok;

  @NonNull
  public final Button craccBtn;

  @NonNull
  public final ImageView iVLoading2;

  @NonNull
  public final EditText loginEt;

  @NonNull
  public final EditText passEt;

  @NonNull
  public final Button rstpassBtn;

  @NonNull
  public final Button standardMode;

  @NonNull
  public final TextView top10;

  @NonNull
  public final TextView top2;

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
   * Takes twenty-five views plus the root. The argument order must match the call at the end of
   * bind, since several neighbours share a type and a swap would compile silently.
   */
  private ActivityScoresBinding(@NonNull ConstraintLayout rootView, @NonNull Button LinBtn,
      @NonNull Button LoutBtn, @NonNull Button RBLMode, @NonNull TextView Top1,
      @NonNull TextView TopTitTv, @NonNull Button TotalTapsBTN,
      @NonNull ImageButton accDetButton, @NonNull AdView adViewSc, @NonNull Button btnGlob,
      @NonNull Button btnLok, @NonNull Button craccBtn, @NonNull ImageView iVLoading2,
      @NonNull EditText loginEt, @NonNull EditText passEt, @NonNull Button rstpassBtn,
      @NonNull Button standardMode, @NonNull TextView top10, @NonNull TextView top2,
      @NonNull TextView top3, @NonNull TextView top4, @NonNull TextView top5, @NonNull TextView top6,
      @NonNull TextView top7, @NonNull TextView top8, @NonNull TextView top9) {
    this.rootView = rootView;
    this.LinBtn = LinBtn;
    this.LoutBtn = LoutBtn;
    this.RBLMode = RBLMode;
    this.Top1 = Top1;
    this.TopTitTv = TopTitTv;
    this.TotalTapsBTN = TotalTapsBTN;
    this.accDetButton = accDetButton;
    this.adViewSc = adViewSc;
    this.btnGlob = btnGlob;
    this.btnLok = btnLok;
    this.craccBtn = craccBtn;
    this.iVLoading2 = iVLoading2;
    this.loginEt = loginEt;
    this.passEt = passEt;
    this.rstpassBtn = rstpassBtn;
    this.standardMode = standardMode;
    this.top10 = top10;
    this.top2 = top2;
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
  public static ActivityScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs; the parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_scores, parent, false);
    // If this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check below breaks out of this block; the break skips the return, so control
    // reaches the throw with id set to the lookup that failed.
    missingId: {
      // The id is assigned before each lookup so that it is current whenever a break happens.
      id = R.id.Lin_btn;
      Button LinBtn = ViewBindings.findChildViewById(rootView, id);
      if (LinBtn == null) {
        break missingId;
      }

      id = R.id.Lout_btn;
      Button LoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (LoutBtn == null) {
        break missingId;
      }

      id = R.id.RBL_mode;
      Button RBLMode = ViewBindings.findChildViewById(rootView, id);
      if (RBLMode == null) {
        break missingId;
      }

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

      id = R.id.Total_Taps_BTN;
      Button TotalTapsBTN = ViewBindings.findChildViewById(rootView, id);
      if (TotalTapsBTN == null) {
        break missingId;
      }

      id = R.id.acc_det_button;
      ImageButton accDetButton = ViewBindings.findChildViewById(rootView, id);
      if (accDetButton == null) {
        break missingId;
      }

      // The lookup is generic over the result type, so a view of the wrong class under this id
      // would surface as a ClassCastException at this assignment rather than as a missing view.
      id = R.id.adViewSc;
      AdView adViewSc = ViewBindings.findChildViewById(rootView, id);
      if (adViewSc == null) {
        break missingId;
      }

      id = R.id.btn_glob;
      Button btnGlob = ViewBindings.findChildViewById(rootView, id);
      if (btnGlob == null) {
        break missingId;
      }

      id = R.id.btn_lok;
      Button btnLok = ViewBindings.findChildViewById(rootView, id);
      if (btnLok == null) {
        break missingId;
      }

      id = R.id.cracc_btn;
      Button craccBtn = ViewBindings.findChildViewById(rootView, id);
      if (craccBtn == null) {
        break missingId;
      }

      id = R.id.iV_loading2;
      ImageView iVLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (iVLoading2 == null) {
        break missingId;
      }

      id = R.id.login_et;
      EditText loginEt = ViewBindings.findChildViewById(rootView, id);
      if (loginEt == null) {
        break missingId;
      }

      id = R.id.pass_et;
      EditText passEt = ViewBindings.findChildViewById(rootView, id);
      if (passEt == null) {
        break missingId;
      }

      id = R.id.rstpass_btn;
      Button rstpassBtn = ViewBindings.findChildViewById(rootView, id);
      if (rstpassBtn == null) {
        break missingId;
      }

      id = R.id.standard_mode;
      Button standardMode = ViewBindings.findChildViewById(rootView, id);
      if (standardMode == null) {
        break missingId;
      }

      // Lookups run in the order written, with top10 ahead of top2 through top9. When several
      // views are missing, the first in this order is the one reported, for example top10 if both
      // top10 and top5 are absent.
      id = R.id.top10;
      TextView top10 = ViewBindings.findChildViewById(rootView, id);
      if (top10 == null) {
        break missingId;
      }

      id = R.id.top2;
      TextView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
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

      // Runs only after all twenty-five lookups succeeded; the ConstraintLayout cast throws
      // ClassCastException if the root is another kind of view.
      return new ActivityScoresBinding((ConstraintLayout) rootView, LinBtn, LoutBtn, RBLMode, Top1,
          TopTitTv, TotalTapsBTN, accDetButton, adViewSc, btnGlob, btnLok, craccBtn, iVLoading2,
          loginEt, passEt, rstpassBtn, standardMode, top10, top2, top3, top4, top5, top6, top7, top8,
          top9);
    }
    // Converts the failed numeric id into its package:type/name string so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
