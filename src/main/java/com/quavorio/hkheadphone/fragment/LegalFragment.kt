/*
 * Fills a full-page legal screen by branching once on DataTypes.currentLegalDocType(). Each branch
 * loads its content, either as text in the TextView or as an address handed to loadWebContent.
 * Each branch also assigns both the title resource and the screen name reported to
 * FirebaseReporter. The back button returns through the activity's onBackPressed.
 */
package com.quavorio.hkheadphone.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.buildinfo.OpenSourceLoader
import com.quavorio.firebase.FirebaseReporter
import com.quavorio.hkheadphone.R
import com.quavorio.hkheadphone.activity.HKApplication
import com.quavorio.hkheadphone.data.DataTypes
import com.quavorio.hkheadphone.dialog.LegalDialogFragment
import com.quavorio.hkheadphone.listener.SwipeBackCallback
import com.quavorio.hkheadphone.listener.SwipeGestureListener
import com.quavorio.log.Logger
import welveto.LegalPageSelector
import welveto.WelveToUtils

/**
 * Full-page screen for whichever page DataTypes.currentLegalDocType() selects. Open source and
 * EULA are shown as text, and every other page is loaded as the privacy policy in the WebView.
 */
class LegalFragment : BaseFragment(), View.OnClickListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.log(TAG, "onCreateView")
        rootView = inflater.inflate(R.layout.fragment_legal, container, false)
        rootView.findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)

        // Kotlin requires every branch of the when below to assign both values before the title is
        // set and the screen is reported, so a new branch must set both.
        val titleRes: Int
        val headerString: String
        when (DataTypes.currentLegalDocType()) {
            DataTypes.LegalDocType.OPEN_SOURCE -> {
                // Loads the text named OpenSource through the application context rather than this
                // fragment's context.
                val opensource = OpenSourceLoader.load(HKApplication.getContext(), "OpenSource")
                // Open source and EULA text both use a 13sp text size, set in code rather than
                // from the layout.
                rootView.findViewById<TextView>(R.id.text_view).textSize = 13f
                rootView.findViewById<TextView>(R.id.text_view).text = opensource
                titleRes = R.string.open_source
                headerString = "Open Source licenses"
            }
            DataTypes.LegalDocType.EULA -> {
                val content = WelveToUtils.getLegalText(DataTypes.LegalDocType.EULA)
                rootView.findViewById<TextView>(R.id.text_view).textSize = 13f
                rootView.findViewById<TextView>(R.id.text_view).text = content
                titleRes = R.string.agree_to_eula
                headerString = "EULA"
            }
            else -> {
                // Unlike the dialog, this branch has no http prefix check, so the privacy policy
                // value always goes to loadUrl and must be a loadable address.
                val fileName =
                    WelveToUtils.getLegalText(DataTypes.LegalDocType.PRIVACY_POLICY)
                rootView.findViewById<TextView>(R.id.text_view).visibility = View.GONE
                rootView.findViewById<WebView>(R.id.webViewContent).visibility = View.VISIBLE
                loadWebContent(rootView, fileName)
                titleRes = R.string.harman_privacy_policy
                headerString = "Harman privacy statement"
            }
        }
        rootView.findViewById<TextView>(R.id.text_title).setText(titleRes)

        // Reports the fixed English header rather than the localized title, so the reported screen
        // name is the same in every language.
        FirebaseReporter.reportScreen(activity, headerString)

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        Logger.log(TAG, "onResume")
    }

    override fun onClick(v: View) {
        // Handle click events here
        when (v.id) {
            // The !! throws if the fragment is detached when the click arrives.
            R.id.back_btn -> activity!!.onBackPressed()
        }
    }

    // backSwipeGesture.
    private var onTouchBackListener = SwipeGestureListener(object : SwipeBackCallback {
        // The null check on activity keeps a late swipe from throwing after detach.
        override fun onSwipeBack() {
            if (activity != null) activity!!.onBackPressed()
        }

        // Returns false, so this callback reports swiping as disabled.
        override fun isSwipeEnabled(): Boolean {
            return false
        }
    })

    /**
     * Uses the same WebView setup as LegalDialogFragment.loadWebContent. Later assignments win, so
     * zoom controls end up displayed, built-in zoom is on and text zoom is fixed at 100.
     */
    private fun loadWebContent(view: View, content: String) {
        val webView = view.findViewById<WebView>(R.id.webViewContent)
        webView.visibility = View.VISIBLE
        val webSetting = webView.getSettings()
        webSetting.javaScriptCanOpenWindowsAutomatically = true

        // Add these lines to manage horizontal scrolling
        webSetting.useWideViewPort = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        // Optional: Enable zoom controls for better viewing on smaller screens
        webSetting.displayZoomControls = false
        webSetting.allowFileAccess = true

        webSetting.builtInZoomControls = true
        webSetting.setSupportZoom(true)

        // these are for maintaining the font size although pinch size change.
        webSetting.loadWithOverviewMode = true
        webSetting.displayZoomControls = true
        webSetting.builtInZoomControls = true
        webSetting.textZoom = 100

        webView.loadUrl(content)
        // Logs under LegalDialogFragment.TAG, so these lines appear with the dialog's tag, not
        // this fragment's.
        Logger.log(LegalDialogFragment.TAG, "showPrivacyMulLang, url: $content")
    }
}
