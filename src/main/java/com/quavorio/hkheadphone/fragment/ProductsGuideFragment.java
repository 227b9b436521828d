package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.parse.DeviceImages;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the supported products two per table row; tapping a product opens UnableConnectFragment
 * with that model's name.
 */
public class ProductsGuideFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "w";
    private List<DeviceItem> devices;
    private TableLayout tableLayout;

    class DeviceItem {
        public int nameResId;
        public int imageResId;
    }

    /**
     * Keeps DeviceImages.PRODUCT_RESOURCES order, taking only entries whose model name passes
     * ProductConfig.hasName. Column 0 of each entry is the name string resource and column 1
     * the image resource.
     */
    public void populateDevices() {
        for (int i = 0; i < DeviceImages.PRODUCT_RESOURCES.length; i++) {
            String model = getString(DeviceImages.PRODUCT_RESOURCES[i][0]);
            if (ProductConfig.hasName(model)) {
                DeviceItem item = new DeviceItem();
                item.nameResId = DeviceImages.PRODUCT_RESOURCES[i][0];
                item.imageResId = DeviceImages.PRODUCT_RESOURCES[i][1];
                devices.add(item);
            }
        }

        // two devices per table row
        int rows = devices.size() % 2 == 0 ? devices.size() / 2 : (devices.size() / 2) + 1;
        // The row count rounds up, so 5 devices give 3 rows and the last row fills only its left
        // slot. With no supported devices, no row is added.
        for (int i = 0; i < rows; i++) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_two_devices, null);
            TextView textView0 = (TextView) row.findViewById(R.id.text_view_device_name);
            textView0.setText(devices.get(i * 2).nameResId);
            RelativeLayout relativeLayout0 = (RelativeLayout) row.findViewById(R.id.relative_layout_bg_0);
            relativeLayout0.setBackgroundResource(R.drawable.shape_product_circle);
            ImageView imageView0 = (ImageView) row.findViewById(R.id.image_view_device_icon);
            imageView0.setImageResource(devices.get(i * 2).imageResId);
            // The tag is the index into devices, and onClick casts it back to int, so it must stay
            // an Integer.
            imageView0.setTag(i * 2);
            imageView0.setOnClickListener(this);

            int position = i * 2 + 1;
            // The right slot is filled only when a device exists at the odd index. Otherwise its
            // views keep their layout defaults and get no tag or listener.
            if (position < devices.size()) {
                TextView textView1 = (TextView) row.findViewById(R.id.text_view_device_name_1);
                textView1.setText(devices.get(i * 2 + 1).nameResId);
                RelativeLayout relativeLayout1 = (RelativeLayout) row.findViewById(R.id.relative_layout_bg_1);
                relativeLayout1.setBackgroundResource(R.drawable.shape_product_circle);
                ImageView imageView1 = (ImageView) row.findViewById(R.id.image_view_device_icon_1);
                imageView1.setImageResource(devices.get(i * 2 + 1).imageResId);
                imageView1.setTag(i * 2 + 1);
                imageView1.setOnClickListener(this);
            }

            row.setPadding(0, LanguageDisplayUtils.dpToPx(HKApplication.getContext(), 30.0F), 0, 0);
            // Inserting at i + 1 keeps the table's first child ahead of all device rows and keeps
            // the rows in list order.
            tableLayout.addView(row, i + 1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateView");
        // A fresh list on every view creation stops a recreated view from appending duplicates to
        // the old list.
        devices = new ArrayList<>();
        rootView = inflater.inflate(R.layout.fragment_products_guide, container, false);
        TextView howTo = (TextView) rootView.findViewById(R.id.text_view_product_tips_how_to_pair);
        howTo.setOnClickListener(this);
        tableLayout = (TableLayout) rootView.findViewById(R.id.table_layout);
        populateDevices();
        rootView.findViewById(R.id.image_view_close_in_pl).setOnClickListener(this);
        rootView.findViewById(R.id.image_view_device_icon).setOnClickListener(this);
        rootView.findViewById(R.id.image_view_device_icon_1).setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        FirebaseReporter.reportScreen(getActivity(), "Products guide");
    }

    @Override
    public void onClick(View v) {
        // The bundle is handed to UnableConnectFragment below. For device taps it may carry the
        // model name.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.image_view_device_icon:
            case R.id.image_view_device_icon_1:
                int position = (int) v.getTag();
                // Only positions below 10 put a model name in the bundle. A higher position opens
                // the next screen without "DEVICE MODEL NAME".
                if (position < 10) {
                    String model = getString(devices.get(position).nameResId);
                    bundle.putString("DEVICE MODEL NAME", model);
                }
                break;
            case R.id.text_view_product_tips_how_to_pair:
                if (activityHost != null) {
                    HowToPairNextFragment nextFragment = new HowToPairNextFragment();
                    nextFragment.setActivityHost(activityHost);
                    ((FindMyProductsActivity) activityHost).addFragment(nextFragment, 2);
                }
                // Returning here keeps pairing help from also falling through to the
                // UnableConnectFragment navigation.
                return;
            case R.id.image_view_close_in_pl:
                if (activityHost != null) {
                    FindMyProductsActivity findMyProductsActivity = (FindMyProductsActivity) activityHost.getActivity();
                    findMyProductsActivity.finishScreen();
                }
                return;
            default:
                break;
        }
        // Reached from the device icons and from any unmatched id. The default case therefore
        // navigates too, with an empty bundle.
        UnableConnectFragment fragment = new UnableConnectFragment();
        fragment.setArguments(bundle);
        fragment.setActivityHost(activityHost);
        navigateTo(fragment, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop");
    }
}
