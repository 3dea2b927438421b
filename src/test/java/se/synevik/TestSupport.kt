package se.synevik

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import se.synevik.Database.LocalAppDB
import java.time.Duration

/** Shared steps of the tests: start the app as the host does, and wait for its background work. */
object TestSupport {
    fun context(): Context = RuntimeEnvironment.getApplication()

    /** Saves a language as SettingsFragment would, before the app starts. */
    fun saveLanguage(locale: String) {
        context().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().putString("langLocale", locale).commit()
    }

    /**
     * The background circles never stop moving: frames run only as the tests move the clock, or
     * the looper would never be idle.
     */
    fun launch(): ActivityController<MainActivity> {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Runs the main looper, letting the clock move, until the condition holds (Room works on its own threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The newest download id that the app remembers for each file name it saves a download as. */
    fun downloadIds(context: Context): Map<String, Long> =
        context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).all
            .filterKeys { key -> key.all { it.isDigit() } }.entries
            .groupBy({ it.value as String }, { it.key.toLong() }).mapValues { it.value.max() }

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.FragmentContentWrapper)

    inline fun <reified T : Fragment> waitForScreen(activity: MainActivity): T {
        waitFor(T::class.java.simpleName) { currentFragment(activity) is T && currentFragment(activity)!!.view != null }
        idle(100)
        return currentFragment(activity) as T
    }

    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The database and the view models' factory live as long as the process, which the tests
     * share: each test starts with new ones (the factory keeps the first Application it was given).
     */
    fun reset() {
        val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        factory.isAccessible = true
        factory.set(null, null)
        val field = LocalAppDB::class.java.getDeclaredField("_instance")
        field.isAccessible = true
        (field.get(null) as LocalAppDB?)?.close()
        field.set(null, null)
    }
}
