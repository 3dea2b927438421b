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

/** The two controls that no screen holds, as their code says they work. */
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
        var lines = listOf<Float>()
        val canvas = object : Canvas() {
            override fun drawLines(pts: FloatArray, offset: Int, count: Int, paint: Paint) {
                lines = pts.toList().subList(offset, offset + count)
            }
        }
        // Drawn before any bytes arrive, it shows only its background.
        visualizer.draw(canvas)
        assertEquals(listOf<Float>(), lines)

        visualizer.SetBytes(byteArrayOf(-128, 0, 127))
        visualizer.draw(canvas)
        // Stored -128 is the middle, 0 the top edge and 127 one step above the middle.
        assertEquals(listOf(0f, 100f, 100f, 0f, 100f, 0f, 200f, 100f), lines)
        // A shorter frame draws only its own segment, none of the frame before.
        visualizer.SetBytes(byteArrayOf(0, -128))
        visualizer.draw(canvas)
        assertEquals(listOf(0f, 0f, 200f, 100f), lines)
    }
}
