package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

/**
 * Classe générée automatique pour la lecture des vues du layout.
 */
public final class FragmentListenerBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Container.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Layout pour le titre en cours de lecture.
     */
    @NonNull
    public final LinearLayout layoutCurrentlyPlaying;

    /**
     * Bouton d'écoute.
     */
    @NonNull
    public final ImageButton listenImageButton;

    /**
     * Champ des informations du flux.
     */
    @NonNull
    public final TextView streamInfoView;

    /**
     * Titre en cours de lecture.
     */
    @NonNull
    public final TextView textviewCurrentlyPlaying;

    /**
     * Minuteur.
     */
    @NonNull
    public final TextView timerTextView;

    /**
     * Barre de volume.
     */
    @NonNull
    public final SeekBar volumeBar;

    /**
     * Private so that instances come only from bind, which has already checked that every child
     * view exists.
     */
    private FragmentListenerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout container,
        @NonNull LinearLayout layoutCurrentlyPlaying,
        @NonNull ImageButton listenImageButton,
        @NonNull TextView streamInfoView,
        @NonNull TextView textviewCurrentlyPlaying,
        @NonNull TextView timerTextView,
        @NonNull SeekBar volumeBar
    ) {
        this.rootView = rootView;
        this.container = container;
        this.layoutCurrentlyPlaying = layoutCurrentlyPlaying;
        this.listenImageButton = listenImageButton;
        this.streamInfoView = streamInfoView;
        this.textviewCurrentlyPlaying = textviewCurrentlyPlaying;
        this.timerTextView = timerTextView;
        this.volumeBar = volumeBar;
    }

    /**
     * Renvoie la vue racine.
     *
     * @return Vue racine.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view object that bind received.
        return this.rootView;
    }

    /**
     * Génère l'objet de la classe qui lit la vue indiquée.
     *
     * @param inflater Objet générant la vue.
     * @return Objet de la classe générée.
     */
    @NonNull
    public static FragmentListenerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and attachToParent is
        // false.
        return inflate(inflater, null, false);
    }

    /**
     * Génère l'objet de la classe qui lit la vue indiquée.
     *
     * @param inflater Objet générant la vue.
     * @param parent Vue parente.
     * @param attachToParent Indique si la vue doit être attachée à la vue parente.
     * @return Objet de la classe générée.
     */
    @NonNull
    public static FragmentListenerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root, while false keeps the
        // view detached for now. Attaching, if wanted, is done just below.
        View view = inflater.inflate(R.layout.fragment_listener, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Génère l'objet de la classe qui lit la vue indiquée.
     *
     * @param rootView Vue à lire.
     * @return Objet de la classe générée.
     */
    @NonNull
    public static FragmentListenerBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so after a break it names the view that was
        // missing.
        int id;
// Lookups run in field order and stop at the first absent view. Only that one is reported, even if
// several are missing.
missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout_currently_playing;
            LinearLayout layoutCurrentlyPlaying = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentlyPlaying == null) {
                break missingId;
            }

            id = R.id.listen_image_button;
            ImageButton listenImageButton = ViewBindings.findChildViewById(rootView, id);
            if (listenImageButton == null) {
                break missingId;
            }

            id = R.id.stream_info_view;
            TextView streamInfoView = ViewBindings.findChildViewById(rootView, id);
            if (streamInfoView == null) {
                break missingId;
            }

            id = R.id.textview_currently_playing;
            TextView textviewCurrentlyPlaying = ViewBindings.findChildViewById(rootView, id);
            if (textviewCurrentlyPlaying == null) {
                break missingId;
            }

            id = R.id.timer_text_view;
            TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerTextView == null) {
                break missingId;
            }

            id = R.id.volume_bar;
            SeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeBar == null) {
                break missingId;
            }

            // The root is cast only after every child was found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentListenerBinding((ConstraintLayout) rootView, container, layoutCurrentlyPlaying, listenImageButton, streamInfoView,
                textviewCurrentlyPlaying, timerTextView, volumeBar);
        }
        // Reached only through a break. The resource name makes the message readable, unlike the
        // raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
