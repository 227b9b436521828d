package protocol;

/**
 * Identifiers of the OTA exchange. GET_CURRENT_VERSION tags the get-version timeout message; the
 * version request bytes themselves are not in the tree.
 */
public class OtaProtocol {
    public static class Command {
        public static final int GET_CURRENT_VERSION = 0;
    }
}
