package com.evnovia.node.app.service.mono.state;

import com.swirlds.common.system.SwirldDualState;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Accessor class for {@link SwirldDualState}. Holds the most recently set dual state, which is
 * {@code null} until {@link #setDualState(SwirldDualState)} is called.
 */
@Singleton
public class DualStateAccessor {
    /**
     * Null until setDualState runs, so callers must check before use.
     */
    private SwirldDualState dualState;

    @Inject
    public DualStateAccessor() {
        dualState = null;
    }

    public SwirldDualState getDualState() {
        return this.dualState;
    }

    /**
     * Replaces any earlier state. Null is accepted and clears it.
     */
    public void setDualState(SwirldDualState state) {
        dualState = state;
    }
}
