package app.about;

import ja.p_2;
import ja.v_2;

import pa.h_2;

public final class ProxyFactory {
   /**
    * The four arguments go unchanged into one p_2, and the h_2 that v_2.d returns for it is
    * returned.
    */
   public static h_2 createProxy(Class owner, String methodName, String methodDesc, int flags) {
      return v_2.d(new p_2(owner, methodName, methodDesc, flags));
   }
}
