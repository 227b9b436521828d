package com.quavorio.hkheadphone.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quavorio.hkheadphone.R
import com.quavorio.hkheadphone.data.DataTypes
import com.quavorio.hkheadphone.listener.OnIndexSelectedListener
import com.quavorio.hkheadphone.listener.SwipeBackCallback
import com.quavorio.hkheadphone.listener.SwipeBackTouchListener
import com.quavorio.hkheadphone.view.AppImageView
import com.quavorio.log.Logger
import welveto.WelveToUtils

class LegalDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The simple class name, used as the log tag here and also by LegalFragment's web loading.
         */
        val TAG = LegalDialogFragment::class.java.simpleName
    }


    private var contentText: TextView? = null
    private var mBackBtn: ImageView? = null
    /**
     * Read only once, in onCreateView, so changing it after the view exists does not show or hide
     * the close-all button.
     */
    var isShownCloseAll: Boolean = false
    /**
     * When set, the close button calls this listener with index 0 instead of dismissing, and
     * closing is then left to the listener.
     */
    private var mDismissListener: OnIndexSelectedListener? = null

    /**
     * Makes the WebView in view visible and loads content as a URL; onCreateView calls it only
     * after it has seen an http or https prefix.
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
        // Later assignments override the earlier ones, so the final state has zoom controls
        // displayed and built-in zoom on.
        webSetting.displayZoomControls = true
        webSetting.builtInZoomControls = true
        webSetting.textZoom = 100

        webView.loadUrl(content)
        Logger.log(TAG, "showPrivacyMulLang, url: $content")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.dialog_legal, container, false)
        Logger.log(TAG, "onCreateView")

        // Only EULA gets its own title; every other doc type, open source included, uses the
        // privacy policy title.
        val title = when (DataTypes.currentLegalDocType()) {
            DataTypes.LegalDocType.EULA -> R.string.agree_to_eula
            else -> R.string.harman_privacy_policy
        }

        contentText = rootView.findViewById(R.id.contentText)
        mBackBtn = rootView.findViewById(R.id.closeImageView)
        rootView.findViewById<TextView>(R.id.titleText).setText(title)
        // The !! throws if the layout has no closeImageView.
        mBackBtn!!.setOnClickListener(this)

        val webView = rootView.findViewById<WebView>(R.id.webViewContent)
        val content = WelveToUtils.getLegalText(DataTypes.currentLegalDocType())
        if (content.startsWith("https://") || content.startsWith("http://")) {
            // URL content: show in WebView
            contentText?.visibility = View.GONE
            webView.visibility = View.VISIBLE
            loadWebContent(rootView, content)
        } else {
            // Inline text content: show in TextView
            webView.visibility = View.GONE
            contentText?.visibility = View.VISIBLE
            contentText!!.text = content
        }

        // Swiping on the root view dismisses the dialog; isSwipeEnabled returns true
        // unconditionally here.
        rootView.setOnTouchListener(SwipeBackTouchListener(object : SwipeBackCallback {
            override fun onSwipeBack() {
                dismiss()
            }

            override fun isSwipeEnabled(): Boolean = true
        }))

        val closeAll = rootView.findViewById<AppImageView>(R.id.closeAllImageView)
        if (isShownCloseAll) {
            closeAll.visibility = View.VISIBLE
        } else {
            closeAll.visibility = View.GONE
        }
        // The listener is attached even when the button is hidden; a GONE view receives no clicks.
        closeAll.setOnClickListener(this)
        return rootView
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The no-title black theme removes the title bar; the window then gets the app dialog
        // background, the bottom animation style and full width and height.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        val colorDrawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.app_dialog_bg))
        dialog.window!!.setBackgroundDrawable(colorDrawable)
        dialog.window!!.setWindowAnimations(R.style.BottomDialogStyle)
        dialog.window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT // Full width
            height = WindowManager.LayoutParams.MATCH_PARENT // Full height
            gravity = Gravity.CENTER
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    fun setDismissListener(dismissListener: OnIndexSelectedListener) {
        mDismissListener = dismissListener
    }

    override fun onResume() {
        super.onResume()
        Logger.log(TAG, "onResume")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onClick(v: View) {
        when (v.id) {
            // Dismisses and then sends the "backDashBroadCast" action through
            // LocalBroadcastManager, which reaches only receivers in this process registered for
            // that action.
            R.id.closeAllImageView -> {
                dismiss()
                val intent = Intent()
                intent.action = "backDashBroadCast"
                LocalBroadcastManager.getInstance(dialog!!.context).sendBroadcast(intent)
            }

            // The listener receives index 0 here, and dismiss() is skipped when a listener exists.
            R.id.closeImageView -> {
                // Notify the listener that the close button is clicked, otherwise just close.
                if (mDismissListener != null) mDismissListener?.onIndexSelected(0)
                else dismiss()
            }
        }
    }
}
