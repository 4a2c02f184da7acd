/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.external;

/**
 * A link to an outside application. None is made here.
 */
public interface ExternalApp {
}
