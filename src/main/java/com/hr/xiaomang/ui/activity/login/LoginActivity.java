/*
 * Drives the login screen. On creation it finishes every other tracked activity, wires the
 * agreement checkbox, the policy links, the login pager and the two login buttons, then subscribes
 * to download progress posted on the app EventBus. Both login paths stay blocked until the user
 * has ticked the agreement box, which sets the agreed flag. When LoginPresenter reports user info
 * through the LoginView callbacks, a 200 result is stored in MyApplication, refresh events are
 * posted to other screens, and the activity closes.
 */
package com.hr.xiaomang.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseFragment;
import com.hr.xiaomang.ui.activity.XieYiActivity;
import com.hr.xiaomang.ui.fragment.login.CodeLoginFragment;
import com.hr.xiaomang.widget.HorizontalProgressBarWithNumber;

import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.bean.MessageEvent;
import com.hr.xiaomang.bean.UserEvent;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.mvp.adapter.LoginPagerAdapter;
import com.hr.xiaomang.mvp.presenter.LoginPresenter;
import com.hr.xiaomang.mvp.view.LoginView;
import com.hr.xiaomang.util.AppConfig;
import com.hr.xiaomang.util.DialogUtils;
import com.hr.xiaomang.util.SpUtils;
import d.r.d.gender.ShareMedia;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import social.share.sdk.AuthListener;
import social.share.sdk.ShareApi;

import java.util.ArrayList;
import java.util.List;

import www.njql.hds.R;

public class LoginActivity extends BaseActivity2<LoginPresenter> implements LoginView {

    @BindView(R.id.login_bt)
    public Button loginBt;
    @BindView(R.id.root_view)
    public RelativeLayout rootView;
    @BindView(R.id.login_weixin_bt)
    public ImageView wxLogin_bt;
    @BindView(R.id.login_vp)
    public ViewPager viewPager;
    @BindView(R.id.login_xieyi_lin)
    public LinearLayout xieyiLin;
    @BindView(R.id.xuanzhong_img)
    public ImageView xuanzhongImg;
    @BindView(R.id.yonghuxieyi_bt)
    public TextView yonghuxieyiTv;
    @BindView(R.id.yinsizhengce_bt)
    public TextView yinsizhengceTv;
    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.packagesign_tv)
    public TextView signTv;


    public List<String> titles = new ArrayList<>();
    public List<BaseFragment> fragments; // 定义要装fragment的列表

    // 下载进度条
    public HorizontalProgressBarWithNumber progressBar;
    public TextView progressText;
    public SharedPreferences sharedPreferences;
    public int loginType;//1、微信登录
    /**
     * Starts false on every creation, so the user must tick the box again each time this screen
     * opens before either login button does anything.
     */
    public boolean agreed = false;

    /**
     * Kept so onDestroy can unregister the same subscription under the same "DownListener" key it
     * was registered with.
     */
    public Observable<Integer> downloadProgress;
    public LoginPagerAdapter pagerAdapter;
    public ShareApi shareApi;
    public AuthListener authListener;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressLint("CheckResult")
    public final void initDownloadListener() {
        // Each Integer posted on "DownListener" is treated as a percentage; for example 42 sets
        // the bar to 42 and the label to "42%".
        downloadProgress = EventBus.getInstance().register("DownListener");
        downloadProgress.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer value) {
                // Both views are null-checked because nothing in this class assigns them. A
                // completion at 100 is reported only when progressBar is present.
                if (progressBar != null) {
                    progressBar.setProgress(value);
                    if (value == 100) {
                        BaseActivity.onDownloadComplete();
                    }
                }
                if (progressText != null) {
                    progressText.setText(value + "%");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the ShareApi instance as well, since the WeChat
        // authorize call is started from this activity.
        ShareApi.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // 关闭除登录页以外的其他页面
        for (int i = 0; i < BaseActivity.activityList.size(); i++) {
            // Only instances of this class survive, so a second LoginActivity already in the list
            // is kept alongside this one.
            if (!(BaseActivity.activityList.get(i) instanceof LoginActivity)) {
                BaseActivity.activityList.get(i).finish();
            }
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.finish();
            }
        });

        // Opened in private mode under the name "user", the same name ZhuXiaoActivity passes to
        // SpUtils when it clears the token.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        getApplicationContext();
        shareApi = ShareApi.get(this);
        // Only cancel and error give feedback here; a successful authorization does nothing in
        // this listener.
        authListener = new AuthListener() {
            @Override
            public void onResult(ShareMedia media) {
            }

            @Override
            public void onCancel(ShareMedia media) {
                Snackbar.make(rootView, "已取消微信登录", 1000).show();
            }

            @Override
            public void onError(ShareMedia media, Throwable t) {
                Snackbar.make(rootView, "微信登录失败：" + t.getMessage(), 1000).show();
            }
        };
        // Runs after setContentView so the ButterKnife-bound views the listeners use are already
        // attached; the progress subscription follows.
        initViews();
        initDownloadListener();

        // Each tap flips agreed and swaps the checkbox icon to match, so the flag and the image
        // always agree.
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreed) {
                    agreed = false;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong_false);

                } else {
                    agreed = true;
                    xuanzhongImg.setImageResource(R.mipmap.icon_xuanzhong_true);
                }

            }
        });


        // The privacy-policy link opens XieYiActivity with intentType 1; the user-agreement link
        // below passes 0.
        yinsizhengceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,XieYiActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });

        yonghuxieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,XieYiActivity.class);
                intent.putExtra("intentType", 0);
                startActivity(intent);
            }
        });

        // Appending "" turns whatever getPackageSign returns into text, so a null result would
        // show as "null".
        signTv.setText(AppConfig.getPackageSign(this) + "");


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops progress events from reaching the views of a destroyed
        // activity.
        EventBus.getInstance().unregister("DownListener", downloadProgress);
    }

    public final void initViews() {
        // The privacy dialog appears only while the stored "yinsi" value is empty. Cancelling
        // finishes this screen, and confirming calls MyApplication.onPrivacyAgreed.
        if (TextUtils.isEmpty(SpUtils.getString(this, "yinsi", "yuedu"))) {
            DialogUtils.showPrivacyDialog(this, "", new DialogUtils.ConfirmListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    MyApplication.onPrivacyAgreed();
                }
            });
        }

        fragments = new ArrayList<>();
        titles.add("账号登录");
        titles.add("短信登录");
        /** 创建pagerAdapter所需要的fragment**/
        CodeLoginFragment codeFragment = new CodeLoginFragment();
        fragments.add(codeFragment);

        // The adapter receives two titles but one fragment, so the pager holds just the code-login
        // page.
        pagerAdapter = new LoginPagerAdapter<>(fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With one fragment this limit is 1, which keeps every page's fragment alive while
        // swiping.
        viewPager.setOffscreenPageLimit(fragments.size());


        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same agreement check guards both the login button and the WeChat button.
                if(!agreed){
                    Snackbar.make(rootView, "请勾选阅读用户协议和隐私政策~", 1000).show();
                    return;
                }
                // The password or code login is handed to the pager's fragment, which was captured
                // when the views were built.
                codeFragment.login();

            }
        });

        wxLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!agreed){
                    Snackbar.make(rootView, "请勾选阅读用户协议和隐私政策~", 1000).show();
                    return;
                }
                // Set before authorize so the chosen login type is already recorded when ShareApi
                // calls back.
                loginType = 1;
                shareApi.authorize(LoginActivity.this, ShareMedia.WEIXIN, authListener);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onUserInfoFailed(String info) {
        // Re-enables the button and hides loading, reversing whatever disabled it before the
        // request.
        loginBt.setClickable(true);
        hideLoading();
    }

    @Override
    public void onLoginResult(UserEvent result) {

    }

    @Override
    public void onSendCodeResult(ApiResult result) {

    }

    @Override
    public void onUserInfoResult(VipChangedEvent result) {
        loginBt.setClickable(true);
        hideLoading();
        // A 200 code stores the user info and posts "meRefresh" twice (values 1 and 2),
        // "KeChengInfoBack", "meKeCheng" and a type-0 MessageEvent on "XueXiXiuBack" so other
        // screens reload. Any other code keeps the screen open and shows an error.
        if (result.getCode() == 200) {
            MyApplication.userInfo = result;
            EventBus.getInstance().post("meRefresh", 1);
            EventBus.getInstance().post("meRefresh", 2);
            EventBus.getInstance().post("KeChengInfoBack", 1);
            EventBus.getInstance().post("meKeCheng", 1);
            MessageEvent event = new MessageEvent();
            event.type = 0;
            EventBus.getInstance().post("XueXiXiuBack", event);

            // Runs only after the events are posted, so listeners are notified before this screen
            // goes away.
            finish();
        } else {
            Snackbar.make(rootView, "获取用户信息失败", 1000).show();
        }
    }

    /**
     * Toggles only clickability, so the button keeps its normal look when disabled.
     */
    public void setLoginEnabled(boolean enable) {
        loginBt.setClickable(enable);
    }

    @Override
    public void onLoginFailed(String info) {

    }

    @Override
    public void onSendCodeFailed(String info) {

    }
}
