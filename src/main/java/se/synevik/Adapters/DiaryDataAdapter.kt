/*
 * Shows diary posts in a RecyclerView, binding each row through its view holder with the app
 * locale. Taps forward the holder's stored text, audio path and date to the row-selected callback,
 * and updateDiaryData swaps in a whole new list.
 */
package se.synevik.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import se.synevik.DiaryPostEntity
import se.synevik.Interfaces.IDiaryDataRowSelected
import se.synevik.R
import se.synevik.ViewHolders.DiaryDataViewHolder

class DiaryDataAdapter(
    diaryData: ArrayList<DiaryPostEntity>,
    private val _diaryRowSelected: IDiaryDataRowSelected,
    private val _appLocale: String
) :
    RecyclerView.Adapter<DiaryDataViewHolder>() {

    private var _diaryData: List<DiaryPostEntity> = diaryData

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): DiaryDataViewHolder {

        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_diary_data, viewGroup, false)

        val viewHolder = DiaryDataViewHolder(
            itemView
        )

        itemView.setOnClickListener {
            // Rows with neither stored text nor an audio path ignore taps, so the callback is only
            // called when at least one of the two is non-null.
            if (viewHolder.storedText != null || viewHolder.audioPath != null) {
                _diaryRowSelected.onDiaryDataRowClicked(
                    viewHolder.storedText,
                    viewHolder.audioPath,
                    viewHolder.dateText
                )
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(
        diaryDataViewHolder: DiaryDataViewHolder,
        position: Int
    ) {
        diaryDataViewHolder.update(_diaryData[position], _appLocale)
    }

    override fun getItemCount(): Int {
        return _diaryData.size
    }

    fun updateDiaryData(diaryPostsData: List<DiaryPostEntity>) {
        _diaryData = diaryPostsData
        // Every row is redrawn, because no per-item change information is tracked.
        notifyDataSetChanged()
    }
}
