/*
 * Shows a slowly scaling logo and, once that animation ends, shows a search animation and queues a
 * 5-second timer on a main-thread Handler. When the timer fires, the handler puts a
 * ProductsGuideFragment into the activity's container unless one is already there, then hides the
 * search animation. Pausing cancels the queued timer. The back arrow hands control to the
 * activity's own back handling.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.hkheadphone.view.JblCircleView;
import com.quavorio.log.Logger;

public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "e";
    private static final int MSG_SHOW_PRODUCT_LIST = 0;
    /**
     * Bound to the main looper so handleMessage runs on the UI thread, where fragment transactions
     * and view changes are allowed.
     */
    private ShowProductListHandler handler = new ShowProductListHandler(Looper.getMainLooper());
    private RelativeLayout animationLayout;
    /**
     * Non-null only while the search circle is running, so it also acts as the "animation shown"
     * flag.
     */
    private JblCircleView circleView;

    /**
     * Shows the search animation and opens the product list after 5 seconds.
     */
    private void startDiscoveryTimer() {

        showSearchAnimation();

        // Clearing any pending message first keeps only one timer queued, so a second call
        // restarts the full 5 s delay.
        handler.removeMessages(MSG_SHOW_PRODUCT_LIST);
        // 5 * 1000 = 5000 ms before the product list is shown.
        handler.sendEmptyMessageDelayed(MSG_SHOW_PRODUCT_LIST, 5 * 1000);
    }

    private void showSearchAnimation() {
        animationLayout.setVisibility(View.VISIBLE);
        //Search animation
        if (circleView == null) {
            // Because of the null check, repeated calls start the circle only once;
            // hideSearchAnimation clears the field so a later call looks the view up again and
            // restarts it.
            circleView = rootView.findViewById(R.id.jbl_circle_view_dashboard);
            circleView.setVisibility(View.VISIBLE);
            circleView.start();
        }

    }

    private void hideSearchAnimation() {
        if (null != circleView) {
            circleView.stop();
            circleView.setVisibility(View.GONE);
            // Clearing the reference lets a later showSearchAnimation start the circle again.
            circleView = null;
        }
        animationLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        initBaseView();

        ImageView product_logo = rootView.findViewById(R.id.image_view_dashboard_logo);
        // Without a host the logo animation is never loaded, so its end callback never starts the
        // discovery timer.
        if (activityHost != null) {
            Animation animation = AnimationUtils.loadAnimation(activityHost.getActivity(), R.anim.anim_scale_on_slow);
            product_logo.setAnimation(animation);

            animation.start();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Discovery starts only after the logo scale animation has finished.
                    startDiscoveryTimer();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        animationLayout = rootView.findViewById(R.id.relative_layout_discovery_animation);

        rootView.findViewById(R.id.image_view_discovery_back).setOnClickListener(this);

        return rootView;
    }

    /**
     * Discovery timer
     */
    private class ShowProductListHandler extends Handler {

        ShowProductListHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SHOW_PRODUCT_LIST:
                    // Drops any other queued copy so the product list opens once per timer.
                    handler.removeMessages(MSG_SHOW_PRODUCT_LIST);
                    Logger.info(TAG, "MSG_SHOW_PRODUCT_LIST_FRAGMENT");
                    Fragment currentFragment = FindMyProductsActivity.getInstance().getSupportFragmentManager().findFragmentById(R.id.containerLayout);
                    BaseFragment productListFragment = new ProductsGuideFragment();
                    // The new fragment gets the same host so it can reach the activity.
                    productListFragment.setActivityHost(activityHost);
                    // Swaps in the list when the container is empty or holds something else; if a
                    // ProductsGuideFragment is already shown, no second copy is added, but the
                    // search animation is still hidden.
                    if (currentFragment == null) {
                        showFragment(productListFragment, 2);
                    } else if (!(currentFragment instanceof ProductsGuideFragment)) {
                        showFragment(productListFragment, 2);
                    }
                    hideSearchAnimation();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the product list from opening while the fragment is paused; onResume does not
        // queue the timer again.
        handler.removeMessages(MSG_SHOW_PRODUCT_LIST);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activityHost != null) {
            // Reports the screen view on every resume.
            FirebaseReporter.reportScreen(activityHost.getActivity(), "Device searching");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow registers this listener in onCreateView.
            case R.id.image_view_discovery_back:
                if (activityHost != null) {
                    activityHost.getActivity().onBackPressed();
                }
                break;
        }
    }


}
