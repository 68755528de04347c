/*
 * Holds one BridgeImpl, built at construction from the given source and listener.
 */
package app.bridge;

import core.BridgeFactory;
import core.BridgeImpl;
import source.BridgeSource;

public class ProxyHolder {
    public BridgeImpl bridge;
    public ProxyHolder(BridgeSource source, BridgeFactory.BridgeListener Listener) {
        bridge = new BridgeImpl(source,Listener);

    }
}
