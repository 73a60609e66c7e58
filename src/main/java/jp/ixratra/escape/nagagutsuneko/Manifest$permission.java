package jp.ixratra.escape.nagagutsuneko;

public final class Manifest$permission
{
  /**
   * Prefixing with the app package makes this permission name unique to the app.
   */
  public static final String C2D_MESSAGE = "jp.ixratra.escape.nagagutsuneko.permission.C2D_MESSAGE";
}
