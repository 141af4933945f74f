/*
 * Keeps one process-wide registry, the single APPS constant, that maps each node id to its
 * services app, so callers can save, check, fetch and clear an app by id.
 */
package com.evnovia.node.app.service.mono.context;

import static java.util.Objects.requireNonNull;

import com.evnovia.node.app.service.mono.ServicesApp;
import com.swirlds.common.system.NodeId;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/** Manages the systemwide collection of services apps and their corresponding node dependencies. */
public enum AppsManager {
    APPS;

    private final Map<NodeId, ServicesApp> apps = new HashMap<>();

    public boolean includes(@NonNull final NodeId nodeId) {
        return apps.containsKey(requireNonNull(nodeId));
    }

    /**
     * Saving again under the same id replaces the earlier app.
     */
    public void save(@NonNull final NodeId id, @NonNull final ServicesApp app) {
        apps.put(requireNonNull(id), requireNonNull(app));
    }

    public void clear(@NonNull final NodeId id) {
        apps.remove(requireNonNull(id));
    }

    /**
     * Fails with IllegalArgumentException for an unknown id instead of returning null; a null id
     * fails with NullPointerException here and in every other method.
     */
    public ServicesApp get(@NonNull final NodeId id) {
        if (!includes(requireNonNull(id))) {
            throw new IllegalArgumentException("No app saved for node " + id);
        }
        return apps.get(id);
    }
}
