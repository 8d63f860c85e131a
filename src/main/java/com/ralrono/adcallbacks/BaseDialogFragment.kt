package com.ralrono.adcallbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dortalor.global.ui.setClickAction

/**
 * Base of the app's dialogs: the subclass inflates its view binding, which is valid from
 * onCreateView to onDestroyView, and says whether the dialog can be cancelled.
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {
    private var _binding: B? = null

    val binding: B
        get() = _binding!!

    open val cancelable: Boolean
        get() = true

    abstract fun onInflateView(inflater: LayoutInflater): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = cancelable
        _binding = onInflateView(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun setClickAction(view: View, preventOnFastAction: Boolean, action: (View) -> Unit) {
        view.setClickAction(preventOnFastAction, action)
    }
}
