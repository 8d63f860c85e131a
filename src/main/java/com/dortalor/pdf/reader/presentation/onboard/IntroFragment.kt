/*
 * Plays a Lottie animation whose raw resource id comes from the "INTRO_CONFIG" argument. Back
 * presses go to a callback that the host sets. Tearing down the view stops the animation and drops
 * that callback.
 */
package com.dortalor.pdf.reader.presentation.onboard

import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.databinding.FragmentIntroBinding
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.launch

class IntroFragment : BaseFragment<FragmentIntroBinding>(FragmentIntroBinding::inflate) {
    /**
     * When this is null, a back press on this screen does nothing.
     */
    var backCallback: (() -> Unit)? = null
    var skipEnabled: Boolean = false

    override val screenName: String? get() = null
    override fun onBackPressed() {
        backCallback?.invoke()
    }

    override fun setupViews() {
        lifecycleScope.launch {
            // With no arguments bundle, nothing is loaded and the banner stays empty.
            arguments?.getInt("INTRO_CONFIG")?.let { rawRes ->
                val banner = binding.banner
                val context = banner.context
                // Loads the raw Lottie composition synchronously; plays it only when it could be loaded
                val composition = LottieCompositionFactory.fromRawResSync(context, rawRes).value
                if (composition != null) {
                    banner.setComposition(composition)
                    binding.banner.playAnimation()
                }
            }
        }
    }

    override fun bindViewModel() {

    }

    override fun onDestroyView() {
        binding.run {
            banner.cancelAnimation()
            // Clears the view tree along with the stopped animation before the view is released.
            root.removeAllViews()
        }
        // Cleared so the fragment keeps no reference to the host's lambda once its view is gone.
        backCallback = null
        super.onDestroyView()
    }
}
