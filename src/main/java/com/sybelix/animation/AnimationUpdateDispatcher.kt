/*
 * Routes every frame of many unrelated ValueAnimators through one listener type. The constructor
 * stores a target and a kind code, and onAnimationUpdate casts the target for that kind and pushes
 * the frame's value into it. Most kinds read animatedValue as a Float, or as a FloatArray for kind
 * 15, and set alpha, scale, progress or fraction. Others forward the animator to a static helper
 * on the target's class. Each animator must carry a value type and target matching its kind, or
 * the casts throw.
 */
package com.sybelix.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.dortalor.android.sdk.widgets.CommonCircleLoading
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.convert.process.ConvertFileProcessFragment
import com.dortalor.pdf.reader.presentation.image_to_pdf.reorder.ReOrderPageFragment
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment
import com.dortalor.pdf.reader.widget.FakeProgressbar
import com.dortalor.pdfreader.widgets.textAnimation.ScaleText
import com.sybelix.argb.ArgbEvaluatorHolder
import androidx.core.graphics.ColorUtils
import com.sybelix.evaluator.EvaluatorUtils
import com.sybelix.fraction.FractionHolder
import com.sybelix.overlay.FadeOverlay
import com.sybelix.popup.PopupFader
import com.sybelix.popup.PopupHelper
import com.sybelix.progress.ProgressView

/**
 * Kinds 0 through 15 have their own branches. Any other value falls to the last branch, which
 * expects a DrawerLayout and sets its scrim color to black whose alpha is replaced, through
 * setAlphaComponent, by EvaluatorUtils.lerp of the animated fraction between
 * ArgbEvaluatorHolder.startAlpha and 0.
 */
public class AnimationUpdateDispatcher(
    val target: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The fraction is read from the target's own animator, not from the animation
                // passed in, then shaped by the target's interpolator and stored in its state.
                val progress = target as InterpolatedProgress;
                val fraction = progress.animator.getAnimatedFraction();
                val interp = progress.interpolator.getInterpolation(fraction);
                progress.state.fraction = interp
            }
            1 -> (target as ProgressView).setProgress(animation.animatedValue as Float)
            2 -> (target as FractionHolder).setFraction(animation.animatedValue as Float)
            3 -> (target as ImageButton).alpha = animation.animatedValue as Float
            4 -> ConvertFileActivity.updateStartProgress(target as ConvertFileActivity, animation);
            5 -> ConvertFileProcessFragment.updateStartProgress(target as ConvertFileProcessFragment, animation)
            6 -> {
                val overlay = target as FadeOverlay
                val floatValue = animation.animatedValue as Float
                // The 0..1 value is scaled to a 0..255 alpha and truncated, so 0.5 gives 127; the
                // unscaled value is kept in fadeProgress.
                overlay.scrim.setAlpha((255.0f * floatValue).toInt())
                overlay.fadeProgress = floatValue
            }
            7 -> P2IPageSelectionFragment.onStartProgressAnimated(target as P2IPageSelectionFragment, animation)
            8 -> ScaleText.animate(target as ScaleText, animation)
            9 -> {
                // The helper is used through its PopupFader type, and only the icon's alpha
                // follows the animation.
                val fader: PopupFader = target as PopupHelper
                fader.iconView.setAlpha(animation.animatedValue as Float)
            }
            10 -> FakeProgressbar.onPercentAnimationUpdate(target as FakeProgressbar, animation);
            11 -> ReOrderPageFragment.onStartProgressUpdate(target as ReOrderPageFragment, animation)
            12 -> {
                val drawable = target as LottieDrawable
                val updates = drawable.M
                // A null async setting counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidate-only path. AUTOMATIC and any other setting set progress on the layer
                // directly, which is skipped when there is no layer.
                if ((updates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.p
                    if (layer != null) {
                        layer.setProgress(drawable.b.a())
                    }
                }
            }
            13 -> {
                val floatValue = animation.animatedValue as Float
                val loading = target as CommonCircleLoading
                // The value is stored before the context check, so it is kept even when the
                // animation is then cancelled.
                loading.currentValue = floatValue
                if (loading.context != null) {
                    loading.invalidate()
                } else {
                    // Detached from a context: stop the animation, ignoring any failure.
                    try {
                        loading.loadingAnimator.cancel()
                    } catch (e: Exception) {
                    }
                }
            }
            14 -> {
                val view: View = target as AppCompatTextView
                // The same value drives both axes, which keeps the scale uniform.
                view.scaleX = animation.animatedValue as Float
                view.scaleY = animation.animatedValue as Float
            }
            15 -> {
                val animatedValue = animation.animatedValue as FloatArray
                val layout = target as ClippableRoundedCornerLayout
                // The clip keeps the layout's current edges; only the corner radii come from the
                // animated array.
                layout.updateClipBoundsAndCornerRadii(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    animatedValue
                )
            }
            else -> (target as DrawerLayout).setScrimColor(
                ColorUtils.setAlphaComponent(
                    // 0x99000000, a translucent black scrim
                    -1728053248,
                    EvaluatorUtils.lerp(animation.animatedFraction, ArgbEvaluatorHolder.startAlpha, 0)
                )
            )
        }
    }
}
