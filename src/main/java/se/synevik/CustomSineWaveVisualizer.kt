/*
 * Draws animated sine curves across the view while speech input is reported, and flat centre lines
 * otherwise. updateAmplitude sets the amplitude and the speaking flag that onDraw reads on each
 * frame. onDraw adds _phaseShifting to _phase after each frame and then invalidates itself, so the
 * view redraws continuously. StopWave freezes the motion by zeroing the shift and StartWave
 * restores it, but drawing never stops.
 */
package se.synevik

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

class CustomSineWaveVisualizer : View {
    /**
     * Minimum amplitude: updateAmplitude raises smaller inputs to this value, so
     * updateAmplitude(0f, true) still draws 0.03 of the full height.
     */
    private val _idleAmp = 0.03f
    private val _freq = 1.5f
    /**
     * Horizontal step in pixels between the sampled points of each path.
     */
    private val _density = 5f
    private val _mainLineWidth = 6f
    private val _bgLineWidth = 1f

    /**
     * Number of curves drawn per frame; the loop counter is compared against it as a float.
     */
    private val _nrOfWaves = 5f
    private var _phaseShifting = -0.2f
    private var _phase = 0f
    private var _amp = 1f
    var _hasAmpInput = false

    lateinit var _linePaint: Paint
    var _rect: Rect? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        _linePaint = Paint().apply {
            color = Color.WHITE
        }
    }

    fun updateAmplitude(ampli: Float, isSpeaking: Boolean) {
        // Sets the amplitude onDraw uses; isSpeaking alone chooses between curves and flat lines.
        _amp = max(ampli, _idleAmp)
        _hasAmpInput = isSpeaking
    }

    override fun onDraw(canvas: Canvas) {
        _rect = Rect(0, 0, canvas.width, canvas.width)
        canvas.drawColor(Color.TRANSPARENT)

        // If there is no speech input, the else branch draws three horizontal lines at the
        // vertical centre, starting at x 5, 0 and -5.
        if (_hasAmpInput) {
            var i = 0
            while (i < _nrOfWaves) {
                // set width
                _linePaint.strokeWidth = if (i == 0) _mainLineWidth else _bgLineWidth
                // Update the sine wave for the new frame
                val halfHeight = (canvas.height / 2).toFloat()
                // These values depend only on the canvas, so they are the same for every curve in
                // a frame.
                val width = canvas.width.toFloat()
                val mid = (canvas.width / 2).toFloat()
                val maxAmp = halfHeight - 4f
                // Progress is a value between 0 and 1, determined by the current wave idx, which
                // is used to alter the wave's amplitude.
                val progress = 1.0f - i.toFloat() / _nrOfWaves
                // Maps curve index to an amplitude factor: i=0 gives 1.0, i=1 gives 0.7, i=2 gives
                // 0.4, i=3 gives 0.1 and i=4 gives -0.2, so the last curve is drawn inverted.
                val normedAmp = 1.5f * progress - 0.5f
                val multiplier: Float = _amp * normedAmp
                val path = Path()
                var x = 0f
                // Runs one step past the width so the last segment reaches the right edge.
                while (x < width + _density) {

                    // We use a parable to scale the sinus wave, that has its peak in the middle of the view.
                    val scaling = (-(1f / mid * (x - mid)).toDouble().pow(2.0) + 1).toFloat()
                    // The parabola scaling = 1 - ((x - mid) / mid)^2 is 0 at x=0 and x=width and 1
                    // at mid, so every curve meets the centre line at both edges; _freq 1.5 gives
                    // one and a half periods across the width.
                    val y = (scaling * maxAmp * multiplier * sin(2 * Math.PI * x / width * _freq + _phase) + halfHeight).toFloat()
                    // Only the first sample starts the path; every later sample adds a segment.
                    if (x == 0f)
                        path.moveTo(x, y)
                    else
                        path.lineTo(x, y)
                    x += _density
                }
                // Draw the path
                _linePaint.style = Paint.Style.STROKE
                _linePaint.isAntiAlias = true
                canvas.drawPath(path, _linePaint)
                i++
            }
        } else {
            // Draw flat lines while there is no amplitude input
            canvas.drawLine(5f, (canvas.height / 2).toFloat(), canvas.width.toFloat(), (canvas.height / 2).toFloat(), _linePaint)

            canvas.drawLine(0f, (canvas.height / 2).toFloat(), canvas.width.toFloat(), (canvas.height / 2).toFloat(), _linePaint)

            canvas.drawLine(-5f, (canvas.height / 2).toFloat(), canvas.width.toFloat(), (canvas.height / 2).toFloat(), _linePaint)
        }
        // The phase also advances in flat-line mode, so the curves resume at a shifted position.
        _phase += _phaseShifting
        // Call again as soon as possible.
        invalidate()

    }

    fun StopWave() {
        _phaseShifting = 0f
    }

    fun StartWave() {
        _phaseShifting = -0.2f
    }


}
