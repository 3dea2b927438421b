package se.synevik

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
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
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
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

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.FragmentContentWrapper)

    inline fun <reified T : Fragment> waitForScreen(activity: MainActivity): T {
        waitFor(T::class.java.simpleName) { currentFragment(activity) is T && currentFragment(activity)!!.view != null }
        return currentFragment(activity) as T
    }

    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The database, the preferences and the view model factory (which keeps the first test's
     * application) live as long as the process, which the tests share: each test starts with new ones.
     */
    fun reset() {
        context().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        val field = LocalAppDB::class.java.getDeclaredField("_instance")
        field.isAccessible = true
        (field.get(null) as LocalAppDB?)?.close()
        field.set(null, null)
        val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        factory.isAccessible = true
        factory.set(null, null)
    }
}
