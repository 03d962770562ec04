/*
 * Tests the module through its definition, with the test acting as the JS side. It calls functions
 * and props by name, and onEvent records each event in events as a name-to-body pair. Uploads are
 * stored under filesDir/cos after a credential time-window check, so both success and rejection
 * can be checked locally.
 */
package expo.modules.cossdktencent

import android.net.Uri
import android.os.Looper
import expo.modules.aliyunoss.CreateBucketOptions
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.records.convert
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CosSdkTencentModuleTest {
  private val context = RuntimeEnvironment.getApplication()
  private val events = ArrayList<Any>()
  private val appContext = AppContext(context).apply { onEvent = { name, body -> events += name to body } }
  private val module = CosSdkTencentModule().also { it.appContext = appContext }.definition()

  /**
   * Each call rewrites cacheDir/f with cos and sets startTime to 0 and expiredTime to now plus
   * expiredIn seconds. With expiredIn -1 the window closed a second ago, so the upload is denied.
   */
  private fun upload(expiredIn: Int) = module.callAsync("upload2TencentCos", mapOf("region" to "r", "bucket" to "b",
    "cosKey" to "k", "filePath" to Uri.fromFile(File(context.cacheDir, "f").apply { writeText("cos") }).toString(),
    "tmpSecretId" to "id", "tmpSecretKey" to "key", "startTime" to 0, "expiredTime" to System.currentTimeMillis() / 1e3 + expiredIn))

  @Test
  fun helloPIAndOnChange() {
    assertEquals("Hello world! 👋", module.functions.getValue("hello")())
    assertEquals(Math.PI, module.constants["PI"])
    module.callAsync("setValueAsync", "x").get()
    assertEquals(listOf("onChange" to mapOf("value" to "x")), events)
  }

  @Test
  fun urlPropLoadsPageAndSendsOnLoad() {
    val view = CosSdkTencentView(context, appContext)
    shadowOf(view.webView).performSuccessfulPageLoadClientCallbacks()
    module.view.props.getValue("url")(view, "https://example.com/")
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("https://example.com/", shadowOf(view.webView).lastLoadedUrl)
    assertEquals(listOf("onLoad" to mapOf("url" to "https://example.com/")), events)
  }

  @Test
  fun uploadStoresFileOrRejects() {
    // The file is stored at cos/region/bucket/key under filesDir, here cos/r/b/k, and the
    // resulting url is that file's URI.
    assertEquals(mapOf("statusCode" to 200, "url" to "file://${context.filesDir}/cos/r/b/k"), upload(60).get())
    assertEquals("cos", File(context.filesDir, "cos/r/b/k").readText())
    // exceptionally hands back the failure, so its class can be compared.
    assertEquals(CodedException::class, upload(-1).exceptionally { it }.get()!!::class)
    // With no React context the upload must fail with ReactContextLost, even though the
    // credentials are valid.
    appContext.reactContext = null
    assertEquals(Exceptions.ReactContextLost::class, upload(60).exceptionally { it }.get()!!::class)
  }

  @Test
  fun recordTakesFieldsByNameAndKeepsDefaults() {
    // Keys missing from the map leave their fields at the default, here null for storageClass.
    val options = convert(mapOf("bucketName" to "b", "permission" to "p"), CreateBucketOptions::class.java) as CreateBucketOptions
    assertEquals(listOf("b", null, "p"), listOf(options.bucketName, options.storageClass, options.permission))
  }
}
