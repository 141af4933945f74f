/*
 * Estimates node resource usage for the network get-execution-time query. applicableTo picks
 * queries that carry that operation. usageGiven grows fixed byte counts linearly with the number
 * of requested transaction ids and ignores both the state view and the context map.
 */
package com.evnovia.node.app.service.mono.fees.calculation.meta.queries;

import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.QueryResourceUsageEstimator;
import com.evretor.api.proto.java.FeeComponents;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.Query;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GetExecTimeResourceUsage implements QueryResourceUsageEstimator {
    private static final long FIXED_BPT = 212L;
    private static final int B_PER_TRANS_ID = 32;
    private static final long FIXED_BPR = 16L;
    private static final int B_PER_RECEIPT = 8;

    @Inject
    public GetExecTimeResourceUsage() {}

    @Override
    public boolean applicableTo(Query query) {
        return query.hasNetworkGetExecutionTime();
    }

    @Override
    public FeeData usageGiven(Query query, StateView view, Map<String, Object> ignoreCtx) {
        final var op = query.getNetworkGetExecutionTime();
        // For example, with 3 ids bpt is 212 + 3 * 32 = 308 and bpr is 16 + 3 * 8 = 40. With no
        // ids only the fixed parts, 212 and 16, remain.
        final var n = op.getTransactionIdsCount();
        final var nodeUsage =
                FeeComponents.newBuilder()
                        .setConstant(1)
                        .setBpt(FIXED_BPT + n * B_PER_TRANS_ID)
                        .setBpr(FIXED_BPR + n * B_PER_RECEIPT)
                        .build();
        // Only node data is set, and the other FeeData components keep their defaults.
        return FeeData.newBuilder().setNodedata(nodeUsage).build();
    }
}
