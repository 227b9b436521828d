/*
 * Loads the product list once from an XML asset into a read-only map keyed by each product's name
 * attribute, then answers lookups by name or pid from that map. init must run before any other
 * public method, because the lookups read the static map directly and it stays null until then.
 * parseXml walks pull-parser events: a map start tag creates the map, a product start tag fills a
 * ProductInfo from its attributes, and the matching end tag stores it. Any parse failure leaves
 * init with an empty map.
 */
package com.quavorio.hkheadphone.parse;

import android.content.Context;
import android.util.Xml;

import com.quavorio.log.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ProductConfig {

    private static class SingletonHolder {
        public static final ProductConfig instance = new ProductConfig();
    }

    private static final String configFileName = "product_config_listing.xml";
    /**
     * Null until init runs; afterwards an unmodifiable map from each product's name attribute to
     * its ProductInfo, never reassigned.
     */
    private static Map<String,ProductInfo> deviceMap = null;

    private static final String smartButtonTag="SmartButton";
    private static final String smartAmbientTag="SmartAmbient";

    private static String[] featureNames;

    private static final String logTag = "b";

    /**
     * The key is the product name as written in the XML, matched case-sensitively; deviceMap is
     * read without a null check, so init must have run.
     */
    public static ProductInfo getByKey(String productKey){
        if (productKey == null) {
            return null;
        }

        return deviceMap.get(productKey);

    }

    /**
     * Linear scan comparing pid case-insensitively; a null argument matches nothing. When two
     * products share a pid, which one is returned depends on HashMap iteration order.
     */
    public static ProductInfo getByPid(String pid) {
        Iterator<Map.Entry<String, ProductInfo>> localIterator = deviceMap.entrySet().iterator();

        while (localIterator.hasNext()) {
            Map.Entry<String, ProductInfo> localEntry = localIterator.next();
            if( localEntry.getValue().pid != null &&
                    localEntry.getValue().pid.equalsIgnoreCase(pid)){
                return localEntry.getValue();
            }
        }

        return null;
    }

    /**
     * Returns a fresh list, so callers may change it without touching deviceMap; its order follows
     * HashMap iteration, not the XML.
     */
    public static List<ProductInfo> getAll(){
        List<ProductInfo> localList = new ArrayList<>();
        Iterator<Map.Entry<String, ProductInfo>> localIterator = deviceMap.entrySet().iterator();

        while (localIterator.hasNext()) {
            Map.Entry<String, ProductInfo> localEntry = localIterator.next();
            localList.add(localEntry.getValue());
        }
        return localList;
    }

    /**
     * Same scan as getByPid, but yields the empty string instead of null when no product has the
     * pid.
     */
    public static String getNameByPid(String param) {
        Iterator<Map.Entry<String, ProductInfo>> localIterator = deviceMap.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry<String, ProductInfo> localEntry = localIterator.next();
            if( localEntry.getValue().pid != null &&
                    localEntry.getValue().pid.equalsIgnoreCase(param)){
                return localEntry.getValue().name;
            }
        }
        return "";
    }

    /**
     * Only the first call parses the asset; later calls, even with another context, just log. A
     * null context or a failed parse leaves an empty map, so later lookups return null or false
     * instead of throwing.
     */
    public static void init(Context paramContext){

        if (deviceMap == null) {

            Logger.debug(logTag, "Init all device feature map");

            Map<String,ProductInfo> parsedMap = parseXml(paramContext);
            // The null fallback guarantees deviceMap is non-null after init, and the unmodifiable
            // view keeps the shared map fixed for all callers.
            deviceMap = Collections.unmodifiableMap(parsedMap != null ? parsedMap : new HashMap<String,ProductInfo>());
            Iterator<Map.Entry<String, ProductInfo>> localIterator = deviceMap.entrySet().iterator();

            while (localIterator.hasNext())
            {
                Map.Entry<String, ProductInfo> itemsMap = localIterator.next();

                ProductInfo item = itemsMap.getValue();
                Logger.verbose(logTag, "Key = "
                        + itemsMap.getKey()
                        + ", deviceName = " + item.name
                        + ", pid = " + item.pid
                        + ", otaDebugUrl = " + item.otaDebugUrl
                        + ", otaReleaseUrl = " + item.otaReleaseUrl
                );
            }
        }else{
            Logger.verbose(logTag, "device feature map already initialized");
        }
    }

    /**
     * Exact, case-sensitive key match, unlike hasName, which checks the same name values ignoring
     * case.
     */
    public static boolean hasKey(String param){
        return (deviceMap.get(param) != null);
    }

    public static boolean hasName(String param){

        for (Map.Entry<String, ProductInfo> map : deviceMap.entrySet()) {
            if (map.getValue().name!= null && map.getValue().name.equalsIgnoreCase(param)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasPid(String param) {
        for (Map.Entry<String, ProductInfo> map : deviceMap.entrySet()) {
            if (map.getValue().pid!= null && map.getValue().pid.equalsIgnoreCase(param)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tag and attribute names are matched exactly, case included, against the XML asset.
     */
    private static final String tagMap = "map";
    private static final String tagProduct = "product";
    private static final String attrName = "name";
    private static final String attrPid = "pid";
    private static final String attrAutoOffType = "autoOffType";
    private static final String attrHasVoiceAssistant = "hasVoiceAssistant";
    private static final String attrOtaDebugUrl = "otaDebugUrl";
    private static final String attrOtaReleaseUrl = "otaReleaseUrl";
    private static final String attrEqDefault = "eqDefault";
    private static final String attrUserManual = "userManual";

    private static final String attrPinPointKey = "pinPointKey";
    private static final String attrPinPointValue = "pinPointValue";

    private static final String attrAnc = "ANC";
    private static final String attrAmbientAware = "AmbientAware";
    private static final String attrTalkThru = "TalkThru";
    private static final String attrAutoCalibration = "AutoCalibreation";
    private static final String attrAutoOff = "AutoOff";
    private static final String attrAwareness = "Awareness";
    private static final String attrDjStage = "DJStage";
    private static final String attrDjStageChange = "DJStageChange";
    private static final String attrFindMyBuds = "FindMyBuds";
    private static final String attrSmartAssistant = "SmartAssistant";
    private static final String attrVoicePrompt = "VoicePrompt";

    /**
     * Returns null when the context is null, the asset cannot be opened, a product lacks a name,
     * any integer attribute is missing or not a number, or the document has no map element;
     * otherwise the map of products found inside it.
     */
    private static Map<String,ProductInfo> parseXml(Context paramContext){
        if (paramContext == null) {
            return null;
        }

        InputStream rawInputStream = null;
        XmlPullParser localXmlPullParser = null;
        try
        {
            rawInputStream = paramContext.getResources().getAssets().open(configFileName);
            localXmlPullParser = Xml.newPullParser();
            localXmlPullParser.setInput(rawInputStream, "UTF-8");
        }
        catch (Exception localException)
        {
            // Only logged: if opening the asset fails the parser is still null, the first call in
            // the next block throws, and its catch turns that into a null result.
            localException.printStackTrace();
        }

        try
        {
            Map<String,ProductInfo> localHashMap = null;
            ProductInfo localObject = null;
            // Name of the product currently open; set at its start tag and used as the map key at
            // its end tag.
            String str = null;
            int localEventType =  localXmlPullParser.getEventType();
            while (localEventType != localXmlPullParser.END_DOCUMENT)
            {
                if (localEventType == localXmlPullParser.START_DOCUMENT)
                {
                    Logger.verbose(logTag," parseXml() Parsing document started");
                }
                else if (localEventType == localXmlPullParser.START_TAG)
                {
                    // Each map tag creates a new map, so products must sit inside it: ones before
                    // it are built but not stored, and a second map tag drops earlier entries.
                    if (localXmlPullParser.getName().equals(tagMap))
                    {
                        localHashMap = new HashMap<>();
                    }
                    else if (localXmlPullParser.getName().equals(tagProduct))
                    {
                        str = localXmlPullParser.getAttributeValue(null,attrName);
                        // A nameless product aborts the whole parse rather than being skipped,
                        // since the name is the map key.
                        if (str == null)
                        {
                            rawInputStream.close();
                            return null;
                        }
                        localObject = new ProductInfo();
                        localObject.name = str;

                        localObject.pid = localXmlPullParser.getAttributeValue(null, attrPid);
                        // Integer.valueOf throws NumberFormatException on a missing attribute, so
                        // every integer feature attribute is required; one absent value ends the
                        // parse with null via the catch below.
                        localObject.autoOffType = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrAutoOffType));
                        // Boolean.valueOf gives false for a missing attribute or any text other
                        // than true, ignoring case.
                        localObject.hasVoiceAssistant = Boolean.valueOf(localXmlPullParser.getAttributeValue(null, attrHasVoiceAssistant));
                        // String attributes are optional and stay null when absent.
                        localObject.otaDebugUrl = localXmlPullParser.getAttributeValue(null, attrOtaDebugUrl);
                        localObject.otaReleaseUrl = localXmlPullParser.getAttributeValue(null, attrOtaReleaseUrl);
                        // iconsFor returns a one-row table, so row 0 is a single-element array of
                        // image ids.
                        localObject.icon = DeviceImages.iconsFor(str)[0];
                        localObject.eqDefault = localXmlPullParser.getAttributeValue(null, attrEqDefault);
                        localObject.userManual = localXmlPullParser.getAttributeValue(null, attrUserManual);

                        localObject.pinPointKey = localXmlPullParser.getAttributeValue(null, attrPinPointKey);
                        localObject.pinPointValue = localXmlPullParser.getAttributeValue(null, attrPinPointValue);
                        localObject.anc = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrAnc));

                        localObject.ambientAware = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrAmbientAware));
                        localObject.talkThru = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrTalkThru));
                        localObject.autoCalibration = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrAutoCalibration));
                        localObject.autoOff = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrAutoOff));
                        localObject.awareness = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrAwareness));
                        localObject.djStage = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrDjStage));
                        localObject.djStageChange = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrDjStageChange));
                        localObject.findMyBuds = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrFindMyBuds));
                        localObject.smartAssistant = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrSmartAssistant));
                        localObject.voicePrompt = Integer.valueOf(localXmlPullParser.getAttributeValue(null, attrVoicePrompt));
                        localObject.smartButton = Integer.valueOf(localXmlPullParser.getAttributeValue(null, smartButtonTag));
                        localObject.smartAmbient = Integer.valueOf(localXmlPullParser.getAttributeValue(null, smartAmbientTag));
                    }
                }
                else if (localEventType == localXmlPullParser.END_TAG)
                {
                    // A later product with the same name replaces the earlier one.
                    if((localXmlPullParser.getName().equals(tagProduct))){

                        if (localHashMap != null){
                            localHashMap.put(str, localObject);
                        }
                        str = null;
                    }
                }
                localEventType = localXmlPullParser.next();
            }
            // Null here when the document held no map element.
            return localHashMap;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        finally
        {
            // Runs on every exit, including the early return for a nameless product and the error
            // path.
            if (rawInputStream != null) {
                try {
                    rawInputStream.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return null;
    }
}
