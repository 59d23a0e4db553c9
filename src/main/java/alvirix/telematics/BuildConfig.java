package alvirix.telematics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "alvirix.telematics";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 180;
  public static final String VERSION_NAME = "2.2.33";
  public static final String ENDPOINT = "";
}
