/*
 * Shows the screen where the user picks how to make a diary entry: write it, record audio, skip to
 * a mood, or go back to the diary. The host activity, cast in onAttach to
 * IFragmentActivityCommunication, supplies fullscreen, background animation, status bar height and
 * fragment loading. The shared activity-scoped DiaryViewModel carries the draft text. onCreateView
 * inflates the layout, then finds views, wires clicks, sets translated texts and queues the entry
 * animations, in that order, since the later steps use the found views.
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

import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

class ChooseDiaryPostTypeFragment : Fragment() {

    private lateinit var _backArrowIV: ImageView
    private lateinit var _recordIV: ImageView
    private lateinit var _writeIV: ImageView
    private lateinit var _skipTV: TextView
    private lateinit var _chooseTV: TextView
    private lateinit var _cancelTV: TextView
    private lateinit var _rootView: View
    /**
     * Set in onAttach, which runs before onCreateView, so the !! calls there rely on that order.
     */
    private var _activityCaller: IFragmentActivityCommunication? = null
    private var _diaryVM: DiaryViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        _activityCaller!!.toggleFullscreen(true)
        _activityCaller!!.continueBackgroundAnimations()
        // Scoped to the activity so the following fragments see the same diaryPostText this screen
        // clears.
        _diaryVM = ViewModelProvider(requireActivity()).get(DiaryViewModel::class.java)
        _rootView =
            inflater.inflate(R.layout.fragment_choose_diary_post_type, container, false)
        findViewsById()
        setClickListeners()
        setTranslatedTexts()
        animateViewsIn()

        // Pad the top bar for the notches of some phones
        val layout = _rootView.findViewById<RelativeLayout>(R.id.TopBar)
        val sbHeight = _activityCaller!!.getStatusBarHeight(context)
        // The top margin is the status bar height plus 10, so a height of 24 gives 34. The cast
        // assumes the TopBar's parent is a LinearLayout.
        val layoutParams = layout?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0,sbHeight+10,0,0)

        return _rootView
    }

    /**
     * Each handler starts the exit animations and then asks the host to load the next fragment,
     * with boolean flags that differ per target.
     */
    private fun setClickListeners() {
        _backArrowIV.setOnClickListener {
            animateViewsOut()
            _activityCaller!!.loadFragment(
                MyDiaryFragment(),
                false,
                true
            )
        }
        _rootView.findViewById<View>(R.id.ChooseDiaryPostWriteImageView).setOnClickListener {
            // Clears any earlier draft text in the shared view model before moving on.
            _diaryVM!!.diaryPostText = null
            animateViewsOut()
            _activityCaller!!.loadFragment(
                WritePostFragment(),
                false,
                false
            )
        }
        _rootView.findViewById<View>(R.id.ChooseDiaryPostSkipTextView).setOnClickListener {
            // Skip to post only emoji
            _diaryVM!!.diaryPostText = null
            animateViewsOut()
            _activityCaller!!.loadFragment(
                SetMoodFragment(),
                true,
                true
            )
        }
        _rootView.findViewById<View>(R.id.ChooseDiaryPostRecordImageView).setOnClickListener {
            // Go to record fragment
            animateViewsOut()
            // Unlike the other forward paths, recording leaves diaryPostText as it is.
            _activityCaller!!.loadFragment(
                RecordPostFragment(),
                true,
                true
            )
        }
    }

    private fun findViewsById() {
        _backArrowIV = _rootView.findViewById(R.id.ChooseDiaryPostBackArrowImageView)
        _recordIV = _rootView.findViewById(R.id.ChooseDiaryPostRecordImageView)
        _writeIV = _rootView.findViewById(R.id.ChooseDiaryPostWriteImageView)
        _skipTV = _rootView.findViewById(R.id.ChooseDiaryPostSkipTextView)
        _chooseTV = _rootView.findViewById(R.id.ChooseDiaryPostSelectWriteOrAudioTextView)
        _cancelTV = _rootView.findViewById(R.id.ChooseDiaryPostCancelTextView)
    }

    private fun animateViewsIn(){
        // Waits for the first pre-draw pass so the views are laid out before the animations start.
        // The listener removes itself so it runs once.
        _rootView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                _rootView.viewTreeObserver.removeOnPreDrawListener(this)
                TransitionAnimsUtils.SlideFadeInFromLeft(_backArrowIV, null)
                TransitionAnimsUtils.SlideFadeInFromLeft(_cancelTV, null)
                TransitionAnimsUtils.SlideFadeInFromRight(_skipTV)
                TransitionAnimsUtils.SlideFadeInFromTop(_chooseTV, true)
                TransitionAnimsUtils.SlideFadeInFromBottom(_recordIV, true)
                TransitionAnimsUtils.SlideFadeInFromBottom(_writeIV, true)
                // Returning false cancels this drawing pass, so the views are not drawn in their
                // final places before the animations take effect.
                return false
            }
        })
    }

    private fun animateViewsOut(){
        TransitionAnimsUtils.SlideFadeOutToLeft(_backArrowIV)
        TransitionAnimsUtils.SlideFadeOutToLeft(_cancelTV)
        TransitionAnimsUtils.SlideFadeOutToRight(_skipTV)
        TransitionAnimsUtils.SlideFadeOutToTop(_chooseTV)
        TransitionAnimsUtils.SlideFadeOutToBottom(_recordIV)
        TransitionAnimsUtils.SlideFadeOutToBottom(_writeIV)
    }

    private fun setTranslatedTexts(){
        // Texts come from LanguageViewModel.AppStrings by key, and the back arrow and cancel text
        // share the RETURN string.
        _backArrowIV.contentDescription = LanguageViewModel.AppStrings["RETURN"]
        _recordIV.contentDescription = LanguageViewModel.AppStrings["RECORD"]
        _writeIV.contentDescription = LanguageViewModel.AppStrings["WRITE_ENTRY"]
        _cancelTV.text = LanguageViewModel.AppStrings["RETURN"]
        _skipTV.text = LanguageViewModel.AppStrings["SKIP"]
        _chooseTV.text = LanguageViewModel.AppStrings["WRITE_OR_RECORD"]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here with a message naming it,
        // instead of later at a !! call.
        _activityCaller = try {
            context as IFragmentActivityCommunication?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }

}
