/*
 * Binds the views of the activity_settings layout to typed public fields, so callers do not have
 * to look each view up themselves. inflate builds R.layout.activity_settings and passes its root
 * to bind. bind can also be called directly on a view that is already inflated. bind looks up 21
 * ids in a fixed order under the root and only calls the private constructor when every one is
 * found. The first missing id stops the search and raises NullPointerException naming that id, so
 * removing or renaming a view in the layout fails at bind time, not when the field is first used.
 */
package com.dallalor.tapbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalor.tapbutton.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns this same reference, and
     * every other field is a view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to id CFI_Tv. A field name is its id with the underscores dropped and the letter after
     * each one capitalized, so CzasRozgrywki_Tv becomes CzasRozgrywkiTv and eText_czasgry becomes
     * eTextCzasgry.
     */
    @NonNull
    public final TextView CFITv;

    @NonNull
    public final TextView CzasRozgrywkiTv;

    /**
     * Five Switch fields follow, each bound to its own id, such as HB_switch. bind casts each
     * lookup to Switch, so changing the widget type in the layout without changing the field type
     * throws ClassCastException in bind.
     */
    @NonNull
    public final Switch HBSwitch;

    @NonNull
    public final Switch MusicSwitch;

    @NonNull
    public final Switch RBLSwitch;

    @NonNull
    public final Switch SoundSwitch;

    @NonNull
    public final Switch WFSwitch;

    /**
     * AdView from the Google Mobile Ads library, bound to id adViewSett. This class only finds the
     * view; nothing here loads or sets up ads.
     */
    @NonNull
    public final AdView adViewSett;

    @NonNull
    public final TextView countTV;

    /**
     * countbar and speedbar are SeekBars. bind only finds them and sets no range, progress or
     * listener.
     */
    @NonNull
    public final SeekBar countbar;

    @NonNull
    public final EditText eTextCzasgry;

    @NonNull
    public final TextView helperTv;

    @NonNull
    public final ImageView iVCzasgry;

    @NonNull
    public final TextView ideaTv;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final FrameLayout sendEmFrame;

    @NonNull
    public final ImageView settIv;

    @NonNull
    public final SeekBar speedbar;

    @NonNull
    public final Button updateBtn;

    @NonNull
    public final TextView verTv;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CFITv,
            @NonNull TextView CzasRozgrywkiTv, @NonNull Switch HBSwitch, @NonNull Switch MusicSwitch,
            @NonNull Switch RBLSwitch, @NonNull Switch SoundSwitch, @NonNull Switch WFSwitch,
            @NonNull AdView adViewSett, @NonNull TextView countTV, @NonNull SeekBar countbar,
            @NonNull EditText eTextCzasgry, @NonNull TextView helperTv, @NonNull ImageView iVCzasgry,
            @NonNull TextView ideaTv, @NonNull Button saveBtn, @NonNull Button sendBtn,
            @NonNull FrameLayout sendEmFrame, @NonNull ImageView settIv, @NonNull SeekBar speedbar,
            @NonNull Button updateBtn, @NonNull TextView verTv) {
        this.rootView = rootView;
        this.CFITv = CFITv;
        this.CzasRozgrywkiTv = CzasRozgrywkiTv;
        this.HBSwitch = HBSwitch;
        this.MusicSwitch = MusicSwitch;
        this.RBLSwitch = RBLSwitch;
        this.SoundSwitch = SoundSwitch;
        this.WFSwitch = WFSwitch;
        this.adViewSett = adViewSett;
        this.countTV = countTV;
        this.countbar = countbar;
        this.eTextCzasgry = eTextCzasgry;
        this.helperTv = helperTv;
        this.iVCzasgry = iVCzasgry;
        this.ideaTv = ideaTv;
        this.saveBtn = saveBtn;
        this.sendBtn = sendBtn;
        this.sendEmFrame = sendEmFrame;
        this.settIv = settIv;
        this.speedbar = speedbar;
        this.updateBtn = updateBtn;
        this.verTv = verTv;
    }

    /**
     * Returns the stored root itself, so changes made through it and through the child fields act
     * on the same view tree.
     */
    @Override
    @NonNull public ConstraintLayout getRoot() { return rootView; }

    /**
     * No parent is given, so the layout parameters on the XML root have no container to be
     * resolved against. Use the three-argument form when the container is known.
     */
    @NonNull 
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so inflater.inflate returns the layout root rather than
     * parent, and bind always receives that root. parent is still passed so the root's layout
     * parameters are built for that container. When attachToParent is true, parent must be
     * non-null, or addView throws NullPointerException.
     */
    @NonNull 
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull 
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found. For
        // example, a layout without helper_tv leaves id equal to R.id.helper_tv for the exception
        // message.
        int id;
        // Each failed check breaks out of this labeled block and skips the return, going straight
        // to the throw. Checks stop at the first null, so ids later in the list are never tried
        // and only one missing view is reported. A view whose id matches but whose widget type
        // differs fails its cast with ClassCastException instead.
        missingId: {
            id = R.id.CFI_Tv;
            final TextView CFITv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (CFITv == null) break missingId;

            id = R.id.CzasRozgrywki_Tv;
            final TextView CzasRozgrywkiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (CzasRozgrywkiTv == null) break missingId;

            id = R.id.HB_switch;
            final Switch HBSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (HBSwitch == null) break missingId;

            id = R.id.Music_switch;
            final Switch MusicSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (MusicSwitch == null) break missingId;

            id = R.id.RBL_switch;
            final Switch RBLSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (RBLSwitch == null) break missingId;

            id = R.id.Sound_switch;
            final Switch SoundSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (SoundSwitch == null) break missingId;

            id = R.id.WF_switch;
            final Switch WFSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (WFSwitch == null) break missingId;

            id = R.id.adViewSett;
            final AdView adViewSett = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (adViewSett == null) break missingId;

            id = R.id.countTV;
            final TextView countTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countTV == null) break missingId;

            id = R.id.countbar;
            final SeekBar countbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (countbar == null) break missingId;

            id = R.id.eText_czasgry;
            final EditText eTextCzasgry = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (eTextCzasgry == null) break missingId;

            id = R.id.helper_tv;
            final TextView helperTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (helperTv == null) break missingId;

            id = R.id.iV_czasgry;
            final ImageView iVCzasgry = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iVCzasgry == null) break missingId;

            id = R.id.idea_tv;
            final TextView ideaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ideaTv == null) break missingId;

            id = R.id.save_btn;
            final Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) break missingId;

            id = R.id.send_btn;
            final Button sendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) break missingId;

            id = R.id.send_em_frame;
            final FrameLayout sendEmFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendEmFrame == null) break missingId;

            id = R.id.sett_iv;
            final ImageView settIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (settIv == null) break missingId;

            id = R.id.speedbar;
            final SeekBar speedbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (speedbar == null) break missingId;

            id = R.id.update_btn;
            final Button updateBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) break missingId;

            id = R.id.ver_Tv;
            final TextView verTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verTv == null) break missingId;

            // Reached only when all 21 lookups found their views. The root cast throws
            // ClassCastException if the view given to bind is not a ConstraintLayout.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, CFITv, CzasRozgrywkiTv, HBSwitch,
                  MusicSwitch, RBLSwitch, SoundSwitch, WFSwitch, adViewSett, countTV, countbar, eTextCzasgry,
                  helperTv, iVCzasgry, ideaTv, saveBtn, sendBtn, sendEmFrame, settIv, speedbar, updateBtn,
                  verTv);
        }
        // Reachable only through a break. getResourceName turns the int id into its full resource
        // name for the message. If the id has no resource name, it throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
