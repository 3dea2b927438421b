package se.synevik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.android.controller.ActivityController
import se.synevik.Database.LocalAppDB
import se.synevik.Fragments.MyDiaryFragment
import se.synevik.Fragments.StartFragment
import java.util.concurrent.Executors

/** Steps the diary tests share: My diary from the start screen, and the posts as Room wants them. */
object DiarySupport {
    fun launch(locale: String = "en"): ActivityController<MainActivity> {
        TestSupport.saveLanguage(locale)
        return TestSupport.launch()
    }

    /** Start screen → My diary, which shows the posts once its intro animation has ended. */
    fun openDiary(activity: MainActivity): MyDiaryFragment {
        click(TestSupport.waitForScreen<StartFragment>(activity), R.id.StartMyDiaryTextView)
        return diary(activity)
    }

    /** The strip holds 7 placeholder days until the posts arrive, then at least 8. */
    fun diary(activity: MainActivity): MyDiaryFragment {
        val diary = TestSupport.waitForScreen<MyDiaryFragment>(activity)
        TestSupport.waitFor("the posts") { recycler(diary, R.id.MyDiaryMoodsRecyclerView).adapter!!.itemCount >= 8 }
        TestSupport.idle(500)
        return diary
    }

    fun click(screen: Fragment, id: Int) = screen.requireView().findViewById<View>(id).performClick()

    fun recycler(screen: Fragment, id: Int): RecyclerView = screen.requireView().findViewById(id)

    /** An item of the list as its adapter makes and fills it, whether or not the screen has room to show it. */
    fun item(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    fun dao(): DiaryPostDao = LocalAppDB.GetDB(TestSupport.context()).DiaryPostDao()

    /** Room refuses writes on the main thread. */
    fun write(block: (DiaryPostDao) -> Unit) {
        Executors.newSingleThreadExecutor().submit { block(dao()) }.get()
    }

    fun <T> read(data: LiveData<T>, what: String = "the stored data", until: (T?) -> Boolean): T? {
        val observer = Observer<T> { }
        data.observeForever(observer)
        TestSupport.waitFor(what) { until(data.value) }
        data.removeObserver(observer)
        return data.value
    }

    /** Robolectric draws no frames; drawing the window moves the scrolling and settling views as a frame would. */
    fun frames(activity: MainActivity, millis: Long = 1000) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        for (t in 0 until millis step 16) {
            TestSupport.idle(16)
            activity.window.decorView.draw(canvas)
        }
    }
}
