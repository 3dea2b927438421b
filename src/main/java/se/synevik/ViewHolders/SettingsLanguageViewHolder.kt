/*
 * Shows one language choice with two names and fades in a selected mark when its locale equals the
 * current one. It keeps the row's locale so a caller can read it back through getLanguageLocale.
 */
package se.synevik.ViewHolders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import se.synevik.Models.SettingsLanguageModel
import se.synevik.R
import se.synevik.ViewModels.LanguageViewModel

class SettingsLanguageViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val _languageNameTV : TextView = itemView.findViewById(R.id.SettingsLanguageNameTextView)
    private val _languageSeNameTV : TextView = itemView.findViewById(R.id.SettingsLanguageSeNameTextView)
    private val _languageSelectedIV : ImageView = itemView.findViewById(R.id.SettingsLanguageSelectedImageView)

    private var _languageLocale : String? = null

    init {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // language's row.
        this.setIsRecyclable(false)
    }

    fun update(languageData: SettingsLanguageModel, currentLangLocale: String) {
        _languageNameTV.text = languageData.languageName
        _languageLocale = languageData.languageLocale
        _languageSeNameTV.text = languageData.seLanguageName

        setIsSelected(languageData.languageLocale == currentLangLocale)
    }

    private fun setIsSelected(isSelected:Boolean){
        if (isSelected) {
            _languageSelectedIV.animate().alpha(1f).setDuration(250).start()
            // The description comes from the shared AppStrings map and is set only on the selected
            // row.
            _languageSelectedIV.contentDescription = LanguageViewModel.AppStrings["CHOSEN"]
        }
        else{
            _languageSelectedIV.animate().alpha(0f).setDuration(250).start()
        }
    }

    fun getLanguageLocale() : String?{
        return _languageLocale
    }
}
