/*
 * Declares one no-argument callback, which TransitionAnimsUtils fires when an animation ends.
 */
package se.synevik.Interfaces

interface ITransitionAnimCallback {
    fun onAnimsFinished()
}
