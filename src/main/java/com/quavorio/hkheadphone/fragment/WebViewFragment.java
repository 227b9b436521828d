/*
 * Shows a single URL in a WebView with JavaScript enabled, with a back image that goes through the
 * activity's back handling. The URL comes from the package-private constructor, which also stores
 * it in the arguments; onCreate reads it back, so an instance re-created through the empty
 * constructor loads the same page.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;

public class WebViewFragment extends BaseFragment  implements View.OnClickListener {
    public static final String TAG = "b0";

    private String url;
    private WebView webView ;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; the URL
     * then comes only from the arguments read in onCreate.
     */
    public WebViewFragment() {
    }

    /**
     * Package-private, so instances are created only within this package. The URL is kept in the
     * arguments too, so a re-created page loads it again.
     */
    WebViewFragment(String url) {
        super();
        this.url = url ;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_web_view, container, false);

        webView = rootView.findViewById(R.id.web_view_how_to_pair);
        rootView.findViewById(R.id.image_view_web_view_back).setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        // The url is passed to loadUrl unchecked; the title text view is hidden only for this one
        // exact URL, and any other value, empty or null included, leaves the title shown.
        if (!TextUtils.isEmpty(url) && url.equals("https://www.youtube.com/embed/hbjG1lCTZio?iv_load_policy=3")) {
            TextView text_View = rootView.findViewById(R.id.text_view_title);
            text_View.setVisibility(View.GONE);

        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_web_view_back:
                getActivity().onBackPressed();
                break;
            default:
        }
    }
}
