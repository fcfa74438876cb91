/*
 * Empty final class, used only as BasePlayerController's reward listener type.
 */
package app.media;

public final class RewardListeners {
}
