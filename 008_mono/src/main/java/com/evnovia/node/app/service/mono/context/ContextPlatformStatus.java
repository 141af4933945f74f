/*
 * Holds the latest platform status, which reads STARTING_UP until set is first called; both
 * accessors synchronize on this instance, so a get sees the most recent set.
 */
package com.evnovia.node.app.service.mono.context;

import com.swirlds.common.system.status.PlatformStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContextPlatformStatus implements CurrentPlatformStatus {
    private PlatformStatus current = PlatformStatus.STARTING_UP;

    @Inject
    public ContextPlatformStatus() {
        // Dagger
    }

    @Override
    public synchronized void set(final PlatformStatus status) {
        this.current = status;
    }

    @Override
    public synchronized PlatformStatus get() {
        return current;
    }
}
