/*
 * Binds one diary post to a list row, showing its localized date, a mood icon and gradient, and
 * one of three bodies: a listen prompt for audio, the post text, or a hidden placeholder. update
 * must run on every bind, and it resets what the row showed before. The getters then return what
 * the last update stored, and the date comes back from the date TextView. Accessibility
 * descriptions combine translated strings with a stress-level word derived from the mood value.
 */
package se.synevik.ViewHolders

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import se.synevik.DiaryPostEntity
import se.synevik.R
import se.synevik.Utils.DateUtils
import se.synevik.ViewModels.LanguageViewModel

/**
 * Store the view parts here, so we don't have to refind them each time a new row appears
 */
class DiaryDataViewHolder
(private val _itemView: View) : RecyclerView.ViewHolder(
    _itemView
) {
    private val _textTV: TextView =
        _itemView.findViewById(R.id.RowDiaryDataTextView) //Contains the diary text, or a listen prompt for audio
    private val _dateTV: TextView = _itemView.findViewById(R.id.RowDiaryDataDateTextView)
    private val _moodIV: ImageView = _itemView.findViewById(R.id.RowDiaryDataMoodImageView)
    private val _moodIVWrapper: RelativeLayout =
        itemView.findViewById(R.id.RowDiaryDataMoodIVWrapper)
    private val _editOrAudioIV: ImageView =
        itemView.findViewById(R.id.RowDiaryDataEditOrAudioImageView)

    private var _text: String? = null //Text from text-field, if present
    private var _audioPath: String? = null //Path to the audio file, if present

    // appLocale only controls the date, which is formatted as "d MMM yyyy".
    fun update(diaryData: DiaryPostEntity, appLocale: String) {
        // A recycled row must not keep the text, path, icon or colour of the post it showed before.
        _text = null
        _audioPath = null
        _editOrAudioIV.alpha = 1f
        _textTV.setTextColor(ContextCompat.getColor(_itemView.context, R.color.colorDarkText))
        // This is set first, and the audio and empty branches below overwrite it.
        _textTV.text = diaryData.diaryPostText
        _dateTV.text = DateUtils.GetLocalizedDate(diaryData.diaryPostDate, appLocale, "d MMM yyyy")
        // Any mood of 0 or less gets the negative icon and stressed gradient, so -40 shows as
        // negative; at exactly 0 the wrapper below is hidden instead.
        _moodIV.setImageResource(
            if (diaryData.moodStatus > 0) R.drawable.ic_positive_light else R.drawable.ic_negative_light
        )
        _moodIVWrapper.alpha = if (diaryData.moodStatus == 0) 0f else 1f
        _moodIVWrapper.setBackgroundResource(
            if (diaryData.moodStatus > 0) R.drawable.shape_calm_gradient_background else R.drawable.shape_stressed_gradient_background
        )

        // Audio is checked first, so a post with both audio and text shows the listen prompt, and
        // storedText stays null.
        if (diaryData.diaryPostAudioPath != null) {
            _audioPath = diaryData.diaryPostAudioPath
            _editOrAudioIV.setImageResource(R.drawable.ic_record_small)
            _textTV.visibility = View.VISIBLE
            _textTV.text = LanguageViewModel.AppStrings["TAP_TO_LISTEN"]
            _textTV.contentDescription =
                LanguageViewModel.AppStrings["STRESS_LEVEL"] + " \n " + getStressLevelStringBasedOnIndex(
                    diaryData.moodStatus
                ) + " \n " +
                        LanguageViewModel.AppStrings["DOUBLE_TAP_TO_LISTEN"]
        } else if (diaryData.diaryPostText != null) {
            _textTV.visibility = View.VISIBLE
            _text = diaryData.diaryPostText
            _textTV.contentDescription =
                LanguageViewModel.AppStrings["STRESS_LEVEL"] + " \n " + getStressLevelStringBasedOnIndex(
                    diaryData.moodStatus
                ) + " \n " +
                        LanguageViewModel.AppStrings["DOUBLE_TAP_TO_READ"]
            _editOrAudioIV.setImageResource(R.drawable.ic_write_small)
        } else {
            // With neither audio nor text, the icon is hidden by alpha, and the description ends
            // without a tap hint.
            _editOrAudioIV.alpha = 0f
            _textTV.text = "temp"
            _textTV.setTextColor(
                ContextCompat.getColor(
                    _itemView.context,
                    R.color.colorWhite
                )
            ) // needs something set to display, but can't be
            // visible, so visible in another color instead
            _textTV.contentDescription =
                LanguageViewModel.AppStrings["STRESS_LEVEL"] + " \n " + getStressLevelStringBasedOnIndex(
                    diaryData.moodStatus
                )
        }
    }

    val storedText: String?
        get() = _text
    val audioPath: String?
        get() = _audioPath
    // The date is read back from the TextView, so it is the localized display form rather than an
    // id.
    val dateText: String
        get() = _dateTV.text.toString()

    // -80 gives VERY_BAD, -79 to 19 give BAD, exactly 20 gives OK, and 21 to 79 give GOOD; every
    // other value, such as 80, gives VERY_GOOD. A mood of 0 therefore reads BAD.
    private fun getStressLevelStringBasedOnIndex(moodStatusIndex: Int): String? {
        return if (moodStatusIndex == -80) {
            LanguageViewModel.AppStrings["VERY_BAD"]
        } else if (moodStatusIndex > -80 && moodStatusIndex < 20) {
            LanguageViewModel.AppStrings["BAD"]
        } else if (moodStatusIndex == 20) {
            LanguageViewModel.AppStrings["OK"]
        } else if (moodStatusIndex > 20 && moodStatusIndex < 80) {
            LanguageViewModel.AppStrings["GOOD"]
        } else {
            LanguageViewModel.AppStrings["VERY_GOOD"]
        }
    }
}
