/*
 * Backs a drag-and-drop grid of remembered headphone devices, built from DeviceManager3's list,
 * after which loadDevices adds a synthetic PLUS entry at the end. loadDevices fills and sorts the
 * list, and getView draws each row's breathing circle, name and tip. While an item is dragged, the
 * drag grid calls swapItems, removeItem and setHiddenPosition through DragGridAdapter. Removing a
 * device also clears it from PinpointDeviceTags, DeviceManager3 and DevicePrefs. getView stores
 * the Context that removeItem later reads, and it reads listLayout, so setListLayout and a first
 * drawing pass must come before rows are drawn or removed.
 */
package com.quavorio.hkheadphone.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.pinpoint.PinpointDeviceTags;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.DevicePrefs;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.MyDragGridView;
import com.quavorio.log.Logger;
import app.device.DeviceDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Function：device list Adapter
 */
public class ConnectedDeviceAdapter extends BaseAdapter implements MyDragGridView.DragGridAdapter {

    private static final String TAG = "d";
    /**
     * Rows in display order; swapItems and removeItem edit this list in place, and getCount and
     * getItem read it.
     */
    public List<DeviceDescriptor> items = new ArrayList<>();
    private Context context;
    /**
     * Breathing circle of the last row bound with connectStatus 2, or of the last row clicked;
     * getSelectedView hands it out.
     */
    private RelativeLayout selectedView;
    /**
     * 将要被隐藏的ITEM位置
     */
    public int hidePosition = -1;

    private RelativeLayout headerLayout;
    private DeviceClickListener clickListener;
    private ImageView imageView;
    /**
     * Its measured height sets the first row's top margin in getView, so it must be set before any
     * row is bound.
     */
    private RelativeLayout listLayout;


    @Override
    public void swapItems(int fromPosition, int toPosition) {
        // Moves the dragged item to toPosition by adjacent swaps, shifting the items between by
        // one. Example: [A,B,C,D] from 0 to 2 swaps 0↔1 and then 1↔2, giving [B,C,A,D]; the
        // closing set writes A to index 2 again, and equal positions leave the list unchanged.
        DeviceDescriptor fromItem = items.get(fromPosition);
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }

        } else if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }

        }
        items.set(toPosition, fromItem);
    }

    @Override
    public void removeItem(int deletePosition) {
        // Out-of-range positions return without touching any store.
        if (items == null || deletePosition >= items.size() || deletePosition < 0)
            return;
        DeviceDescriptor descriptor = items.get(deletePosition);
        // Only disconnected devices (connectStatus 0) can be deleted. The PLUS entry is kept by
        // matching its btMac against the same string resource that loadDevices gives it. context
        // is assigned in getView, so a row must have been drawn first.
        if (descriptor.connectStatus != 0 || descriptor.btMac.equals(context.getString(R.string.plus)))
            return;
        // The descriptor is read before removal, so the tag store, the list, DeviceManager3 and
        // the saved prefs all drop the same device before the grid refreshes.
        PinpointDeviceTags.deleteDevice(descriptor);
        items.remove(deletePosition);
        DeviceManager3.getInstance().removeDevice(descriptor.btMac);
        DevicePrefs.removeDevice(descriptor);
        notifyDataSetChanged();
    }

    /**
     * 获取和设置将要被隐藏的Item
     */
    @Override
    public void setHiddenPosition(int position) {
        // Holds a single position whose breathing circle getView hides during a drag; -1 hides
        // none.
        hidePosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Kept in the field because removeItem and the helper calls below use it.
        context = parent.getContext();
        DeviceViewHolder viewHolder = null;
        // Rows are recycled: a holder is created once per inflated view and is recovered from the
        // view's tag afterwards.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_connected_before_device, null);
            viewHolder = new DeviceViewHolder();

            viewHolder.breathingLayout = convertView.findViewById(R.id.relative_layout_item_connected_before_breathing_icon);// 呼吸灯背景
            viewHolder.nameText = convertView.findViewById(R.id.text_view_item_connected_before_device_name);// 产品名称
            viewHolder.iconView = convertView.findViewById(R.id.image_view_item_connected_before_device_icon);//呼吸灯icon
            viewHolder.tipText = convertView.findViewById(R.id.text_view_item_tips);//Plus 字体
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }
        // The first row is pushed down by a margin centred on the list's measured height; later
        // rows get a flat 30dp.
        int topMargin = LanguageDisplayUtils.getCenteredMargin(context,listLayout.getMeasuredHeight());
        int height = LanguageDisplayUtils.getDialogHeight(context);
        // The circle is forced square, with both sides set to the dialog height from
        // LanguageDisplayUtils.
        LinearLayout.LayoutParams breathingParams = (LinearLayout.LayoutParams) viewHolder.breathingLayout.getLayoutParams();
        if (breathingParams != null){
            breathingParams.height = height;
            breathingParams.width = height;
            viewHolder.breathingLayout.setLayoutParams(breathingParams);
        }
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) viewHolder.nameText.getLayoutParams();
        if (position == 0){
            textParams.topMargin = topMargin;
            viewHolder.nameText.setLayoutParams(textParams);
        }else {
            textParams.topMargin = LanguageDisplayUtils.dpToPx(this.context,30);
            viewHolder.nameText.setLayoutParams(textParams);
        }
        try {
                        // getView picks out the PLUS row by deviceName, while removeItem matches
                        // it by btMac; loadDevices sets both.
                        if (items.get(position).deviceName.equals("PLUS")) {
                            viewHolder.breathingLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_product_circle_black));
                            viewHolder.breathingLayout.setGravity(Gravity.CENTER);
                            // PLUS draws a faint black circle, at alpha 16 of 255, with no name.
                            viewHolder.breathingLayout.getBackground().setAlpha(16);
                            viewHolder.iconView.setImageAlpha(255);
                            viewHolder.nameText.setText("");
                            viewHolder.tipText.setVisibility(View.INVISIBLE);
                            viewHolder.tipText.setText(context.getString(R.string.no_product_tips));
                            // The tip shows only when items.size() <= 1, that is when PLUS is the
                            // sole entry.
                            if (items.size()<=1){
                                viewHolder.tipText.setVisibility(View.VISIBLE);
                            }else {
                                viewHolder.tipText.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            viewHolder.breathingLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_product_circle));

                            // Status sets the fading: 2 gives a full circle and icon, 1 gives a
                            // half-alpha (128) circle with a full icon, and any other value gives
                            // half alpha on both.
                            if (items.get(position).connectStatus == 2) {
                                viewHolder.breathingLayout.getBackground().setAlpha(255);
                                viewHolder.iconView.setImageAlpha(255);
                            } else if (items.get(position).connectStatus == 1) {
                                viewHolder.breathingLayout.getBackground().setAlpha(128);
                                viewHolder.iconView.setImageAlpha(255);
                            } else {
                                viewHolder.breathingLayout.getBackground().setAlpha(128);
                                viewHolder.iconView.setImageAlpha(128);
                            }

                            viewHolder.nameText.setText(LanguageDisplayUtils.trimRegionSuffix(items.get(position).deviceName));
                            viewHolder.tipText.setVisibility(View.GONE);
                        }
                // The icon is set for every row, PLUS included, from the device name and mid.
                viewHolder.iconView.setImageDrawable(AppUtils.getProductDrawable(this.context,items.get(position).deviceName,items.get(position).mid));
                // Binding a connected row makes its circle the selected view, so among several
                // connected rows the last one bound wins.
                if (items.get(position).connectStatus == 2) {
                    selectedView = viewHolder.breathingLayout;
                }
        }catch (Exception e){
            e.printStackTrace();
        }

        DeviceViewHolder finalViewHolder = viewHolder;
        // The click captures this bind's position and holder; selectedView changes only when a
        // listener is set.
        viewHolder.breathingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "v = " +v);
                if (clickListener != null){
                    selectedView = finalViewHolder.breathingLayout;
                    clickListener.onItemClick(position);
                }
            }
        });

        // For the dragged position only the circle is hidden, so its name text stays visible.
        if (position == hidePosition) {
            viewHolder.breathingLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.breathingLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void loadDevices() {
        // Rebuilds the list from DeviceManager3 each time, which discards any order made by
        // dragging.
        items.clear();
        items.addAll(DeviceManager3.getInstance().getDeviceList());
        // Sorts by connectStatus descending, so 2 comes before 1, which comes before 0.
        // Collections.sort is stable, so devices with equal status keep DeviceManager3's order.
        Collections.sort(items, new Comparator<DeviceDescriptor>() {
            @Override
            public int compare(DeviceDescriptor o1, DeviceDescriptor o2) {
                if (o1.connectStatus > o2.connectStatus)
                    return -1;
                else if (o1.connectStatus < o2.connectStatus)
                    return 1;
                else return 0;
            }
        });
        // Always appended last. removeItem refuses any item with this label.
        DeviceDescriptor plusItem = new DeviceDescriptor();
        plusItem.btMac = HKApplication.getContext().getString(R.string.plus);
        plusItem.deviceName = "PLUS";
        plusItem.connectStatus = 0;

        items.add(plusItem);

        notifyDataSetChanged();

    }

    @Override
    public DeviceDescriptor getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null until a connected row has been bound or a row has been clicked.
     */
    public View getSelectedView() {
        if (selectedView != null) return selectedView;
        else return null;
    }

    public void setImageView(final ImageView imageView) {
        this.imageView = imageView;
    }

    public void setHeaderLayout(RelativeLayout headerLayout) {
        this.headerLayout = headerLayout;
    }

    public void setClickListener(DeviceClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setListLayout(RelativeLayout listLayout) {
        this.listLayout = listLayout;
    }

    /**
     * Caches the four child views of one row, so recycled rows skip findViewById.
     */
    private class DeviceViewHolder {
        private RelativeLayout breathingLayout;
        private TextView nameText;
        private ImageView iconView;
        private TextView tipText;
    }

    /**
     * Receives the adapter position of the tapped circle, which is an index into items.
     */
    public interface DeviceClickListener {
        void onItemClick(int position);
    }
}
