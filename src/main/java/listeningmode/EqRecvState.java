package listeningmode;

/**
 * Progress of a multi-packet EQ read: packets still expected and the hex text collected so far.
 */
public class EqRecvState {
    public boolean receiving;
    public int remaining;
    public String data = "";
}
