package com.evnovia.node.app.service.mono.context;

import com.swirlds.common.system.status.PlatformStatus;

/** Tracks the current platform status. */
public interface CurrentPlatformStatus {
    /**
     * Records the status the Platform most recently reported; get returns it.
     */
    void set(PlatformStatus status);

    /**
     * Returns the latest status the Platform notified us it was in.
     *
     * @return the latest platform status
     */
    PlatformStatus get();
}
