package jp.ixratra.escape.nagagutsuneko;

/**
 * The permission names that AndroidManifest.xml declares.
 */
public final class Manifest
{
  public static final class permission
  {
    /**
     * Prefixing with the app package makes this permission name unique to the app.
     */
    public static final String C2D_MESSAGE = "jp.ixratra.escape.nagagutsuneko.permission.C2D_MESSAGE";
  }
}
