/*
 * Shows the name edit screen and passes its input to EditNameViewModel through data binding. The
 * layout gets the view model, this fragment as the click target and the host as the back button
 * handler. The fragment only watches state for success, then shows a lasting confirmation snackbar
 * that the next update click dismisses.
 */
package me.belravik.excellence.assessmentandroid.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getStringText
import me.belravik.excellence.assessmentandroid.databinding.FragmentEditNameBinding
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class EditNameFragment : Fragment(), KoinComponent {

    private var snackbar: Snackbar? = null

    private val viewModel: EditNameViewModel by inject()

    /**
     * Only successful states are handled here; loading and error display is left to the bound
     * layout.
     */
    private val successObserver = Observer<LoadingState<*>> { state ->
        if (state.successful) {
            onUserUpdated()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentEditNameBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.fragment = this
        // The hosting context must implement BackButtonHandler, or this cast throws.
        binding.backButtonHandler = context as BackButtonHandler
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle stops delivery once the view is destroyed, so
        // onUserUpdated does not reach requireView without a view.
        viewModel.state.observe(viewLifecycleOwner, successObserver)
    }

    fun onUpdateClick(
        firstNameView: EditText,
        lastNameView: EditText
    ) {
        // Clears the confirmation from the previous successful update before sending a new
        // request.
        snackbar?.dismiss()
        viewModel.changeName(
            firstNameView.getStringText(),
            lastNameView.getStringText()
        )
    }

    private fun onUserUpdated() {
        // LENGTH_INDEFINITE keeps the message up until the x action or the next update click
        // dismisses it.
        val snackbar = Snackbar.make(
            requireView().findViewById<CoordinatorLayout>(R.id.coordinator),
            R.string.profile_updated_message,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("x") {
            snackbar.dismiss()
        }
        snackbar.setBackgroundTint(getColor(R.color.exam_hint_bg))
        snackbar.setTextColor(getColor(R.color.white))
        snackbar.show()
        this.snackbar = snackbar
    }
}
