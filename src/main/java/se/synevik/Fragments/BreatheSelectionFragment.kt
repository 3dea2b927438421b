/*
 * Shows a menu of guided breathing exercises and relaxing-sound tracks, and sends the chosen one
 * to a pre-play screen. onAttach gets the host activity as IFragmentActivityCommunication.
 * onCreateView gets the activity-scoped BreatheViewModel, then finds the views, wires the
 * listeners, fills in translated text, draws the clock icons and queues the entry animation.
 * onViewCreated starts a looping fade that rotates a line of exercise text, and onDestroyView
 * stops it and removes the scroll listener. A tapped row builds an mp3 path under the app's files
 * directory, stores it in the view model and asks the activity to load
 * PrePlayExerciseAudioFragment.
 */
package se.synevik.Fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import se.synevik.Constants.Enums
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.SizeUtils
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.BreatheViewModel
import se.synevik.ViewModels.LanguageViewModel

/**
 * Depends on the Fragment lifecycle order. onAttach sets _activityCaller before onCreateView
 * dereferences it. onCreateView fills every view field before onViewCreated starts the text loop,
 * which writes to _exerciseTV.
 */
class BreatheSelectionFragment : Fragment()
{
    /**
     * Assigned in onCreateView. Every helper finds views through it, so calling a helper before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var _rootView: View
    /**
     * Set in onAttach and read with !! in onCreateView and in every click handler.
     */
    private var _activityCaller: IFragmentActivityCommunication? = null

    private var _backArrowIV: ImageView? = null
    private var _relaxingSoundExerciseTitleTV: TextView? = null
    private var _guidedExerciseTitleTV: TextView? = null
    private var _exerciseTV: TextView? = null
    /**
     * Suffix of the rotating text key, cycling 1 to 4. It starts at 1 to match the text that
     * setTranslatedTexts puts in _exerciseTV.
     */
    private var _exerciseTextIndex = 1

    /**
     * Obtained with the activity as owner, so other fragments of the same activity see the path
     * written here.
     */
    private lateinit var _breatheVM: BreatheViewModel

    private var _excerciseShortTV: TextView? = null
    private var _excerciseMediumTV: TextView? = null
    private var _excerciseMediumLongTV: TextView? = null
    private var _excerciseLongTV: TextView? = null

    private var _relaxPianoLengthTV: TextView? = null
    private var _relaxPianoLongLengthTV: TextView? = null
    private var _relaxWaveLengthTV: TextView? = null
    private var relaxForestLengthTV: TextView? = null

    private var _breatheExerciseTitleTV: TextView? = null
    private var _scrollView: ScrollView? = null

    private var _menuTitle: TextView? = null

    // Kept so that onDestroyView can end the text loop and remove the scroll listener.
    private var _exerciseTextAnimators: List<ValueAnimator> = emptyList()
    /**
     * Held so that the same listener instance can be passed to removeOnScrollChangedListener.
     */
    private var _scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Each length is used three times: as the minutes passed on click, in the "N minutes" label
     * and as the clock wedge size. Changing a value here keeps all three in step.
     */
    private val _shortLengthMinutes: Int = 5
    private val _mediumLengthMinutes: Int = 15
    private val _mediumLongLengthMinutes: Int = 20
    private val _longLengthMinutes: Int = 25
    private val _pianoLengthMinutes: Int = 5
    private val _pianoLongLengthMinutes: Int = 25
    private val _wavesLengthMinutes: Int = 30
    private val _forestLengthMinutes: Int = 30

    private var _breatheSelectionShortLengthTimeTV: TextView? = null
    private var _breatheSelectionMediumLengthTimeTextView: TextView? = null
    private var _breatheSelectionLongLengthTimeTextView: TextView? = null
    private var _breatheSelectionMediumLongLengthTimeTextView: TextView? = null

    private var _relaxPianoLengthTimeTextView: TextView? = null
    private var _relaxPianoLongLengthTimeTextView: TextView? = null
    private var _relaxWaveLengthTimeTextView: TextView? = null
    private var relaxForestLengthTimeTextView: TextView? = null


    /**
     * Receive the bitmaps drawn by createDynamicClockBasedOnMinutes; they stay empty until
     * setupExerciseClocks runs.
     */
    private var _relaxWaveTimeImageView: ImageView? = null
    private var _relaxPianoTimeImageView: ImageView? = null
    private var _relaxPianoLongTimeImageView: ImageView? = null
    private var _breatheSelectioMediumLongTimeImageView: ImageView? = null
    private var _breatheSelectioLongTimeImageView: ImageView? = null
    private var _breatheSelectioMediumTimeImageView: ImageView? = null
    private var _breatheSelectioShortTimeImageView: ImageView? = null
    private var _breatheForestTimeImageView: ImageView? = null

    /**
     * Identifiers spliced into audio file names by setAudioUrlAndNavigate.
     */
    companion object
    {
        private const val SHORT_AUDIO_FILENAME:String = "short"
        private const val MEDIUMLONG_AUDIO_FILENAME:String = "mediumLong"
        private const val LONG_AUDIO_FILENAME:String = "long"
        private const val EXTRALONG_AUDIO_FILENAME:String = "extraLong"
        private const val WAVE_AUDIO_FILENAME:String = "wave"
        private const val PIANO_AUDIO_FILENAME:String = "piano"
        private const val PIANO_AUDIO_LONG_FILENAME:String = "piano_long"
        private const val FOREST_AUDIO_FILENAME:String = "forest"
    }

    //region EventHandlers

    private fun addButtonRole(v: View)
    {
        // Reports the row as a Button to accessibility services, so it is announced as a button.
        // Click handling and the view's appearance are untouched.
        ViewCompat.setAccessibilityDelegate(v, object  : AccessibilityDelegateCompat()
        {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            )
            {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    /**
     * Needs findviewsById to have run: _backArrowIV and _scrollView are dereferenced with !!, and
     * the scroll listener reads _breatheExerciseTitleTV and _menuTitle.
     */
    private fun setupListeners()
    {
        val breathShort = _rootView.findViewById<View>(R.id.BreatheShortCL)
        breathShort.setOnClickListener {
            // Each row passes its identifier, its length, its exercise type and a translated
            // title. Here that gives a path ending in "BreathAudio_short.mp3" and 5 minutes.
            setAudioUrlAndNavigate(SHORT_AUDIO_FILENAME, _shortLengthMinutes, Enums.Exercise.BREATHE, LanguageViewModel.AppStrings["BREATHE_EXERCISE"])
        }
        addButtonRole(breathShort)
        val breathMedium = _rootView.findViewById<View>(R.id.BreatheMediumCL)
        breathMedium.setOnClickListener {
            // The rows map to identifiers one step above their own label: medium uses
            // "mediumLong", medium-long uses "long" and long uses "extraLong".
            setAudioUrlAndNavigate(MEDIUMLONG_AUDIO_FILENAME, _mediumLengthMinutes, Enums.Exercise.BREATHE, LanguageViewModel.AppStrings["BREATHE_EXERCISE_START"])
        }
        addButtonRole(breathMedium)
        val breathMediumLong = _rootView.findViewById<View>(R.id.BreatheMediumLongCL)
        breathMediumLong.setOnClickListener {
            setAudioUrlAndNavigate(LONG_AUDIO_FILENAME, _mediumLongLengthMinutes, Enums.Exercise.BREATHE, LanguageViewModel.AppStrings["MUSCULAR_RELAXATION"])
        }
        addButtonRole(breathMediumLong)
        val breathLong = _rootView.findViewById<View>(R.id.BreatheLongCL)
        breathLong.setOnClickListener {
            setAudioUrlAndNavigate(EXTRALONG_AUDIO_FILENAME, _longLengthMinutes, Enums.Exercise.BREATHE, LanguageViewModel.AppStrings["BREATHE_EXERCISE_REST"])
        }
        addButtonRole(breathLong)
        val relaxWave = _rootView.findViewById<View>(R.id.RelaxWaveCL)
        relaxWave.setOnClickListener {
            setAudioUrlAndNavigate(WAVE_AUDIO_FILENAME, _wavesLengthMinutes, Enums.Exercise.WAVE, LanguageViewModel.AppStrings["WAVE_EXERCISE"])
        }
        addButtonRole(relaxWave)
        val relaxPiano = _rootView.findViewById<View>(R.id.RelaxPianoCL)
        relaxPiano.setOnClickListener {
            setAudioUrlAndNavigate(PIANO_AUDIO_FILENAME, _pianoLengthMinutes, Enums.Exercise.PIANO, LanguageViewModel.AppStrings["PIANO_EXERCISE"])
        }
        addButtonRole(relaxPiano)
        val pianoLong = _rootView.findViewById<View>(R.id.RelaxPianoLongCL)
        pianoLong.setOnClickListener {
            // Shares its title string with the short piano row; only the length and the file name
            // differ.
            setAudioUrlAndNavigate(PIANO_AUDIO_LONG_FILENAME, _pianoLongLengthMinutes, Enums.Exercise.PIANO_LONG, LanguageViewModel.AppStrings["PIANO_EXERCISE"])
        }
        addButtonRole(pianoLong)
        val relaxForest = _rootView.findViewById<View>(R.id.RelaxForstCL)
        relaxForest.setOnClickListener {
            setAudioUrlAndNavigate(FOREST_AUDIO_FILENAME, _forestLengthMinutes, Enums.Exercise.FOREST, LanguageViewModel.AppStrings["FOREST_EXERCISE"])
        }
        addButtonRole(relaxForest)


        // Sets the breathe background and starts the exit animations before asking the activity to
        // show StartFragment.
        _backArrowIV!!.setOnClickListener {
            _activityCaller!!.setMagicBackgroundColor(Enums.Exercise.BREATHE)
            animateViewsOut()
            _activityCaller!!.loadFragment(StartFragment.newInstance(false), false, true)
        }

        // Runs on every scroll of the window. While any part of the large in-page title is on
        // screen, the toolbar title fades to transparent. Once the title scrolls away, the toolbar
        // title fades back in.
        _scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            if (_scrollView != null)
            {
                val rectView = Rect()
                _scrollView!!.getHitRect(rectView)

                // getLocalVisibleRect writes the title's own visible area into rectView and
                // returns true if any of it is visible. Only that return value picks the branch.
                if (_breatheExerciseTitleTV!!.getLocalVisibleRect(rectView))
                {
                    _menuTitle!!.animate().alpha(0f).start()
                }
                else _menuTitle!!.animate().alpha(1f).start()
            }
        }
        // Added before the view is attached to a window. onDestroyView removes it through the
        // decor view's observer.
        _scrollView!!.viewTreeObserver.addOnScrollChangedListener(_scrollChangedListener)
    }

    //endregion

    private fun findviewsById()
    {
        // The fields stay null if an id is missing from the layout. In that case the failure comes
        // at the first !! use in setupListeners, setTranslatedTexts or setupExerciseClocks.
        _exerciseTV = _rootView.findViewById(R.id.BreatheExerciseTextView)

        _backArrowIV = _rootView.findViewById(R.id.BreatheBackArrowImageView)

        _relaxingSoundExerciseTitleTV =  _rootView.findViewById(R.id.RelaxingSoundExerciseTitleTextView)
        _guidedExerciseTitleTV = _rootView.findViewById(R.id.GuidedExerciseTitleTextView)

        _excerciseShortTV = _rootView.findViewById(R.id.BreatheSelectionShortLengthTextView)
        _excerciseMediumTV = _rootView.findViewById(R.id.BreatheSelectionMediumLengthTextView)
        _excerciseMediumLongTV = _rootView.findViewById(R.id.BreatheSelectionMediumLongLengthTextView)
        _excerciseLongTV = _rootView.findViewById(R.id.BreatheSelectionLongLengthTextView)

        _relaxPianoLengthTV = _rootView.findViewById(R.id.RelaxPianoLengthTextView)
        _relaxPianoLongLengthTV = _rootView.findViewById(R.id.RelaxPianoLongLengthTextView)
        _relaxWaveLengthTV = _rootView.findViewById(R.id.RelaxWaveLengthTextView)
        relaxForestLengthTV = _rootView.findViewById(R.id.RelaxForestLengthTextView)

        _breatheExerciseTitleTV = _rootView.findViewById(R.id.BreatheExerciseTitleTextView)

        _scrollView = _rootView.findViewById(R.id.ExercisesScrollView)

        _menuTitle = _rootView.findViewById(R.id.BreatheMenuTextView)

        _breatheSelectionShortLengthTimeTV = _rootView.findViewById(R.id.BreatheSelectionShortLengthTimeTextView)
        _breatheSelectionMediumLengthTimeTextView = _rootView.findViewById(R.id.BreatheSelectionMediumLengthTimeTextView)
        _breatheSelectionLongLengthTimeTextView = _rootView.findViewById(R.id.BreatheSelectionLongLengthTimeTextView)
        _breatheSelectionMediumLongLengthTimeTextView = _rootView.findViewById(R.id.BreatheSelectionMediumLongLengthTimeTextView)

        _relaxPianoLengthTimeTextView = _rootView.findViewById(R.id.RelaxPianoLengthTimeTextView)
        _relaxPianoLongLengthTimeTextView = _rootView.findViewById(R.id.RelaxPianoLongLengthTimeTextView)
        _relaxWaveLengthTimeTextView = _rootView.findViewById(R.id.RelaxWaveLengthTimeTextView)
        relaxForestLengthTimeTextView =  _rootView.findViewById(R.id.RelaxForestLengthTimeTextView)


        _relaxWaveTimeImageView = _rootView.findViewById(R.id.RelaxWaveTimeImageView)
        _relaxPianoTimeImageView = _rootView.findViewById(R.id.RelaxPianoTimeImageView)
        _relaxPianoLongTimeImageView = _rootView.findViewById(R.id.RelaxPianoLongTimeImageView)
        _breatheSelectioMediumLongTimeImageView = _rootView.findViewById(R.id.BreatheSelectioMediumLongTimeImageView)
        _breatheSelectioLongTimeImageView = _rootView.findViewById(R.id.BreatheSelectioLongTimeImageView)
        _breatheSelectioMediumTimeImageView = _rootView.findViewById(R.id.BreatheSelectioMediumTimeImageView)
        _breatheSelectioShortTimeImageView = _rootView.findViewById(R.id.BreatheSelectioShortTimeImageView)
        _breatheForestTimeImageView = _rootView.findViewById(R.id.RelaxForestTimeImageView)
    }

    /**
     * The path is built in two ways. For BREATHE it uses filenameIdentfier. For every other type
     * it uses the exercise type's toString lowercased with the default locale, so
     * filenameIdentfier plays no part in those paths.
     */
    private fun setAudioUrlAndNavigate(filenameIdentfier: String, exerciseLengthMinutes: Int, exerciseType: Enums.Exercise, excerciseName: String?)
    {
        // Worked example: a BREATHE tap with "long" gives filesDir + "/BreathAudio_long.mp3". With
        // the default enum toString, PIANO_LONG gives filesDir + "/RelaxExercise_piano_long.mp3".
        if (exerciseType == Enums.Exercise.BREATHE)
        {
            _breatheVM.breathAudioFilePath = requireContext().filesDir.path + "/" + "BreathAudio_" + filenameIdentfier + ".mp3"
        }
        else _breatheVM.breathAudioFilePath = requireContext().filesDir.path + "/" + "RelaxExercise_" + exerciseType.toString().lowercase(Locale.getDefault()) + ".mp3"

        animateViewsOut()
        // The path is stored in the activity-scoped view model and is also passed directly to the
        // headphones tip, which hands it on to the player. Exit animations start before the
        // fragment swap.
        _activityCaller!!.loadFragment(PrePlayExerciseAudioFragment.newInstance(exerciseLengthMinutes, exerciseType.toString(), _breatheVM.breathAudioFilePath, excerciseName), true,true)
        // Called after loadFragment has been requested, so the background changes to the chosen
        // type while the new fragment comes in.
        _activityCaller!!.setMagicBackgroundColor(exerciseType)
    }

    /**
     * Two 500 ms animators drive the alpha of _exerciseTV: one fades in from 0 to 1, the other
     * fades out from 1 to 0. One full show-and-hide cycle takes one second.
     */
    private fun setupExerciseTextChanger()
    {
        val animator1: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        val animator2: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

        animator1.duration = 500
        animator1.addUpdateListener { animation ->  _exerciseTV!!.alpha = animation.animatedValue as Float }
        animator1.addListener(object : AnimatorListenerAdapter()
        {
            override fun onAnimationEnd(animation: Animator)
            {
                // Each animator starts the other when it ends, so the fade-in/fade-out loop keeps
                // going until onDestroyView stops the animators.
                animator2.start()
            }
        })

        animator2.duration = 500
        animator2.addUpdateListener { animation ->  _exerciseTV!!.alpha = animation.animatedValue as Float }
        animator2.addListener(object : AnimatorListenerAdapter()
        {
            override fun onAnimationEnd(animation: Animator)
            {
                // Traced: 1→2→3→4→1. The text changes only at the end of the fade-out, while the
                // view is fully transparent, so the swap is not seen.
                _exerciseTextIndex = if (_exerciseTextIndex < 4) _exerciseTextIndex + 1 else 1
                // Reads keys EXCERCISE_FIRST_49_1 to EXCERCISE_FIRST_49_4. The first key shown
                // comes from setTranslatedTexts, so key 2 is the first one set here.
                _exerciseTV!!.text = LanguageViewModel.AppStrings["EXCERCISE_FIRST_49_" + _exerciseTextIndex ]
                animator1.start()
            }
        })

        // Both animators are stored because each one's listener starts the other. Cancelling only
        // one would let the loop go on.
        _exerciseTextAnimators = listOf(animator1, animator2)
        animator1.start()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Without their listeners the animators no longer start each other, so cancel ends the
        // loop. The scroll listener sits in the window's observer, which outlives this view.
        _exerciseTextAnimators.forEach { it.removeAllListeners(); it.cancel() }
        requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(_scrollChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so _exerciseTV is set and already shows key 1 when the first
        // fade-in starts.
        setupExerciseTextChanger()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View?
    {
        // Uses the activity as owner so the same BreatheViewModel instance is shared with the
        // fragment loaded on a tap.
        _breatheVM =  ViewModelProvider(requireActivity()).get(BreatheViewModel::class.java)

        _rootView = inflater.inflate(R.layout.fragment_breathe_selection, container, false)

        // The order is required. findviewsById must fill the fields before the listener, text and
        // clock setup dereference them with !!.
        findviewsById()
        setupListeners()
        setTranslatedTexts()
        setupExerciseClocks()

        // Only registers a pre-draw listener; the animation itself starts just before the first
        // frame is drawn.
        animateViewsIn()

        val toolbar : RelativeLayout = _rootView.findViewById(R.id.TopBar)
        // The cast needs TopBar's parent in the layout to be a LinearLayout, or it throws
        // ClassCastException. The top margin is the status bar height plus 10 raw pixels. It is
        // set on the existing params object before the first layout, so no setLayoutParams call
        // follows.
        val params = toolbar.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, _activityCaller!!.getStatusBarHeight(context) + 10, 0,0)

        return _rootView
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Fails at attach time if the host does not implement the interface. Afterwards
        // _activityCaller is non-null for the rest of the fragment's life.
        _activityCaller = try
        {
            context as IFragmentActivityCommunication
        }
        catch (castException: ClassCastException)
        {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }

    /**
     * Draws a small clock icon: a stroked circle with a filled pie wedge whose size grows with
     * lengthInMinutes. The finished bitmap replaces the ImageView's image.
     */
    private fun createDynamicClockBasedOnMinutes(imageViewToPaint: ImageView, lengthInMinutes: Int)
    {
        // The outline is 2 px at medium density or lower and 5 px above that. It is not scaled by
        // the dp conversion.
        val strokeWidth: Float = if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) 2f else 5f

        // Both sides are 30 passed through SizeUtils.dpToPx and cut to a whole number by toInt.
        // The mutable copy is the one drawn into and shown.
        val bitmap = Bitmap.createBitmap(SizeUtils.dpToPx(requireContext(), 30).toInt(), SizeUtils.dpToPx(requireContext(), 30).toInt(), Bitmap.Config.ARGB_8888)
        val bitmap2 = bitmap.copy(bitmap.config, true)

        val canvas = Canvas(bitmap2)
        val paint: Paint = Paint()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(requireContext(), R.color.colorDarkText)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // Centre (20, 8) and radius 7 in the same units. The circle therefore spans x from 13 to
        // 27 and y from 1 to 15, inside the 30-unit square and toward its upper right.
        canvas.drawCircle(SizeUtils.dpToPx(requireContext(), 20).toInt().toFloat(), SizeUtils.dpToPx(requireContext(), 8).toInt().toFloat(),
            SizeUtils.dpToPx(requireContext(), 7).toInt().toFloat(), paint)

        val fillPaint: Paint = Paint()
        fillPaint.color = ContextCompat.getColor(requireContext(), R.color.colorDarkText)
        fillPaint.style = Paint.Style.FILL

        val centreX = SizeUtils.dpToPx(requireContext(), 20).toInt().toFloat()
        val centreY = SizeUtils.dpToPx(requireContext(), 8).toInt().toFloat()
        val left = centreX - SizeUtils.dpToPx(requireContext(), 5).toInt().toFloat()
        val top = centreY - SizeUtils.dpToPx(requireContext(), 5).toInt().toFloat()
        val right = centreX + SizeUtils.dpToPx(requireContext(), 5).toInt().toFloat()
        val bottom = centreY + SizeUtils.dpToPx(requireContext(), 5).toInt().toFloat()
        val rectF = RectF()
        // A 10-unit square around the circle centre, so the filled wedge sits inside the outline of
        // radius 7.
        rectF.set(left, top, right, bottom)
        // Canvas angles count clockwise from 3 o'clock, so -90 starts the wedge at 12 o'clock and
        // a positive sweep runs clockwise like a clock hand.
        val startAngle = -90f
        // 6 degrees per minute, so 60 minutes make a full circle
        // Worked numbers: 5 minutes sweeps 30 degrees, 25 minutes sweeps 150, and 30 minutes
        // sweeps 180, a half circle. Anything from 60 minutes up fills the whole disc.
        val sweepAngle = (lengthInMinutes * 6).toFloat()
        // useCenter = true joins the arc ends to the centre, so the fill is a pie slice rather
        // than a chord segment.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, fillPaint)

        imageViewToPaint.setImageBitmap(bitmap2)
    }

    /**
     * The null checks let this run even if the views were never found. Only the back arrow and the
     * rotating text are animated out; the exercise rows are not.
     */
    private fun animateViewsOut()
    {
        if (_backArrowIV != null)
            TransitionAnimsUtils.SlideFadeOutToLeft(_backArrowIV!!)
        if (_exerciseTV != null)
         TransitionAnimsUtils.SlideFadeOutToTop(_exerciseTV!!)
    }

    private fun animateViewsIn()
    {
        // The listener removes itself on its first call, so the entry animation runs only once per
        // created view.
        _rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener
        {
            override fun onPreDraw(): Boolean
            {
                _rootView.viewTreeObserver.removeOnPreDrawListener(this)

                if (_backArrowIV != null)
                    TransitionAnimsUtils.SlideFadeInFromLeft(_backArrowIV!!, null)
                if (_exerciseTV != null)
                 TransitionAnimsUtils.SlideFadeInFromTop(_exerciseTV!!,true)

                // Returning false cancels the first frame's draw, so the views are not drawn in
                // their final place before the slide-in starts moving them.
                return false
            }
        })
    }

    /**
     * Every clock image view is dereferenced with !!, so findviewsById must have filled them
     * first. The wedges span 30° for the 5-minute rows, 90° for 15 minutes, 120° for 20, 150° for
     * 25 and 180° for the two 30-minute sounds.
     */
    private fun setupExerciseClocks()
    {
        createDynamicClockBasedOnMinutes(_relaxWaveTimeImageView!!, _wavesLengthMinutes)
        createDynamicClockBasedOnMinutes(_relaxPianoTimeImageView!!, _pianoLengthMinutes)
        createDynamicClockBasedOnMinutes(_relaxPianoLongTimeImageView!!, _pianoLongLengthMinutes)
        createDynamicClockBasedOnMinutes(_breatheSelectioMediumLongTimeImageView!!, _mediumLongLengthMinutes)
        createDynamicClockBasedOnMinutes(_breatheSelectioLongTimeImageView!!, _longLengthMinutes)
        createDynamicClockBasedOnMinutes(_breatheSelectioMediumTimeImageView!!, _mediumLengthMinutes)
        createDynamicClockBasedOnMinutes(_breatheSelectioShortTimeImageView!!, _shortLengthMinutes)
        createDynamicClockBasedOnMinutes(_breatheForestTimeImageView!!, _forestLengthMinutes)
    }

    /**
     * All visible strings come from LanguageViewModel.AppStrings, looked up by key. A language
     * change after this runs is not reflected until the view is created again.
     */
    private fun setTranslatedTexts()
    {
        _exerciseTV!!.text = LanguageViewModel.AppStrings["EXCERCISE_FIRST_49_1"]
        _backArrowIV!!.contentDescription = LanguageViewModel.AppStrings["RETURN"]
        _menuTitle!!.text = LanguageViewModel.AppStrings["EXERCISES"]

        // The in-page title and the toolbar title share the EXERCISES string. The scroll listener
        // shows the toolbar title only when the in-page one is scrolled off.
        _breatheExerciseTitleTV!!.text = LanguageViewModel.AppStrings["EXERCISES"]
        _guidedExerciseTitleTV!!.text = LanguageViewModel.AppStrings["GUIDED_EXERCISES"]
        _relaxingSoundExerciseTitleTV!!.text = LanguageViewModel.AppStrings["RELAXING_SOUNDS"]

        val tvBreatheExerciseDummyTextView = _rootView.findViewById<TextView>(R.id.BreatheExerciseDummyTextView)
        // Receives the same first text as the rotating _exerciseTV, but no animator updates it.
        tvBreatheExerciseDummyTextView.text = LanguageViewModel.AppStrings["EXCERCISE_FIRST_49_1"]
        _excerciseLongTV!!.text = LanguageViewModel.AppStrings["BREATHE_EXERCISE_REST"]
        _excerciseMediumTV!!.text = LanguageViewModel.AppStrings["BREATHE_EXERCISE_START"]
        _excerciseMediumLongTV!!.text = LanguageViewModel.AppStrings["MUSCULAR_RELAXATION"]
        _excerciseShortTV!!.text = LanguageViewModel.AppStrings["BREATHE_EXERCISE"]


        _relaxPianoLengthTV!!.text = LanguageViewModel.AppStrings["PIANO_EXERCISE"]
        _relaxPianoLongLengthTV!!.text = LanguageViewModel.AppStrings["PIANO_EXERCISE"]
        _relaxWaveLengthTV!!.text = LanguageViewModel.AppStrings["WAVE_EXERCISE"]
        relaxForestLengthTV!!.text = LanguageViewModel.AppStrings["FOREST_EXERCISE"]



        // Worked example: with MINUTES translated as "min", this label reads "5 min". The number
        // always comes from the same field the clock and the click handler use.
        _breatheSelectionShortLengthTimeTV!!.text = _shortLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        _breatheSelectionMediumLengthTimeTextView!!.text = _mediumLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        _breatheSelectionLongLengthTimeTextView!!.text = _longLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        _breatheSelectionMediumLongLengthTimeTextView!!.text = _mediumLongLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]

        _relaxPianoLengthTimeTextView!!.text = _pianoLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        _relaxPianoLongLengthTimeTextView!!.text = _pianoLongLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        _relaxWaveLengthTimeTextView!!.text = _wavesLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        relaxForestLengthTimeTextView!!.text = _forestLengthMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
    }
}
