/*
 * Runs the get-started page. The button checks the app's permissions and either moves on at once
 * through goBackToScan or asks for them, and the permission result moves on once they are granted.
 */
package com.quavorio.hkheadphone.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.permissions.PermissionUtils;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.databinding.ActivitySplashBinding;

/**
 * The launcher: the get-started page. "Get started" asks for the permissions the app needs, then
 * opens the my-products dashboard.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.btnGetStart.setOnClickListener(v -> getStarted());
    }

    private void getStarted() {
        if (PermissionUtils.hasPermissions(false, this)) {
            goBackToScan();
        } else {
            PermissionUtils.requestPermissions(false, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, and a denial, leave the page in place so the button can ask again.
        if (requestCode == PermissionUtils.REQUEST_CODE && PermissionUtils.hasPermissions(false, this)) {
            goBackToScan();
        }
    }
}
