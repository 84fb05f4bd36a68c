package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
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
public final class FragmentNetworksBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nom de la box.
     */
    @NonNull
    public final AutoCompleteTextView boxNameTextView;

    /**
     * Numéro de build.
     */
    @NonNull
    public final TextView buildNumberView;

    /**
     * Lien vers politique de confidentialité.
     */
    @NonNull
    public final TextView privacyTextView;

    /**
     * Bouton passage en mode staging.
     */
    @NonNull
    public final Button stagingModeView;

    /**
     * Lien vers les conditions.
     */
    @NonNull
    public final TextView termsTextView;

    /**
     * ProgressBar wifi.
     */
    @NonNull
    public final ProgressBar wifiProgressView;

    /**
     * Private: only bind creates instances, after all six child views were found.
     */
    private FragmentNetworksBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AutoCompleteTextView boxNameTextView,
        @NonNull TextView buildNumberView,
        @NonNull TextView privacyTextView,
        @NonNull Button stagingModeView,
        @NonNull TextView termsTextView,
        @NonNull ProgressBar wifiProgressView
    ) {
        this.rootView = rootView;
        this.boxNameTextView = boxNameTextView;
        this.buildNumberView = buildNumberView;
        this.privacyTextView = privacyTextView;
        this.stagingModeView = stagingModeView;
        this.termsTextView = termsTextView;
        this.wifiProgressView = wifiProgressView;
    }

    /**
     * Renvoie la vue racine.
     *
     * @return Vue racine.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Génère l'objet de la classe qui lit la vue indiquée.
     *
     * @param inflater Objet générant la vue.
     * @return Objet de la classe générée.
     */
    @NonNull
    public static FragmentNetworksBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentNetworksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null,
        // because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_networks, parent, false);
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
    public static FragmentNetworksBinding bind(@NonNull View rootView) {
        int id;
// Lookups run in field order. The first absent view ends the sequence, and only its ID is
// reported.
missingId: {
            // id is reassigned before every lookup so that the message below names the failing
            // view.
            id = R.id.box_name_text_view;
            AutoCompleteTextView boxNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (boxNameTextView == null) {
                break missingId;
            }

            id = R.id.build_number_view;
            TextView buildNumberView = ViewBindings.findChildViewById(rootView, id);
            if (buildNumberView == null) {
                break missingId;
            }

            id = R.id.privacy_text_view;
            TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyTextView == null) {
                break missingId;
            }

            // The same ID is bound as a plain View in FragmentLoginBinding. Here the view must be
            // a Button.
            id = R.id.staging_mode_view;
            Button stagingModeView = ViewBindings.findChildViewById(rootView, id);
            if (stagingModeView == null) {
                break missingId;
            }

            id = R.id.terms_text_view;
            TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsTextView == null) {
                break missingId;
            }

            id = R.id.wifi_progress_view;
            ProgressBar wifiProgressView = ViewBindings.findChildViewById(rootView, id);
            if (wifiProgressView != null) {
                // The root is cast only after every lookup succeeded. A root that is not a
                // ConstraintLayout throws ClassCastException.
                return new FragmentNetworksBinding((ConstraintLayout) rootView, boxNameTextView, buildNumberView, privacyTextView, stagingModeView,
                    termsTextView, wifiProgressView);
            }
        }
        // Reached only through a break or a null wifiProgressView. getResourceName turns the
        // integer ID into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
