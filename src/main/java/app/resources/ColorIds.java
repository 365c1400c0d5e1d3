/*
 * Names int color identifiers as public static fields, mixing indexed names COLOR_0 to COLOR_23
 * written in decimal with three descriptive names written in hexadecimal.
 */
package app.resources;

public abstract class ColorIds {
    public static int COLOR_0 = 2131099692;
    public static int COLOR_1 = 2131099722;
    public static int COLOR_2 = 2131099723;
    public static int COLOR_3 = 2131099724;
    public static int COLOR_4 = 2131099725;
    public static int COLOR_5 = 2131099741;
    public static int COLOR_6 = 2131099793;
    public static int COLOR_7 = 2131099794;
    public static int COLOR_8 = 2131099813;
    public static int COLOR_9 = 2131099815;
    public static int COLOR_10 = 2131099816;
    public static int COLOR_11 = 2131099819;
    public static int COLOR_12 = 2131099820;
    public static int COLOR_13 = 2131099826;
    public static int COLOR_14 = 2131099845;
    public static int COLOR_15 = 2131100523;
    public static int COLOR_16 = 2131100537;
    public static int COLOR_17 = 2131100578;
    public static int COLOR_18 = 2131100580;
    public static int COLOR_19 = 2131100581;
    public static int COLOR_20 = 2131100582;
    public static int COLOR_21 = 2131100583;
    public static int COLOR_22 = 2131100590;
    public static int COLOR_23 = 2131100591;
    /**
     * Hexadecimal and decimal literals are both plain int values, so comparing these with the
     * decimal fields works unchanged; the three values here are consecutive.
     */
    public static int timeline_text = 0x7f060001;
    public static int statusBar = 0x7f060002;
    public static int dialog_title_background = 0x7f060003;
}
