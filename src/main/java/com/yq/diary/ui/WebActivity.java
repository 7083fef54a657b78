/*
 * Shows a web page under a title row with a back icon. launch packs a title and an address into
 * the intent under the keys "TITLE" and "URL", and onCreate reads them back with the same keys, so
 * the two places must change together. The page loads in a WebView with JavaScript, DOM storage
 * and databases on and the cache mode set to fetch from the network. http and https links followed
 * from the page load inside the same view.
 */
package com.yq.diary.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yq.diary.R;
import com.yq.diary.utils.StatusBarUtils;

public class WebActivity extends AppCompatActivity {

    public static void launch(Context context, String title, String url) {

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The action bar is hidden because the layout supplies its own title row and back icon.
        getSupportActionBar().hide();
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.colorWhite));
        String title = getIntent().getStringExtra("TITLE");
        String url = getIntent().getStringExtra("URL");

        TextView tvTitle = findViewById(R.id.common_tv_title);
        tvTitle.setText(title);

        findViewById(R.id.common_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE hides the test icon but keeps its space in the title row.
        findViewById(R.id.common_iv_test).setVisibility(View.INVISIBLE);

        WebView wv = findViewById(R.id.web_view);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        //数据库
        settings.setDatabaseEnabled(true);
        // Together with overview mode, the wide viewport makes pages laid out for desktop screens
        // start zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // An http or https link opens in this same view.
                String link = request.getUrl().toString();
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    wv.loadUrl(link);
                    return true;
                }
                // Any other scheme falls back to the base class, which returns false and lets the
                // WebView handle the link itself.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        wv.loadUrl(url);
    }
}
