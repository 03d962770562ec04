package com.qualevik.app

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  /**
   * Called when the activity is created.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Apply the AppTheme style
    setTheme(R.style.AppTheme)

    /**
     * The saved instance state is discarded by passing null, so React Native does not
     * restore fragments from it.
     */
    super.onCreate(null)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
    ReactActivityDelegateWrapper(
        this,
        true,
        object : DefaultReactActivityDelegate(
            this,
            mainComponentName,
            DefaultNewArchitectureEntryPoint.fabricEnabled
        ) {})

  /**
   * Back handling depends on the Android version: on R (API 30) and below, back on the root
   * activity moves the task to the background instead of finishing it.
   */
  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack(false) only acts on the task's root activity and returns false otherwise,
      // which sends other activities to the default finish.
      if (!moveTaskToBack(false)) {
        // For non-root activities, use the default implementation to finish them.
        super.invokeDefaultOnBackPressed()
      }
      // Return so the default handler does not also run after the task was moved back.
      return
    }

    // Use the default back button implementation on Android S and above.
    super.invokeDefaultOnBackPressed()
  }
}
