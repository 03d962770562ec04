// Stand-in for Expo's view events: the property's name is the event's.
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

class MapEventDispatcher {
  operator fun getValue(view: ExpoView, property: KProperty<*>) =
    { body: Map<String, Any?> -> view.appContext.onEvent(property.name, body) }
}
