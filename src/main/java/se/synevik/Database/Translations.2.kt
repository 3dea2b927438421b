package se.synevik.Database

import se.synevik.LocalizedTextsEntity

/**
 * Holds the display texts for each supported language as key-to-text maps. A text is found by the
 * pair of its language code and its key. Adding a language means adding a builder that uses the
 * same keys and the same "%@" slot.
 */
class Translations {
    /**
     * Builds the Swedish entity from the two-letter code "sv" and a key-to-text map. Every call
     * creates a new HashMap, so no two callers share a map through this method. Entry order in the
     * source has no effect, because HashMap keeps no insertion order.
     */
    private fun getSwedishTextsLocalizedEntity(): LocalizedTextsEntity {
        // The "%@" in EXCERCISE_EXTRA_TWICE_7_DAYS_1 is not a java.util.Formatter conversion, so
        // passing that text to String.format throws UnknownFormatConversionException. The count
        // has to be put in by plain text replacement of "%@". Because hashMapOf keeps the last
        // value when a key repeats, a pasted duplicate key silently overrides the earlier text and
        // no error is raised. Keys are matched as exact strings, so spellings such as EXCERCISE
        // must stay as they are in every language map. Whitespace inside the values is part of the
        // text: APP_INFO here starts with a space and two line breaks, and ADJUST_DESCRIPTION ends
        // with a trailing space.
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
     * Builds the French entity from the code "fr". Like the Swedish builder, every call returns an
     * entity with a newly created map.
     */
    private fun getFrenchTextsLocalizedEntity(): LocalizedTextsEntity {
        // Each language map is keyed with the same set of keys as the Swedish map, in the same
        // order. When a key is added or renamed in one map, change it in both, or a lookup of that
        // key will find nothing for the other language. The French texts also carry the single
        // "%@" slot in EXCERCISE_EXTRA_TWICE_7_DAYS_1, so the same text replacement works for both
        // languages.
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
}
