package se.synevik.Database

import se.synevik.LocalizedTextsEntity

/**
 * Holds the per-language text tables; each builder returns one LocalizedTextsEntity pairing a
 * language code with its key-to-text map.
 */
class Translations {

    // Builds the Arabic localized texts entity by filling a map of text keys to Arabic strings.
    private fun getArabicTextsLocalizedEntity(): LocalizedTextsEntity {

        // Each key is stored once: assigning the same key again overwrites the earlier text.
        // Lookups on this map must use the exact key string, including spellings such as
        // EXCERCISE, or they will not find the entry.
        val map = HashMap<String, String>()

        map["ADJUST_DESCRIPTION"] =
            "كيف كان يومك؟\n\nاذكر ما إذا كنت هادئاً أو تشعر بضغوط من خلال الضغط على حقل الألوان."

        map["ADJUST_DESCRIPTION_ALT"] =
            "تمهّـل وتأمّل.\n\nاذكر ما إذا كنت هادئاً أو تشعر بضغوط من خلال الضغط على حقل الألوان."

        map["ADJUST_DESCRIPTION_SUBTITLE"] =
            "أظهر لنا إن كان يومك هادئا أو يسوده الإجهاد النفسي عن طريق سحب المؤشر"

        map["ADJUST_DESCRIPTION_TITLE"] =
            "قف وفكّر مليا"

        // The pieces are joined with +. Each "\n\n" ends a paragraph, so the last piece needs no
        // trailing break.
        map["APP_INFO"] =
            "SyneVik هي وسيلة مساعدة لكل من يشعر بالإجهاد النفسي في حياته اليومية\n\n" +
                    "التنفس الواعي يحسِّن صحتك ويزيد من راحتك\n\n" +
                    "يوميات مستوى الطاقة لديك – سجلّك الشخصي\n\n" +
                    "بينك وبين الشعور بالرفاهية. امنح نفسك الوقت والصبر. والهدف من «SyneVik» للرعاية الذاتية هو استخدامه للوقاية من الإجهاد النفسي والحد منه. يجب اعتبار «SyneVik» أمراً مكملاً لبرامج الرعاية الأخرى التي تهدف إلى الحد من الإجهاد النفسي في الحياة. وإذا كانت لديك متاعب حادة بسبب الإجهاد النفسي فمن المهم أن تتصل بمستوصفك."

        map["ACCESSIBILITY_STATEMENT"] =
            "رح التوفر"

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

        // The marker in parentheses is kept literally in the stored text.
        map["EXCERCISE_EXTRA_TWICE_7_DAYS_1"] =
            "رائع! تمرّنت الآن على التنفس الواعي (××) مرة. تابِعْ – فذلك يخفف الإجهاد ويساعدك على الارتياح."

        map["EXCERCISE_FIRST_49_1"] =
            "تدرب على التنفس الواعي 1 – 3 مرات باليوم لكي تدخل في التمرين. امنح نفسك الوقت!"

        // let ignores its receiver here, so the stored value is the lambda's escaped literal, not
        // the first string. Edits must go inside the braces to take effect.
        map["EXCERCISE_FIRST_49_2"] =
            "تحتاج إلى وقت من أجل التحوّلُ من التنفس السطحي من الصدر إلى التنفس العميق. لا تستسلم!".let { "تحتاج إلى وقت من أجل التحو\u0651\u064fل من التنفس السطحي من الصدر إلى التنفس العميق. لا تستسلم!" }

        map["EXCERCISE_FIRST_49_3"] =
            "التنفس الواعي – الراحة من أجل استعادة القوى"

        // Same text as EXCERCISE_FIRST_49_3; both keys need an entry even when the wording
        // matches.
        map["EXCERCISE_FIRST_49_4"] =
            "التنفس الواعي – الراحة من أجل استعادة القوى"

        map["GOOD"] =
            "هادئ نوعاً ما"

        map["MENU"] =
            "القائمة"

        map["MESSAGE_NOT_SAVED"] =
            "لن يتم الحفظ."

        // Shares its text with BAD; the two keys stay separate entries.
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

        map["FIVE_MIN_EXCERCISE"] =
            "استراحة قصيرة لمدة 5 دقائق"


        map["FIFTEEN_MIN_EXCERCISE"] =
            "تمرين أساسي لمدة 15 دقيقة"

        map["TWENTYFIVE_MIN_EXCERCISE"] =
            "للراحة والنوم 25 دقيقة"

        // This value is plain Latin text, unlike the other entries in this table.
        map["MINUTES"] =
            "minutes"


        map["BREATHE_EXERCISE"] =
            "استراحة قصيرة لمدة"


        map["BREATHE_EXERCISE_START"] =
            "تمرين أساسي لمدة"


        // The trailing space is part of the stored value; trimming it changes the text.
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

        // "ar" is the language code paired with this map in the returned entity.
        return LocalizedTextsEntity("ar", map)
    }
}
