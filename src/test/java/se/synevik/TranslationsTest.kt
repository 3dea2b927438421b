/*
 * Checks the built-in text tables directly, without starting Android: their fixed locale order,
 * that English holds every key used by the other languages, and that lookup by an unknown code
 * falls back to English.
 */
package se.synevik

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.synevik.Database.Translations

/** The built-in texts of the ten languages. */
class TranslationsTest {
    @Test
    fun allTextsHoldTheTenLanguagesWithEnglishKeys() {
        val all = Translations.getAllTexts()
        assertEquals(listOf("en", "de", "sv", "fr", "ar", "bks", "fa-AF", "fa", "es", "so"), all.map { it.locale })
        val englishKeys = all.first().texts.keys
        for (entity in all) {
            assertTrue(entity.locale, englishKeys.containsAll(entity.texts.keys))
            assertTrue(entity.locale, (1..5).all { entity.texts["WELCOME_$it"]!!.isNotEmpty() })
        }
        assertEquals("Select language", all.first().texts["SELECT_LANGUAGE"])
    }

    @Test
    fun textsByCodeFallBackToEnglish() {
        assertEquals("fr", Translations.getTextsLocalizedEntity("fr").locale)
        assertEquals("fa", Translations.getTextsLocalizedEntity("fa").locale)
        // Unknown codes and the upper-case EN are all expected to return the English entity, so
        // lookup is expected to match codes exactly.
        for (code in listOf("en", "xx", "tu", "EN")) {
            val entity = Translations.getTextsLocalizedEntity(code)
            assertEquals(code, "en", entity.locale)
            assertEquals(code, "About the SyneVik app", entity.texts["ABOUT_THIS_APP"])
        }
    }
}
