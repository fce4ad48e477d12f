/*
 * Top-up screen. onCreate inflates the layout, finds the name and phone views, and then calls
 * initItem, which subclasses override to set up their item. createOrder sends the stored token, an
 * order type, an item id and a phone number. On code 200 it opens ZhiFuActivity with the returned
 * OrderBean as a Serializable extra.
 */
package com.hr.xiaomang.ui.activity.chongzhi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.bean.DataResult;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.ui.activity.ZhiFuActivity;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import www.njql.hds.R;

/**
 * 视频会员充值
 */
public class VideoChongZhiActivity extends BaseActivity {

    public TextView nameTv;
    public EditText phoneEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // These fields must be assigned before initItem runs, because both this class and
        // PhoneChongZhiActivity use them there.
        nameTv = findViewById(R.id.chongzhi_name);
        phoneEt = findViewById(R.id.chongzhi_phone);
        initItem();
    }

    public void initItem() {
        ((TextView) findViewById(R.id.title)).setText("会员充值");
        nameTv.setText(getIntent().getStringExtra("videoName"));
        MyApplication.imageLoader.load(getIntent().getStringExtra("videoImg"), findViewById(R.id.chongzhi_img));
        // A video top-up sends no phone number, so the field is hidden and an empty string is
        // passed instead.
        phoneEt.setVisibility(View.GONE);
        // Type 2 goes with videoId, which is 0 when the intent does not carry it.
        findViewById(R.id.chongzhi_bt).setOnClickListener(v -> createOrder(2, getIntent().getIntExtra("videoId", 0), ""));
    }

    /**
     * 下单并打开支付页
     */
    public void createOrder(int type, int itemId, String phone) {
        // The token is read on each order, so it reflects the value currently stored.
        String token = SpUtils.getString(this, "user", "token");
        ApiClient.getInstance().create(ApiService.class).createOrder(token, type, itemId, phone).enqueue(new ApiCallback<DataResult<OrderBean>>() {
            @Override
            public void onSuccess(DataResult<OrderBean> result) {
                // This runs before the code check, so a 401 clears the token and opens the login
                // screen, and then the toast below shows the server's msg.
                ErrorCodeHandler.handle(result.getCode());
                // Any code other than 200 shows the server's msg and stops here, so the payment
                // screen is not opened.
                if (result.getCode() != 200) {
                    ToastUtils.show(result.getMsg());
                    return;
                }
                Intent intent = new Intent(VideoChongZhiActivity.this, ZhiFuActivity.class);
                // putExtra accepts the order here because OrderBean implements Serializable.
                intent.putExtra("dataBean", result.getData());
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }
        });
    }
}
