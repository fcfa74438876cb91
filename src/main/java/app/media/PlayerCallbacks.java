/*
 * Player events; ON_PREPARE is the only one, carried by AllocatorEvents.
 */
package app.media;

public enum PlayerCallbacks {
    ON_PREPARE
}
