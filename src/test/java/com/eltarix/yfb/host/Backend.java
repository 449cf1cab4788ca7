package com.eltarix.yfb.host;

import stubs.backend.BackendServer;

/** The backend stand-in, started once for the whole run on 127.0.0.1 at a free port. */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return server;
    }
}
