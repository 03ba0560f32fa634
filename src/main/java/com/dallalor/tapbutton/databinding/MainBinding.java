/*
 * Binds the 32 views of the main layout to typed public fields. These include ad views, progress
 * bars, two name EditTexts, and two parallel sets of views whose ids begin with g1 or gracz1 and
 * with g2 or gracz2. inflate builds R.layout.main and hands its root to bind. bind resolves each
 * id in a fixed order beneath the root and builds the binding through the private constructor only
 * when all are found. A missing id stops the search and raises NullPointerException naming that
 * id, so a layout edit that drops or renames a view fails when the screen is bound.
 */
package com.dallalor.tapbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.tapbutton.R;
import com.google.android.gms.ads.AdView;

public final class MainBinding implements ViewBinding {
    /**
     * The ConstraintLayout handed to bind. getRoot returns this same reference, and every other
     * field is a view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * TopSpeed1 and TopSpeed2 keep their ids unchanged as field names because those ids have no
     * underscores. Ids such as btn_sett become btnSett by dropping the underscore and capitalizing
     * the next letter.
     */
    @NonNull
    public final TextView TopSpeed1;

    @NonNull
    public final TextView TopSpeed2;

    /**
     * Two AdViews from the Google Mobile Ads library, bound to adViewMain1 and adViewMain2. This
     * class only finds them and does not load or set up ads.
     */
    @NonNull
    public final AdView adViewMain1;

    @NonNull
    public final AdView adViewMain2;

    @NonNull
    public final ImageView btnSett;

    /**
     * g1Btn2 through g1Btn7 are six Buttons bound to ids g1_btn2 through g1_btn7. bind looks up no
     * g1_btn1, so there is no such field. The g2 Buttons below mirror this pattern for g2_btn2
     * through g2_btn7.
     */
    @NonNull
    public final Button g1Btn2;

    @NonNull
    public final Button g1Btn3;

    @NonNull
    public final Button g1Btn4;

    @NonNull
    public final Button g1Btn5;

    @NonNull
    public final Button g1Btn6;

    @NonNull
    public final Button g1Btn7;

    /**
     * EditText bound to id g1name; g2name is its counterpart in the g2 set.
     */
    @NonNull
    public final EditText g1name;

    @NonNull
    public final Button g2Btn2;

    @NonNull
    public final Button g2Btn3;

    @NonNull
    public final Button g2Btn4;

    @NonNull
    public final Button g2Btn5;

    @NonNull
    public final Button g2Btn6;

    @NonNull
    public final Button g2Btn7;

    @NonNull
    public final EditText g2name;

    /**
     * The gracz fields use underscored ids, so gracz1_btn maps to gracz1Btn and gracz1_licznik
     * maps to gracz1Licznik, and likewise for gracz2.
     */
    @NonNull
    public final Button gracz1Btn;

    @NonNull
    public final TextView gracz1Licznik;

    @NonNull
    public final Button gracz2Btn;

    @NonNull
    public final TextView gracz2Licznik;

    @NonNull
    public final TextView mess;

    @NonNull
    public final TextView odliczanie;

    /**
     * Three ProgressBars: pBarG1, pBarG2 and progressBar2. bind sets none of their ranges or
     * progress values.
     */
    @NonNull
    public final ProgressBar pBarG1;

    @NonNull
    public final ProgressBar pBarG2;

    @NonNull
    public final ProgressBar progressBar2;

    /**
     * scoresBtn is an ImageButton, while btnSett and updateImg are plain ImageViews, so their
     * casts in bind differ. None of them is given a listener here.
     */
    @NonNull
    public final ImageButton scoresBtn;

    @NonNull
    public final Button startBtn;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final ImageView updateImg;

    /**
     * Private, so a MainBinding can only come from bind, after every lookup has returned non-null.
     * Arguments are matched by position, and runs of six Buttons share a type for both g1 and g2,
     * so reordering arguments in bind still compiles but wires fields to the wrong views.
     */
    private MainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TopSpeed1,
            @NonNull TextView TopSpeed2, @NonNull AdView adViewMain1, @NonNull AdView adViewMain2,
            @NonNull ImageView btnSett, @NonNull Button g1Btn2, @NonNull Button g1Btn3,
            @NonNull Button g1Btn4, @NonNull Button g1Btn5, @NonNull Button g1Btn6,
            @NonNull Button g1Btn7, @NonNull EditText g1name, @NonNull Button g2Btn2,
            @NonNull Button g2Btn3, @NonNull Button g2Btn4, @NonNull Button g2Btn5,
            @NonNull Button g2Btn6, @NonNull Button g2Btn7, @NonNull EditText g2name,
            @NonNull Button gracz1Btn, @NonNull TextView gracz1Licznik, @NonNull Button gracz2Btn,
            @NonNull TextView gracz2Licznik, @NonNull TextView mess, @NonNull TextView odliczanie,
            @NonNull ProgressBar pBarG1, @NonNull ProgressBar pBarG2, @NonNull ProgressBar progressBar2,
            @NonNull ImageButton scoresBtn, @NonNull Button startBtn, @NonNull TextView textView2,
            @NonNull ImageView updateImg) {
        this.rootView = rootView;
        this.TopSpeed1 = TopSpeed1;
        this.TopSpeed2 = TopSpeed2;
        this.adViewMain1 = adViewMain1;
        this.adViewMain2 = adViewMain2;
        this.btnSett = btnSett;
        this.g1Btn2 = g1Btn2;
        this.g1Btn3 = g1Btn3;
        this.g1Btn4 = g1Btn4;
        this.g1Btn5 = g1Btn5;
        this.g1Btn6 = g1Btn6;
        this.g1Btn7 = g1Btn7;
        this.g1name = g1name;
        this.g2Btn2 = g2Btn2;
        this.g2Btn3 = g2Btn3;
        this.g2Btn4 = g2Btn4;
        this.g2Btn5 = g2Btn5;
        this.g2Btn6 = g2Btn6;
        this.g2Btn7 = g2Btn7;
        this.g2name = g2name;
        this.gracz1Btn = gracz1Btn;
        this.gracz1Licznik = gracz1Licznik;
        this.gracz2Btn = gracz2Btn;
        this.gracz2Licznik = gracz2Licznik;
        this.mess = mess;
        this.odliczanie = odliczanie;
        this.pBarG1 = pBarG1;
        this.pBarG2 = pBarG2;
        this.progressBar2 = progressBar2;
        this.scoresBtn = scoresBtn;
        this.startBtn = startBtn;
        this.textView2 = textView2;
        this.updateImg = updateImg;
    }

    /**
     * Returns the stored root itself, so changes made through it and through the child fields act
     * on the same view tree.
     */
    @Override
    @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * No parent is given, so the layout parameters on the XML root are not resolved against any
     * container.
     */
    @NonNull 
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout root, not parent, and
     * then attaches it with addView when asked. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull 
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull 
    public static MainBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that after a break it holds the id that failed. For
        // example, a layout lacking start_btn leaves id at R.id.start_btn, and the message names
        // that view.
        int id;
        // Each failed check breaks out of this labeled block and skips the return, going straight
        // to the throw. Lookups stop at the first null, so only one missing id is reported even if
        // several are gone. A view whose id matches but whose widget type differs fails its cast
        // with ClassCastException instead.
        missingId: {
            id = R.id.TopSpeed1;
            final TextView TopSpeed1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (TopSpeed1 == null) break missingId;

            id = R.id.TopSpeed2;
            final TextView TopSpeed2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (TopSpeed2 == null) break missingId;

            id = R.id.adViewMain1;
            final AdView adViewMain1 = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adViewMain1 == null) break missingId;

            id = R.id.adViewMain2;
            final AdView adViewMain2 = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adViewMain2 == null) break missingId;

            id = R.id.btn_sett;
            final ImageView btnSett = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSett == null) break missingId;

            id = R.id.g1_btn2;
            final Button g1Btn2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g1Btn2 == null) break missingId;

            id = R.id.g1_btn3;
            final Button g1Btn3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g1Btn3 == null) break missingId;

            id = R.id.g1_btn4;
            final Button g1Btn4 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g1Btn4 == null) break missingId;

            id = R.id.g1_btn5;
            final Button g1Btn5 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g1Btn5 == null) break missingId;

            id = R.id.g1_btn6;
            final Button g1Btn6 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g1Btn6 == null) break missingId;

            id = R.id.g1_btn7;
            final Button g1Btn7 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g1Btn7 == null) break missingId;

            id = R.id.g1name;
            final EditText g1name = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (g1name == null) break missingId;

            id = R.id.g2_btn2;
            final Button g2Btn2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g2Btn2 == null) break missingId;

            id = R.id.g2_btn3;
            final Button g2Btn3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g2Btn3 == null) break missingId;

            id = R.id.g2_btn4;
            final Button g2Btn4 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g2Btn4 == null) break missingId;

            id = R.id.g2_btn5;
            final Button g2Btn5 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g2Btn5 == null) break missingId;

            id = R.id.g2_btn6;
            final Button g2Btn6 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g2Btn6 == null) break missingId;

            id = R.id.g2_btn7;
            final Button g2Btn7 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (g2Btn7 == null) break missingId;

            id = R.id.g2name;
            final EditText g2name = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (g2name == null) break missingId;

            id = R.id.gracz1_btn;
            final Button gracz1Btn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (gracz1Btn == null) break missingId;

            id = R.id.gracz1_licznik;
            final TextView gracz1Licznik = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gracz1Licznik == null) break missingId;

            id = R.id.gracz2_btn;
            final Button gracz2Btn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (gracz2Btn == null) break missingId;

            id = R.id.gracz2_licznik;
            final TextView gracz2Licznik = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gracz2Licznik == null) break missingId;

            id = R.id.mess;
            final TextView mess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mess == null) break missingId;

            id = R.id.odliczanie;
            final TextView odliczanie = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (odliczanie == null) break missingId;

            id = R.id.pBarG1;
            final ProgressBar pBarG1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pBarG1 == null) break missingId;

            id = R.id.pBarG2;
            final ProgressBar pBarG2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pBarG2 == null) break missingId;

            id = R.id.progressBar2;
            final ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) break missingId;

            id = R.id.scores_btn;
            final ImageButton scoresBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (scoresBtn == null) break missingId;

            id = R.id.start_btn;
            final Button startBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) break missingId;

            id = R.id.textView2;
            final TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) break missingId;

            id = R.id.update_img;
            final ImageView updateImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (updateImg == null) break missingId;

            // Reached only when all 32 lookups found their views. The cast of rootView throws
            // ClassCastException if bind was given a view that is not a ConstraintLayout.
            return new MainBinding((ConstraintLayout) rootView, TopSpeed1, TopSpeed2, adViewMain1, adViewMain2,
                  btnSett, g1Btn2, g1Btn3, g1Btn4, g1Btn5, g1Btn6, g1Btn7, g1name, g2Btn2, g2Btn3, g2Btn4,
                  g2Btn5, g2Btn6, g2Btn7, g2name, gracz1Btn, gracz1Licznik, gracz2Btn, gracz2Licznik, mess,
                  odliczanie, pBarG1, pBarG2, progressBar2, scoresBtn, startBtn, textView2, updateImg
                  );
        }
        // Reachable only through a break. getResourceName converts the int id to its full resource
        // name for the message, and throws Resources.NotFoundException instead if the id has no
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
