/*
 * Shows the user's orders in a plain ListView whose rows are single strings built from each order.
 * onCreateView builds the list and its click handler. Each onResume fetches the list again for the
 * status passed in the intentType argument, using the saved token, and replaces both the orders
 * list and the parallel rows list before notifying the adapter. Tapping a row opens
 * OrderInfoActivity with the order at the same position, so orders and rows must stay
 * index-aligned.
 */
package com.hr.xiaomang.ui.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hr.xiaomang.base.BaseFragment;
import com.hr.xiaomang.bean.DataResult;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.ui.activity.me.OrderInfoActivity;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表，intentType: 0 全部 1 待支付 2 已付款 3 已过期
 */
public class OrderFragment extends BaseFragment {

    /**
     * Indexed directly by OrderBean.getStatus(), so order statuses are expected to fall between 0
     * and 3; index 0 is the empty label.
     */
    public static final String[] STATUS_NAMES = {"", "待支付", "已付款", "已过期"};
    public List<OrderBean> orders = new ArrayList<>();
    public List<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        // The ArrayAdapter is backed by the rows list itself, so clearing and refilling rows and
        // then calling notifyDataSetChanged updates the view without a new adapter.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
            // Correct only because orders and rows are filled in the same order in onSuccess, so a
            // row position is also the order's index.
            intent.putExtra("dataBean", orders.get(position));
            startActivity(intent);
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the fetch runs in onResume, the list reloads each time the fragment comes back
        // into view, including on return from OrderInfoActivity. A missing token reads as an empty
        // string and is sent as is.
        String token = SpUtils.getString(requireContext(), "user", "token");
        // requireArguments throws if the fragment was created without arguments; a missing
        // intentType key reads as 0.
        int status = requireArguments().getInt("intentType");
        ApiClient.getInstance().create(ApiService.class).getOrderList(token, status).enqueue(new ApiCallback<DataResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(DataResult<List<OrderBean>> result) {
                ErrorCodeHandler.handle(result.getCode());
                if (result.getCode() != 200) {
                    ToastUtils.show(result.getMsg());
                    return;
                }
                // Both lists are cleared before refilling so that repeated resumes do not
                // duplicate rows.
                orders.clear();
                orders.addAll(result.getData());
                rows.clear();
                for (OrderBean order : orders) {
                    // Example: title "A", status 1 and total 9.9 give the two-line row "A" then
                    // "待支付  ¥9.9".
                    rows.add(order.getTitle() + "\n" + STATUS_NAMES[order.getStatus()] + "  ¥" + order.getTotalPrice());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }
        });
    }
}
