package app.resources2;

/** Holds a generated resource ID. */
public abstract class ResourceIds {
  /**
   * Not final, so readers see any reassignment rather than an inlined constant.
   */
  public static int resourceId = 2131297444;
}
