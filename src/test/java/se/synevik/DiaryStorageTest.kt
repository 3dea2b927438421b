/*
 * Checks the diary post DAO and the text DAO against the database under Robolectric, and checks
 * that each column converter gives back what it stored. Writes run through DiarySupport.write on a
 * worker thread, and reads wait on the LiveData until the expected state appears, so the test
 * keeps pace with Room's asynchronous updates.
 */
package se.synevik

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.synevik.Database.LocalAppDB
import se.synevik.Database.LocalDateConverter
import se.synevik.Database.StringListConverter
import se.synevik.Database.StringMapConverter
import se.synevik.Database.Translations
import se.synevik.DiarySupport.read
import se.synevik.DiarySupport.write
import se.synevik.Utils.DateUtils
import java.util.Date

/** The diary posts and the texts in LocalAppDB, and the converters of its columns. */
@RunWith(RobolectricTestRunner::class)
class DiaryStorageTest {
    @After
    fun reset() = TestSupport.reset()

    @Test
    fun postsAreKeptOnePerDayNewestFirst() {
        val today = Date()
        val yesterday = DateUtils.AddDays(today, -1)
        write {
            // Four posts across three days, two of them on today.
            it.insert(DiaryPostEntity("first", 20, DateUtils.AddDays(today, -3), null))
            it.insert(DiaryPostEntity("morning", -40, today, null))
            it.insert(DiaryPostEntity(null, 60, yesterday, "/post.3gp"))
            it.insert(DiaryPostEntity("evening", 80, today, null))
        }
        val dao = DiarySupport.dao()
        // The evening post replaces the morning one: one post a day.
        val all = read(dao.getAllDiaryPosts()) { it?.size == 3 }!!
        // Ordered newest day first. Yesterday's post has audio and no text, hence the null.
        assertEquals(listOf("evening", null, "first"), all.map { it.diaryPostText })
        assertEquals(listOf(80, 60, 20), all.map { it.moodStatus })

        // The day's id string, the same key that yesterday's post was stored under.
        val id = DateUtils.GetIdStringFormat(yesterday)
        write { it.updateDiaryPostExerciseStatus(id, true) }
        val post = read(dao.getDiaryPost(id), "the exercise flag") { it?.hasPerformedBreathingExercise == true }!!
        assertEquals("/post.3gp", post.diaryPostAudioPath)
        // An equal Date means the full time survives the round trip, not only the day.
        assertEquals(yesterday, post.diaryPostDate)

        write { it.deleteDiaryPost(id) }
        assertEquals(listOf("evening", "first"), read(dao.getAllDiaryPosts()) { it?.size == 2 }!!.map { it.diaryPostText })
        write { it.deleteAll() }
        read(dao.getAllDiaryPosts(), "no posts") { it?.isEmpty() == true }

        val texts = LocalAppDB.GetDB(TestSupport.context()).LocalizedTextsDao()
        write { texts.insert(Translations.getAllTexts()) }
        val french = read(texts.getLocalizedTexts("fr")) { it != null }!!
        assertEquals(Translations.getTextsLocalizedEntity("fr").texts, french.texts)
    }

    @Test
    fun convertersGiveBackWhatTheyStore() {
        // The 123 ms part checks that milliseconds are kept.
        val date = Date(1_765_960_000_123)
        assertEquals(date, LocalDateConverter.toDate(LocalDateConverter.fromDate(date)))
        assertNull(LocalDateConverter.toDate(LocalDateConverter.fromDate(null)))
        // Quotes, a dash and braces test that the map encoding keeps such characters intact.
        val texts = mapOf<String?, String?>("OK" to "Okej", "QUOTE" to "\"Ändå\" – {x}")
        assertEquals(texts, StringMapConverter.fromString(StringMapConverter.fromStringMap(texts)))
        assertEquals(listOf("a", "b c"), StringListConverter.fromString(StringListConverter.fromStringList(listOf("a", "b c"))))
        // A null column reads back as an empty list rather than null.
        assertEquals(emptyList<String>(), StringListConverter.fromString(null))
    }
}
