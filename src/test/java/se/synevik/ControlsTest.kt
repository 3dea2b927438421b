package se.synevik

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Vibrator
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: the two controls that no screen holds yet, as their code says they work. */
@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    @Test
    fun stepSliderTouchSetsStepsOneToNineFromTheBottomAndVibrates() {
        val slider = VerticalStepSlider(ContextThemeWrapper(TestSupport.context(), R.style.AppTheme))
        slider.layout(0, 0, 100, 900)
        val vibrator = shadowOf(TestSupport.context().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        fun touch(y: Float): Int {
            slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, y, 0))
            return slider.progress
        }

        assertEquals(listOf(8, 9, 1, 1), listOf(100f, 1f, 899f, 900f).map { touch(it) })
        assertEquals(1L, vibrator.milliseconds)
    }

    @Test
    fun spikeVisualizerDrawsEachByteShiftedAroundTheMiddle() {
        val visualizer = CustomSpikeWaveVisualizer(TestSupport.context())
        visualizer.layout(0, 0, 200, 200)
        visualizer.SetBytes(byteArrayOf(-128, 0, 127))
        var lines = FloatArray(0)
        visualizer.draw(object : Canvas() {
            override fun drawLines(pts: FloatArray, paint: Paint) {
                lines = pts.copyOf()
            }
        })

        // Stored -128 is the middle, 0 the top edge and 127 one step above the middle.
        assertEquals(listOf(0f, 100f, 100f, 0f, 100f, 0f, 200f, 100f), lines.take(8))
    }
}
