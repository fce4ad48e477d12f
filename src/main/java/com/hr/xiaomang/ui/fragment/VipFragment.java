/*
 * Builds the VIP screen: a header filled from the stored user, a tab strip and pager with one page
 * per VIP category fetched from the server, and an agreement checkbox that gates the open-VIP
 * button. onCreateView inflates the layout once and reuses it. onViewCreated then runs initViews,
 * which subscribes to the "vipRefresh" event bus, fills the header and starts the category
 * request. A successful response goes to showVipTabs, which builds the pages and then calls
 * initIndicator to link the MagicIndicator to the ViewPager2. The header is refreshed on every
 * resume and on each "vipRefresh" event carrying 1, and onDestroy unregisters that subscription.
 */
package com.hr.xiaomang.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.bean.vip.VipCategory;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.mvp.adapter.HomePagerAdapter;
import com.hr.xiaomang.mvp.presenter.ActivityPresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.ui.fragment.home.VipItemFragment;
import com.hr.xiaomang.util.AppConfig;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;
import com.hr.xiaomang.widget.ScalePagerTitleView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.njql.hds.R;

public class VipFragment extends BaseMvpFragment<ActivityPresenter> implements ActivityView, VipEventListener {

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.vip_vp)
    public ViewPager2 viewpager2;
    @BindView(R.id.vip_xieyi_lin)
    public LinearLayout xieyiLin;
    @BindView(R.id.vip_xieyi_tv)
    public TextView xieyiTv;
    @BindView(R.id.vip_xieyi_img)
    public ImageView xieyiImg;
    @BindView(R.id.vip_open_bt)
    public Button vipBt;
    @BindView(R.id.vip_name)
    public TextView nameTv;
    @BindView(R.id.vip_isvip_img)
    public ImageView isVipImg;
    @BindView(R.id.vip_head_img)
    public ImageView headImg;
    @BindView(R.id.vip_title_tv)
    public TextView vipTitleTv;
    @BindView(R.id.vip_bottom_lin)
    public LinearLayout vipBottomLin;
    @BindView(R.id.vip_title1)
    public TextView vipSmallTitle1;
    @BindView(R.id.vip_title2)
    public TextView vipSmallTitle2;
    /**
     * Holds the exact Observable returned by register, so onDestroy can hand the same object back
     * to unregister.
     */
    public Observable<Integer> refreshSubject;
    /**
     * Only the most recently created indicator and title view are kept here, because the navigator
     * adapter overwrites these fields on every call.
     */
    public LinePagerIndicator lineIndicator;
    public ScalePagerTitleView titleView;
    public View rootView;
    // 1 while the agreement checkbox is ticked, 0 otherwise
    public int xieyiState = 1;
    /**
     * Parallel lists: index i in titles and in fragments describe the same category, and the
     * navigator reads titles.size() as its tab count.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Clears both lists first, so a second call replaces the tabs instead of appending. For
     * example, three categories give three titles, three pages and three tabs, and an empty list
     * gives no pages and a tab count of 0. data must not be null.
     */
    public void showVipTabs(List<VipCategory> data) {

        titles.clear();
        fragments.clear();

        for (int i = 0; i < data.size(); i++) {
            // Concatenating with an empty string shows a null category name as the text "null"
            // instead of throwing.
            titles.add("" + data.get(i).getName());
            VipItemFragment vipItemFragment = new VipItemFragment();
            Bundle bundle = new Bundle();
            // Each page gets its category id under the key "id" in its arguments Bundle.
            bundle.putInt("id", data.get(i).getId());
            vipItemFragment.setArguments(bundle);
            fragments.add(vipItemFragment);
        }

        // A new adapter is built from the refilled list on every call, replacing whatever the
        // pager showed before.
        HomePagerAdapter fragmentAdapter = new HomePagerAdapter(getActivity(), fragments);
        viewpager2.setAdapter(fragmentAdapter);

        // Must run after the titles are filled and the adapter is set, because the navigator reads
        // titles to build its tabs.
        initIndicator();
    }

    /**
     * Reads the user from SpUtils on every call, so it always shows what is currently stored. The
     * checks differ. The badge is hidden only when isVip is 0, the bottom row is hidden only when
     * isVip is exactly 1, and both texts use the non-member wording only for 0. So a value of 2
     * shows the badge, the bottom row and the member wording.
     */
    public void refreshUserInfo() {

        String name = SpUtils.getInstance(getActivity()).getUser().getNickname();
        nameTv.setText(name);
        isVipImg.setVisibility(SpUtils.getInstance(getActivity()).getUser().getIsVip() == 0 ? View.GONE : View.VISIBLE);
        MyApplication.imageLoader.load("" + SpUtils.getInstance(getActivity()).getUser().getAvatar(), headImg);

//        如果你才是会员 则2图标和字隐藏
        vipBottomLin.setVisibility(SpUtils.getInstance(getActivity()).getUser().getIsVip() == 1 ? View.GONE : View.VISIBLE);

        vipSmallTitle1.setText(
                (SpUtils.getInstance(getActivity()).getUser().getIsVip() == 0 ?
                        "成为会员预计为您节省1588元"
                        : "预计为您节省1588元")
        );

        vipSmallTitle2.setText(
                (SpUtils.getInstance(getActivity()).getUser().getIsVip() == 0 ?
                        "升级为VIP，享更多特权"
                        : "VIP特权")
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated tree is cached in rootView. If the view is created again, the same views
        // are returned rather than being inflated anew.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_vip, container, false);

        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, not in onDestroyView, using the subject saved by
        // subscribeRefresh.
        EventBus.getInstance().unregister("vipRefresh", refreshSubject);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user each time the fragment becomes visible, so changes saved while
        // it was in the background show up.
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @SuppressLint("CheckResult")
    public final void subscribeRefresh() {
        // Only the value 1 on "vipRefresh" triggers a header refresh. Any other value is received
        // and ignored.
        refreshSubject = EventBus.getInstance().register("vipRefresh");
        refreshSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (integer == 1) {//刷新头像等信息
                    refreshUserInfo();
                }
            }
        });
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    public final void loadVipList() {

        // The token comes from the "user" store and is sent with the category request.
        String token = SpUtils.getString("user", "token");

        Call<ResponseBody> call = ApiClient.getInstance().create(ApiService.class).getVipCategories(token);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A null response or body does nothing, not even a toast.
                if (response != null && response.body() != null) {
                    // Stops before parsing when the bound indicator field is null, because
                    // showVipTabs and initIndicator need the bound views.
                    if (magicIndicator == null) return;

                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // Every code goes through ErrorCodeHandler first. After that, only 200
                        // parses "result" as a JSON array of VipCategory, and any other code shows
                        // the server's "msg".
                        ErrorCodeHandler.handle(json.getInt("code"));

                        if (json.getInt("code") == 200) {
                            List<VipCategory> vipCategoryList = new Gson().fromJson(json.getString("result"), new TypeToken<List<VipCategory>>() {
                            }.getType());
                            showVipTabs(vipCategoryList);
                        } else {
                            ToastUtils.show("" + json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A malformed body or a read error falls through to onFailure, so it shows
                        // the same network-check toast as a failed request.
                        e.printStackTrace();
                        onFailure(call, e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show("请检查网络连接");
            }

        });
    }

    public final void initIndicator() {

        // Relies on ViewPager2's first child being its internal RecyclerView; turning off
        // over-scroll removes the edge glow when swiping past the first or last page.
        RecyclerView recyclerView = (RecyclerView) viewpager2.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width and the strip scrolls, instead of
        // sharing the width equally.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setColors(Color.parseColor("#FC820F"));
                lineIndicator.setLineHeight(MyApplication.dp2px(3));
                lineIndicator.setRoundRadius(50);
                lineIndicator.setLineWidth(MyApplication.dp2px(14));
                // In MODE_EXACTLY the underline uses the fixed 14dp width set above rather than
                // the title's width; it is 3dp tall and orange.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return lineIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                titleView = new ScalePagerTitleView(context);
                titleView.setText(titles.get(position));
                titleView.setTextSize(16);
                titleView.setMinScale(1.0f);
                titleView.setNormalColor(Color.parseColor("#A1A1A1"));
                titleView.setSelectedColor(Color.parseColor("#FC820F"));
                titleView.setBoldChange(true);
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewpager2.setCurrentItem(position);
                    }
                });

                return titleView;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's selection, scroll and state callbacks to the indicator, so the
        // underline and title colours follow swipes as well as taps.
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public final void initViews() {

        // The subscription is made before the header fill and the network request in the steps
        // below.
        subscribeRefresh();

        // The header title is the configured APP_NAME followed by "VIP".
        vipTitleTv.setText(AppConfig.getValue("APP_NAME") + "VIP");

        refreshUserInfo();

        loadData();

        vipBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // While the box is unticked (0), the button only shows a toast asking the user to
                // read and agree to the agreement text; otherwise it calls MyApplication.openVip.
                if (xieyiState == 0) {
                    ToastUtils.show("请阅读并同意" + xieyiTv.getText());
                } else {

                    MyApplication.openVip();

                }
            }
        });

        xieyiTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtils.show("" + xieyiTv.getText());
            }
        });

        xieyiLin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Toggles between 1 and 0 and swaps the icon to match, so the image always
                // reflects the state the button checks.
                xieyiState = xieyiState == 0 ? 1 : 0;

                xieyiImg.setImageResource(xieyiState == 0 ? R.mipmap.icon_xuanzhong_false : R.mipmap.icon_xuanzhong_true);

            }
        });

    }

    public final void loadData() {

//        获取vip列表
        loadVipList();

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }
}
