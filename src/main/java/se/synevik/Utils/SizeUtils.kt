/*
 * Converts dp to pixels by display density: 16 dp at density 2.0 gives 32 px.
 */
package se.synevik.Utils

import android.content.Context

object SizeUtils {
    fun dpToPx(context: Context, dp: Int): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * metrics.density
    }
}
