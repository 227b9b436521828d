/*
 * Shows the headphone FAQ web pages inside a WebView, picking the page for the connected product.
 * onCreateView configures the WebView and keeps every navigation inside it. It loads the TWS FAQ
 * when AppUtils.isFlyTws accepts the connected device's name, and the standard FAQ otherwise. The
 * back button walks the WebView history before leaving the screen. The close button refreshes
 * SettingActivity, when that is the host, and then closes the page.
 */
package com.quavorio.hkheadphone.faq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.SettingActivity;
import com.quavorio.hkheadphone.fragment.BaseFragment;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.utils.AppUtils;

import app.device.DeviceDescriptor;

public class FaqFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "a";
    private WebView webView;
    private static final String FAQ_URL_LOCAL = "http://192.168.2.1/faqhtml5/FAQ_Index.html?lang=en";
    private static final String FAQ_URL_TEST = "http://storage.example/Testing/Headphones/Web/FLY/FAQ/FAQ_Index.html";
    private static final String FAQ_URL = "http://storage.example/Headphones/Web/FLY/FAQ/FAQ_Index.html";
    private static final String FAQ_TWS_URL_TEST =
            "http://storage.example/Testing/Headphones/Web/FLY/FLY_TWS_FAQ/FAQ_Index.html";
    private static final String FAQ_TWS_URL = "http://storage.example/Headphones/Web/FLY/FLY_TWS_FAQ/FAQ_Index.html";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBaseView();
        rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        webView = (WebView) rootView.findViewById(R.id.faq_web_view);
        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        rootView.findViewById(R.id.faq_image_view_close).setOnClickListener(this);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the FAQ pages, wide viewport with overview mode fits the page
        // width to the screen, and text zoom is fixed at 100 percent.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // These later calls replace the earlier setDisplayZoomControls(false), so pinch zoom is
        // available with the on-screen zoom controls shown.
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(100);

        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_dee2e6));
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // The device is looked up under key 2; if none is found, no page is loaded and only the
        // gray background shows.
        DeviceDescriptor currentDevice = DeviceManager3.getInstance().getDevice(2);
        if (currentDevice != null) {
            String fullName = currentDevice.deviceName;
            if (AppUtils.isFlyTws(fullName)) {
                webView.loadUrl(FAQ_TWS_URL);
            } else {
                webView.loadUrl(FAQ_URL);
            }
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_back: {
                // Back steps through pages visited inside the FAQ first and leaves the screen only
                // from the first page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                break;
            }
            case R.id.faq_image_view_close: {
                // The instanceof check limits the UI refresh to SettingActivity hosts; any other
                // host only sees the page close.
                if (getActivity() != null && getActivity() instanceof SettingActivity) {
                    ((SettingActivity) getActivity()).refreshUi();
                }
                closePage();
                break;
            }
        }
    }
}
