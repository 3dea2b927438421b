/*
 * Shows a headphones tip for a fixed time before an exercise, then hands over to
 * PlayExerciseAudioFragment. The exercise length, type, breathing audio path and name are passed
 * in through newInstance's argument Bundle. They are read in onCreateView and passed unchanged to
 * the next fragment. onStart schedules the exit on a shared Handler, and onStop cancels anything
 * still pending on it, so the move only happens while this fragment stays started. onAttach must
 * run first, because onCreateView already calls the activity interface.
 */
package se.synevik.Fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.LanguageViewModel

class PrePlayExerciseAudioFragment : Fragment() {
    private var _activityCaller: IFragmentActivityCommunication? = null
    /**
     * Filled from the arguments in onCreateView. The default of 0 only holds until then.
     */
    private var _excerciseLength: Int = 0
    private var _excerciseType: String? = null
    private var breathAudioFilePath: String? = null
    private var excerciseName: String? = null

    private lateinit var _rootView: View
    private lateinit var _tipLayout: LinearLayoutCompat
    /**
     * A single handler holds both delayed steps, so one removeCallbacksAndMessages in onStop
     * cancels whichever is pending.
     */
    private val _handler = Handler(Looper.getMainLooper())

    //// Lifecycle ////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the interface set in onAttach, which has always run by the time the view is
        // created.
        _activityCaller!!.continueBackgroundAnimations()

        _rootView = inflater.inflate(R.layout.fragment_pre_play_exercise_audio, container, false)
        _tipLayout = _rootView.findViewById(R.id.HeadphonesTipLayout)

        // These keys must match the ones written in newInstance, spelling included. A missing key
        // gives 0 for the Int and null for the Strings.
        _excerciseLength = requireArguments().getInt("excerciseLength")
        _excerciseType = requireArguments().getString("excerciseType")
        breathAudioFilePath = requireArguments().getString("breathAudioFilePath")
        excerciseName = requireArguments().getString("excersiceName")

        setTranslatedTexts()

        return _rootView
    }

    override fun onStart() {
        super.onStart()
        //Show the headphones tip for a while, then go to the audio player
        _handler.postDelayed({
            animateViewsOut()
            _activityCaller!!.cancelBackgroundAnimations()

            //Wait for the out animation before loading the next fragment
            _handler.postDelayed({
                // Each value is passed through unchanged, so what the player receives is exactly
                // what this fragment was created with.
                _activityCaller!!.loadFragment(PlayExerciseAudioFragment.newInstance(_excerciseLength, _excerciseType, breathAudioFilePath, excerciseName),
                    true,
                    true)
            }, 220)
        }, 3000)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the tip cancels the way to the player; coming back to it starts the wait again.
        _handler.removeCallbacksAndMessages(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This uses its own Handler, not _handler, so onStop does not cancel the entry animation.
        Handler(Looper.getMainLooper()).postDelayed(
            { animateViewsIn() },
            100)
    }



    //// Setup ////
    private fun setTranslatedTexts() {
        _rootView.findViewById<TextView>(R.id.UseHeadphonesTextView).text = LanguageViewModel.AppStrings["HEADPHONES_TIP"]
    }

    private fun animateViewsIn()
    {
        // The listener removes itself on first use, and returning false skips that frame, so the
        // tip is not drawn before its slide-in starts.
        _rootView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    _rootView.viewTreeObserver.removeOnPreDrawListener(this)
                    TransitionAnimsUtils.SlideFadeInFromBottom(_tipLayout, true)
                    return false
                }
            })
    }

    private fun animateViewsOut()
    {
        TransitionAnimsUtils.SlideFadeOutToBottom(_tipLayout)
    }



    ///// Overrides /////
    override fun onAttach(context: Context) {
        super.onAttach(context)

        //Set interface that enables communication between fragment and main activity
        try {
            // Rethrows with a message naming the context that does not implement the interface.
            _activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }


    companion object {
        /**
         * excerciseLengthMinutes is stored as is under the key excerciseLength, and the String
         * arguments may be null.
         */
        fun newInstance(excerciseLengthMinutes: Int, exerciseType: String?, breathAudioFilePath: String?, excersiceName: String?): PrePlayExerciseAudioFragment {
            val fragment = PrePlayExerciseAudioFragment()

            val args = Bundle()
            args.putInt("excerciseLength", excerciseLengthMinutes)
            args.putString("excerciseType", exerciseType)
            args.putString("breathAudioFilePath", breathAudioFilePath)
            args.putString("excersiceName", excersiceName)
            fragment.arguments = args
            return fragment
        }
    }
}
