/*
 * Shows a fixed list of languages with the current one marked, and saves and applies a new one
 * when the user taps it. onCreateView inflates the page, binds views, then builds the list: the
 * saved name is read from preferences and checked against LanguageDisplayUtils, and that name
 * picks the pre-marked row. The items list is shared by the adapter and the click listener, so the
 * listener flips flags and refreshes the adapter. The back and close buttons leave the page
 * through the activity or closePage.
 */
package com.quavorio.hkheadphone.languageselect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.prefs.PrefsUtil;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.fragment.BaseFragment;
import com.quavorio.hkheadphone.utils.FastClickHelper;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectFragment extends BaseFragment implements View.OnClickListener {
    private ListView listView;
    private TextView titleTextView;
    /**
     * The same display strings are saved under "languageSelectedString" and compared on the next
     * open, so changing an entry changes which saved value matches.
     */
    private String[] languages = new String[]{"English", "Nederlands", "Français", "Deutsch", "Italiano", "日本語", "한국어", "Português", "Русский", "简体中文", "Español"};
    private List<LanguageItem> items = new ArrayList<>();

    @SuppressLint("ClickableViewAccessibility")
    private void setupLanguageList() {
        // An empty or unknown saved name falls back to LanguageDisplayUtils.getSavedLanguageName.
        // A known name is applied again with the flag false before the rows are built.
        String languageId = PrefsUtil.getDefaultString("languageSelectedString", getActivity(), "");
        Logger.log("languageId", languageId);
        if (TextUtils.isEmpty(languageId)||!LanguageDisplayUtils.isKnownLanguage( languageId)) {
            languageId = LanguageDisplayUtils.getSavedLanguageName(getActivity());
        } else {
            LanguageDisplayUtils.setLanguage(languageId, getActivity(), false);
        }
        items.clear();
        // Rows are marked by exact, case-sensitive equality with languageId; if nothing matches,
        // no row starts marked.
        for (int i = 0; i < languages.length; i++) {
            if (languageId.equals(languages[i])) {
                Logger.log("language:", languageId);
                items.add(new LanguageItem(languages[i], true));
            } else {
                items.add(new LanguageItem(languages[i], false));
            }

        }
        LanguageListAdapter adapter = new LanguageListAdapter(getActivity());
        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Starts at -1 even when a row is pre-marked, so the first tap on another row takes
            // the first branch below.
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already marked does nothing. Example: saved "Deutsch"
                // marks index 3; tapping "Italiano" at index 4 clears all flags, stores
                // "Italiano", applies and reports it, and records 4; tapping index 4 again is
                // ignored.
                if (!items.get(position).isSelected()) {
                    for (LanguageItem item : items) {
                        item.setSelected(false);
                    }
                    if (selectedPosition == -1) {
                        items.get(position).setSelected(true);
                        PrefsUtil.putDefaultString("languageSelectedString",
                                items.get(position).getName(), getActivity());
                        PrefsUtil.putDefaultBoolean("IslanguageSelected", true, getActivity());
                        LanguageDisplayUtils.setLanguage(items.get(position).getName(), getActivity(), true);
                        LanguageDisplayUtils.reportLanguageSelected(items.get(position).getName(), getActivity());
                        selectedPosition = position;
                    } else if (selectedPosition == position) {
                        for (LanguageItem item : items) {
                            item.setSelected(false);
                        }
                        selectedPosition = -1;
                    } else if (selectedPosition != position) {
                        for (LanguageItem item : items) {
                            item.setSelected(false);
                        }
                        items.get(position).setSelected(true);
                        PrefsUtil.putDefaultString("languageSelectedString",
                                items.get(position).getName(), getActivity());
                        PrefsUtil.putDefaultBoolean("IslanguageSelected", true, getActivity());
                        LanguageDisplayUtils.setLanguage(items.get(position).getName(), getActivity(), true);
                        LanguageDisplayUtils.reportLanguageSelected(items.get(position).getName(), getActivity());
                        selectedPosition = position;
                    }

                    // Runs after any branch, so the cleared or new flags are redrawn.
                    adapter.notifyDataSetChanged();
                    titleTextView.setText(R.string.language);

                }
            }
        });
    }

    private void bindViews() {
        rootView.findViewById(R.id.closeImageView).setOnClickListener(this);
        listView = rootView.findViewById(R.id.listView);
        titleTextView = rootView.findViewById(R.id.titleTextView);
        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        rootView.findViewById(R.id.closeImageView).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initBaseView and bindViews, and bindViews must run before
        // setupLanguageList, which needs listView.
        rootView = inflater.inflate(R.layout.fragment_language_select_page, container, false);
        initBaseView();
        bindViews();
        setupLanguageList();
        FirebaseReporter.reportScreen(getActivity(), "Language select");
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_back:
                // When FastClickHelper.isFastClick reports true, the tap is dropped.
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                // The back press is passed on only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.closeImageView:
                if (FastClickHelper.isFastClick()) {
                    return;
                }
                // beforeClose runs before closePage.
                beforeClose( getActivity());
                closePage();
                break;
        }
    }
}
