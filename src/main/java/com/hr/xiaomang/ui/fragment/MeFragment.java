/*
 * Shows the signed-in user's profile from the user record cached by SpUtils and wires click
 * handlers for each menu row. On view creation, initListeners subscribes to the "meRefresh" bus
 * topic and sets the handlers, and then refreshUserInfo fills the header. A value of 1 on that
 * topic makes the presenter refresh. A VIP change redraws the header and posts 1 on "vipRefresh".
 * onDestroy unregisters the "meRefresh" subscription.
 */
package com.hr.xiaomang.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.ui.activity.me.SetUpActivity;
import com.hr.xiaomang.ui.activity.me.YiJianFanKuiActivity;
import com.hr.xiaomang.ui.activity.me.OrderActivity;
import com.hr.xiaomang.ui.webview.AllWebActivity;

import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.mvp.presenter.MePresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.util.AppConfig;
import com.hr.xiaomang.util.LoginChecker;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import www.njql.hds.R;

public class MeFragment extends BaseMvpFragment<MePresenter> implements ActivityView, VipEventListener {
    public View rootView;

    @BindView(R.id.me_name_tv)
    public TextView nameTv;
    @BindView(R.id.me_vip_tag)
    public ImageView isVipImg;
    @BindView(R.id.me_head_img)
    public ImageView headImg;
    @BindView(R.id.me_shezhi_rel)
    public RelativeLayout shezhiRel;
    @BindView(R.id.me_kefu_rel)
    public RelativeLayout kefuRel;
    @BindView(R.id.me_yijian_rel)
    public RelativeLayout yijianRel;
    @BindView(R.id.me_youhuiquan_rel)
    public RelativeLayout youhuiquanRel;
    @BindView(R.id.me_open_vip)
    public TextView openVipBt;

    @BindView(R.id.me_san_left_rel)
    public RelativeLayout meSanLeftRel;
    @BindView(R.id.me_san_right_rel)
    public RelativeLayout meSanRightRel;
    @BindView(R.id.me_san_top_rel)
    public RelativeLayout meSanTopRel;
    @BindView(R.id.me_vip_title)
    public TextView vipTitle;
    @BindView(R.id.me_order_rel)
    public RelativeLayout orderRel;
    /**
     * Kept so onDestroy can hand the same observable back to the bus when it unregisters.
     */
    public Observable<Integer> refreshSubject;

    @Override
    public void onVipMessage(String msg) {
    }


    @Override
    public void onVipChanged(VipChangedEvent event) {
        // Redraws the header from the stored user first, then tells "vipRefresh" listeners with
        // the value 1.
        refreshUserInfo();
        EventBus.getInstance().post("vipRefresh", 1);
    }

    @Override
    public boolean checkLogin() {
        return LoginChecker.check(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only when no view is cached, so a recreated view reuses the first layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same topic key and observable that subscribeRefresh registered.
        EventBus.getInstance().unregister("meRefresh", refreshSubject);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing and setting the handlers comes before the first fill of the profile fields.
        initListeners();
        refreshUserInfo();
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public final void subscribeRefresh() {
        refreshSubject = EventBus.getInstance().register("meRefresh");
        refreshSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // Only the value 1 triggers a presenter refresh; any other value is ignored.
                if (integer == 1) {
                    presenter.refresh();
                }
            }
        });
    }

    @Override
    public MePresenter createPresenter() {
        return new MePresenter(this);
    }

    public final void initListeners() {
        subscribeRefresh();
        // The title is the configured APP_NAME followed by the fixed "VIP特权" suffix.
        vipTitle.setText(AppConfig.getValue("APP_NAME") + "VIP特权");
        shezhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SetUpActivity.class);
                startActivity(intent);
            }
        });
        kefuRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllWebActivity.class);
                // AllWebActivity receives flag 3 and the chat URL. The user id is read when the
                // row is clicked and placed as peerId in the otherParams JSON, so it matches
                // whoever is signed in at that moment.
                intent.putExtra("flag", 3);
                intent.putExtra("url", "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://vx&urlTitle=乐享助手&language=ZHCN&otherParams={\"peerId\":\"" + SpUtils.getInstance(getActivity()).getUser().getUserId() + "\"}");
                startActivity(intent);
            }
        });
        openVipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openVip();
            }
        });
        yijianRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YiJianFanKuiActivity.class);
                startActivity(intent);
            }
        });
        youhuiquanRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon row only shows a "no coupons yet" toast.
                ToastUtils.show("暂无优惠券~");
            }
        });
        meSanLeftRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left, right and top rows all show the same "not available yet" toast.
                ToastUtils.show("暂未开通~");
            }
        });
        meSanRightRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("暂未开通~");
            }
        });
        meSanTopRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("暂未开通~");
            }
        });
        orderRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                startActivity(intent);
            }
        });
    }

    public final void refreshUserInfo() {
        // Each field reads the user from SpUtils again, so every call shows the current stored
        // values.
        String name = SpUtils.getInstance(getActivity()).getUser().getNickname();
        nameTv.setText(name);
        // Example: vipType 0 hides the tag and shows the open button; vipType 1 shows the tag and
        // hides the button; vipType 2 shows both.
        isVipImg.setVisibility(SpUtils.getInstance(getActivity()).getUser().getVipType() == 0 ? View.GONE : View.VISIBLE);
        // The concatenation always passes a String, so a null avatar becomes the text "null".
        MyApplication.imageLoader.load(SpUtils.getInstance(getActivity()).getUser().getAvatar() + "", headImg);
        openVipBt.setVisibility(SpUtils.getInstance(getActivity()).getUser().getVipType() != 1 ? View.VISIBLE : View.GONE);
    }
}
