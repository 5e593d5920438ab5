package ru.zenmerex.sianie.utils;

import android.util.Patterns;

public final class ValidationUtils {
  /** The shortest number the phone masks take (Belarus, 9 digits). */
  private static final int MIN_PHONE_DIGITS = 9;
  /** As the registration password screen requires: more than 5 characters. */
  private static final int MIN_PASSWORD_LENGTH = 6;

  private ValidationUtils() {
  }

  /**
   * Letters only, words joined by a single space, hyphen or apostrophe.
   */
  public static boolean isNameCorrect(String name) {
    return name != null && name.trim().matches("\\p{L}+([ '-]\\p{L}+)*");
  }

  /**
   * Counts the digits only, so a masked number passes. digits is the exact count the country code
   * needs, or 0 for no fixed length.
   */
  public static boolean isMobilePhoneCorrect(String phone, int digits) {
    int count = phone == null ? 0 : phone.replaceAll("[^0-9]", "").length();
    return digits > 0 ? count == digits : count >= MIN_PHONE_DIGITS;
  }

  /**
   * Keeps '+' and digits only, e.g. "+7(999) 123-45-67" becomes "+79991234567".
   */
  public static String fixPhone(String phone) {
    return phone.replaceAll("[^+0-9]", "");
  }

  public static boolean isValidEmail(CharSequence email) {
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static boolean isValidPassword(String password) {
    return password != null && password.length() >= MIN_PASSWORD_LENGTH;
  }
}
