package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrivio.vow.R;

/**
 * Classe générée automatique pour la lecture des vues du layout.
 */
public final class FragmentMessagesListBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final RecyclerView rootView;

    /**
     * Liste d'affichage des messages.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both arguments are the same RecyclerView, because the layout's root is the list itself.
     */
    private FragmentMessagesListBinding(
        @NonNull RecyclerView rootView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Renvoie la vue racine.
     *
     * @return Vue racine.
     */
    @NonNull
    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    /**
     * Génère l'objet de la classe qui lit la vue indiquée.
     *
     * @param inflater Objet générant la vue.
     * @return Objet de la classe générée.
     */
    @NonNull
    public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below and then needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_messages_list, parent, false);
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
    public static FragmentMessagesListBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null root is rejected here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a RecyclerView, otherwise ClassCastException. There is no child
        // lookup.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // recyclerView and getRoot() return the same instance.
        return new FragmentMessagesListBinding(recyclerView, recyclerView);
    }
}
