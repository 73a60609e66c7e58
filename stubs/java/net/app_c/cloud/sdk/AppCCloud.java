// Stand-in for the AppC Cloud SDK's client: only its type is used.
package net.app_c.cloud.sdk;

/**
 * An empty class.
 */
public class AppCCloud {
}
