/*
 * Troubleshooting screen for a product that would not connect. onCreateView reads the model name
 * and color from the arguments and shows the name and the model image. It builds a three-part tips
 * text whose middle part is a bold link to the model's user manual, starts a breathing-lamp
 * animation, and defers sizing until after the first layout pass. The tips block stays invisible
 * until two seconds after resume. Tapping the third advice pushes HowToPairFragment with the same
 * model name, and back finishes FindMyProductsActivity; most of these steps are skipped when
 * activityHost is null.
 */
package com.quavorio.hkheadphone.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.utils.AnimationLooper;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.CustomTypefaceSpan;
import com.quavorio.hkheadphone.view.ImageViewLR;
import com.quavorio.hkheadphone.view.RelativeLayoutImage;
import com.quavorio.log.Logger;
import app.prefs.PrefsUtil;

import java.util.Locale;

public class UnableConnectFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "z";
    private LinearLayout tipsLayout;
    private RelativeLayoutImage breathingLamp;
    private AnimationLooper lampAnimator;
    private LinearLayout deviceLayout;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; it runs the
     * delayed reveal of tipsLayout.
     */
    private Handler handler = new Handler();
    /**
     * Null when the caller's bundle had no "DEVICE MODEL NAME". ProductLinkSpan may rewrite it,
     * and the later pairing tap forwards whatever value it then holds.
     */
    private String deviceName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the lamp a square whose side comes from getDialogHeight. It then gives the device
     * block a top padding from getCenteredMargin for the measured height passed in, plus 20 dp at
     * the bottom. The padding is left alone when there is no activityHost.
     */
    private void adjustLayout(int withTipLayoutHeight) {
        int lampSize = LanguageDisplayUtils.getDialogHeight(context);
        LinearLayout.LayoutParams lampParams = (LinearLayout.LayoutParams) breathingLamp.getLayoutParams();
        // With no layout params there is nothing to resize, so the lamp keeps its layout size.
        if (null != lampParams) {
            lampParams.height = lampSize;
            lampParams.width = lampSize;
            breathingLamp.setLayoutParams(lampParams);
        }

        if (activityHost != null) {
            int top = LanguageDisplayUtils.getCenteredMargin(activityHost.getActivity(), withTipLayoutHeight);
            deviceLayout.setPadding(0, top, 0, LanguageDisplayUtils.dpToPx(activityHost.getActivity(), 20.0F));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unable_connect, container, false);
        initBaseView();
        rootView.findViewById(R.id.image_view_unable_back).setOnClickListener(this);
        ImageViewLR deviceIcon = (ImageViewLR) rootView.findViewById(R.id.image_view_unable_device_icon);

        breathingLamp = (RelativeLayoutImage) rootView.findViewById(R.id.relative_layout_unable_breathing_lamp);

        deviceLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_unable_device);
        // Posting defers the measurement until after the first layout pass; read directly in
        // onCreateView, getMeasuredHeight would still return 0.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                int height = rootView.findViewById(R.id.linear_layout_unable_connect).getMeasuredHeight();
                adjustLayout(height);
            }
        });
        tipsLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_unable_tips);
        // INVISIBLE rather than GONE keeps the tips' space reserved, so the layout does not shift
        // when onResume reveals them.
        tipsLayout.setVisibility(View.INVISIBLE);
        breathingLamp.setOnClickListener(this);
        TextView textView = (TextView) rootView.findViewById(R.id.text_view_unable_device_name);
        TextView unableTips = (TextView) rootView.findViewById(R.id.text_view_unable_advice_two);
        Bundle args = getArguments();
        // getArguments is used without a null check, so callers must always set arguments.
        // ProductsGuideFragment does, though possibly without the name.
        deviceName = args.getString("DEVICE MODEL NAME");
        // Bundle.getInt returns 0 when the key is absent, and ProductsGuideFragment's tap handler
        // does not set it.
        int color = args.getInt("key_device_color");
        Logger.info(TAG, "deviceName:" + deviceName);
        LanguageDisplayUtils.setTrimmedText(deviceName, textView);
        if (activityHost != null) {
            LanguageDisplayUtils.setImageForModel(deviceName, color, deviceIcon, activityHost.getActivity());
        }
        View footLayout = rootView.findViewById(R.id.linear_layout_three_in_fuc);
        footLayout.setVisibility(View.VISIBLE);

        TextView faq = (TextView) rootView.findViewById(R.id.text_view_unable_advice_three);
        faq.setOnClickListener(this);
        // A fully transparent highlight stops the tapped link from flashing a background color.
        unableTips.setHighlightColor(Color.parseColor("#00000000"));

        // The plain strings supply the lengths for every span range below; the spannable copies
        // carry the styling.
        String strOne = getString(R.string.unable_connect_live300_tips_one);
        String strTwo = getString(R.string.unable_connect_live300_tips_two);
        String strThree = getString(R.string.unable_connect_live300_tips_three);

        SpannableString spanOne = new SpannableString(getActivity().getString(R.string.unable_connect_live300_tips_one));
        SpannableString spanTwo = new SpannableString(getActivity().getString(R.string.unable_connect_live300_tips_two));
        SpannableString spanThree = new SpannableString(getActivity().getString(R.string.unable_connect_live300_tips_three));

        // Without LinkMovementMethod the TextView would not deliver taps to ProductLinkSpan.
        unableTips.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder style = new SpannableStringBuilder(strOne);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#00000000"));
        spanOne.setSpan(foregroundColorSpan, 0, strOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanOne.setSpan(backgroundColorSpan, 0, strOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With no activityHost the tips text keeps its layout value and lampAnimator stays null,
        // which onDestroy allows for.
        if (null != activityHost) {
            style.replace(0, strOne.length(), spanOne);
            Typeface font = Typeface.createFromAsset(activityHost.getActivity().getAssets(), "OpenSans-Bold.ttf");
            spanTwo.setSpan(new CustomTypefaceSpan(font), 0, strTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the middle segment is clickable; it opens the model's manual.
            spanTwo.setSpan(new ProductLinkSpan(), 0, strTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTwo.setSpan(foregroundColorSpan, 0, strTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTwo.setSpan(backgroundColorSpan, 0, strTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(spanTwo);

            spanThree.setSpan(foregroundColorSpan, 0, strThree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanThree.setSpan(backgroundColorSpan, 0, strThree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(spanThree);

            unableTips.setText(style);

            lampAnimator = new AnimationLooper(activityHost.getActivity(), breathingLamp, R.anim.breathing_lamp_fade_in, R.anim.breathing_lamp_fade_out);
            lampAnimator.setMode(0);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != lampAnimator) {
            // Stops the looping fade animation on the lamp when the fragment is destroyed.
            lampAnimator.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a new reveal 2000 ms later, so on first display the tips appear two
        // seconds after the screen does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipsLayout.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_unable_advice_three:
                if (activityHost != null) {
                    HowToPairFragment fragment = new HowToPairFragment();
                    Bundle args = new Bundle();
                    // Passes on the current model name, which may already carry the CN suffix set
                    // by ProductLinkSpan.
                    args.putString("DEVICE MODEL NAME", deviceName);
                    fragment.setArguments(args);
                    fragment.setActivityHost(activityHost);
                    ((FindMyProductsActivity) activityHost.getActivity()).addFragment(fragment, 2);
                }
                break;
            case R.id.image_view_unable_back:
                if (activityHost != null) {
                    FindMyProductsActivity findMyProductsActivity = (FindMyProductsActivity) activityHost.getActivity();
                    findMyProductsActivity.finishScreen();
                }
                break;
            default:
                break;
        }
    }

    private class ProductLinkSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Without a model name there is no page to open.
            if (deviceName == null) {
                return;
            }
            // The saved language choice wins; an empty or missing value falls back to the system
            // locale's language code.
            String langStr = PrefsUtil.getDefaultString("languageSelectedString", HKApplication.getContext(), "");
            if (TextUtils.isEmpty(langStr)) {
                langStr = Locale.getDefault().getLanguage();
            }
            // Example: saved language empty, system language "zh", model "FLY TWS": the field
            // becomes "FLY TWS CN". Both the manual lookup and a later pairing tap then use that
            // name.
            if ((langStr.equals("zh") || langStr.equals("简体中文")) && (deviceName.equals("FLY TWS"))) {
                deviceName = "FLY TWS CN";
            }

            // page for this model, opened in a web view
            String _url = ProductConfig.getByKey(deviceName).userManual;
            WebViewFragment webViewFragment = new WebViewFragment(_url);
            showFragment(webViewFragment, 2);
        }

        /**
         * Leaving this empty skips ClickableSpan's default link styling, so the segment keeps the
         * colors and typeface from its other spans instead of the link color and underline.
         */
        @Override
        public void updateDrawState(TextPaint textPaint) {
        }
    }
}
