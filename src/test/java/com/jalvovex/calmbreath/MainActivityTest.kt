/*
 * Robolectric tests drive MainActivity through the Compose test rule, finding nodes by their
 * visible text and clicking them. The timed tests turn off the main clock's auto-advance, so that
 * advanceTimeBy moves through the breathing phases by exact milliseconds.
 */
package com.jalvovex.calmbreath

import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shows(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertExists() }

    private fun tap(text: String) {
        rule.onNodeWithText(text).performClick()
        // With auto-advance off, this pause lets the UI settle after the click before the next
        // assertion.
        rule.mainClock.advanceTimeBy(100)
    }

    // Width in dp of the circle that holds the phase text.
    private fun circle(phase: String) =
        rule.onNodeWithText(phase).fetchSemanticsNode().layoutInfo.parentInfo!!.width / rule.density.density

    @Test
    fun launcherStartsMainActivityOnTheReadyScreen() {
        val activity = rule.activity
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        assertEquals("CalmBreath", activity.getString(R.string.app_name))
        assertEquals("com.jalvovex.calmbreath:style/Theme.App", activity.resources.getResourceName(R.style.Theme_App))
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        shows("CalmBreath", "Ready", "Cycles completed: 0", "Start 4-4-4")
    }

    @Test
    fun eachFullCycleOfInhaleHoldExhaleCountsOnce() {
        rule.mainClock.autoAdvance = false
        tap("Start 4-4-4")
        // The tap added 100 ms, so the clock is now 2100 ms in, inside the first 4-second inhale.
        rule.mainClock.advanceTimeBy(2000)
        shows("Inhale", "Stop", "Cycles completed: 0")
        // Widths are compared in dp with a tolerance of 1 dp.
        assertEquals(189f, circle("Inhale"), 1f)
        rule.mainClock.advanceTimeBy(4000)
        assertEquals(189f, circle("Hold"), 1f)
        rule.mainClock.advanceTimeBy(4000)
        assertEquals(119f, circle("Exhale"), 1f)
        // At 14100 ms, three 4000 ms phases have passed, so the second inhale has begun and one
        // cycle is counted.
        rule.mainClock.advanceTimeBy(4000)
        shows("Inhale", "Cycles completed: 1")
    }

    @Test
    fun stopMidCycleCountsNothingAndRestartsAtInhale() {
        rule.mainClock.autoAdvance = false
        tap("Start 4-4-4")
        // The clock is now 6100 ms in, inside the hold, so Stop interrupts the cycle.
        rule.mainClock.advanceTimeBy(6000)
        tap("Stop")
        shows("Ready", "Start 4-4-4")
        // A full cycle's worth of time passes after stopping without the count changing.
        rule.mainClock.advanceTimeBy(12000)
        shows("Cycles completed: 0")
        tap("Start 4-4-4")
        shows("Inhale")
    }
}
