/*
 * Builds a home page from three server lists: a banner carousel, a four-column grid of tabs and a
 * paged two-column grid of videos. setupViews runs from onViewCreated while arguments is still
 * null. It reads "index" and "id" from the arguments, wires the refresh listeners and both
 * adapters, then refreshes after a 400 ms delay. refresh asks the presenter for the banner, whose
 * answer returns through onBannerLoaded to setBanner, and fetches tabs and list items directly
 * through Retrofit callbacks. Those callbacks clear or append to tabItems and listItems and then
 * notify the adapters built from them. page is shared state: callers reset it to 1 before a full
 * refresh, and each successful list response increments it.
 */
package com.hr.xiaomang.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.bean.ErrorResult;
import com.hr.xiaomang.bean.home.HomeBanner;
import com.hr.xiaomang.bean.home.HomeListResponse;
import com.hr.xiaomang.bean.home.HomeTab;
import com.hr.xiaomang.bean.home.HomeVideo;
import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.ui.activity.chongzhi.PhoneChongZhiActivity;
import com.hr.xiaomang.ui.activity.chongzhi.VideoChongZhiActivity;
import com.hr.xiaomang.ui.adapter.HomeBannerAdapter;
import com.hr.xiaomang.ui.adapter.home.HomeListAdapter;
import com.hr.xiaomang.ui.adapter.home.HomeTabAdapter;
import com.hr.xiaomang.mvp.presenter.HomePresenter;
import com.hr.xiaomang.mvp.view.HomeView;
import com.hr.xiaomang.ui.webview.AllWebActivity;
import com.hr.xiaomang.util.LoginChecker;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.njql.hds.R;

public class HomeItemFragment extends BaseMvpFragment<HomePresenter> implements HomeView, VipEventListener {

    @BindView(R.id.banner_view)
    public BannerViewPager<ErrorResult.BannerItem, HomeBannerAdapter.Holder> banner_view;
    @BindView(R.id.home_tab_rv)
    public RecyclerView tabRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_list_rv)
    public RecyclerView listRv;
    public View rootView;
    public HomeTabAdapter tabAdapter;
    public HomeListAdapter listAdapter;
    public List<HomeTab> tabItems = new ArrayList<>();
    public List<HomeVideo> listItems = new ArrayList<>();
    //是否显示首页 0 是
    public int pageIndex = 0;
    /**
     * Category id read from the "id" argument and sent with every getHomeList request.
     */
    public int categoryId = 0;
    /**
     * Acts as a run-once guard for setupViews; if the fragment has no arguments it stays null, so
     * setupViews runs again on the next onViewCreated.
     */
    public Bundle arguments = null;
    /**
     * One-based number of the next list page to request; it is 1 before a full reload and is
     * incremented after every successful list response.
     */
    public int page = 1;
    /**
     * Number of rows asked for per list page.
     */
    public int pageSize = 20;


    @Override
    public void onDataLoaded(HomeListResponse data) {

    }

    @Override
    public void showToast(String message) {

    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }
    /**
     * Receives the result of presenter.loadDetail from a list-item click; with code 200 and
     * non-null data it opens AllWebActivity titled 详情 with the item's url, otherwise it toasts the
     * server message.
     */
    @Override
    public void showDetail(HomeBanner data) {
        if (data.getCode() == 200 && data != null && rootView != null && data.getData() != null) {
            Intent intent = new Intent(getActivity(), AllWebActivity.class);
            intent.putExtra("title", "详情");
            intent.putExtra("url", "" + data.getData().getUrl());
            startActivity(intent);
        } else {
            ToastUtils.show("" + data.getMessage());
        }
    }

    /**
     * Returns exactly what LoginChecker.check reports for this fragment.
     */
    @Override
    public boolean isLoggedIn() {
        if (!LoginChecker.check(HomeItemFragment.this)) {
            return false;
        }
        return true;
    }

    /**
     * Only a 200 response updates the carousel; any other code leaves the banner as it was.
     */
    @Override
    public void onBannerLoaded(ErrorResult bannerModel) {
        if (bannerModel.getCode() == 200) {
            setBanner(bannerModel.getData());
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);

    }


    /**
     * The inflated view is cached in rootView, so a later call returns the same view instead of
     * inflating a new one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shouye, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (arguments == null) {
            setupViews();
        }
    }

    public final void setupViews() {
        arguments = getArguments();
        if (arguments != null) {
            pageIndex = arguments.getInt("index");
            categoryId = arguments.getInt("id");
        }
        setupRefreshListeners();
        // The banner and the tab grid show only on the page with index 0; every other category
        // page shows just the list.
        banner_view.setVisibility(pageIndex == 0 ? View.VISIBLE : View.GONE);
        tabRv.setVisibility(pageIndex == 0 ? View.VISIBLE : View.GONE);


        tabRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tabAdapter = new HomeTabAdapter(getActivity(), tabItems);
        tabRv.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens phone recharge with only the item id; every other type opens video
                // recharge with the tab's image, name and id.
                if (tabItems.get(position).getType() != 1) {
                    //type不是1就是会员视频点击的跳转
                    Intent intent = new Intent(getActivity(), VideoChongZhiActivity.class);
                    intent.putExtra("videoImg", "" + tabItems.get(position).getImg());
                    intent.putExtra("videoName", "" + tabItems.get(position).getName());
                    //视频id
                    intent.putExtra("videoId", tabItems.get(position).getId());
                    startActivity(intent);
                } else {
                    //跳转手机充值页面
                    Intent intent = new Intent(getActivity(), PhoneChongZhiActivity.class);
                    intent.putExtra("itemId", tabItems.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        listRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new HomeListAdapter(getActivity(), listItems);
        listRv.setAdapter(listAdapter);
        // Clicking a list item only starts a detail request; the screen change happens later in
        // showDetail.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //请求点击的列表项详情
                presenter.loadDetail("" + listItems.get(position).getId());
            }
        });

        // After 400 ms the page counter is reset to 1 and all three sources are reloaded, so the
        // first list request always asks for page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新页面
                page = 1;
                refresh();
            }
        }, 400);


    }

    /**
     * 刷新页面
     */
    public final void refresh() {
        // refresh does not touch page: pull-to-refresh sets it to 1 first, while load-more keeps
        // it so the next page is fetched. Banner and tabs are reloaded in both cases.
        presenter.loadBanner();
        loadTabs();
        loadListData(categoryId);
    }

    /**
     * Requests one page and merges it into listItems. Example: the first call with page 1 gets 20
     * rows, clears the old items, adds them and sets page to 2. The next load-more asks for page 2
     * and appends. An empty later page also sets no-more-data.
     */
    public final void loadListData(int categoryId) {
        // The saved login token is sent with the request.
        String token = SpUtils.getString("user", "token");
        ApiClient.getInstance().create(ApiService.class).getHomeList(token, categoryId, page, pageSize).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    // If listRv is null the bound views are not available, so the response is
                    // dropped before any list or layout is touched.
                    if (listRv == null) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Every response code goes to ErrorCodeHandler before the 200 check.
                        ErrorCodeHandler.handle(jsonObject.getInt("code"));
                        if (jsonObject.getInt("code") == 200) {
                            // "data" holds a nested JSON object whose "rows" field is the page of
                            // videos.
                            jsonObject = new JSONObject(jsonObject.getString("data"));
                            List<HomeVideo> list = new Gson().fromJson(jsonObject.getString("rows"), new TypeToken<List<HomeVideo>>() {
                            }.getType());
                            // Page 1 replaces the whole list and ends the pull-down indicator;
                            // later pages append and end the load-more indicator.
                            if (page == 1) {
                                //多余的清空之前数据
                                listItems.clear();
                                refreshLayout.finishRefresh(true);

                            } else {
                                if (list.size() <= 0) {
                                    //如果没有数据了就不会触发加载更多的回调了
                                    refreshLayout.setNoMoreData(true);
                                }
                                refreshLayout.finishLoadMore(true);
                            }

                            // page advances even when the returned list is empty.
                            listItems.addAll(list);
                            listAdapter.notifyDataSetChanged();
                            //加载到有数据的页面
                            page++;

                        } else {
                            // A non-200 code ends both indicators as failed and shows the server's
                            // "message" text.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.show("" + jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse or read errors go through onFailure, so the user sees the same
                        // network toast and the indicators stop.
                        onFailure(call, e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Both indicators are closed as failed, whichever one started the request.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                ToastUtils.show("请检查网络连接");
            }
        });
    }

    /**
     * Replaces tabItems with the "result" array of the response; unlike the list, this callback
     * does not check whether the views are still bound.
     */
    public final void loadTabs() {
        String token = SpUtils.getString("user", "token");
        ApiClient.getInstance().create(ApiService.class).getHomeTabs(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        ErrorCodeHandler.handle(jsonObject.getInt("code"));
                        if (jsonObject.getInt("code") == 200) {
                            List<HomeTab> list = new Gson().fromJson(jsonObject.getString("result"), new TypeToken<List<HomeTab>>() {
                            }.getType());
                            tabItems.clear();
                            tabItems.addAll(list);
                            tabAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show("" + jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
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

    /**
     * Hides the banner for a null or empty list. Otherwise it scales the height from a 375-wide
     * design: with a screen width of 750, scale is 2 and the height is 270 px. The cast requires
     * the banner's parent to be a LinearLayout.
     */
    @SuppressLint("ResourceType")
    public final void setBanner(List<ErrorResult.BannerItem> items) {
        if (items == null || items.size() == 0) {
            banner_view.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner_view.getLayoutParams();
            float scale = MyApplication.screenWidth / 375f;
            params.height = (int) (135f * scale);
            banner_view.setLayoutParams(params);
            HomeBannerAdapter adapter = new HomeBannerAdapter();
            //是否自动轮播
            banner_view.setAutoPlay(true);
            //动画时间
            banner_view.setScrollDuration(300);
            //轮播间隔时间
            banner_view.setInterval(3000);
            //页面样式
            banner_view.setPageStyle(4);
            banner_view.setIndicatorStyle(4);
            //两边圆角
            banner_view.setRoundCorner(MyApplication.dp2px(4));
            // Margins between pages and the side reveal of neighbouring pages, converted from dp
            // to px.
            banner_view.setPageMargins(MyApplication.dp2px(8), MyApplication.dp2px(16));
            //设置指示器的颜色
            banner_view.setIndicatorColors(Color.WHITE, Color.parseColor("#FF822F"));
            banner_view.setOnPageClickListener((position) -> {
            });
            banner_view.setAdapter(adapter);

            banner_view.setCanLoop(true);
            // The adapter and the settings above are applied before create(items) builds the pages
            // from the list.
            banner_view.create(items);

        }
    }

    /**
     * The pull-down and load-more handlers differ only in whether page is reset before refresh.
     */
    public final void setupRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                page = 1;
                refresh();
                // The refresh indicator is closed after 2000 ms even if the list callback has not
                // finished it yet.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //刷新数据
                refresh();
                // The load-more indicator likewise closes after 2000 ms.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
}
