/*
 * Runs slide-and-fade transitions on a single view through its property animator, with a shared
 * 400 ms duration. Each method issues two animate() chains on the same view, one for translation
 * and one for alpha, and both run together. The "in" methods first place the view at an offset and
 * part or full transparency, then animate it back to no translation and full opacity. The "out"
 * methods animate toward an absolute offset and fade it. Only SlideFadeInFromLeft reports
 * completion through ITransitionAnimCallback.
 */
package se.synevik.Utils

import android.view.View
import android.view.animation.OvershootInterpolator
import se.synevik.Interfaces.ITransitionAnimCallback

object TransitionAnimsUtils {
    /**
     * Tension for the overshooting slides; the vertical "in" methods drop to 0.2 when overShoot is
     * false, which still overshoots, only less.
     */
    private const val DEFAULT_INTERPOLATOR_TENSION = 0.7f
    private const val DEFAULT_ANIM_DURATION: Long = 400

    @JvmStatic
    fun SlideFadeInFromLeft(v: View, animCallback: ITransitionAnimCallback?) {
        // With no prior translation, setting translationX to minus x puts the view at x 0 in its
        // parent, and translationXBy then brings it back to translationX 0.
        val xOrig = v.x
        v.translationX = -xOrig
        v.alpha = 0.5f
        v.animate()
            .withLayer()
            .translationXBy(xOrig)
            .setDuration(DEFAULT_ANIM_DURATION)
            .setInterpolator(OvershootInterpolator(DEFAULT_INTERPOLATOR_TENSION))
            .start()
        // withLayer keeps the view in a hardware layer while it animates.
        v.animate()
            .withLayer()
            .alpha(1f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .withEndAction {
                // Fires only if the alpha animation ends normally; a cancelled animation skips it,
                // and a null callback is ignored.
                animCallback?.onAnimsFinished()
            }
            .start()
    }

    @JvmStatic
    fun SlideFadeInFromRight(v: View) {
        // The view starts shifted right by its distance to the display's right edge, and
        // translationXBy then brings it back by the same amount.
        val xOrig = getOrigXPos(v)
        v.translationX = xOrig.toFloat()
        v.alpha = 0.5f
        v.animate()
            .withLayer()
            .translationXBy(-xOrig.toFloat())
            .setDuration(DEFAULT_ANIM_DURATION)
            .setInterpolator(OvershootInterpolator(DEFAULT_INTERPOLATOR_TENSION))
            .start()
        v.animate()
            .withLayer()
            .alpha(1f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    @JvmStatic
    fun SlideFadeOutToLeft(v: View) {
        // translationX sets an absolute target: with no prior translation the view ends at x 0 in
        // its parent, only half faded.
        v.animate()
            .withLayer()
            .translationX(-v.x)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
        v.animate()
            .withLayer()
            .alpha(0.5f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    @JvmStatic
    fun SlideFadeOutToRight(v: View) {
        // With display width 1080 and x 100, the target translation is 980, which moves the left
        // edge to 1080 when there is no prior translation.
        val displayMetrics = v.resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        v.animate()
            .withLayer()
            .translationX(displayWidth - v.x)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
        v.animate()
            .withLayer()
            .alpha(0.5f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    @JvmStatic
    fun SlideFadeInFromTop(v: View, overShoot: Boolean) {
        // The offset is twice the view's height, so a view with height 0 only fades and does not
        // move.
        v.translationY = -(v.height * 2).toFloat()
        v.alpha = 0.0f
        v.animate()
            .withLayer()
            .translationYBy((v.height * 2).toFloat())
            .setDuration(DEFAULT_ANIM_DURATION)
            .setInterpolator(OvershootInterpolator(if (overShoot) DEFAULT_INTERPOLATOR_TENSION else 0.2f))
            .start()
        v.animate()
            .withLayer()
            .alpha(1f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    @JvmStatic
    fun SlideFadeOutToTop(v: View) {
        // Unlike the horizontal exits, this one fades fully to alpha 0.
        v.animate()
            .withLayer()
            .translationY(-(v.height * 2).toFloat())
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
        v.animate()
            .withLayer()
            .alpha(0f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    @JvmStatic
    fun SlideFadeInFromBottom(v: View, overShoot: Boolean) {
        // Mirrors SlideFadeInFromTop, starting two heights below the view's position.
        v.translationY = (v.height * 2).toFloat()
        v.alpha = 0.0f
        v.animate()
            .withLayer()
            .translationYBy(-(v.height * 2).toFloat())
            .setDuration(DEFAULT_ANIM_DURATION)
            .setInterpolator(OvershootInterpolator(if (overShoot) DEFAULT_INTERPOLATOR_TENSION else 0.2f))
            .start()
        v.animate()
            .withLayer()
            .alpha(1f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    @JvmStatic
    fun SlideFadeOutToBottom(v: View) {
        v.animate()
            .withLayer()
            .translationY((v.height * 2).toFloat())
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
        v.animate()
            .withLayer()
            .alpha(0f)
            .setDuration(DEFAULT_ANIM_DURATION)
            .start()
    }

    /**
     * Returns the pixels from the view's on-screen left edge to the display's right edge: a 1080
     * px display and left edge 100 give 980.
     */
    private fun getOrigXPos(v: View): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val displayMetrics = v.resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        return displayWidth - location[0]
    }
}
