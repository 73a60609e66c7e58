package jp.ixratra.escape.nagagutsuneko;

public final class BuildConfig
{
  public static final boolean DEBUG = false;
}
