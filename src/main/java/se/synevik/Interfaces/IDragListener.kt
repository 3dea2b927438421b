/*
 * Declares a callback that receives a drag progress as a float.
 */
package se.synevik.Interfaces

interface IDragListener {
    fun onDragPercentage(percentage: Float)
}
