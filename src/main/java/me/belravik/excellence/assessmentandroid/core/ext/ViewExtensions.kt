/*
 * Kotlin extensions that wrap common Android view chores: focus callbacks, fonts and colours from
 * resource ids, clickable text spans, snackbars, soft-keyboard control, tab, pager and
 * bottom-navigation wiring, layout updates, and circular reveal animations. Each function works on
 * its own receiver and shares no state with the others. Several of them register listeners that
 * are never removed. Callbacks added by those functions fire on every later matching event, not
 * just once.
 */
package me.belravik.excellence.assessmentandroid.core.ext

import android.animation.Animator
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Size
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.postDelayed
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import kotlin.math.absoluteValue
import kotlin.math.hypot
import kotlin.math.max

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ui.ClickSpan

fun EditText.focusListener(getFocus: (String) -> Unit = {}, lossesFocus: (String) -> Unit = {}){
    setOnFocusChangeListener { view, b ->
        val stringText = stringText
        if (b) {
            getFocus(stringText)
        } else {
            lossesFocus(stringText)
        }
    }
}

/**
 * The Int argument does not match TextView's own setTypeface(Typeface), so calls with a font
 * resource id resolve here.
 */
fun TextView.setTypeface(font: Int) {
    this.typeface = ResourcesCompat.getFont(context, font)
}

fun TextView.setTextColorRes(resId: Int){
    setTextColor(ContextCompat.getColor(context, resId))
}

fun EditText.setCustomFontToPasswordField(font: Int){
    // The font is applied first, then the transformation method masks the characters and the input
    // type marks the field as password text.
    setTypeface(font)
    transformationMethod = PasswordTransformationMethod()
    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
}

val EditText.stringText: String get() = text.toString()

/**
 * Only the first occurrence of spanWord becomes clickable. For text "Agree to Terms" and spanWord
 * "Terms", index is 9 and the span covers 9 until 14. If the word is absent, the view is left
 * untouched.
 */
fun TextView.setClickableSpan(spanWord: String, handler: () -> Unit = {}){
    val index = text.indexOf(spanWord)
    if (index == -1) return

    val spanIndexEnd = index + spanWord.length
    val spanString = SpannableString(text)

    // set click span
    spanString.setSpan(ClickSpan { handler() }, index, spanIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // LinkMovementMethod is what routes touches to the span, so without it the handler would never
    // run.
    linksClickable = true
    isClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    text = spanString
}

/**
 * A null resource id sets error to null, which clears the error shown by the layout.
 */
fun TextInputLayout.setError(errorString: Int?) {
    val error = errorString?.let { context.getString(it) }
    this.error = error
}

fun View.showSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

fun View.showTryAgainSnackBar(message: String, action: () -> Unit) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        setAction(R.string.retry) { action() }
    }.show()
}

/**
 * The work is posted even when the delay is 0, so it runs on a later pass of the view's message
 * queue, after pending layout.
 */
fun View.showKeyboard(requestFocus: Boolean = true, delayDuration: Long = 0) {
    postDelayed(delayDuration) {
        if (requestFocus) requestFocus()
        context.getSystemService<InputMethodManager>()?.showSoftInput(this, 0)
    }
}

/**
 * Returns null when no InputMethodManager is available; otherwise returns the result of
 * hideSoftInputFromWindow.
 */
fun View.hideKeyboard(): Boolean? {
    return context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

fun TabLayout.doOnTabSelected(block: (TabLayout.Tab, Boolean) -> Unit) {
    // This removes every selected-listener on the layout, including ones added elsewhere, so only
    // this block stays subscribed.
    clearOnTabSelectedListeners()

    if (tabCount > 0) {
        // The first tab is reported immediately with the flag true, whether or not it is the
        // selected tab. Later selections pass false, and reselecting a tab is ignored.
        block(getTabAt(0)!!, true)
    }

    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabSelected(tab: TabLayout.Tab) = block(tab, false)
    })
}


fun View.updatePositionOnParent(point: Point) {
    // This cast throws if the view's layout params are not MarginLayoutParams.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = point.x
    layoutParams.leftMargin = point.y
    // Assigning layoutParams back is what makes the view apply the new margins.
    this.layoutParams = layoutParams
}

fun View.updateSize(size: Size) {
    // The existing params object is changed in place and then reassigned, so the view lays out
    // again with the new size.
    layoutParams.also {
        it.width = size.width
        it.height = size.height
        layoutParams = it
    }
}

// The listener stays registered while block returns true.
fun View.doOnLayoutChange(block: View.() -> Boolean) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The block runs with the view this was called on as receiver, not with v.
            val keepListener = block(this@doOnLayoutChange)
            if (keepListener.not()) {
                removeOnLayoutChangeListener(this)
            }
        }
    })
}

fun BottomNavigationView.setupWith(pager: ViewPager2) {
    // Each menu item maps to the pager page at its menu index, so the pager needs at least as many
    // pages as the menu has items.
    setOnNavigationItemSelectedListener {
        pager.currentItem = menu.indexOf(it)
        true
    }

    pager.doOnPageChanged {
        // menu.getItem throws if the page position is past the last menu item.
        selectedItemId = menu.getItem(it).itemId
    }
}

fun ViewPager2.doOnPageChanged(block: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}

/**
 * Items are matched by itemId, the first match wins, and -1 means no match.
 */
fun Menu.indexOf(item: MenuItem): Int {
    for (i in 0 until size()) {
        getItem(i).also {
            if (it.itemId == item.itemId) return i
        }
    }
    return -1
}


/**
 * The listener is never removed, so block runs on every attach, not only the first.
 */
fun View.doOnAttach(block: () -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
            block()
        }

        override fun onViewDetachedFromWindow(v: View?) {
        }
    })
}

fun View.revealAppearFrom(anchor: View) {
    revealAppear(anchor.x.toInt() + anchor.width / 2, anchor.y.toInt() + anchor.height /2)
}

fun View.revealAppear(x: Int = width / 2, y: Int = height / 2) {
    // The radius reaches the farthest corner from (x, y). For a 200×100 view with x=20 and y=10,
    // the sides are max(20,180)=180 and max(10,90)=90, giving about 201.2.
    val finalRadius = hypot(max(x, (width - x).absoluteValue).toDouble(),
            max(y, (height - y).absoluteValue).toDouble()).toFloat()

    val reveal = ViewAnimationUtils.createCircularReveal(this, x, y, 0f, finalRadius)
    // The view is made visible before the animation starts so the growing circle can be seen.
    visibility = View.VISIBLE
    reveal.start()
}

fun View.revealHideTo(anchor: View, endBlock: () -> Unit = {}) {
    val x = anchor.x.toInt() + anchor.width / 2
    val y = anchor.y.toInt() + anchor.height /2

    val finalRadius = hypot(max(x, (width - x).absoluteValue).toDouble(),
            max(y, (height - y).absoluteValue).toDouble()).toFloat()

    // The circle shrinks from the full radius to 0.
    ViewAnimationUtils.createCircularReveal(this, x, y, finalRadius, 0f).also { reveal ->
        reveal.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // The view is set to GONE only when the animation ends, after which endBlock runs.
                visibility = View.GONE
                endBlock()
            }
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
    }.start()
}

/**
 * Works like revealHideTo, but the centre is given in this view's coordinates and defaults to its
 * middle.
 */
fun View.revealHide(x: Int = width / 2, y: Int = height / 2, endBlock: () -> Unit = {}) {
    val finalRadius = hypot(max(x, (width - x).absoluteValue).toDouble(),
            max(y, (height - y).absoluteValue).toDouble()).toFloat()

    ViewAnimationUtils.createCircularReveal(this, x, y, finalRadius, 0f).also { reveal ->
        reveal.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                visibility = View.GONE
                endBlock()
            }
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
    }.start()
}

/**
 * Returns false when there is no drawable, when it is not a BitmapDrawable, or when it has no
 * bitmap.
 */
val ImageView.isDrawableRecycled: Boolean get() =
    (drawable as? BitmapDrawable)?.bitmap?.isRecycled ?: false
