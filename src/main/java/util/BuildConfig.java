package util;

public final class BuildConfig {

  /** Whether the library being built is for debugging. */
  public static final boolean DEBUG = false;

  /** The library package name. */
  public static final  String LIBRARY_PACKAGE = "com.alipay.android.apidgen";

  /** The name of the build type used to produce the build. */
  public static final String BUILD_TYPE = "release";

  /** The flavor of the build. */
  public static final String FLAVOR = "generatorOnly";

  /** The version name of the build. */
  public static final String VERSION_NAME = "3c95239-clean";
}
