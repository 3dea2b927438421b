/*
 * Plays one recorded audio diary post and shows its date and playback progress. The file path and
 * date come from the activity-scoped DiaryViewModel. setUpAudioPlayer prepares the MediaPlayer
 * once, when the view is created. Each press of play or pause goes through togglePlayPause. While
 * audio plays, a main-thread Handler polls the player position into a SeekBar that the user cannot
 * drag. Pausing, reaching the end and onDestroyView all clear that handler's callbacks, and
 * onDestroyView also releases the player.
 */
package se.synevik.Fragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import java.io.IOException

import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

class PlayDiaryPostAudioFragment : Fragment() {
    private var activityCaller: IFragmentActivityCommunication? = null
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that earlier screens
     * filled with the post's path and date.
     */
    private var diaryVM: DiaryViewModel? = null

    //Audio Visuals
    private var _dateTV: TextView? = null
    private var _playPauseImageView: ImageView? = null
    private var _progressSeekBar: SeekBar? = null

    //Audio Player
    private var _audioPlayer: MediaPlayer? = null
    /**
     * Created on each start of playback. Its queue holds the repeating progress task until it is
     * cleared.
     */
    private var _seekBarHandler: Handler? = null


    //// Lifecycle ////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_play_diary_post_audio, container, false)
        diaryVM = ViewModelProvider(requireActivity())
            .get(DiaryViewModel::class.java)

        //Done pressed
        view.findViewById<View>(R.id.PlayPostAudioDoneTextView).setOnClickListener {
            // stop() is only called while playing. The player itself is released in onDestroyView.
            if (_audioPlayer != null) {
                if (_audioPlayer!!.isPlaying) {
                    _audioPlayer!!.stop()
                }
            }
            activityCaller!!.navigateBack()
        }

        //Play/pause pressed
        _playPauseImageView = view.findViewById(R.id.PlayPostAudioPlayPauseImageView)
        _playPauseImageView?.setOnClickListener{
            togglePlayPause()
        }
        // Starts as PLAY, matching the initial state, and is switched in togglePlayPause.
        _playPauseImageView?.contentDescription = LanguageViewModel.AppStrings["PLAY"]

        //Progress bar, not seekable by the user and with a hidden thumb
        _progressSeekBar = view.findViewById(R.id.PlayPostAudioSeekProgressBar)
        // Returning true consumes every touch, so the thumb can never be dragged and the bar only
        // reflects playback.
        _progressSeekBar?.setOnTouchListener { _, _ -> true }
        // mutate() gives this SeekBar its own drawable state, so setting alpha to 0 does not also
        // hide the thumbs of other bars that share the drawable.
        val seekDrawable: Drawable? = _progressSeekBar?.thumb?.mutate()
        seekDrawable?.alpha = 0

        //Date
        _dateTV = view.findViewById(R.id.PlayPostAudioDateTextView)
        _dateTV?.text = diaryVM!!.diaryPostAudioDate

        //Set language strings
        view.findViewById<TextView>(R.id.PlayPostAudioDoneTextView).text = LanguageViewModel.AppStrings["DONE"]

        //Init MediaPlayer
        setUpAudioPlayer()

        return view
    }


    /**
     * Relies on a prepared player. If preparation failed, the button was disabled and this is not
     * reached.
     */
    private fun togglePlayPause() {
        if (_audioPlayer!!.isPlaying) {
            _audioPlayer!!.pause()
            // Clearing the handler stops the position polling while paused. Playing again starts a
            // fresh poll.
            _seekBarHandler!!.removeCallbacksAndMessages(null)
            _playPauseImageView!!.setImageResource(R.drawable.ic_play)
            _playPauseImageView!!.contentDescription = LanguageViewModel.AppStrings["PLAY"]
        } else {
            // The poll is set up before start() so the bar's max is already the full duration when
            // progress updates arrive.
            setUpProgressBar()
            _audioPlayer!!.start()
            _playPauseImageView!!.setImageResource(R.drawable.ic_pause)
            _playPauseImageView!!.contentDescription = LanguageViewModel.AppStrings["PAUSE"]
        }
    }

    private fun setUpProgressBar() {
        // Both max and progress are in milliseconds. For a 90000 ms file, a position of 45000
        // fills the bar halfway.
        _progressSeekBar!!.max = _audioPlayer!!.duration
        _seekBarHandler = Handler(Looper.getMainLooper())
        // Called from the click handler on the UI thread, so the first run happens at once, and
        // each run then re-posts itself 1 ms later.
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                // The player is set to null in onDestroyView, so a late run skips the update
                // instead of failing.
                if (_audioPlayer != null) {
                    val currentPosition: Int = _audioPlayer!!.currentPosition
                    _progressSeekBar!!.progress = currentPosition
                }
                _seekBarHandler!!.postDelayed(this, 1)
            }
        })
    }


    private fun setUpAudioPlayer() {
        //Setup audio player
        _audioPlayer = MediaPlayer()
        // At the end of the file, the icon goes back to play and the polling stops.
        _audioPlayer!!.setOnCompletionListener {
            _playPauseImageView!!.setImageResource(R.drawable.ic_play)
            _seekBarHandler!!.removeCallbacksAndMessages(null)
        }

        //Get path to audio to play
        val audioPath = diaryVM!!.diaryPostAudioPath
        try {
            // The path comes from the view model, so it must be set before this fragment's view is
            // created.
            _audioPlayer!!.setDataSource(audioPath)
            // Prepared synchronously; on IOException the player stays unprepared.
            _audioPlayer!!.prepare()

        } catch (e: IOException) {
            e.printStackTrace()
            // Without a prepared player there is nothing to play, so play stays dimmed and disabled.
            _playPauseImageView?.isEnabled = false
            _playPauseImageView?.alpha = 0.5F
        }
    }


    ///// Overrides /////
    override fun onDestroyView() {
        // Leaving by Done or by any other route ends the progress polling and frees the player.
        super.onDestroyView()
        // Leaving by Done or any other way ends the progress polling and frees the player.
        _seekBarHandler?.removeCallbacksAndMessages(null)
        _audioPlayer?.release()
        _audioPlayer = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        //Set interface that enables communication between fragment and main activity
        try {
            // Fails at once with a clear message if the host does not implement the interface.
            activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }
}
