/*
 * Lists the languages and tracks which locale is selected. Each bind passes the model and the
 * selected locale to the holder so it can mark the match. A tap stores the holder's locale as
 * selected, reports it to the ILanguageSelected callback, and then rebinds every row so the mark
 * moves.
 */
package se.synevik.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import se.synevik.Interfaces.ILanguageSelected
import se.synevik.Models.SettingsLanguageModel
import se.synevik.R
import se.synevik.ViewHolders.SettingsLanguageViewHolder

class SettingsLanguagesAdapter(
    private val _languageSelected: ILanguageSelected,
    private var _currentSelectedLocale: String?
) : RecyclerView.Adapter<SettingsLanguageViewHolder>() {

    private var _languagesData: ArrayList<SettingsLanguageModel> = ArrayList()

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): SettingsLanguageViewHolder {

        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_settings_language, viewGroup, false)

        val viewHolder = SettingsLanguageViewHolder(itemView)

        itemView.setOnClickListener {
            val languageLocale = viewHolder.getLanguageLocale()
            _currentSelectedLocale = languageLocale
            _languageSelected.languageSelected(languageLocale)
            notifyDataSetChanged()
        }

        return viewHolder
    }

    override fun onBindViewHolder(
        settingsLanguageViewHolder: SettingsLanguageViewHolder, position: Int
    ) {
        // While no locale is selected the holder is not updated, so a recycled row keeps whatever
        // it last showed.
        _currentSelectedLocale?.let {
            settingsLanguageViewHolder.update(_languagesData[position], it)
        }
    }

    override fun getItemCount(): Int {
        return _languagesData.size
    }

    fun setLanguagesData(languagesData: ArrayList<SettingsLanguageModel>) {
        // The list is kept by reference, so later changes the caller makes to it appear on the
        // next bind.
        _languagesData = languagesData
        notifyDataSetChanged()
    }
}
