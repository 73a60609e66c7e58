// Stand-in for the Metaps reward SDK's receiver of rewards.
package net.metaps.sdk;

/**
 * Factory ignores both returned booleans.
 */
public interface Receiver {
    boolean retrieve(int points, Offer offer);

    boolean finalizeOnError(Offer offer);
}
