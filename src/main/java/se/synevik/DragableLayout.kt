/*
 * Lets the child with id DragableContent be dragged vertically between paddingTop and a configured
 * threshold, using ViewDragHelper. A drag can start only from a touch inside the vertical band of
 * DragAnchorLayout, but once dragging or settling, every touch goes to the helper. Each position
 * change reports top divided by the threshold to the listener. On release, the content settles at
 * 0 or at the threshold, chosen by fling velocity or by the halfway point.
 * SetVerticalThresholdAndListener has to run after inflation and before any drag, because the
 * callbacks use the lateinit listener and the threshold.
 */
package se.synevik

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import se.synevik.Interfaces.IDragListener

class DragableLayout : RelativeLayout {

    /**
     * Vertical release speed in pixels per second above which the fling direction decides where
     * the content settles.
     */
    private val AUTO_OPEN_VEL_THRESHOLD = 120.0
    private var _currentDragState: Int = 0

    private lateinit var _dragAnchorRL: RelativeLayout
    /**
     * Last top position of the dragged content, updated on each position change.
     */
    private var _dragBorder: Int = 0

    private var _isOpen: Boolean = false
    private lateinit var _dragHelper: ViewDragHelper
    private lateinit var _dragListener: IDragListener

    /**
     * The largest top the content may reach, treated as the open position; it stays 0 until set.
     */
    private var _verticalThreshold = 0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    //----------------------------------------------------------------
    //                          Lifecycle
    //----------------------------------------------------------------

    private fun isDragAnchorTarget(touchEvent: MotionEvent): Boolean {
        // Compares the raw screen Y of the touch with the anchor's on-screen bounds, excluding
        // both edges; the X position is ignored.
        val anchorControlLoc = IntArray(2)
        _dragAnchorRL.getLocationOnScreen(anchorControlLoc)
        val top = anchorControlLoc[1]
        val bottom = top + _dragAnchorRL.measuredHeight
        return touchEvent.rawY.toInt() > top && touchEvent.rawY.toInt() < bottom
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onFinishInflate() {
        _dragAnchorRL = findViewById(R.id.DragAnchorLayout)
        _dragHelper = ViewDragHelper.create(this, 1.0f, DragableHelperCallback())
        _isOpen = false
        super.onFinishInflate()
    }

    fun SetVerticalThresholdAndListener(verticalThreshold: Int, dragListener: IDragListener) {
        _dragListener = dragListener
        this._verticalThreshold = verticalThreshold
        // Starts moving the content toward top = threshold; continueSettling in computeScroll
        // advances this.
        _dragHelper.smoothSlideViewTo(findViewById(R.id.DragableContent), 0, _verticalThreshold)
    }

    public fun IsMoving(): Boolean {
        return _currentDragState == ViewDragHelper.STATE_DRAGGING || _currentDragState == ViewDragHelper.STATE_SETTLING
    }

    override fun computeScroll() {
        // Advances the settle animation by one step and schedules another frame while it is still
        // running.
        if (_dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }

    }

    //----------------------------------------------------------------
    //                          Touch events
    //----------------------------------------------------------------
    /** In the moving state we first process the events ourselves to ensure each MotionEvent
     * gets delivered to the current target
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The IsMoving check keeps sending events to the helper after the finger leaves the anchor
        // band during a drag.
        if (isDragAnchorTarget(event) || IsMoving()) {
            _dragHelper.processTouchEvent(event)
            return true
        }

        return super.onTouchEvent(event)
    }

    /** Intercepts only touches on the drag anchor that the drag helper wants; other events pass on to children */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isDragAnchorTarget(ev)) {
            // The helper decides whether the gesture has become a drag; touches outside the anchor
            // always go to the children.
            return _dragHelper.shouldInterceptTouchEvent(ev)
        }

        return false
    }

    //----------------------------------------------------------------
    //                          Drag handling
    //----------------------------------------------------------------

    /**
     * Callback for ViewDragHelper
     */
    private inner class DragableHelperCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(view: View, pointerId: Int): Boolean {
            // Only the DragableContent child can be grabbed.
            return  view.id == R.id.DragableContent
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            _dragBorder = top
            // For example, top 150 with threshold 300 reports 0.5.
            _dragListener.onDragPercentage(top.toFloat() / _verticalThreshold)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // With paddingTop 0 and threshold 300, a top of -20 becomes 0 and a top of 350 becomes
            // 300.
            return Math.min(Math.max(top, paddingTop), _verticalThreshold)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // At either end the state is recorded with no settle; otherwise velocity decides
            // first, then position. With threshold 300 and border 200, yvel 0 settles at 300 and
            // yvel -500 settles at 0.
            var settleDestY = if (_dragBorder == 0) {
                _isOpen = false
                return
            } else if (_dragBorder == _verticalThreshold) {
                _isOpen = true
                return
            } else if (yvel > AUTO_OPEN_VEL_THRESHOLD) {
                _verticalThreshold
            } else if (yvel < -AUTO_OPEN_VEL_THRESHOLD) {
                0
            } else if (_dragBorder > _verticalThreshold / 2) {
                _verticalThreshold
            } else {
                0
            }

            // settleCapturedViewAt only starts the animation; the invalidate makes computeScroll
            // run to step it.
            if (_dragHelper.settleCapturedViewAt(0, settleDestY)) {
                ViewCompat.postInvalidateOnAnimation(this@DragableLayout)
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            // Repeated reports of the same state are ignored.
            if (state == _currentDragState) return

            // The drag has ended
            if (_currentDragState == ViewDragHelper.STATE_DRAGGING ||
                _currentDragState == ViewDragHelper.STATE_SETTLING && state == ViewDragHelper.STATE_IDLE
            ) {
                // Because && binds tighter than ||, this runs when leaving DRAGGING for any state,
                // or when going from SETTLING to IDLE.
                if (_dragBorder == 0) {
                    handleDragToClosed()
                }
                else if (_dragBorder == _verticalThreshold) {
                    _isOpen = true
                }

            }

            if (state == ViewDragHelper.STATE_DRAGGING) {
                handleStartDrag()
            }
            // Storing the state here is what IsMoving reads.
            _currentDragState = state
        }
    }

    private fun handleDragToClosed() {
    }

    private fun handleStartDrag() {
    }


}
