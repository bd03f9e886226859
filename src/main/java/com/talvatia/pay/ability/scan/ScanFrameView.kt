/*
 * Draws the scan viewfinder: a square centred in the view, a translucent mask over the four strips
 * around it, and green L-shaped marks at its corners. The frame rectangle is recomputed on every
 * draw from the current width and height, so it follows size changes.
 */
package com.talvatia.pay.ability.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * 扫码取景框：居中 240dp 的方框，框外半透明遮罩，四角描边
 */
class ScanFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Alpha 0x60 is 96 of 255, about 38% opaque black.
     */
    private val maskPaint = Paint().apply { color = 0x60000000 }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.FILL
    }
    private val frame = Rect()
    private val density = resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: at density 2.0 the box is 480 px, so in a 1080×1920 view the frame spans left
        // 300, top 720, right 780 and bottom 1200.
        val size = (240 * density).toInt()
        frame.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        // 框外遮罩
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        // The side strips cover only the frame's height, between the full-width top and bottom
        // strips, so no area is masked twice.
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
        // 四角
        val len = 20 * density
        // Each corner is two bars, 20 dp long and 4 dp thick, one horizontal and one vertical,
        // meeting at the frame's corner point.
        val w = 4 * density
        val l = frame.left.toFloat()
        val t = frame.top.toFloat()
        val r = frame.right.toFloat()
        val b = frame.bottom.toFloat()
        canvas.drawRect(l, t, l + len, t + w, cornerPaint)
        canvas.drawRect(l, t, l + w, t + len, cornerPaint)
        canvas.drawRect(r - len, t, r, t + w, cornerPaint)
        canvas.drawRect(r - w, t, r, t + len, cornerPaint)
        canvas.drawRect(l, b - w, l + len, b, cornerPaint)
        canvas.drawRect(l, b - len, l + w, b, cornerPaint)
        canvas.drawRect(r - len, b - w, r, b, cornerPaint)
        canvas.drawRect(r - w, b - len, r, b, cornerPaint)
    }
}
