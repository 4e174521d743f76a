/*
 * Overlay that draws a frame-rate number tagged hw or sw for the decoder type, plus a red border
 * around the view whenever fps is zero.
 */
package dorberix.copiosus.frontend.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var fps : Int = 0, var isHardwareDecoder : Boolean? = true, private var paint: Paint = Paint()): View(context, attrs, defStyleAttr) {

    /**
     * Sizes are in dp scaled by screen density: at density 2 the text is 32 px, drawn at x 32 with
     * its baseline at y 64. A null isHardwareDecoder is labelled sw.
     */
    override fun onDraw(canvas: Canvas?) {
        paint.strokeWidth = convertDpToPx(context, 8f)
        paint.textSize = convertDpToPx(context, 16f)

        val textOffset = convertDpToPx(context, 32f)

        paint.color = Color.BLUE

        if (isHardwareDecoder == true) {
            canvas?.drawText("$fps (hw)", textOffset - paint.textSize, textOffset, paint)
        } else {
            canvas?.drawText("$fps (sw)", textOffset - paint.textSize, textOffset, paint)
        }

        if (fps == 0) {
            paint.color = Color.RED
            canvas?.drawLine(0F, 0F, width.toFloat(), 0F, paint)
            canvas?.drawLine(width.toFloat(), 0F, width.toFloat(), height.toFloat(), paint)
            canvas?.drawLine(0F, 0F, 0F, height.toFloat(), paint)
            canvas?.drawLine(0F, height.toFloat(), width.toFloat(), height.toFloat(), paint)
        }

        // Invalidating at the end of every draw schedules the next one, so the view redraws
        // continuously.
        invalidate()
    }

    private fun convertDpToPx(context: Context, dp: Float) : Float {
        return dp * context.resources.displayMetrics.density
    }
}
