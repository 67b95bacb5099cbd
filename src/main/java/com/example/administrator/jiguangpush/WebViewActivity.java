/*
 * Loads a page in an embedded WebView. The page is either the articleUrl extra given at start or
 * whatever is typed in the address field when go is tapped. The extra is also copied into the
 * field, so tapping go reloads it.
 */
package com.example.administrator.jiguangpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

/*
    @ 网页浏览：打开extra "articleUrl"给出的网址，或地址栏输入的网址
 */

public class WebViewActivity extends Activity implements View.OnClickListener {

    private EditText et_url;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        et_url = findViewById(R.id.et_url);
        webView = findViewById(R.id.web_view);
        //在WebView内打开链接，而不是交给浏览器
        webView.setWebViewClient(new WebViewClient());
        findViewById(R.id.btn_go).setOnClickListener(this);

        //从主页面进入时没有网址
        String articleUrl = getIntent().getStringExtra("articleUrl");
        if (articleUrl != null) {
            et_url.setText(articleUrl);
            webView.loadUrl(articleUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // The text is loaded exactly as typed; an address without a scheme is not completed.
        webView.loadUrl(et_url.getText().toString());
    }
}
