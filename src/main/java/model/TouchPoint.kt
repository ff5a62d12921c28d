package model

import android.graphics.PointF

/** A touch mark of MultitouchView: where the finger went down and how opaque the mark still is. */
class TouchPoint(val point: PointF?, var alpha: Int = 255)
