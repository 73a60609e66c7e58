package jp.ixratra.escape.nagagutsuneko;

/**
 * Empty holder; the permission names live in Manifest$permission.
 */
public final class Manifest
{
}
