/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.utils;

/**
 * Held by the simulations; no video is offered here.
 */
public class VideoUtilClass extends VideoUtil {
}
