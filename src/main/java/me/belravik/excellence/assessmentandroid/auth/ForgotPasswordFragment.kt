/*
 * Shows the password-recovery screen. It inflates a data-binding layout bound to a ViewModel
 * obtained from Koin, then turns the sign-in part of the back label into a link that leaves the
 * screen.
 */
package me.belravik.excellence.assessmentandroid.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.setClickableSpan
import me.belravik.excellence.assessmentandroid.databinding.FragmentForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgotPasswordFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentForgotPasswordBinding.inflate(inflater, container, false).apply {
            // Binding to the view's lifecycle, not the fragment's, lets LiveData-driven bindings
            // update only while the view exists and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ForgotPasswordFragment.getViewModel()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val regularPart = getString(R.string.sign_in)
        // The formatted text is set first, and the same sign-in string is then passed to
        // setClickableSpan, so the clickable part matches the text that was inserted.
        requireView().findViewById<TextView>(R.id.back).text =
            getString(R.string.recover_password_back, regularPart)
        requireView().findViewById<TextView>(R.id.back)
            .setClickableSpan(regularPart) {
                // navigateUp pops this destination and returns to the previous screen in the
                // navigation graph.
                findNavController().navigateUp()
            }
    }
}
