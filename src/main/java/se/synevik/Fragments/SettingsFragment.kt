/*
 * Shows the language list and acts on a pick. It needs an activity that implements
 * IFragmentActivityCommunication; onAttach checks this, and onCreateView then uses that activity
 * to resume background animations, measure the status bar and navigate back. The LanguageViewModel
 * is shared with the activity. A pick passes the locale to the view model, asks the activity to
 * download that language's audio, then watches the locale's texts until they arrive, puts them in
 * the global AppStrings and opens the start screen.
 */
package se.synevik.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import se.synevik.Adapters.SettingsLanguagesAdapter
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.Interfaces.ILanguageSelected
import se.synevik.LocalizedTextsEntity
import se.synevik.Models.SettingsLanguageModel
import se.synevik.R
import se.synevik.ViewModels.LanguageViewModel

/**
 * Language screen. Choosing a language saves it, starts the download of its exercise audio and
 * loads its texts, then leads on to the start screen.
 */
class SettingsFragment : Fragment(), ILanguageSelected {

    /**
     * The view fields are set in onCreateView. _activityCaller is set in onAttach, which runs
     * before it.
     */
    private lateinit var _rootView: View
    private lateinit var _languageVM: LanguageViewModel
    private lateinit var _activityCaller: IFragmentActivityCommunication
    private lateinit var _backArrowIV: ImageView

    companion object {
        @JvmStatic
        fun getInstance(isFirstStart: Boolean): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()

            args.putBoolean("isFirstStart", isFirstStart)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Relies on onAttach having already set _activityCaller.
        _activityCaller.continueBackgroundAnimations()

        // Scoped to the activity, so every screen of that activity shares the same view model and
        // locale.
        _languageVM = ViewModelProvider(requireActivity()).get(LanguageViewModel::class.java)
        _rootView = inflater.inflate(R.layout.fragment_settings, container, false)

        // On the first start there is no screen to return to, so the back arrow is hidden.
        val isFirstStart = requireArguments().getBoolean("isFirstStart", false)
        _backArrowIV = _rootView.findViewById(R.id.SettingsBackArrowImageView)
        _backArrowIV.visibility = if (isFirstStart) View.INVISIBLE else View.VISIBLE
        _backArrowIV.setOnClickListener {
            _activityCaller.navigateBack()
        }

        // The adapter receives this fragment as its ILanguageSelected, so a tapped row calls
        // languageSelected. It also receives the locale currently set.
        val languagesAdapter = SettingsLanguagesAdapter(this, _languageVM.getLanguageLocale())
        languagesAdapter.setLanguagesData(getLanguages())
        val languagesRV = _rootView.findViewById<RecyclerView>(R.id.SettingsLanguagesRecyclerView)
        languagesRV.layoutManager = LinearLayoutManager(context)
        languagesRV.adapter = languagesAdapter

        // Keep the top bar below the status bar
        val topBar = _rootView.findViewById<RelativeLayout>(R.id.TopBar)
        (topBar.layoutParams as LinearLayout.LayoutParams).setMargins(0, _activityCaller.getStatusBarHeight(context) + 10, 0, 0)

        // Reads AppStrings as they are now. After a new pick the whole screen is replaced rather
        // than relabelled.
        setTranslatedTexts()

        return _rootView
    }

    override fun languageSelected(langLocale: String?) {
        _languageVM.setLanguageLocale(langLocale)
        // A new language needs its own audio, so existing files are downloaded again.
        _activityCaller.downloadAndSyncExerciseAudios(langLocale, true)

        val localizedTexts = _languageVM.getLocalizedTextsByLocale(langLocale)
        localizedTexts.observe(viewLifecycleOwner, object : Observer<LocalizedTextsEntity?> {
            override fun onChanged(le: LocalizedTextsEntity?) {
                // Null emissions are ignored until the texts of the locale are read.
                if (le != null) {
                    // Removed at the first non-null value, so later changes to this locale's texts
                    // do not open the start screen a second time.
                    localizedTexts.removeObserver(this)
                    // Null texts become an empty map, so every later lookup returns null instead
                    // of failing.
                    LanguageViewModel.AppStrings = le.texts ?: emptyMap()
                    _activityCaller.loadFragment(StartFragment.newInstance(false), false, true)
                }
            }
        })
    }

    private fun setTranslatedTexts() {
        // A missing key returns null, which leaves the description unset and the title empty.
        _backArrowIV.contentDescription = LanguageViewModel.AppStrings["RETURN"]
        _rootView.findViewById<TextView>(R.id.SettingsTitleTextView).text = LanguageViewModel.AppStrings["SELECT_LANGUAGE"]
    }

    /**
     * Each language in its own name, with its Swedish name beside it.
     */
    private fun getLanguages(): ArrayList<SettingsLanguageModel> {
        return arrayListOf(
            SettingsLanguageModel("Svenska", LanguageViewModel.SWEDISH_LOCALE, "Svenska"),
            SettingsLanguageModel("English", LanguageViewModel.ENGLISH_LOCALE, "Engelska"),
            SettingsLanguageModel("Deutsch", LanguageViewModel.GERMAN_LOCALE, "Tyska"),
            SettingsLanguageModel("Français", LanguageViewModel.FRENCH_LOCALE, "Franska"),
            SettingsLanguageModel("العربية", LanguageViewModel.ARABIC_LOCALE, "Arabiska"),
            SettingsLanguageModel("Bosanski / Hrvatski / Srpski", LanguageViewModel.BALKAN_LOCALE, "BKS"),
            SettingsLanguageModel("دری", LanguageViewModel.DARI_LOCALE, "Dari"),
            SettingsLanguageModel("فارسی", LanguageViewModel.PERSIAN_LOCALE, "Persiska"),
            SettingsLanguageModel("Español", LanguageViewModel.SPANISH_LOCALE, "Spanska"),
            SettingsLanguageModel("Soomaali", LanguageViewModel.SOMALIAN_LOCALE, "Somaliska")
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A failed cast is rethrown with the context's name, so the crash shows which activity
            // lacks the interface.
            _activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }
}
