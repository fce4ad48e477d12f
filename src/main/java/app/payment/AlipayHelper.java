/*
 * Starts an Alipay payment on a new thread with the given order string, then passes the SDK's
 * result map back through a Handler as message 1. The handler wraps the map in PayResult and posts
 * an event named zhifuResult carrying 1 when the result status equals 9000 and 2 otherwise.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import com.hr.xiaomang.bus.EventBus;

import java.util.Map;

public class AlipayHelper {
    public Activity activity;
    public String orderInfo;


    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 调用支付宝支付
     */
    public void pay(String orderinfo) {
        // The runnable reads this field, so it must be set before the thread starts.
        orderInfo = orderinfo;
        // 在子线程中调用支付宝SDK发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(activity);
            Log.i("支付宝信息：",orderInfo);
            // payV2 blocks until the payment flow ends; true asks the SDK to show its loading
            // indicator.
            Map<String, String> result = alipay.payV2(orderInfo, true);

            // Handler() binds to the Looper of the thread that built this helper, so result
            // handling runs there rather than on the pay thread.
            Message msg = new Message();
            // handleMessage acts only on what 1; other codes fall to default and are ignored.
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")){
                        //支付成功
                        EventBus.getInstance().post("zhifuResult",1);
                    } else {
                        //支付失败
                        EventBus.getInstance().post("zhifuResult",2);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

}
