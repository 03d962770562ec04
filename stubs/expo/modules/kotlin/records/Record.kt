// Stand-in for Expo's records and JS value conversion.
package expo.modules.kotlin.records

import java.net.URL

interface Record

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field

fun convert(value: Any?, type: Class<*>): Any? = when {
  value is Map<*, *> && Record::class.java.isAssignableFrom(type) -> type.getDeclaredConstructor().newInstance().also {
    for (field in type.declaredFields) if (field.isAnnotationPresent(Field::class.java) && field.name in value) {
      field.isAccessible = true
      // Only numbers are narrowed here; Expo converts every field by type, throwing on mismatch.
      field.set(it, narrow(value[field.name], field.type.kotlin.javaObjectType))
    }
  }
  value is String && type == URL::class.java -> URL(value)
  else -> value
}

private fun narrow(value: Any?, type: Class<*>) = when {
  value is Number && type == Long::class.javaObjectType -> value.toLong()
  value is Number && type == Int::class.javaObjectType -> value.toInt()
  else -> value
}
