/*
 * Declares a callback that receives a chosen locale string, possibly null.
 */
package se.synevik.Interfaces

interface ILanguageSelected {
    fun languageSelected(langLocale: String?)
}
