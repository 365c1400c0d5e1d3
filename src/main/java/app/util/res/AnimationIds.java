/*
 * Two int identifiers, matching no ViewIds or MiscIds value.
 */
package app.util.res;

public abstract class AnimationIds {
    public static int ANIMATION_0 = 2131296778;
    public static int ANIMATION_1 = 2131297471;
}
