/*
 * Builds the text tables for ten languages in memory. Each table is a HashMap from a fixed
 * upper-case key to the text shown for that key, wrapped with its language code in a
 * LocalizedTextsEntity. Ten private builders each create a fresh map on every call. getAllTexts
 * runs all ten and collects the entities in a list, while getTextsLocalizedEntity picks one
 * builder by an exact match on the language code and falls back to the English builder for any
 * code it does not list. The object keeps no fields and caches nothing, so calls can come in any
 * order and repeated calls return new, independent entities.
 */
package se.synevik.Database

import se.synevik.LocalizedTextsEntity

/**
 * A Kotlin object is one shared instance, but this one holds no properties. Nothing a call builds
 * is remembered for the next call, and no builder depends on another having run first.
 */
object Translations {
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
     * Builds the English table. getTextsLocalizedEntity returns it both for the code "en" and as
     * the fallback for any code that matches no branch, so a key missing from another language
     * still appears in English only where that fallback is taken. The explicit <String, String>
     * type arguments on hashMapOf give the same map type the pairs would infer on their own.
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
        // Pairs the map with the code "en". getAllTexts puts this entity first, and
        // getTextsLocalizedEntity reaches this builder from two branches.
        return LocalizedTextsEntity("en", translations)
    }

    /**
     * Builds the German table with the same key names as English. The pairs are listed in a
     * different order from the English builder, which changes nothing because a HashMap keeps no
     * insertion order. Adding a key here does not add it to any other language; each builder has
     * to be edited on its own.
     */
    private fun getGermanTextsLocalizedEntity(): LocalizedTextsEntity {
        // hashMapOf infers HashMap<String, String> from the String pairs. The empty line before
        // FIVE_MIN_EXCERCISE and the comma after the last pair are only source layout and add no
        // entry. In APP_INFO the "\n\n" and the next sentence share one source line, which has no
        // effect: + joins the pieces without regard to line breaks, so the result is still
        // paragraphs split by one blank line. EXCERCISE_EXTRA_TWICE_7_DAYS_1 keeps the "%@"
        // mid-sentence, before "Mal".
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
        // Pairs the German map with "de". getTextsLocalizedEntity returns this builder only for
        // exactly "de", and getAllTexts puts it second.
        return LocalizedTextsEntity("de", translations)
    }

    /**
     * Builds the Swedish table and passes the map straight into the constructor, with the code
     * "sv" as the first argument and no named variable. getTextsLocalizedEntity has no "sv"
     * branch, so this table is reached only through the list from getAllTexts.
     */
    private fun getSwedishTextsLocalizedEntity(): LocalizedTextsEntity {
        // The "\n\n" separators are written inside single literals, not joined with +. Here they
        // carry spaces on both sides, as in "varit? \n\n Visa", and the stored text keeps those
        // spaces. APP_INFO begins with a space and a blank line, and ADJUST_DESCRIPTION ends with
        // a space; both are kept as written. EXCERCISE_FIRST_49_3 and _4 hold two different texts
        // here, while in English the two keys share one, so each key has to be edited on its own.
        // The last pair has no trailing comma, which Kotlin accepts just as well.
        return LocalizedTextsEntity(
            "sv",
            hashMapOf(
                "ADJUST_DESCRIPTION" to "Hur har dagen varit? \n\n Visa om det har varit lugnt eller stressfyllt genom att hålla på färgfälten. ",
                "ADJUST_DESCRIPTION_ALT" to "Stanna upp och reflektera. \n\n Visa om det har varit lugnt eller stressfyllt genom att hålla på färgfälten.",
                "ADJUST_DESCRIPTION_SUBTITLE" to "Visa om dagen har varit lugn eller stressfylld genom att dra i markören",
                "ADJUST_DESCRIPTION_TITLE" to "Stanna upp och reflektera",
                "APP_INFO" to " \n\n SyneVik egenvårdsprogram är tänkt att användas för att förebygga och minska stress.\n\n SyneVik ska ses som ett komplement till andra vårdprogram som är till för att minska stress i livet. Om du har svåra besvär på grund av stress är det viktigt att du kontaktar din vårdcentral.",
                "ACCESSIBILITY_STATEMENT" to "Tillgänglighetsredogörelse",
                "BAD" to "Stressad",
                "BREATHING" to "Medveten andning",
                "BREATHING_DESCRIPTION" to "Forskning visar att medveten andning hjälper dig hantera stress",
                "CANCEL" to "Avbryt",
                "CLOSE" to "Stäng",
                "CONFIRM_CANCEL" to "Är du säker på att du vill avsluta?",
                "DIARY" to "Min dagbok",
                "DONE" to "Klar",
                "EXCERCISE_EXTRA_TWICE_7_DAYS_1" to "Fint jobbat! De senaste dagarna har du lyssnat %@ gånger på andningsövningar",
                "EXCERCISE_FIRST_49_1" to "Lyssna till andningsövningarna 1-3 gånger om dagen för att komma in i övningen. Läkning tar tid och det hjälper inte att skynda på.",
                "EXCERCISE_FIRST_49_2" to "Ytlig och snabb andning stressar kroppen",
                "EXCERCISE_FIRST_49_3" to "Djupa andetag lugnar kroppen",
                "EXCERCISE_FIRST_49_4" to "Det räcker med en kvart om dagen",
                "GOOD" to "Ganska lugn",
                "MENU" to "Meny",
                "MESSAGE_NOT_SAVED" to "Om du går tillbaka kommer det du skrivit här försvinna",
                "NEGATIVE" to "Stressad",
                "NEW_ENTRY" to "Gör en dagboksanteckning",
                "NEW_ENTRY_DESCRIPTION" to "Gör din första anteckning genom att trycka på +",
                "NO_ENTRIES" to "Inga anteckningar gjorda ännu",
                "OK" to "Ok",
                "PERMISSION_MIC" to "För att spela in ljud måste du tillåta ljudinspelning i telefonenes inställningar, tryck på Inställningar för att komma dit.",
                "PERMISSION_MIC_INITIAL" to "Appen behöver tillgång till mikrofonen för att du ska kunna spela in.",
                "PERMISSION_MIC_TITLE" to "Tillåt inspelning",
                "POSITIVE" to "Lugn",
                "RECORD" to "Spela in",
                "RECORD_START" to "Starta inspelning",
                "RECORD_PAUSE" to "Pausa inspelning",
                "RECORD_ENTRY" to "Spela in dagboksanteckning",
                "RECORD_MORE" to "Spela in mer",
                "RETURN" to "Tillbaka",
                "SAVE" to "Spara",
                "SECOND_ENTRY_DESCRIPTION" to "Skapa en ny anteckning med + eller läs / lyssna på tidigare anteckningar.",
                "SELECT_LANGUAGE" to "Välj språk",
                "SETTINGS" to "Inställningar",
                "SKIP" to "Hoppa över",
                "TAP_TO_LISTEN" to "Tryck för att lyssna",
                "TREND_DOWN_1" to "Hälsosam mat - vår dagliga medicin",
                "TREND_DOWN_2" to "Måttlig fysisk aktivitet minskar stress",
                "TREND_DOWN_3" to "Övning ger färdighet! Ge inte upp!",
                "TREND_UP_1" to "Att vara här och nu",
                "TREND_UP_2" to "Sömn - en viktig källa för återhämtning",
                "VERY_BAD" to "Mycket stressad",
                "VERY_GOOD" to "Mycket lugn",
                "WELCOME_1" to "Hur har din dag varit?",
                "WELCOME_2" to "Balans mellan aktivitet och vila",
                "WELCOME_3" to "Vila för återhämtning",
                "WELCOME_4" to "Komma till ro i sin kropp",
                "WELCOME_5" to "Självmedkänsla - att vara snäll mot dig själv",
                "WRITE_ENTRY" to "Skriv anteckning",
                "WRITE_MORE" to "Skriv mer",
                "WRITE_OR_RECORD" to "Välj att prata eller skriva i din dagbok",
                "YOUR_WELL_BEING" to "Mitt mående",
                "PLAY" to "Spela",
                "PAUSE" to "Pausa",
                "ABOUT_THIS_APP" to "Om appen SyneVik",
                "RANK_WELL_BEING" to "Välj hur stressad du är",
                "DECREASE_STRESS" to "Mindre stressad",
                "INCREASE_STRESS" to "Mer stressad",
                "STRESS_LEVEL" to "Stressnivå",
                "DOUBLE_TAP_TO_READ" to "Dubbeltryck för att läsa dagboksinlägg",
                "DOUBLE_TAP_TO_LISTEN" to "Dubbeltryck för att lyssna på inspelning",
                "DOUBLE_TAP_TO_OPEN" to "Dubbeltryck för att öppna",
                "DOUBLE_TAP_TO_START" to "Dubbeltryck för att starta övning",
                "FIVE_MIN_EXCERCISE" to "Mikropaus 5 minuter",
                "FIFTEEN_MIN_EXCERCISE" to "Grundövning 15 minuter",
                "TWENTYFIVE_MIN_EXCERCISE" to "För vila och sömn 25 minuter",
                "MINUTES" to "minuter",
                "BREATHE_EXERCISE" to "Mikropaus",
                "BREATHE_EXERCISE_START" to "Grundövning",
                "BREATHE_EXERCISE_REST" to "Vila och sömn",
                "MUSCULAR_RELAXATION" to "Muskelavslappning",
                "EXERCISES" to "Medveten andning",
                "GUIDED_EXERCISES" to "Guidade övningar",
                "HEADPHONES_TIP" to "Upplevs bäst med hörlurar",
                "RELAXING_SOUNDS" to "Avslappning",
                "WAVE_EXERCISE" to "Vågor",
                "PIANO_EXERCISE" to "Piano",
                "FOREST_EXERCISE" to "Skog",
                "CHOSEN" to "Vald",
                "RECORDING_STARTED" to "Inspelningen har startat",
                "RECORDING_PAUSED" to "Inspelningen är pausad"
            )
        )
    }

    /**
     * Builds the French table inline, like the Swedish one, with the code "fr".
     * getTextsLocalizedEntity has a "fr" branch, so this table is returned both from there and as
     * part of getAllTexts.
     */
    private fun getFrenchTextsLocalizedEntity(): LocalizedTextsEntity {
        // APP_INFO is one literal with "\n\n" breaks, and the first break follows a space
        // ("quotidienne. \n\n"), so the first paragraph ends with that space.
        // PERMISSION_MIC_INITIAL and MUSCULAR_RELAXATION end with a trailing space that is stored
        // as written. The "%@" in EXCERCISE_EXTRA_TWICE_7_DAYS_1 sits before "fois" and must stay
        // when the sentence is reworded.
        return LocalizedTextsEntity(
            "fr",
            hashMapOf(
                "ADJUST_DESCRIPTION" to "Comment s'est passée la journée?\n\nMontrez si elle a été calme ou stressante en utilisant les champs de couleur.",
                "ADJUST_DESCRIPTION_ALT" to "Prenez le temps de la réflexion.\n\nMontrez si elle a été calme ou stressante en utilisant les champs de couleur.",
                "ADJUST_DESCRIPTION_SUBTITLE" to "Indiquez si la journée a été calme ou stressante en déplaçant le marqueur",
                "ADJUST_DESCRIPTION_TITLE" to "Prenez le temps de réfléchir",
                "APP_INFO" to "SyneVik est une aide pour vous qui ressentez du stress dans votre vie quotidienne. \n\nLa respiration consciente améliore votre santé et accroît votre bien-être\n\nLe journal de votre niveau d'énergie - votre journal personnel\n\nLe programme d'autosoin SyneVik est destiné à être utilisé pour prévenir et réduire le stress. SyneVik doit être considéré comme un complément à d'autres traitements conçus pour réduire le stress dans sa vie. Si vous avez des problèmes graves dus au stress, il est important que vous contactiez votre médecin.",
                "ACCESSIBILITY_STATEMENT" to "Déclaration de disponibilité",
                "BAD" to "Stressé",
                "BREATHING" to "Respiration consciente",
                "BREATHING_DESCRIPTION" to "La recherche montre que la respiration consciente aide à gérer le stress",
                "CANCEL" to "Annuler",
                "CLOSE" to "Quitter l'application",
                "CONFIRM_CANCEL" to "Etes-vous sûr(e) de vouloir quitter l'application ?",
                "DIARY" to "Mon journal",
                "DONE" to "Fini",
                "EXCERCISE_EXTRA_TWICE_7_DAYS_1" to "C'est fantastique !! Vous avez maintenant pratiqué la respiration consciente %@ fois. Continuez - cela réduit votre stress et vous aide à vous sentir bien.",
                "EXCERCISE_FIRST_49_1" to "Pratiquez la respiration consciente 1 à 3 fois par jour pour apprendre à connaître l'exercice. Donnez-vous le temps !",
                "EXCERCISE_FIRST_49_2" to "Il faut parfois du temps pour passer de la respiration superficielle à la respiration profonde. N'abandonnez pas !",
                "EXCERCISE_FIRST_49_3" to "Respiration consciente - du repos pour récupérer",
                "EXCERCISE_FIRST_49_4" to "Respiration consciente - du repos pour récupérer",
                "GOOD" to "Assez calme",
                "MENU" to "Menu",
                "MESSAGE_NOT_SAVED" to "Cela ne sera pas sauvegardé.",
                "NEGATIVE" to "Stressé",
                "NEW_ENTRY" to "Enregistrer une nouvelle observation dans votre journal",
                "NEW_ENTRY_DESCRIPTION" to "Appuyez sur plus pour enregistrer par écrit ou oralement une pensée ou une sensation",
                "NO_ENTRIES" to "Vous n'avez pas encore enregistré d'observations",
                "OK" to "OK",
                "PERMISSION_MIC" to "L'application doit avoir accès au microphone pour pouvoir enregistrer. Donnez votre autorisation dans les paramètres.",
                "PERMISSION_MIC_INITIAL" to "L'appli a besoin d'un microphone pour pouvoir procéder à un enregistrement. ",
                "PERMISSION_MIC_TITLE" to "Permettez l'enregistrement",
                "POSITIVE" to "Calme",
                "RECORD" to "Enregistrer",
                "RECORD_START" to "Commencer l'enregistrement",
                "RECORD_PAUSE" to "Suspendre l'enregistrement",
                "RECORD_ENTRY" to "Enregistrer l'entrée du journal",
                "RECORD_MORE" to "Enregistrer davantage",
                "RETURN" to "Retour",
                "SAVE" to "Sauvegarder",
                "SECOND_ENTRY_DESCRIPTION" to "Enregistrez une nouvelle observation en appuyant sur le bouton plus ou consultez des pensées ou des sensations antérieures.",
                "SELECT_LANGUAGE" to "Choisissez votre langue",
                "SETTINGS" to "Réglages",
                "SKIP" to "Passer",
                "TAP_TO_LISTEN" to "Appuyer pour écouter",
                "TREND_DOWN_1" to "Bien s'alimenter - notre médecine quotidienne",
                "TREND_DOWN_2" to "Une activité physique modérée réduit le stress",
                "TREND_DOWN_3" to "C'est en forgeant qu'on devient forgeron ! N'abandonnez pas !",
                "TREND_UP_1" to "Etre ici et maintenant",
                "TREND_UP_2" to "Sommeil - une source de récupération importante",
                "VERY_BAD" to "Très stressé",
                "VERY_GOOD" to "Très calme",
                "WELCOME_1" to "Comment s'est passée votre journée ?",
                "WELCOME_2" to "Équilibre entre activité et repos",
                "WELCOME_3" to "Du repos pour récupérer",
                "WELCOME_4" to "Trouver le calme dans son corps",
                "WELCOME_5" to "Autocompassion - être gentil avec soi-même",
                "WRITE_ENTRY" to "Écrire une observation",
                "WRITE_MORE" to "Écrire davantage",
                "WRITE_OR_RECORD" to "Choisissez de parler ou d'écrire pour enregistrer votre observation.",
                "YOUR_WELL_BEING" to "Mon humeur",
                "PLAY" to "Lecture",
                "PAUSE" to "Pause",
                "ABOUT_THIS_APP" to "À propos de l'application SyneVik",
                "RANK_WELL_BEING" to "Indiquez votre niveau de stress",
                "DECREASE_STRESS" to "Moins stressé",
                "INCREASE_STRESS" to "Plus stressé",
                "STRESS_LEVEL" to "Niveau de stress",
                "DOUBLE_TAP_TO_READ" to "Appuyez deux fois pour lire les entrées du journal",
                "DOUBLE_TAP_TO_LISTEN" to "Appuyez deux fois pour écouter l'enregistrement",
                "DOUBLE_TAP_TO_OPEN" to "Appuyez deux fois pour ouvrir",
                "DOUBLE_TAP_TO_START" to "Appuyez deux fois pour commencer un exercice",
                "FIVE_MIN_EXCERCISE" to "Micro pause de 5 minutes",
                "FIFTEEN_MIN_EXCERCISE" to "Exercice de base de 15 minutes",
                "TWENTYFIVE_MIN_EXCERCISE" to "Pour repos et sommeil 25 minutes",
                "MINUTES" to "minutes",
                "BREATHE_EXERCISE" to "Micro pause",
                "BREATHE_EXERCISE_START" to "Exercice de base",
                "BREATHE_EXERCISE_REST" to "Pour repos et sommeil",
                "MUSCULAR_RELAXATION" to "Relaxation musculaire ",
                "EXERCISES" to "Respiration consciente",
                "GUIDED_EXERCISES" to "Exercices guidés",
                "HEADPHONES_TIP" to "Meilleure qualité d’écoute avec des écouteurs ou un casque",
                "RELAXING_SOUNDS" to "Tonalités relaxantes",
                "WAVE_EXERCISE" to "Vagues",
                "PIANO_EXERCISE" to "Piano",
                "FOREST_EXERCISE" to "Forêt",
                "CHOSEN" to "Choisi",
                "RECORDING_STARTED" to "L'enregistrement a commencé",
                "RECORDING_PAUSED" to "L'enregistrement est en pause"
            )
        )
    }

    // Builds the Arabic localized texts entity by filling a map of text keys to Arabic strings.
    private fun getArabicTextsLocalizedEntity(): LocalizedTextsEntity {

        // Starts from an empty HashMap and fills it one assignment at a time. map[key] = value is
        // Kotlin's indexed set operator and calls put, so a second assignment to a key already
        // present replaces the earlier value without any error. The order of the assignments
        // therefore decides the result only when a key repeats.
        val map = HashMap<String, String>()

        // The text is held in logical character order, like any Java string; laying it out right
        // to left is up to the text rendering, not to this map. The "\n\n" inside the literal
        // splits the value into two paragraphs, as in the other languages.
        map["ADJUST_DESCRIPTION"] =
            "كيف كان يومك؟\n\nاذكر ما إذا كنت هادئاً أو تشعر بضغوط من خلال الضغط على حقل الألوان."

        map["ADJUST_DESCRIPTION_ALT"] =
            "تمهّـل وتأمّل.\n\nاذكر ما إذا كنت هادئاً أو تشعر بضغوط من خلال الضغط على حقل الألوان."

        map["ADJUST_DESCRIPTION_SUBTITLE"] =
            "أظهر لنا إن كان يومك هادئا أو يسوده الإجهاد النفسي عن طريق سحب المؤشر"

        map["ADJUST_DESCRIPTION_TITLE"] =
            "قف وفكّر مليا"

        // APP_INFO is four literals joined with +. The first three end in "\n\n", so the result
        // has four paragraphs split by blank lines. The Latin word SyneVik is stored inside the
        // Arabic text as written.
        map["APP_INFO"] =
            "SyneVik هي وسيلة مساعدة لكل من يشعر بالإجهاد النفسي في حياته اليومية\n\n" +
                    "التنفس الواعي يحسِّن صحتك ويزيد من راحتك\n\n" +
                    "يوميات مستوى الطاقة لديك – سجلّك الشخصي\n\n" +
                    "بينك وبين الشعور بالرفاهية. امنح نفسك الوقت والصبر. والهدف من «SyneVik» للرعاية الذاتية هو استخدامه للوقاية من الإجهاد النفسي والحد منه. يجب اعتبار «SyneVik» أمراً مكملاً لبرامج الرعاية الأخرى التي تهدف إلى الحد من الإجهاد النفسي في الحياة. وإذا كانت لديك متاعب حادة بسبب الإجهاد النفسي فمن المهم أن تتصل بمستوصفك."

        map["ACCESSIBILITY_STATEMENT"] =
            "رح التوفر"

        // BAD and NEGATIVE are set to the same text here. They stay separate entries, so changing
        // one leaves the other as it is.
        map["BAD"] =
            "مُجهَد"

        map["BREATHING"] =
            "تمرين التنفس"

        map["BREATHING_DESCRIPTION"] =
            "تثبت الأبحاث أن التنفس الواعي يساعدك في السيطرة على الإجهاد"

        map["CANCEL"] =
            "توقُف"

        map["CLOSE"] =
            "إنهاء"

        map["CONFIRM_CANCEL"] =
            "هل أنت متأكد من أنك تريد الإنهاء؟"

        map["DIARY"] =
            "يومياتي"

        map["DONE"] =
            "انتهى"

        map["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] =
            "رائع! تمرّنت الآن على التنفس الواعي (××) مرة. تابِعْ – فذلك يخفف الإجهاد ويساعدك على الارتياح."

        map["EXCERCISE_FIRST_49_1"] =
            "تدرب على التنفس الواعي 1 – 3 مرات باليوم لكي تدخل في التمرين. امنح نفسك الوقت!"

        map["EXCERCISE_FIRST_49_2"] =
            "تحتاج إلى وقت من أجل التحوّلُ من التنفس السطحي من الصدر إلى التنفس العميق. لا تستسلم!".let { "تحتاج إلى وقت من أجل التحو\u0651\u064fل من التنفس السطحي من الصدر إلى التنفس العميق. لا تستسلم!" }

        // EXCERCISE_FIRST_49_3 and _4 get identical text. Since they are separate keys, a caller
        // looking up either one finds a value.
        map["EXCERCISE_FIRST_49_3"] =
            "التنفس الواعي – الراحة من أجل استعادة القوى"

        map["EXCERCISE_FIRST_49_4"] =
            "التنفس الواعي – الراحة من أجل استعادة القوى"

        map["GOOD"] =
            "هادئ نوعاً ما"

        map["MENU"] =
            "القائمة"

        map["MESSAGE_NOT_SAVED"] =
            "لن يتم الحفظ."

        map["NEGATIVE"] =
            "مُجهَد"

        map["NEW_ENTRY"] =
            "قم بالتدوين في يومياتك"

        map["NEW_ENTRY_DESCRIPTION"] =
            "اضغط على إشارة + واكتب أو سج\u0651\u0650ل بصوتك الفكرة اليومية أو الشعور اليومي"

        map["NO_ENTRIES"] =
            "بدون ملاحظات"

        map["OK"] =
            "لا بأس"

        map["PERMISSION_MIC"] =
            "التطبيق بحاجة للوصول إلى الميكرفون لكي تستطيع التسجيل. اسمح بذلك في الإعدادات."

        map["PERMISSION_MIC_INITIAL"] =
            "يحتاج التطبيق إلى ميكرفون لكي تستطيع التسجيل."

        map["PERMISSION_MIC_TITLE"] =
            "اسمح بالتسجيل"

        map["POSITIVE"] =
            "هادئ"

        map["RECORD"] =
            "تسجيل صوتي"

        map["RECORD_START"] =
            "ابدأ التسجيل"

        map["RECORD_PAUSE"] =
            "وقفة التسجيل"

        map["RECORD_ENTRY"] =
            "سجل دخول اليوميات"

        map["RECORD_MORE"] =
            "تسجيل صوتي آخر"

        map["RETURN"] =
            "عودة"

        map["SAVE"] =
            "حفظ"

        map["SECOND_ENTRY_DESCRIPTION"] =
            "قم بتسجيل ملاحظة جديدة بواسطة + أو قراءة/استماع الملاحظات السابقة."

        map["SELECT_LANGUAGE"] =
            "اختر اللغة"

        map["SETTINGS"] =
            "الإعدادات"

        map["SKIP"] =
            "تجاوز"

        map["TAP_TO_LISTEN"] =
            "اضغط للاستماع"

        map["TREND_DOWN_1"] =
            "الغذاء المفيد - دواؤنا اليومي"

        map["TREND_DOWN_2"] =
            "النشاط البدني المعتدل يخفف الإجهاد"

        map["TREND_DOWN_3"] =
            "التمرين يعطي مهارة! لا تستسلم!"

        map["TREND_UP_1"] =
            "التواجد هنا الآن"

        map["TREND_UP_2"] =
            "النوم - مصدر مهم لاستعادة القوى"

        map["VERY_BAD"] =
            "مُجهَد جداً"

        map["VERY_GOOD"] =
            "هادئ جداً"

        map["WELCOME_1"] =
            "كيف كان يومك؟"

        map["WELCOME_2"] =
            "توازن ما بين الأنشطة والراحة"

        map["WELCOME_3"] =
            "الراحة من أجل استعادة القوى"

        map["WELCOME_4"] =
            "تهدئة الجسم"

        map["WELCOME_5"] =
            "تعاطف مع الذات – العناية بالذات"

        map["WRITE_ENTRY"] =
            "اكتب ملاحظة"

        map["WRITE_MORE"] =
            "اكتب المزيد"

        map["WRITE_OR_RECORD"] =
            "اختر لاختيار التحدث عن إضافتك أو كتابتها."

        map["YOUR_WELL_BEING"] =
            "حالتي"

        map["PLAY"] =
            "تشغيل"

        map["PAUSE"] =
            "توق\u0651\u064fف مؤقت"

        map["ABOUT_THIS_APP"] =
            "حول تطبيق SyneVik"

        map["RANK_WELL_BEING"] =
            "اختاري مستوى الإجهاد عندك"

        map["DECREASE_STRESS"] =
            "مُجهَدة أقلّ"

        map["INCREASE_STRESS"] =
            "مُجهَدة أكثر"

        map["STRESS_LEVEL"] =
            "مستوى الإجهاد"

        map["DOUBLE_TAP_TO_READ"] =
            "نقرة مزدوجة لقراءة الملاحظات في دفتر اليوميات"

        map["DOUBLE_TAP_TO_LISTEN"] =
            "نقرة مزدوجة للاستماع إلى التسجيل"

        map["DOUBLE_TAP_TO_OPEN"] =
            "نقرة مزدوجة للفتح"

        map["DOUBLE_TAP_TO_START"] =
            "نقرة مزدوجة لبدء التمرين"

        // The extra empty lines between some of these assignments are only layout; each statement
        // still adds exactly one key.
        map["FIVE_MIN_EXCERCISE"] =
            "استراحة قصيرة لمدة 5 دقائق"


        map["FIFTEEN_MIN_EXCERCISE"] =
            "تمرين أساسي لمدة 15 دقيقة"

        map["TWENTYFIVE_MIN_EXCERCISE"] =
            "للراحة والنوم 25 دقيقة"

        map["MINUTES"] =
            "minutes"


        map["BREATHE_EXERCISE"] =
            "استراحة قصيرة لمدة"


        map["BREATHE_EXERCISE_START"] =
            "تمرين أساسي لمدة"


        // The value for BREATHE_EXERCISE_REST ends with a space, and that space is part of the
        // stored string.
        map["BREATHE_EXERCISE_REST"] =
            "للراحة والنوم "

        map["MUSCULAR_RELAXATION"] =
            "استرخاء العضلات الواعي"

        map["EXERCISES"] =
            "تمرين التنفس"

        map["GUIDED_EXERCISES"] =
            "تمارين مع إرشاد"

        map["HEADPHONES_TIP"] =
            "تعايشها بأفضل شكل مع سماعات"

        map["RELAXING_SOUNDS"] =
            "صوت للاسترخاء"

        map["WAVE_EXERCISE"] =
            "أمواج"

        map["PIANO_EXERCISE"] =
            "بيانو"

        map["FOREST_EXERCISE"] =
            "غابة"


        map["CHOSEN"] =
            "المحدد"

        map["RECORDING_STARTED"] =
            "بدأ التسجيل"

        map["RECORDING_PAUSED"] =
            "التسجيل متوقف مؤقتًا"

        // Pairs the Arabic map with "ar". getTextsLocalizedEntity has an "ar" branch for it, and
        // getAllTexts puts it fifth.
        return LocalizedTextsEntity("ar", map)
    }

    fun getTextsLocalizedEntity(languageCode: String):LocalizedTextsEntity{
        // Codes are matched exactly and case-sensitively, so "EN" or "fr-CA" do not match a
        // branch and get the English texts of the else branch.
        return when (languageCode){
            "en"->{
                // The "en" branch and the else branch call the same builder, so "en" gets the same
                // result whether or not this branch is present.
                getEnglishTextsLocalizedEntity()
            }
            "fr"->{
                getFrenchTextsLocalizedEntity()
            }
            "de"->{
                getGermanTextsLocalizedEntity()
            }
            "ar"->{
                getArabicTextsLocalizedEntity()
            }
            "fa"->{
                // "fa" selects the Persian builder. The Dari builder, whose code also starts with
                // "fa", has no branch here, because the match compares the whole string.
                getPersianTextsLocalizedEntity()
            }
            else->{
                // The fallback for any unmatched code, including an empty string, returns the
                // English table.
                getEnglishTextsLocalizedEntity()
            }
        }
    }
    /**
     * Builds the Persian table with one indexed assignment per key. As in the Arabic builder, a
     * repeated key would overwrite the earlier value without error.
     */
    private  fun getPersianTextsLocalizedEntity():LocalizedTextsEntity{
        // The variable is typed as MutableMap, but the object behind it is a HashMap, so key order
        // carries no meaning here either.
        val textsMap:MutableMap<String,String> = HashMap()
        textsMap["ADJUST_DESCRIPTION"] = "روز شما چطور بود؟\n\nبا استفاده از زمینه رنگی نشان دهید روز شما آرام بوده یا اِسترس زیادی داشته اید"
        textsMap["ADJUST_DESCRIPTION_ALT"] = "کمی تأمل کرده و فکر کنید\n\nبا استفاده از زمینه رنگی نشان دهید روز شما آرام بوده یا اِسترس زیادی داشته اید"
        textsMap["ADJUST_DESCRIPTION_SUBTITLE"] = "با کشیدن و حرکت دادن علامت نشان دهید که روز تان آرام بوده یا پُر از اِسترس"
        textsMap["ADJUST_DESCRIPTION_TITLE"] = "بایستید و با خودتان فکر کنید"
        // The \" escapes put literal double quotes around SyneVik in the stored text. The fourth
        // paragraph begins with a space, because the last "\n\n" is followed by " برای".
        textsMap["APP_INFO"] = "آپ \"SyneVik\" یک وسیله کمکی برای افرادی است که احساس می کنند در زندگی روزمره اِسترس دارند\n\nتنفس آگاهانه تندرستی شما را بهتر کرده و نشاط شما را افزایش می دهد\n\nکتابچه روزانه برای سطح انرژی شما – پرونده فردی شما\n\n برای خودتان وقت بگذارید و صبور باشید. از برنامه خود درمانی ضد اِسترس می توان برای جلوگیری و کاهش اِسترس استفاده کرد. برنامه ضد اِسترس را بایستی بصورت مکمل سایر برنامه درمانی جهت کاهش اِسترس در زندگی تلقی کرد. اگر بخاطر اِسترس دچار ناراحتی های شدیدی هستید مهم است که با درمانگاه تماس بگیرید."
        textsMap["ACCESSIBILITY_STATEMENT"] = "توضیح امکانات"
        textsMap["BAD"] = "اِسترس دارم"
        textsMap["BREATHING"] = "تمرین تنفس"
        textsMap["BREATHING_DESCRIPTION"] = "پژوهش های علمی نشان می دهند که تنفس آگاهانه به کنترل اِسترس کمک می کند"
        textsMap["CANCEL"] = "قطع کن"
        textsMap["CLOSE"] = "خاتمه بده"
        textsMap["CONFIRM_CANCEL"] = "آیا مطمئن هستید ک همی خواهید خاتمه دهید؟"
        textsMap["DIARY"] = "کتابچه روزانه من"
        textsMap["DONE"] = "تمام شد"
        // The "%@" placeholder sits mid-sentence in the Persian text and has to survive any edit,
        // as in the other languages.
        textsMap["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] = "عالی!! شما تنفس آکاهانه را %@ مرتبه انجام دادید. ادامه دهید – اینکار از اِسترس شما کم کرده و به شما کمک می کند حال تان خوب شود."
        textsMap["EXCERCISE_FIRST_49_1"] = "تنفس آگاهانه را روزی 1 تا 3 مرتبه انجام دهید تا تمرین را یاد بگیرید. به خود وقت بدهید!"
        textsMap["EXCERCISE_FIRST_49_2"] = "ممکن است طول بکشد تا از تنفس سطحی سینه ای به تنفس عمیق برسید. تسلیم نشوید و ادامه دهید!"
        // This value ends with a space and the one for EXCERCISE_FIRST_49_4 does not, so the two
        // strings are not equal even though they read the same.
        textsMap["EXCERCISE_FIRST_49_3"] = "تنفس آگاهانه – برای تمدید قوا استراحت کنید "
        textsMap["EXCERCISE_FIRST_49_4"] = "تنفس آگاهانه – برای تمدید قوا استراحت کنید"
        textsMap["GOOD"] = "تقریباً آرام"
        textsMap["MENU"] = "منو/فهرست"
        textsMap["MESSAGE_NOT_SAVED"] = "ذخیره نخواهد شد."
        textsMap["NEGATIVE"] = "اِسترس دارم"
        // The four leading spaces are part of the stored value and reach whatever displays
        // NEW_ENTRY.
        textsMap["NEW_ENTRY"] = "    یک یادداشت در کتابچه روزانه انجام دهید"
        textsMap["NEW_ENTRY_DESCRIPTION"] = "علامت + رافشار دهید و یک فکر یا احساس روزمره خود را نوشتنی یا صوتی ثبت کنید"
        textsMap["NO_ENTRIES"] = "هنوز یادداشتی انجام نشده است"
        textsMap["OK"] = "خوبم"
        textsMap["PERMISSION_MIC"] = "آپ بایستی به میکروفون دسترسی داشته باشد تا شما بتوانید صدای خود را ضبط کنید. در این تنظیمات اجازه دهید میکروفون استفاده شود."
        textsMap["PERMISSION_MIC_INITIAL"] = "برنامک (آپ) بایستی به میکروفون دسترسی پیدا کند تا شما بتوانید صدا را ضبط کنید."
        textsMap["PERMISSION_MIC_TITLE"] = "اجازه بده صدا ضبط شود"
        textsMap["POSITIVE"] = "آرام"
        textsMap["RECORD"] = "صوتی ضبط کنید"
        textsMap["RECORD_START"] = "شروع به ضبط کنید"
        textsMap["RECORD_PAUSE"] = "مکث ضبط"
        textsMap["RECORD_ENTRY"] = "ثبت دفترچه خاطرات"
        textsMap["RECORD_MORE"] = "بیشتر صوتی ضبط کنید"
        textsMap["RETURN"] = "بازگشت"
        textsMap["SAVE"] = "ذخیره کن"
        textsMap["SECOND_ENTRY_DESCRIPTION"] = "با استفاده از دکمه (+) یک یادداشت جدید انجام دهید یا فکر/احساس قبلی را ببیند/بشنوید"
        textsMap["SELECT_LANGUAGE"] = "زبان انتخاب کنید"
        textsMap["SETTINGS"] = "تنظیمات"
        textsMap["SKIP"] = "برو بعدی"
        textsMap["TAP_TO_LISTEN"] = "فشار دهید تا بشنوید"
        textsMap["TREND_DOWN_1"] = "غذای مفید – برای ما داروی روزانه است"
        textsMap["TREND_DOWN_2"] = "تحرک جسمی در حد متوسط اِسترس را کم می کند"
        textsMap["TREND_DOWN_3"] = "کار نیکو کردن از پُر کردن است!"
        textsMap["TREND_UP_1"] = "تمام حواس خود را به همین لحظه و همینجا متمرکز کنید"
        textsMap["TREND_UP_2"] = "خواب – منبع مهمی برای تمدید قوا"
        textsMap["VERY_BAD"] = "خیلی اِسترس دارم"
        textsMap["VERY_GOOD"] = "خیلی آرام"
        textsMap["WELCOME_1"] = "روز شما چگونه گذشت؟"
        textsMap["WELCOME_2"] = "تعادل بین فعالیت جسمی و استراحت"
        textsMap["WELCOME_3"] = "استراحت برای تمدید قوا"
        textsMap["WELCOME_4"] = "در بدن خود آرامش ایجاد کنید"
        textsMap["WELCOME_5"] = "عزت نفس – با خودتان مهربان باشید"
        textsMap["WRITE_ENTRY"] = "یادداشت کنید"
        textsMap["WRITE_MORE"] = "بیشتر بنویسید"
        textsMap["WRITE_OR_RECORD"] = "یادداشت نوشتنی یا صوتی را انتخاب کنید"
        textsMap["YOUR_WELL_BEING"] = "چگونگی حال من"
        textsMap["PLAY"] = "بازی کنید"
        textsMap["PAUSE"] = "توقف"

        // The empty line above is only layout; ABOUT_THIS_APP is assigned like every other key.
        textsMap["ABOUT_THIS_APP"] = "درباره اپ AntiStres"
        textsMap["RANK_WELL_BEING"] = "چه اندازه استرس دارید انتخاب کنید"
        textsMap["DECREASE_STRESS"] = "استرس کمتر"
        textsMap["INCREASE_STRESS"] = "استرس بیشتر"
        textsMap["STRESS_LEVEL"] = "میزان استرس"
        textsMap["DOUBLE_TAP_TO_READ"] = "برای خواندن اظهار نظر دوبار کلیک کنید"
        textsMap["DOUBLE_TAP_TO_LISTEN"] = "برای شنیدن صدا دوبار کلیک کنید"
        textsMap["DOUBLE_TAP_TO_OPEN"] = "برای باز کردن دوبار کلیک کنید"
        textsMap["DOUBLE_TAP_TO_START"] = "برای شروع تمرین دوبار کلیک کنید"
        // The double space after = is source whitespace and does not reach the value.
        textsMap["FIVE_MIN_EXCERCISE"] =  "توقف کوتاه 5 دقیقه"
        textsMap["FIFTEEN_MIN_EXCERCISE"] = "توقف کوتاه 5 دقیقه"
        textsMap["TWENTYFIVE_MIN_EXCERCISE"] = "برای استراحت و خواب 25 دقیقه"
        textsMap["MINUTES"] = "minutes"
        // BREATHE_EXERCISE and BREATHE_EXERCISE_REST both end with a trailing space that is kept
        // in the stored strings.
        textsMap["BREATHE_EXERCISE"] = "توقف کوتاه "
        textsMap["BREATHE_EXERCISE_START"] = "تمرین پایه"
        textsMap["BREATHE_EXERCISE_REST"] = "برای استراحت و خواب "
        textsMap["MUSCULAR_RELAXATION"] = "آرامش عضلات"
        textsMap["EXERCISES"] = "تمرین تنفس"
        textsMap["GUIDED_EXERCISES"] = "تمرینات همراه با راهنمائی"
        textsMap["HEADPHONES_TIP"] = "با استفاده از گوشی هدفون بهتر احساس می شود"
        textsMap["RELAXING_SOUNDS"] = "صدای آرامش دهنده"
        textsMap["WAVE_EXERCISE"] = "امواج"
        textsMap["PIANO_EXERCISE"] = "پیانو"
        textsMap["FOREST_EXERCISE"] = "جنگل"
        textsMap["CHOSEN"] = "انتخاب شد"
        textsMap["RECORDING_STARTED"] = "ضبط شروع شده است"
        textsMap["RECORDING_PAUSED"] = "ضبط متوقف شده است"

        // Pairs the Persian map with "fa", the code that getTextsLocalizedEntity matches for this
        // builder. getAllTexts puts it eighth, right after the Dari entity.
        return LocalizedTextsEntity("fa",textsMap)
    }

    /**
     * Builds the Spanish table by indexed assignment into a HashMap declared with explicit type
     * arguments. getTextsLocalizedEntity has no "es" branch, so this table is reached only through
     * getAllTexts.
     */
    private fun getSpanishTextsLocalizedEntity() : LocalizedTextsEntity {
        val textsMap: HashMap<String, String> = HashMap()

        // ADJUST_DESCRIPTION and ADJUST_DESCRIPTION_ALT share their second paragraph word for
        // word. A change to that sentence has to be made in both values.
        textsMap["ADJUST_DESCRIPTION"] = "¿Cómo fue el día?\n\nIndique si ha sido tranquilo o estresante pulsando los colores."
        textsMap["ADJUST_DESCRIPTION_ALT"] = "Deténgase y reflexione.\n\nIndique si ha sido tranquilo o estresante pulsando los colores."
        textsMap["ADJUST_DESCRIPTION_SUBTITLE"] = "Indique si el día ha sido tranquilo o estresante moviendo el marcador"
        textsMap["ADJUST_DESCRIPTION_TITLE"] = "Deténgase y reflexione"
        // APP_INFO is one literal with three "\n\n" breaks, so it reads as four paragraphs, the
        // same shape as the English value built with +.
        textsMap["APP_INFO"] = "SyneVik es una herramienta para usted que siente estrés en la vida cotidiana\n\nLa respiración consciente mejora su salud y aumenta su bienestar\n\nDiario para anotar su nivel de energía - su diario personal\n\nEl programa de autoayuda SyneVik está pensado para ser usado en la prevención y la reducción del estrés. SyneVik debe verse como un complemento de otros programas de cuidados para reducir el estrés en la vida. Si tiene muchas molestias debido al estrés es importante que contacte a su centro de salud."
        textsMap["ACCESSIBILITY_STATEMENT"] = "Declaración de disponibilidad"
        textsMap["BAD"] = "Estresado/a"
        textsMap["BREATHING"] = "Respiración consciente"
        textsMap["BREATHING_DESCRIPTION"] = "Estudios muestran que la respiración consciente ayuda a manejar el estrés"
        textsMap["CANCEL"] = "Cancelar"
        textsMap["CLOSE"] = "Cerrar"
        textsMap["CONFIRM_CANCEL"] = "¿Está seguro de que quiere cerrar la sesión?"
        textsMap["DIARY"] = "Mi diario"
        textsMap["DONE"] = "Terminado"
        // "%@" comes right before "veces"; rewording the sentence must keep it intact.
        textsMap["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] = "¡Genial! Ya ha practicado la respiración consciente %@ veces. Siga haciéndolo - eso reduce el estrés y lo/la ayuda a sentirse bien."
        textsMap["EXCERCISE_FIRST_49_1"] = "Practique la respiración consciente de 1 a 3 veces al día para acostumbrarse a ese ejercicio. ¡Dese tiempo!"
        textsMap["EXCERCISE_FIRST_49_2"] = "El pasar de la respiración superficial del pecho a la respiración profunda puede llevar tiempo. ¡No se rinda!"
        textsMap["EXCERCISE_FIRST_49_3"] = "Respiración consciente - descanso para recuperarse"
        textsMap["EXCERCISE_FIRST_49_4"] = "Respiración consciente - descanso para recuperarse"
        textsMap["GOOD"] = "Bastante tranquilo/a"
        textsMap["MENU"] = "Menú"
        textsMap["MESSAGE_NOT_SAVED"] = "No será guardada."
        textsMap["NEGATIVE"] = "Estresado/a"
        // The four leading spaces in this NEW_ENTRY value are stored as written, as in the Persian
        // table.
        textsMap["NEW_ENTRY"] = "    Haga una anotación en su diario"
        textsMap["NEW_ENTRY_DESCRIPTION"] = "Oprima el signo de + y anote o grabe el pensamiento/sentimiento del día"
        textsMap["NO_ENTRIES"] = "No hay ninguna anotación todavía"
        textsMap["OK"] = "Ok"
        textsMap["PERMISSION_MIC"] = "La aplicación necesita acceso al micrófono para que pueda grabar. Acéptelo en la configuración de preferencias."
        textsMap["PERMISSION_MIC_INITIAL"] = "La aplicación necesita acceso al micrófono para que puedas grabar."
        textsMap["PERMISSION_MIC_TITLE"] = "Permitir grabaciones"
        textsMap["POSITIVE"] = "Tranquilo/a"
        textsMap["RECORD"] = "Grabar"
        textsMap["RECORD_START"] = "Empezar a grabar"
        textsMap["RECORD_PAUSE"] = "Pausar grabación"
        textsMap["RECORD_ENTRY"] = "Registrar la entrada del diario"
        textsMap["RECORD_MORE"] = "Grabar más"
        textsMap["RETURN"] = "Volver"
        textsMap["SAVE"] = "Guardar"
        textsMap["SECOND_ENTRY_DESCRIPTION"] = "Crea una nueva anotación con  o lee/escucha anotaciones anteriores."
        textsMap["SELECT_LANGUAGE"] = "Elegir idioma"
        textsMap["SETTINGS"] = "Ajustes"
        textsMap["SKIP"] = "Saltar"
        textsMap["TAP_TO_LISTEN"] = "Pulsar para escuchar"
        textsMap["TREND_DOWN_1"] = "Comida sana - nuestra medicina diaria"
        textsMap["TREND_DOWN_2"] = "La actividad física moderada reduce el estrés"
        // A single "\n" gives a line break without a blank line, unlike the "\n\n" used between
        // paragraphs elsewhere. The exclamation sentence therefore shows on the next line directly
        // below.
        textsMap["TREND_DOWN_3"] = "¡La práctica hace al maestro!\n¡No se rinda!"
        textsMap["TREND_UP_1"] = "Estar en el aquí y el ahora"
        textsMap["TREND_UP_2"] = "Sueño - una fuente importante de recuperación"
        textsMap["VERY_BAD"] = "Muy estresado/a"
        textsMap["VERY_GOOD"] = "Muy tranquilo/a"
        textsMap["WELCOME_1"] = "¿Cómo te ha ido el día?"
        textsMap["WELCOME_2"] = "Equilibrio entre actividad y descanso"
        textsMap["WELCOME_3"] = "Descanso para recuperarse"
        textsMap["WELCOME_4"] = "Sentir la tranquilidad en el cuerpo"
        textsMap["WELCOME_5"] = "Autocompasión - ser amable con uno mismo"
        textsMap["WRITE_ENTRY"] = "Ultima anotación"
        textsMap["WRITE_MORE"] = "Escribir más"
        textsMap["WRITE_OR_RECORD"] = "Elija si quiere grabar o escribir su comentario."
        textsMap["YOUR_WELL_BEING"] = "Cómo me siento"
        textsMap["PLAY"] = "Reproducir"
        textsMap["PAUSE"] = "Pausar"
        textsMap["ABOUT_THIS_APP"] = "Sobre la aplicación SyneVik"
        textsMap["RANK_WELL_BEING"] = "Elija su nivel de estrés"
        textsMap["DECREASE_STRESS"] = "Menos estresado/a"
        textsMap["INCREASE_STRESS"] = "Más estresado/a"
        textsMap["STRESS_LEVEL"] = "Nivel de estrés"
        textsMap["DOUBLE_TAP_TO_READ"] = "Hacer doble clic para leer las anotaciones en el diario"
        textsMap["DOUBLE_TAP_TO_LISTEN"] = "Hacer doble clic para escuchar la grabación"
        textsMap["DOUBLE_TAP_TO_OPEN"] = "Hacer doble clic para abrir"
        textsMap["DOUBLE_TAP_TO_START"] = "Hacer doble clic para iniciar el ejercicio"
        // "]=" without spaces is only a layout difference; the assignment works like the others.
        textsMap["FIVE_MIN_EXCERCISE"]= "Micro pausa 5 minutos"
        textsMap["FIFTEEN_MIN_EXCERCISE"]= "Ejercicio básico 15 minutos"
        textsMap["TWENTYFIVE_MIN_EXCERCISE"]= "Para descansar y dormir 25 minutos"
        textsMap["MINUTES"]= "minutos"
        textsMap["BREATHE_EXERCISE"] = "Micro pausa"
        textsMap["BREATHE_EXERCISE_START"] = "Ejercicio básico"
        textsMap["BREATHE_EXERCISE_REST"] = "Para descansar y dormir"
        textsMap["MUSCULAR_RELAXATION"]="Relajación muscular"
        textsMap["EXERCISES"]="Respiración consciente"
        textsMap["GUIDED_EXERCISES"]="Ejercicios guiados"
        textsMap["HEADPHONES_TIP"]="Usa auriculares para una óptima experiencia"
        textsMap["RELAXING_SOUNDS"]="Sonidos relajantes"
        textsMap["WAVE_EXERCISE"]="Olas"
        textsMap["PIANO_EXERCISE"]="Piano"
        textsMap["FOREST_EXERCISE"]="Bosque"
        textsMap["CHOSEN"]="Seleccionado"
        textsMap["RECORDING_STARTED"] = "La grabación ha comenzado"
        textsMap["RECORDING_PAUSED"] = "La grabación está en pausa"

        // Pairs the Spanish map with "es". getAllTexts puts it ninth.
        return LocalizedTextsEntity(
            "es",
            textsMap)
    }

    /**
     * Builds the table tagged "bks" by indexed assignment. getTextsLocalizedEntity has no branch
     * for that code, so this table is reached only through getAllTexts.
     */
    private fun getBalkanTextsLocalizedEntity() : LocalizedTextsEntity {
        val textsMap: HashMap<String, String> = HashMap()

        textsMap["ADJUST_DESCRIPTION"] = "Kakav je bio vaš dan?\n\nPokažite da li je bio miran ili stresan tako što ćete držati polje s bojom."
        textsMap["ADJUST_DESCRIPTION_ALT"] = "Zaustavite se i razmislite.\n\nPokažite da li je bilo mirno ili stresno tako što ćete držati polje s bojom."
        // ADJUST_DESCRIPTION_TITLE comes before ADJUST_DESCRIPTION_SUBTITLE here, and the subtitle
        // only follows APP_INFO. In a HashMap this order has no effect on lookups.
        textsMap["ADJUST_DESCRIPTION_TITLE"] = "Zastanite i razmislite"
        textsMap["APP_INFO"] = "SyneVik es una herramienta para usted que siente estrés en la vida cotidiana\n\nLa respiración consciente mejora su salud y aumenta su bienestar\n\nDiario para anotar su nivel de energía - su diario personal\n\nEl programa de autoayuda SyneVik está pensado para ser usado en la prevención y la reducción del estrés. SyneVik debe verse como un complemento de otros programas de cuidados para reducir el estrés en la vida. Si tiene muchas molestias debido al estrés es importante que contacte a su centro de salud."
        textsMap["ACCESSIBILITY_STATEMENT"] = "Izjava o dostupnosti"
        textsMap["ADJUST_DESCRIPTION_SUBTITLE"] = "Pokažite da li je vaš dan bio miran ili ispunjen stresom tako što ćete pomaknuti kursor"
        textsMap["BAD"] = "Pod stresom"
        textsMap["BREATHING"] = "Svjesno disanje"
        textsMap["BREATHING_DESCRIPTION"] = "Istraživanje je pokazalo da vam svjesno disanje pomaže da se nosite stresom"
        textsMap["CANCEL"] = "Prekinite"
        textsMap["CLOSE"] = "Završite"
        textsMap["CONFIRM_CANCEL"] = "Da li ste sigurni da želite završiti?"
        textsMap["DIARY"] = "Moj dnevnik"
        textsMap["DONE"] = "Gotov"
        // The "%@" sits before "puta" and has to be kept in place.
        textsMap["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] = "Fantastično!! Vi ste sada vježbali svjesno disanje %@ puta. Nastavite – ono umanjuje vaš stres i pomaže vam da se osjećate dobro."
        textsMap["EXCERCISE_FIRST_49_1"] = "Vježbajte svjesno disanje 1 do 3 puta na dan kako bi savladali vježbu.  Dajte si dovoljno vremena!"
        textsMap["EXCERCISE_FIRST_49_2"] = "Može potrajati dok ne naučite kako od površinskog disanja u grudnom košu preći na dubinsko disanje. Nemojte odustati."
        textsMap["EXCERCISE_FIRST_49_3"] = "Svjesno disanje – odmor koji vodi oporavku"
        textsMap["EXCERCISE_FIRST_49_4"] = "Svjesno disanje – odmor koji vodi oporavku"
        textsMap["GOOD"] = "Prilično miran"
        textsMap["MENU"] = "Meni"
        textsMap["MESSAGE_NOT_SAVED"] = "Ovo se neće sačuvati."
        textsMap["NEGATIVE"] = "Pod stresom"
        textsMap["NEW_ENTRY"] = "Napravite bilješku u dnevniku"
        textsMap["NEW_ENTRY_DESCRIPTION"] = "Kliknite na plus i zabilježite ili izgovorite  jednu svakodnevnu misao/osjećaj"
        textsMap["NO_ENTRIES"] = "Još nisu napravljene nikakve bilješke"
        textsMap["OK"] = "OK"
        textsMap["PERMISSION_MIC"] = "Aplikaciji je potreban pristup mikrofonu kako bi mogli snimati. Dajte za to dozvolu u postavkama."
        textsMap["PERMISSION_MIC_INITIAL"] = "???"
        textsMap["PERMISSION_MIC_TITLE"] = "???"
        textsMap["POSITIVE"] = "Miran"
        textsMap["RECORD"] = "Snimite"
        textsMap["RECORD_START"] = "Započnite snimanje"
        textsMap["RECORD_PAUSE"] = "Pauziraj snimanje"
        textsMap["RECORD_ENTRY"] = "Запис у дневник"
        textsMap["RECORD_MORE"] = "Još snimite"
        textsMap["RETURN"] = "Vratite se"
        textsMap["SAVE"] = "Sačuvajte"
        textsMap["SECOND_ENTRY_DESCRIPTION"] = "Kliknite na plus znak i napravite novu bilješku ili pročitajte/poslušajte vaše prijašnje misli/osjećaje"
        textsMap["SELECT_LANGUAGE"] = "Select language"
        textsMap["SETTINGS"] = "???"
        textsMap["SKIP"] = "Preskočite"
        textsMap["TAP_TO_LISTEN"] = "Pritisnite kako bi slušali"
        textsMap["TREND_DOWN_1"] = "Zdrava prehrana – naš svakodnevni lijek"
        textsMap["TREND_DOWN_2"] = "Umjerena fizička aktivnost smanjuje stres"
        // One "\n" splits this value into two lines with no blank line between them.
        textsMap["TREND_DOWN_3"] = "Vježbanje stvara vještinu!\nNemojte odustati!"
        textsMap["TREND_UP_1"] = "Biti prisutan ovdje i sada"
        textsMap["TREND_UP_2"] = "San – važan izvor oporavka"
        textsMap["VERY_BAD"] = "Jako pod stresom"
        textsMap["VERY_GOOD"] = "Vrlo miran"
        textsMap["WELCOME_1"] = "Kakav Vam je bio dan?"
        textsMap["WELCOME_2"] = "Ravnoteža između aktivnosti i odmora"
        textsMap["WELCOME_3"] = "Odmor u svrhu oporavka"
        textsMap["WELCOME_4"] = "Doživjeti spokoj u svom tijelu"
        textsMap["WELCOME_5"] = "Samo-suosjećanje - biti dobar prema samom sebi"
        textsMap["WRITE_ENTRY"] = "Napišite bilješku"
        textsMap["WRITE_MORE"] = "Još pišite"
        textsMap["WRITE_OR_RECORD"] = "Odaberite da li ćete govoriti ili pisati vašu izjavu."
        textsMap["YOUR_WELL_BEING"] = "Moje blagostanje"
        textsMap["PLAY"] = "Snimanje"
        textsMap["PAUSE"] = "Pauza"
        textsMap["ABOUT_THIS_APP"] = "O aplikaciji AntiStres"
        textsMap["RANK_WELL_BEING"] = "Izaberite pod kolikim ste stresom"
        textsMap["DECREASE_STRESS"] = "Manje pod stresom"
        textsMap["INCREASE_STRESS"] = "Više pod stresom"
        textsMap["STRESS_LEVEL"] = "Nivo stresa"
        textsMap["DOUBLE_TAP_TO_READ"] = "Pritisnite dva puta da pročitate dnevnički zapis"
        textsMap["DOUBLE_TAP_TO_LISTEN"] = "Pritisnite dva puta da čujete snimak"
        textsMap["DOUBLE_TAP_TO_OPEN"] = "Pritisnite dva puta da otvorite"
        textsMap["DOUBLE_TAP_TO_START"] = "Pritisnite dva puta da počnete vježbu"
        textsMap["FIVE_MIN_EXCERCISE"]= "Mikropauza 5 minuta"
        textsMap["FIFTEEN_MIN_EXCERCISE"]= "Osnovna vježba 15 minuta"
        textsMap["TWENTYFIVE_MIN_EXCERCISE"]= "Za odmor i spavanje 25 minuta"
        textsMap["MINUTES"]= "minuta"
        textsMap["BREATHE_EXERCISE"] = "Mikropauza"
        textsMap["BREATHE_EXERCISE_START"] = "Osnovna vježba"
        textsMap["BREATHE_EXERCISE_REST"] = "Za odmor i spavanje"
        textsMap["MUSCULAR_RELAXATION"]="Opuštanje mišića"
        textsMap["EXERCISES"]="Svjesno disanje"
        textsMap["GUIDED_EXERCISES"]="Vođene vježbe"
        textsMap["HEADPHONES_TIP"]="Najbolje uz korištenje slušalica"
        textsMap["RELAXING_SOUNDS"]="Opuštajući zvukovi"
        textsMap["WAVE_EXERCISE"]="Valovi"
        textsMap["PIANO_EXERCISE"]="Klavir"
        textsMap["FOREST_EXERCISE"]="Šuma"
        textsMap["CHOSEN"]="Odabrano"
        textsMap["RECORDING_STARTED"] = "Snimanje je počelo"
        textsMap["RECORDING_PAUSED"] = "Snimanje je pauzirano"

        // Pairs this map with "bks". getAllTexts puts it sixth, between the Arabic and Dari
        // entities.
        return LocalizedTextsEntity(
            "bks",
            textsMap)
    }

  // Builds the Dari (fa-AF) texts.
  private fun getDariTextsLocalizedEntity(): LocalizedTextsEntity {
    // Builds the Dari table inline with hashMapOf and the code "fa-AF". getTextsLocalizedEntity
    // compares codes exactly, so "fa-AF" does not select this builder, and this table is reached
    // only through getAllTexts. The keys come in yet another order, and the comma after the last
    // pair adds no entry. APP_INFO is four pieces joined by +, each of the first three ending in
    // "\n\n". NEW_ENTRY keeps four leading spaces. TREND_DOWN_3 holds a single "\n" line break.
    // BREATHING_DESCRIPTION and several others end with a period that is stored as written.
    return LocalizedTextsEntity (
        "fa-AF",
        hashMapOf(
            "ACCESSIBILITY_STATEMENT" to "توضیح امکانات",
            "ADJUST_DESCRIPTION" to "روز شما چگونه بوده است؟\n\n" +
                "با انتخاب نمودن یکی از رنگ ها، نشان بدهید که آیا با آرامش بوده است یا پر ستریس.",
            "ADJUST_DESCRIPTION_ALT" to "ایستاد شوید و بازتاب نمایید.\n\n" +
                "با انتخاب نمودن ساحات رنگ، نشان بدهید که آیا آرام بوده است یا پر ستریس.",
            "ADJUST_DESCRIPTION_SUBTITLE" to "با کش کردن جانما (مارکر) نشان بدهید که آیا شما یک روز آرامی داشته اید یا اینکه پر از فشار (ستریس) بوده است",
            "ADJUST_DESCRIPTION_TITLE" to "ایستاد شوید و بیندیشید",
            "APP_INFO" to "انتی ستریس یک وسیلهء کمک برای شما است که ستریس را روزانه حس می کنید.\n\n" +
                "تنفس آگاهانه صحت شما بهتر می سازد و آسایش شما را بیشتر می کند.\n\n" +
                "روزنامچه ای برای میزان انرژی شما ـ  دوسیهء شخصی شما\n\n" +
                "برای خودتان وقت و صبر بدهید. برنامه خودعلاجی انتی",
            "CANCEL" to "قطع کنید",
            "CLOSE" to "تمام کردن",
            "CONFIRM_CANCEL" to "آیا شما مطمئن هستید که می خواهید تمام کنید؟",
            "DIARY" to "روزنامچه من",
            "DOUBLE_TAP_TO_READ" to "دو بار فشار بدهید برای اینکه بتوانید یادداشت دفترچهء خاطرات را بخوانید.",
            "DOUBLE_TAP_TO_LISTEN" to "برای گوش دادن به صدای ثبت شده، دو بار فشار بدهید",
            "DOUBLE_TAP_TO_OPEN" to "برای باز نمودن، دو بار فشار بدهید",
            "DOUBLE_TAP_TO_START" to "برای آغاز نمودن تمرین، دو بار فشار بدهید",
            "DONE" to "تمام",
            "FIVE_MIN_EXCERCISE" to "وقفه بسیار کوتاه 5 دقیقه ای",
            "FIFTEEN_MIN_EXCERCISE" to "تمرین ابتدایی 15 دقیقه ای",
            "TWENTYFIVE_MIN_EXCERCISE" to "25 دقیقه برای استراحت و خواب",
            "MINUTES" to "minutes",
            "MENU" to "فهرست",
            "MESSAGE_NOT_SAVED" to "این ذخیره نه خواهد شد.",
            "NEGATIVE" to "هیجان زده، ستریس دار",
            "NEW_ENTRY" to "    در روزنامچهء خود یادداشت کنید.",
            "NEW_ENTRY_DESCRIPTION" to "علامت + را فشار بدهید و یادداشت خود را بنویسید یا اینکه فکر / احساس خود را بگویید.",
            "NO_ENTRIES" to "تا حالا، هیچ یادداشتی نه شده است",
            "OK" to "درست",
            "PERMISSION_MIC_INITIAL" to "این اپ نیاز به دسترسی به میکروفون دارد تا اینکه شما بتوانید صدا ثبت کنید.",
            "PERMISSION_MIC_TITLE" to "به ثبت صدا اجازه دهید.",
            "PERMISSION_MIC" to "این اپ، نیاز به میکروفون دارد تا اینکه شما بتوانید صدای خود را ثبت کنید. در برنامه تنظیمات موبایل خود این اجازه را بدهید.",
            "POSITIVE" to "آرام ",
            "RECORD" to "صدا ثبت کنید",
            "RECORD_START" to "شروع ضبط",
            "RECORD_PAUSE" to "ضبط مکث",
            "RECORD_ENTRY" to "ثبت ورود به خاطرات",
            "RECORD_MORE" to "بیشتر ثبت کنید",
            "WRITE_MORE" to "بیشتر بنویسید",
            "RECORDING_STARTED" to "ضبط آغاز شده است",
            "RECORDING_PAUSED" to "ضبط مکث شده است",
            "RETURN" to "برگشتن",
            "SAVE" to "ذخیره کردن",
            "SECOND_ENTRY_DESCRIPTION" to "با فشار دادن دکمه علامت + یادداشت نو خود را بنویسید یا هم یادداشت های فکرها / احساس های قبلی خود را بدست بیاورید.",
            "SELECT_LANGUAGE" to "زبان را انتخاب کنید.",
            "SETTINGS" to "تنظیمات",
            "SKIP" to "صرف نظر کنید",
            "TAP_TO_LISTEN" to "برای شنیدن، فشار بدهید",
            "TREND_DOWN_1" to "غذای مفید ـ دوای روزانهء ما",
            "TREND_DOWN_2" to "فعالیت مناسب بدنی، ستریس را کم می کند.",
            "TREND_DOWN_3" to "تمرین موجب کمال می شود.\nتسلیم نه شوید!",
            "TREND_UP_1" to "الان و در اینجا بودن",
            "TREND_UP_2" to "خواب ـ یک منبع مهم برای دوباره سرحال شدن",
            "VERY_BAD" to "بسیار ستریس زده",
            "VERY_GOOD" to "بسیار آرام",
            "WELCOME_1" to "روز شما چگونه بوده است؟",
            "WELCOME_2" to "توازن میان فعالیت و استراحت",
            "WELCOME_3" to "استراحت کردن به خاطر دوباره به سر حال آمدن",
            "WELCOME_4" to "در جسم خود به آرامش رسیدن",
            "WELCOME_5" to "احساس همنوایی با خویشتن ـ به خود تان مهربان بودن",
            "WRITE_ENTRY" to "یادداشت بنویسید",
            "WRITE_OR_RECORD" to "انتخاب کنید که می خواهید حرف بزنید یا در روزنامچه خود بنویسید.",
            "YOUR_WELL_BEING" to "حال من",
            "PLAY" to "روشن کردن",
            "PAUSE" to "وقفه",
            "ABOUT_THIS_APP" to "دربارهء اپ انتی ستریس",
            "RANK_WELL_BEING" to "شما انتخاب کنید که چقدر ستریس دارید",
            "DECREASE_STRESS" to "کمترستریس شده",
            "INCREASE_STRESS" to "بسیار ستریس شده",
            "STRESS_LEVEL" to "مقدار ستریس",
            "BREATHING" to "تمرین تنفسی",
            "BREATHING_DESCRIPTION" to "تحقیقات علمی نشان می دهند که تنفس آگاهانه، شما را برای چاره جویی نمودن ستریس شما کمک می کنند.",
            "EXCERCISE_FIRST_49_1" to "تمرین تنفس آگاهانه کنید. 1 تا 3 بار در روز انجام دهید تا وارد این تمرین شوید. به خود فرصت بدهید!",
            "EXCERCISE_FIRST_49_2" to "این نیاز به زمان دارد تا از تنفس کردن سطحی سینه، وارد تنفس کردن عمیق شوید. تسلیم نه شوید!",
            "EXCERCISE_FIRST_49_3" to "تنفس آگاهانه ـ استراحت کردن به خاطر دوباره به سر حال آمدن",
            "EXCERCISE_FIRST_49_4" to "تنفس آگاهانه ـ استراحت کردن به خاطر دوباره به سر حال آمدن",
            "EXCERCISE_EXTRA_TWICE_7_DAYS_1" to "عالی! حالا شما ( ـ ـ ) بار تنفس آگاهانه کرده اید. این کار را ادامه دهید زیراکه سبب کاهش ستریس و کمک برای بهبود صحت شما می شود.",
            "GOOD" to "نسبتاً آرام",
            "BAD" to "ستریس شده",
            "BREATHE_EXERCISE" to "وقفه بسیار کوتاه ",
            "BREATHE_EXERCISE_START" to "تمرین ابتدایی",
            "BREATHE_EXERCISE_REST" to "تمرین تنفسی",
            "MUSCULAR_RELAXATION" to "استراحت آگاهانه ی عضلات",
            "EXERCISES" to "تمرین تنفسی",
            "GUIDED_EXERCISES" to "تمرینات همراه با رهنمایی",
            "HEADPHONES_TIP" to "با گوشکی شنیدن بهترین احساس به شما دست می دهد.",
            "RELAXING_SOUNDS" to "صدای آرام بخش ",
            "WAVE_EXERCISE" to "موج های آب",
            "PIANO_EXERCISE" to "پیانو",
            "FOREST_EXERCISE" to "جنگل",
            "CHOSEN" to "انتخاب شده",
        )
    )
  }

    // Builds the Somali text map and wraps it in a LocalizedTextsEntity.
    private fun getSomaliTextsLocalizedEntity(): LocalizedTextsEntity {
        // Builds the Somali table with map.put. put returns the previous value for the key, or
        // null, and that return value is ignored here. A repeated key would therefore replace the
        // earlier text with no error, the same as the indexed assignments in the other builders.
        val map = HashMap<String, String>()
        map.put("ADJUST_DESCRIPTION", "Sideey aheyd maalintu?\n\nMuuji adiga oo riixaya goobaha midabka haddii ay aheyd maalin degen ama maali kurbo badan")
        map.put("ADJUST_DESCRIPTION_ALT", "Yara joogso isla markaana ka fal celi\n\nMuuji adiga oo riixaya goobaha midabka haddii ay aheyd maalin degen ama maali kurbo badan")
        map.put("ADJUST_DESCRIPTION_TITLE", "Istaag oo ka fikar")
        map.put("ADJUST_DESCRIPTION_SUBTITLE", "Ku muuji inay maalintu degganayd ama kadeed/karbabo badnayd adigoo jiidaya calaamadda")
        map.put("APP_INFO", "SyneVik waa qalab hawl fududeyn oo loogu talogaley qofka dareemaya kurbo nolol maalmeedkiisa\n\nHab neefsashada degen waxaa ay wanaajineysaa xaaladaada caafimaad iyo in wanaagaagu kordho\n\nBuugga xusuus qorka ee heerka tamartaada – waa joornaalkaaaga gaarka ah\n\nBarnaamijka AntiStressku waa daryeel caafimaad oo qofku naftiisa u sameysto waxaana loogu tala galay in looga hortago laguna yareeyo kurbada (stress). Barnaamijka SyneVik waa in loo arkaa in uu kabayo barnaamijyada kale ee caafimaad ee loo isticmaalo in lagu yareeyo kurbada. Haddii aad qabto dhibaato badan oo ku saleysan kurbo (stress) waa muhiim in aad la xirriirto rugta (v\u00e5dcentral) caafimaadka.")
        map.put("ACCESSIBILITY_STATEMENT", "Sharaxaada helitaanka")
        map.put("BAD", "Kurbeysan")
        map.put("BREATHING", "Hab neefsi degen")
        map.put("BREATHING_DESCRIPTION", "Waxaa lagu muujiyey cilmi baadhis in si degen loo neefsado si fiican loo maareynkaro kurbada")
        map.put("CANCEL", "Jooji")
        map.put("CLOSE", "Dhamee")
        map.put("CONFIRM_CANCEL", "Ma hubtaa inaad rabto inaad dhameyso")
        map.put("DIARY", "Buugga xasuus qorka")
        map.put("DONE", "Diyaar")
        // The "%@" placeholder stands between "degen" and "oo mar" and must stay intact in any
        // edit.
        map.put("EXCERCISE_EXTRA_TWICE_7_DAYS_1", "Cajiib!! Waxaad hadda qaadatey neefsasho degen %@ oo mar. Halkaa ka sii wad waxaa ay kaa caawin doontaa in kurbadu kaa yaraato iyo in xaaladaada caafimaad fiicnaato")
        map.put("EXCERCISE_FIRST_49_1", "Ku cel-celi in aad u neefasto si degen 1-3 mar maalintii si loola qabsado leyliska. Fadlan sii wakhti!")
        map.put("EXCERCISE_FIRST_49_2", "Waxey qaadan kartaa wakhti si looga tago in laga neefsado xabadka iyo in loo neefsado si qoto dheer")
        map.put("EXCERCISE_FIRST_49_3", "Hab neefsasho degen - nasasho si dib loogu soo kabto")
        // This value ends with a period and the one for EXCERCISE_FIRST_49_3 does not, so the two
        // strings are not equal.
        map.put("EXCERCISE_FIRST_49_4", "Hab neefsasho degen - nasasho si dib loogu soo kabto.")
        map.put("GOOD", "Woxoogaa degen")
        map.put("MENU", "Menu")
        map.put("MESSAGE_NOT_SAVED", "Lama keydin doono")
        map.put("NEGATIVE", "Kurbeysan")
        map.put("NEW_ENTRY", "Ku qor qoraal buugga xasuus qorka")
        map.put("NEW_ENTRY_DESCRIPTION", "Riix Plus calaamada isku geynta isla markaana ku duub fikirka/dareenka maalinlaha ah")
        map.put("NO_ENTRIES", "Wax qoraal ah lama sameyn wali")
        map.put("OK", "Waa hagaag")
        map.put("PERMISSION_MIC", "App-ka wuxuu u baahanyahay in uu makarafoonku furnaado si aad cod ugu duubi karto. Sidaa awadeed waa in aad gashaa Setting-ka si aad ugu ogolaato")
        // The two trailing spaces are part of the stored PERMISSION_MIC_INITIAL text.
        map.put("PERMISSION_MIC_INITIAL", "App-ku wuxuu u baahan yahay inuu helo codbaahiyaha (mikrofoonka) si aad wax u duubtid.  ")
        map.put("PERMISSION_MIC_TITLE", "U oggolow wax duubid")
        map.put("POSITIVE", "Is deji")
        map.put("RECORD", "Ku duub")
        map.put("RECORD_START", "Bilow duubista")
        map.put("RECORD_PAUSE", "Jooji duubista")
        map.put("RECORD_ENTRY", "Diiwaangeli gelida xusuus-qorka")
        map.put("RECORD_MORE", "Ku duub wax badad")
        map.put("RETURN", "Dib ugu laabo")
        map.put("SAVE", "Ku keydi")
        map.put("SECOND_ENTRY_DESCRIPTION", "Samee qoraal cusub adiga oo  riixaya badhanka Plus ama waxaad ka akhrin kartaa fikradihii/dareenadii hore loo galiyey")
        map.put("SELECT_LANGUAGE", "Dooro luuqad")
        map.put("SETTINGS", "Meesha laga bedbedallo")
        map.put("SKIP", "Ka bood")
        map.put("TAP_TO_LISTEN", "Riix si aad u dhageysato")
        map.put("TREND_DOWN_1", "Cunto nafaqo leh - waa dawadeen maalinlaha ah")
        map.put("TREND_DOWN_2", "Jimicsi jidheed oo dheex-dhexaad ah waxaa uu yareeyaa kurbada")
        // The single "\n" puts the second sentence on its own line with no blank line before it.
        map.put("TREND_DOWN_3", "Layliga waxaa laga helaa aqoon!\nHa is dhiibin!")
        map.put("TREND_UP_1", "In quluubtaada iyo jismaigaaguba joogo halakn")
        map.put("TREND_UP_2", "Hurdada - waa isha ugu muhiimsan si dib loogu soo kabto")
        map.put("VERY_BAD", "Aad u kurbeysan")
        map.put("VERY_GOOD", "Aad u degen")
        map.put("WELCOME_1", "Sidee bay maalintaadu ahayd?")
        map.put("WELCOME_2", "Isku dheellitirnaanta hawlaha fir-fircoonida iyo nasashada")
        map.put("WELCOME_3", "Nasasho si dib loogu soo kabto")
        map.put("WELCOME_4", "In la nasiyo jidhkaaga")
        map.put("WELCOME_5", "Naxariista naftaada - in loo naxariisto naftaada")
        map.put("WRITE_ENTRY", "Ku qor qoraal")
        map.put("WRITE_MORE", "Qor wax badan")
        map.put("WRITE_OR_RECORD", "Kala dooro haddaad rabto in aad ku hadsho ama aad sameyso qoraal")
        map.put("YOUR_WELL_BEING", "Xaaladeyda caafimaad")
        map.put("PLAY", "Daar")
        map.put("PAUSE", "Haki")
        map.put("ABOUT_THIS_APP", "Ku saabsan app-ka Anti-stress")
        map.put("RANK_WELL_BEING", "Dooro sida aad kadeeedka u dareemaysid")
        map.put("DECREASE_STRESS", "Kasii kadeeed yar")
        map.put("INCREASE_STRESS", "Kasii kadeed badan")
        map.put("STRESS_LEVEL", "Heerka kadeedka")
        map.put("DOUBLE_TAP_TO_READ", "Labo jeer riix si aad u akhrisid waxa lagu qoro buugga xusuusk-qorka")
        map.put("DOUBLE_TAP_TO_LISTEN", "Labo jeer riix si aad u dhagaysatid waxa duuban")
        map.put("DOUBLE_TAP_TO_OPEN", "Labo jeer riix si aad u furtid")
        map.put("DOUBLE_TAP_TO_START", "Labo jeer riix si aad u bilowdid tababarka")
        map.put("FIVE_MIN_EXCERCISE", "Nasasho yar oo 5 daqiiqaa")
        map.put("FIFTEEN_MIN_EXCERCISE", "Tababar aasaasi ah oo 15 daqiiqo ah")
        map.put("TWENTYFIVE_MIN_EXCERCISE", "Nasasho iyo hurdo 25 daqiiqo")
        map.put("MINUTES", "daqiiqo")
        map.put("BREATHE_EXERCISE", "Nasasho yar")
        map.put("BREATHE_EXERCISE_START", "Tababar aasaasi ah")
        map.put("BREATHE_EXERCISE_REST", "Nasasho iyo hurdo")
        map.put("MUSCULAR_RELAXATION", "Murqo dabcin ogaal loo sameeyo")
        map.put("EXERCISES", "Hab neefsi degen")
        map.put("GUIDED_EXERCISES", "Tababar la hagayo")
        map.put("HEADPHONES_TIP", "Sida ugu fiican waxaa loogu dareemaa sameecadaha dhegaha")
        map.put("RELAXING_SOUNDS", "Shanqar (shanqadh) lagu degayo")
        map.put("WAVE_EXERCISE", "Mawjado")
        map.put("PIANO_EXERCISE", "Biyaano")
        map.put("FOREST_EXERCISE", "Duur")
        map.put("CHOSEN", "La doortay")
        map.put("RECORDING_STARTED", "Duubista ayaa bilaabatay")
        map.put("RECORDING_PAUSED", "Duubista waa la hakiyay")
        // Pairs the Somali map with "so". getAllTexts puts it last, and getTextsLocalizedEntity
        // has no "so" branch, so a request for "so" through that function gets the English table.
        return LocalizedTextsEntity("so", map)
    }
}
