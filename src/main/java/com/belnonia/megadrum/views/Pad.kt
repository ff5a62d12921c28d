/*
 * Turns raw touches on the image into hit and release calls to every registered PadListener, and
 * reads padName and leftHanded from the XML attributes on inflation. Listeners are added from
 * outside through mListeners. Each dispatch walks a copy of the list, so a listener can add or
 * remove listeners while it is being called.
 */
package com.belnonia.megadrum.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.belnonia.megadrum.R

/**
 * A drum pad: an image that tells its listeners when a finger goes down on it and when it lifts.
 * padName names the pad's image and sound files; leftHanded is 0 for a pad of both layouts, 1 for
 * the right-handed layout only and 2 for the left-handed layout only.
 */
class Pad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface PadListener {
        fun onPadHit(pad: Pad)
        fun onPadRelease(pad: Pad)
    }

    var padName: String = ""
    var leftHanded: Int = 0
    val mListeners: MutableList<PadListener> = mutableListOf()

    init {
        // Missing attributes give an empty padName and leftHanded 0; the typed array must be
        // recycled once read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.Pad, defStyleAttr, 0)
        padName = a.getString(R.styleable.Pad_padName) ?: ""
        leftHanded = a.getInt(R.styleable.Pad_leftHanded, 0)
        a.recycle()
        isClickable = true
    }

    // Each finger is its own hit: a second finger going down on the pad hits it again.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN ->
                mListeners.toList().forEach { it.onPadHit(this) }
            // ACTION_CANCEL also releases, so a gesture taken over by a parent doesn't leave the
            // pad held down.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL ->
                mListeners.toList().forEach { it.onPadRelease(this) }
        }
        // Returning true keeps this view receiving the rest of the gesture, including later
        // pointer events.
        return true
    }

    // A click without touch (accessibility) is a hit and its release.
    override fun performClick(): Boolean {
        super.performClick()
        mListeners.toList().forEach { it.onPadHit(this) }
        mListeners.toList().forEach { it.onPadRelease(this) }
        return true
    }
}
