/*
 * Collects a mood rating for a diary post from a slider, then saves the post and opens the diary
 * list. The view is built in code: a root FrameLayout gets an inflated layout, and the view fields
 * are looked up again each time it is rebuilt. Moving the slider reverses the slider value into a
 * mood index and updates the mood text, icon, overlay tint and stored mood value. The text and
 * audio path come from a DiaryViewModel scoped to the activity. Navigation, fullscreen and status
 * bar height go through the activity's IFragmentActivityCommunication interface.
 */
package se.synevik.Fragments

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator

import com.google.android.material.slider.RangeSlider

import java.util.Date
import java.util.HashMap

import se.synevik.DiaryPostEntity
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.TransparentTextView
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

/**
 * The host activity must implement IFragmentActivityCommunication, or onAttach throws.
 */
class SetMoodFragment : Fragment() {


    //=====================================================================VARIABLES=====================================================================
    private lateinit var _rootView: FrameLayout
    private lateinit var _diaryVM: DiaryViewModel
    private lateinit var _activityCaller: IFragmentActivityCommunication

    private var _setMoodMainContentRL: RelativeLayout ?= null
    private var _setMoodStatusLL: LinearLayout ?= null
    private var _setMoodSaveTTT: TransparentTextView ?= null
    private var _setMoodInfoLL: LinearLayout ?= null
    private var _setMoodLevelIV: ImageView ?= null
    private var _setMoodLevelTV: TextView ?= null
    private lateinit var _recordOrWriteMoreIV: ImageView
    private lateinit var _recordOrWriteMoreTV: TextView
    private lateinit var _backArrowIV: ImageView
    private lateinit var _skipTV: TextView
    private lateinit var _adjustTV: TextView
    private lateinit var _moodOverlayRL: RelativeLayout
    private lateinit var _adjustTitleTV: TextView

    private var _moodSlider: RangeSlider ?= null

    /**
     * Filled by setupMoodCorresponence with keys 1 to 9 only; mood index 10 or less than 1 has no
     * entry.
     */
    private val _moodsCorrespondence = HashMap<Int, Int>()
    /**
     * Stays 0 until the slider first moves to an index that has an entry, so a post saved
     * untouched stores 0.
     */
    private var _currMoodStatusValue: Int = 0
    /**
     * Slider position that survives a view rebuild; the default of 5 gives mood index 5 (OK).
     */
    private var moodSliderValue = 5f


    //=====================================================================LIFECYCLE=====================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Rewriting the same keys on a later onCreateView leaves the map unchanged.
        setupMoodCorresponence()

        // _activityCaller is already set here because onAttach runs before onCreateView.
        _activityCaller.toggleFullscreen(true)
        _activityCaller.continueBackgroundAnimations()

        _diaryVM = ViewModelProvider(requireActivity()).get(DiaryViewModel::class.java)

        _rootView = FrameLayout(requireActivity())
        setupView()

        return _rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        _activityCaller =
            try {
                context as IFragmentActivityCommunication
            }
            catch (e: ClassCastException)
            {
                throw ClassCastException("$context must implement IFragmentActivityCommunication")
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The value is read before the old views are removed, because after that _moodSlider
        // points at the new slider.
        moodSliderValue = _moodSlider?.values?.first() ?: 5f

        _rootView.removeAllViews()
        setupView()

        // The rebuilt slider does not fire the change listener, so the mood views are updated by
        // hand with the same inversion the listener uses.
        val savedValue = moodSliderValue.toInt()
        updateMoodStatusViews(10 - savedValue)

        // Save is shown at once, since the user may have moved the slider before the rebuild.
        _setMoodSaveTTT?.visibility = View.VISIBLE
    }


    //=====================================================================METHODS=====================================================================
    private fun setupView() {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        //Add the layout
        val childView: View = inflater.inflate(R.layout.fragment_set_mood, null)
        _rootView.addView(childView)

        // Must run before anything below, which reads the fields from the newly inflated layout.
        findViewsById()

        _skipTV.setOnClickListener { handleSkip() }

        _rootView.findViewById<View>(R.id.SetMoodSaveTransparentTextView).setOnClickListener { addDiaryPost() }

        _backArrowIV.setOnClickListener { handleBackNavigation() }
        _recordOrWriteMoreIV.setOnClickListener { handleBackNavigation() }


        // Both views are reset to visible first, because a rebuild could follow a state in which
        // they were hidden.
        _recordOrWriteMoreTV.alpha = 1f
        _recordOrWriteMoreIV.alpha = 1f
        // Audio wins over text when both are set; with neither, the views are hidden but still
        // take clicks, which lead to handleBackNavigation.
        when {
            _diaryVM.diaryPostAudioPath != null -> {
                _recordOrWriteMoreIV.setImageResource(R.drawable.ic_record)
                _recordOrWriteMoreIV.contentDescription = LanguageViewModel.AppStrings["RECORD_MORE"]
                _recordOrWriteMoreTV.text = LanguageViewModel.AppStrings["RECORD_MORE"]
            }
            _diaryVM.diaryPostText != null -> {
                _recordOrWriteMoreIV.setImageResource(R.drawable.ic_edit)
                _recordOrWriteMoreIV.contentDescription = LanguageViewModel.AppStrings["WRITE_MORE"]
                _recordOrWriteMoreTV.text = LanguageViewModel.AppStrings["WRITE_MORE"]
            }
            else -> {
                _recordOrWriteMoreTV.alpha = 0f
                _recordOrWriteMoreIV.alpha = 0f
            }
        }

        // This restores moodSliderValue onto the slider, which is what keeps the position across a
        // configuration change.
        setupSlideStepperListener()
        setTranslatedTexts()
        animateViewsIn()

        //Set the amount to pad the top layout for the view element
        val topBarLayout = _rootView.findViewById<RelativeLayout>(R.id.SetMoodTopBarWrapperRL)
        val padStatusBarAmount = _activityCaller.getStatusBarHeight(context)
        val p = topBarLayout.layoutParams as RelativeLayout.LayoutParams
        // The top bar gets a top margin equal to the status bar height plus 10, set while the view
        // is being built.
        p.setMargins(0, padStatusBarAmount + 10, 0, 0)
    }

    private fun setupSlideStepperListener() {

        // The value is set before the listener is added, so restoring it does not show Save or
        // announce a mood.
        _moodSlider?.setValues(moodSliderValue)

        // Each change shows Save, turns the value into a mood index and announces the new mood
        // text. Example: slider 3 gives index 7, which shows GOOD, the positive icon and the calm
        // tint, and stores 60.
        _moodSlider?.addOnChangeListener { rangeSlider, value, fromUser ->
            if(_setMoodSaveTTT?.visibility == View.INVISIBLE)
                _setMoodSaveTTT?.visibility = View.VISIBLE

            if(rangeSlider.values.size > 0)
            {
                val savedValue = rangeSlider.values[0].toInt()

                updateMoodStatusViews(10 - savedValue)
                _setMoodLevelTV!!.announceForAccessibility(_setMoodLevelTV!!.text)
            }
        }
    }

    /**
     * When there is no text and no audio, the diary list opens and nothing is saved. Otherwise the
     * post is saved with the current mood value, which is 0 if the slider was never moved.
     */
    private fun handleSkip()
    {
        //If there is no data to send
        if(_diaryVM.diaryPostText == null && _diaryVM.diaryPostAudioPath == null)
        {
            _activityCaller.loadFragment(MyDiaryFragment(), false, true)
        }
        else
        {
            addDiaryPost()
        }
    }

    /**
     * Text takes priority, so a post that has text and audio goes back to the writing screen, and
     * an audio-only post just pops back.
     */
    private fun handleBackNavigation()
    {
        //If there is text saved, then return to that page
        if(_diaryVM.diaryPostText != null)
        {
            animateViewsOut()
            _activityCaller.loadFragment(WritePostFragment.getInstance(true), false, false)
        }
        else //Otherwise just navigate back
        {
            animateViewsOut()
            _activityCaller.navigateBack()
        }
    }

    private fun setTranslatedTexts()
    {
        _adjustTitleTV.text = LanguageViewModel.AppStrings["ADJUST_DESCRIPTION_TITLE"]
        _adjustTV.text = LanguageViewModel.AppStrings["ADJUST_DESCRIPTION_SUBTITLE"]
        _backArrowIV.contentDescription = LanguageViewModel.AppStrings["RETURN"]
        _rootView.findViewById<TextView>(R.id.SetMoodStressedStepperTV).text = LanguageViewModel.AppStrings["NEGATIVE"]
        _rootView.findViewById<TextView>(R.id.SetMoodCalmStepperTV).text = LanguageViewModel.AppStrings["POSITIVE"]
        _rootView.findViewById<TextView>(R.id.SetMoodSkipTextView).text = LanguageViewModel.AppStrings["SKIP"]
        _rootView.findViewById<TextView>(R.id.SetMoodSaveTransparentTextView).text = LanguageViewModel.AppStrings["SAVE"]
    }

    private fun findViewsById()
    {
        _setMoodMainContentRL = _rootView.findViewById(R.id.SetMoodContentRelativeLayout)
        _setMoodStatusLL = _rootView.findViewById(R.id.SetMoodStatusLinearLayout)
        _setMoodSaveTTT = _rootView.findViewById(R.id.SetMoodSaveTransparentTextView)
        _setMoodInfoLL = _rootView.findViewById(R.id.SetMoodInfoLinearLayout)
        _setMoodLevelIV = _rootView.findViewById(R.id.SetMoodLevelImageView)
        _setMoodLevelTV = _rootView.findViewById(R.id.SetMoodLevelOKTextView)
        _recordOrWriteMoreIV = _rootView.findViewById(R.id.SetMoodRecordOrWriteMoreImageView)
        _recordOrWriteMoreTV = _rootView.findViewById(R.id.SetMoodRecordOrWriteMoreTextView)
        _backArrowIV = _rootView.findViewById(R.id.SetMoodBackArrowImageView)
        _skipTV = _rootView.findViewById(R.id.SetMoodSkipTextView)
        _adjustTV = _rootView.findViewById(R.id.SetMoodAdjustTextView)
        _adjustTitleTV = _rootView.findViewById(R.id.SetMoodAdjustTitleTextView)
        _moodOverlayRL = _rootView.findViewById(R.id.SetMoodOverlayRL)
        _moodSlider = _rootView.findViewById(R.id.SetMoodRangeSlider)
    }

    /**
     * The post holds the view model's text and audio path, the mapped mood value and the current
     * time. The out animations start just before the diary list replaces this fragment.
     */
    private fun addDiaryPost()
    {
        val dpe = DiaryPostEntity(
            _diaryVM.diaryPostText,
            _currMoodStatusValue,
            Date(),
            _diaryVM.diaryPostAudioPath
        )

        _diaryVM.insertDiaryPost(dpe)

        animateViewsOut()
        _activityCaller.loadFragment(MyDiaryFragment(), false, true)
    }

    /**
     * Index 1 is VERY_BAD, 2 to 4 BAD, 5 OK and 6 to 7 GOOD; 8, 9, 10 and anything below 1 fall
     * into VERY_GOOD. The icon is positive from 5 up, but the tint is calm only above 5.
     */
    private fun updateMoodStatusViews(moodStatusIndex: Int)
    {
        _setMoodLevelIV!!.setImageResource(if(moodStatusIndex >= 5) R.drawable.ic_positive_light else R.drawable.ic_negative_light)

        when {
            moodStatusIndex == 1-> swapMoodText(LanguageViewModel.AppStrings["VERY_BAD"])
            moodStatusIndex > 1 && moodStatusIndex < 5 -> swapMoodText(LanguageViewModel.AppStrings["BAD"])
            moodStatusIndex == 5 -> swapMoodText(LanguageViewModel.AppStrings["OK"])
            moodStatusIndex > 5 && moodStatusIndex < 8 -> swapMoodText(LanguageViewModel.AppStrings["GOOD"])
            else -> swapMoodText(LanguageViewModel.AppStrings["VERY_GOOD"])
        }

        //Tint the overlay by mood and make it stronger the further the mood is from neutral
        setMoodOverlayStrengthAndColor(moodStatusIndex)

        //Set the current mood value to be the negative or positive depending on what was selected
        if(_moodsCorrespondence.containsKey(moodStatusIndex))
            // An index with no entry keeps the previous value, so moving the slider to index 10
            // keeps the value from the last mapped index.
            _currMoodStatusValue = _moodsCorrespondence[moodStatusIndex]!!
    }

    private fun setMoodOverlayStrengthAndColor(moodStatusIndex: Int) {
        // Alpha grows with distance from 4.5. Index 5 gives 5^0.7*0.03, about 0.09; index 1 gives
        // 35^0.7*0.03, about 0.36; index 9 gives 45^0.7*0.03, about 0.43.
        val finalAlpha = (Math.pow(Math.abs(moodStatusIndex * 10 - 45).toDouble(), 0.7) * 0.03).toFloat()

        // Index 5 uses the stressed colour, even though its icon is the positive one.
        if(moodStatusIndex > 5)
            animateBackgroundColor(R.color.colorCalm1, _moodOverlayRL)
        else
            animateBackgroundColor(R.color.colorStressed1, _moodOverlayRL)

        // The fade in alpha runs next to the 250 ms colour animation, and each starts from the
        // overlay's current state.
        _moodOverlayRL.animate().alpha(finalAlpha).start()
    }

    private fun swapFromInfoToMoodStatus()
    {
    }


    private fun animateViewsIn()
    {
        _rootView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself on first use, so the entry animations play once
                    // per build.
                    _rootView.viewTreeObserver.removeOnPreDrawListener(this)

                    TransitionAnimsUtils.SlideFadeInFromLeft(_backArrowIV, null) //Animate from left
                    TransitionAnimsUtils.SlideFadeInFromRight(_skipTV)
                    TransitionAnimsUtils.SlideFadeInFromTop(_adjustTV, false) //animate from top
                    // Returning false cancels this frame's draw, so the views are not shown in
                    // their final place before the slide starts.
                    return false
                }
            })
    }

    private fun animateViewsOut()
    {
        TransitionAnimsUtils.SlideFadeOutToLeft(_backArrowIV) //Animate View to the left
        TransitionAnimsUtils.SlideFadeOutToRight(_skipTV)
        TransitionAnimsUtils.SlideFadeOutToTop(_adjustTV)
    }

    private fun animateBackgroundColor(toColor: Int, viewToAnimate: View?)
    {
        // The overlay's background must be a ColorDrawable or this cast throws. setBackgroundColor
        // keeps it one, so later calls start from the last colour set.
        val colorFrom = (_moodOverlayRL.background as ColorDrawable).color
        val colorTo = ContextCompat.getColor(viewToAnimate!!.context, toColor)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = 250 // milliseconds

        // Each frame writes the blended ARGB value to the view, going from the overlay's current
        // colour to the target.
        colorAnimation.addUpdateListener { animator -> viewToAnimate.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }

    private fun swapMoodText(textToSet: String?)
    {
        _setMoodLevelTV!!.text = textToSet
    }

    /**
     * Maps mood index to stored value in steps of 20: 1 to 4 give -80 to -20, 5 to 9 give 20 to
     * 100, and no index gives 0.
     */
    private fun setupMoodCorresponence()
    {
        //Correspondence between slider index and actual mood status
        _moodsCorrespondence[9] = 100
        _moodsCorrespondence[8] = 80
        _moodsCorrespondence[7] = 60
        _moodsCorrespondence[6] = 40
        _moodsCorrespondence[5] = 20
        _moodsCorrespondence[4] = -20
        _moodsCorrespondence[3] = -40
        _moodsCorrespondence[2] = -60
        _moodsCorrespondence[1] = -80
    }
}
