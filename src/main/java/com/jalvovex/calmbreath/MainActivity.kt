package com.jalvovex.calmbreath

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so screens must handle insets.
        enableEdgeToEdge()
        setContent {
            MindfulBreathingScreen()
        }
    }
}
