package se.synevik.Database

import se.synevik.LocalizedTextsEntity

/**
 * Groups builders that each pair a locale tag with a map from shared upper-case keys to that
 * language's texts, so every language is looked up by the same keys.
 */
class Translations {

  // Builds the Dari (fa-AF) texts.
  private fun getDariTextsLocalizedEntity(): LocalizedTextsEntity {
    // "fa-AF" is a BCP 47 tag for Persian as used in Afghanistan. Each call builds a new HashMap,
    // so changing the returned map never affects a later call. Because hashMapOf adds the pairs in
    // order, a repeated key would silently replace the earlier text, so each key must appear once.
    // The map does not keep source order, so the order of entries here does not matter. Literals
    // joined with + form one value, and "\n\n" leaves a blank line between paragraphs. Leading and
    // trailing spaces, as in "NEW_ENTRY", "POSITIVE" and "RELAXING_SOUNDS", are stored as part of
    // the text.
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
}
