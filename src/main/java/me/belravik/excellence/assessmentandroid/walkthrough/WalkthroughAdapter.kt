/*
 * Supplies a fixed array of image and caption pairs to a RecyclerView through a data-binding base
 * adapter, with one page per item. Each page holds an inflated ItemWalkthroughBinding, and binding
 * sets its image and caption from the item at that position.
 */
package me.belravik.excellence.assessmentandroid.walkthrough

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import me.belravik.excellence.assessmentandroid.core.ui.DatabindingRecyclerViewAdapter
import me.belravik.excellence.assessmentandroid.databinding.ItemWalkthroughBinding

class WalkthroughAdapter(private val items: Array<Item>) : DatabindingRecyclerViewAdapter<ItemWalkthroughBinding>() {
    override fun onCreateDatabinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemWalkthroughBinding {
        // Passing false leaves it to the RecyclerView to attach the view to its parent.
        return ItemWalkthroughBinding.inflate(inflater, parent, false)
    }

    override fun onBindDatabinding(databinding: ItemWalkthroughBinding, position: Int) {
        val item = items[position]
        databinding.image.setImageResource(item.drawableRes)
        databinding.caption.setText(item.captionRes)
    }

    override fun getItemCount(): Int = items.size

    data class Item(@DrawableRes val drawableRes: Int,
                    @StringRes val captionRes: Int)
}
