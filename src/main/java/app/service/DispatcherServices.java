/*
 * Returns the coroutine dispatcher factories as an iterator over a single
 * AndroidDispatcherFactory. Any Throwable while building it becomes a ServiceConfigurationError
 * that keeps its message and cause.
 */
package app.service;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class DispatcherServices {
   public static Iterator loadFactories() {
      try {
         return Arrays.asList(new DispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }
   }
}
