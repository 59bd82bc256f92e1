/*
 * Subclass of ItemModelB that adds no members.
 */
package unnamed;

public class SdkInitHelper extends ItemModelB {
}
