package app.resources;

/**
 * Integer resource ids, in the same form as the other holders: static, non-final, read at run time.
 */
public abstract class IntegerRes {
    public static int grid_columns = 0x7f0b0001;
}
