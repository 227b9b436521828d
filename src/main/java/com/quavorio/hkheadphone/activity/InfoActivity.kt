/*
 * Shows an information screen whose rows open a web page, legal pages, a language picker and a
 * debug screen, and it displays the installed version name. Touch input starts disabled in
 * onCreate and is turned back on 300 ms after each onResume. Most row clicks disable touch again
 * before leaving the screen, and onBackPressed turns it back on when it pops a fragment.
 * FastClickHelper filters rapid repeat clicks before any action runs.
 */
package com.quavorio.hkheadphone.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import app.permissions.PermissionUtils
import com.quavorio.firebase.FirebaseReporter
import com.quavorio.hkheadphone.R
import com.quavorio.hkheadphone.databinding.ActivityInfoBinding
import com.quavorio.hkheadphone.fragment.DebugFragment
import com.quavorio.hkheadphone.languageselect.LanguageSelectFragment
import com.quavorio.hkheadphone.swipe.lib.SwipeBackActivity
import com.quavorio.hkheadphone.utils.FastClickHelper
import com.quavorio.log.Logger
import welveto.LegalPageSelector

class InfoActivity : SwipeBackActivity(), View.OnClickListener {

    companion object {
        private val TAG = InfoActivity::class.java.simpleName + "aa"
    }

    private lateinit var binding: ActivityInfoBinding
    /**
     * Holds the times of the last ten version-row clicks in uptime milliseconds. Slots start at
     * zero, so index 0 stays zero until ten clicks have been recorded.
     */
    private var clickCountsArray: LongArray? = LongArray(10)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null is passed instead of savedInstanceState, so the superclass restores no saved state,
        // such as fragments, from a previous instance. The real bundle is used only below to
        // detect a recreation.
        super.onCreate(null)

        // On recreation without the required permissions, the splash screen starts in a fresh
        // task, which clears this one. Setup of this activity still continues afterwards.
        if (savedInstanceState != null && !PermissionUtils.hasPermissions(false, this)) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        setTouchEnabled(false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)

        Logger.log(TAG, "onCreate")
        overridePendingTransition(R.anim.enter_from_left_for_info, R.anim.exit_to_right_for_info)

        binding.infoText5.setOnClickListener(this)
        binding.infoText2.setOnClickListener(this)
        binding.infoText1.setOnClickListener(this)
        binding.infoText7.setOnClickListener(this)
        binding.infoText3.setOnClickListener(this)
        binding.infoText4.setOnClickListener(this)
        binding.infoText6.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)

        updateAppVersion()
    }

    override fun onResume() {
        super.onResume()
        Logger.log(TAG, "onResume")
        FirebaseReporter.reportScreen(this, "Information")
        // Turns touch back on after 300 ms, undoing the disabling done in onCreate or before a
        // legal page or fragment was opened.
        Handler().postDelayed({ onDelayedResume(this) }, 300)
        updateBluetoothState(PermissionUtils.isBluetoothEnabled())
    }

    override fun getSwipeDirection() = 1

    override fun onPause() {
        super.onPause()
        Logger.log(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Logger.log(TAG, "onStop")
    }

    override fun onEvent(vararg msgs: Any) {
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.text_jbl_com) {
            try {
                // Failures to start the view intent, such as no app able to handle it, are caught,
                // and the click is ignored.
                if (FastClickHelper.isFastClick()) return
                if (isFinishing) return
                FirebaseReporter.reportScreen(this, "Brand.example")
                val uri = Uri.parse("https://www.audiobrand.example")
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                startActivity(intent)
                return
            } catch (e: Exception) {
                return
            }
        }
        // This branch handles every id except the version row, and each case returns. Unknown ids
        // do nothing.
        if (id != R.id.text_view_info_app_version) {
            if (id == R.id.text_view_harman_privacy_policy) {
                if (FastClickHelper.isFastClick()) return
                setTouchEnabled(false)
                FirebaseReporter.reportScreen(this, "Vendor privacy statement")
                LegalPageSelector.showPrivacyPolicy(this, false)
                return
            } else if (id == R.id.text_view_open_source_license) {
                if (FastClickHelper.isFastClick()) return
                setTouchEnabled(false)
                FirebaseReporter.reportScreen(this, "Open Source licenses")
                LegalPageSelector.showOpenSourceLicenses(this, false)
                return
            } else if (id == R.id.text_view_eula) {
                if (FastClickHelper.isFastClick()) return
                setTouchEnabled(false)
                FirebaseReporter.reportScreen(this, "EULA")
                LegalPageSelector.showEula(this, false)
                return
            } else if (id == R.id.text_view_language) {
                if (FastClickHelper.isFastClick()) return
                setTouchEnabled(false)
                // The fragment opens with touch disabled. onBackPressed turns touch back on when
                // it pops the back stack.
                showFragment(LanguageSelectFragment(), 2)
                return
            } else if (id == R.id.text_view_debug) {
                if (FastClickHelper.isFastClick()) return
                setTouchEnabled(false)
                showFragment(DebugFragment(), 2)
                return
            } else if (id == R.id.image_view_info_back) {
                if (FastClickHelper.isFastClick()) return
                resetSwipeBack()
                return
            } else return
        }

        onVersionClicked()

    }

    // Records the click time in a sliding window of the last ten clicks
    private fun onVersionClicked() {
        // Shifting left by one drops the oldest time. For example, after three clicks, slots 7 to
        // 9 hold times and slots 0 to 6 are still zero.
        System.arraycopy(clickCountsArray!!, 1, clickCountsArray!!, 0, clickCountsArray!!.size - 1)
        clickCountsArray!![clickCountsArray!!.size - 1] = SystemClock.uptimeMillis()
        Logger.log(TAG, "clicked -- ")
        val firstClickTime = clickCountsArray!![0]
        SystemClock.uptimeMillis()
    }

    private fun onDelayedResume(infoActivity: InfoActivity) = infoActivity.setTouchEnabled(true)

    private fun updateAppVersion() {
        // If the package lookup fails, packageInfo is null and the version label keeps its current
        // text.
        val packageInfo = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        if (packageInfo != null) {
            Logger.log(TAG, "updateAppVersion: " + packageInfo.versionName)
            // The label is the app_version string, then "v", then versionName. For example, a
            // versionName of 2.1 appends v2.1.
            val sb = StringBuilder()
            sb.append(getString(R.string.app_version))
            sb.append("v")
            sb.append(packageInfo.versionName)
            binding.infoText5.text = sb.toString()
        }
    }

    override fun onBackPressed() {
        Logger.log(TAG, "onBackPressed")
        val fragmentManager = fragmentManager()
        // With an empty back stack, this method does not finish the activity. It calls
        // resetSwipeBack only when swipe-back is not allowed.
        if (fragmentManager.backStackEntryCount == 0) {
            if (!isSwipeBackAllowed) {
                resetSwipeBack()
            }
        } else {
            setTouchEnabled(true)
            super.onBackPressed()
        }
        // Runs in both branches, so the labels are refreshed after any fragment closes, the
        // language picker included.
        updateTexts()
    }

    /**
     * Sets each row label again by resource id, so every string is resolved from the current
     * resources. It then rebuilds the version label.
     */
    private fun updateTexts() {
        Logger.log(TAG, "changeLanguage")
        binding.infoText1.setText(R.string.text_jbl_com)
        binding.infoText7.setText(R.string.text_open_source_license)
        binding.infoText3.setText(R.string.agree_to_eula)
        binding.infoText4.setText(R.string.harman_privacy_policy)
        binding.infoText6.setText(R.string.language)
        binding.infoText2.setText(R.string.text_harman_debug)
        updateAppVersion()
    }
}
