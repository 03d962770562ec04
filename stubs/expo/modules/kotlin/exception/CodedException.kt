// Stand-in for Expo's exceptions.
package expo.modules.kotlin.exception

/**
 * Holds no error code, unlike Expo's, which carries one.
 */
open class CodedException(message: String?) : Exception(message)

object Exceptions {
  class ReactContextLost : CodedException("The React context has been lost")
}
