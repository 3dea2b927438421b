/*
 * Shows one day column of mood status bars per GroupedDiaryPostModel, sized from the RecyclerView
 * it is attached to. Until real data arrives it holds seven placeholder days: today and the six
 * days before it. onAttachedToRecyclerView must run before any view holder is created, because the
 * row width and bar height are read from the attached view.
 */
package se.synevik.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import se.synevik.Models.GroupedDiaryPostModel
import se.synevik.R
import se.synevik.Utils.DateUtils
import se.synevik.ViewHolders.DiaryMoodViewHolder

class DiaryMoodsAdapter(private val _appLocale: String) : RecyclerView.Adapter<DiaryMoodViewHolder>() {

    private var _diaryData: MutableList<GroupedDiaryPostModel> = ArrayList()
    private var _moodStatusBarsMaxHeight: Int = 0
    private lateinit var _attachedRecyclerView: RecyclerView

    init {
        setEmptyData()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DiaryMoodViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_diary_mood, viewGroup, false)

        // Bars may use at most 49% of the list height. For example, a 400 px tall list allows 196
        // px.
        _moodStatusBarsMaxHeight = (_attachedRecyclerView.height * .49f).toInt()

        val rowLayoutParams = view.layoutParams
        // Dividing by 7.6 fits about seven columns with a little spare room. For example, a 760 px
        // wide list gives 100 px rows.
        rowLayoutParams.width = (_attachedRecyclerView.width / 7.6f).toInt()
        view.layoutParams = rowLayoutParams

        val diaryMoodViewHolder =
            DiaryMoodViewHolder(view, viewGroup.context)

        // Half the row width is passed as the bar shape value, so a 100 px row gives 50.
        diaryMoodViewHolder.setStatusBarsShape(rowLayoutParams.width / 2f)

        return diaryMoodViewHolder
    }

    override fun onBindViewHolder(diaryMoodViewHolder: DiaryMoodViewHolder, position: Int) {
        diaryMoodViewHolder.update(_diaryData[position], _moodStatusBarsMaxHeight, _appLocale)
    }

    override fun getItemCount(): Int {
        return _diaryData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _attachedRecyclerView = recyclerView
    }

    fun updateDiaryMoodData(storedDiaryMoodData: MutableList<GroupedDiaryPostModel>) {
        // An empty list is ignored, so the placeholders or the previous data stay visible.
        if(storedDiaryMoodData.size > 0) {
            _diaryData = storedDiaryMoodData
            notifyDataSetChanged()
        }
    }

    private fun setEmptyData() {
        // Index 0 is today and index 6 is six days back.
        for (i in 0..6) {
            _diaryData.add(GroupedDiaryPostModel(DateUtils.AddDays(Date(), -i)))
        }
    }
}
