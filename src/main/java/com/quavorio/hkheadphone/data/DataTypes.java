package com.quavorio.hkheadphone.data;

/**
 * The legal documents and the one the legal pages show now, set by welveto.LegalPageSelector.
 */
public class DataTypes {

    public enum LegalDocType {
        EULA,
        OPEN_SOURCE,
        PRIVACY_POLICY
    }

    private static LegalDocType currentLegalDocType = LegalDocType.EULA;

    public static LegalDocType currentLegalDocType() {
        return currentLegalDocType;
    }

    public static void setCurrentLegalDocType(LegalDocType legalDocType) {
        currentLegalDocType = legalDocType;
    }
}
