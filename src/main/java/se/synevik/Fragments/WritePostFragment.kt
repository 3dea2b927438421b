/*
 * Shows a diary post either as an editable text field or as read-only text with its date, passing
 * the text through a DiaryViewModel shared with the host activity. The host must implement
 * IFragmentActivityCommunication; onAttach stores it before onCreateView uses it for the status
 * bar, fullscreen and navigation. onCreateView inflates and wires the views, builds the discard
 * dialog and schedules the arrow's entry animation, then onViewCreated fills the views according
 * to the editable flag. Each exit hides the keyboard, then slides the arrow out and loads the next
 * fragment.
 */
package se.synevik.Fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.R
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

class WritePostFragment: Fragment() {

    private lateinit var _rootView: View
    private lateinit var _backArrowIV: ImageView
    private lateinit var _writePostTV: TextView
    private lateinit var _writePostET: EditText
    private lateinit var _writePostDoneTV: TextView
    private lateinit var _writePostTitleTV: TextView
    private lateinit var _diaryVM: DiaryViewModel
    private lateinit var _activityCaller: IFragmentActivityCommunication

    /**
     * Chooses both the layout filled in onViewCreated and where the back arrow leads.
     */
    private var _isEditable = false

    /**
     * Kept as a builder: each show() call creates and shows a new dialog from it, so the dialog
     * can be opened again after RETURN.
     */
    private lateinit var _dialog: AlertDialog.Builder

    companion object {
        @JvmStatic
        fun getInstance(isEditable: Boolean) : WritePostFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEditable", isEditable)
            val fragment = WritePostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Safe to use here because onAttach, which sets it, runs before onCreateView.
        _activityCaller.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        _activityCaller.toggleFullscreen(false)

        // Scoped to the activity, so the stored text outlives this fragment and is read back in
        // onViewCreated when the screen is shown again.
        _diaryVM = requireActivity().run {
            ViewModelProvider(this)[DiaryViewModel::class.java]
        }

        _rootView = inflater.inflate(R.layout.fragment_write_post, container, false)

        _writePostET = _rootView.findViewById(R.id.WritePostEditText)
        _writePostTV = _rootView.findViewById(R.id.WritePostTextView)
        _writePostDoneTV = _rootView.findViewById(R.id.WritePostDoneTextView)
        _writePostTitleTV = _rootView.findViewById(R.id.WritePostTitleTextView)
        _backArrowIV = _rootView.findViewById(R.id.WritePostBackArrowImageView)

        // Example: no arguments gives true, a stored false gives false, and a bundle without the
        // key also gives false through getBoolean's default.
        _isEditable = arguments == null || requireArguments().getBoolean("isEditable")

        setTranslatedTexts()

        _backArrowIV.setOnClickListener {

            // Cleared even if the dialog's RETURN later keeps the user here; the EditText still
            // holds the text, so only the stored copy is lost.
            _diaryVM.diaryPostText = null

            hideKeyboard()
            val handler = Handler(Looper.getMainLooper())
            val r = Runnable {
                animateViewsOut()

                // Editable text that is not empty asks for confirmation, empty text goes back to
                // choosing a post type, and read-only mode returns to the diary list.
                if (_isEditable) {
                    if (_writePostET.text.toString() != "") {
                        _dialog.show()
                    } else {
                        _activityCaller.loadFragment(ChooseDiaryPostTypeFragment(), false, false)
                    }
                } else {
                    _activityCaller.loadFragment(MyDiaryFragment(), false, false)
                }
            }
            // Example: read-only mode shows the TextView and runs at once; editable mode waits 200
            // ms after hiding the keyboard.
            handler.postDelayed(r, if (_writePostTV.visibility == View.VISIBLE) 0 else 200)
        }

        _writePostDoneTV.setOnClickListener {

            // Stored before navigating so the text remains after this fragment is replaced.
            _diaryVM.diaryPostText = _writePostET.text.toString()

            hideKeyboard()

            Handler(Looper.getMainLooper()).postDelayed({
                animateViewsOut()
                _activityCaller.loadFragment(SetMoodFragment(), false, false)
            }, 200)
        }

        setupDialog()
        animateViewsIn()

        return _rootView
    }

    private fun setupDialog() {
        _dialog = AlertDialog.Builder(context)
        _dialog.setTitle(LanguageViewModel.AppStrings["CONFIRM_CANCEL"])
        _dialog.setMessage(LanguageViewModel.AppStrings["MESSAGE_NOT_SAVED"])
        _dialog.setPositiveButton(
            LanguageViewModel.AppStrings["RETURN"]
        ) { dialog, _ ->
            dialog.dismiss()
            // Returns to the text still in the EditText, brings back the arrow that slid out and
            // reopens the keyboard.
            TransitionAnimsUtils.SlideFadeInFromLeft(_backArrowIV, null)
            setFocusAndShowKeyboard()
        }
        _dialog.setNegativeButton(
            LanguageViewModel.AppStrings["CLOSE"]
        ) { dialog, _ ->
            dialog.dismiss()

            // Leaves without the text; the back arrow already cleared it from the view model.
            animateViewsOut()
            _activityCaller.loadFragment(ChooseDiaryPostTypeFragment(), false, false)
        }
    }

    private fun setTranslatedTexts() {
        _backArrowIV.contentDescription = LanguageViewModel.AppStrings["RETURN"]
        _writePostTitleTV.text = LanguageViewModel.AppStrings["WRITE_ENTRY"]
        _writePostDoneTV.text = LanguageViewModel.AppStrings["DONE"]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null stored text becomes empty, so a new post opens with an empty field.
        if (_isEditable) {
            val previousText = _diaryVM.diaryPostText ?: ""
            _writePostET.append(previousText)

            _writePostET.visibility = View.VISIBLE
            _writePostTV.visibility = View.INVISIBLE

            // setFocusAndShowKeyboard also fades the done button in, so this runs only in editable
            // mode or after RETURN in the dialog.
            Handler(Looper.getMainLooper()).postDelayed({
                setFocusAndShowKeyboard()
            }, 300)
        } else {
            // Replaces the translated title set in setTranslatedTexts with the post's date.
            _writePostTitleTV.text = _diaryVM.diaryPostDate
            _writePostTV.text = _diaryVM.diaryPostText

            _writePostET.visibility = View.INVISIBLE
            _writePostTV.visibility = View.VISIBLE
        }
    }

    private fun setFocusAndShowKeyboard() {
        _writePostDoneTV.animate().alpha(1F).setDuration(500).start()

        _writePostET.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(_writePostET, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        // With no focused view there is no window token, so nothing is hidden.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun animateViewsIn() {
        _rootView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Runs once at the first draw, when the views have been laid out; the listener
                // removes itself so later frames do not restart the animation, and returning false
                // skips drawing that frame.
                override fun onPreDraw(): Boolean {

                    _rootView.viewTreeObserver.removeOnPreDrawListener(
                        this
                    )

                    TransitionAnimsUtils.SlideFadeInFromLeft(
                        _backArrowIV,
                        null
                    )

                    return false
                }
            })
    }

    private fun animateViewsOut() {
        // slide left and fade
        TransitionAnimsUtils.SlideFadeOutToLeft(_backArrowIV)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface fails at attach time with a message naming
        // the context.
        _activityCaller = try {
            context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement IFragmentActivityCommunication")
        }

    }
}
