// Stand-in for Expo's modules: the host, standing in for JS, calls what a definition keeps.
package expo.modules.kotlin.modules

import android.view.View
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.records.convert
import kotlin.reflect.KClass

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition

  fun sendEvent(name: String, body: Map<String, Any?>) = appContext.onEvent(name, body)
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name = ""
  val constants = HashMap<String, Any?>()
  val functions = HashMap<String, () -> Any?>()
  val asyncFunctions = HashMap<String, (Any?, Promise) -> Unit>()
  val view = ViewDefinition()

  init {
    block()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun Constants(vararg constants: Pair<String, Any?>) = this.constants.putAll(constants)

  fun Events(vararg names: String) = Unit

  fun Function(name: String, body: () -> Any?) = functions.put(name, body)

  inline fun <reified P0> AsyncFunction(name: String, crossinline body: (P0, Promise) -> Unit) =
    asyncFunctions.put(name) { arg, promise -> body(convert(arg, P0::class.java) as P0, promise) }

  inline fun <reified P0> AsyncFunction(name: String, crossinline body: (P0) -> Any?) =
    AsyncFunction(name) { arg: P0, promise: Promise -> promise.resolve(body(arg)) }

  fun View(type: KClass<*>, block: ViewDefinition.() -> Unit) = view.block()

  /**
   * Bodies run on the calling thread, and only a CodedException becomes a rejection; Expo runs
   * async functions off the JS thread and rejects on any thrown exception.
   */
  fun callAsync(name: String, arg: Any?) = Promise().also {
    try {
      asyncFunctions.getValue(name)(arg, it)
    } catch (e: CodedException) {
      it.reject(e)
    }
  }
}

class ViewDefinition {
  val props = HashMap<String, (View, Any?) -> Unit>()

  inline fun <reified T : View, reified P> Prop(name: String, crossinline body: (T, P) -> Unit) =
    props.put(name) { view, value -> body(view as T, convert(value, P::class.java) as P) }
}
