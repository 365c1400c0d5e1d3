package app.resources;

/**
 * String resource ids, in the same form as the other holders: static, non-final, read at run time.
 */
public abstract class StringRes {
    public static int please_wait = 0x7f120001;
    public static int people_title = 0x7f120002;
    public static int download_title = 0x7f120003;
    public static int download_message = 0x7f120004;
    public static int puzzle_title = 0x7f120005;
    public static int favoritesDialogTitle = 0x7f120006;
    public static int favoritesDialogMessage = 0x7f120007;
    public static int noticeTitle = 0x7f120008;
    public static int noticeMessage = 0x7f120009;
    public static int uspFeaturesTitle = 0x7f12000a;
    public static int package_url = 0x7f12000b;
}
