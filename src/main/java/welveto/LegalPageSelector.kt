package welveto

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.quavorio.hkheadphone.activity.BaseActivity
import com.quavorio.hkheadphone.data.DataTypes
import com.quavorio.hkheadphone.data.DataTypes.LegalDocType
import com.quavorio.hkheadphone.dialog.LegalDialogFragment
import com.quavorio.hkheadphone.fragment.LegalFragment

/**
 * Opens a legal page: it sets the document DataTypes.currentLegalDocType() hands to the pages,
 * then shows LegalFragment in the host's page container, or with isShownCloseAll the full-screen
 * LegalDialogFragment with its close-all button.
 */
object LegalPageSelector {

    fun showPrivacyPolicy(activity: Activity, isShownCloseAll: Boolean) =
        show(activity, LegalDocType.PRIVACY_POLICY, isShownCloseAll)

    fun showOpenSourceLicenses(activity: Activity, isShownCloseAll: Boolean) =
        show(activity, LegalDocType.OPEN_SOURCE, isShownCloseAll)

    fun showEula(activity: Activity, isShownCloseAll: Boolean) =
        show(activity, LegalDocType.EULA, isShownCloseAll)

    private fun show(activity: Activity, legalDocType: LegalDocType, isShownCloseAll: Boolean) {
        DataTypes.setCurrentLegalDocType(legalDocType)
        if (isShownCloseAll) {
            val dialog = LegalDialogFragment()
            dialog.isShownCloseAll = true
            dialog.show((activity as FragmentActivity).supportFragmentManager, LegalDialogFragment.TAG)
        } else {
            (activity as BaseActivity).showFragment(LegalFragment(), 2)
        }
    }
}
