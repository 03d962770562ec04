/*
 * Runs the app and its module end to end under Robolectric, printing results instead of asserting
 * them. Events reach the printing onEvent, and hello, setValueAsync, the url prop and an upload
 * are driven in that order. It reads the system properties value, url and file; file must be set,
 * because a null path makes the File constructor throw.
 */
package com.qualevik.app

import android.net.Uri
import android.os.Looper
import expo.modules.cossdktencent.CosSdkTencentModule
import expo.modules.cossdktencent.CosSdkTencentView
import expo.modules.kotlin.AppContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The start: launches MainActivity, then does the JS side's part with the module. */
@RunWith(RobolectricTestRunner::class)
class AppExample {
  @Test
  fun run() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    println("component: " + activity.reactActivityDelegate.mainComponentName)
    val appContext = AppContext(activity).apply { onEvent = { name, body -> println("$name: $body") } }
    val module = CosSdkTencentModule().also { it.appContext = appContext }.definition()
    println("${module.name}: ${module.functions.getValue("hello")()} PI=${module.constants["PI"]}")
    module.callAsync("setValueAsync", System.getProperty("value")).get()
    val view = CosSdkTencentView(activity, appContext)
    // This must come before the url prop is set, so that the load the prop starts runs the
    // WebViewClient's page callbacks.
    shadowOf(view.webView).performSuccessfulPageLoadClientCallbacks()
    module.view.props.getValue("url")(view, System.getProperty("url"))
    shadowOf(Looper.getMainLooper()).idle()
    println("loaded: " + shadowOf(view.webView).lastLoadedUrl)
    val file = File(System.getProperty("file")).absoluteFile
    // Seconds since the epoch, so the credentials below stay valid for 60 seconds from now.
    val now = System.currentTimeMillis() / 1e3
    val upload = module.callAsync("upload2TencentCos", mapOf("region" to "ap-guangzhou", "bucket" to "photos", "cosKey" to file.name,
      "filePath" to Uri.fromFile(file).toString(), "tmpSecretId" to "id", "tmpSecretKey" to "key", "startTime" to now, "expiredTime" to now + 60))
    // handle turns a rejection into its exception, so get prints the exception instead of throwing
    // it.
    println("\nupload: " + upload.handle { value, error -> value ?: error }.get())
  }
}
