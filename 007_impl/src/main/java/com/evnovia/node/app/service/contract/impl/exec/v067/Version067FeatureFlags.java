/*
 * Injectable singleton that inherits all of Version066FeatureFlags, overriding nothing and adding
 * no state.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Version067FeatureFlags extends Version066FeatureFlags {

    @Inject
    public Version067FeatureFlags() {}
}
