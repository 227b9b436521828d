/*
 * Holds three preference key names as string literals and seven configuration values, each
 * produced by passing a ConfigItem index to AmazonUtil.getDecryptString. The literal keys are
 * compile-time constants copied into the classes that read them, so reading them does not load
 * this class. Reading any other field does, which runs all seven calls in declaration order.
 */
package app.config2;

import com.ralteto.awsdataanalysisilib.utils.AmazonUtil;

public class AwsConfigKeys {
    public static final String PREVIOUS_TIME_KEY = "key_previous_time";
    public static final String START_TIME_OF_DURATION_KEY = "key_start_time_of_duration";
    public static final String UPLOAD_TIMES_KEY = "key_upload_times";

    // Decrypted when the class is initialised
    public static final String hashKey = AmazonUtil.getDecryptString(ConfigItem.HASH_KEY.getValue());
    public static final String proApiKey = AmazonUtil.getDecryptString(ConfigItem.PRO_API_KEY.getValue());
    public static final String devApiKey = AmazonUtil.getDecryptString(ConfigItem.DEV_API_KEY.getValue());
    public static final String devUrl = AmazonUtil.getDecryptString(ConfigItem.DEV_URL.getValue());
    public static final String proUrl = AmazonUtil.getDecryptString(ConfigItem.PRO_URL.getValue());
    public static final String devStreamName = AmazonUtil.getDecryptString(ConfigItem.DEV_STREAM_NAME.getValue());
    public static final String proStreamName = AmazonUtil.getDecryptString(ConfigItem.PRO_STREAM_NAME.getValue());
    /**
     * Copies proStreamName, so it must stay declared after that field.
     */
    public static final String defaultStreamName = proStreamName;
}
