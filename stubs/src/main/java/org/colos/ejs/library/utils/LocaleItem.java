/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.utils;

import java.util.Locale;

/**
 * A locale by name: "_default_" is the default item, and any name of an available Java locale
 * is known. Items are equal when their names are.
 */
public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) {
    if (DEFAULT.equals(name)) return new LocaleItem(name);
    for (Locale locale : Locale.getAvailableLocales()) {
      if (locale.toString().equals(name)) return new LocaleItem(name);
    }
    return null;
  }

  public boolean isDefaultItem() { return DEFAULT.equals(name); }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
  }

  public int hashCode() { return name.hashCode(); }
}
