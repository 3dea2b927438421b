/*
 * Shared base for the view models, giving each the Application, its own Repository built from it,
 * and the preference names.
 */
package se.synevik.ViewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import se.synevik.Database.Repository

open class BaseViewModel(_app: Application) : AndroidViewModel(_app) {
    protected var _app: Application = _app
    protected val SHARED_PREFS = "sharedPrefs"
    protected val LANG_LOCALE = "langLocale"
    protected var _repo : Repository = Repository(_app)
}
