/*
 * Holds two named int identifiers, ATTRIBUTE_0 and ATTRIBUTE_1, whose values differ by one.
 */
package app.resource.ids;

public abstract class AttributeIds {
    public static int ATTRIBUTE_0 = 2130772002;
    public static int ATTRIBUTE_1 = 2130772003;
}
