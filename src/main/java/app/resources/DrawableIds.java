/*
 * Names seventy int drawable identifiers as public static, non-final fields: DRAWABLE_0 to
 * DRAWABLE_66 in decimal plus three descriptive names in hexadecimal. Callers read each field by
 * name, and no value is derived from another. Because the fields are not final, the compiler does
 * not inline them into callers, so a changed value here reaches callers without recompiling them.
 */
package app.resources;

public abstract class DrawableIds {
    /**
     * DRAWABLE_0 through DRAWABLE_25 ascend from 2131231140 to 2131231270.
     */
    public static int DRAWABLE_0 = 2131231140;
    public static int DRAWABLE_1 = 2131231156;
    public static int DRAWABLE_2 = 2131231157;
    public static int DRAWABLE_3 = 2131231159;
    public static int DRAWABLE_4 = 2131231160;
    public static int DRAWABLE_5 = 2131231163;
    public static int DRAWABLE_6 = 2131231164;
    public static int DRAWABLE_7 = 2131231165;
    public static int DRAWABLE_8 = 2131231166;
    public static int DRAWABLE_9 = 2131231169;
    public static int DRAWABLE_10 = 2131231174;
    public static int DRAWABLE_11 = 2131231175;
    public static int DRAWABLE_12 = 2131231190;
    public static int DRAWABLE_13 = 2131231201;
    public static int DRAWABLE_14 = 2131231202;
    public static int DRAWABLE_15 = 2131231204;
    public static int DRAWABLE_16 = 2131231209;
    public static int DRAWABLE_17 = 2131231210;
    public static int DRAWABLE_18 = 2131231226;
    public static int DRAWABLE_19 = 2131231231;
    public static int DRAWABLE_20 = 2131231234;
    public static int DRAWABLE_21 = 2131231244;
    public static int DRAWABLE_22 = 2131231245;
    public static int DRAWABLE_23 = 2131231250;
    public static int DRAWABLE_24 = 2131231260;
    public static int DRAWABLE_25 = 2131231270;
    /**
     * From here to DRAWABLE_55 the values alternate between two ascending runs: even indexes
     * continue upward from 2131230880 and odd indexes from 2131231272, so DRAWABLE_26 and
     * DRAWABLE_27 already lie 392 apart.
     */
    public static int DRAWABLE_26 = 2131230880;
    public static int DRAWABLE_27 = 2131231272;
    public static int DRAWABLE_28 = 2131230882;
    public static int DRAWABLE_29 = 2131231273;
    public static int DRAWABLE_30 = 2131230887;
    public static int DRAWABLE_31 = 2131231279;
    public static int DRAWABLE_32 = 2131230888;
    public static int DRAWABLE_33 = 2131231280;
    public static int DRAWABLE_34 = 2131230889;
    public static int DRAWABLE_35 = 2131231281;
    public static int DRAWABLE_36 = 2131230890;
    public static int DRAWABLE_37 = 2131231283;
    public static int DRAWABLE_38 = 2131230891;
    public static int DRAWABLE_39 = 2131231285;
    public static int DRAWABLE_40 = 2131230892;
    public static int DRAWABLE_41 = 2131231286;
    public static int DRAWABLE_42 = 2131230893;
    public static int DRAWABLE_43 = 2131231297;
    public static int DRAWABLE_44 = 2131230894;
    public static int DRAWABLE_45 = 2131231302;
    public static int DRAWABLE_46 = 2131230895;
    public static int DRAWABLE_47 = 2131231313;
    public static int DRAWABLE_48 = 2131230929;
    public static int DRAWABLE_49 = 2131231315;
    public static int DRAWABLE_50 = 2131230959;
    public static int DRAWABLE_51 = 2131231316;
    public static int DRAWABLE_52 = 2131230982;
    public static int DRAWABLE_53 = 2131231317;
    public static int DRAWABLE_54 = 2131230983;
    public static int DRAWABLE_55 = 2131231318;
    public static int DRAWABLE_56 = 2131230990;
    /**
     * From DRAWABLE_56 on, only the lower run continues, reaching DRAWABLE_66 at 2131231139, one
     * below DRAWABLE_0, so no value repeats across the runs.
     */
    public static int DRAWABLE_57 = 2131230991;
    public static int DRAWABLE_58 = 2131231019;
    public static int DRAWABLE_59 = 2131231020;
    public static int DRAWABLE_60 = 2131231042;
    public static int DRAWABLE_61 = 2131231043;
    public static int DRAWABLE_62 = 2131231056;
    public static int DRAWABLE_63 = 2131231057;
    public static int DRAWABLE_64 = 2131231081;
    public static int DRAWABLE_65 = 2131231083;
    public static int DRAWABLE_66 = 2131231139;
    /**
     * These three hexadecimal values are consecutive and compare equal to the same numbers written
     * in decimal.
     */
    public static int indicator_selected = 0x7f080001;
    public static int indicator_unselected = 0x7f080002;
    public static int ic_search = 0x7f080003;
}
