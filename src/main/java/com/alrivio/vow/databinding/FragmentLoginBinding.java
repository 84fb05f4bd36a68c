package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

/**
 * Classe générée automatique pour la lecture des vues du layout.
 */
public final class FragmentLoginBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bouton de visibilité du mot de passe.
     */
    @NonNull
    public final ImageView hidePasswordIcon;

    /**
     * Zone de scroll.
     */
    @NonNull
    public final ScrollView inputsScrollView;

    /**
     * Bouton de connexion.
     */
    @NonNull
    public final Button loginButton;

    /**
     * Indicateur de chargement à la connexion.
     */
    @NonNull
    public final ProgressBar loginProgressView;

    /**
     * Logo.
     */
    @NonNull
    public final ImageView logoImageView;

    /**
     * Layout animé.
     */
    @NonNull
    public final MotionLayout logoMotionView;

    /**
     * Vue parent.
     */
    @NonNull
    public final ConstraintLayout parentView;

    /**
     * Champ mot de passe de connexion.
     */
    @NonNull
    public final EditText passwordEditText;

    /**
     * Checkbox pour se souvenir des identifiants.
     */
    @NonNull
    public final CheckBox rememberCheckbox;

    /**
     * Vue permettant de passer dans le mode staging.
     */
    @NonNull
    public final View stagingModeView;

    /**
     * Container du bouton de flux.
     */
    @NonNull
    public final FrameLayout streamButtonContainer;

    /**
     * Champ nom d'utilisateur de connexion.
     */
    @NonNull
    public final EditText userNameEditText;

    /**
     * Private. bind passes the root twice, so rootView and parentView are the same object.
     */
    private FragmentLoginBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView hidePasswordIcon,
        @NonNull ScrollView inputsScrollView,
        @NonNull Button loginButton,
        @NonNull ProgressBar loginProgressView,
        @NonNull ImageView logoImageView,
        @NonNull MotionLayout logoMotionView,
        @NonNull ConstraintLayout parentView,
        @NonNull EditText passwordEditText,
        @NonNull CheckBox rememberCheckbox,
        @NonNull View stagingModeView,
        @NonNull FrameLayout streamButtonContainer,
        @NonNull EditText userNameEditText
    ) {
        this.rootView = rootView;
        this.hidePasswordIcon = hidePasswordIcon;
        this.inputsScrollView = inputsScrollView;
        this.loginButton = loginButton;
        this.loginProgressView = loginProgressView;
        this.logoImageView = logoImageView;
        this.logoMotionView = logoMotionView;
        this.parentView = parentView;
        this.passwordEditText = passwordEditText;
        this.rememberCheckbox = rememberCheckbox;
        this.stagingModeView = stagingModeView;
        this.streamButtonContainer = streamButtonContainer;
        this.userNameEditText = userNameEditText;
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
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null,
        // because addView is called on it.
        View view = inflater.inflate(R.layout.fragment_login, parent, false);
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
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
// Checks run in field order. The first absent view stops the sequence, and its ID is the one
// reported.
missingId: {
            // id is reassigned before each lookup so that the exception below names the view that
            // failed.
            id = R.id.hide_password_icon;
            ImageView hidePasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (hidePasswordIcon == null) {
                break missingId;
            }

            id = R.id.inputs_scroll_view;
            ScrollView inputsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (inputsScrollView == null) {
                break missingId;
            }

            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.loginProgressView;
            ProgressBar loginProgressView = ViewBindings.findChildViewById(rootView, id);
            if (loginProgressView == null) {
                break missingId;
            }

            id = R.id.logo_image_view;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.logoMotionView;
            MotionLayout logoMotionView = ViewBindings.findChildViewById(rootView, id);
            if (logoMotionView == null) {
                break missingId;
            }

            // parentView is the root itself, not a child lookup, so it can never be reported
            // missing. The cast runs before the remaining lookups, so a root of another type
            // throws ClassCastException even if a later view is also missing.
            ConstraintLayout parentView = (ConstraintLayout) rootView;

            id = R.id.password_edit_text;
            EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.remember_checkbox;
            CheckBox rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckbox == null) {
                break missingId;
            }

            // Typed as a plain View, so any widget carrying this ID is accepted.
            id = R.id.staging_mode_view;
            View stagingModeView = ViewBindings.findChildViewById(rootView, id);
            if (stagingModeView == null) {
                break missingId;
            }

            id = R.id.stream_button_container;
            FrameLayout streamButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (streamButtonContainer == null) {
                break missingId;
            }

            id = R.id.user_name_edit_text;
            EditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (userNameEditText != null) {
                // parentView fills both the rootView and the parentView slots, and both refer to
                // the same object.
                return new FragmentLoginBinding(parentView, hidePasswordIcon, inputsScrollView, loginButton, loginProgressView,
                    logoImageView, logoMotionView, parentView, passwordEditText, rememberCheckbox, stagingModeView, streamButtonContainer,
                    userNameEditText);
            }
        }
        // Reached only through a break or a null userNameEditText. id then holds the ID of the
        // first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
