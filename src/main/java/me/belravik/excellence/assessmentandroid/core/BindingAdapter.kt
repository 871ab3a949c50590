/*
 * Data-binding adapters that let layout XML attach behavior to views: text, IME, PIN and focus
 * listeners, Glide image loading, visibility and navigation driven by LoadingState values, and
 * tab/pager setup with an animated action button. The binding runtime calls each function when its
 * attribute values change. Some adapters replace a view's listener while onTextChanged adds one
 * more watcher on each call. bindNavigationOnSuccess consumes its state so a later rebind does not
 * navigate again. setupWith gets a mediator, page transformer, interpolators and animator sets
 * from the Koin context and sends tab changes to assignVisibilityForAction, which keeps the
 * running animation in the button's tag.
 */
package me.belravik.excellence.assessmentandroid.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.alimuzaffar.lib.pin.PinEntryEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.core.ext.getDimension
import me.belravik.excellence.assessmentandroid.core.ext.getStringText
import me.belravik.excellence.assessmentandroid.core.ext.hideKeyboard
import me.belravik.excellence.assessmentandroid.core.ext.isDrawableRecycled
import me.belravik.excellence.assessmentandroid.core.ext.setClickableSpan
import me.belravik.excellence.assessmentandroid.core.ext.setCustomFontToPasswordField
import me.belravik.excellence.assessmentandroid.core.ui.AlertDialogFragment
import me.belravik.excellence.assessmentandroid.core.ui.AlphaPageTransformer
import me.belravik.excellence.assessmentandroid.core.ui.TabLayoutMediator

import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.parametersOf

@BindingAdapter("passwordFont")
fun bindPasswordFont(target: EditText, @FontRes passwordFontRes: Int) {
    target.setCustomFontToPasswordField(passwordFontRes)
}

@BindingAdapter("onTextChanged")
fun onTextChanged(inputLayout: TextInputLayout, onTextChanged: Runnable) {
    // addTextChangedListener adds rather than replaces, so each run of this adapter stacks another
    // watcher. If the layout has no edit text, nothing is attached.
    inputLayout.editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Runs after every edit and passes no text, so the callback must read the field
            // itself.
            onTextChanged.run()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

@BindingAdapter("onVectorAnimationEnd")
fun onVectorAnimationEnd(target: ImageView, onAnimationEnd: Runnable) {
    // The platform AnimatedVectorDrawable has callbacks from API 23 (M), and older devices use the
    // compat class. If the drawable is not the type for that branch, nothing is registered and the
    // runnable never runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        (target.drawable as? AnimatedVectorDrawable)?.apply {
            registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    onAnimationEnd.run()
                    // Unregistering inside the callback makes it fire once per binding, so a
                    // restarted animation does not run the runnable again.
                    unregisterAnimationCallback(this)
                }
            })
        }
    } else {
        (target.drawable as? AnimatedVectorDrawableCompat)?.apply {
            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    onAnimationEnd.run()
                    unregisterAnimationCallback(this)
                }
            })
        }
    }
}

@BindingAdapter("playVectorAnimation")
fun playVectorAnimation(target: ImageView, play: Boolean) {
    // When play is false the view is only hidden with GONE. No stop() is called on the drawable.
    target.visibility = if (play) View.VISIBLE else View.GONE
    if (play) {
        (target.drawable as? Animatable)?.start()
    }
}

@BindingAdapter("done")
fun bindPinEntryDone(target: PinEntryEditText, listener: PinEntryEditText.OnPinEnteredListener) = target.apply {
    // PIN completion and the IME Done action both hide the keyboard first and then reach the same
    // listener.
    setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
        override fun onPinEntered(str: CharSequence?) {
            hideKeyboard()
            listener.onPinEntered(str)
        }
    })
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                // Done passes whatever has been typed so far, which can be shorter than a full
                // PIN.
                listener.onPinEntered(text)
            }
            // Returning false lets the editor still run its default Done handling.
            return false
        }
    })
}

/**
 * requireAll means the adapter is applied only when all three attributes are set on the TextView.
 */
@BindingAdapter(
    requireAll = true,
    value = ["android:text", "clickableSpan", "android:onClick"]
)
fun bindNavigationOnSpanClick(
    target: TextView,
    value: String,
    span: String,
    listener: View.OnClickListener
) {
    target.text = value
    // The whole text is set first so the span can be found in it. A click on the span reports
    // target as the clicked view.
    target.setClickableSpan(span) {
        listener.onClick(target)
    }
}

@BindingAdapter("imageRes")
fun bindImageRes(target: ImageView, @DrawableRes resId: Int) {
    target.setImageResource(resId)
}

/**
 * error can be left out in XML. crossFade blends the previous image into the loaded one.
 */
@BindingAdapter(
    value = ["imageUrl", "error"],
    requireAll = false
)
fun bindImageUrl(
    target: ImageView,
    imageUrl: String?,
    error: Drawable? = null
) {
    Glide.with(target)
        .load(imageUrl)
        .error(error)
        .transition(DrawableTransitionOptions().crossFade())
        .into(target)
}

@BindingAdapter(
    value = ["glideUrl", "error", "keepDrawableAsHolder"],
    requireAll = false
)
fun bindImageUrl(
    target: ImageView,
    imageUrl: GlideUrl?,
    error: Drawable? = null,
    keepDrawableAsHolder: Boolean = false
) {
    val requestBuilder = Glide.with(target)
        .load(imageUrl)
        .error(error)
    // The current drawable is reused as the placeholder only on request and only when
    // isDrawableRecycled is false, because a recycled bitmap cannot be drawn. This keeps the old
    // image visible while the new one loads.
    if (keepDrawableAsHolder && target.isDrawableRecycled.not()) {
        requestBuilder.placeholder(target.drawable)
    }
    requestBuilder
        .transition(DrawableTransitionOptions().crossFade())
        .into(target)
}

@BindingAdapter("error")
fun bindError(target: TextInputLayout, state: LoadingState<*>) {
    // The message is looked up by this layout's view id, so one state can carry messages for
    // several fields.
    target.error = state.detailedMessage(target.id)
}

@BindingAdapter("visibleOnHasNotEmptyData")
fun bindVisibilityOnHasNotEmptyData(target: View, state: LoadingState<*>?) {
    // A null state counts as having no data and hides the view.
    target.visibility = if (state?.hasNotEmptyData == true) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleOnProgressOrNotConsumed")
fun bindVisibilityOnProgressOrNotConsumed(target: View, state: LoadingState<*>) {
    target.visibility = if (state.inProgressOrNotConsumed) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleOnNoProgress")
fun bindVisibilityOnNoProgress(target: View, state: LoadingState<*>) {
    target.visibility = if (state.notLoaded) View.VISIBLE else View.GONE
}

@BindingAdapter("invokeClickAfterImeDone")
fun bindClickAfterImeDone(target: EditText, viewToClick: View) {
    target.setOnEditorActionListener { _, actionId, _ ->
        val handled = actionId == EditorInfo.IME_ACTION_DONE
        if (handled) {
            viewToClick.performClick()
        }
        handled
    }
}

@BindingAdapter("alertOnError")
fun bindAlertOnError(target: View, state: LoadingState<*>): AlertDialogFragment? {
    // With no errorMessage no dialog is shown and null is returned. The view's context must be a
    // FragmentActivity for the cast to work.
    return state.errorMessage?.let {
        (target.context as FragmentActivity).alert(it)
    }
}

@BindingAdapter(
    requireAll = true,
    value = ["navigateOnSuccess", "navigationAction", "navigationControllerView"]
)
fun bindNavigationOnSuccess(
    target: View,
    state: LoadingState<*>,
    navigationActionId: Int,
    navFragmentId: Int
) {
    // navFragmentId is the NavHost's view id in the activity. Calling consume after navigating
    // stops a rebind with the same state from navigating twice.
    if (state.code == LoadingState.Code.SUCCESS && !state.consumed) {
        (target.context as AppCompatActivity)
            .findNavController(navFragmentId)
            .navigate(navigationActionId)
        state.consume()
    }
}

@BindingAdapter("hideKeyboardOnProgress")
fun bindKeyboardHiding(target: View, state: LoadingState<*>) {
    if (state.inProgress) {
        target.hideKeyboard()
    }
}

@BindingAdapter("navigateOnClick")
fun bindNavigationOnClick(view: View, navigationActionId: Int) {
    // Always navigates through R.id.nav_host_fragment, unlike bindNavigationOnSuccess, which takes
    // the host id as an attribute.
    view.setOnClickListener {
        (view.context as AppCompatActivity)
            .findNavController(R.id.nav_host_fragment)
            .navigate(navigationActionId)
    }
}

@BindingAdapter(
    requireAll = false,
    value = ["setupWith", "actionButton"]
)
fun setupWith(
    tabs: TabLayout,
    pager: ViewPager2,
    actionButton: View?
) {
    // The mediator is built by Koin with tabs and pager as parameters, and attach links the tab
    // selection to the pager pages.
    KoinContextHandler.get().get<TabLayoutMediator> { parametersOf(tabs, pager) }.attach()
    pager.setPageTransformer(KoinContextHandler.get().get<AlphaPageTransformer>())
    if (actionButton != null) {
        // This removes every selection listener on the tabs, including any added elsewhere, so
        // repeated binding does not stack listeners.
        tabs.clearOnTabSelectedListeners()
        // Sets the starting state for the current page without animation. With 1 tab, page 0 is
        // last and the button shows; with 3 tabs it is hidden.
        if (tabs.tabCount > 0) {
            assignVisibilityForAction(actionButton, pager.currentItem, tabs.tabCount, false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab changes animate, while the initial state above is set instantly.
                assignVisibilityForAction(actionButton, tab.position, tabs.tabCount)
            }
        })
    }
}

/**
 * Shows the action button only on the last page. With 4 tabs, position 3 gives alpha 1,
 * translationY 0 and a decelerating fade-in. Position 1 gives alpha 0, a downward offset from
 * walkthrough_animation_start_translation_y, an accelerating fade-out, and the view ends GONE.
 */
private fun assignVisibilityForAction(action: View, position: Int, itemsCount: Int, animate: Boolean = true) {
    // Running animator sets are kept in the view's tag so they can be cancelled on the next change.
    @Suppress("UNCHECKED_CAST")
    val animationChain = (action.tag as? MutableList<AnimatorSet>) ?: mutableListOf<AnimatorSet>().also {
        action.tag = it
    }
    val isLast = position == itemsCount - 1
    val alpha: Float = if (isLast) 1f else 0f
    val translationY: Float =
        if (isLast) 0f else (getDimension(R.dimen.walkthrough_animation_start_translation_y))
    val interpolator: TimeInterpolator = if (isLast) KoinContextHandler.get().get<DecelerateInterpolator>()
    else KoinContextHandler.get().get<AccelerateInterpolator>()
    if (animate) {
        // Cancelling first stops an earlier set from still animating alpha or translation against
        // the new target. After this, the list holds at most the set started below.
        animationChain.forEach { it.cancel() }
        animationChain.clear()

        val animatorSet = KoinContextHandler.get().get<AnimatorSet>()
        animatorSet.play(ObjectAnimator.ofFloat(action, "alpha", alpha))
            .with(ObjectAnimator.ofFloat(action, "translationY", translationY))
        animatorSet.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    // VISIBLE is set when the animation starts so the fade-in can be seen.
                    if (isLast) action.visibility = View.VISIBLE
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // GONE is set only at the end so the fade-out plays before the view leaves the
                    // layout.
                    if (!isLast) action.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            setInterpolator(interpolator)
            start()
        }
        animationChain.add(animatorSet)
    } else {
        // Without animation only visibility changes, and alpha and translationY keep their current
        // values.
        action.visibility = if (isLast) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("isVisible")
fun bindIsVisible(target: View, isVisible: Boolean) {
    target.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isInvisible")
fun bindIsInvisible(target: View, isInvisible: Boolean) {
    // false gives VISIBLE, so this adapter never sets GONE.
    target.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("resetErrorOnFocusChanged")
fun bindResetErrorOnFocus(target: TextInputLayout, editText: EditText) {
    // This replaces any existing focus listener on editText. The error is cleared only when focus
    // leaves the field.
    editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            editText.getStringText()
        } else {
            editText.getStringText()
            target.error = null
        }
    }
}
