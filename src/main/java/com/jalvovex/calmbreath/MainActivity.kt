/*
 * Shows a one-screen breathing timer. The activity hosts a Compose tree whose root passes a title,
 * a tagline and two colors to the screen composable. That composable keeps the phase label, a
 * running flag and a cycle count in remembered state. A coroutine keyed on the running flag steps
 * through three four-second phases and counts finished cycles, while the circle's size animates
 * from the current phase. The button flips the running flag, which cancels the coroutine and
 * starts a new one.
 */
package com.jalvovex.calmbreath

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw behind the status bar, so Header applies
        // statusBarsPadding to keep its text clear of it.
        enableEdgeToEdge()
        setContent {
            MindfulBreathingScreen()
        }
    }
}

@Composable
fun MindfulBreathingScreen() {
    FeatureScreen(
        name = stringResource(R.string.app_name),
        tagline = "Breathe in, hold, breathe out: 4 seconds each",
        primary = Color(0xFF0369A1),
        accent = Color(0xFFBAE6FD)
    )
}

@Composable
fun Header(name: String, tagline: String, primary: Color, accent: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(Color(0xFF0C4A6E), primary)))
            .statusBarsPadding()
            .padding(20.dp)
    ) {
        Text(name, color = Color.White, style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold))
        Text(tagline, color = accent, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun FeatureScreen(name: String, tagline: String, primary: Color, accent: Color) {
    var phase by remember { mutableStateOf("Ready") }
    var running by remember { mutableStateOf(false) }
    var cycles by remember { mutableIntStateOf(0) }

    // The target is 1.35 during Inhale and Hold and 0.85 during Exhale and Ready, and the
    // animation eases between them, so the circle grows, stays large, then shrinks.
    val scale by animateFloatAsState(
        targetValue = if (phase == "Inhale" || phase == "Hold") 1.35f else 0.85f,
        label = "breath"
    )

    // 4-4-4 breathing loop, restarted whenever running toggles
    LaunchedEffect(running) {
        // When running turns false, the old coroutine is cancelled inside its delay and never
        // reaches the reset below; the relaunched effect skips the loop and sets the phase back to
        // Ready.
        while (running) {
            phase = "Inhale"
            delay(4000)
            phase = "Hold"
            delay(4000)
            phase = "Exhale"
            delay(4000)
            // A cycle counts only after the full exhale, so stopping partway adds nothing; the
            // count is never reset while this composition lives.
            cycles++
        }
        phase = "Ready"
    }

    Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(primary.copy(alpha = .18f), Color(0xFFF0F9FF)))),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        Header(name, tagline, primary, accent)
        // This spacer and the matching one at the bottom share the leftover height equally,
        // centering the circle block below the header.
        Spacer(Modifier.weight(1f))
        Box(
            Modifier
                .size((140 * scale).dp)
                .background(accent.copy(alpha = .55f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(phase, color = primary, style = MaterialTheme.typography.headlineSmall)
        }

        Spacer(Modifier.height(24.dp))
        Text("Cycles completed: $cycles", color = Color(0xFF475569))
        Spacer(Modifier.height(16.dp))

        // Changing running is the effect's key, so each press cancels the current loop and starts
        // a new effect.
        Button(onClick = { running = !running }, colors = ButtonDefaults.buttonColors(containerColor = primary)) {
            Text(if (running) "Stop" else "Start 4-4-4")
        }

        Spacer(Modifier.weight(1f))
    }
}
