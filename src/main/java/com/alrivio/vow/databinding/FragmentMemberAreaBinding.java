package com.alrivio.vow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrivio.vow.R;

/**
 * Classe générée automatique pour la lecture des vues du layout.
 */
public final class FragmentMemberAreaBinding implements ViewBinding {

    /**
     * Vue racine.
     */
    @NonNull
    private final WebView rootView;

    /**
     * Espace membres.
     */
    @NonNull
    public final WebView webView;

    /**
     * bind passes the same WebView twice: the layout's root is the web view itself.
     */
    private FragmentMemberAreaBinding(
        @NonNull WebView rootView,
        @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.webView = webView;
    }

    /**
     * Renvoie la vue racine.
     *
     * @return Vue racine.
     */
    @NonNull
    @Override
    public WebView getRoot() {
        return this.rootView;
    }

    /**
     * Génère l'objet de la classe qui lit la vue indiquée.
     *
     * @param inflater Objet générant la vue.
     * @return Objet de la classe générée.
     */
    @NonNull
    public static FragmentMemberAreaBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentMemberAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null.
        View view = inflater.inflate(R.layout.fragment_member_area, parent, false);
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
    public static FragmentMemberAreaBinding bind(@NonNull View rootView) {
        // Explicit check, since @NonNull is not enforced at run time for Java callers.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup. The root itself must be a WebView, otherwise ClassCastException.
        WebView webView = (WebView) rootView;

        // rootView and webView are one and the same object.
        return new FragmentMemberAreaBinding(webView, webView);
    }
}
