package ce.com.cenewbluesdk.uitl.fileprint;

/**
 * Switches for printing the data that goes to the watch.
 */
public class PRINT_PARAMS {
    public static boolean SENDDATA_PRINT = false;
}
