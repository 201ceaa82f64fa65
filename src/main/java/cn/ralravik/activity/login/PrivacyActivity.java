package cn.ralravik.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseActivity;

/**
 * Shows the page at the URL it is started with (the privacy policy when none is given), with its
 * title in the title bar; links open in the same view.
 */
public class PrivacyActivity extends BaseActivity {
    private static final String URL = "url";

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        String url = getIntent().getStringExtra(URL);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.loadUrl(url != null ? url : getString(R.string.privacy_url));
    }
}
