package se.synevik

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in Robolectric as its host would and prints the texts of the first screen. Left
 * out of the default test run; README names the command.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val activity = TestSupport.launch().get()
        TestSupport.waitFor("the first screen") { TestSupport.currentFragment(activity)?.view != null }
        TestSupport.idle(1000)
        val screen = TestSupport.currentFragment(activity)!!
        println("== ${screen.javaClass.simpleName}")
        TestSupport.texts(screen.requireView()).filter { it.isNotBlank() }.forEach { println(it) }
    }
}
