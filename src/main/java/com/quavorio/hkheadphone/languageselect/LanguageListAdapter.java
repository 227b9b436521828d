/*
 * Feeds LanguageItem rows to a ListView. setItems copies the caller's items into the adapter's own
 * list and asks for a redraw. getView inflates a row or reuses one, then shows the name and shows
 * a checked box only for selected items. The list holds the same item objects the caller passed,
 * so flipping their selected flags and then calling notifyDataSetChanged redraws the marks without
 * another setItems.
 */
package com.quavorio.hkheadphone.languageselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class LanguageListAdapter extends BaseAdapter {
    private Context context;
    private List<LanguageItem> items = new ArrayList<>();

    public LanguageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Raw List: elements are taken by reference without a type check, so each must be a
     * LanguageItem, or getView fails when it reads the element.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its ViewHolder as the tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.language_select_item_view, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.textView);
            holder.checkBox = convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the checked state and the visibility, because a reused row may still
        // show the previous item's mark. INVISIBLE keeps the box's space, so names stay aligned.
        if (items.get(position).isSelected()) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        holder.textView.setText(items.get(position).getName());
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is replaced.
        return position;
    }

    static class ViewHolder {
        CustomFontTextView textView;
        CheckBox checkBox;
    }
}
