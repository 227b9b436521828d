package jbl.stc.com.entity;

/**
 * Plain holder with no checks. The int fields default to 0 and anc defaults to false.
 */
public class ConnectedData {
    public boolean anc;

    public int aa;

    /**
     * 좌측 aa 퍼센트 값
     */
    public int aaLeftPercent;

    /**
     * 우측 aa 퍼센트 값
     */
    public int aaRightPercent;
}
