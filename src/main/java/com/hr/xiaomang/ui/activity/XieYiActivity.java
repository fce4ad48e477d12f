/*
 * Shows a document fetched from the server: onCreate reads the int extra "intentType" (default 0)
 * and initViews passes it to presenter.loadData. The presenter is built in createPresenter with
 * this activity as its view. onDataLoaded puts the returned title into the header and the HTML
 * content into the WebView. A non-200 code shows the server message as a toast, and showError does
 * nothing.
 */
package com.hr.xiaomang.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bean.XieYiResponse;
import com.hr.xiaomang.mvp.presenter.XieYiPresenter;
import com.hr.xiaomang.mvp.view.XieYiView;
import com.hr.xiaomang.util.WebViewUtils;

import www.njql.hds.R;

public class XieYiActivity extends BaseActivity2<XieYiPresenter> implements XieYiView {

    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.webview)
    public WebView mWebView;
    public int intentType = 0;

    @Override
    public XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    public final void initViews() {

        // The load request goes out before the back listener is attached, and its result is
        // handled in onDataLoaded.
        presenter.loadData(intentType);

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        // A missing extra gives 0, which is passed unchanged to loadData.
        intentType = getIntent().getIntExtra("intentType",0);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onDataLoaded(XieYiResponse data) {
        // Only code 200 updates the screen, and only when data is non-null; a 200 with null data
        // changes nothing, and any other code toasts the server message.
        if (data.getCode()==200){
            if (data.getData()!=null){
                // The "" + prefix turns a null title or content into the text "null" instead of
                // passing null on.
                title.setText(""+data.getData().getTitle());
                WebViewUtils.loadHtml(context, mWebView, ""+data.getData().getContent());
            }
        }else {
            Toast.makeText(this,data.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

}
