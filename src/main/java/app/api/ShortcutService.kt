/*
 * Declares the Retrofit GETs for an event's shortcuts: the whole list as ListShortcut items, and
 * one shortcut by id as a full Shortcut.
 */
package app.api

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Shortcuts of an event. Routes: stubs/API.md.
 */
interface ShortcutService {

    /**
     * The shortcut id comes first, but both path parts are bound by name.
     */
    @GET("events/{event_id}/shortcuts/{id}")
    @Enveloped
    suspend fun getShortcut(@Path("id") shortcutId: Long, @Path("event_id") eventId: Long): Shortcut

    @GET("events/{event_id}/shortcuts")
    @Enveloped
    suspend fun getShortcuts(@Path("event_id") eventId: Long): List<ListShortcut>
}
