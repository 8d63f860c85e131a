/*
 * Acts as a FlowCollector that hands each value to one of two RecentFavoriteFragment handlers. The
 * kind fixed at construction selects both the handler that emit calls and the function reference
 * that getFunctionDelegate builds. equals and hashCode go only through that reference, so two
 * bridges compare by their target rather than by identity.
 */
package com.app.recent

import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment
import com.app.document.UiResult
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Flow collector that forwards emitted values to [RecentFavoriteFragment]:
 * [kind] 0 passes document state, any other value passes the navigation bar visibility.
 */
class RecentFavoriteStateBridge(
    @JvmField val fragment: RecentFavoriteFragment,
    @JvmField val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?>,
    kotlin.jvm.internal.FunctionAdapter {

    /**
     * Builds a new reference on every call, with the fragment as receiver, and equals and hashCode
     * below depend on it.
     */
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(2, fragment, RecentFavoriteFragment::class.java, "handleDocumentState", "handleDocumentState(Lcom/dortalor/pdf/reader/presentation/document/DocumentUiState;)V", 4)
            else -> AdaptedFunctionReference(2, fragment, RecentFavoriteFragment::class.java, "hideNavigationBar", "hideNavigationBar(Z)V", 4)
        }
    }

    /**
     * The cast throws when the value does not fit the chosen kind, and it throws for null as well.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.handleDocumentState(value as UiResult)
            else -> fragment.hideNavigationBar(value as Boolean)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Both kinds use the same test, which accepts any collector that is also a
            // FunctionAdapter, not only this class.
            0 -> other is kotlinx.coroutines.flow.FlowCollector<*> && other is kotlin.jvm.internal.FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is kotlinx.coroutines.flow.FlowCollector<*> && other is kotlin.jvm.internal.FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> this.getFunctionDelegate().hashCode()
            else -> this.getFunctionDelegate().hashCode()
        }
    }
}
