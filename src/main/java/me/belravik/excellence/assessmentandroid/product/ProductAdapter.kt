/*
 * Shows products in a RecyclerView through data binding, keeping them in a SortedList whose
 * callback sends change notifications straight to this adapter. setItems swaps in a whole new
 * list, and the callback's id and content checks decide which rows are inserted, removed or
 * rebound. Each bound row gets its product and routes taps on its details view, with its image
 * view, to the block set through doOnItemClick.
 */
package me.belravik.excellence.assessmentandroid.product

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import me.belravik.excellence.assessmentandroid.core.ui.DatabindingRecyclerViewAdapter
import me.belravik.excellence.assessmentandroid.databinding.ItemProductBinding
import me.belravik.excellence.assessmentandroid.product.entity.Product

class ProductAdapter : DatabindingRecyclerViewAdapter<ItemProductBinding>() {

    /**
     * The row listener reads this field at tap time, so a block set after rows are bound still
     * applies; until then taps do nothing.
     */
    private var clickBlock: (Product, ImageView) -> Unit = { _, _ -> }

    fun doOnItemClick(block: (Product, ImageView) -> Unit) {
        clickBlock = block
    }

    /**
     * Passing this adapter to SortedListAdapterCallback turns list changes into notifyItem calls,
     * so no manual notify is needed.
     */
    private val items: SortedList<Product> = SortedList(Product::class.java, object: SortedListAdapterCallback<Product>(this) {
        // All items compare as equal, so no ordering is applied
        override fun compare(o1: Product?, o2: Product?): Int = 0
        // Rows match by id; two null items count as the same row because null == null.
        override fun areItemsTheSame(item1: Product?, item2: Product?): Boolean = item1?.id == item2?.id

        override fun areContentsTheSame(oldItem: Product?, newItem: Product?): Boolean =
            oldItem?.name == newItem?.name &&
            oldItem?.shortDescription == newItem?.shortDescription &&
            oldItem?.description == newItem?.description &&
            oldItem?.skuDetails == newItem?.skuDetails
    })

    override fun getItemCount(): Int = items.size()

    override fun onCreateDatabinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemProductBinding = ItemProductBinding.inflate(inflater, parent, false)

    override fun onBindDatabinding(databinding: ItemProductBinding, position: Int) {
        val item = items[position]
        databinding.product = item
        // The lambda captures this row's item, so a rebind with a different item replaces the
        // listener with a new one.
        databinding.details.setOnClickListener { clickBlock(item, databinding.image) }
    }

    fun setItems(items: List<Product>) {
        // replaceAll diffs against the current contents using the callback above and sends batched
        // updates.
        this.items.replaceAll(items)
    }
}
