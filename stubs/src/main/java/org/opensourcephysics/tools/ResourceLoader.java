/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources under the search paths: on the class path, as URLs, or as files.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path!=null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * The resource by its name, tried as it is and under each search path; null when none exists
   */
  public static URL getURL(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    URL url = find(name);
    for (int i=0; url==null && i<searchPaths.size(); i++) {
      String path = searchPaths.get(i);
      url = find(path.endsWith("/") ? path+name : path+"/"+name);
    }
    return url;
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/"+name);
    if (url!=null) return url;
    try {
      if (name.contains(":/")) {
        url = new URL(name);
        url.openStream().close();
        return url;
      }
      File file = new File(name);
      return file.exists() ? file.toURI().toURL() : null;
    } catch (Exception exc) {
      return null;
    }
  }
}
