/*
 * Hosts a WebView that fills the whole Expo native view. Each time a page finishes loading, it
 * sends an onLoad event to JavaScript with the loaded URL.
 */
package expo.modules.cossdktencent

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.MapEventDispatcher
import expo.modules.kotlin.views.ExpoView

class CosSdkTencentView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {

  internal val webView: WebView = WebView(context).apply {
    layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.MATCH_PARENT
    )
    webViewClient = object : WebViewClient() {
      // Runs after construction, once a page load completes, so onLoad is already initialized.
      override fun onPageFinished(view: WebView, url: String) {
        onLoad(mapOf("url" to url))
      }
    }
  }

  private val onLoad by MapEventDispatcher()

  init {
    addView(webView)
  }

}
