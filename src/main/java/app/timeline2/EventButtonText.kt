package app.timeline2

import nu.veldezo.event_core.components.EventButton

import android.widget.TextView
import com.mylaps.eventapp.fivekada.R

// The button's title as a property, in the form the timeline header sets it.
var EventButton.text: String?
    get() = findViewById<TextView>(R.id.title).text?.toString()
    set(value) = setText(value)
