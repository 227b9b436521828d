package com.quavorio.hkheadphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.permissions.PermissionUtils;
import com.quavorio.hkheadphone.databinding.FindMyProductsBinding;
import com.quavorio.hkheadphone.listener.ActivityHost;

/**
 * The my-products dashboard, and the host of the find-a-product pages, which it shows in
 * R.id.containerLayout above the dashboard.
 */
public class FindMyProductsActivity extends BaseActivity implements ActivityHost {

    private static FindMyProductsActivity instance;

    private FindMyProductsBinding binding;

    public static FindMyProductsActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = FindMyProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.menuImage.setOnClickListener(v -> startActivity(new Intent(this, InfoActivity.class)));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** A headphone connected: its control screen opens. */
    @Override
    public void onConnectStatus(Object... args) {
        super.onConnectStatus(args);
        if (args.length > 0 && Boolean.TRUE.equals(args[0])) {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    public void showNextFragment(Fragment fragment, int animType) {
        showFragment(fragment, animType);
    }

    public void addFragment(Fragment fragment, int animType) {
        showFragment(fragment, animType);
    }

    /** Leaves the find-a-product flow for the dashboard. */
    public void closePage() {
        clearFragments();
    }

    public void finishScreen() {
        clearFragments();
    }

    public void requestAppPermissions() {
        PermissionUtils.requestPermissions(false, this);
    }

    @Override
    public void onPageChanged(int position) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
