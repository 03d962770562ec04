// Stand-in for React Native's delegate: no JS runs here, so onCreate shows an empty root view.
package com.facebook.react

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

open class ReactActivityDelegate(private val activity: Activity, val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) = activity.setContentView(FrameLayout(activity))
}
