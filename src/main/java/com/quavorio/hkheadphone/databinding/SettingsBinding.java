/*
 * Binds the settings screen's view tree, built from R.layout.activity_settings, to typed fields so
 * callers reach each widget without doing their own lookups. Callers either hand an existing view
 * to bind or call one of the inflate methods, which inflate the layout and then pass its root to
 * bind. bind looks up every required child by id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names that id. Only when every lookup succeeds does it
 * call the private constructor. Every field is final and set once there, so a binding always
 * refers to the view tree it was built from.
 */
package com.quavorio.hkheadphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.AppImageView;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one non-null reference per required view of the settings layout; instances come only from
 * bind or inflate because the constructor is private.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it, and it is the same
     * object as the public root field.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final RelativeLayout containerLayout;

    @NonNull public final ImageView deviceImage;

    @NonNull public final ImageView deviceImageCp;

    @NonNull public final CustomFontTextView deviceName;

    /**
     * Typed as AppImageView rather than ImageView, so the view under this id must be that class or
     * a subclass of it, or the cast in bind fails.
     */
    @NonNull public final AppImageView imageViewSettingsBack;

    @NonNull public final ImageView imageViewSettingsDownload;

    @NonNull public final RelativeLayout relativeLayoutSettingsAutoOff;

    @NonNull public final RelativeLayout relativeLayoutSettingsAutoOffLive;

    @NonNull public final RelativeLayout relativeLayoutSettingsFindBuds;

    @NonNull public final RelativeLayout relativeLayoutSettingsFirmware;

    @NonNull public final RelativeLayout relativeLayoutSettingsPlayPauseAutomation;

    @NonNull public final RelativeLayout relativeLayoutSettingsProductHelp;

    @NonNull public final RelativeLayout relativeLayoutSettingsSmartAssistant;

    @NonNull public final RelativeLayout relativeLayoutSettingsSmartButton;

    @NonNull public final RelativeLayout relativeLayoutSettingsSoundXSetup;

    @NonNull public final RelativeLayout relativeLayoutSettingsTrueNote;

    @NonNull public final RelativeLayout relativeLayoutSettingsUserManual;

    @NonNull public final RelativeLayout relativeLayoutSettingsVoicePrompt;

    @NonNull public final RelativeLayout rlDeviceImage;

    /**
     * Same object as rootView, exposed publicly; bind takes it by casting the root itself rather
     * than searching for a child, so this one can never be reported missing.
     */
    @NonNull public final RelativeLayout root;

    @NonNull public final ScrollView scrollViewSettings;

    @NonNull public final CustomFontTextView settings;

    @NonNull public final Switch switchSettingsPlayPauseAutomation;

    @NonNull public final CustomFontTextView textViewSettingsAutoOff;

    @NonNull public final CustomFontTextView textViewSettingsAutoOffLive;

    @NonNull public final CustomFontTextView textViewSettingsFindBuds;

    @NonNull public final CustomFontTextView textViewSettingsFirmware;

    @NonNull public final CustomFontTextView textViewSettingsFirmwareVersion;

    @NonNull public final CustomFontTextView textViewSettingsPlayPauseAutomation;

    @NonNull public final CustomFontTextView textViewSettingsProductHelp;

    @NonNull public final CustomFontTextView textViewSettingsSmartAssistant;

    @NonNull public final CustomFontTextView textViewSettingsSmartButton;

    @NonNull public final CustomFontTextView textViewSettingsSoundXSetup;

    @NonNull public final CustomFontTextView textViewSettingsTrueNote;

    @NonNull public final CustomFontTextView textViewSettingsUserManual;

    @NonNull public final CustomFontTextView textViewSettingsVoicePrompt;

    @NonNull public final CustomFontTextView textviewAutoOffLive;

    @NonNull public final RelativeLayout titleBar;

    /**
     * One of three Switch fields; bind casts whatever view sits under the id, so the layout must
     * place a Switch or a subclass there.
     */
    @NonNull public final Switch toggleAutoOffTimer;

    @NonNull public final Switch toggleVoicePrompt;

    /**
     * BlurringView is its own class, so the layout must declare this id with that class or a
     * subclass of it for the cast in bind to succeed.
     */
    @NonNull public final BlurringView viewBlur;

    @NonNull public final LinearLayout voicePromptLayout;

    /**
     * Only stores its arguments and checks nothing itself, so the non-null contract on every field
     * rests on bind, its only caller, having found every view first.
     */
    private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerLayout,
            @NonNull ImageView deviceImage, @NonNull ImageView deviceImageCp,
            @NonNull CustomFontTextView deviceName, @NonNull AppImageView imageViewSettingsBack,
            @NonNull ImageView imageViewSettingsDownload,
            @NonNull RelativeLayout relativeLayoutSettingsAutoOff,
            @NonNull RelativeLayout relativeLayoutSettingsAutoOffLive,
            @NonNull RelativeLayout relativeLayoutSettingsFindBuds,
            @NonNull RelativeLayout relativeLayoutSettingsFirmware,
            @NonNull RelativeLayout relativeLayoutSettingsPlayPauseAutomation,
            @NonNull RelativeLayout relativeLayoutSettingsProductHelp,
            @NonNull RelativeLayout relativeLayoutSettingsSmartAssistant,
            @NonNull RelativeLayout relativeLayoutSettingsSmartButton,
            @NonNull RelativeLayout relativeLayoutSettingsSoundXSetup,
            @NonNull RelativeLayout relativeLayoutSettingsTrueNote,
            @NonNull RelativeLayout relativeLayoutSettingsUserManual,
            @NonNull RelativeLayout relativeLayoutSettingsVoicePrompt,
            @NonNull RelativeLayout rlDeviceImage, @NonNull RelativeLayout root,
            @NonNull ScrollView scrollViewSettings, @NonNull CustomFontTextView settings,
            @NonNull Switch switchSettingsPlayPauseAutomation,
            @NonNull CustomFontTextView textViewSettingsAutoOff,
            @NonNull CustomFontTextView textViewSettingsAutoOffLive,
            @NonNull CustomFontTextView textViewSettingsFindBuds,
            @NonNull CustomFontTextView textViewSettingsFirmware,
            @NonNull CustomFontTextView textViewSettingsFirmwareVersion,
            @NonNull CustomFontTextView textViewSettingsPlayPauseAutomation,
            @NonNull CustomFontTextView textViewSettingsProductHelp,
            @NonNull CustomFontTextView textViewSettingsSmartAssistant,
            @NonNull CustomFontTextView textViewSettingsSmartButton,
            @NonNull CustomFontTextView textViewSettingsSoundXSetup,
            @NonNull CustomFontTextView textViewSettingsTrueNote,
            @NonNull CustomFontTextView textViewSettingsUserManual,
            @NonNull CustomFontTextView textViewSettingsVoicePrompt,
            @NonNull CustomFontTextView textviewAutoOffLive, @NonNull RelativeLayout titleBar,
            @NonNull Switch toggleAutoOffTimer, @NonNull Switch toggleVoicePrompt,
            @NonNull BlurringView viewBlur, @NonNull LinearLayout voicePromptLayout) {
        // Argument order must match the call in bind exactly; many neighbouring parameters share a
        // type, so swapping two of them would still compile and bind a field to the wrong widget.
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.deviceImage = deviceImage;
        this.deviceImageCp = deviceImageCp;
        this.deviceName = deviceName;
        this.imageViewSettingsBack = imageViewSettingsBack;
        this.imageViewSettingsDownload = imageViewSettingsDownload;
        this.relativeLayoutSettingsAutoOff = relativeLayoutSettingsAutoOff;
        this.relativeLayoutSettingsAutoOffLive = relativeLayoutSettingsAutoOffLive;
        this.relativeLayoutSettingsFindBuds = relativeLayoutSettingsFindBuds;
        this.relativeLayoutSettingsFirmware = relativeLayoutSettingsFirmware;
        this.relativeLayoutSettingsPlayPauseAutomation = relativeLayoutSettingsPlayPauseAutomation;
        this.relativeLayoutSettingsProductHelp = relativeLayoutSettingsProductHelp;
        this.relativeLayoutSettingsSmartAssistant = relativeLayoutSettingsSmartAssistant;
        this.relativeLayoutSettingsSmartButton = relativeLayoutSettingsSmartButton;
        this.relativeLayoutSettingsSoundXSetup = relativeLayoutSettingsSoundXSetup;
        this.relativeLayoutSettingsTrueNote = relativeLayoutSettingsTrueNote;
        this.relativeLayoutSettingsUserManual = relativeLayoutSettingsUserManual;
        this.relativeLayoutSettingsVoicePrompt = relativeLayoutSettingsVoicePrompt;
        this.rlDeviceImage = rlDeviceImage;
        // Receives the same object as rootView, so the outer layout is reachable through both
        // fields.
        this.root = root;
        this.scrollViewSettings = scrollViewSettings;
        this.settings = settings;
        this.switchSettingsPlayPauseAutomation = switchSettingsPlayPauseAutomation;
        this.textViewSettingsAutoOff = textViewSettingsAutoOff;
        this.textViewSettingsAutoOffLive = textViewSettingsAutoOffLive;
        this.textViewSettingsFindBuds = textViewSettingsFindBuds;
        this.textViewSettingsFirmware = textViewSettingsFirmware;
        this.textViewSettingsFirmwareVersion = textViewSettingsFirmwareVersion;
        this.textViewSettingsPlayPauseAutomation = textViewSettingsPlayPauseAutomation;
        this.textViewSettingsProductHelp = textViewSettingsProductHelp;
        this.textViewSettingsSmartAssistant = textViewSettingsSmartAssistant;
        this.textViewSettingsSmartButton = textViewSettingsSmartButton;
        this.textViewSettingsSoundXSetup = textViewSettingsSoundXSetup;
        this.textViewSettingsTrueNote = textViewSettingsTrueNote;
        this.textViewSettingsUserManual = textViewSettingsUserManual;
        this.textViewSettingsVoicePrompt = textViewSettingsVoicePrompt;
        this.textviewAutoOffLive = textviewAutoOffLive;
        this.titleBar = titleBar;
        this.toggleAutoOffTimer = toggleAutoOffTimer;
        this.toggleVoicePrompt = toggleVoicePrompt;
        this.viewBlur = viewBlur;
        this.voicePromptLayout = voicePromptLayout;
    }

    /**
     * Returns the outermost view as given to bind, not a searched child; after inflate it is the
     * inflated layout root, the view to show or attach.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a RelativeLayout holding every required id; a missing id throws
     * NullPointerException, and a view of the wrong class under an id, or a root that is not a
     * RelativeLayout, throws ClassCastException from the casts.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Always holds the last id looked up, so when the block is left early it names the view
        // that was not found.
        int id;
        // Each lookup records its id so a missing view can be reported by name
        missingId: {
            // The block is left by break only after a failed lookup; its last statement returns,
            // so control cannot fall off its end, and the code after the block runs only for a
            // missing view.
            id = R.id.containerLayout;
            // findChildViewById returns null when no view under rootView has this id; the null
            // test cannot catch a view of another class under the id, which throws
            // ClassCastException at this cast instead of reaching the break.
            RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // Lookups run in a fixed order and the first failure ends the search: if both
            // deviceImage and deviceName were absent, the exception would name only deviceImage,
            // and deviceName's absence would surface only after deviceImage is restored.
            id = R.id.deviceImage;
            ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.deviceImageCp;
            ImageView deviceImageCp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deviceImageCp == null) {
                break missingId;
            }

            id = R.id.deviceName;
            CustomFontTextView deviceName = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            // The resource ids use snake_case names while the fields are camelCase, so a
            // missing-view message shows the layout's id, such as image_view_settings_back, not
            // the field name.
            id = R.id.image_view_settings_back;
            AppImageView imageViewSettingsBack = (AppImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingsBack == null) {
                break missingId;
            }

            id = R.id.image_view_settings_download;
            ImageView imageViewSettingsDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingsDownload == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_auto_off;
            RelativeLayout relativeLayoutSettingsAutoOff = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsAutoOff == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_auto_off_live;
            RelativeLayout relativeLayoutSettingsAutoOffLive = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsAutoOffLive == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_find_buds;
            RelativeLayout relativeLayoutSettingsFindBuds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsFindBuds == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_firmware;
            RelativeLayout relativeLayoutSettingsFirmware = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsFirmware == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_play_pause_automation;
            RelativeLayout relativeLayoutSettingsPlayPauseAutomation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsPlayPauseAutomation == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_product_help;
            RelativeLayout relativeLayoutSettingsProductHelp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsProductHelp == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_smart_assistant;
            RelativeLayout relativeLayoutSettingsSmartAssistant = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsSmartAssistant == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_smart_button;
            RelativeLayout relativeLayoutSettingsSmartButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsSmartButton == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_sound_x_setup;
            RelativeLayout relativeLayoutSettingsSoundXSetup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsSoundXSetup == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_true_note;
            RelativeLayout relativeLayoutSettingsTrueNote = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsTrueNote == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_user_manual;
            RelativeLayout relativeLayoutSettingsUserManual = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsUserManual == null) {
                break missingId;
            }

            id = R.id.relative_layout_settings_voice_prompt;
            RelativeLayout relativeLayoutSettingsVoicePrompt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutSettingsVoicePrompt == null) {
                break missingId;
            }

            id = R.id.rl_deviceImage;
            RelativeLayout rlDeviceImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceImage == null) {
                break missingId;
            }

            // Taken from the root itself, so it needs no null check and leaves id unchanged; if
            // rootView is not a RelativeLayout this cast throws ClassCastException, but only after
            // the nineteen lookups before it have all succeeded.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.scroll_view_settings;
            ScrollView scrollViewSettings = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewSettings == null) {
                break missingId;
            }

            id = R.id.settings;
            CustomFontTextView settings = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.switch_settings_play_pause_automation;
            Switch switchSettingsPlayPauseAutomation = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switchSettingsPlayPauseAutomation == null) {
                break missingId;
            }

            id = R.id.text_view_settings_auto_off;
            CustomFontTextView textViewSettingsAutoOff = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsAutoOff == null) {
                break missingId;
            }

            id = R.id.text_view_settings_auto_off_live;
            CustomFontTextView textViewSettingsAutoOffLive = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsAutoOffLive == null) {
                break missingId;
            }

            id = R.id.text_view_settings_find_buds;
            CustomFontTextView textViewSettingsFindBuds = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsFindBuds == null) {
                break missingId;
            }

            id = R.id.text_view_settings_firmware;
            CustomFontTextView textViewSettingsFirmware = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsFirmware == null) {
                break missingId;
            }

            id = R.id.text_view_settings_firmware_version;
            CustomFontTextView textViewSettingsFirmwareVersion = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.text_view_settings_play_pause_automation;
            CustomFontTextView textViewSettingsPlayPauseAutomation = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsPlayPauseAutomation == null) {
                break missingId;
            }

            id = R.id.text_view_settings_product_help;
            CustomFontTextView textViewSettingsProductHelp = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsProductHelp == null) {
                break missingId;
            }

            id = R.id.text_view_settings_smart_assistant;
            CustomFontTextView textViewSettingsSmartAssistant = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsSmartAssistant == null) {
                break missingId;
            }

            id = R.id.text_view_settings_smart_button;
            CustomFontTextView textViewSettingsSmartButton = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsSmartButton == null) {
                break missingId;
            }

            id = R.id.text_view_settings_sound_x_setup;
            CustomFontTextView textViewSettingsSoundXSetup = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsSoundXSetup == null) {
                break missingId;
            }

            id = R.id.text_view_settings_true_note;
            CustomFontTextView textViewSettingsTrueNote = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsTrueNote == null) {
                break missingId;
            }

            id = R.id.text_view_settings_user_manual;
            CustomFontTextView textViewSettingsUserManual = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsUserManual == null) {
                break missingId;
            }

            id = R.id.text_view_settings_voice_prompt;
            CustomFontTextView textViewSettingsVoicePrompt = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingsVoicePrompt == null) {
                break missingId;
            }

            id = R.id.textview_auto_off_live;
            CustomFontTextView textviewAutoOffLive = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewAutoOffLive == null) {
                break missingId;
            }

            id = R.id.titleBar;
            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // This and the next lookup share the Switch class, so if the layout swapped their two
            // ids, bind would still succeed, with each field holding the other toggle and no error
            // raised.
            id = R.id.toggle_auto_off_timer;
            Switch toggleAutoOffTimer = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (toggleAutoOffTimer == null) {
                break missingId;
            }

            id = R.id.toggleVoicePrompt;
            Switch toggleVoicePrompt = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (toggleVoicePrompt == null) {
                break missingId;
            }

            id = R.id.view_blur;
            BlurringView viewBlur = (BlurringView) ViewBindings.findChildViewById(rootView, id);
            if (viewBlur == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local is non-null, which is what lets the
            // constructor's fields all keep their non-null promise.
            id = R.id.voice_prompt_layout;
            LinearLayout voicePromptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (voicePromptLayout == null) {
                break missingId;
            }

            // The root is passed twice, first for the rootView field and again as root; the
            // argument list has to follow the constructor's parameter order one for one.
            return new SettingsBinding((RelativeLayout) rootView, containerLayout, deviceImage,
                    deviceImageCp, deviceName, imageViewSettingsBack, imageViewSettingsDownload,
                    relativeLayoutSettingsAutoOff, relativeLayoutSettingsAutoOffLive,
                    relativeLayoutSettingsFindBuds, relativeLayoutSettingsFirmware,
                    relativeLayoutSettingsPlayPauseAutomation, relativeLayoutSettingsProductHelp,
                    relativeLayoutSettingsSmartAssistant, relativeLayoutSettingsSmartButton,
                    relativeLayoutSettingsSoundXSetup, relativeLayoutSettingsTrueNote,
                    relativeLayoutSettingsUserManual, relativeLayoutSettingsVoicePrompt,
                    rlDeviceImage, root, scrollViewSettings, settings,
                    switchSettingsPlayPauseAutomation, textViewSettingsAutoOff,
                    textViewSettingsAutoOffLive, textViewSettingsFindBuds, textViewSettingsFirmware,
                    textViewSettingsFirmwareVersion, textViewSettingsPlayPauseAutomation,
                    textViewSettingsProductHelp, textViewSettingsSmartAssistant,
                    textViewSettingsSmartButton, textViewSettingsSoundXSetup, textViewSettingsTrueNote,
                    textViewSettingsUserManual, textViewSettingsVoicePrompt, textviewAutoOffLive, titleBar,
                    toggleAutoOffTimer, toggleVoicePrompt, viewBlur, voicePromptLayout);
        }
        // Reached only through a break, when id names the view that was not found; getResourceName
        // turns it into the full resource name in package:type/entry form, so a missing
        // deviceImage ends the message with id/deviceImage.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time rather than leaving a null field behind, which
        // keeps the non-null promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout params suited to it even though the inflate
     * call never attaches; attachToParent set to true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root itself rather
        // than parent, which is the view bind expects; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Added after inflation, so the view joins parent as its last child and keeps the
            // layout params built from parent in the inflate call.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown while root
        // is already a child of parent.
        return bind(root);
    }
}
