/*
 * Picks a locale from the saved language choice, or from the device language when none is saved,
 * and returns the matching legal document text from the legal library or the open-source loader.
 */
package welveto

import android.text.TextUtils
import app.buildinfo.OpenSourceLoader
import app.prefs.PrefsUtil
import com.quavorio.hkheadphone.activity.HKApplication
import com.quavorio.hkheadphone.data.DataTypes.LegalDocType
import com.quavorio.legallib.LegalLibTypes.DocumentKind
import com.quavorio.legallib.LegalLibrary
import java.util.Locale

object WelveToUtils {
    private var tag = "WelveToUtils"

    fun getLegalText(legalDocType: LegalDocType): String {
        var languageName = PrefsUtil.getDefaultString("languageSelectedString", HKApplication.getContext(), "")
        // An empty stored value means no choice was saved, so the device language code (for
        // example "de") is used instead, which is why both display names and codes are matched
        // below.
        if (TextUtils.isEmpty(languageName)) {
            languageName = Locale.getDefault().language
        }
        return when (legalDocType) {
            LegalDocType.EULA -> {
                // Any language not listed, such as "es", falls back to English.
                val locale = when (languageName) {
                    "简体中文", "zh" -> Locale.CHINA
                    "Deutsch", "de" -> Locale.GERMAN
                    "Français", "fr" -> Locale.FRENCH
                    else -> Locale.ENGLISH
                }
                LegalLibrary.getDocument(HKApplication.getContext(), DocumentKind.EULA, locale)
            }

            LegalDocType.OPEN_SOURCE -> {
                // Open-source text is loaded without using the language setting.
                OpenSourceLoader.load(HKApplication.getContext(), "OpenSource")
            }

            else -> {
                // Every type other than EULA and OPEN_SOURCE gets the privacy document.
                val locale = when (languageName) {
                    "简体中文", "zh" -> Locale.SIMPLIFIED_CHINESE
                    "Deutsch", "de" -> Locale.GERMAN
                    "Français", "fr" -> Locale.FRENCH
                    else -> Locale.ENGLISH
                }
                LegalLibrary.getDocument(HKApplication.getContext(), DocumentKind.PRIVACY, locale)
            }
        }
    }
}
