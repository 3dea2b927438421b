/*
 * Remembers in the shared preferences file which file path belongs to each pending download, keyed
 * by the download id as a decimal string. This lets the path be read back later and then removed.
 */
package se.synevik.ViewModels

import android.app.Application
import android.content.Context

class BreatheViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    var breathAudioFilePath: String? = null

    fun saveAudioFileDownloading(downloadId: Long, downloadFilePath: String?){
        _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(downloadId.toString(), downloadFilePath)
            .apply()
    }

    fun getAudioFileDownloading(downloadId: Long) : String?{
        // Returns null when nothing was saved for that id.
        return _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(downloadId.toString(), null)
    }

    fun removeAudioFileDownloading(downloadId: Long){
        _app.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .remove(downloadId.toString())
            .apply()
    }
}
