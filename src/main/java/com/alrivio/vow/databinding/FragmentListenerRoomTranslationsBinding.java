package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.vow.R;

/**
 * Classe générée automatique pour la lecture des vues du layout.
 */
public final class FragmentListenerRoomTranslationsBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Liste des langues.
     */
    @NonNull
    public final RecyclerView recyclerLanguages;

    /**
     * Private: instances exist only after bind has found recyclerLanguages.
     */
    private FragmentListenerRoomTranslationsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerLanguages
    ) {
        this.rootView = rootView;
        this.recyclerLanguages = recyclerLanguages;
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
    public static FragmentListenerRoomTranslationsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentListenerRoomTranslationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done below, and only when
        // attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_listener_room_translations, parent, false);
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
    public static FragmentListenerRoomTranslationsBinding bind(@NonNull View rootView) {
        int id;
// One lookup only. A null result leaves the block without a break and reaches the exception.
missingId: {
            id = R.id.recycler_languages;
            RecyclerView recyclerLanguages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanguages != null) {
                // The root must be a ConstraintLayout, otherwise the cast throws
                // ClassCastException.
                return new FragmentListenerRoomTranslationsBinding((ConstraintLayout) rootView, recyclerLanguages);
            }
        }
        // Names recycler_languages, the only ID this method looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
