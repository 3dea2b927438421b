package se.synevik.Models

/**
 * This class is to facilitate having all the languages available to choose from
 */
class SettingsLanguageModel(var languageName: String, var languageLocale: String, var seLanguageName: String)
