/*
 * Plays a downloaded breathing-exercise audio file with a play/pause button, a progress bar polled
 * on the main thread and a Done button that returns to the selection screen. setupView reads the
 * arguments packed by newInstance, builds the views and passes whether the file exists to
 * handleDownloadStatus, which prepares the MediaPlayer and enables the button only once the file
 * is on disk. Download progress from the activity-scoped LanguageViewModel re-runs that check, so
 * the player gets prepared when a pending download lands. Each start of playback records today's
 * date and the exercise type in DiaryViewModel. The host activity must implement
 * IFragmentActivityCommunication, because onAttach casts to it and onCreateView calls it before
 * anything else.
 */
package se.synevik.Fragments

import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.DateUtils
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.BreatheViewModel
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

class PlayExerciseAudioFragment : Fragment() {

    private var _excerciseType: String? = null
    private lateinit var _rootView: FrameLayout

    private lateinit var _languageVM: LanguageViewModel
    private lateinit var _breatheVM: BreatheViewModel

    private lateinit var _playPauseIV: ImageView
    private lateinit var _doneTV: AppCompatButton
    private var _exerciseInformationLayout: LinearLayoutCompat? = null
    private var _exerciseTypeIV: ImageView? = null

    private lateinit var _soundProgressPB: ProgressBar
    private lateinit var _bufferingPB: ProgressBar

    /**
     * Created eagerly so the field is never null; setUpAudioPlayer stops, releases and replaces it
     * with a freshly prepared instance.
     */
    private var _audioPlayer: MediaPlayer = MediaPlayer()
    /**
     * Non-null while a polling loop may be scheduled; clearAudioPlayerAndHandler sets it back to
     * null, and the completion listener checks for that.
     */
    private var _audioProgressHandler: Handler? = null

    private var breathAudioFilePath: String? = null
    private var excerciseName: String? = null

    /**
     * Used only for the displayed total; the progress bar takes its range from the player's own
     * duration.
     */
    private var _excerciseLengthInMinutes = 0

    private lateinit var _activityCaller: IFragmentActivityCommunication

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Safe to call here because onAttach, which assigns _activityCaller, runs before
        // onCreateView.
        _activityCaller.continueBackgroundAnimations()

        _breatheVM = ViewModelProvider(this).get(BreatheViewModel::class.java)
        _languageVM = ViewModelProvider(requireActivity()).get(LanguageViewModel::class.java)
        // The progress value itself is ignored; each update only re-checks whether the file now
        // exists on disk.
        _languageVM.audioDownloadProgress.observe(viewLifecycleOwner) {
            breathAudioFilePath?.let { path -> handleDownloadStatus(File(path).exists()) }
        }

        // A bare container is returned so onConfigurationChanged can swap the inflated layout
        // inside it without replacing the fragment's view.
        _rootView = FrameLayout(requireActivity())
        setupView()

        return _rootView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The layout is inflated again for the new configuration, but the player is kept, and
        // handleDownloadStatus returns early once playback has started, so the position survives;
        // polling is then restarted against the new ProgressBar and the icons are restored.
        _rootView.removeAllViews()
        setupView()

        setUpProgressBar()
        updatePlayingInformation()
    }

    private fun setupView() {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and then added, so the FrameLayout gives the view default
        // layout params.
        val view: View = inflater.inflate(R.layout.fragment_play_exercise_audio, null)
        _rootView.addView(view)

        findviewsById()

        // These keys must match the ones written in newInstance, spellings included.
        _excerciseLengthInMinutes = requireArguments().getInt("excerciseLength")
        _excerciseType = requireArguments().getString("exerciseType")
        breathAudioFilePath = requireArguments().getString("breathAudioFilePath")
        excerciseName = requireArguments().getString("excersiceName")

        // With a null path no player is prepared and the button keeps its state from the layout.
        breathAudioFilePath?.let {
            handleDownloadStatus(File(it).exists())
        }

        _playPauseIV.setOnClickListener {
            togglePlayPause()
        }

        // The player is released before the fragment is replaced, so the audio stops even while
        // the exit animation is still running.
        _doneTV.setOnClickListener {
            clearAudioPlayerAndHandler()
            animateViewsOut()
            _activityCaller.cancelBackgroundAnimations()

            _activityCaller.loadFragment(BreatheSelectionFragment(), false, true)
        }

        setTexts()
        setImage()
        animateViewsIn()
    }

    private fun setImage() {
        // The drawable is looked up by name from the exercise type, e.g. "ic_<type>"
        val id =
                resources.getIdentifier(
                        "se.synevik:drawable/ic_" + _excerciseType!!.lowercase(Locale.getDefault()),
                        null,
                        null
                )
        _exerciseTypeIV!!.setImageResource(id)
    }

    private fun findviewsById() {
        _soundProgressPB = _rootView.findViewById(R.id.PlayExerciseProgressBar)
        _playPauseIV = _rootView.findViewById(R.id.PlayExercisePauseImageView)
        _playPauseIV.contentDescription = LanguageViewModel.AppStrings["PLAY"]
        _bufferingPB = _rootView.findViewById(R.id.PlayExerciseBufferingProgressBar)
        _doneTV = _rootView.findViewById(R.id.PlayExerciseDoneTextView)
        _exerciseInformationLayout = _rootView.findViewById(R.id.ExerciseInformationLayout)
        _exerciseTypeIV = _rootView.findViewById(R.id.ExerciseTypeImageView)
    }

    /**
     * Drops any previous player first; prepare is synchronous, so duration is known by the time
     * setUpProgressBar runs. An IOException is only logged, which leaves the new player
     * unprepared.
     */
    private fun setUpAudioPlayer() {
        clearAudioPlayerAndHandler()

        _audioPlayer = MediaPlayer()
        // Puts the UI back into the paused state and shows Done again; the null check skips this
        // once clearAudioPlayerAndHandler has run.
        _audioPlayer.setOnCompletionListener { //Stop all
            if (_audioProgressHandler != null) {
                _rootView.findViewById<View>(R.id.PlayExerciseDoneTextView)
                        .animate()
                        .alpha(1.0f)
                        .start()
                _playPauseIV.setImageResource(R.drawable.ic_play)
                _playPauseIV.contentDescription = LanguageViewModel.AppStrings["PLAY"]
                _audioProgressHandler!!.removeCallbacksAndMessages(null)
            }
        }
        try {
            _audioPlayer.setDataSource(breathAudioFilePath)
            _audioPlayer.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun setUpProgressBar() {
        // Progress and max are both in milliseconds, so a 300000 ms track at position 150000 fills
        // half the bar.
        _soundProgressPB.max = _audioPlayer.duration
        // Pending callbacks on the old handler are cleared first, so two polling loops never run
        // at once.
        _audioProgressHandler?.removeCallbacksAndMessages(null)
        _audioProgressHandler = Handler(Looper.getMainLooper())
        // The runnable runs once straight away and then reposts itself every 1 ms on the main
        // looper until the handler's callbacks are removed.
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                val currentPosition: Int = _audioPlayer.currentPosition
                _soundProgressPB.progress = currentPosition
                _audioProgressHandler!!.postDelayed(this, 1)
            }
        })
    }

    /**
     * Pausing shows the information panel and Done; starting or resuming fades both out so only
     * the controls stay visible.
     */
    private fun togglePlayPause() {
        if (_audioPlayer.isPlaying) {
            _doneTV.visibility = View.VISIBLE
            _exerciseInformationLayout!!.animate().alpha(1.0f).start()
            _doneTV.animate().alpha(1.0f).start()
            _audioPlayer.pause()
            _audioProgressHandler!!.removeCallbacksAndMessages(null)
            _playPauseIV.setImageResource(R.drawable.ic_play)
            _playPauseIV.contentDescription = LanguageViewModel.AppStrings["PLAY"]
        } else {
            _exerciseInformationLayout!!.animate().alpha(0.0f).start()
            _doneTV.animate().alpha(0.0f).start()
            _audioPlayer.start()
            setUpProgressBar()
            _playPauseIV.setImageResource(R.drawable.ic_pause)
            _playPauseIV.contentDescription = LanguageViewModel.AppStrings["PAUSE"]
            // Called on every start, resumes after a pause included.
            registerTodaysExercise(_excerciseType)
        }
    }

    /**
     * Sets alpha and visibility directly instead of animating, since the views were just inflated
     * and must show the current state at once.
     */
    private fun updatePlayingInformation() {
        Log.d("ORIENTATION Playing", _audioPlayer.isPlaying.toString())
        if (_audioPlayer.isPlaying) {
            _exerciseInformationLayout!!.alpha = 0.0f
            _doneTV.visibility = View.INVISIBLE
            _playPauseIV.setImageResource(R.drawable.ic_pause)
            _playPauseIV.contentDescription = LanguageViewModel.AppStrings["PAUSE"]
        } else {
            _exerciseInformationLayout!!.alpha = 1.0f
            _doneTV.visibility = View.VISIBLE
            _playPauseIV.setImageResource(R.drawable.ic_play)
            _playPauseIV.contentDescription = LanguageViewModel.AppStrings["PLAY"]
        }
    }

    private fun handleDownloadStatus(isDownloadFinished: Boolean) {
        // The observer fires on every download progress update; returning while playing or paused
        // mid-track keeps the player and its position from being released and rebuilt.
        if (_audioPlayer.isPlaying || _audioPlayer.currentPosition > 0) return

        // Without the file, the button is dimmed and made unclickable while the buffering spinner
        // shows at half opacity.
        if (isDownloadFinished) {
            setUpAudioPlayer()
            setUpProgressBar()
            _bufferingPB.animate().alpha(0.0f).setDuration(250).start()
            _playPauseIV.animate().alpha(1.0f).setDuration(250).start()
            _playPauseIV.isClickable = true
        } else {
            _bufferingPB.animate().alpha(0.5f).setDuration(250).start()
            _playPauseIV.animate().alpha(0.3f).setDuration(250).start()
            _playPauseIV.isClickable = false
        }
    }

    /**
     * Stops and then releases the player; the instance cannot be used again until setUpAudioPlayer
     * replaces it.
     */
    private fun clearAudioPlayerAndHandler() {
        _audioPlayer.stop()
        _audioPlayer.release()

        if (_audioProgressHandler != null) {
            _audioProgressHandler!!.removeCallbacksAndMessages(null)
            _audioProgressHandler = null
        }
    }

    private fun registerTodaysExercise(typeOfExercise: String?) {
        // Today's date in the string format DateUtils uses for diary ids.
        val todaysDate = DateUtils.GetIdStringFormat(Date())
        // Scoped to the activity, unlike the fragment-scoped BreatheViewModel above, so the diary
        // entry goes to the activity's shared instance.
        val diaryVM: DiaryViewModel = ViewModelProvider(requireActivity()).get(DiaryViewModel::class.java)
        diaryVM.addExerciseDateAndType(todaysDate, typeOfExercise!!)
    }

    private fun setTexts() {
        _rootView.findViewById<TextView>(R.id.ExerciseNameTextView).text = excerciseName
        _rootView.findViewById<TextView>(R.id.ExerciseTotalTimeTextView).text =
                _excerciseLengthInMinutes.toString() + " " + LanguageViewModel.AppStrings["MINUTES"]
        _rootView.findViewById<TextView>(R.id.PlayExerciseDoneTextView).text =
                LanguageViewModel.AppStrings["RETURN"]
    }

    private fun animateViewsIn() {
        // Waits until layout is done so the slide animations have measured sizes to work from.
        _rootView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself, so the entry animation runs only once per
                        // inflation.
                        _rootView.viewTreeObserver.removeOnPreDrawListener(this)
                        TransitionAnimsUtils.SlideFadeInFromBottom(_playPauseIV, true)
                        TransitionAnimsUtils.SlideFadeInFromBottom(_doneTV, true)
                        // Returning false cancels this frame, so the views are not drawn at their
                        // final position before the animation starts.
                        return false
                    }
                }
        )
    }

    private fun animateViewsOut() {
        TransitionAnimsUtils.SlideFadeOutToBottom(_playPauseIV)
        TransitionAnimsUtils.SlideFadeOutToBottom(_doneTV)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving by back rather than Done still stops the polling and frees the player; release
        // is harmless after Done has released it.
        _audioProgressHandler?.removeCallbacksAndMessages(null)
        _audioPlayer.release()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement the interface fails here with a clearer message
            // instead of at the first call.
            _activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(excerciseLengthMinutes: Int, exerciseType: String?, breathAudioFilePath: String?, excersiceName: String?): PlayExerciseAudioFragment {
            val fragment = PlayExerciseAudioFragment()
            val args = Bundle()

            args.putInt("excerciseLength", excerciseLengthMinutes)
            args.putString("exerciseType", exerciseType)
            args.putString("breathAudioFilePath", breathAudioFilePath)
            args.putString("excersiceName", excersiceName)

            fragment.arguments = args
            return fragment
        }
    }
}
