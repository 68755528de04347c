/*
 * Declares one Retrofit GET that fetches a single article of an event.
 */
package app.api

import nu.veldezo.event_core.data.model.Article
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Articles of an event. Routes: stubs/API.md.
 */
interface ArticleService {

    /**
     * The article id comes first but is the second path part; Retrofit binds path parts by name.
     */
    @GET("events/{event_id}/articles/{id}")
    @Enveloped
    suspend fun getArticle(@Path("id") articleId: Long, @Path("event_id") eventId: Long): Article
}
