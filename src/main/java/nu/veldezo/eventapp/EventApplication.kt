/*
 * Declares an application class whose behaviour all comes from BaseApplication.
 */
package nu.veldezo.eventapp

import app.di2.BaseApplication

class EventApplication : BaseApplication()
