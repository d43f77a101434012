/*
 * Plays a course's lessons in one screen, as video when mType is "01" and as audio otherwise.
 * loadData fetches the course, fills a two-page pager with a detail page and the lesson list, and
 * may start the lesson named by mPoolId; startPlay also runs for each EventVod delivered to
 * onVodEvent. Player callbacks push progress into the view model's mAudioInfo and the list
 * fragment, and upload progress when playback stops or completes. onDestroy turns time spent on
 * the page into points: it adds the leftover seconds kept in SharedPreferences and posts a
 * JiFenEvent for each full 1800 seconds, at most two.
 */
package com.pelvavex.redcamp.view.video

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.google.gson.Gson
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.VodPlayerActivityBinding
import com.pelvavex.redcamp.event.EventVod
import com.pelvavex.redcamp.event.EventVodQuit
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.model.data.JiFenSpSaveEntity
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel
import com.pelvavex.redcamp.view.widget.ScaleTransitionPagerTitleView
import java.io.Serializable
import net.lucode.hackware.magicindicator.ViewPagerHelper as PagerMagicHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil as PagerUiHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as PagerNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ---------------------------------
 * 课程的视频播放
 * ---------------------------------
 */
class VodPlayerActivity : BaseActivity<VodPlayerActivityBinding>() {
    /**
     * Shared playback state lives here: the current lesson, mLastTime, the observable mAudioInfo
     * fields that the layout binds to, and the tab titles for the indicator.
     */
    private val mViewModel: VodPlayerViewModel by viewModel()
    private var mCurrentFragment: Fragment? = null

    /**
     * One instance is reused throughout: loadData gives it its arguments and adds it as page 1,
     * the progress listener feeds it seconds, and the cover and start buttons ask it to start the
     * first lesson.
     */
    private val mVodListFragment = VodListFragment()

    /**
     * Intent extras are read lazily through autoWired, each with a default; mPoolId, when not
     * empty, names the lesson to start as soon as the course loads.
     */
    private val mId by lazy { autoWired("intent_extra_normal", "") }
    private val mPoolId by lazy { autoWired("intent_extra_from_1", "") }
    private val mCourseInfo by lazy { autoWired("intent_extra_from_0", RedCourseEntity()) }
    /**
     * "01" selects video mode everywhere in this class, and any other value is handled as audio.
     */
    private val mType by lazy { autoWired(IntentUtil.INTENT_CONTENT, "01") }
    private val mPlanId by lazy { autoWired("intent_extra_from", "0") }
    private val enterOperationExtra by lazy { autoWired("intent_enter_operation_extra", "") }
    /**
     * Reset in initView and again in every onResume, so onDestroy counts only the time since the
     * last resume.
     */
    private var pageStartTime: Long = 0L
    /**
     * Sum of all lesson durations, built in loadData by adding each pool entry's duration;
     * onDestroy uses it as the cap on counted study time.
     */
    private var totalTime: Int = 0
    private val mPageFrom by lazy { autoWired("PageFrom", "") }

    /**
     * Maps the entry extra to the SharedPreferences key and the type code sent in JiFenEvent; the
     * ("_", 0) fallback is never reached from onDestroy, because isNeedJiFenOperation admits only
     * the two matched values.
     */
    private fun getJiFenTypeKey(): Pair<String, Int> {
        return when (enterOperationExtra) {
            "JiFen_Operation_XianFengSchool" -> Pair(Constants.jiFenXianFengSchoolSpKey, 3)
            "JiFen_Operation_TongShiYuan" -> Pair(Constants.jiFenTongShiYuanSpKey, 4)
            else -> Pair("_", 0)
        }
    }

    /**
     * The page list starts empty and is filled only in loadData, which must call
     * notifyDataSetChanged after adding pages; being lazy, the adapter is created when initView
     * assigns it to the pager.
     */
    private val mPagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager) {
            val list = mutableListOf<Fragment>()

            override fun getItem(position: Int): Fragment = list[position]

            override fun getCount(): Int = list.size
        }
    }
    /**
     * Set when the user pauses through coverIv, so onResume does not restart the player on its
     * own.
     */
    private var mIsClickPause = false

    /**
     * The tab count and titles come from mViewModel.mTabList; tapping a title moves the pager to
     * that index, and bind keeps the indicator line in step with pager scrolling.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : PagerNavigatorAdapter() {
            override fun getCount(): Int {
                return mViewModel.mTabList.size
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    context.resources.getColor(R.color.color_indicator_line)
                )
                // Sizes are in dp converted to pixels: a 2 dp high, 20 dp wide line with 1.5 dp
                // rounded corners.
                indicator.lineHeight = PagerUiHelper.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = PagerUiHelper.dip2px(context, 20.0).toFloat()
                indicator.yOffset = UiUtils.dip2px(mContext, 10f).toFloat()
                indicator.roundRadius = PagerUiHelper.dip2px(context, 1.5).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): PagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    context.resources.getColor(R.color.color_indicator_normal)
                simplePagerTitleView.selectedColor =
                    context.resources.getColor(R.color.color_indicator_selected)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.text = mViewModel.mTabList[i]
                simplePagerTitleView.gravity = Gravity.CENTER_HORIZONTAL
                simplePagerTitleView.setOnClickListener {
                    mBinding.vpCourse.currentItem = i
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        PagerMagicHelper.bind(mBinding.magicIndicator, mBinding.vpCourse)
    }

    /**
     * Runs twice: in initView with the course passed in the intent, then in loadData with the
     * course from the server, so cover and titles are refreshed once data arrives.
     */
    private fun initPlayer(
        courseInfo: RedCourseEntity? = null
    ) {

        if (mType == "01")
            GlideApp.with(this)
                .load(courseInfo?.imageUrl)
                .placeholder(R.drawable.bg_loading_place)
                .error(R.drawable.bg_loading_place)
                .into(mBinding.vodPlayerPageFengmianIv)

        val playerView = mBinding.videoView
        playerView.setKeepScreenOn(true)
        // Turns on the player's playback cache in a "player" subdirectory supplied by
        // StorageUtils.
        playerView.setPlayingCache(
            true,
            StorageUtils.getIndividualCacheDirectory(mContext, "player")
                .absolutePath,
            60 * 60,
            300
        )
        // Video mode shows a cover over the player with the control bar hidden; startPlay switches
        // cover mode off and enables the bar.
        if (mType == "01") {
            //视频模式
            playerView.setForbidOrientationWatchDog(true)
            playerView.controlView.show()
            playerView.controlView.setCoverModel(true)
            //使用红色风格的播放UI
            playerView.setTheme(AliyunVodPlayerView.Theme.Red)
            //不循环播放
            playerView.setCirclePlay(false)
            //控制栏不显示
            playerView.setControlBarCanShow(false)
            GlideApp.with(playerView)
                .load(courseInfo?.imageUrl)
                .placeholder(R.drawable.bg_loading_place)
                .error(R.drawable.bg_loading_place)
                .into(mBinding.videoView.getCoverImageView())
        } else {
            //音频模式
            playerView.setForbidOrientationWatchDog(true)
            // In audio mode the title and cover are pushed into observable fields for the layout
            // to show.
            mViewModel.mAudioInfo.apply {
                title.set(courseInfo?.title)
                coverImg.set(courseInfo?.imageUrl)
            }
        }
    }


    private fun isNeedJiFenOperation(): Boolean {
        return enterOperationExtra == "JiFen_Operation_XianFengSchool" ||
                enterOperationExtra == "JiFen_Operation_TongShiYuan"
    }

    /**
     * Prepares the UI for a new lesson, loads its pcPath as a local source with autoplay, and
     * wires callbacks that seek to the saved position, track the current item and upload progress.
     */
    private fun startPlay(item: LessonEntity) {
        if (mType == "01") {
            mBinding.vodPlayerPageFengmianIv.visibility = View.GONE
            mBinding.audioWhiteIv.visibility = View.GONE
            mBinding.vodStartPlayIv.visibility = View.GONE
        }
        // With no lesson played yet, the start time is recorded now; the first-frame listener
        // records it again once playback really begins.
        if (mViewModel.mCurrentPlayItem == null) {
            mViewModel.mLastTime = System.currentTimeMillis()
        } else {
            item.id == mViewModel.mCurrentPlayItem!!.id
        }

        if (mType != "01") {
            //this is audio
            //mCurrentPlayItem is set when the first frame starts
            mViewModel.mAudioInfo.apply {

                //reset the completion state for the new item
                isComplete = false

                title.set(item.label)
                duration.set(item.duration)
                // Percentage of the lesson already heard, in integer math: userTime 30 with
                // duration 120 gives 3000 / 120 = 25.
                progress.set(item.userTime * 100 / item.duration)

                //force update ui immediately
                isPlaying.set(true)
            }

        }
        with(mBinding.videoView) {
            setControlBarCanShow(true)
            with(controlView) {
                setCoverModel(false)
                setUnableDrag(false)
            }

            setLocalSource(
                AliyunLocalSource.AliyunLocalSourceBuilder().apply {
                    setTitle(item.label)
                    setSource(item.pcPath)
                }.build()
            )

            setAutoPlay(true)

            this.controlView.controlMultiplePlayShow(false)

            // userTime is kept in seconds and seekTo takes milliseconds, so 42 seeks to 42000.
            setOnPreparedListener {
                //观看上次播放的时间点
                seekTo(item.userTime * 1000)
            }
            // mCurrentPlayItem is set only here, so coverIv keeps treating the screen as not
            // started until a frame has been shown.
            setOnFirstFrameStartListener {
                mViewModel.mLastTime = System.currentTimeMillis()
                mViewModel.mCurrentPlayItem = item

                //force update ui immediately

                if (!mViewModel.mAudioInfo.isPlaying.get()) {
                    mViewModel.mAudioInfo.isPlaying.set(true)
                }


            }
            // On completion the seek bar is moved to the end for type "02" lessons, the play state
            // is cleared, and the full duration is uploaded with the final flag set to true.
            setOnCompletionListener {
                if (TextUtils.equals(item.type, "02")) {
                    mBinding.seekBar.setThumbValue(item.duration.toInt(), item.duration.toInt())
                }
                mViewModel.mAudioInfo.apply {
                    isPlaying.set(false)
                    isComplete = true
                }
                mViewModel.uploadProgress(
                    mId,
                    mBinding.videoView.duration.toInt(),
                    mPlanId,
                    true
                )
            }
            // Stopping uploads the current position without the completion flag.
            setOnStoppedListener {
                mViewModel.mAudioInfo.isPlaying.set(false)
                mViewModel.uploadProgress(
                    mId,
                    mBinding.videoView.currentPosition.toInt(),
                    mPlanId
                )
            }
            // Positions arrive in milliseconds; the list fragment gets whole seconds and the view
            // model a percentage, so 45000 of 90000 gives 45 and 50. The duration check avoids
            // dividing by zero before the media is prepared.
            controlView.setOnProgressPositionListener {
                if (duration > 0) {
                    val currentTime = it / 1000
                    mVodListFragment.updateProgress(currentTime)
                    mViewModel.mAudioInfo.progress.set(it * 100 / duration)
                    mViewModel.mAudioInfo.currentTime.set(currentTime)
                }
            }
            setOnInfoListener { _, _ ->
            }
        }
    }

    /**
     * Portrait keeps the player at 16:9 below the status bar, so a 1080 px wide screen gives a
     * height of (1080 × 9 / 16) = 607 px; landscape goes full screen and lets the container fill
     * the window.
     */
    private fun updatePlayerViewMode() {
        val orientation = this.resources.configuration.orientation
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            DeviceUtils.cancelFullScreen(this)
            val params = mBinding.frContainer.layoutParams as LinearLayout.LayoutParams
            params.height = (ScreenUtils.getWidth(this) * 9.0f / 16).toInt()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.videoView.setSystemUiVisibility(View.VISIBLE)

        } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            DeviceUtils.setFullScreen(this)
            // Immersive flags that hide the navigation bar are applied only when UiUtils does not
            // report the device as a strange phone.
            if (!UiUtils.isStrangePhone()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                mBinding.videoView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
            }
            val params = mBinding.frContainer.layoutParams as LinearLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }


    /**
     * The status bar is black with light icons for video and white with dark icons for audio.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        if (mType == "01") {
            mImmersionBar?.let {
                it.statusBarColor(R.color.black)
                it.statusBarDarkFont(false, 0.2f)
                it.fitsSystemWindows(true)
                it.init()
            }
        } else {
            mImmersionBar?.let {
                it.statusBarColor(R.color.white)
                it.statusBarDarkFont(true, 0.2f)
                it.fitsSystemWindows(true)
                it.init()
            }
        }
    }

    /**
     * Binds the view model, marks video or audio mode, shows the audio back button for type "02",
     * sets up the pager and click handlers, and builds the indicator last.
     */
    override fun initView() {
        mBinding.vm = mViewModel

        pageStartTime = System.currentTimeMillis()
        mViewModel.mIsVideo.set(mType == "01")
        if (mType == "02") {
            mBinding.audioBackIv.visibility = View.VISIBLE
        }

        initPlayer(mCourseInfo)

        mBinding.vpCourse.apply {
            adapter = mPagerAdapter
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps mCurrentFragment in step with the page the user lands on.
                override fun onPageSelected(position: Int) {
                    mCurrentFragment = mPagerAdapter.list[position]

                }
            })
        }

        mBinding.vodPlayerPageFengmianIv.setOnClickListener {

        }

        mBinding.audioBackIv.setOnClickListener {
            finish()
        }

        mBinding.audioWhiteIv.setOnClickListener {
            finish()
        }

        mBinding.vodStartPlayIv.setOnClickListener {
            mVodListFragment.toStartPlayFirstItem()
        }

        // Acts as the play/pause toggle. If nothing has played yet, it starts the first lesson
        // from the list. If something is playing, it pauses and records that the user paused.
        // After completion, it resets the seek bar to zero and replays. Otherwise it resumes.
        mBinding.coverIv.setOnClickListener {
            if (mViewModel.mCurrentPlayItem == null) {
                mVodListFragment.toStartPlayFirstItem()
            } else {
                if (mViewModel.mAudioInfo.isPlaying.get()) {
                    mBinding.videoView.pause()
                    mIsClickPause = true
                    mViewModel.mAudioInfo.isPlaying.set(false)
                } else {
                    if (mViewModel.mAudioInfo.isComplete) {
                        mBinding.seekBar.setThumbValue(
                            0,
                            mBinding.seekBar.duration
                        )
                        mBinding.videoView.rePlay()
                    } else {
                        mBinding.videoView.start()
                    }
                    mViewModel.mAudioInfo.isPlaying.set(true)
                }
            }
        }
        initMagicIndicator()
    }

    /**
     * On success, the course is loaded into the player and the pager is filled. On failure, a
     * toast is shown and the screen closes.
     */
    override fun loadData(isRefresh: Boolean) {
        val mId = mId
        mViewModel.getCourseInfo(mId)//
            .requestBaseJson(this)
            .subscribe(
                { json ->

                    initPlayer(json.data!!.courseInfo)

                    json.data?.apply {
                        poolList?.let {
                            for (entity in it) {
                                totalTime += entity.duration
                            }
                        }
                    }
                    // The detail fragment becomes page 0 and the lesson list page 1; the pager
                    // then opens on page 1, the list.
                    val fragment = CourseDetailFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "intent_extra_normal",
                                json.data!!.courseInfo
                            )
                        }
                    }
                    mPagerAdapter.list.add(fragment)


                    val vodListFragment = mVodListFragment.apply {
                        arguments = Bundle().apply {
                            putSerializable("intent_extra_normal", json.data!!.poolList as Serializable)
                            putInt("Vod_List_Frag_ListenCount", json.data!!.courseInfo.listenCount)

                            // Playback of the requested lesson starts while the list fragment's
                            // arguments are still being built; first throws NoSuchElementException
                            // if no lesson in poolList has that id.
                            if (mPoolId.isNotEmpty()) {
                                putString("intent_extra_from", mPoolId)
                                val item = json.data!!.poolList.first { it.id == mPoolId }
                                startPlay(item)
                            }
                        }
                    }
                    // Lazy loading is enabled before the fragment is added, so its content loads
                    // when the page is shown.
                    vodListFragment.setLazyLoad(true)
                    mPagerAdapter.list.add(vodListFragment)
                    mPagerAdapter.notifyDataSetChanged()
                    mCurrentFragment = mPagerAdapter.list[1]
                    mBinding.vpCourse.currentItem = 1
                },
                {
                    toast("课程数据加载失败！")
                    finish()
                }
            )


    }

    /**
     * Rotation is handled here rather than by recreating the activity, so the player keeps its
     * state and only the layout is switched.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    override fun getLayoutId(): Int {
        return R.layout.vod_player_activity
    }

    /**
     * Releases the player and posts EventVodQuit before the points calculation, which runs only
     * for the two point-earning entry extras.
     */
    override fun onDestroy() {
        mBinding.videoView.onDestroy()
        EventBus.getDefault().post(EventVodQuit())

        if (isNeedJiFenOperation()) {
            // Whole seconds since the last resume, capped at the total lesson duration: 5000 s on
            // the page with 3600 s of lessons counts as 3600.
            var studyTime = (System.currentTimeMillis() - pageStartTime) / 1000

            if (studyTime > totalTime) {
                studyTime = totalTime.toLong()
            }
            val pair = getJiFenTypeKey()
            var needUseStudyTime = studyTime
            val currentDayTime = MyTimeUtils.getCurrentDayZeroTime()
            var recordSpObj = JiFenSpSaveEntity()
            val gson = Gson()
            var recordSpSaveObjHasValue = true
            // A missing or empty stored value, or JSON that fails to parse, leaves a fresh
            // JiFenSpSaveEntity, so nothing carries over.
            val spContent = SpUtil.getStringValue(pair.first, "")
            try {
                //判断是否有缓存的上次学习时间
                if (spContent == null || spContent.isEmpty()) {
                    recordSpSaveObjHasValue = false
                }
                if (recordSpSaveObjHasValue) {
                    recordSpObj = gson.fromJson(spContent, JiFenSpSaveEntity::class.java)
                }
            } catch (e: Exception) {
            }
            // The stored day is overwritten with the start of today before saving.
            recordSpObj.dayTime = currentDayTime
            if (recordSpObj.studyTime > 0) {
                needUseStudyTime += recordSpObj.studyTime
            }
            // Counts full 1800-second blocks and stores the remainder. For example, 1000 stored
            // plus 1500 new gives 2500, one block, and 700 is saved. A total of 6000 gives three
            // blocks, which are reported as two, and 600 is saved.
            val thirdOfHour = 1800L
            val firstHalfCount = needUseStudyTime / thirdOfHour
            // Under one block nothing is reported and the whole sum is saved for the next visit.
            if (firstHalfCount == 0L) {
                recordSpObj.studyTime = needUseStudyTime
                SpUtil.put(pair.first, gson.toJson(recordSpObj))
            } else if (firstHalfCount == 1L) {

                recordSpObj.studyTime = needUseStudyTime % thirdOfHour
                SpUtil.put(pair.first, gson.toJson(recordSpObj))
                EventBus.getDefault().post(JiFenEvent("ReportJiFen", pair.second, firstHalfCount.toInt()))
            } else {
                val finalCount = if (firstHalfCount <= 2) firstHalfCount else 2L

                recordSpObj.studyTime = needUseStudyTime % thirdOfHour
                SpUtil.put(pair.first, gson.toJson(recordSpObj))
                EventBus.getDefault().post(JiFenEvent("ReportJiFen", pair.second, finalCount.toInt()))
            }
        }
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Re-applies the layout for the current orientation and resumes the player unless the user
     * paused it, then restarts the study timer.
     */
    override fun onResume() {
        super.onResume()
        updatePlayerViewMode()
        //离开页面的时候点击了暂停，就不去调用继续播放
        if (!mIsClickPause) {
            mBinding.videoView.onResume()
        }
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * Progress is uploaded only if the player is still playing when the screen stops; a pause or
     * completion has already handled its own state.
     */
    override fun onStop() {
        super.onStop()
        if (mBinding.videoView.isPlaying) {
            mViewModel.uploadProgress(
                mId,
                mBinding.videoView.currentPosition.toInt(),
                mPlanId
            )
        }
        mBinding.videoView.onStop()

    }

    /**
     * Delivered on the main thread because startPlay changes views and the player; it starts the
     * lesson carried in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVodEvent(event: EventVod) {

        startPlay(event.entity)
    }

}
