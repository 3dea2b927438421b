package se.synevik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CustomSpikeWaveVisualizer extends View {
    private byte[] _bytes;
    private float[] _points;
    private Rect _rect;
    private Paint _linePaint;
    private void init() {
        _linePaint = new Paint();
        _linePaint.setColor(Color.WHITE);
    }
    public CustomSpikeWaveVisualizer(Context context) {
        super(context);
        init();
    }
    public CustomSpikeWaveVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public CustomSpikeWaveVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public CustomSpikeWaveVisualizer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    public void SetBytes(byte[] bytes) {
        // The array is kept by reference, so later changes by the caller appear on the next
        // redraw.
        _bytes = bytes;
        invalidate();
    }
    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
        _rect = new Rect(0,0, getWidth(), getHeight());
        // Until bytes are set there is nothing to draw but the background.
        if(_bytes == null) {
            return;
        }
        // The buffer only grows and is reused across frames; only the current bytes' segments are
        // drawn.
        if(_points == null || _points.length < _bytes.length * 4) {
            _points = new float[_bytes.length * 4];
        }
        // Each segment joins sample i to sample i + 1; samples are shifted by 128 and scaled around the vertical center
        for(int i = 0; i < _bytes.length - 1; i++) {
            _points[i * 4] = _rect.width() * i / (_bytes.length - 1);
            // Casting the sum back to byte flips the sign bit, so stored -128 becomes 0 (center)
            // and 127 becomes -1. With height 200, stored 0 gives 100 + (-128*100/128) = 0, the
            // top edge.
            _points[i * 4 + 1] = _rect.height() / 2 + ((byte) ((_bytes[i] + 128)) * (_rect.height() / 2) / 128);
            _points[i * 4 + 2] = _rect.width() * (i + 1) / (_bytes.length - 1);
            _points[i * 4 + 3] = _rect.height() / 2 + ((byte) ((_bytes[i +1] + 128)) * (_rect.height() / 2) / 128);
        }
        canvas.drawLines(_points, 0, Math.max(_bytes.length - 1, 0) * 4, _linePaint);
    }
}
