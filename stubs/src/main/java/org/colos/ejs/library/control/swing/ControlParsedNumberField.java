/* Part of the stand-in for the EJS / Open Source Physics runtime (see README.md). */
package org.colos.ejs.library.control.swing;

/**
 * A number field, as ControlNumberField
 */
public class ControlParsedNumberField extends ControlNumberField {
}
