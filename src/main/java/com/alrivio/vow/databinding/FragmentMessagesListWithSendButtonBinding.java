package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
public final class FragmentMessagesListWithSendButtonBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Liste d'affichage des messages.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bouton d'envoi d'un message.
     */
    @NonNull
    public final Button sendMessageButton;

    /**
     * Private: instances exist only once bind has found both child views.
     */
    private FragmentMessagesListWithSendButtonBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull Button sendMessageButton
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sendMessageButton = sendMessageButton;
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
    public static FragmentMessagesListWithSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentMessagesListWithSendButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is separate, and with attachToParent
        // true parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_messages_list_with_send_button, parent, false);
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
    public static FragmentMessagesListWithSendButtonBinding bind(@NonNull View rootView) {
        int id;
// recyclerView is checked first. If both views are absent, only recyclerView is reported.
missingId: {
            // id is kept outside the block so the exception below can name whichever lookup
            // failed.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.send_message_button;
            Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (sendMessageButton != null) {
                // The root must be a ConstraintLayout, otherwise ClassCastException. The cast runs
                // only after both lookups succeed.
                return new FragmentMessagesListWithSendButtonBinding((ConstraintLayout) rootView, recyclerView, sendMessageButton);
            }
        }
        // Reached when either lookup returned null. id then holds that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
