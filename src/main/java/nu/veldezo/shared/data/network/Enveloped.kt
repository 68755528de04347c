package nu.veldezo.shared.data.network

import com.squareup.moshi.JsonQualifier

/**
 * Marks a function or class as enveloped.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class Enveloped
