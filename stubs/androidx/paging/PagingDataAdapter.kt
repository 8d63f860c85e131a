/*
 * Stands in for androidx.paging:paging-runtime's PagingDataAdapter, which is not served here
 * (paging-common-jvm is). It presents PagingData through paging-common's PagingDataPresenter and
 * tells the RecyclerView what changed: a refreshed list is diffed with the given DiffUtil
 * callback, pages loaded or dropped at either end are reported as inserted or removed rows.
 * Only the members the app calls are here.
 */
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> presentRefresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend -> {
                    notifyItemRangeRemoved(0, event.oldPlaceholdersBefore)
                    notifyItemRangeInserted(0, event.newPlaceholdersBefore + event.inserted.size)
                }
                is PagingDataEvent.Append -> {
                    notifyItemRangeRemoved(event.startIndex, event.oldPlaceholdersAfter)
                    notifyItemRangeInserted(event.startIndex, event.inserted.size + event.newPlaceholdersAfter)
                }
                is PagingDataEvent.DropPrepend -> {
                    notifyItemRangeRemoved(0, event.oldPlaceholdersBefore + event.dropCount)
                    notifyItemRangeInserted(0, event.newPlaceholdersBefore)
                }
                is PagingDataEvent.DropAppend -> {
                    notifyItemRangeRemoved(event.startIndex, event.dropCount + event.oldPlaceholdersAfter)
                    notifyItemRangeInserted(event.startIndex, event.newPlaceholdersAfter)
                }
            }
        }
    }

    private fun presentRefresh(previousList: PlaceholderPaddedList<T>, newList: PlaceholderPaddedList<T>) {
        if (previousList.size == 0 || newList.size == 0) {
            notifyItemRangeRemoved(0, previousList.size)
            notifyItemRangeInserted(0, newList.size)
            return
        }
        val oldItems = previousList.rows()
        val newItems = newList.rows()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                return if (oldItem == null || newItem == null) oldItem === newItem else diffCallback.areItemsTheSame(oldItem, newItem)
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                return if (oldItem == null || newItem == null) oldItem === newItem else diffCallback.areContentsTheSame(oldItem, newItem)
            }
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldItems[oldItemPosition] ?: return null
                val newItem = newItems[newItemPosition] ?: return null
                return diffCallback.getChangePayload(oldItem, newItem)
            }
        }).dispatchUpdatesTo(this)
    }

    /** Every row of the list, null where a placeholder stands. */
    private fun PlaceholderPaddedList<T>.rows(): List<T?> =
        List(placeholdersBefore) { null } + List(dataCount) { getItem(it) } + List(placeholdersAfter) { null }

    /** Shows pagingData, suspending until it is invalidated or another submitData call replaces it. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** The item at position, null for a placeholder; reading it lets paging load around it. */
    protected fun getItem(position: Int): T? = presenter[position]

    /** The items presented now, without triggering any load. */
    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        presenter.addLoadStateListener(listener)
    }

    /** listener runs each time the presented pages change. */
    fun addOnPagesUpdatedListener(listener: () -> Unit) {
        presenter.addOnPagesUpdatedListener(listener)
    }

    fun removeOnPagesUpdatedListener(listener: () -> Unit) {
        presenter.removeOnPagesUpdatedListener(listener)
    }

    override fun getItemCount(): Int = presenter.size
}
