/*
 * Payment screen for one order. initViews reads the OrderBean from the "dataBean" extra, fills the
 * price fields and deduction row, and uses orderBean.getPayType() to choose which channels are
 * offered, keeping the chosen channel in payType. The pay button calls presenter.pay; onPayResult
 * then gives the server orderId to PayUtils (payType 1) or AlipayHelper (payType 0). The outcome
 * comes back as an Integer on the EventBus channel "zhifuResult", which is subscribed in initViews
 * and unregistered in onDestroy. Each value received opens ZhiFuAfterActivity.
 */
package com.hr.xiaomang.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.xiaomang.ui.activity.me.OrderInfoActivity;
import com.hr.xiaomang.ui.activity.order.QueRenDingDanActivity;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.util.Constants;
import com.hr.xiaomang.bean.PayResponse;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.mvp.presenter.ZhiFuPresenter;
import com.hr.xiaomang.mvp.view.ZhiFuView;
import app.payment.AlipayHelper;
import com.hr.xiaomang.util.PayUtils;
import com.hr.xiaomang.util.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;

import www.njql.hds.R;

public class ZhiFuActivity extends BaseActivity2<ZhiFuPresenter> implements ZhiFuView {
    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.zhifu_weixin_rel)
    public RelativeLayout weixinRel;
    @BindView(R.id.zhifu_zhifubao_rel)
    public RelativeLayout zhifubaoRel;

    @BindView(R.id.zhifu_weixin_bt)
    public ImageView weixinBt;
    @BindView(R.id.zhifu_zhifubao_bt)
    public ImageView zhifubaoBt;

    @BindView(R.id.zhifu_bt)
    public TextView zhifuBt;

    @BindView(R.id.zhifu_jine)
    public TextView jineTv;
    @BindView(R.id.zhifu_heji)
    public TextView hejiTv;
    @BindView(R.id.zhifu_yingfu)
    public TextView yingfuTv;

    @BindView(R.id.zhifu_dikou)
    public TextView dikouTv;
    @BindView(R.id.zhifu_dikou_rel)
    public RelativeLayout dikouRel;
    @BindView(R.id.zhifu_dikou_title)
    public TextView dikouTitle;

    /**
     * 支付类型
     * 1=微信，0=支付宝
     */
    public int payType = 1;
    /**
     * Set once in initViews from the "dataBean" extra; the price text, channel switch, pay button
     * and result intent all read it.
     */
    public OrderBean orderBean;
    /**
     * Kept so onDestroy can hand the same observable back to EventBus.unregister.
     */
    public Observable<Integer> resultSubscription;


    @Override
    public ZhiFuPresenter createPresenter() {
        return new ZhiFuPresenter(this);
    }

    public final void initViews() {
        // Subscribing happens before orderBean is read. The callback reads orderBean and payType
        // only when a result arrives.
        subscribeResult();
        title.setText("确认订单");
        orderBean = (OrderBean) getIntent().getSerializableExtra("dataBean");

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The total price fills both the total and payable fields, and the item price fills the
        // amount field.
        hejiTv.setText("¥" + orderBean.getTotalPrice());
        yingfuTv.setText("" + orderBean.getTotalPrice());
        jineTv.setText("¥" + orderBean.getPrice());

        // The deduction row shows only when getDikou is non-empty and not exactly the string "0".
        // For example, "5" shows "¥5", and "0" or "" hides the row; "0.00" is not equal to "0", so
        // it is shown.
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getDikou()) && !orderBean.getDikou().equals("0")) {
            dikouRel.setVisibility(View.VISIBLE);
            dikouTitle.setText("" + orderBean.getDikouTitle());
            dikouTv.setText("¥" + orderBean.getDikou());
        } else {
            dikouRel.setVisibility(View.GONE);
        }


        weixinRel.setOnClickListener(payTypeListener);
        zhifubaoRel.setOnClickListener(payTypeListener);

        zhifuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay type 3 offers no channel, because the switch below hides both rows and this
                // button, so the click does nothing.
                if (orderBean.getPayType() == 3) {
                    return;
                }
                // The loading indicator is cleared in onFailure or onPayResult.
                showLoading();
                // Sends the order id as a string together with the current selection, 1 or 0.
                presenter.pay("" + orderBean.getId(), payType);
            }
        });
        zhifuBt.setVisibility(View.VISIBLE);
        // Pay type 1 offers WeChat only, and 2 offers both with WeChat preselected. 3 offers
        // neither and hides the pay button, and any other value offers Alipay only.
        switch (orderBean.getPayType()) {
            case 1:
                payType = 1;
                zhifubaoRel.setVisibility(View.GONE);
                weixinRel.setVisibility(View.VISIBLE);
                weixinBt.setImageResource(R.mipmap.icon_xuanzhong_true);
                zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong_false);
                break;
            case 2:
                payType = 1;
                zhifubaoRel.setVisibility(View.VISIBLE);
                weixinRel.setVisibility(View.VISIBLE);
                weixinBt.setImageResource(R.mipmap.icon_xuanzhong_true);
                zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong_false);
                break;
            case 3:
                payType = 1;
                zhifubaoRel.setVisibility(View.GONE);
                weixinRel.setVisibility(View.GONE);
                zhifuBt.setVisibility(View.GONE);
                weixinBt.setImageResource(R.mipmap.icon_xuanzhong_true);
                zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong_false);
                break;
            default:
                // Only the default case sets payType to 0, so the selection matches the single
                // visible Alipay row.
                payType = 0;
                zhifubaoRel.setVisibility(View.VISIBLE);
                weixinRel.setVisibility(View.GONE);

                weixinBt.setImageResource(R.mipmap.icon_xuanzhong_false);
                zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong_true);
                break;
        }

    }

    /**
     * 支付方式点击监听器
     */
    public View.OnClickListener payTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the two channel rows are handled. Each click sets payType and swaps the icons
            // so that exactly one row shows as selected.
            switch (v.getId()) {
                case R.id.zhifu_zhifubao_rel://支付宝支付
                    payType = 0;
                    weixinBt.setImageResource(R.mipmap.icon_xuanzhong_false);
                    zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong_true);
                    break;
                case R.id.zhifu_weixin_rel://微信支付
                    payType = 1;
                    weixinBt.setImageResource(R.mipmap.icon_xuanzhong_true);
                    zhifubaoBt.setImageResource(R.mipmap.icon_xuanzhong_false);
                    break;
            }
        }
    };

    @SuppressLint("CheckResult")
    public final void subscribeResult() {
        resultSubscription = EventBus.getInstance().register("zhifuResult");
        resultSubscription
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) {
                        // Value 1 posts 1 to "meRefresh", toasts success, finishes every
                        // QueRenDingDanActivity and OrderInfoActivity in activityList, and then
                        // finishes this screen. Value 2 only toasts failure, and any other value
                        // shows no toast.
                        switch (o) {
                            case 1:
                                EventBus.getInstance().post("meRefresh", 1);
                                Toast.makeText(ZhiFuActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                for (int i = 0; i < activityList.size(); i++) {
                                    if (activityList.get(i) instanceof QueRenDingDanActivity) {
                                        activityList.get(i).finish();
                                    }
                                    if (activityList.get(i) instanceof OrderInfoActivity) {
                                        activityList.get(i).finish();
                                    }
                                }
                                finish();
                                break;
                            case 2:
                                Toast.makeText(ZhiFuActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        // This runs for every value, including after finish() in case 1. It passes
                        // the channel, order number, total price and the raw result as
                        // "intentType", which ZhiFuAfterActivity uses to choose between success
                        // (1) and failure text.
                        Intent intent = new Intent(ZhiFuActivity.this, ZhiFuAfterActivity.class);
                        intent.putExtra("zhifuType", payType);
                        intent.putExtra("orderNumber", orderBean.getOrderNumber());
                        intent.putExtra("jine", "" + orderBean.getTotalPrice());
                        intent.putExtra("intentType", o);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu);
        StatusBarUtils.fitStatusBar(findViewById(android.R.id.content));
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in subscribeResult, using the same observable reference.
        EventBus.getInstance().unregister("zhifuResult", resultSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onFailure(String errorMsg) {
        // Only clears the loading indicator; no message is shown.
        hideLoading();
    }

    @Override
    public void onPayResult(PayResponse data) {
        hideLoading();

        // Only code 200 starts a payment SDK call; any other code toasts the server message.
        if (data.getCode() == 200) {
            // The branch uses payType as it stands when the response arrives. If the user changes
            // the selection between tapping pay and getting the response, the other helper is
            // used.
            switch (payType) {
                case 1:
                    try {
                        PayUtils payUtils = new PayUtils();
                        payUtils.init(this);
                        // Passes the server orderId and Constants.APP_KEY. A JSONException is only
                        // printed, and the loading indicator is already hidden by then.
                        payUtils.pay(data.getData().getOrderId() + "", Constants.APP_KEY);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 0:
                    AlipayHelper helper = new AlipayHelper(this);
                    // The Alipay path passes only the orderId.
                    helper.pay(data.getData().getOrderId() + "");
                    break;
            }
        } else {
            Toast.makeText(this, data.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }
}
