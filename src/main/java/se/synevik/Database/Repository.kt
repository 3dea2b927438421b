/*
 * Wraps the local Room database for diary posts and localized texts. The constructor fetches both
 * DAOs once and caches the all-posts LiveData, so every caller gets the same observable. Inserts
 * run on an AsyncTask, so the insert does not run on the calling thread.
 */
package se.synevik.Database

import android.app.Application
import android.os.AsyncTask

import androidx.lifecycle.LiveData

import se.synevik.DiaryPostDao
import se.synevik.DiaryPostEntity
import se.synevik.LocalizedTextsDao
import se.synevik.LocalizedTextsEntity

class Repository(application: Application) {
    private val _diaryPostDao: DiaryPostDao
    private val _allDiaryPosts: LiveData<List<DiaryPostEntity>>
    private val _localizedTextsDao: LocalizedTextsDao

    init {
        val db: LocalAppDB = LocalAppDB.GetDB(application)
        _diaryPostDao = db.DiaryPostDao()
        _allDiaryPosts = _diaryPostDao.getAllDiaryPosts()
        _localizedTextsDao = db.LocalizedTextsDao()
    }

    fun GetAllDiaryPosts(): LiveData<List<DiaryPostEntity>> = _allDiaryPosts

    fun InsertDiaryPost(diaryPostEntity: DiaryPostEntity){
        // A new task object is made for each call, since an AsyncTask can be executed only once.
        insertDiaryPostAT(_diaryPostDao).execute(diaryPostEntity)
    }

    fun GetLocalizedTextsByLocale(locale: String?): LiveData<LocalizedTextsEntity?>{
        return _localizedTextsDao.getLocalizedTexts(locale)
    }

    private class insertDiaryPostAT(private val _diaryPostDao: DiaryPostDao) : AsyncTask<DiaryPostEntity, Void, Void?>() {
        override fun doInBackground(vararg diaryPostEntities: DiaryPostEntity): Void? {
            _diaryPostDao.insert(diaryPostEntities[0])
            return null
        }
    }
}
