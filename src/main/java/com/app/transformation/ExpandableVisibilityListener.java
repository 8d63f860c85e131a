/*
 * Animator listener with two modes fixed by the constructor. The fields hold different types in
 * each mode. Mode 0 swaps visibility between a view and an expanded target: a fade-in sets up at
 * start, and a fade-out cleans up at end. Mode 1 tracks a VisibilityAnimator: at start it sets
 * internal visibility, state 2 and the running animation; at end it resets them to 0 and null and
 * notifies an optional listener.
 */
package com.app.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.app.bottomappbar.BottomAppBarTarget;
import com.app.fab.VisibilityAnimator;
import com.app.listener.VisibilityChangeListener;

public final class ExpandableVisibilityListener extends AnimatorListenerAdapter {
  public final int mode;
  public final Object view;
  public final Object target;
  public final boolean fadeIn;

  public ExpandableVisibilityListener(boolean fadeIn, View view, View expandedView) {
    super();
    // Mode 0 keeps the view in view and the expanded view in target.
    this.mode = 0;
    this.fadeIn = fadeIn;
    this.view = view;
    this.target = expandedView;
  }

  public ExpandableVisibilityListener(VisibilityAnimator bottomSheetBehavior, boolean slideIn, VisibilityChangeListener bottomBarAnimatorProvider) {
    super();
    // Mode 1 keeps the animator in target and an optional listener in view, which may be null.
    this.mode = 1;
    this.target = bottomSheetBehavior;
    this.fadeIn = slideIn;
    this.view = bottomBarAnimatorProvider;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    switch (this.mode) {
      case 0:
        // A fade-in needs no work at end, because onAnimationStart already prepared both views.
        if (!fadeIn) {
          ((View) view).setVisibility(View.INVISIBLE);
          // After a fade-out the view is hidden and the target is restored to full alpha and made
          // visible.
          View view = (View) target;
          view.setAlpha(1f);
          view.setVisibility(View.VISIBLE);
        }
        break;
      // Clears the busy state that onAnimationStart recorded.
      default:
        ((VisibilityAnimator) this.target).animState = 0;
        ((VisibilityAnimator) this.target).currentAnimator = null;
        VisibilityChangeListener bottomBarAnimatorProvider;
        bottomBarAnimatorProvider = (VisibilityChangeListener) this.view;
        // With no listener only the state is reset; otherwise onShown runs whatever slideIn was.
        if (bottomBarAnimatorProvider != null) {
          ((BottomAppBarTarget) bottomBarAnimatorProvider.target).onShown();
        }
        break;
    }
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    switch (this.mode) {
      case 0:
        // A fade-out needs no work at start; its cleanup happens in onAnimationEnd.
        if (fadeIn) {
          ((View) view).setVisibility(View.VISIBLE);
          // The target starts transparent and invisible, so the animation can reveal it.
          View view = (View) target;
          view.setAlpha(0f);
          view.setVisibility(View.INVISIBLE);
        }
        break;
      // Records state 2 and the running animation; onAnimationEnd later resets them to 0 and null.
      default:
        ((VisibilityAnimator) this.target).targetView.setInternalVisibility(0, fadeIn);
        ((VisibilityAnimator) this.target).animState = 2;
        ((VisibilityAnimator) this.target).currentAnimator = animation;
    }
  }
}
