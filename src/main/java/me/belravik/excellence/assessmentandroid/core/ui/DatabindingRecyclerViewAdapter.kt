/*
 * Base adapter whose holders wrap a data binding. onCreateViewHolder inflates through
 * onCreateDatabinding, and onBindViewHolder hands the holder's binding and position to
 * onBindDatabinding. Subclasses therefore work only with binding objects and still supply
 * getItemCount.
 */
package me.belravik.excellence.assessmentandroid.core.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.KoinComponent

/**
 * Abstract With Databinding
 */
abstract class DatabindingRecyclerViewAdapter<T : ViewDataBinding>: RecyclerView.Adapter<DatabindingViewHolder<T>>(), KoinComponent {


    /**
     * On Create ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DatabindingViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType passes through unchanged, so a subclass can inflate a different layout for each
        // item type.
        val binding = onCreateDatabinding(inflater, parent, viewType)

        return DatabindingViewHolder(binding)
    }



    /**
     * On bind viewholder
     */
    override fun onBindViewHolder(
        holder: DatabindingViewHolder<T>,
        position: Int
    ) {
        // Holders are recycled, so each bound value must be set again here every time.
        onBindDatabinding(holder.databinding, position)
    }



    abstract fun onCreateDatabinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): T


    abstract fun onBindDatabinding(
        databinding: T,
        position: Int
    )
}
