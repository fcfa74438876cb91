/*
 * One eagerly created instance maps every ConfigFlags constant to its defaultValue, set at class
 * load. ConcurrentHashMap rejects null values, so a null defaultValue makes construction throw.
 */
package app.client;

import app.media.ConfigFlags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The client's flag values, each starting at its default. */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final Map<ConfigFlags, Object> flags = new ConcurrentHashMap<>();

    private ClientRegistry() {
        for (ConfigFlags flag : ConfigFlags.values()) {
            flags.put(flag, flag.defaultValue);
        }
    }
}
