/*
 * Keeps every flag inherited from Version030FeatureFlags except implicit creation, which it
 * enables unconditionally.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Access to feature flags for v0.34 modules.
 */
@Singleton
public class Version034FeatureFlags extends Version030FeatureFlags {
    @Inject
    public Version034FeatureFlags() {
        // Dagger2
    }

    @Override
    public boolean isImplicitCreationEnabled() {
        // Returns true regardless of context.
        return true;
    }
}
