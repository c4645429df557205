/*
 * Starts the local EventBackend and IpLocationServer, each with argument 0, and sets the app's
 * base-URL system properties to their addresses. start must run before the app reads those
 * properties, and stop prints how many events the backend received and then shuts both servers
 * down.
 */
package com.garnelix.stable.way;

import app.activity.IpLocationJob;
import app.layout.ClientFactory;
import backend.EventBackend;
import location.IpLocationServer;

/**
 * Starts the server stand-ins of stubs/ on this machine and points the app's settings at them, so
 * that no run reaches an address written in the code.
 */
final class HarnessServers {
    static EventBackend backend;
    static IpLocationServer location;

    private HarnessServers() {
    }

    static void start() throws Exception {
        backend = EventBackend.start(0);
        location = IpLocationServer.start(0);
        System.setProperty(ClientFactory.BASE_URL_PROPERTY, backend.baseUrl());
        System.setProperty(IpLocationJob.BASE_URL_PROPERTY, location.baseUrl());
    }

    static void stop() {
        // Needs a prior start, since both fields are set only there.
        System.out.println("backend received " + backend.events.size() + " events");
        backend.stop();
        location.stop();
    }
}
