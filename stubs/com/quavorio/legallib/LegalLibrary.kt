package com.quavorio.legallib

import android.content.Context
import com.quavorio.legallib.LegalLibTypes.DocumentKind
import com.quavorio.log.Logger
import org.json.JSONObject
import java.net.URL
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Stand-in for the maker's legal library (no registry serves it). init fetches the legal index
 * JSON in the background and keeps the documents it lists, per page and language:
 * {"eula": {"en": "eula_en.txt", ...}, "privacy": {"en": "privacy_en.html", ...}}, each address
 * relative to the index. A text document is kept as its text; a web page (.html) as its address,
 * for a WebView to load. getDocument hands out the one for a page and language, else English.
 *
 * The index is read from the server named by the system property "legallib.server" (default
 * http://127.0.0.1:8642, where LegalServer listens), at the path of the address the app gives;
 * the host of that address is not called.
 */
object LegalLibrary {
    const val DEFAULT_SERVER = "http://127.0.0.1:8642"
    private const val TAG = "LegalLibrary"

    private val documents = HashMap<String, String>()
    private var loading: Thread? = null

    fun init(context: Context, url: String, version: String) {
        val index = URL(URL(System.getProperty("legallib.server", DEFAULT_SERVER)), URL(url).path)
        Logger.d(TAG, "init $version from $index")
        loading = thread(name = TAG) { load(index) }
    }

    private fun load(index: URL) {
        try {
            val json = JSONObject(index.readText())
            for (kind in DocumentKind.values()) {
                val pages = json.optJSONObject(kind.name.lowercase()) ?: continue
                for (language in pages.keys()) {
                    val doc = URL(index, pages.getString(language))
                    val content = if (doc.path.endsWith(".html")) doc.toString() else doc.readText()
                    synchronized(documents) { documents["$kind/$language"] = content }
                }
            }
        } catch (e: Exception) {
            Logger.w(TAG, "legal documents not loaded: $e")
        }
    }

    fun getDocument(context: Context, kind: DocumentKind, locale: Locale): String {
        loading?.join(10000)
        synchronized(documents) {
            return documents["$kind/${locale.language}"] ?: documents["$kind/en"] ?: ""
        }
    }
}
