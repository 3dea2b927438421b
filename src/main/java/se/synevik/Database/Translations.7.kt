package se.synevik.Database

import se.synevik.LocalizedTextsEntity

class Translations {

    // Builds the Somali text map and wraps it in a LocalizedTextsEntity.
    private fun getSomaliTextsLocalizedEntity(): LocalizedTextsEntity {
        // Each call builds a new HashMap, so changes to one result never reach another. Its
        // iteration order is not the insertion order below, so any list built from it will not
        // follow this sequence. A repeated key would silently replace the earlier text.
        val map = HashMap<String, String>()
        // The "\n\n" sequences stay in the stored text as blank-line paragraph breaks.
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
        // The %@ token is stored as it is. Nothing in this method fills it in, so the count must
        // be inserted wherever the text is read.
        map.put("EXCERCISE_EXTRA_TWICE_7_DAYS_1", "Cajiib!! Waxaad hadda qaadatey neefsasho degen %@ oo mar. Halkaa ka sii wad waxaa ay kaa caawin doontaa in kurbadu kaa yaraato iyo in xaaladaada caafimaad fiicnaato")
        map.put("EXCERCISE_FIRST_49_1", "Ku cel-celi in aad u neefasto si degen 1-3 mar maalintii si loola qabsado leyliska. Fadlan sii wakhti!")
        map.put("EXCERCISE_FIRST_49_2", "Waxey qaadan kartaa wakhti si looga tago in laga neefsado xabadka iyo in loo neefsado si qoto dheer")
        // This text and the next one differ only by the final period. They are still separate
        // keys, so each must stay for lookups by either name to succeed.
        map.put("EXCERCISE_FIRST_49_3", "Hab neefsasho degen - nasasho si dib loogu soo kabto")
        map.put("EXCERCISE_FIRST_49_4", "Hab neefsasho degen - nasasho si dib loogu soo kabto.")
        map.put("GOOD", "Woxoogaa degen")
        map.put("MENU", "Menu")
        map.put("MESSAGE_NOT_SAVED", "Lama keydin doono")
        // NEGATIVE and BAD have the same text. Each key is looked up on its own, so editing one
        // does not change the other.
        map.put("NEGATIVE", "Kurbeysan")
        map.put("NEW_ENTRY", "Ku qor qoraal buugga xasuus qorka")
        map.put("NEW_ENTRY_DESCRIPTION", "Riix Plus calaamada isku geynta isla markaana ku duub fikirka/dareenka maalinlaha ah")
        map.put("NO_ENTRIES", "Wax qoraal ah lama sameyn wali")
        map.put("OK", "Waa hagaag")
        map.put("PERMISSION_MIC", "App-ka wuxuu u baahanyahay in uu makarafoonku furnaado si aad cod ugu duubi karto. Sidaa awadeed waa in aad gashaa Setting-ka si aad ugu ogolaato")
        // The trailing spaces are part of the stored value and will appear wherever this text is
        // shown unless it is trimmed.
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
        // "so" is the ISO 639-1 code for Somali and is the tag this map is stored under.
        return LocalizedTextsEntity("so", map)
    }
}
