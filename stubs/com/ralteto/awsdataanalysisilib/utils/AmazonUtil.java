package com.ralteto.awsdataanalysisilib.utils;

/**
 * Stand-in for the data-analysis library's AmazonUtil, whose getDecryptString decrypts the
 * library's hidden configuration values (endpoint URLs, API keys, stream names, hash key). Those
 * values are not here and nothing is decoded: every item reads as null. Uploads go to the endpoint
 * of the setting "analytics_upload_url" instead (see BaseAnalyticManager).
 */
public class AmazonUtil {

    public static String getDecryptString(int item) {
        return null;
    }
}
