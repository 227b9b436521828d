/*
 * Keeps the my-products screen in step with the phone. onResume, the access page's pause hook and
 * the Bluetooth or location broadcasts all run through showStartPage, which either picks the flow
 * page the state calls for or reloads the dashboard. Flow pages live in R.id.containerLayout, and
 * currentPage reads the top one, so each decision checks what is already shown before adding more.
 * Connection results arrive in onConnectStatus and open HomeActivity once connected, while the
 * ActivityHost methods let pages move on or close the flow.
 */
package com.quavorio.hkheadphone.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.device.DeviceDescriptor;
import app.permissions.PermissionUtils;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.adapter.ConnectedDeviceAdapter;
import com.quavorio.hkheadphone.databinding.FindMyProductsBinding;
import com.quavorio.hkheadphone.fragment.AccessFragment;
import com.quavorio.hkheadphone.fragment.DiscoveryFragment;
import com.quavorio.hkheadphone.fragment.TurnOnBluetoothFragment;
import com.quavorio.hkheadphone.listener.ActivityHost;
import com.quavorio.hkheadphone.listener.ActivityLifecycleListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;

/**
 * The my-products dashboard, and the host of the find-a-product pages, which it shows in
 * R.id.containerLayout above the dashboard. Bluetooth off shows the turn-on page, missing
 * permissions or location the access page, no products the discovery page; the discovery page
 * and a tap on a product scan, and BesConnectionManager connects the headphone found.
 */
public class FindMyProductsActivity extends BaseActivity implements ActivityHost {

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so a
     * newer instance created first keeps its reference.
     */
    private static FindMyProductsActivity instance;

    private FindMyProductsBinding binding;

    private ConnectedDeviceAdapter adapter;

    /** The access page's hooks: onResume asks for the permissions, onPause re-checks the state. */
    private final ActivityLifecycleListener accessListener = new ActivityLifecycleListener() {
        @Override
        public void onResume() {
            requestAppPermissions();
        }

        @Override
        public Activity getHostActivity() {
            return FindMyProductsActivity.this;
        }

        @Override
        public void onPause() {
            showStartPage();
        }
    };

    /**
     * Registered in onCreate for Bluetooth state and location provider changes, and unregistered
     * in onDestroy. While the access page shows, the new state goes to that page instead of
     * replacing it; the else branch covers the location action.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Fragment current = currentPage();
            if (!(current instanceof AccessFragment)) {
                showStartPage();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                ((AccessFragment) current).onBtStatusChanged(PermissionUtils.isBluetoothEnabled());
            } else {
                ((AccessFragment) current).onLocationStatusChanged(PermissionUtils.isLocationEnabled(context));
            }
        }
    };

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
        adapter = new ConnectedDeviceAdapter();
        adapter.setListLayout(binding.getRoot());
        adapter.setClickListener(this::onDeviceClick);
        binding.dashboardGridView.setMenuBar(binding.dashboardRoot);
        binding.dashboardGridView.setDeleteView(binding.deleteView);
        binding.dashboardGridView.setDragStartPosition(0);
        binding.dashboardGridView.setAdapter(adapter);
        binding.plusImage.setOnClickListener(v -> showDiscovery());
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(stateReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStartPage();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Null when no flow page is shown, which means the dashboard is visible.
     */
    private Fragment currentPage() {
        return getSupportFragmentManager().findFragmentById(R.id.containerLayout);
    }

    /** Shows the page the phone's state calls for, else the dashboard with its products. */
    private void showStartPage() {
        Fragment current = currentPage();
        // Bluetooth is checked before permissions and location, so with both missing the turn-on
        // page shows first. The instanceof checks keep repeated resumes and broadcasts from
        // stacking the same page.
        if (!PermissionUtils.isBluetoothEnabled()) {
            if (!(current instanceof TurnOnBluetoothFragment)) {
                showFragment(new TurnOnBluetoothFragment(), 3);
            }
        } else if (!PermissionUtils.hasPermissions(false, this) || !PermissionUtils.isLocationEnabled(this)) {
            if (!(current instanceof AccessFragment)) {
                AccessFragment accessFragment = new AccessFragment();
                accessFragment.setListener(accessListener);
                showFragment(accessFragment, 3);
            }
        } else {
            // Only the turn-on and access pages are cleared; a discovery page that is already open
            // stays.
            if (current instanceof TurnOnBluetoothFragment || current instanceof AccessFragment) {
                clearFragments();
            }
            adapter.loadDevices();
            // currentPage is read again rather than reusing current, since clearFragments may just
            // have removed the page.
            if (adapter.getCount() == 1 && currentPage() == null) {
                showDiscovery();
            }
        }
    }

    /** The find-a-product flow: scans while the searching page runs. */
    private void showDiscovery() {
        // Used by the plus image, the PLUS tile and showStartPage; each call adds a new discovery
        // page.
        BesConnectionManager.getInstance().requestBleScan(this);
        DiscoveryFragment discoveryFragment = new DiscoveryFragment();
        discoveryFragment.setActivityHost(this);
        showFragment(discoveryFragment, 2);
    }

    private void onDeviceClick(int position) {
        DeviceDescriptor device = adapter.getItem(position);
        // A tile named PLUS opens discovery. Any other device whose status is not 2, the value
        // HomeActivity stores for connected, starts a scan so BesConnectionManager can connect it;
        // a connected device opens its control screen.
        if ("PLUS".equals(device.deviceName)) {
            showDiscovery();
        } else if (device.connectStatus != 2) {
            BesConnectionManager.getInstance().requestBleScan(this);
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void onConnectStatus(Object... args) {
        super.onConnectStatus(args);
        // Only a true first argument leaves for HomeActivity; the list reloads either way, so the
        // tiles show the new status.
        if (Boolean.TRUE.equals(args[0])) {
            clearFragments();
            startActivity(new Intent(this, HomeActivity.class));
        }
        adapter.loadDevices();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs only while the access page shows and every permission is granted, whatever the
        // request code.
        if (currentPage() instanceof AccessFragment && PermissionUtils.hasPermissions(false, this)) {
            ((AccessFragment) currentPage()).refreshLocationAccess();
        }
    }

    /**
     * Both page-opening ActivityHost calls take the same path, through showFragment.
     */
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

    /**
     * Same as closePage: every flow page is cleared.
     */
    public void finishScreen() {
        clearFragments();
    }

    /**
     * Called from the access page's onResume hook.
     */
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
