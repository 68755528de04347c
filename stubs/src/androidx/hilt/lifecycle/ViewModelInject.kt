// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by Maven Central): the annotation the
// app's ViewModel constructors carry. The app's own Dagger component builds those ViewModels.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
