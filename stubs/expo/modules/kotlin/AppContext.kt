// Stand-in for Expo's runtime: events go to onEvent, the host standing in for JS.
package expo.modules.kotlin

import android.content.Context
import expo.modules.kotlin.exception.CodedException
import java.util.concurrent.CompletableFuture

class AppContext(var reactContext: Context?) {
  var onEvent: (name: String, body: Map<String, Any?>) -> Unit = { _, _ -> }
}

class Promise : CompletableFuture<Any?>() {
  fun resolve(value: Any?) = complete(value)

  fun reject(exception: CodedException) = completeExceptionally(exception)
}
