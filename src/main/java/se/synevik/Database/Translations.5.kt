package se.synevik.Database

import se.synevik.LocalizedTextsEntity

/**
 * Holds the localized text tables. Each builder fills a map from fixed keys to one language's
 * strings and wraps it, together with its language code, in a LocalizedTextsEntity.
 */
class Translations {

    /**
     * Builds the Spanish table, with one entry per shared key. A key that is left out here has no
     * Spanish text at all. Nothing here falls back to another language's value. Each call builds a
     * new HashMap, so changes made to one returned table do not reach a later call's table.
     */
    private fun getSpanishTextsLocalizedEntity() : LocalizedTextsEntity {
        // If a key is assigned twice in this map, the later value silently replaces the earlier
        // one, so each key should appear only once per builder.
        val textsMap: HashMap<String, String> = HashMap()

        // A blank line inside the text ("\n\n") separates the question from the instruction, and
        // it shows as two paragraphs. Other languages keep the same break.
        textsMap["ADJUST_DESCRIPTION"] = "¿Cómo fue el día?\n\nIndique si ha sido tranquilo o estresante pulsando los colores."
        textsMap["ADJUST_DESCRIPTION_ALT"] = "Deténgase y reflexione.\n\nIndique si ha sido tranquilo o estresante pulsando los colores."
        textsMap["ADJUST_DESCRIPTION_SUBTITLE"] = "Indique si el día ha sido tranquilo o estresante moviendo el marcador"
        textsMap["ADJUST_DESCRIPTION_TITLE"] = "Deténgase y reflexione"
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
        // %@ marks where the number of times goes. It is left in the text as it is, so whatever
        // shows this entry has to substitute it. Keep the marker in every translation so the same
        // substitution works for all languages.
        textsMap["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] = "¡Genial! Ya ha practicado la respiración consciente %@ veces. Siga haciéndolo - eso reduce el estrés y lo/la ayuda a sentirse bien."
        textsMap["EXCERCISE_FIRST_49_1"] = "Practique la respiración consciente de 1 a 3 veces al día para acostumbrarse a ese ejercicio. ¡Dese tiempo!"
        textsMap["EXCERCISE_FIRST_49_2"] = "El pasar de la respiración superficial del pecho a la respiración profunda puede llevar tiempo. ¡No se rinda!"
        // Both _3 and _4 hold the same text, but they are separate keys. Each is looked up on its
        // own, so removing either one leaves that lookup without a value.
        textsMap["EXCERCISE_FIRST_49_3"] = "Respiración consciente - descanso para recuperarse"
        textsMap["EXCERCISE_FIRST_49_4"] = "Respiración consciente - descanso para recuperarse"
        textsMap["GOOD"] = "Bastante tranquilo/a"
        textsMap["MENU"] = "Menú"
        textsMap["MESSAGE_NOT_SAVED"] = "No será guardada."
        textsMap["NEGATIVE"] = "Estresado/a"
        // The leading spaces are part of the stored value. They are shown along with the text.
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
        // "\n" splits the message onto two lines when it is shown.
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
        // Keys are matched literally, character for character. That includes "EXCERCISE" in these
        // keys and "EXERCISE" in others, so a lookup has to use the exact spelling stored here.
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

        // "es" is the code this Spanish table is found by. Lookups with another form of the code
        // will not reach it.
        return LocalizedTextsEntity(
            "es",
            textsMap)
    }

    /**
     * Builds the "bks" table over the same keys as the Spanish one. When a key is added or renamed
     * in one builder, it has to change in the other as well, or that language loses the entry.
     */
    private fun getBalkanTextsLocalizedEntity() : LocalizedTextsEntity {
        // A new map is built on each call, and it is filled the same way as the Spanish one.
        val textsMap: HashMap<String, String> = HashMap()

        textsMap["ADJUST_DESCRIPTION"] = "Kakav je bio vaš dan?\n\nPokažite da li je bio miran ili stresan tako što ćete držati polje s bojom."
        textsMap["ADJUST_DESCRIPTION_ALT"] = "Zaustavite se i razmislite.\n\nPokažite da li je bilo mirno ili stresno tako što ćete držati polje s bojom."
        textsMap["ADJUST_DESCRIPTION_TITLE"] = "Zastanite i razmislite"
        textsMap["APP_INFO"] = "SyneVik es una herramienta para usted que siente estrés en la vida cotidiana\n\nLa respiración consciente mejora su salud y aumenta su bienestar\n\nDiario para anotar su nivel de energía - su diario personal\n\nEl programa de autoayuda SyneVik está pensado para ser usado en la prevención y la reducción del estrés. SyneVik debe verse como un complemento de otros programas de cuidados para reducir el estrés en la vida. Si tiene muchas molestias debido al estrés es importante que contacte a su centro de salud."
        textsMap["ACCESSIBILITY_STATEMENT"] = "Izjava o dostupnosti"
        // This key sits in a different place than in the Spanish table. That has no effect,
        // because a HashMap keeps no insertion order and entries are found only by key.
        textsMap["ADJUST_DESCRIPTION_SUBTITLE"] = "Pokažite da li je vaš dan bio miran ili ispunjen stresom tako što ćete pomaknuti kursor"
        textsMap["BAD"] = "Pod stresom"
        textsMap["BREATHING"] = "Svjesno disanje"
        textsMap["BREATHING_DESCRIPTION"] = "Istraživanje je pokazalo da vam svjesno disanje pomaže da se nosite stresom"
        textsMap["CANCEL"] = "Prekinite"
        textsMap["CLOSE"] = "Završite"
        textsMap["CONFIRM_CANCEL"] = "Da li ste sigurni da želite završiti?"
        textsMap["DIARY"] = "Moj dnevnik"
        textsMap["DONE"] = "Gotov"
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

        // Texts for this table are found by the code "bks". Any lookup has to use exactly this
        // string, not a longer or differently cased tag.
        return LocalizedTextsEntity(
            "bks",
            textsMap)
    }

}
