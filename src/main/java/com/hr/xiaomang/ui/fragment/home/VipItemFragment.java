/*
 * Shows one category of VIP videos in a four-column grid, and tapping a video opens the video
 * recharge screen with its image, name and id. onViewCreated calls setupViews while arguments is
 * still null. setupViews reads the "id" argument, configures pull-to-refresh with load-more turned
 * off, binds the adapter to tabItems and loads at once. Loading goes loadData to loadVideos, which
 * requests the whole category in one call and replaces tabItems. A pull-down goes through the
 * static reloadFragment helper, which runs the same load again.
 */
package com.hr.xiaomang.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.bean.home.VipVideo;
import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.ui.activity.chongzhi.VideoChongZhiActivity;
import com.hr.xiaomang.ui.adapter.home.VipTabAdapter;
import com.hr.xiaomang.mvp.presenter.ActivityPresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.util.LoginChecker;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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

public class VipItemFragment extends BaseMvpFragment<ActivityPresenter> implements ActivityView, VipEventListener {

    @BindView(R.id.home_tab_rv)
    public RecyclerView tabRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public View rootView;
    public VipTabAdapter tabAdapter;
    /**
     * Holds the current category's videos; click handling reads it by adapter position, so it must
     * match what the adapter shows.
     */
    public List<VipVideo> tabItems = new ArrayList<>();
    /**
     * Category id read from the "id" argument and sent with every getVipVideos request.
     */
    public int categoryId = 0;
    /**
     * Run-once guard for setupViews; it stays null when the fragment has no arguments.
     */
    public Bundle arguments = null;

    /**
     * Returns exactly what LoginChecker.check reports for this fragment.
     */
    @Override
    public boolean isLoggedIn() {
        if (!LoginChecker.check(VipItemFragment.this)) {
            return false;
        }
        return true;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later call returns the same view instead of inflating
        // a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_vip_item, container, false);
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

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    /**
     * Fetches the full list for categoryId with no paging; a 200 response replaces tabItems
     * entirely and notifies the adapter.
     */
    public final void loadVideos() {
        String token = SpUtils.getString("user", "token");
        ApiClient.getInstance().create(ApiService.class).getVipVideos(token, categoryId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null &&response.body() != null){
                    // If tabRv is null the bound views are not available, so the response is
                    // ignored.
                    if (tabRv==null){
                        return;
                    }
                    try {

                        JSONObject jsonObject=new JSONObject(response.body().string());
                        // Every response code goes to ErrorCodeHandler before the 200 check.
                        ErrorCodeHandler.handle(jsonObject.getInt("code"));
                        if (jsonObject.getInt("code")==200){
                            List<VipVideo> list = new Gson().fromJson(jsonObject.getString("result"), new TypeToken<List<VipVideo>>() {
                            }.getType());

                            tabItems.clear();
                            tabItems.addAll(list);
                            tabAdapter.notifyDataSetChanged();
                        }else {
                            // The error text for this endpoint is read from "msg", not "message"
                            // as on the home list.
                            ToastUtils.show(""+jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse or read errors reuse onFailure and its network toast.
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
     * Only pull-down can fire, since load-more and auto load-more are both disabled; each pull
     * reloads the category and closes the indicator after 2000 ms.
     */
    public final void setupRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                reloadFragment(VipItemFragment.this);

                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //刷新数据
                reloadFragment(VipItemFragment.this);
                refreshLayout.finishLoadMore(2000);
            }
        });

        }
    /**
     * Reloads the given fragment's data through its own loadData.
     */
    public static void reloadFragment(VipItemFragment fragment) {
        //刷新数据
        fragment.loadData();
    }

    public final void setupViews() {
        arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("id");
        }
        setupRefresh();
        // Four columns, the same as the home tab grid.
        tabRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tabAdapter = new VipTabAdapter(getActivity(), tabItems);
        tabRv.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转充值页面
                Intent intent = new Intent(getActivity(), VideoChongZhiActivity.class);
                intent.putExtra("videoImg", "" +  tabItems.get(position).getImg());
                intent.putExtra("videoName", "" + tabItems.get(position).getName());
                intent.putExtra("videoId", tabItems.get(position).getId());
                startActivity(intent);
            }
        });
        // The first load starts at once, unlike the home fragment's 400 ms delay.
        loadData();
    }

    /**
     * Single entry point for loading; both setupViews and refresh go through it.
     */
    public final void loadData() {
        loadVideos();
    }
}
