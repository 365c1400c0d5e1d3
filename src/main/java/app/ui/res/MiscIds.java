/*
 * Two int identifiers inside the ViewIds range, equal to none of them.
 */
package app.ui.res;

public abstract class MiscIds {
    public static int MISC_0 = 2131296787;
    public static int MISC_1 = 2131297040;
}
