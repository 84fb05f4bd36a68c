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
import com.alrivio.vow.dpToPx

/**
 * Dims its whole area with black_60 and clears a rounded rectangle through which the views beneath
 * show.
 */
class RectangleCutoutView : View {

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

    private var posX = 0f
    private var posY = 0f

    private var width = 0f
    private var height = 0f

    private var round = 0f
    private var offset = 0f

    private var noTopRound = false
    private var noBottomRound = false

    private lateinit var paint: Paint
    private lateinit var xfermode: PorterDuffXfermode

    private fun init() {
        // Software layer so the CLEAR xfermode cuts through the dimmed background
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Clickable, so taps on the dimmed area are consumed by this view.
        isFocusable = true
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(ContextCompat.getColor(context, R.color.black_60))

        paint.xfermode = xfermode
        paint.color = Color.TRANSPARENT
        // offset moves both vertical edges. For example, posY 100, height 40 and offset 10 clear y
        // 110 to 150. round is in dp and is converted at draw time.
        canvas.drawRoundRect(
            posX,
            posY + offset,
            posX + width,
            posY + height + offset,
            context.dpToPx(round).toFloat(),
            context.dpToPx(round).toFloat(),
            paint
        )

        // Square off the bottom corners by clearing the lower half without rounding
        if (noBottomRound) {
            canvas.drawRoundRect(
                posX,
                posY + height / 2 + offset,
                posX + width,
                posY + height + offset,
                0f,
                0f,
                paint
            )
        }

        // Square off the top corners by clearing the upper half without rounding
        if (noTopRound) {
            canvas.drawRoundRect(
                posX,
                posY + offset,
                posX + width,
                posY + height / 2 + offset,
                0f,
                0f,
                paint
            )
        }

        paint.xfermode = null
    }

    /**
     * Position and size are in pixels and roundDp is in dp. A header squares the top corners, a
     * footer the bottom ones; with both, all four corners come out square.
     */
    fun setSizeAndResource(
        posX: Int,
        posY: Int,
        w: Int,
        h: Int,
        roundDp: Float,
        cutoutStartY: Float,
        addFooter: Boolean = false,
        addHeader: Boolean = false
    ) {
        this.posX = posX.toFloat()
        this.posY = posY.toFloat()
        this.width = w.toFloat()
        this.height = h.toFloat()
        this.round = roundDp
        this.offset = cutoutStartY
        this.noTopRound = addHeader
        this.noBottomRound = addFooter
        // Only redraws; the view's own bounds stay the same.
        invalidate()
    }
}
