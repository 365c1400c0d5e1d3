/*
 * Names fifty-three int string identifiers as public static fields; the class is abstract, so it
 * cannot be instantiated, and all access goes through the class name.
 */
package app.resource.ids;

/**
 * The fields are not final, so they are not compile-time constants: callers read the current value
 * at run time, any code may reassign one, and none can serve as a case label in a switch.
 */
public abstract class StringIds {
    public static int STRING_0 = 2131886338;
    public static int STRING_1 = 2131886339;
    public static int STRING_2 = 2131886340;
    public static int STRING_3 = 2131886341;
    public static int STRING_4 = 2131886342;
    public static int STRING_5 = 2131886346;
    public static int STRING_6 = 2131886350;
    public static int STRING_7 = 2131886351;
    public static int STRING_8 = 2131886352;
    public static int STRING_9 = 2131886353;
    public static int STRING_10 = 2131886354;
    public static int STRING_11 = 2131886355;
    public static int STRING_12 = 2131886358;
    public static int STRING_13 = 2131886371;
    public static int STRING_14 = 2131886372;
    public static int STRING_15 = 2131886373;
    public static int STRING_16 = 2131886374;
    public static int STRING_17 = 2131886376;
    public static int STRING_18 = 2131886379;
    public static int STRING_19 = 2131886380;
    public static int STRING_20 = 2131886382;
    public static int STRING_21 = 2131886383;
    public static int STRING_22 = 2131886384;
    public static int STRING_23 = 2131886385;
    public static int STRING_24 = 2131886388;
    public static int STRING_25 = 2131886390;
    /**
     * The values drop back here: STRING_26 is 2131886300, below STRING_0's 2131886338, so index
     * order does not follow numeric order; STRING_26 through STRING_52 rise to 2131886337 except
     * STRING_27, which jumps to 2131886391.
     */
    public static int STRING_26 = 2131886300;
    public static int STRING_27 = 2131886391;
    public static int STRING_28 = 2131886303;
    public static int STRING_29 = 2131886307;
    public static int STRING_30 = 2131886308;
    public static int STRING_31 = 2131886310;
    public static int STRING_32 = 2131886312;
    public static int STRING_33 = 2131886313;
    public static int STRING_34 = 2131886314;
    public static int STRING_35 = 2131886315;
    public static int STRING_36 = 2131886316;
    public static int STRING_37 = 2131886318;
    public static int STRING_38 = 2131886319;
    public static int STRING_39 = 2131886323;
    public static int STRING_40 = 2131886324;
    public static int STRING_41 = 2131886326;
    public static int STRING_42 = 2131886327;
    public static int STRING_43 = 2131886328;
    public static int STRING_44 = 2131886329;
    public static int STRING_45 = 2131886330;
    public static int STRING_46 = 2131886331;
    public static int STRING_47 = 2131886332;
    public static int STRING_48 = 2131886333;
    public static int STRING_49 = 2131886334;
    public static int STRING_50 = 2131886335;
    public static int STRING_51 = 2131886336;
    public static int STRING_52 = 2131886337;
}
