/*
 * Checks under Robolectric that MainActivity starts with AppTheme and the component named main,
 * and how back behaves on different API levels.
 */
package com.qualevik.app

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.setStaticField

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun launchAppliesThemeAndLoadsMain() {
    val activity = launch()
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    assertEquals("main", activity.reactActivityDelegate.mainComponentName)
  }

  @Test
  fun backMovesRootTaskBackUpToApi30AndFinishesOtherwise() {
    assertTrue(launch().apply { onBackPressed() }.isFinishing)
    // Changes SDK_INT for the launches that follow, so they take the API 30 path.
    setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    assertTrue(launch().apply { shadowOf(this).setIsTaskRoot(false); onBackPressed() }.isFinishing)
    val root = launch().apply { onBackPressed() }
    // On API 30 a task root moves its task to the back and stays alive, while a non-root activity
    // finishes.
    assertTrue(shadowOf(root).isTaskMovedToBack && !root.isFinishing)
  }
}
