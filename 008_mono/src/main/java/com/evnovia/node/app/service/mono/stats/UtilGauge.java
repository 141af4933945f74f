/*
 * Bundles a DoubleSupplier for a gauge's value, the DoubleGauge.Config, and a NonAtomicReference
 * holding the gauge.
 */
package com.evnovia.node.app.service.mono.stats;

import com.evnovia.node.app.service.mono.utils.NonAtomicReference;
import com.swirlds.common.metrics.DoubleGauge;

import java.util.function.DoubleSupplier;

public record UtilGauge(DoubleSupplier valueSource, DoubleGauge.Config config,
                        NonAtomicReference<DoubleGauge> gauge) {}
