/*
 * Payment result screen that reads the extras sent by ZhiFuActivity. "zhifuType" picks the channel
 * label, "intentType" picks the success or failure heading, and "jine" is shown as the amount. The
 * orders button opens AllWebActivity on the orders URL with the stored token and then finishes.
 * The home and back buttons only finish. Both ZhiFuView callbacks are empty, so no presenter
 * result changes this screen.
 */
package com.hr.xiaomang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.xiaomang.ui.webview.AllWebActivity;

import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bean.PayResponse;
import com.hr.xiaomang.mvp.presenter.ZhiFuPresenter;
import com.hr.xiaomang.mvp.view.ZhiFuView;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.StatusBarUtils;

import www.njql.hds.R;

public class ZhiFuAfterActivity extends BaseActivity2<ZhiFuPresenter> implements ZhiFuView {
    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.zhifuafter_jine_tv)
    public TextView jineTv;
    @BindView(R.id.zhifuafter_title_tv)
    public TextView titleTv;
    @BindView(R.id.zhifuafter_fangshi_tv)
    public TextView fangshiTv;
    @BindView(R.id.zhifuafter_dingdan_bt)
    public Button dingdanBt;
    @BindView(R.id.zhifuafter_shouye_bt)
    public Button shouyeBt;
    /**
     * 1微信 其他支付宝
     */
    public int payType = 1;
    /**
     * 1 shows the success heading; any other value shows the failure heading.
     */
    public int resultType = 1;



    @Override
    public ZhiFuPresenter createPresenter() {
        return new ZhiFuPresenter(this);
    }

    public final void initViews() {
        title.setText("支付结果");

        // Both int extras default to 1, so a missing extra shows the WeChat label and the success
        // heading.
        payType = getIntent().getIntExtra("zhifuType",1);
        getIntent().getStringExtra("orderNumber");
        String jine = getIntent().getStringExtra("jine");
        resultType = getIntent().getIntExtra("intentType",1);


        // A missing "jine" extra is shown as the text "null".
        jineTv.setText(""+jine);
        if (resultType==1){
            titleTv.setText("恭喜您支付成功");
        }else {
            titleTv.setText("支付失败");
        }
        if (payType==1) {
            fangshiTv.setText("微信支付");
        }else {
            fangshiTv.setText("支付宝支付");
        }

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dingdanBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转到我的订单
                String token = SpUtils.getString(ZhiFuAfterActivity.this, "user", "token");
                // The URL is ApiConfig.BASE_URL + "order?token=" + the token read from the "user"
                // store under the key "token". If no token is stored, the string "null" goes into
                // the query.
                Intent intent = new Intent(ZhiFuAfterActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "order"+"?token="+token);
                intent.putExtra("title", "我的订单");
                startActivity(intent);
                // Finishing after the start means that leaving the orders page does not come back
                // to this result screen.
                finish();
            }
        });
        shouyeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen; no other activity is started.
                finish();
            }
        });


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_after);
        StatusBarUtils.fitStatusBar(findViewById(android.R.id.content));
        initViews();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onPayResult(PayResponse data) {

    }
}
