/*
 * Shows one order's details and, while the order is unpaid, counts down the time left to pay it.
 * onCreate reads the order passed in the Intent, draws it at once with bindOrderData, then calls
 * loadOrderDetail to fetch server data that fills in times, payment info and the remaining
 * seconds. The remainingSeconds and warningShown fields are shared between that response handler
 * and the one-second runnable chain built by startCountdownTimer, all posted on the same handler.
 * Once fewer than four seconds remain, the header colors fade from the unpaid scheme to the
 * expired scheme, and onDestroy removes the pending tick.
 */
package com.hr.xiaomang.ui.activity.me;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.ui.activity.ZhiFuActivity;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.mvp.presenter.ActivityPresenter;
import com.hr.xiaomang.mvp.view.ActivityView;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.njql.hds.R;

public class OrderInfoActivity extends BaseActivity2<ActivityPresenter> implements ActivityView {

    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.img)
    public ImageView orderImg;
    @BindView(R.id.order_title1)
    public TextView orderTitle;
    @BindView(R.id.order_title2)
    public TextView orderTitle2;
    @BindView(R.id.topLin)
    public LinearLayout topLin;
    @BindView(R.id.good_title)
    public TextView goodTitle;
    @BindView(R.id.good_price)
    public TextView goodPrice;
    @BindView(R.id.good_price2)
    public TextView goodPrice2;
    @BindView(R.id.numberTv)
    public TextView numberTv;
    @BindView(R.id.jifenLin)
    public RelativeLayout jifenLin;
    @BindView(R.id.jifenTv)
    public TextView jifenTv;
    @BindView(R.id.shijiZhiFuLin)
    public RelativeLayout shijiZhiFuLin;
    @BindView(R.id.shijiZhiFuTv)
    public TextView shijiZhiFuTv;
    @BindView(R.id.zhifuTypeTv)
    public TextView zhifuTypeTv;
    @BindView(R.id.zhifuTimeTv)
    public TextView zhifuTimeTv;
    @BindView(R.id.xiadanTimeTv)
    public TextView xiadanTimeTv;
    @BindView(R.id.zhifuBt)
    public Button zhifuBt;

    /**
     * Order taken from the "dataBean" Intent extra in onCreate. Later methods dereference it
     * without a null check, so the extra must be present.
     */
    public OrderBean orderBean;

    /**
     * Each countdown tick is posted here. countdownRunnable always holds the tick that was posted
     * last, so removeCallbacks on it cancels the chain.
     */
    public Handler handler=new Handler();
    public Runnable countdownRunnable;
    /**
     * Seconds left to pay. It is set from the server response and counted down by one on each
     * tick.
     */
    public long remainingSeconds=0;

    /**
     * Makes sure the header color fade is started at most once per countdown.
     */
    public boolean warningShown=false;

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    /**
     * 初始化 视图数据
     */
    public final void bindOrderData() {
        goodPrice.setText("¥"+ MyApplication.priceFormat.format(orderBean.getPrice()));
        goodPrice2.setText(MyApplication.priceFormat.format(orderBean.getPrice()));
        // The number is concatenated with "" so that TextView.setText gets a String; an int
        // argument would be read as a resource id.
        numberTv.setText(orderBean.getNumber()+"");

        if(orderBean.getStatus()==1){
            titleTv.setText("待支付");
            //没过期未支付
            topLin.setVisibility(View.VISIBLE);
            topLin.setBackgroundColor(Color.parseColor("#FFD653"));
            orderTitle.setTextColor(Color.parseColor("#76523D"));
            orderTitle2.setTextColor(Color.parseColor("#76523D"));

            orderTitle.setText("待支付");
            jifenLin.setVisibility(View.GONE);
            shijiZhiFuLin.setVisibility(View.GONE);
            zhifuBt.setVisibility(View.VISIBLE);
            zhifuTypeTv.setText("未支付");
            zhifuTimeTv.setText("未支付");
        }else if(orderBean.getStatus()==2){
            titleTv.setText("已付款");
            //已支付
            topLin.setVisibility(View.GONE);
            jifenLin.setVisibility(View.GONE);
            shijiZhiFuLin.setVisibility(View.VISIBLE);
            zhifuBt.setVisibility(View.GONE);
        }else{
            titleTv.setText("已过期");
            //已过期
            topLin.setVisibility(View.VISIBLE);
            topLin.setBackgroundColor(Color.parseColor("#C8C8C8"));
            orderTitle.setTextColor(Color.parseColor("#FFFFFF"));
            orderTitle2.setTextColor(Color.parseColor("#FFFFFF"));

            orderTitle.setText("已过期");
            orderTitle2.setText("30分钟内未支付，超时订单自动取消");

            jifenLin.setVisibility(View.GONE);
            shijiZhiFuLin.setVisibility(View.GONE);
            zhifuBt.setVisibility(View.GONE);
            zhifuTypeTv.setText("未支付");
            zhifuTimeTv.setText("未支付");
        }


        backBt.setOnClickListener(v -> finish());
        // Opens the payment screen with the formatted price, the order number, intentType 1 and
        // the order itself.
        zhifuBt.setOnClickListener(v -> {
            //支付
            Intent intent=new Intent(OrderInfoActivity.this, ZhiFuActivity.class);
            intent.putExtra("jineStr",""+MyApplication.priceFormat.format(orderBean.getPrice()));
            intent.putExtra("orderNumber",""+orderBean.getOrderNumber());
            intent.putExtra("intentType",1);
            intent.putExtra("dataBean", orderBean);
            startActivity(intent);
        });
    }


    /**
     * Fetches the order detail with the stored token and then updates the views on the callback.
     * For a status-1 order it sets remainingSeconds and either starts the countdown or switches
     * the screen to the expired look.
     */
    public final void loadOrderDetail() {
        String token= SpUtils.getString("user","token");
        Call<ResponseBody> call=ApiClient.getInstance().create(ApiService.class).getOrderDetail(token,orderBean.getOrderNumber());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // These early returns skip hideLoading, so a missing body leaves any loading
                // indicator in place.
                if(response==null){
                    return;
                }
                if(response.body()==null){
                    return;
                }
                // Nothing is drawn once the bound image view is null.
                if(orderImg==null){
                    return;
                }
                hideLoading();
                try {
                    JSONObject jo = new JSONObject(response.body().string());
                    // The code goes to the shared error handler first. After that, only code 0
                    // fills the views, and any other code shows the server's msg.
                    ErrorCodeHandler.handle(jo.getInt("code"));
                    if (jo.getInt("code") == 0) {
                        JSONObject jsonObject=new JSONObject(jo.getString("data"));
                        //下单时间
                        xiadanTimeTv.setText(""+jsonObject.getString("created_at"));

                        // A pay_type of 1 picks the first label and any other value picks the
                        // second. The paid amount comes from pay_price.
                        if(jsonObject.getInt("status")==2){
                            //已付款   显示支付时间
                            zhifuTimeTv.setText(jsonObject.getString("pay_time"));
                            //支付方式：1为支付宝，否则为微信
                            if(jsonObject.getInt("pay_type")==1){
                                zhifuTypeTv.setText("支付宝");
                            }else{
                                zhifuTypeTv.setText("微信");
                            }
                            //显示实际支付金额
                            shijiZhiFuTv.setVisibility(View.VISIBLE);
                            shijiZhiFuTv.setText(MyApplication.priceFormat.format(jsonObject.getDouble("pay_price")));
                        }else{
                            shijiZhiFuTv.setVisibility(View.GONE);

                            zhifuTypeTv.setText("未支付");
                            zhifuTimeTv.setText("未支付");
                        }

                        if(jsonObject.getInt("status")==1){
                            //待支付
                            long surplus_time=jsonObject.getLong("surplus_time");
                            long current_time=jsonObject.getLong("current_time");
                            // The difference of the two server values is used as seconds. For
                            // example, 1800 means 30 minutes, which shows as "30分00秒".
                            remainingSeconds=surplus_time - current_time;

                            if(remainingSeconds>0){
                                //没过期,倒计时
                                Log.e("cccccccccc","111111111111");

                                orderTitle2.setText("请在" + formatRemainingTime(remainingSeconds) + "内完成支付，超时订单将自动取消～");

                                startCountdownTimer();
                            }else{
                                Log.e("cccccccccc","222222222");
                                //已过期
                                orderTitle.setText("已过期");
                                titleTv.setText("已过期");
                                orderTitle2.setText("30分钟内未支付，超时订单自动取消");
                                zhifuBt.setVisibility(View.GONE);

                                // A countdown from an earlier response may still be posted, so it
                                // is cancelled before the colors are set straight to the expired
                                // scheme without fading.
                                handler.removeCallbacks(countdownRunnable);

                                orderTitle.setTextColor(Color.parseColor("#FFFFFF"));
                                orderTitle2.setTextColor(Color.parseColor("#FFFFFF"));

                                topLin.setBackgroundColor(Color.parseColor("#C8C8C8"));
                            }
                        }

                    } else {
                        ToastUtils.show("" + jo.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show("请检查网络连接");
            }
        });
    }

    /**
     * Chooses the format by size: more than 86400 seconds gives days plus the rest, and more than
     * 3600 gives hours. Example: 90061 is 1 day with 3661 left, which gives "1天1小时01分01秒". Exactly
     * 3600 is not above an hour, so it shows as "60分00秒", and exactly 86400 shows as "24小时00分00秒".
     */
    public String formatRemainingTime(long remainingSeconds) {
        if (remainingSeconds > 60 * 60) {
            //大于一小时
            if (remainingSeconds > 60 * 60 * 24) {
                //大于一天
                long hours = remainingSeconds % (60 * 60 * 24);
                return remainingSeconds / (60 * 60 * 24) + "天" + formatHoursMinutes(hours);
            }
            return formatHoursMinutes(remainingSeconds);
        } else {
            return formatMinutesSeconds(remainingSeconds);
        }
    }

    /**
     * Minutes and seconds are padded to two digits, for example 61 gives "01分01秒". When minutes is
     * 0 the result is rebuilt with seconds only, so 45 gives "45秒" and 5 gives "05秒".
     */
    public String formatMinutesSeconds(long remainingSeconds) {
        StringBuilder timeBuilder = new StringBuilder();
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds % 60;
        if (minutes < 10) {
            timeBuilder.append("0").append(minutes);
        } else {
            timeBuilder.append(minutes).append("");
        }
        timeBuilder.append("分");
        if (seconds < 10) {
            timeBuilder.append("0").append(seconds).append("秒");
        } else {
            timeBuilder.append(seconds).append("秒");
        }
        if(minutes==0){
            timeBuilder = new StringBuilder();
            if (seconds < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(seconds).append("秒");

        }

        return timeBuilder.toString();
    }

    /**
     * Values under an hour go straight to formatMinutesSeconds. Otherwise whole hours come first
     * without padding, followed by the padded remainder, so 3661 gives "1小时01分01秒".
     */
    public String formatHoursMinutes(long remainingSeconds) {
        if (remainingSeconds < 60 * 60) {
            return formatMinutesSeconds(remainingSeconds);
        }
        StringBuilder timeBuilder = new StringBuilder();
        long hours = remainingSeconds / (60 * 60);
        remainingSeconds = remainingSeconds % (60 * 60);
        timeBuilder.append(hours).append("小时");
        timeBuilder.append(formatMinutesSeconds(remainingSeconds));
        return timeBuilder.toString();
    }


    /**
     * Posts a tick one second from now. Each tick that finds time left decrements it, redraws the
     * text and calls this method again, which builds and posts a new runnable. This forms a
     * one-second chain that stops only in the expiry branch or through removeCallbacks.
     */
    public final void startCountdownTimer() {
        countdownRunnable = new Runnable() {

            @Override
            public void run() {
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    orderTitle2.setText("请在" + formatRemainingTime(remainingSeconds) + "内完成支付，超时订单将自动取消～");
                    // The next tick is scheduled before the fade check, so the countdown keeps
                    // going while the animations run.
                    startCountdownTimer();


                    // Any countdown that starts above zero passes a value under 4 before it
                    // reaches the expiry branch, so the fade always runs first. Its length matches
                    // the seconds left: starting from 10, it triggers at 3 with a 3000 ms fade. If
                    // it triggers at 0, the duration is 0.
                    if(remainingSeconds<4 && !warningShown){
                        warningShown=true;
                        ObjectAnimator va = ObjectAnimator.ofObject(1, "TAG",
                                new ArgbEvaluator(),
                                Color.parseColor("#FFD653"),Color.parseColor("#C8C8C8")
                        );
                        va.setDuration(remainingSeconds*1000);
                        // 设置动画监听器时更新颜色
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                topLin.setBackgroundColor((int) animation.getAnimatedValue());
                                topLin.invalidate(); // 刷新背景
                            }
                        });
                        // 开始动画
                        va.setObjectValues(Color.parseColor("#FFD653"), Color.parseColor("#C8C8C8"));
                        va.start();


                        // A second animator fades both title texts in step with the background
                        // fade.
                        ObjectAnimator va2 = ObjectAnimator.ofObject(1, "TAG",
                                new ArgbEvaluator(),
                                Color.parseColor("#76523D"), Color.parseColor("#FFFFFF")
                        );
                        va2.setDuration(remainingSeconds*1000);
                        // 设置动画监听器时更新颜色
                        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                orderTitle.setTextColor((int) animation.getAnimatedValue());
                                orderTitle2.setTextColor((int) animation.getAnimatedValue());
                                orderTitle2.invalidate();
                                orderTitle.invalidate();
                            }
                        });
                        // 开始动画
                        va2.setObjectValues(Color.parseColor("#76523D"), Color.parseColor("#FFFFFF"));
                        va2.start();

                    }
                } else {
                    // 倒计时结束
                    orderTitle.setText("已过期");
                    titleTv.setText("已过期");
                    orderTitle2.setText("30分钟内未支付，超时订单自动取消");
                    zhifuBt.setVisibility(View.GONE);
                    handler.removeCallbacks(countdownRunnable);
                }
            }
        };
        handler.postDelayed(countdownRunnable, 1000); // 每秒更新一次
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);

        // The order must be read before bindOrderData and loadOrderDetail, because both of them
        // use it.
        orderBean = (OrderBean) getIntent().getSerializableExtra("dataBean");
        //初始化视图数据
        bindOrderData();
        loadOrderDetail();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending tick so no update runs on the views after the activity is destroyed.
        handler.removeCallbacks(countdownRunnable);
    }
}
