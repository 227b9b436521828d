package com.quavorio.hkheadphone.parse;

/**
 * One product of product_config_listing.xml, filled by ProductConfig: the name and pid, the web
 * and OTA addresses, and one int per feature.
 */
public class ProductInfo {
    public String name;
    public String pid;
    public int autoOffType;
    public boolean hasVoiceAssistant;
    public String otaDebugUrl;
    public String otaReleaseUrl;
    public int[] icon;
    public String eqDefault;
    public String userManual;
    public String pinPointKey;
    public String pinPointValue;
    public int anc;
    public int ambientAware;
    public int talkThru;
    public int autoCalibration;
    public int autoOff;
    public int awareness;
    public int djStage;
    public int djStageChange;
    public int findMyBuds;
    public int smartAssistant;
    public int voicePrompt;
    public int smartButton;
    public int smartAmbient;
}
