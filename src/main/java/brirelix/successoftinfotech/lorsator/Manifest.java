package brirelix.successoftinfotech.lorsator;

/**
 * Permission name constant. Its string uses the lorsator.successoftinfotech.lorsator prefix,
 * not this package.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "lorsator.successoftinfotech.lorsator.permission.C2D_MESSAGE";
    }
}
