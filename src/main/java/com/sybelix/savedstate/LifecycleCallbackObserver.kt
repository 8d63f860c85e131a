/*
 * A single lifecycle observer whose behaviour is chosen by kind, with target cast to a different
 * type in each branch. Kind 0 acts on ON_CREATE: it reads the bundle restored under the Restarter
 * key, creates each AutoRestorable class listed there through its no-argument constructor, and
 * walks the owner's view-model store to attach saved-state handles. Kind 1 prepares an activity's
 * view-model store, kind 3 runs a Callback on ON_CREATE, and kind 4 keeps a dialog fragment in
 * step with a navigator's back stack and pending transitions. Kind 5 navigates away from the page
 * selection screen on resume, and any kind not matched reports false to a BooleanCallback.
 */
package com.sybelix.savedstate

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment
import com.sybelix.bundle.DateFormatter
import com.sybelix.callback.BooleanCallback
import com.sybelix.lifecycle.Callback
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sybelix.lifecycle.LifecycleScopes
import com.sybelix.lifecycle.PendingOperation
import androidx.lifecycle.ViewModelStoreOwner
import com.sybelix.navigation.NavigatorState
import kotlinx.coroutines.flow.m
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.HashSet

/**
 * target must match kind: RegistryOwner for 0, ComponentActivity for 1, Array<PendingOperation>
 * for 2, Callback for 3, NavigatorState for 4, PageSelectionFragment for 5 and BooleanCallback
 * otherwise. A mismatch fails with ClassCastException at the cast.
 */
class LifecycleCallbackObserver(
    val target: Any,
    val kind: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Kind 0 expects ON_CREATE as the event it handles, and treats any other event as
                // a broken contract by raising AssertionError.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }
                source.lifecycle.b(this)
                val owner = target as RegistryOwner
                val registry = owner.savedStateRegistry
                val s: Bundle? =
                    registry.consumeRestoredStateForKey(key)
                if (s != null) {
                    // A restored bundle without the classes_to_restore list is treated as corrupt,
                    // so the code fails fast instead of skipping restoration.
                    val classes: List<String> =
                        s.getStringArrayList("classes_to_restore")
                            ?: throw IllegalStateException(
                                ("SavedState with restored state for the " +
                                        "component \"" + key + "\" must contain list of " +
                                        "strings by the key \"" + "classes_to_restore" + "\"")
                            )
                    for (className: String in classes) {
                        val clazz: Class<out AutoRestorable>
                        try {
                            // Passing false defers static initialisation of the class, and
                            // asSubclass throws ClassCastException when the named class is not an
                            // AutoRestorable.
                            clazz =
                                Class.forName(
                                    className, false,
                                    LifecycleCallbackObserver::class.java.classLoader
                                )
                                    .asSubclass(AutoRestorable::class.java)
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Class $className wasn't found", e)
                        }
                        //这里面使用了反射来创建，所以必须写一个无参的构造函数
                        val constructor: Constructor<out AutoRestorable>
                        try {
                            constructor = clazz.getDeclaredConstructor()
                        } catch (e: NoSuchMethodException) {
                            throw IllegalStateException(
                                "Class " + clazz.simpleName + " must have default constructor in order to "
                                        + "be automatically recreated", e
                            )
                        }
                        // Making the constructor accessible lets a private or package-private
                        // no-argument constructor be invoked as well.
                        constructor.isAccessible = true

                        var obj: AutoRestorable
                        try {
                            // Any exception here, including InvocationTargetException wrapping one
                            // thrown inside the constructor, is rethrown as a RuntimeException
                            // that names the class.
                            obj = constructor.newInstance()
                        } catch (e: Exception) {
                            throw java.lang.RuntimeException(
                                "Failed to instantiate $className", e
                            )
                        }
                        // The check runs once per listed class and only after instantiation, so an
                        // empty class list never reaches it.
                        if (owner !is ViewModelStoreOwner) {
                            throw IllegalStateException(
                                "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. " +
                                        "Received owner: $owner"
                            )
                        }
                        val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
                        val savedStateRegistry = owner.savedStateRegistry
                        val savedStateHandles = viewModelStore.map
                        // The keys are copied into a HashSet so the loop walks a snapshot instead
                        // of the live key set of the map.
                        val viewModelKeys: MutableSet<String> =
                            HashSet(savedStateHandles.keys)


                        viewModelKeys.forEach {
                            // A key whose value in the map is null is skipped.
                            val savedStateHandle = savedStateHandles[it] ?: return@forEach
                            LifecycleScopes.attachHandleIfNeeded(savedStateHandle, savedStateRegistry, owner.lifecycle)
                        }
                        val keys = HashSet(savedStateHandles.keys)
                        // scheduleRestore is reached once per listed class while the store is
                        // non-empty. For example, two listed classes and three store entries call
                        // it twice, and an empty store never calls it.
                        if (keys.isNotEmpty()) {
                            savedStateRegistry.scheduleRestore()
                        }
                    }
                }
            }
            1 -> {
                run {
                    // Kind 1 checks no event, so it acts on whatever event arrives first.
                    val activity = target as ComponentActivity
                    activity.ensureViewModelStore()
                    activity.lifecycle.b(this)
                }
            }
            2 -> {
                run {
                    val operationsWithoutResults = HashMap<Any, Any>()
                    val pendingOperations = target as Array<PendingOperation>
                    if (pendingOperations.isNotEmpty()) {
                        val pendingOperation = pendingOperations[0]
                        throw NullPointerException()
                    }
                    if (pendingOperations.isNotEmpty()) {
                        val pendingOperation: PendingOperation = pendingOperations[0]
                        throw NullPointerException()
                    }
                }
            }
            3 -> {
                // Like kind 0, this branch insists on ON_CREATE, but it reports a violation as
                // IllegalStateException naming the event actually received.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                source.lifecycle.b(this)
                (target as Callback).onDone()
            }
            4 -> {
                // Events other than the four handled below fall through to the empty else branch.
                val navState = target as NavigatorState
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Dismiss the dialog if its entry is no longer on the back stack
                        val dialog = source as DialogFragment
                        // Entries are matched to the dialog by comparing the entry id with the
                        // fragment tag, so the dialog has to be shown with its entry id as its
                        // tag.
                        if ((navState.state().backStack.flow as m<List<NavBackStackEntry>>).value
                                .none { backStackEntry ->
                                    backStackEntry.id == dialog.tag
                                }
                        ) {
                            dialog.dismiss()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Once the dialog is resumed (shown), we can consider the transition
                        // complete
                        val dialogFragment = source as DialogFragment
                        // lastOrNull picks the most recent matching transition when more than one
                        // entry shares the id.
                        val entry = (navState.state().transitionsInProgress.flow as m<Iterable<NavBackStackEntry>>)
                            .value
                            .lastOrNull { entry ->
                                entry.id == dialogFragment.tag
                            }
                        if (entry != null) {
                            navState.state().pop(entry)
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // If the dialog is no longer showing, it was dismissed by the user,
                        // so pop it and all dialogs above it off of the back stack.
                        val dialogFragment = source as DialogFragment
                        // requireDialog throws IllegalStateException if the fragment has no dialog
                        // here. A dialog that is still showing at ON_STOP leaves the back stack
                        // alone.
                        if (!dialogFragment.requireDialog().isShowing) {
                            val backStack = (navState.state().backStack.flow as m<List<NavBackStackEntry>>).value
                            // indexOfLast gives -1 when nothing matches, getOrNull(-1) then yields
                            // null, and the pop is skipped. With the stack [A, B, C] and this
                            // dialog as B, i is 1 and the log fires because C is on top.
                            val i = backStack.indexOfLast {
                                it.id == dialogFragment.tag
                            }
                            val dialogToDismiss = backStack.getOrNull(i)
                            if (backStack.lastOrNull() != dialogToDismiss) {
                                Log.i(
                                    "DialogFragmentNavigator",
                                    "Dialog $dialogFragment was dismissed while it " +
                                            "was not the top of the back stack, popping all dialogs " +
                                            "above this dismissed dialog"
                                )
                            }
                            if (dialogToDismiss != null) {
                                navState.popWithTransition(i, dialogToDismiss, false)
                            }
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // When the dialog is destroyed, complete its pending transition and
                        // remove this lifecycle event observer
                        val dialogFragment = source as DialogFragment
                        // The lookup is the same as in ON_RESUME, so a transition still pending
                        // when the dialog is destroyed, such as one that never reached ON_RESUME,
                        // is popped here.
                        val entry = (navState.state().transitionsInProgress.flow as m<Iterable<NavBackStackEntry>>)
                            .value
                            .lastOrNull { entry ->
                                entry.id == dialogFragment.tag
                            }
                        if (entry != null) {
                            navState.state().pop(entry)
                        }
                        dialogFragment.lifecycle.b(this)
                    }
                    else -> {}
                }
            }
            5 -> {
                run {
                    // Only ON_RESUME is acted on. When viewModel.hasShowAds is true, it navigates
                    // to the success screen and passes the processing document item under
                    // DOCUMENT_ITEM.
                    if (event == Lifecycle.Event.ON_RESUME) {
                        val fragment = target as PageSelectionFragment
                        if (fragment.viewModel.hasShowAds) {
                            val fragment = target as PageSelectionFragment
                            fragment.navigateTo(
                                R.id.action_pdfPageSelectionFragment_to_splitFileSuccessFragment,
                                DateFormatter.bundleOf("DOCUMENT_ITEM" to fragment.viewModel.processingDocumentItem)
                            )

                        }
                    }
                }

            }
            else -> {
                // Every kind below 0 or above 5 ends here and reports false, whatever the event.
                run {
                    (target as BooleanCallback).onResult(false)
                }
            }
        }
    }

    companion object {
        /**
         * The key is looked up in the saved-state registry in kind 0, and the bundle stored under
         * it must carry the classes_to_restore list.
         */
        private val key = "androidx.savedstate.Restarter"
    }
}
