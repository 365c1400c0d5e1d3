/*
 * Names forty-three int view identifiers as public static, non-final fields on an abstract class,
 * each read directly by name.
 */
package app.resource.ids;

public abstract class ViewIds {
    /**
     * VIEW_0 through VIEW_16 ascend from 2131297020 to 2131297457 with uneven gaps, so no
     * identifier can be derived by adding its index to VIEW_0.
     */
    public static int VIEW_0 = 2131297020;
    public static int VIEW_1 = 2131297021;
    public static int VIEW_2 = 2131297031;
    public static int VIEW_3 = 2131297032;
    public static int VIEW_4 = 2131297114;
    public static int VIEW_5 = 2131297153;
    public static int VIEW_6 = 2131297196;
    public static int VIEW_7 = 2131297198;
    public static int VIEW_8 = 2131297212;
    public static int VIEW_9 = 2131297342;
    public static int VIEW_10 = 2131297362;
    public static int VIEW_11 = 2131297363;
    public static int VIEW_12 = 2131297384;
    public static int VIEW_13 = 2131297454;
    public static int VIEW_14 = 2131297455;
    public static int VIEW_15 = 2131297456;
    public static int VIEW_16 = 2131297457;
    /**
     * VIEW_17 starts a second run at 2131296435, lower than VIEW_0; this run ascends to VIEW_42 at
     * 2131296946 and shares no value with the first.
     */
    public static int VIEW_17 = 2131296435;
    public static int VIEW_18 = 2131296441;
    public static int VIEW_19 = 2131296442;
    public static int VIEW_20 = 2131296443;
    public static int VIEW_21 = 2131296445;
    public static int VIEW_22 = 2131296446;
    public static int VIEW_23 = 2131296447;
    public static int VIEW_24 = 2131296496;
    public static int VIEW_25 = 2131296497;
    public static int VIEW_26 = 2131296500;
    public static int VIEW_27 = 2131296514;
    public static int VIEW_28 = 2131296516;
    public static int VIEW_29 = 2131296521;
    public static int VIEW_30 = 2131296593;
    public static int VIEW_31 = 2131296608;
    public static int VIEW_32 = 2131296610;
    public static int VIEW_33 = 2131296611;
    public static int VIEW_34 = 2131296612;
    public static int VIEW_35 = 2131296689;
    public static int VIEW_36 = 2131296690;
    public static int VIEW_37 = 2131296726;
    public static int VIEW_38 = 2131296785;
    public static int VIEW_39 = 2131296847;
    public static int VIEW_40 = 2131296863;
    public static int VIEW_41 = 2131296945;
    public static int VIEW_42 = 2131296946;
}
