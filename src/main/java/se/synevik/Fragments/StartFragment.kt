/*
 * Shows the start screen: it inflates a layout with help and settings icons and diary and
 * breathing-exercise entries, fills their texts from LanguageViewModel.AppStrings and slides them
 * in before the first draw. Tapping any of the four entries stops the host's background
 * animations, slides all four views out and asks the host through IFragmentActivityCommunication
 * to load the matching fragment. The host is captured in onAttach, which runs before onCreateView,
 * so every host call made while the view is built relies on that order.
 */
package se.synevik.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ThreadLocalRandom
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.LanguageViewModel

class StartFragment : Fragment() {

    private lateinit var _rootView: View
    private lateinit var _languageVM: LanguageViewModel

    /**
     * Set in onAttach from the hosting context; it is used for navigation, animation control,
     * audio syncing and the status bar height.
     */
    private lateinit var _activityCaller: IFragmentActivityCommunication

    private lateinit var _diaryTV: TextView
    private lateinit var _breathingTV: TextView
    private lateinit var _settingsIV: ImageView
    private lateinit var _helpInfoIV: ImageView

    companion object {
        @JvmStatic
        fun newInstance(shouldSyncAudioFiles: Boolean): StartFragment {
            val fragment = StartFragment()
            val args = Bundle()

            // onCreateView reads this key back and treats a missing value as false.
            args.putBoolean("shouldSyncAudioFiles", shouldSyncAudioFiles)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * All four listeners follow the same order: stop the background animations, start the exit
     * animations, then load the next fragment with both boolean flags set to true.
     */
    private fun setupClickListeners() {
        _rootView.findViewById<View>(R.id.StartHelpImageView).setOnClickListener {
            _activityCaller.cancelBackgroundAnimations()
            animateViewsOut()

            _activityCaller.loadFragment(HelpInfoFragment(), true, true)
        }

        _rootView.findViewById<View>(R.id.StartSettingsImageView).setOnClickListener {
            _activityCaller.cancelBackgroundAnimations()
            animateViewsOut()

            _activityCaller.loadFragment(SettingsFragment.getInstance(false), true, true)
        }

        _rootView.findViewById<View>(R.id.StartMyDiaryTextView).setOnClickListener {
            _activityCaller.cancelBackgroundAnimations()
            animateViewsOut()

            _activityCaller.loadFragment(MyDiaryFragment(), true, true)
        }

        _rootView.findViewById<View>(R.id.StartBreathingExerciseTextView).setOnClickListener {
            _activityCaller.cancelBackgroundAnimations()
            animateViewsOut()

            _activityCaller.loadFragment(BreatheSelectionFragment(), true, true)
        }
    }

    private fun animateViewsIn() {
        // Start the entry animations once, right before the first draw
        _rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call, so the entry animations start
                // only once per view.
                _rootView.viewTreeObserver.removeOnPreDrawListener(this)

                TransitionAnimsUtils.SlideFadeInFromRight(_settingsIV)
                TransitionAnimsUtils.SlideFadeInFromLeft(_helpInfoIV, null)

                TransitionAnimsUtils.SlideFadeInFromBottom(_diaryTV, true)
                TransitionAnimsUtils.SlideFadeInFromBottom(_breathingTV, true)

                // Returning false cancels this drawing pass, so the views are not drawn once in
                // their final places before the animations start.
                return false
            }
        })
    }

    private fun animateViewsOut() {
        TransitionAnimsUtils.SlideFadeOutToLeft(_helpInfoIV)
        TransitionAnimsUtils.SlideFadeOutToRight(_settingsIV)

        TransitionAnimsUtils.SlideFadeOutToBottom(_diaryTV)
        TransitionAnimsUtils.SlideFadeOutToBottom(_breathingTV)
    }

    private val randomWelcomeTextTag: String
        /**
         * The upper bound of nextInt is exclusive, so the number runs from 1 to 5 and the key is
         * one of WELCOME_1 through WELCOME_5.
         */
        private get() = "WELCOME_" + ThreadLocalRandom.current().nextInt(1, 5 + 1)

    private fun setTranslatedTexts() {
        _helpInfoIV.contentDescription = LanguageViewModel.AppStrings["ABOUT_THIS_APP"]
        _settingsIV.contentDescription = LanguageViewModel.AppStrings["SETTINGS"]

        _rootView.findViewById<TextView>(R.id.StartMyDiaryTextView).text = LanguageViewModel.AppStrings["DIARY"]
        // A new welcome key is picked on each call, so the greeting can differ each time the view
        // is created.
        _rootView.findViewById<TextView>(R.id.StartWelcomeTextView).text = LanguageViewModel.AppStrings[randomWelcomeTextTag]
        _rootView.findViewById<TextView>(R.id.StartBreathingExerciseTextView).text = LanguageViewModel.AppStrings["EXERCISES"]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This works only because onAttach has already stored the host.
        _activityCaller.continueBackgroundAnimations()

        _languageVM = ViewModelProvider(requireActivity()).get(LanguageViewModel::class.java)
        // Passing false for attachToRoot leaves attaching the view to the fragment machinery once
        // onCreateView returns it.
        _rootView = inflater.inflate(R.layout.fragment_start, container, false)

        _settingsIV = _rootView.findViewById(R.id.StartSettingsImageView)
        _helpInfoIV = _rootView.findViewById(R.id.StartHelpImageView)

        _diaryTV = _rootView.findViewById(R.id.StartMyDiaryTextView)
        _breathingTV = _rootView.findViewById(R.id.StartBreathingExerciseTextView)

        // Audio syncing starts only when the fragment was created with the flag set to true.
        val shouldSyncAudioFiles = requireArguments().getBoolean("shouldSyncAudioFiles", false)

        if (shouldSyncAudioFiles) {
            _activityCaller.downloadAndSyncExerciseAudios(_languageVM.getLanguageLocale(), false)
        }

        val topBar = _rootView.findViewById<RelativeLayout>(R.id.TopBar)
        // The top margin is the status bar height plus 10, so a height of 24 gives a margin of 34.
        val statusBarHeight = _activityCaller.getStatusBarHeight(context)

        // Keep the top bar below the status bar
        (topBar?.layoutParams as LinearLayout.LayoutParams).setMargins(0, statusBarHeight + 10, 0, 0)

        // These calls come last because they use _rootView and the four view fields assigned
        // above.
        setupClickListeners()
        animateViewsIn()
        setTranslatedTexts()

        return _rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Turns a failed cast into an error message that names the interface the host must
            // implement.
            _activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement IFragmentActivityCommunication")
        }
    }
}
