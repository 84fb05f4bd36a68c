package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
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
public final class FragmentLogsBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bouton Effacer les logs.
     */
    @NonNull
    public final Button clearButton;

    /**
     * Bouton Copier les logs.
     */
    @NonNull
    public final Button copyButton;

    /**
     * Bouton Logs Crashlytics.
     */
    @NonNull
    public final Button crashlyticsButton;

    /**
     * Container du scroll.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Bouton Envoyer le fichier.
     */
    @NonNull
    public final Button sendFileButton;

    /**
     * Logs.
     */
    @NonNull
    public final TextView text;

    /**
     * Private: only bind builds instances, after all six child views were found.
     */
    private FragmentLogsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button clearButton,
        @NonNull Button copyButton,
        @NonNull Button crashlyticsButton,
        @NonNull ScrollView scrollView,
        @NonNull Button sendFileButton,
        @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.copyButton = copyButton;
        this.crashlyticsButton = crashlyticsButton;
        this.scrollView = scrollView;
        this.sendFileButton = sendFileButton;
        this.text = text;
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
    public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no layout params from a container and no attaching.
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
    public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. If attachToParent is true, parent must be
        // non-null for addView.
        View view = inflater.inflate(R.layout.fragment_logs, parent, false);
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
    public static FragmentLogsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so that after a break the message names the missing
        // view.
        int id;
// Lookups follow field order. If several views are absent, only the first one in that order is
// reported.
missingId: {
            id = R.id.clear_button;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.copy_button;
            Button copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.crashlytics_button;
            Button crashlyticsButton = ViewBindings.findChildViewById(rootView, id);
            if (crashlyticsButton == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.send_file_button;
            Button sendFileButton = ViewBindings.findChildViewById(rootView, id);
            if (sendFileButton == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The root is cast only here, after every child was found. A root of another type
                // throws ClassCastException.
                return new FragmentLogsBinding((ConstraintLayout) rootView, clearButton, copyButton, crashlyticsButton, scrollView, sendFileButton,
                    text);
            }
        }
        // getResourceName turns the integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
