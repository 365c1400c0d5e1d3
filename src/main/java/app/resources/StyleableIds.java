/*
 * Five int identifiers; the jump to STYLEABLE_4 skips 2130772002 and 2130772003, which
 * AttributeIds holds.
 */
package app.resources;

public abstract class StyleableIds {
    public static int STYLEABLE_0 = 2130771997;
    public static int STYLEABLE_1 = 2130771998;
    public static int STYLEABLE_2 = 2130771999;
    public static int STYLEABLE_3 = 2130772000;
    public static int STYLEABLE_4 = 2130772004;
}
