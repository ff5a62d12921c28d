/*
 * Draws a fading mark at each touch position over a full-screen layout. onTouchEvent records a
 * TouchPoint for the pointer that acted and requests a redraw. onDraw then paints the currently
 * selected drawable at each recorded point and lowers its alpha. It keeps posting delayed redraws
 * until the marks have faded out. The kind of mark, its tint and its padding come from the shared
 * companion fields, so every instance draws the same style.
 */
package com.belnonia.megadrum.views

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.widget.RelativeLayout

import com.belnonia.megadrum.R

import model.TouchPoint

import androidx.core.content.ContextCompat
import network.RequestQueues

class MultitouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs) {
    /**
     * Keyed by pointer id, so a new touch by the same finger replaces its earlier mark instead of
     * adding one.
     */
    val activeTouches: MutableMap<Int, TouchPoint> = kotlin.collections.LinkedHashMap()
    val paint: Paint

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Entries are looked up by the keys 0 to size-1, and the loop stops at the first key that
        // has no entry.
        for (i in 0 until activeTouches.size) {
            val touch = activeTouches[i] ?: break
            val point = touch.point ?: break
            // A mark at a zero x or y coordinate ends the loop and is not drawn, nor are any marks
            // after it.
            if (point.x == 0f || point.y == 0f) break
            if (touch.alpha > 0) {
                // selectedIndex is a position in insertion order of touchPointTypes, not a map
                // key; an index past the end falls back to resource id 0.
                val drumResId =
                    touchPointTypes.values.toIntArray().getOrNull(selectedIndex)
                        ?: 0
                // Only icon marks get the extra padding; drumstick marks keep their natural size.
                val padding = if (TouchMarks.isIcon(selectedIndex))
                    bitmapPadding
                else
                    0

                val drawable =
                    ContextCompat.getDrawable(
                        context,
                        drumResId
                    )

                val img = drawable?.let {
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight

                    // Turns any drawable into a bitmap of its intrinsic size: a BitmapDrawable is
                    // reused or rescaled, and other drawables are rendered onto a new ARGB_8888
                    // bitmap.
                    val bitmap = if (drawable is BitmapDrawable) {
                        val bitmapDrawable = drawable
                        if (bitmapDrawable.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }
                        if (width == bitmapDrawable.bitmap.width
                            && height == bitmapDrawable.bitmap.height
                        ) bitmapDrawable.bitmap else Bitmap.createScaledBitmap(
                            bitmapDrawable.bitmap,
                            width,
                            height,
                            true
                        )
                    } else {
                        // The bounds are saved and restored because setBounds changes the shared
                        // drawable, which would otherwise keep the 0,0-based bounds.
                        val oldBounds: Rect = drawable.bounds
                        val oldLeft: Int = oldBounds.left
                        val oldTop: Int = oldBounds.top
                        val oldRight: Int = oldBounds.right
                        val oldBottom: Int = oldBounds.bottom
                        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(Canvas(b))
                        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
                        b
                    }
                    // The padding is added to both width and height, so a 48x48 icon with the
                    // default padding of 25 becomes 73x73.
                    if (bitmap != null) Bitmap.createScaledBitmap(
                        bitmap,
                        bitmap.width + padding,
                        bitmap.height + padding,
                        false
                    ) else null
                }!!

                val x = point.x
                val y = point.y
                val paint = paint
                val dm = DisplayMetrics()
                (context as Activity).windowManager
                    .defaultDisplay
                    .getMetrics(dm)
                val screenWidth = dm.widthPixels
                val screenHeight = dm.heightPixels
                // Position as a float percentage of the screen, e.g. x = 540 on a 1080-pixel-wide
                // screen gives 50.
                val xPercentage = x * 100 / screenWidth
                val yPercentage = y * 100 / screenHeight

                // For drumsticks, a touch with y above 67% and x between 20% and 40% or between
                // 66% and 86% is not drawn at all, but it still fades below.
                paint.alpha = touch.alpha

                // if this is true dont draw a bitmap in any angle
                if (TouchMarks.isDrumstick(selectedIndex)
                    && (xPercentage > 20 && xPercentage < 40 && yPercentage > 67 && yPercentage < 100
                            || xPercentage > 66 && xPercentage < 86 && yPercentage > 67 && yPercentage < 100)
                ) {
                } else {
                    // draw the bitmap as the position been touched
                    val angle = xPercentage - 50
                    // Rotation grows from the centre, e.g. 10% gives -40 degrees; between 40% and
                    // 65% the sign is flipped and doubled, so 45% gives 10 instead of -5.
                    val flipAngle = if (xPercentage > 40 && xPercentage < 65) -2 * angle else angle
                    val matrix = Matrix()
                    matrix.postRotate(flipAngle.toFloat())
                    matrix.postTranslate(x, y)

                    // Icons are tinted to touchColor with SRC_IN, which keeps their shape and
                    // replaces their colour; drumsticks keep their own colours.
                    if (!TouchMarks.isDrumstick(selectedIndex))
                        paint.colorFilter =
                            PorterDuffColorFilter(Color.parseColor("#$touchColor"), PorterDuff.Mode.SRC_IN)
                    else paint.colorFilter = null

                    canvas.drawBitmap(img, matrix, paint)
                }
                // Each frame lowers alpha by 31 and asks for another frame 50 ms later, so a mark
                // at 93 is drawn at 93, 62 and 31 and then skipped once it reaches 0.
                touch.alpha = touch.alpha - 31
                postInvalidateDelayed(50)
            }
        }
    }

    /**
     * Only the pointer named by actionIndex is recorded on each event, and returning false leaves
     * the event unconsumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerIndex = event.actionIndex
        val id = event.getPointerId(pointerIndex)
        val p = PointF()
        p.x = event.getX(pointerIndex)
        p.y = event.getY(pointerIndex)
        val rect = TouchPoint(p)
        activeTouches[id] = rect
        invalidate()
        return false
    }

    companion object {
        /**
         * Maps a label string resource to the drawable for each mark type. The three drumstick
         * entries are added only when RequestQueues.packageName matches, which moves every later
         * entry along by three positions.
         */
        val touchPointTypes: LinkedHashMap<Int, Int> = LinkedHashMap<Int, Int>().also { map ->
            map += Pair(R.string.touch_point_type_none, R.drawable.touch_point_none)
            if (RequestQueues.packageName == "com.belnonia.megadrum")
                map += listOf(
                    Pair(R.string.touch_point_type_drumsticks_2, R.drawable.drumsticks2),
                    Pair(R.string.touch_point_type_drumsticks, R.drawable.drumsticks),
                    Pair(R.string.touch_point_type_drumsticks_3, R.drawable.drumsticks3)
                )
            map += listOf(
                Pair(R.string.touch_point_type_circle, R.drawable.ic_touch_circle),
                Pair(R.string.touch_point_type_music_note, R.drawable.ic_baseline_music_note_24),
                Pair(R.string.touch_point_type_star, R.drawable.ic_baseline_star_24_white),
                Pair(R.string.touch_point_type_square, R.drawable.ic_baseline_stop_24_white),
                Pair(R.string.touch_point_type_cross, R.drawable.ic_baseline_add_24),
                Pair(
                    R.string.touch_point_type_smile,
                    R.drawable.ic_baseline_sentiment_satisfied_alt_24
                ),
                Pair(R.string.touch_point_type_thumbs_up, R.drawable.ic_baseline_thumb_up_24_white),
                Pair(R.string.touch_point_type_volume, R.drawable.ic_baseline_volume_up_24_white),
                Pair(R.string.touch_point_type_warning, R.drawable.ic_baseline_warning_24_white)
            )
        }
        /**
         * Hex RGB without the leading #, which is added before parsing.
         */
        var touchColor = "FFFFFF"
        /**
         * Position in touchPointTypes of the mark to draw; 0 selects the first entry.
         */
        var selectedIndex = 0
        /**
         * Extra pixels added to each side length of icon bitmaps.
         */
        var bitmapPadding = 25
    }

    init {
        paint = Paint()
    }
}
