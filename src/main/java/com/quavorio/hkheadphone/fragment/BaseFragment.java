package com.quavorio.hkheadphone.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.ActivityHost;
import com.quavorio.hkheadphone.listener.OnEventDispatchListener;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;

/**
 * Base of the app's pages. A page inflates rootView, calls initBaseView, shows the next page with
 * showFragment and leaves with closePage. As a command listener of BesConnectionManager it gets
 * the headphone's replies in onCommand.
 */
public class BaseFragment extends Fragment implements OnEventDispatchListener {

    protected static final String TAG = "BaseFragment";

    protected View rootView;

    protected Context context;

    protected ActivityHost activityHost;

    public void setActivityHost(ActivityHost activityHost) {
        this.activityHost = activityHost;
    }

    /** Takes the host as context; a page's root takes the touches so none reach the page below. */
    protected void initBaseView() {
        context = getActivity();
        if (rootView != null) {
            rootView.setClickable(true);
        }
    }

    public void showFragment(Fragment fragment, int animType) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.switchFragment(activity, fragment, animType, R.id.containerLayout);
        }
    }

    @Override
    public void onEventFired(CommandCode code, Object... args) {
        onCommand(code, args);
    }

    /** A reply or report from the headphone. */
    public void onCommand(CommandCode code, Object... args) {
    }

    /** Runs before closePage, while the page is still attached. */
    protected void beforeClose(Activity activity) {
    }

    public void closePage() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
