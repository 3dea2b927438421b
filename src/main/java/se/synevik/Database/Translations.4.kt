package se.synevik.Database

import java.util.HashMap

import se.synevik.LocalizedTextsEntity

/**
 * Builds the text table for one display language, chosen by a short language code.
 */
class Translations {
    /**
     * Never returns null and never throws for an unknown code, so callers need no fallback of
     * their own.
     */
    fun getTextsLocalizedEntity(languageCode: String):LocalizedTextsEntity{
        // Codes are matched exactly and case-sensitively, so "EN" or "fr-CA" do not match a
        // branch. Turkish is reached only with "tu" and Chinese only with "cn".
        return when (languageCode){
            "en"->{
                getTextsEn()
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
            "tu"->{
                getTurkishTextsLocalizedEntity()
            }
            "fa"->{
                getPersianTextsLocalizedEntity()
            }
            "ru"->{
                getRussianTextsLocalizedEntity()
            }
            "cn"->{
                getChineseTextsLocalizedEntity()
            }
            "sw"->{
                getSwahiliTextsLocalizedEntity()
            }
            else->{
                getTextsEn()
            }
        }
    }
    /**
     * Every call builds a fresh map, so edits made by one caller to the returned table never reach
     * another caller.
     */
    private  fun getPersianTextsLocalizedEntity():LocalizedTextsEntity{
        // Keys are the lookup names for each piece of text. Assigning the same key twice keeps
        // only the later value.
        val textsMap:MutableMap<String,String> = HashMap()
        textsMap["ADJUST_DESCRIPTION"] = "روز شما چطور بود؟\n\nبا استفاده از زمینه رنگی نشان دهید روز شما آرام بوده یا اِسترس زیادی داشته اید"
        textsMap["ADJUST_DESCRIPTION_ALT"] = "کمی تأمل کرده و فکر کنید\n\nبا استفاده از زمینه رنگی نشان دهید روز شما آرام بوده یا اِسترس زیادی داشته اید"
        textsMap["ADJUST_DESCRIPTION_SUBTITLE"] = "با کشیدن و حرکت دادن علامت نشان دهید که روز تان آرام بوده یا پُر از اِسترس"
        textsMap["ADJUST_DESCRIPTION_TITLE"] = "بایستید و با خودتان فکر کنید"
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
        // The "%@" token is kept as written because it is a placeholder to be filled in when the
        // text is shown; translations must keep it intact.
        textsMap["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] = "عالی!! شما تنفس آکاهانه را %@ مرتبه انجام دادید. ادامه دهید – اینکار از اِسترس شما کم کرده و به شما کمک می کند حال تان خوب شود."
        textsMap["EXCERCISE_FIRST_49_1"] = "تنفس آگاهانه را روزی 1 تا 3 مرتبه انجام دهید تا تمرین را یاد بگیرید. به خود وقت بدهید!"
        textsMap["EXCERCISE_FIRST_49_2"] = "ممکن است طول بکشد تا از تنفس سطحی سینه ای به تنفس عمیق برسید. تسلیم نشوید و ادامه دهید!"
        textsMap["EXCERCISE_FIRST_49_3"] = "تنفس آگاهانه – برای تمدید قوا استراحت کنید "
        textsMap["EXCERCISE_FIRST_49_4"] = "تنفس آگاهانه – برای تمدید قوا استراحت کنید"
        textsMap["GOOD"] = "تقریباً آرام"
        textsMap["MENU"] = "منو/فهرست"
        textsMap["MESSAGE_NOT_SAVED"] = "ذخیره نخواهد شد."
        textsMap["NEGATIVE"] = "اِسترس دارم"
        // The leading spaces are part of the stored value and are shown as they are.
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

        // Keys from here down are set after the main block. Order does not matter for lookups
        // because each key is stored separately.
        textsMap["ABOUT_THIS_APP"] = "درباره اپ AntiStres"
        textsMap["RANK_WELL_BEING"] = "چه اندازه استرس دارید انتخاب کنید"
        textsMap["DECREASE_STRESS"] = "استرس کمتر"
        textsMap["INCREASE_STRESS"] = "استرس بیشتر"
        textsMap["STRESS_LEVEL"] = "میزان استرس"
        textsMap["DOUBLE_TAP_TO_READ"] = "برای خواندن اظهار نظر دوبار کلیک کنید"
        textsMap["DOUBLE_TAP_TO_LISTEN"] = "برای شنیدن صدا دوبار کلیک کنید"
        textsMap["DOUBLE_TAP_TO_OPEN"] = "برای باز کردن دوبار کلیک کنید"
        textsMap["DOUBLE_TAP_TO_START"] = "برای شروع تمرین دوبار کلیک کنید"
        textsMap["FIVE_MIN_EXCERCISE"] =  "توقف کوتاه 5 دقیقه"
        textsMap["FIFTEEN_MIN_EXCERCISE"] = "توقف کوتاه 5 دقیقه"
        textsMap["TWENTYFIVE_MIN_EXCERCISE"] = "برای استراحت و خواب 25 دقیقه"
        textsMap["MINUTES"] = "minutes"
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

        // The entity is tagged "fa" regardless of which code the caller passed. It matches the
        // branch that reaches this method, so the language tag and the table's content agree.
        return LocalizedTextsEntity("fa",textsMap)
    }
}
