package se.synevik.Database

import se.synevik.LocalizedTextsEntity

/**
 * Holds the built-in texts for every language. Nothing is cached, so every call to getAllTexts
 * rebuilds all maps from these literals.
 */
object Translations {
    /**
     * Lets Java callers use Translations.getAllTexts() directly instead of going through
     * Translations.INSTANCE. Returns one entity per language in the listed order, with English
     * first, and creates a new list on each call. The list is built mutable but typed as a
     * read-only List, so Kotlin callers cannot add to it without a cast.
     */
    @JvmStatic
    fun getAllTexts(): List<LocalizedTextsEntity> = mutableListOf(
        getEnglishTextsLocalizedEntity(),
        getGermanTextsLocalizedEntity(),
        getSwedishTextsLocalizedEntity(),
        getFrenchTextsLocalizedEntity(),
        getArabicTextsLocalizedEntity(),
        getBalkanTextsLocalizedEntity(),
        getDariTextsLocalizedEntity(),
        getPersianTextsLocalizedEntity(),
        getSpanishTextsLocalizedEntity(),
        getSomaliTextsLocalizedEntity()
    )

    /**
     * Builds the English texts. Every key used by the other languages also appears here, so this
     * map serves as the full key list when adding a new language.
     */
    private fun getEnglishTextsLocalizedEntity(): LocalizedTextsEntity {
        // Keys are the lookup identifiers and must be spelled identically in every language,
        // including the "EXCERCISE" spelling; only the values are translated. If a key were listed
        // twice, hashMapOf would keep the later pair without any error. Entry order carries no
        // meaning, since a HashMap does not keep insertion order. Multi-part values are joined
        // with +, which adds no separator: "Stop and reflect." + "\n\n" + "Indicate whether..."
        // gives two paragraphs split by one blank line. The leading space in " SyneVik should
        // be seen..." keeps that sentence from running into the one before it. The "%@" in
        // EXCERCISE_EXTRA_TWICE_7_DAYS_1 stands for the number of times practiced and must stay
        // intact in every translation.
        val translations = hashMapOf<String, String>(
            "ABOUT_THIS_APP" to "About the SyneVik app",
            "RANK_WELL_BEING" to "Choose your stress level",
            "DECREASE_STRESS" to "Less stressed",
            "INCREASE_STRESS" to "More stressed",
            "STRESS_LEVEL" to "Stress level",
            "DOUBLE_TAP_TO_READ" to "Double-click to read a diary entry",
            "DOUBLE_TAP_TO_LISTEN" to "Double-click to listen to a recording",
            "DOUBLE_TAP_TO_OPEN" to "Double-click to open",
            "DOUBLE_TAP_TO_START" to "Double-click to start an exercise",
            "PLAY" to "Play",
            "PAUSE" to "Pause",
            "ADJUST_DESCRIPTION" to "How was your day?" +
                "\n\n" +
                "Indicate whether it was calm or stressful by tapping the colour fields.",
            "ADJUST_DESCRIPTION_ALT" to "Stop and reflect." +
                "\n\n" +
                "Indicate whether it was calm or stressful by tapping the colour fields.",
            "ADJUST_DESCRIPTION_SUBTITLE" to "Show if your day has been calm or stressful by dragging the cursor",
            "ADJUST_DESCRIPTION_TITLE" to "Stop and reflect",
            "APP_INFO" to "SyneVik helps you deal with everyday stress" +
			    "\n\n" +
			    "Conscious breathing improves your health and increases your well-being" +
			    "\n\n" +
			    "Journal for your energy levels – your personal diary" +
			    "\n\n" +
			    "The SyneVik self-care programme is designed to prevent and reduce stress." +
			    " SyneVik should be seen as a complement to other care programmes that reduce the amount of stress in your life." +
			    " If you have serious stress-related problems, it is important that you contact your healthcare centre.",
            "ACCESSIBILITY_STATEMENT" to "Declaration of availability",
            "BAD" to "Stressed",
            "BREATHING" to "SyneVik Conscious breathing",
            "BREATHING_DESCRIPTION" to "Research shows that conscious breathing helps you manage stress",
            "CANCEL" to "Cancel",
            "CLOSE" to "Close",
            "CONFIRM_CANCEL" to "Are you sure you want to close this session?",
            "DIARY" to "My diary",
            "DONE" to "Done",
            "EXCERCISE_EXTRA_TWICE_7_DAYS_1" to "Fantastic! You have now practiced conscious breathing %@ times." +
                " Keep going - it'll lower your stress and improve your well-being.",
            "EXCERCISE_FIRST_49_1" to "Practice conscious breathing 1-3 times a day to get into the exercise." +
                " Give yourself time!",
            "EXCERCISE_FIRST_49_2" to "It may take time to go from shallow chest breathing to deep breathing." +
                " Don't give up!",
            "EXCERCISE_FIRST_49_3" to "Conscious breathing - rest for recuperation",
            "EXCERCISE_FIRST_49_4" to "Conscious breathing - rest for recuperation",
            "GOOD" to "Fairly calm",
            "MENU" to "Menu",
            "MESSAGE_NOT_SAVED" to "It will not be saved.",
            "NEGATIVE" to "Stressed",
            "NEW_ENTRY" to "Make a note",
            "NEW_ENTRY_DESCRIPTION" to "Tap + and note down or record a daily thought/feeling",
            "NO_ENTRIES" to "No notes made yet",
            "OK" to "OK",
            "PERMISSION_MIC" to "The app needs access to your phone's microphone in order to make recordings." +
                " Go to settings to allow this.",
            "PERMISSION_MIC_INITIAL" to "This app requires access to the microphone to allow you to make recordings.",
            "PERMISSION_MIC_TITLE" to "Allow sound capture",
            "POSITIVE" to "Calm",
            "RECORD" to "Record",
            "RECORD_START" to "Start recording",
            "RECORD_PAUSE" to "Pause recording",
            "RECORD_ENTRY" to "Record diary entry",
            "RECORD_MORE" to "Record more",
            "RETURN" to "Back",
            "SAVE" to "Save",
            "SECOND_ENTRY_DESCRIPTION" to "Make a new note using + or read/listen to earlier notes.",
            "SELECT_LANGUAGE" to "Select language",
            "SETTINGS" to "Settings",
            "SKIP" to "Skip",
            "TAP_TO_LISTEN" to "Tap to listen",
            "TREND_DOWN_1" to "Healthy food - our daily medicine",
            "TREND_DOWN_2" to "Moderate physical activity lowers stress",
            "TREND_DOWN_3" to "Practice makes perfect! Don't give up!",
            "TREND_UP_1" to "Being here and now",
            "TREND_UP_2" to "Sleep - an important source of recuperation",
            "VERY_BAD" to "Very stressed",
            "VERY_GOOD" to "Very calm",
            "WELCOME_1" to "What has your day been like?",
            "WELCOME_2" to "Balance between activity and rest",
            "WELCOME_3" to "Rest for recuperation",
            "WELCOME_4" to "Feeling at peace within yourself",
            "WELCOME_5" to "Self-compassion - being kind to yourself",
            "WRITE_ENTRY" to "Write note",
            "WRITE_MORE" to "Write more",
            "WRITE_OR_RECORD" to "Choose if you want to speak or write your note.",
            "YOUR_WELL_BEING" to "My well-being",
          "FIVE_MIN_EXCERCISE" to "Short break - 5 minutes",
          "FIFTEEN_MIN_EXCERCISE" to "Basic exercise - 15 minutes",
          "TWENTYFIVE_MIN_EXCERCISE" to "Rest and sleep - 25 minutes",
          "MINUTES" to "minutes",
          "BREATHE_EXERCISE" to "Short break",
          "BREATHE_EXERCISE_START" to "Basic exercise",
          "BREATHE_EXERCISE_REST" to "Rest and sleep",
          "MUSCULAR_RELAXATION" to "Muscle relaxation",
          "EXERCISES" to "Conscious breathing",
          "GUIDED_EXERCISES" to "Guided exercises",
          "HEADPHONES_TIP" to "Experienced best using headphones",
          "RELAXING_SOUNDS" to "Relaxing sounds",
          "WAVE_EXERCISE" to "Waves",
          "PIANO_EXERCISE" to "Piano",
          "FOREST_EXERCISE" to "Forest",
            "CHOSEN" to "Chosen",
            "RECORDING_STARTED" to "Recording has started",
            "RECORDING_PAUSED" to "Recording is paused",
        )
        // "en" is the language code paired with this map. Each builder passes its own code, here
        // "en" and "de", so entities can be told apart by code.
        return LocalizedTextsEntity("en", translations)
    }

    /**
     * Builds the German texts under the code "de". Any key added to the English map needs a
     * matching entry here as well.
     */
    private fun getGermanTextsLocalizedEntity(): LocalizedTextsEntity {
        // Holds the same key set as the English map in a different order, which does not matter
        // for a keyed map. The type arguments are inferred as String to String from the pairs.
        // ADJUST_DESCRIPTION and ADJUST_DESCRIPTION_ALT hold identical text here, while the
        // English pair differ in their first sentence. Editing one German entry therefore does not
        // change the other. The blank line inside the list is only spacing and adds no entry.
        val translations = hashMapOf(
            "ADJUST_DESCRIPTION" to "Gib bitte an, ob es heute ruhig oder stressig war - indem Du auf die jeweilige Farbfelder drückst und hältst.",
            "ADJUST_DESCRIPTION_ALT" to "Gib bitte an, ob es heute ruhig oder stressig war - indem Du auf die jeweilige Farbfelder drückst und hältst.",
            "ADJUST_DESCRIPTION_SUBTITLE" to "Gib bitte an, ob der Tag für Dich ruhig oder voller Stress war. Dazu am Marker ziehen",
            "ADJUST_DESCRIPTION_TITLE" to "Einhalten und nachdenken",
            "APP_INFO" to "SyneVik hilft Dir, wenn Du im Alltag Stress erlebst" +
			    "\n\n" +
			    "Bewusstes Atmen verbessert Deine Gesundheit und verbessert Dein Wohlbefinden" +
			    "\n\n" + "Tagebuch für Dein Energielevel – Dein persönliches Tagebuch" +
                "\n\n" +
                "Die Stressabbau-Übungen wurden mit dem Ziel entwickelt, Stress vorzubeugen und abzubauen." +
                " Du solltest die Stressabbau-Übungen auch als Ergänzung zu anderen Behandlungen sehen, die ebenfalls den Stress in Deinem Leben verringern." +
                " Leidest Du unter großen Belastungen durch Stress, ist es wichtig, dass du darüber mit Deinem Arzt/Deiner Ärztin sprichst.",
            "ACCESSIBILITY_STATEMENT" to "Verfügbarkeitserklärung",
            "BAD" to "Gestresst",
            "BREATHING" to "Bewusstes Atmen",
            "BREATHING_DESCRIPTION" to "Forschung zeigt, dass bewusstes Atmen Dir bei der Stressbewältigung hilft",
            "CANCEL" to "Abbrechen",
            "CLOSE" to "Beende",
            "CONFIRM_CANCEL" to "Sind Sie sicher, dass Sie dieser Einträge abbrechen möchten?",
            "DIARY" to "Mein Tagebuch",
            "DONE" to "Fertig",
            "EXCERCISE_EXTRA_TWICE_7_DAYS_1" to "Phantastisch! Du hast nun das bewusste Atmen %@ Mal geübt. Mach bitte so weiter - Du baust Stress ab, was Dir hilft, Dich besser zu fühlen.",
            "EXCERCISE_FIRST_49_1" to "Bewusstes Atmen 1-3 Mal pro Tag üben, um in diese Übungen hineinzukommen. Lass Dir Zeit!",
            "EXCERCISE_FIRST_49_2" to "Der Übergang von der flachen Brustatmung zur Tiefatmung kann dauern. Gib nicht auf!",
            "EXCERCISE_FIRST_49_3" to "Bewusstes Atmen - Ruhe schafft Erholung",
            "EXCERCISE_FIRST_49_4" to "Bewusstes Atmen - Ruhe schafft Erholung",
            "GOOD" to "Ziemlich ruhig",
            "MENU" to "Menü",
            "MESSAGE_NOT_SAVED" to "Er wird nicht gerettet",
            "NEGATIVE" to "Gestresst",
            "NEW_ENTRY" to "Neue Tagebuchnotiz eingeben",
            "NEW_ENTRY_DESCRIPTION" to "Lege Deine erste Notiz an, indem Du auf + drückst",
            "NO_ENTRIES" to "Noch keine Notizen eingetragen",
            "OK" to "Ok",
            "PERMISSION_MIC" to "Erlaube bitte der App den Zugriff auf das Mikrofon, damit Du etwas aufzeichnen kannst." +
                " Unter den Einstellungen kannst Du diese Erlaubnis festlegen.",
            "PERMISSION_MIC_INITIAL" to "Die App benötigt Zugriff auf das Mikrophon, damit Du aufnehmen kannst.",
            "PERMISSION_MIC_TITLE" to "Aufnahme erlauben",
            "POSITIVE" to "Ruhig",
            "RECORD" to "Aufzeichnen",
            "RECORD_START" to "Starte die Aufnahme",
            "RECORD_PAUSE" to "Aufnahme pausieren",
            "RECORD_ENTRY" to "Tagebucheintrag aufzeichnen",
            "RECORD_MORE" to "Mehr aufzeichnen",
            "RETURN" to "Zurück",
            "SAVE" to "Speichern",
            "SECOND_ENTRY_DESCRIPTION" to "Neue Aufzeichnung mit + erstellen oder frühere Aufzeichnungen lesen/anhören.",
            "SELECT_LANGUAGE" to "Sprache auswählen",
            "SETTINGS" to "Einstellungen",
            "SKIP" to "Überspringen",
            "TAP_TO_LISTEN" to "Zum Hören drücken",
            "TREND_DOWN_1" to "Gesundes Essen - unsere tägliche Medizin",
            "TREND_DOWN_2" to "Schon mittlere körperliche Aktivität baut Stress ab",
            "TREND_DOWN_3" to "Übung schafft Fertigkeit! Nicht aufgeben!",
            "TREND_UP_1" to "Hier und jetzt sein.",
            "TREND_UP_2" to "Schlaf - eine wichtige Quelle der Erholung",
            "VERY_BAD" to "Sehr gestresst",
            "VERY_GOOD" to "Sehr ruhig",
            "WELCOME_1" to "Wie war Dein Tag?",
            "WELCOME_2" to "Gleichgewicht zwischen Aktivität und Ruhe",
            "WELCOME_3" to "Zur Erholung zur Ruhe kommen",
            "WELCOME_4" to "Innerlich zur Ruhe kommen",
            "WELCOME_5" to "Selbstmitgefühl - Dir selbst gegenüber freundlich sein",
            "WRITE_ENTRY" to "Notiz verfassen",
            "WRITE_MORE" to "Schreiben",
            "WRITE_OR_RECORD" to "Entscheide, ob Du Sprache aufzeichnen oder eine Notiz schreiben willst",
            "YOUR_WELL_BEING" to "So fühle ich mich",
            "PLAY" to "Spielen",
            "PAUSE" to "Pause",
            "ABOUT_THIS_APP" to "Über die App SyneVik",
            "RANK_WELL_BEING" to "Wählen Sie, wie gestresst Sie sind",
          "DECREASE_STRESS" to "Weniger gestresst",
          "INCREASE_STRESS" to "Mehr gestresst",
          "STRESS_LEVEL" to "Stressniveau",
            "DOUBLE_TAP_TO_READ" to "Zweimal drücken, um Tagebuchbeiträge zu lesen",
            "DOUBLE_TAP_TO_LISTEN" to "Zweimal drücken, um eine Aufnahme anzuhören",
            "DOUBLE_TAP_TO_OPEN" to "Zweimal drücken, um zu öffnen",
            "DOUBLE_TAP_TO_START" to "Zweimal drücken, um die Übung zu starten",

            "FIVE_MIN_EXCERCISE" to "Mikro-Pause 5 Minuten",
            "FIFTEEN_MIN_EXCERCISE" to "Grundübung 15 Minuten",
            "TWENTYFIVE_MIN_EXCERCISE" to "Für Ruhe und Schlaf 25 Minuten",
            "MINUTES" to "minuten",
            "BREATHE_EXERCISE" to "Mikro-Pause",
            "BREATHE_EXERCISE_START" to "Grundübung",
            "BREATHE_EXERCISE_REST" to "Für Ruhe und Schlaf",
            "MUSCULAR_RELAXATION" to "Muskelentspannung",
            "EXERCISES" to "Bewusstes Atmen",
            "GUIDED_EXERCISES" to "Angeleitete Übungen",
            "HEADPHONES_TIP" to "Wird am besten mit Kopfhörern erlebt",
            "RELAXING_SOUNDS" to "Entspannende Klänge",
            "WAVE_EXERCISE" to "Wellen",
            "PIANO_EXERCISE" to "Piano",
            "FOREST_EXERCISE" to "Wald",
            "CHOSEN" to "Ausgewählt",
            "RECORDING_STARTED" to "Die Aufnahme hat begonnen",
            "RECORDING_PAUSED" to "Die Aufzeichnung wird angehalten",
        )
        // "de" is the code paired with the German map. It must differ from the codes used by the
        // other builders.
        return LocalizedTextsEntity("de", translations)
    }

}
