/*
 * Builds the reset-password screen from a data-binding layout whose view model comes from Koin.
 * When the PIN field is complete, focus moves to the password field. The back text gets the
 * sign-in label inserted into it, and that label becomes a link that navigates to the sign-in
 * destination.
 */
package me.belravik.excellence.assessmentandroid.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.alimuzaffar.lib.pin.PinEntryEditText

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.setClickableSpan
import me.belravik.excellence.assessmentandroid.databinding.FragmentResetPasswordBinding

import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ResetPasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentResetPasswordBinding.inflate(inflater, container, false).also {
            // Binding to the view lifecycle lets LiveData in the layout update only while the view
            // exists.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = getViewModel()
        }

        binding.pin.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence?) {
                // Fires once the PIN has been fully entered, so the user can continue without
                // tapping the next field.
                binding.password.requestFocus()
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same string is used as the format argument and as the clickable text below, so both
        // come from one resource.
        val backAction = getString(R.string.sign_in)
        requireView().findViewById<TextView>(R.id.back).text =
                getString(R.string.recover_password_back, backAction)
        // The span is applied to the text set just above, so this must run after that assignment.
        requireView().findViewById<TextView>(R.id.back).setClickableSpan(backAction) {
            findNavController().navigate(R.id.action_global_to_sign_in)
        }
    }
}
