// Stand-in for Expo's UseCSSProps: style props are the renderer's, and none runs here.
package expo.modules.kotlin.views.decorators

fun UseCSSProps() = Unit
