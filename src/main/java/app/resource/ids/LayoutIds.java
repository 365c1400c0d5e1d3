/*
 * Maps twenty-one names to int layout identifiers through public static fields that callers read
 * directly; nothing here computes or checks them.
 */
package app.resource.ids;

public abstract class LayoutIds {
    public static int LAYOUT_0 = 2131493010;
    public static int LAYOUT_1 = 2131493011;
    public static int LAYOUT_2 = 2131493012;
    public static int LAYOUT_3 = 2131493013;
    public static int LAYOUT_4 = 2131493014;
    public static int LAYOUT_5 = 2131493015;
    public static int LAYOUT_6 = 2131493016;
    public static int LAYOUT_7 = 2131493017;
    public static int LAYOUT_8 = 2131493018;
    public static int LAYOUT_9 = 2131493019;
    public static int LAYOUT_10 = 2131493020;
    /**
     * Values are not evenly spaced: LAYOUT_0 plus 11 gives 2131493021, but LAYOUT_11 is
     * 2131493022, so read each field rather than offsetting from LAYOUT_0.
     */
    public static int LAYOUT_11 = 2131493022;
    public static int LAYOUT_12 = 2131493024;
    public static int LAYOUT_13 = 2131493028;
    public static int LAYOUT_14 = 2131493029;
    public static int LAYOUT_15 = 2131493030;
    public static int LAYOUT_16 = 2131493031;
    public static int LAYOUT_17 = 2131493032;
    public static int LAYOUT_18 = 2131493033;
    public static int LAYOUT_19 = 2131493034;
    public static int LAYOUT_20 = 2131493035;
}
