package app.timeline
