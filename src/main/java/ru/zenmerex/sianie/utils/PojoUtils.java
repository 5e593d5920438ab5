/*
 * Null-safe emptiness test: null and "" count as empty, while a blank " " does not.
 */
package ru.zenmerex.sianie.utils;

public final class PojoUtils {
  private PojoUtils() {
  }
  
  public static boolean isStringEmpty(String string){
    return (string == null || string.length() == 0);
  }
}
