/*
 * Runs the launch screen shown before the main page. Depending on a stored preference string it
 * either hands over to MainActivity at once or loads a full- or half-screen splash ad through the
 * ad SDK, while a background request refreshes the cached user info. showAd can also show an
 * image, or a muted video with a skip button whose countdown runs on a shared Handler using the
 * time and defaultTime fields. Most exit paths (image loaded, video finished or failed, countdown
 * over, skip tapped, ad closed, load or render failure) end in goToMain, which cancels the pending
 * tick and calls MainActivity.showMainPage. The splash and click-eye paths first check the
 * SplashHelper and ClickEyeManager singletons so the page is not left while those overlays are
 * showing.
 */
package com.hr.xiaomang.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.ui.activity.MainActivity;
import com.hr.xiaomang.ui.video.EmptyControlVideo;

import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.mvp.presenter.ActivityPresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.util.ImageLoader;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;
import com.hr.xiaomang.util.ad.AdManager;
import com.hr.xiaomang.util.ad.ClickEyeManager;
import com.hr.xiaomang.util.ScreenUtils;
import com.hr.xiaomang.util.ad.SplashHelper;

import shared.video.player.VideoManager;
import shared.video.player.listener.VideoCallback;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.njql.hds.R;

public class GuangGaoFragment extends BaseMvpFragment<ActivityPresenter> implements ActivityView, VipEventListener {
    @BindView(R.id.load_jump_bt)
    public Button jumpBt;
    @BindView(R.id.guanggao_img)
    public ImageView guanggaoImg;
    @BindView(R.id.main_yindao_rel)
    public RelativeLayout yindaoRel;
    @BindView(R.id.main_yindao_vp)
    public ViewPager yindaoVp;
    @BindView(R.id.guanggao_video)
    public EmptyControlVideo guanggaoVideo;
    @BindView(R.id.main_yindao_into_bt)
    public Button yindaoIntoBt;
    @BindView(R.id.guanggao_chuanshanjia_lin)
    public LinearLayout chuanshanjiaLin;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;
    @BindView(R.id.splash_half_size_layout)
    public LinearLayout mSplashHalfSizeLayout;
    @BindView(R.id.splash_container_half_size)
    public FrameLayout mSplashHalfSizeContainer;
    public View rootView;
    /**
     * Shared by the countdown ticks and by goToMain, onPause and onDestroyView, so their
     * removeCallbacks(runnable) reaches the pending tick; the 5-second video guard posts on its
     * own Handler instead and is gated only by waitingForVideo.
     */
    public Handler handler=new Handler();
    public static String TAG = "ggggggggggggggggggg";
    List<String> strings=new ArrayList<>();
    /**
     * Holds the most recently posted countdown tick, because scheduleCountdownTick reassigns it on
     * each post; onPause also treats a non-null value as meaning a countdown was started.
     */
    public Runnable runnable;
    /**
     * Remaining seconds shown on the skip button; it is decremented once per tick and restored
     * from defaultTime when the count runs out.
     */
    public int time;
    public int defaultTime;
    public TTAdNative mTTAdNative;
    public CSJSplashAd mSplashAd;

    /**
     * Ad code id passed to the AdSlot in loadSplashAd.
     */
    public String kSplashCodeId = "YOUR_SPLASH_CODE_ID";
    /**
     * When true, the splash goes into the half-size container and both requested heights are
     * scaled to four fifths; nothing shown here sets it to true.
     */
    public boolean mHalfSize = false;
    public ClickEyeManager mClickEyeManager;
    /**
     * Passed to both splash listeners and read by onSplashComplete to decide whether to stay on
     * this page while the click-eye view shows.
     */
    public boolean mIsClickEyeSupport = false;
    /**
     * When true, onResume does not restart a countdown that onPause stopped.
     */
    public boolean skipResumeCountdown = false;
    public CSJSplashAd.SplashClickEyeListener mSplashListener;
    /**
     * Stays true until the video reports onPrepared, so the 5-second guard in playVideo leaves for
     * the main page only if the video never got ready.
     */
    public boolean waitingForVideo = true;
    public boolean isPause = false;
    @Override
    public boolean isHandled() {
        return false;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time and returns the same root on later calls, so a recreated
        // view keeps its earlier state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guanggao, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending countdown tick so it cannot run against a destroyed view.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers whether a countdown had been scheduled, then removes the pending tick so the
        // count freezes at the current value of time.
        isPause = runnable != null;
        handler.removeCallbacks(runnable);
        if (guanggaoVideo != null) {
            guanggaoVideo.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (guanggaoVideo!=null){
            guanggaoVideo.onVideoResume(false);
        }
        // Posts a fresh tick one second later that continues from the frozen time; clearing
        // isPause stops a second onResume from starting a parallel tick chain.
        if (isPause&&skipResumeCountdown==false){
            scheduleCountdownTick();
            isPause=false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAd runs here because the ad paths touch views that only exist once the view is
        // created.
        initAd();
    }
    /**
     * When the stored string is empty it leaves at once; otherwise it creates the ad loader,
     * starts the user-info request without waiting for it, and calls showAd(2,2,5,""), where type
     * 2 picks the splash branch, 5 only seeds time and defaultTime, and mode and url are not read
     * by that branch.
     */
    public final void initAd() {
        //未同意隐私协议时直接进入主界面
        if (TextUtils.isEmpty(SpUtils.getString(getActivity(), "yinsi", "yuedu"))){
            goToMain();
            Log.e("ffffffffffffffffff", "asdasdsadsad");
        }else {
            //pangolin-sdk 获取广告内容接口
            mTTAdNative = AdManager.getInstance().createAdNative(getActivity());
            requestUserInfo();
            showAd(2,2,5,"");
        }
    }
    /**
     * A null jumpBt means the bindings were cleared, so it returns without touching the activity;
     * removing the tick stops a later countdown from calling this again. The host activity must be
     * a MainActivity for the cast to succeed.
     */
    public final void goToMain() {
        if (jumpBt == null) {
            return;
        }
        handler.removeCallbacks(runnable);
        ((MainActivity) getActivity()).showMainPage();
    }
    //type为1时展示图片(mode为1)或视频，否则加载穿山甲开屏广告
    public final void showAd(int type, int mode, int seconds, String url) {
        // Both fields are set before branching so a countdown started later by showJumpButton
        // counts down from these seconds.
        defaultTime = seconds;
        time = seconds;
        if (type == 1) {
            // The image path has no countdown: it leaves for the main page as soon as the image
            // loader reports onDone.
            if (mode == 1) {
                guanggaoImg.setVisibility(View.VISIBLE);
                MyApplication.imageLoader.load(url, guanggaoImg, new ImageLoader.LoadListener() {
                    @Override
                    public void onDone() {
                        goToMain();
                    }
                });
            } else {
                playVideo("" + url);
            }
        } else {
            // Returns quietly when the views are already unbound.
            if (chuanshanjiaLin == null) {
                return;
            }
            chuanshanjiaLin.setVisibility(View.VISIBLE);
            loadSplashAd();
        }
    }
    /**
     * Called only from onPrepared, after the video is ready. With time 5 the button first reads
     * "5s 跳过"; the countdown then updates it each second, and a tap hides the loading layer and
     * leaves at once.
     */
    public final void showJumpButton() {
        ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
        jumpBt.setVisibility(View.VISIBLE);
        jumpBt.setText(time + "s 跳过");
        scheduleCountdownTick();
        jumpBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
                goToMain();
            }
        });
    }
    /**
     * Sound is muted until onPrepared turns it back on, so nothing is heard before the video is
     * ready.
     */
    public final void playVideo(String url) {
        Log.e("gggggggggggggg", "start");
        guanggaoVideo.setVisibility(View.VISIBLE);
        //视频5秒内未准备好则直接进入主界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks the flag rather than cancelling the post, because this guard is on a
                // separate Handler that goToMain does not clear.
                if (waitingForVideo) {
                    goToMain();
                }
            }
        }, 5000L);
        VideoManager.instance().setMute(true);
        guanggaoVideo.setUp(url, true, "");
        guanggaoVideo.setchicun(3);
        guanggaoVideo.startPlay();
        guanggaoVideo.setVideoAllCallBack(new VideoCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "Prepared");
                // Clearing the flag disarms the 5-second guard before the skip countdown takes
                // over.
                waitingForVideo = false;
                ((MainActivity) getActivity()).loadRel.setVisibility(View.GONE);
                VideoManager.instance().setMute(false);
                showJumpButton();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Hides the finished video and calls setchicun(0) before leaving.
                guanggaoVideo.setVisibility(View.GONE);
                guanggaoVideo.setchicun(0);
                goToMain();
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("ooooooooooooooooooooo", "onStartPrepared");
            }

            // A playback error and a normal completion both leave for the main page.
            @Override
            public void onPlayError(String url, Object... objects) {
                goToMain();
            }

            @Override
            public void onComplete(String url, Object... objects) {
                goToMain();
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {}

            @Override
            public void onClickStartError(String url, Object... objects) {}

            @Override
            public void onClickStop(String url, Object... objects) {}

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {}

            @Override
            public void onClickResume(String url, Object... objects) {}

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {}

            @Override
            public void onClickSeekbar(String url, Object... objects) {}

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {}

            @Override
            public void onEnterFullscreen(String url, Object... objects) {}

            @Override
            public void onQuitFullscreen(String url, Object... objects) {}

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {}

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {}

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {}

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {}
        });
    }
    //每秒刷新跳过按钮的倒计时，结束后进入主界面
    public final void scheduleCountdownTick() {
        // Each tick posts the next one and stores it in runnable. Example with time 5: the ticks
        // at 1s to 5s show 4 down to 0, and the tick at 6s sees 0, restores time to defaultTime
        // and calls goToMain.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    // If the views were unbound between ticks the chain stops here instead of
                    // updating a missing button.
                    if (jumpBt == null) {
                        handler.removeCallbacks(runnable);
                        return;
                    }
                    jumpBt.setText(time + "s 跳过");
                    scheduleCountdownTick();
                } else {
                    // Restoring time lets a later countdown start from the full length again.
                    time = defaultTime;
                    goToMain();
                }
            }
        }, 1000L);
    }
    public final void loadSplashAd() {
        // Clears the click-eye ready flag before the request; ClickEyeListener sets it again only
        // when the SDK reports the click-eye view can show.
        ClickEyeManager.getInstance().setReady(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        //构造广告请求参数AdSlot
        float expressViewWidth = ScreenUtils.getScreenWidthDp(getActivity());

        int screenWidth = ScreenUtils.getScreenWidthPx(getActivity());
        int screenHeight = ScreenUtils.getScreenHeightPx(getActivity());
        float expressViewHeight = ScreenUtils.getAdHeight(getActivity(), screenHeight);

        if (mHalfSize) {
            // Example: a 2000 px screen height becomes 1600, and the express height is scaled by
            // the same four fifths.
            expressViewHeight = expressViewHeight * 4 / 5f;
            screenHeight = (int) (screenHeight * 4 / 5f);
        }else {
            Log.e("eeeeeeeeeeeee",mSplashContainer.getHeight()+"===="+screenHeight);
        }


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(kSplashCodeId)
                //请求一个模板类型的开屏广告
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();
        //监听器
        CSJSplashAd.SplashAdListener splashAdListener = new SplashAdListener(getActivity(), mIsClickEyeSupport);

        //加载广告，超时时间3000ms
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            // Nothing is shown on load success; display waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {

            }

            // Load and render failures both go through onSplashComplete, so the click-eye and
            // SplashHelper checks still apply before leaving.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                onSplashComplete();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                onSplashComplete();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                mSplashAd = ad;
                // Exactly one container is used: half mode shows the half-size layout and hides
                // the full container, and full mode does the reverse.
                if (mHalfSize) {
                    //半屏展示
                    mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                    mSplashAd.showSplashView(mSplashHalfSizeContainer);
                    mSplashContainer.setVisibility(View.GONE);

                }else {
                    mSplashAd.showSplashView(mSplashContainer);
                    mSplashHalfSizeLayout.setVisibility(View.GONE);
                }

                //设置SplashView的交互监听器
                mSplashAd.setSplashAdListener(splashAdListener);

                //4为下载类广告
                if (ad.getInteractionType() == 4) {
                    //绑定应用下载监听
                    DownloadListener appDownloadListener = new DownloadListener();
                    // A download listener is bound only when the interaction type is 4, which the
                    // code's own comment marks as a download ad.
                    mSplashAd.setDownloadListener(appDownloadListener);
                }
                // When SplashHelper reports onFinish, the full container is emptied before
                // onSplashComplete decides whether to leave.
                SplashHelper.getInstance().show(getActivity(), mSplashAd, mSplashAd.getSplashView(), new SplashHelper.Callback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        if (mSplashContainer != null) {
                            mSplashContainer.removeAllViews();
                        }
                        onSplashComplete();
                    }
                });
                //展示点睛View
                showClickEye(mSplashAd,ad.getSplashView());
            }
        }, 3000);
    }
    /**
     * Stays on this page while SplashHelper is showing, or while click-eye is supported and
     * showing; if supported but not showing, it shows a toast and dismisses the click-eye manager
     * before leaving.
     */
    public final void onSplashComplete() {
        if (SplashHelper.getInstance().isShowing()) {
            return ;
        }
        boolean showing = ClickEyeManager.getInstance().isShowing();
        //支持点睛且点睛正在展示时，不进入主界面
        if (mIsClickEyeSupport) {
            if (showing) {
                return;
            }
            //如果未展现，主动关闭点睛，跳转至主界面
            ToastUtils.show("物料不支持点睛，直接返回到主界面");
            ClickEyeManager.getInstance().dismiss();

        }
        goToMain();
    }
    /**
     * Needs both the ad and its view; it registers a new ClickEyeListener on the ad and lets
     * ClickEyeManager show the view over the window's decor view.
     */
    public final void showClickEye(CSJSplashAd splashAd, View splashView) {
        if (splashAd == null || splashView == null) {
            return;
        }
        mSplashListener = new ClickEyeListener(getActivity(),splashAd,mSplashContainer,splashView,mIsClickEyeSupport);
        splashAd.setSplashClickEyeListener(mSplashListener);
        mClickEyeManager = ClickEyeManager.getInstance();
        mClickEyeManager.show(splashAd, splashView,getActivity().getWindow().getDecorView());
    }
    /**
     * Reads the token saved under "user" and enqueues the request; MyApplication.userInfo is
     * replaced only on a response code of 200, and errors leave it unchanged.
     */
    public final void requestUserInfo() {
        String token=SpUtils.getString("user","token");

        ApiService service= ApiClient.getInstance().create(ApiService.class);
        service.getToken(token).enqueue(new ApiCallback<VipChangedEvent>() {

            @Override
            public void onSuccess(VipChangedEvent vipChangedEvent) {
                if (vipChangedEvent.getCode() == 200) MyApplication.userInfo = vipChangedEvent;

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onComplete() {

            }

        });
    }
    /**
     * A non-static inner class, so it can call the fragment's getActivity and goToMain; the weak
     * activity reference is used only as a null check.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {
        public WeakReference<Activity> mActivityRef;
        public boolean mIsClickEyeSupport;
        public SplashAdListener(Activity activity, boolean isClickEyeSupport) {
            this.mActivityRef = new WeakReference<>(activity);
            this.mIsClickEyeSupport = isClickEyeSupport;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
            ((MainActivity)getActivity()).loadRel.setVisibility(View.GONE);

        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");

        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Uses the click-eye flag captured when the listener was built, not the fragment's
            // current field.
            finishIfNeeded(mIsClickEyeSupport);
        }

        /**
         * Applies the same stay-or-leave rules as onSplashComplete, minus the toast, and also
         * returns if the activity reference was cleared.
         */
        public final void finishIfNeeded(boolean isClickEyeSupport) {
            if (mActivityRef.get() == null) {
                return;
            }
            if (SplashHelper.getInstance().isShowing()) {
                return;
            }
            boolean showing = ClickEyeManager.getInstance().isShowing();

            //支持点睛且点睛正在展示时，不进入主界面
            if (isClickEyeSupport) {
                if (showing) {
                    return;
                }
                //如果未展现，主动关闭点睛，跳转至主界面
                ClickEyeManager.getInstance().dismiss();

            }
            goToMain();
        }

    }
    /**
     * Static, so it holds no fragment reference; a new instance is created for each rendered
     * download ad.
     */
    public static class DownloadListener implements TTAppDownloadListener {

        public boolean mHasShow = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // mHasShow limits the "downloading" log to the first progress callback of this
            // listener.
            if (!mHasShow) {
                Log.d(TAG, "下载中...");
                mHasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");

        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");

        }
    }
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener{
        /**
         * Soft reference to the host activity; finishActivity and showClickEyeView check it before
         * use.
         */
        public SoftReference<Activity> activityRef;
        public ViewGroup container;
        public View splashView;
        public boolean mIsClickEyeSupport = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean isClickEyeSupport) {
            this.activityRef = new SoftReference<>(activity);
            this.container = container;
            this.splashView=splashView;
            this.mIsClickEyeSupport = isClickEyeSupport;
        }

        @Override
        public void onSplashClickEyeReadyToShow(final CSJSplashAd ad) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            // Marks the click-eye view ready in ClickEyeManager before trying to attach it.
            ClickEyeManager.getInstance().setReady(true);
            showClickEyeView(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            boolean isShowing = clickEyeManager.isShowing();
            // When click-eye is supported and showing, closing it finishes the whole host
            // activity; the manager is dismissed in every case.
            if (mIsClickEyeSupport && isShowing) {
                finishActivity();
            }
            clickEyeManager.dismiss();
        }

        public final void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        /**
         * Does nothing unless the activity, the ad and the container are present and click-eye is
         * supported.
         */
        public final void showClickEyeView(CSJSplashAd ad) {
            if (activityRef.get() == null || ad == null) {
                return;
            }

            if (container == null) {
                return;
            }

            if (!mIsClickEyeSupport) {
                return;
            }
            // Once ClickEyeManager reports onShow, the ad renders its own click-eye view into the
            // container and the manager's view is dismissed; onClose does nothing.
            ClickEyeManager.getInstance().attachClickEye(splashView, container, new ClickEyeManager.Callback() {
                @Override
                public void onShow() {
                    ad.showSplashClickEyeView(container);
                    ClickEyeManager.getInstance().dismiss();
                }

                @Override
                public void onClose(int type) {

                }
            });
        }
    }
}
