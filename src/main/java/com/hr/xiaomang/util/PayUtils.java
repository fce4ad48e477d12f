/*
 * Launches WeChat Pay from a JSON order returned by the server. init must run before pay, because
 * pay uses the api object that init creates. pay copies the lowercase JSON fields into a PayReq,
 * registers the given appId, and then sends the request.
 */
package com.hr.xiaomang.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */
public class PayUtils {

    public IWXAPI api;
    public PayReq req;

    public void init(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constants.APP_KEY);
    }

    /**
     * 用服务器返回的参数调起微信支付，未安装微信时返回 false
     */
    public boolean pay(String json, String appId) throws JSONException {
        // A missing field makes getString throw JSONException, which reaches the caller before any
        // request is sent.
        JSONObject o = new JSONObject(json);
        req = new PayReq();
        req.appId = appId;
        req.partnerId = o.getString("partnerid");
        req.prepayId = o.getString("prepayid");
        req.packageValue = o.getString("package");
        req.nonceStr = o.getString("noncestr");
        req.timeStamp = o.getString("timestamp");
        req.sign = o.getString("sign");
        api.registerApp(appId);
        return api.sendReq(req);
    }
}
