/*
 * Shows the app's help and info screen, with a close action, a link to the accessibility statement
 * and the build version. onCreateView creates an empty FrameLayout, and setupView fills it by
 * inflating the layout, wiring the click handlers, setting the texts and starting the entry
 * animation. onConfigurationChanged clears that root and runs setupView again, so the views are
 * rebuilt for the new configuration. onAttach must set activityCaller before the close action is
 * used, because that action dereferences it with !!.
 */
package se.synevik.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import se.synevik.BuildConfig
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.TransparentTextView
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.LanguageViewModel

class HelpInfoFragment : Fragment() {
    /**
     * Set in onAttach to the hosting context, which must implement the interface.
     */
    var activityCaller: IFragmentActivityCommunication? = null
    private lateinit var _rootView: FrameLayout
    private lateinit var _doneTTV: TransparentTextView
    private lateinit var _accessibilityStatementTV: TextView

    //// Lifecycle ////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is a bare container so that setupView can empty it and inflate the layout into
        // it again later.
        _rootView = FrameLayout(requireActivity())
        setupView()
        return _rootView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Removing the old children first keeps the rebuilt layout from stacking on top of the
        // previous one.
        _rootView.removeAllViews()
        setupView()
    }

    private fun setupView()
    {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and attached by hand, so any layout_ attributes on the XML root
        // are not applied.
        val helpInfoLayoutView = inflater.inflate(R.layout.fragment_help_info, null)
        _rootView.addView(helpInfoLayoutView)

        //Done Button
        _doneTTV =_rootView.findViewById(R.id.HelpDoneTextView)
        // The exit animation is started and the next fragment is loaded straight away, without
        // waiting for the animation to finish.
        _doneTTV.setOnClickListener {
            animateViewsOut()
            activityCaller!!.loadFragment(StartFragment.newInstance(false), false, true)
        }

        //Accessibility statement
        _accessibilityStatementTV =_rootView.findViewById(R.id.AccessibilityStatementTextView)
        _accessibilityStatementTV.setOnClickListener {
            // ACTION_VIEW with a web address lets the system pick an installed handler, such as a
            // browser, to open the statement.
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.health-region.example/accessibility/synevik/")
            startActivity(i)
        }

        setTranslatedTexts()
        animateViewsIn()
    }

    //// Setup ////
    private fun animateViewsIn() {
        // The listener removes itself on its first call, so the animation runs once for each
        // setupView.
        _rootView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        _rootView.viewTreeObserver.removeOnPreDrawListener(this)
                        TransitionAnimsUtils.SlideFadeInFromBottom(_doneTTV, true)
                        // Returning false cancels this draw pass, so the button is never drawn in
                        // its resting place before the slide-in starts.
                        return false
                    }
                })
    }

    private fun animateViewsOut() {
        TransitionAnimsUtils.SlideFadeOutToBottom(_doneTTV)
    }

    private fun setTranslatedTexts() {
        // Each text is looked up by key in LanguageViewModel.AppStrings. All four are set again
        // after each rebuild, because the inflated views are new.
        _rootView.findViewById<TextView>(R.id.HelpDoneTextView).text = LanguageViewModel.AppStrings["CLOSE"]
        _rootView.findViewById<TextView>(R.id.HelpInfoTextView).text = LanguageViewModel.AppStrings["APP_INFO"]
        _rootView.findViewById<TextView>(R.id.AccessibilityStatementTextView).text = LanguageViewModel.AppStrings["ACCESSIBILITY_STATEMENT"]
        // The version label comes from BuildConfig, not from the language strings.
        _rootView.findViewById<TextView>(R.id.VersionInfoTextView).text = "v.${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
    }

    ///// Overrides /////
    override fun onAttach(context: Context) {
        super.onAttach(context)

        //Set interface that enables communication between fragment and main activity
        try {
            // A context that does not implement the interface fails here with a message naming it,
            // not later at the first call.
            activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }
}
