/*
 * Shows exam sessions in a RecyclerView, with one of three data-bound row layouts per session.
 * Sessions arrive through setItems and are kept in a SortedList, whose callback diffs each new
 * list against the current one and tells this adapter which rows to insert, remove or rebind.
 * getItemViewType picks the layout from a session's state, onCreateDatabinding inflates that
 * layout, and onBindDatabinding hands the session to it. Each row binding also gets this adapter,
 * so its layout can reach the two navigation handlers.
 */
package me.belravik.excellence.assessmentandroid.exam_session

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import me.belravik.excellence.assessmentandroid.MainFragmentDirections
import me.belravik.excellence.assessmentandroid.core.ui.DatabindingRecyclerViewAdapter
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSessionBinding
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSessionCompletedBinding
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSessionDemoBinding
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession

import org.koin.core.KoinComponent

class ExamSessionAdapter : DatabindingRecyclerViewAdapter<ViewDataBinding>(), KoinComponent {

    /**
     * Every pair of sessions compares as equal, so the list applies no ordering of its own. Rows
     * are matched only by id.
     */
    private val items = SortedList(
        ExamSession::class.java, object : SortedListAdapterCallback<ExamSession>(this@ExamSessionAdapter) {
            override fun compare(o1: ExamSession?, o2: ExamSession?): Int = 0

            // Sessions are matched by id alone. Two sessions whose ids are both null also count as
            // the same.
            override fun areItemsTheSame(item1: ExamSession?, item2: ExamSession?): Boolean =
                item1?.id == item2?.id

            // Only these fields decide whether a row is rebound: the shown ones, and the last item,
            // which the row hands on when it is clicked. The image is compared by its Glide cache
            // key, not by the URL object.
            override fun areContentsTheSame(oldItem: ExamSession?, newItem: ExamSession?): Boolean =
                oldItem?.exam?.imageGlideUrl?.cacheKey == newItem?.exam?.imageGlideUrl?.cacheKey
                        && oldItem?.lastItemId == newItem?.lastItemId
                        && oldItem?.exam?.name == newItem?.exam?.name
                        && oldItem?.evaluation?.product?.level?.key == newItem?.evaluation?.product?.level?.key
                        && oldItem?.canBeStarted == newItem?.canBeStarted
                        && oldItem?.statusText == newItem?.statusText

        }
    )

    /**
     * replaceAll compares the new list with the current content and dispatches the resulting
     * changes through the callback above. So only rows whose id or compared fields differ are
     * updated.
     */
    fun setItems(items: List<ExamSession>) {
        this.items.replaceAll(items)
    }

    override fun getItemCount(): Int {
        return items.size()
    }

    /**
     * Each branch gives the binding a reference to this adapter, so the row layout can call
     * onStartExam or onCheckExamResult. PENDING and any unknown type fall through to the default
     * layout.
     */
    override fun onCreateDatabinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            Type.DEMO -> ItemExamSessionDemoBinding.inflate(inflater, parent, false)
                .apply { adapter = this@ExamSessionAdapter }

            Type.COMPLETED -> ItemExamSessionCompletedBinding.inflate(inflater, parent, false)
                .apply { adapter = this@ExamSessionAdapter }

            else -> ItemExamSessionBinding.inflate(inflater, parent, false)
                .apply { adapter = this@ExamSessionAdapter }
        }
    }

    /**
     * Completion is checked first, so a completed demo session gets the completed layout, not the
     * demo one.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].completed -> Type.COMPLETED
            items[position].productType == ExamSession.ProductType.DEMO -> Type.DEMO
            else -> Type.PENDING
        }
    }

    /**
     * Only the cast that matches the inflated layout succeeds. The other two are no-ops.
     */
    override fun onBindDatabinding(databinding: ViewDataBinding, position: Int) {
        (databinding as? ItemExamSessionBinding)?.assessment = items[position]
        (databinding as? ItemExamSessionCompletedBinding)?.assessment = items[position]
        (databinding as? ItemExamSessionDemoBinding)?.assessment = items[position]
    }

    /**
     * findNavController throws if the view is not inside a navigation host. The session is passed
     * as the destination's argument.
     */
    fun onStartExam(view: View, item: ExamSession) {
        view.findNavController()
            .navigate(MainFragmentDirections.actionMainFragmentToDownloadExamContentFragment(item))
    }

    fun onCheckExamResult(view: View, item: ExamSession) {
        view.findNavController().navigate(MainFragmentDirections.actionMainToExamResult(item))
    }


    /**
     * These distinct codes are what getItemViewType returns and onCreateDatabinding switches on.
     */
    private object Type {
        const val DEMO = 100
        const val PENDING = 101
        const val COMPLETED = 102

    }
}
