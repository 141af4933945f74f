package com.evnovia.node.app.service.contract.impl.exec.v066;

import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Features flags for version 0.66 of the EVM.
 */
@Singleton
public class Version066FeatureFlags extends Version065FeatureFlags{
    /**
     * Overrides nothing, so every flag behaves as in Version065FeatureFlags.
     */
    @Inject
    public Version066FeatureFlags() {
        // Dagger2
    }
}
