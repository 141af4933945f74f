/*
 * Provides v065 feature flags as an injectable singleton that overrides nothing, keeping every
 * Version051FeatureFlags behavior.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Version065FeatureFlags extends Version051FeatureFlags {
    @Inject
    public Version065FeatureFlags() {}
}
