/*
 * Records a diary post as a series of audio segments and joins them into one file. Each tap on the
 * pause/resume image either starts a fresh MediaRecorder writing to its own numbered file, or
 * stops it and appends that file's path to _recordedAudioFilesPaths, so the list holds only
 * finished segments, in recording order. While a segment runs, two animators take turns sampling
 * the recorder's peak amplitude to drive the sine-wave view. Done stops any running segment,
 * concatenates the segments' sound tracks with mp4parser and stores the output path in the
 * activity-scoped DiaryViewModel before loading SetMoodFragment. Back asks for confirmation when
 * finished segments would be dropped.
 */
package se.synevik.Fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AppendTrack

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import se.synevik.CustomSineWaveVisualizer
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.TalkbackUtils
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

class RecordPostFragment : Fragment() {
    /**
     * Request code sent with the microphone permission request and matched again in
     * onRequestPermissionsResult.
     */
    private val PERMISSION_CODE_RECORD_AUDIO = 123
    private val WAVE_VISUALIZER_SENSETIVITY = 5F
    /**
     * Divisor for the integer maxAmplitude reading. The division is integer, so a reading of 11301
     * gives 3 and any reading below 3767 gives 0, before WAVE_VISUALIZER_SENSETIVITY scales it to
     * 3 / 5 = 0.6.
     */
    private val MEDIA_RECORDER_MAX_AMPLITUDE_SCALE = 3767
    private lateinit var _rootView : View
    private lateinit var _pauseResumeIV : ImageView
    private lateinit var _doneTV : TextView
    private lateinit var _backArrowIV : ImageView
    private lateinit var _diaryVM : DiaryViewModel
    private lateinit var _activityCaller : IFragmentActivityCommunication
    /**
     * Non-null only while a segment is being recorded; the wave animators stop rescheduling each
     * other once it is null.
     */
    private var _audioRecorder : MediaRecorder? = null
    private var _isRecording : Boolean = false
    private val _recordedAudioFilesPaths = mutableListOf<String>()
    /**
     * Numbers the segment files tmpAudio0.3gp, tmpAudio1.3gp and so on. It grows only when a
     * segment is stopped, so a start that fails in prepare reuses the same name.
     */
    private var _filePathCounter : Int = 0
    private lateinit var _tmpAudioFilePath : String
    private lateinit var _waveFormView : CustomSineWaveVisualizer
    private lateinit var _increaseAmpAnim : ValueAnimator
    private lateinit var _decreaseAmpAnim : ValueAnimator
    /**
     * A builder, so each show() creates a new dialog with the same title, message and buttons.
     */
    private lateinit var _dialog: AlertDialog.Builder
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the host set in onAttach, which the fragment lifecycle runs before onCreateView.
        _activityCaller.continueBackgroundAnimations()
        _rootView = inflater.inflate(R.layout.fragment_record_post, container, false)

        // Scoped to the activity, so the audio path stored here is seen by other fragments of the
        // same activity, such as the one loaded on Done.
        _diaryVM = ViewModelProvider(requireActivity())[DiaryViewModel::class.java]

        _pauseResumeIV = _rootView.findViewById(R.id.RecordPostPauseImageView)
        _doneTV = _rootView.findViewById(R.id.RecordPostDoneTextView)
        _backArrowIV = _rootView.findViewById(R.id.RecordPostBackArrowImageView)
        _pauseResumeIV.contentDescription = LanguageViewModel.AppStrings["RECORD_START"]
        setupListeners()

        _waveFormView = _rootView.findViewById(R.id.WaveFormView)
        setTranslatedTexts()
        setupDialog()
        animateViewsIn()

        val layout = _rootView.findViewById<RelativeLayout>(R.id.TopBar)
        val pixels : Int = _activityCaller.getStatusBarHeight(context)
        // The cast requires TopBar's parent to be a LinearLayout. The top margin is the status bar
        // height plus 10 pixels, e.g. a 63-pixel status bar gives a 73-pixel margin.
        val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, pixels + 10, 0, 0)
        return _rootView
    }

    private fun setupDialog() {
        _dialog = AlertDialog.Builder(context)
        _dialog.setTitle(LanguageViewModel.AppStrings["CONFIRM_CANCEL"])
        _dialog.setMessage(LanguageViewModel.AppStrings["MESSAGE_NOT_SAVED"])
        // Record more only closes the dialog and leaves the finished segments in place, so the
        // next tap on the record image adds to them.
        _dialog.setPositiveButton(LanguageViewModel.AppStrings["RECORD_MORE"]) { dialogInterface, _->
            dialogInterface.dismiss()
        }
        _dialog.setNegativeButton(LanguageViewModel.AppStrings["CLOSE"]) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // Clears the shared view model's path, so no audio for this post is handed on.
            _diaryVM.diaryPostAudioPath = null
            animateViewsOut()
            _activityCaller.navigateBack()
        }
    }

    private fun setupListeners() {
        _backArrowIV.setOnClickListener{
            // Only segments finished before this tap decide whether the confirm dialog appears. A
            // running segment is stopped, released and kept, so "record more" goes on from pause.
            val hasFinishedSegments = _recordedAudioFilesPaths.size > 0
            try {
                if (_isRecording) toggleMediaRecorder()
            }
            catch (e : IllegalStateException) {
                // Ignored when the recorder cannot be stopped
            }
            if(hasFinishedSegments) {
                _dialog.show()
            }
            else {
                animateViewsOut()
                _activityCaller.navigateBack()
            }

        }
        _doneTV.setOnClickListener {
            try {
                // A running segment is stopped and added to the list first, so it is part of the
                // merge.
                if (_audioRecorder != null) {
                    stopAndClearAudioRecorder() // Keep the recording that is still running
                    _isRecording = false
                }
                // An IOException from the merge skips the navigation below, leaving the user on
                // this screen with the segments still listed.
                mergeMediaFilesAndStore()
                animateViewsOut()
                _activityCaller.loadFragment(SetMoodFragment(), true, true)
            }
            catch (e: IOException) {
                e.printStackTrace()
            }
        }
        _pauseResumeIV.setOnClickListener {
            try {
                toggleMediaRecorder()
            }
            catch (e: IOException) {
                e.printStackTrace()
                // prepare failed: the recorder never started, so the next tap starts a new one.
                _audioRecorder?.release()
                _audioRecorder = null
                _isRecording = false
            }
        }
    }

    private fun setTranslatedTexts() {
        _backArrowIV.contentDescription = LanguageViewModel.AppStrings["RETURN"]

        _rootView.findViewById<TextView>(R.id.RecordPostDoneTextView).text = LanguageViewModel.AppStrings["DONE"]
        _rootView.findViewById<TextView>(R.id.RecordPostTitleTextView).text = LanguageViewModel.AppStrings["RECORD_ENTRY"]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestPermissionIfNeeded()
    }

    private fun toggleMediaRecorder() {
        // The flag flips before the recorder work. If prepare throws, _isRecording is already
        // true, and the caller's catch must set it back.
        _isRecording = !_isRecording
        if(_isRecording) {
            _pauseResumeIV.contentDescription = LanguageViewModel.AppStrings["RECORD_PAUSE"]
            _pauseResumeIV.setImageResource(R.drawable.ic_pause)
            setUpAndStartAudioRecorder()
            _waveFormView.StartWave()
        }
        else {
            // The Done text appears after the first finished segment and then stays visible.
            if(_doneTV.visibility == View.INVISIBLE) {
                _doneTV.visibility = View.VISIBLE
            }
            _pauseResumeIV.setImageResource(R.drawable.ic_record)
            _pauseResumeIV.contentDescription = LanguageViewModel.AppStrings["RECORD_MORE"]
            stopAndClearAudioRecorder()
            _waveFormView.StopWave()
        }
    }

    /**
     * Opens every segment in list order, which is recording order. Each data source stays open
     * until the container has been written.
     */
    private fun mergeMediaFilesAndStore() {
        val inMovies = mutableListOf<Movie>()
        val dataSources = mutableListOf<FileDataSourceImpl>()
        for(path in _recordedAudioFilesPaths) {
            val dataSource = FileDataSourceImpl(path)
            dataSources.add(dataSource)
            val movie = MovieCreator.build(dataSource)
            inMovies.add(movie)
        }

        val audioTracks = LinkedList<Track>()
        for (m in inMovies) {
            for (t in m.tracks) {
                // Keeps only tracks whose handler type is soun, the ISO media code for audio, so
                // any other track in a segment is left out.
                if (t.handler == "soun") {
                    audioTracks.add(t)
                }
            }
        }

        val outputMovie = Movie()

        // With no finished segments, the output movie gets no track at all.
        if (audioTracks.size > 0) {
            // AppendTrack plays the given tracks one after another, so the segments are joined in
            // the order they were recorded.
            outputMovie.addTrack(
                AppendTrack(
                    *audioTracks.toTypedArray()
                )
            )
        }

        val container = DefaultMp4Builder().build(outputMovie)

        // A random UUID name puts each merged post in its own file instead of overwriting an
        // earlier one.
        val fileOutPath = requireContext().filesDir.path + "/" + UUID.randomUUID() + ".3gp"
        val outputFile = RandomAccessFile(File(fileOutPath), "rw")
        val outputChannel = outputFile.channel
        try {
            container.writeContainer(outputChannel)
        } finally {
            outputChannel.close()
            // The segments are read while the container is written, so they close only now.
            dataSources.forEach { it.close() }
        }
        // Set only after the container is fully written; an exception above leaves the previous
        // value in place.
        _diaryVM.diaryPostAudioPath = fileOutPath
    }

    private fun setUpAndStartAudioRecorder() {
        _audioRecorder = MediaRecorder()
        _audioRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        _audioRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        _audioRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        _audioRecorder!!.setAudioChannels(1) // mono
        // Each segment gets its own file from _filePathCounter. For example, after two stops, the
        // third segment writes tmpAudio2.3gp.
        _tmpAudioFilePath = context?.filesDir?.path + "/tmpAudio" + _filePathCounter + ".3gp"
        _audioRecorder!!.setOutputFile(_tmpAudioFilePath)
        // MediaRecorder needs the setters before prepare and prepare before start. Prepare is
        // where the IOException handled by the pause/resume listener comes from.
        _audioRecorder!!.prepare()
        _audioRecorder!!.start()
        // The visualizer starts after start(), so the animators' first maxAmplitude read finds a
        // running recorder.
        setUpWaveVisualizer()

        TalkbackUtils.speakLoud(requireContext(), LanguageViewModel.AppStrings["RECORDING_STARTED"])
    }

    private fun setUpWaveVisualizer() {
        _increaseAmpAnim = ValueAnimator.ofFloat()
        _decreaseAmpAnim = ValueAnimator.ofFloat()
        // The AtomicReferences serve as mutable holders shared by the listener lambdas.
        // ampFromValue keeps the last value shown by the decrease animator, and ampToValue the
        // last shown by the increase animator.
        val ampToValue = AtomicReference(0f)
        val ampFromValue = AtomicReference(0f)
        // Both animators restart each other to smooth the transitions between amplitude readings
        _increaseAmpAnim.duration = 100
        _increaseAmpAnim.interpolator = AccelerateDecelerateInterpolator()
        // The first 100 ms animate from 0 to 0, so the wave starts flat before the first real
        // reading.
        _increaseAmpAnim.setFloatValues(ampFromValue.get(), ampToValue.get())
        _decreaseAmpAnim.duration = 100
        _decreaseAmpAnim.interpolator = AccelerateDecelerateInterpolator()
        _decreaseAmpAnim.addUpdateListener {
            val tempAmp = it.animatedValue as Float
            ampFromValue.set(tempAmp)
            _waveFormView.updateAmplitude(tempAmp/WAVE_VISUALIZER_SENSETIVITY,true)
        }
        _decreaseAmpAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (_audioRecorder != null) {
                    // maxAmplitude reports the peak since the previous call, so each 100 ms
                    // animation ends with a fresh reading. For example, a peak of 7534 gives 7534
                    // / 3767 = 2, drawn as 2 / 5 = 0.4.
                    _increaseAmpAnim.setFloatValues(ampFromValue.get(), (_audioRecorder!!.maxAmplitude/MEDIA_RECORDER_MAX_AMPLITUDE_SCALE).toFloat())
                    _increaseAmpAnim.start()
                }
            }
        })
        _increaseAmpAnim.addUpdateListener {
            val tempAmp = it.animatedValue as Float
            ampToValue.set(tempAmp)
            _waveFormView.updateAmplitude(tempAmp/WAVE_VISUALIZER_SENSETIVITY, true)
        }
        _increaseAmpAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (_audioRecorder != null) {
                    // The mirror of the decrease listener: the two animators alternate, each
                    // starting from where the other stopped, until the recorder is cleared.
                    _decreaseAmpAnim.setFloatValues(ampToValue.get(), (_audioRecorder!!.maxAmplitude/MEDIA_RECORDER_MAX_AMPLITUDE_SCALE).toFloat())
                    _decreaseAmpAnim.start()
                }
            }
        })
        _increaseAmpAnim.start()
    }

    private fun stopAndClearAudioRecorder(){
        // Callers must make sure a recorder exists. Stop and release run before the path is
        // recorded, so a segment whose stop throws is not added to the list.
        _audioRecorder!!.stop()
        _audioRecorder!!.release()
        _audioRecorder = null
        _recordedAudioFilesPaths.add(_tmpAudioFilePath)
        _filePathCounter++

        TalkbackUtils.speakLoud(requireContext(), LanguageViewModel.AppStrings["RECORDING_PAUSED"])
    }

    private fun requestPermissionIfNeeded() {
        // When permission is missing, the record image is enabled or dimmed later, once the answer
        // arrives in onRequestPermissionsResult.
        if(requireContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSION_CODE_RECORD_AUDIO)
        }
        else {
            _pauseResumeIV.isEnabled = true
            _pauseResumeIV.alpha = 1.0F
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            PERMISSION_CODE_RECORD_AUDIO -> {
                // An empty result array counts as a denial, leaving the record image disabled and
                // half transparent.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    _pauseResumeIV.isEnabled = true
                    _pauseResumeIV.alpha = 1.0F
                }
                else {
                    _pauseResumeIV.isEnabled = false
                    _pauseResumeIV.alpha = 0.5F
                }
            }
        }
    }

    private fun animateViewsIn() {
        _rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removes itself so the slide-ins run once, on the first draw after the views are
                // laid out.
                _rootView.viewTreeObserver.removeOnPreDrawListener(this)
                TransitionAnimsUtils.SlideFadeInFromBottom(
                    _pauseResumeIV,
                    true
                )
                TransitionAnimsUtils.SlideFadeInFromBottom(
                    _doneTV,
                    true
                )
                TransitionAnimsUtils.SlideFadeInFromLeft(
                    _backArrowIV,
                    null
                )
                // Returning false cancels this first frame, so the views are not drawn in their
                // final place before the animations move them.
                return false
            }
        })
    }

    private fun animateViewsOut() {
        TransitionAnimsUtils.SlideFadeOutToBottom(_pauseResumeIV)
        TransitionAnimsUtils.SlideFadeOutToBottom(_doneTV)
        TransitionAnimsUtils.SlideFadeOutToLeft(_backArrowIV)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving by system back while recording frees the microphone for the next recording.
        _audioRecorder?.release()
        _audioRecorder = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rethrows with a message naming the context, so attaching this fragment to a host without
        // the interface fails at once.
        _activityCaller = try {
            context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }
    }
}
