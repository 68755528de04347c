package app.about;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty1;

public final class ProxyFactory {
   /**
    * The four arguments go unchanged into one PropertyReference1Impl, and the KProperty1 that Reflection.property1 returns for it is
    * returned.
    */
   public static KProperty1 createProxy(Class owner, String methodName, String methodDesc, int flags) {
      return Reflection.property1(new PropertyReference1Impl(owner, methodName, methodDesc, flags));
   }
}
