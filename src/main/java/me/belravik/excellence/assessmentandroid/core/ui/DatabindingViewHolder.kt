package me.belravik.excellence.assessmentandroid.core.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds support for view holders with data binding
 */
class DatabindingViewHolder<T : ViewDataBinding>(val databinding: T) :
    RecyclerView.ViewHolder(databinding.root)
