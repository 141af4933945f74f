/*
 * Inherits all behaviour of Version046FeatureFlags unchanged, as a Singleton that Dagger builds
 * through its empty @Inject constructor.
 */
package com.evnovia.node.app.service.contract.impl.exec.v050;

import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Version050FeatureFlags extends Version046FeatureFlags {
    @Inject
    public Version050FeatureFlags() {
        // Dagger2
    }
}
