/*
 * A SeekBar stood upright that draws nine horizontal step bars, plus a wider highlighted bar with
 * a dot at the chosen step, and hides the standard thumb. Measuring swaps the width and height
 * specs, and drawing rotates the canvas before the base class paints, so the inherited track runs
 * vertically. A touch maps the finger's vertical position to a progress from 1 to 9, with the top
 * highest. Each change sets the progress and gives a short vibration.
 */
package se.synevik

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

class VerticalStepSlider : AppCompatSeekBar {
    /**
     * Holds the last step taken from touch and also decides where the highlight is drawn. It
     * starts at 5, the middle of 1 to 9.
     */
    private var _currProgress = 5    
    private lateinit var _stepPaint: Paint
    private lateinit var _currStepPaint: Paint

    constructor(context: Context) : super(context) {init()}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { init() }

    private fun init() {
        _stepPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorWhite)
            alpha = 100
            strokeWidth = 4f
        }

        _currStepPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorWhite)
            strokeWidth = 6f
        }

        // Mutating first gives this view its own drawable state, so setting alpha to zero hides
        // only this thumb.
        thumb.mutate().alpha = 0
        // The progress range is 0 to 9, although touch only selects 1 to 9.
        max = 9
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed in swapped order and the measured result is swapped back, so the
        // widget measures as if it were turned on its side.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Width and height are exchanged before reaching the base class, to match the swapped
        // measurement.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val densityDpi = resources.displayMetrics.densityDpi
        // At densities up to medium every bar size is halved, while higher densities use the sizes
        // as given. For example, the top bar spans 75 units on each side of centre at 160 dpi.
        val density = if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) 2F else 1F

        // Half-widths narrow from 150 at step 1 to 90 at step 5, then widen back to 150 at step 9,
        // and every bar is 8 units tall.
        canvas.drawRect(
            width / 2 - 150F / density,
            getStepTopPos(1),
            width / 2 + 150F / density,
            getStepTopPos(1) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 135F / density,
            getStepTopPos(2),
            width / 2 + 135F / density,
            getStepTopPos(2) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 120F / density,
            getStepTopPos(3),
            width / 2 + 120F / density,
            getStepTopPos(3) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 105F / density,
            getStepTopPos(4),
            width / 2 + 105F / density,
            getStepTopPos(4) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(width / 2 - 90F / density,
            getStepTopPos(5),
            width / 2 + 90F / density,
            getStepTopPos(5) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 105F / density,
            getStepTopPos(6),
            width / 2 + 105F / density,
            getStepTopPos(6) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 120F / density,
            getStepTopPos(7),
            width / 2 + 120F / density,
            getStepTopPos(7) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 135F / density,
            getStepTopPos(8),
            width / 2 + 135F / density,
            getStepTopPos(8) + (8F / density),
            _stepPaint
        )
        canvas.drawRect(
            width / 2 - 150F / density,
            getStepTopPos(9),
            width / 2 + 150F / density,
            getStepTopPos(9) + (8F / density),
            _stepPaint
        )

        // The highlight reaches 185 units on each side and is 10 units tall, drawn over the step
        // bars.
        canvas.drawRect(
            width / 2 - 185F / density,
            getCurrentStepTopPos(),
            width / 2 + 185F / density,
            getCurrentStepTopPos() + (10F / density),
            _currStepPaint
        )
        // The dot is centred horizontally on the highlight's top edge.
        canvas.drawCircle((width / 2).toFloat(), getCurrentStepTopPos(), 20F / density, _currStepPaint)

        // Rotating by -90 and shifting by the height makes the base SeekBar draw along the
        // vertical axis.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0F)

        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled)
            return false

        when (event.action) {
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_DOWN -> {
                // The y value is inverted. On a 1000 px tall view with max 9, y=250 gives 9 - 2 =
                // 7 and y=950 gives 9 - 8 = 1.
                val progress = max - (max * event.y / height).toInt()
                // A repeat of the current step or a result of 0 near the bottom is dropped, so
                // vibration fires only when the step actually changes.
                if (progress != _currProgress && progress < 10 && progress > 0) {
                    setProgress(progress)
                    vibrate()
                    _currProgress = progress
                    onSizeChanged(width, height, 0, 0)
                }
            }
        }
        return true
    }

    private fun vibrate() {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 1 ms one-shot at amplitude 1, the weakest nonzero level.
        v.vibrate(VibrationEffect.createOneShot(1, 1))
    }

    private fun getStepTopPos(stepIndex: Int): Float {
        // An index below 10 sits at that many tenths of the height, so step 1 is at 10% and step 9
        // at 90%. Larger indices land at the bottom padding edge.
        return if (stepIndex < 10)
            (stepIndex * height / 10).toFloat()
        else
            (height - paddingBottom).toFloat()
    }

    private fun getCurrentStepTopPos(): Float {
        // Progress 9 puts the highlight at 10% of the height and progress 1 at 90%, matching the
        // inverted touch mapping. The starting value of 5 lands at mid-height, the same position
        // as step bar 5.
        return ((10 - _currProgress) * height / 10).toFloat()
    }
}
