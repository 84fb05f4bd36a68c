/*
 * Dims the whole view with a translucent black fill and erases a transparent circle from it, so
 * content beneath shows only through the hole. setSizeAndPosition stores the center and diameter
 * in pixels and invalidates, which makes onDraw repaint the hole there.
 */
package com.alrivio.vow.views.cutout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alrivio.vow.R

class CircleCutoutView : View {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var x = 0f
    private var y = 0f

    /**
     * Diameter in pixels; onDraw uses half as the radius, so the default 100 gives a 50px radius.
     */
    private var size = 100f

    private lateinit var paint: Paint
    private lateinit var xfermode: PorterDuffXfermode

    private fun init() {
        // Software layer so the CLEAR xfermode cuts through the dimmed background
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        isClickable = true
        isFocusable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(ContextCompat.getColor(context, R.color.black_60))

        // With CLEAR the paint color has no effect: the circle's pixels are wiped to transparent,
        // revealing what lies beneath.
        paint.xfermode = xfermode
        paint.color = Color.TRANSPARENT
        canvas.drawCircle(x, y, size / 2, paint)
        paint.xfermode = null
    }

    fun setSizeAndPosition(sizePx: Int, x: Float, y: Float) {
        this.size = sizePx.toFloat()
        this.x = x
        this.y = y
        this.invalidate()
    }
}
