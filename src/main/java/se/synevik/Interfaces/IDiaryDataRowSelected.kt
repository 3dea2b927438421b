/*
 * Declares a callback receiving a diary row's text, audio path and date.
 */
package se.synevik.Interfaces

interface IDiaryDataRowSelected {
    fun onDiaryDataRowClicked(diaryRowText: String?, diaryRowAudioPath: String?, diaryRowDate: String?)
}
