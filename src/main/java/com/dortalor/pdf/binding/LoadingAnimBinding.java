/*
 * Binds the loading-animation layout: inflate creates the tree with no parent, looks up six
 * required children by id one at a time and wraps them with the ConstraintLayout root. Each lookup
 * sits inside the previous one's success branch, and id is reassigned before every lookup, so the
 * final throw reports the first view that could not be found. The holder covers an animation, a
 * close icon, a text progress bar and three text views.
 */
package com.dortalor.pdf.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public final class LoadingAnimBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final AppCompatImageView closeView;
    public final ConstraintLayout rootLayout;
    public final TextRoundCornerProgressBar progressBar;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView processingTitleView;

    public LoadingAnimBinding(ConstraintLayout recu, LottieAnimationView animationView,
                            AppCompatImageView closeView, TextRoundCornerProgressBar progressBar,
                            AppCompatTextView subtitleView, AppCompatTextView titleView,
                            AppCompatTextView processingTitleView) {
        this.rootLayout = recu;
        this.animationView = animationView;
        this.closeView = closeView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.processingTitleView = processingTitleView;
    }

    @NonNull
    public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout attributes are not applied and the caller must add getRoot to a container.
        View recu = inflater.inflate(R.layout.layout_loading_anim, null, false);
        // Lookup order is anim, ivClose, progressBar, subTitle, title, titleProcessing. If
        // progressBar and title are both missing, only progressBar is reported, because the chain
        // stops at the first miss.
        int id = R.id.anim;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(recu, id);
        if (animationView != null) {
            id = R.id.ivClose;
            AppCompatImageView closeView = (AppCompatImageView) ViewBindings.findChildViewById(recu, id);
            if (closeView != null) {
                id = R.id.progressBar;
                TextRoundCornerProgressBar progressBar = (TextRoundCornerProgressBar) ViewBindings.findChildViewById(recu, id);
                if (progressBar != null) {
                    id = R.id.subTitle;
                    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(recu, id);
                    if (subtitleView != null) {
                        id = R.id.title;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(recu, id);
                        if (titleView != null) {
                            id = R.id.titleProcessing;
                            AppCompatTextView processingTitleView = (AppCompatTextView) ViewBindings.findChildViewById(recu, id);
                            if (processingTitleView != null) {
                                return new LoadingAnimBinding(
                                        (ConstraintLayout) recu, animationView, closeView,
                                        progressBar, subtitleView, titleView, processingTitleView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer id into its
        // package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(recu.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootLayout;
    }
}
