/*
 * Shows the diary screen: a horizontal strip with one entry per day, and a list of posts inside a
 * draggable panel, all built inside a FrameLayout that is refilled when the configuration changes.
 * onAttach must run first, since view creation uses the activity interface it stores. setupView
 * inflates the layout, binds the views and starts the entry animation. Once that animation reports
 * back through onAnimsFinished, the fragment observes all posts. Each emission runs
 * updateDiaryData, which groups the posts by day, fills both adapters and sizes the drag threshold
 * and anchor from measured views. Drag progress then fades the top texts and the strip.
 */
package se.synevik.Fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ThreadLocalRandom
import se.synevik.Adapters.DiaryDataAdapter
import se.synevik.Adapters.DiaryMoodsAdapter
import se.synevik.DiaryPostEntity
import se.synevik.DragableLayout
import se.synevik.Interfaces.IDiaryDataRowSelected
import se.synevik.Interfaces.IDragListener
import se.synevik.Interfaces.IFragmentActivityCommunication
import se.synevik.Interfaces.ITransitionAnimCallback
import se.synevik.Models.GroupedDiaryPostModel
import se.synevik.R
import se.synevik.Utils.DateUtils
import se.synevik.Utils.TransitionAnimsUtils
import se.synevik.ViewModels.DiaryViewModel
import se.synevik.ViewModels.LanguageViewModel

/**
 * Acts as the row-click listener handed to DiaryDataAdapter, the callback of the entry animation,
 * and the listener that DragableLayout reports drag progress to.
 */
class MyDiaryFragment : Fragment(), IDiaryDataRowSelected, ITransitionAnimCallback, IDragListener {
    // region Fields

    private lateinit var _diaryMoodRV: RecyclerView
    private lateinit var _diaryDataRV: RecyclerView
    private lateinit var _diaryDataAdapter: DiaryDataAdapter
    private lateinit var _diaryMoodsAdapter: DiaryMoodsAdapter
    private lateinit var _diaryVM: DiaryViewModel
    private  lateinit var _languageVM: LanguageViewModel
    /**
     * Only handed to each new DiaryDataAdapter; nothing in this class adds to it, so posts reach
     * the adapter through updateDiaryData instead.
     */
    private val _diaryData: ArrayList<DiaryPostEntity> = ArrayList()
    private lateinit var _backArrowIV: ImageView
    private lateinit var _dragableLayout: DragableLayout
    private lateinit var _trendTV: TextView
    private lateinit var _wellBeingTV: TextView
    private lateinit var _dragAnchorRL: RelativeLayout
    private lateinit var _dragableNoPostsTV: TextView
    private lateinit var _menuTV: TextView
    private lateinit var _dragableContentLL: LinearLayout
    private lateinit var _addDiaryPostIV: ImageView
    /**
     * Set from each post emission and read both when toggling the empty-state views and while
     * dragging, so the first-post prompt fades with the drag only when there are no posts.
     */
    private  var _hasData: Boolean = false
    private lateinit var _diaryMainContentWrapperRL: RelativeLayout
    private lateinit var _topTextsWrapperRL: RelativeLayout
    private lateinit var _activityCaller: IFragmentActivityCommunication
    private lateinit var _dragableFirstPostInfoWrapperLL: LinearLayout
    /**
     * Stays the fragment's view for its whole life; only its child, the inflated layout, is
     * swapped on configuration changes.
     */
    private lateinit var _rootView: FrameLayout

    //endregion

    //region Overriden/Implemented Methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Called before any view exists, so _activityCaller must already be set, as onAttach does.
        _activityCaller.toggleFullscreen(true)
        // Both view models are scoped to the activity, so values stored here, such as the clicked
        // post, are shared with the fragments loaded next.
        _diaryVM = ViewModelProvider(requireActivity()).get(DiaryViewModel::class.java)
        _diaryVM.clearDiaryPostData()
        _languageVM = ViewModelProvider(requireActivity()).get(LanguageViewModel::class.java)
        // A bare container lets onConfigurationChanged replace the inflated layout without
        // replacing the fragment's view.
        _rootView = FrameLayout(requireActivity())
        setupView()

       return _rootView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // setupView re-inflates and rebinds every view field, so the adapters must be rebuilt too
        // or they would stay attached to the discarded RecyclerViews. The new entry animation
        // later calls onAnimsFinished again, which re-subscribes and refills them.
        _rootView.removeAllViews()
        setupView()
        setupDiaryMoodsRecyclerView()
        setupDiaryRecyclerView()
    }


    private fun setupView() {

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent ignores the layout_ attributes on the layout's root, and
        // addView then gives it the FrameLayout's default parameters.
        val view = inflater.inflate(R.layout.fragment_my_diary, null)
        _rootView.addView(view)

        // Must follow addView, since every lookup goes through _rootView.
        findViewsById()

        _backArrowIV.setOnClickListener {
            animateViewsOut()
            _activityCaller.loadFragment(StartFragment.newInstance(false), false, true)
        }

        _addDiaryPostIV.setOnClickListener {
            animateViewsOut()
            _activityCaller.loadFragment(ChooseDiaryPostTypeFragment(), false, true)
        }

        setTranslatedTexts()

        animateViewsIn(this)

        // The screen runs fullscreen, so the top bar is pushed below the status bar by its height
        // plus 10 pixels; for example, a height of 63 gives a top margin of 73. The cast requires
        // the bar's parent to be a LinearLayout.
        val diaryTopBar = _rootView.findViewById<RelativeLayout>(R.id.TopBar)
        val statusBarMargin  = _activityCaller.getStatusBarHeight(this.context)

        val params: ViewGroup.MarginLayoutParams = diaryTopBar.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0,statusBarMargin + 10,0, 0)

    }

    private fun animateViewsIn(animCallback: ITransitionAnimCallback?) {

        val vto: ViewTreeObserver = _rootView.viewTreeObserver
        // Deferring to pre-draw means layout has run, so the strip's height is measured. The
        // listener removes itself so it fires once, and returning false cancels that frame, so the
        // views are not drawn before their animation starts.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                _rootView.viewTreeObserver.removeOnPreDrawListener(this)
                // Offsets the dashed line by the strip's height divided by 2.5, so a height of 250
                // px gives 100 px.
                _rootView.findViewById<View>(R.id.MyDiaryDashedLineImageView).translationY = _diaryMoodRV.height / 2.5f

                TransitionAnimsUtils.SlideFadeInFromLeft(_backArrowIV, null)
                val myDiaryYourWellbeingTextView =
                    _rootView.findViewById<View>(R.id.MyDiaryMenuTextView)
                // Only this animation receives the callback; the back arrow's animation is given
                // null.
                TransitionAnimsUtils.SlideFadeInFromLeft(myDiaryYourWellbeingTextView, animCallback)
                return false
            }
        })
    }

    /**
     * The exit animations are only started; callers load the next fragment straight after, without
     * waiting for them to finish.
     */
    private fun animateViewsOut() {
        TransitionAnimsUtils.SlideFadeOutToLeft(_backArrowIV)
        val myDiaryYourWellbeingTextView = _rootView.findViewById<View>(R.id.MyDiaryMenuTextView)
        TransitionAnimsUtils.SlideFadeOutToLeft(myDiaryYourWellbeingTextView)
        TransitionAnimsUtils.SlideFadeOutToTop(_trendTV)
    }

    /**
     * Runs after onCreateView, so the RecyclerView fields are bound and the adapters exist before
     * the pre-draw animation can lead to updateDiaryData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDiaryMoodsRecyclerView()
        setupDiaryRecyclerView()
    }


    private fun setTranslatedTexts() {

            val myDiaryDragableTitleTextView =
                _rootView.findViewById<TextView>(R.id.MyDiaryDragableTitleTextView)
            // Texts come from the AppStrings table keyed by tag; the trend line uses a tag picked
            // at random.
            myDiaryDragableTitleTextView.text = LanguageViewModel.AppStrings["DIARY"]
            _menuTV.text = LanguageViewModel.AppStrings["RETURN"]
            _wellBeingTV.text = LanguageViewModel.AppStrings["YOUR_WELL_BEING"]
            _trendTV.text = LanguageViewModel.AppStrings[getRandomTrendTextTag()]
            _dragableNoPostsTV.text = LanguageViewModel.AppStrings["NO_ENTRIES"]
            val myDiaryDragableMakeFirstPostTextView =
                _rootView.findViewById<TextView>(R.id.MyDiaryDragableMakeFirstPostTextView)
            myDiaryDragableMakeFirstPostTextView.text = LanguageViewModel.AppStrings["NEW_ENTRY"]
            _backArrowIV.contentDescription = LanguageViewModel.AppStrings["RETURN"]
            _addDiaryPostIV.contentDescription = LanguageViewModel.AppStrings["NEW_ENTRY"]


            val newDiaryEntryDesc= LanguageViewModel.AppStrings["NEW_ENTRY_DESCRIPTION"]
            val firstPostMainText: String
            var spaceIndex = 0

            if (newDiaryEntryDesc != null && '+' in newDiaryEntryDesc){
                // The '+' marks where the plus icon is placed
                for (i in 0 until newDiaryEntryDesc.length) {
                    if (newDiaryEntryDesc[i] == '+') {
                        spaceIndex = i
                        break
                    }
                }
                // Only the first '+' counts. For example, "Tap + to add" has '+' at index 4.
                // descStart drops the character before it, giving "Tap", and descEnd is " to add".
                // The text becomes "Tap   to add", with spaces at 3, 4 and 5, and the icon covers
                // index 4.
                val descStart  = newDiaryEntryDesc.substring(0,spaceIndex - 1)
                val descEnd = newDiaryEntryDesc.substring(spaceIndex + 1)

                firstPostMainText = descStart+"  "+descEnd
            } else{
                // A description without '+' shows as it is.
                firstPostMainText = newDiaryEntryDesc ?: ""
            }

            val sb = SpannableStringBuilder()
            sb.append(firstPostMainText)
            // The icon replaces the single character at spaceIndex, so it must line up with the
            // two-space gap built above. Without a '+' no icon is placed.
            if (spaceIndex > 0) sb.setSpan(ImageSpan(requireActivity(), R.drawable.ic_addplus), spaceIndex, spaceIndex + 1, 0)
            val firstPostTV = _rootView.findViewById<TextView>(R.id.MyDiaryFirstPostMainTextView)
            firstPostTV.text = sb
            // Screen readers get the untouched description, '+' included, rather than the spanned
            // text.
            firstPostTV.contentDescription = newDiaryEntryDesc
    }

    private fun getRandomTrendTextTag(): String {
        // The first draw is 0 or 1, so up and down are equally likely. Up then yields TREND_UP_1
        // or TREND_UP_2, and down yields TREND_DOWN_1 to TREND_DOWN_3. The choice does not depend
        // on the posts.
        return if (ThreadLocalRandom.current().nextInt(0, 2) > 0) "TREND_UP_" + ThreadLocalRandom.current().nextInt(1, 3) else "TREND_DOWN_" + ThreadLocalRandom.current().nextInt(1, 4)
    }

    private fun updateDiaryData(diaryPosts: List<DiaryPostEntity>) {

        // Must be set before handleUIIfNoData, which reads it.
        _hasData = diaryPosts.isNotEmpty()
        handleUIIfNoData()

        val groupedDiaryPosts = getGroupedDiaryPosts(diaryPosts)
        _diaryMoodsAdapter.updateDiaryMoodData(groupedDiaryPosts.toMutableList())
        _diaryDataAdapter.updateDiaryData(diaryPosts)
        // Measured positions are read here, so this relies on layout having run, which the
        // pre-draw-gated subscription provides. The drag threshold is the strip's bottom less the
        // first-post prompt's height, for example 600 − 150 = 450.
        val recyclerViewBottom = _diaryMoodRV.bottom
        _dragableLayout.SetVerticalThresholdAndListener(
            recyclerViewBottom - _dragableFirstPostInfoWrapperLL.height,
            this
        )
        val anchorParams = _dragAnchorRL.layoutParams
        // The anchor fills the main wrapper below the strip and its top margin; for example, 1800
        // − 400 − 50 gives 1350.
        anchorParams.height =
            _diaryMainContentWrapperRL.height - _diaryMoodRV.height - (_diaryMoodRV.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        _dragAnchorRL.layoutParams = anchorParams
        _dragAnchorRL.requestLayout()

        // A zero delay still posts the fade-in to the looper, so it starts after the current work
        // rather than inline.
        Handler().postDelayed(
            { _dragableContentLL.animate().alpha(1f).setDuration(400).start() }, 0
        )
    }

    private fun handleUIIfNoData() {
            // The list is hidden by alpha and the texts by INVISIBLE, so both keep their layout
            // space. The first-post prompt shows only when there is no data.
            _diaryDataRV.alpha = if (_hasData) 1f else 0f
            _trendTV.visibility = if (_hasData) View.VISIBLE else View.INVISIBLE
            _wellBeingTV.visibility = if (_hasData) View.VISIBLE else View.INVISIBLE
            val firstPostTV = _rootView.findViewById<View>(R.id.MyDiaryFirstPostMainTextView)
            firstPostTV.visibility = if (_hasData) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Sums mood status and counts posts for each diaryPostDateId, taking the date from the first
     * post seen for each key.
     */
    private fun getGroupedDiaryPosts(diaryPostEntities: List<DiaryPostEntity>): List<GroupedDiaryPostModel> {
        val groupedDpes =
            HashMap<String, GroupedDiaryPostModel>()
        for (dpe in diaryPostEntities) {
            if (groupedDpes.containsKey(dpe.diaryPostDateId)) {
                val groupedDpe = groupedDpes[dpe.diaryPostDateId]!!
                groupedDpe.moodStatusSum += dpe.moodStatus
                groupedDpe.nrOfDiaryPostsInGroup++
            } else {
                val groupedDpe = GroupedDiaryPostModel(dpe.diaryPostDate)
                groupedDpe.moodStatusSum += dpe.moodStatus
                groupedDpe.nrOfDiaryPostsInGroup++
                groupedDpes[dpe.diaryPostDateId] = groupedDpe
            }
        }
        // The last element is taken as the earliest post, so the list is expected to be ordered
        // newest first. An empty list gets a placeholder dated now, whose 0-day difference is then
        // raised to 7.
        val lastDiaryPostEntity =
            if (diaryPostEntities.size > 0) diaryPostEntities[diaryPostEntities.size - 1] else DiaryPostEntity(
                "",
                0,
                Date(),
                ""
            )
        var daysSinceEarliestPost =
            DateUtils.GetDifferenceInDays(Date(), lastDiaryPostEntity.diaryPostDate)
        // The window always covers at least 7 days back. With an earliest post 20 days ago, the
        // strip gets 21 entries, today included.
        if (daysSinceEarliestPost < 7) {
            daysSinceEarliestPost = 7
        }
        return addExistingOrEmptyDiaryPost(daysSinceEarliestPost, groupedDpes)
    }

    private fun addExistingOrEmptyDiaryPost(
        daysSinceEarliestPost: Int,
        groupedDpes: Map<String, GroupedDiaryPostModel>
    ): List<GroupedDiaryPostModel> {
        val toReturn = ArrayList<GroupedDiaryPostModel>()
        var i = 0
        // getGroupedDiaryPosts always passes at least 7, but a negative count here returns an
        // empty strip.
        if (daysSinceEarliestPost < 0) {
            return toReturn
        }
        // The loop is inclusive and runs from today backwards, so entry 0 is today.
        while (i <= daysSinceEarliestPost) {
            val currentDate = DateUtils.AddDays(Date(), -i)
            // Group keys must match this pattern, with an unpadded month and a padded day: month
            // 3, day 5 ends in "-3-05". Groups whose key differs, or that lie outside the window,
            // are left out.
            val postDateString = SimpleDateFormat("yyyy-M-dd").format(currentDate)
            if (groupedDpes.containsKey(postDateString)) {
                val existingGroupedPost = groupedDpes[postDateString]!!
                // A day with posts keeps any exercise flag it already has and otherwise asks the
                // view model; its exercise type is not set here.
                existingGroupedPost.hasPerformedExercise =
                    existingGroupedPost.hasPerformedExercise || _diaryVM.hasExercisedOnDate(
                        postDateString
                    )
                toReturn.add(existingGroupedPost)
            } else {
                val moodPost = GroupedDiaryPostModel(currentDate)
                // A day without posts is added with no mood data, and carries an exercise type
                // only if the view model returns one.
                val typeOfExercise = _diaryVM.getExerciseTypeForCurrentDateIfAvailable(postDateString)
                if (typeOfExercise != null) {
                    moodPost.hasPerformedExercise = true
                    moodPost.typeOfExercise = typeOfExercise
                }
                toReturn.add(moodPost)
            }
            i++
        }
        return toReturn
    }

    //endregion

    //region  Private/Protected Methods

    private fun setupDiaryRecyclerView() {
        // The !! throws if no language locale is set; the same holds for the moods adapter.
        _diaryDataAdapter = DiaryDataAdapter(_diaryData, this, _languageVM.getLanguageLocale()!!)
        _diaryDataRV.layoutManager = LinearLayoutManager(context)
        _diaryDataRV.adapter = _diaryDataAdapter
    }

    private fun setupDiaryMoodsRecyclerView() {
        _diaryMoodsAdapter = DiaryMoodsAdapter(_languageVM.getLanguageLocale()!!)
        // Reverse layout places item 0, today, at the end of the horizontal strip, with older days
        // laid out before it.
        _diaryMoodRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        _diaryMoodRV.adapter = _diaryMoodsAdapter
    }

    private fun findViewsById() {
        // Rebinds every field from the currently inflated layout, so after a configuration change
        // these fields point at the new views.
        _diaryDataRV = _rootView.findViewById(R.id.MyDiaryRecyclerView)
        _diaryMoodRV = _rootView.findViewById(R.id.MyDiaryMoodsRecyclerView)
        _dragAnchorRL = _rootView.findViewById(R.id.DragAnchorLayout)
        _dragableContentLL = _rootView.findViewById(R.id.DragableContent)
        _diaryMainContentWrapperRL = _rootView.findViewById(R.id.MyDiaryMainWrapper)
        _dragableLayout = _rootView.findViewById(R.id.DragableLayoutWrapper)
        _backArrowIV = _rootView.findViewById(R.id.MyDiaryBackArrowImageView)
        _trendTV = _rootView.findViewById(R.id.MyDiaryTrendTextView)
        _wellBeingTV = _rootView.findViewById(R.id.MyDiaryYourWellBeingTextView)
        _dragableNoPostsTV = _rootView.findViewById(R.id.MyDiaryDragableNoPostsTextView)
        _menuTV = _rootView.findViewById(R.id.MyDiaryMenuTextView)
        _dragableFirstPostInfoWrapperLL = _rootView.findViewById(R.id.MyDiaryDragableMakeFirstPostLinearLayout)
        _topTextsWrapperRL = _rootView.findViewById(R.id.MyDiaryTopTextsWrapperLinearLayout)
        _addDiaryPostIV = _rootView.findViewById(R.id.MyDiaryAddPostImageView)
    }

    override fun onDiaryDataRowClicked(
        diaryRowText: String?,
        diaryRowAudioPath: String?,
        diaryRowDate: String?
    ) {
        // A non-null text marks a written post. Otherwise the row is treated as audio, and its
        // path is stored even if null. The data goes into the shared view model for the next
        // fragment to read.
        if (diaryRowText != null) {
            _diaryVM.diaryPostText = diaryRowText
            _diaryVM.diaryPostDate = diaryRowDate
            _activityCaller.loadFragment(WritePostFragment.getInstance(false), true, false)
        } else {
            _diaryVM.diaryPostAudioPath = diaryRowAudioPath
            _diaryVM.diaryPostAudioDate = diaryRowDate
            _activityCaller.loadFragment(PlayDiaryPostAudioFragment(), true, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that doesn't implement the interface fails here, with a message naming it,
            // rather than later at first use.
            _activityCaller = context as IFragmentActivityCommunication
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement IFragmentActivityCommunication"
            )
        }
    }

    override fun onAnimsFinished() {
        // Each emission regroups all posts and rebuilds both lists. A view rebuilt from the back
        // stack runs this again, so the observer of the earlier view is removed first.
        _diaryVM.getAllDiaryPosts().removeObservers(this)
        _diaryVM.getAllDiaryPosts().observe(
            this,
            { diaryPostEntities: List<DiaryPostEntity> -> updateDiaryData(diaryPostEntities) })
    }

    override fun onDragPercentage(percentage: Float) {

        // The percentage is used directly as alpha. At 0.3 the strip and top texts sit at 0.3 and,
        // when there are no posts, the prompt at 0.7.
        _topTextsWrapperRL.alpha = percentage
        _diaryMoodRV.alpha = percentage
        if (!_hasData) {
            _dragableFirstPostInfoWrapperLL.alpha = 1 - percentage
        }
    }

    //endregion
}
