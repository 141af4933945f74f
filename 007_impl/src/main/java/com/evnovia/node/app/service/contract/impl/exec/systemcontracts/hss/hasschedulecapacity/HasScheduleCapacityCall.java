/*
 * Answers whether a contract call with a given gas limit can still be scheduled at a given
 * consensus second on behalf of the calling account. The attempt-based constructor takes the
 * enhancement, gas calculator and sender from the HSS call attempt and delegates to the explicit
 * constructor. execute() passes the stored second, gas limit and sender to the native capacity
 * check. It then ABI-encodes the single boolean answer as the call's output, charging view gas.
 */
package com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.hasschedulecapacity;

import com.esaulpaugh.headlong.abi.Tuple;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.node.app.service.contract.impl.exec.gas.SystemContractGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.FullResult;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.AbstractCall;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.Call;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaWorldUpdater;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Objects;

import org.hyperledger.besu.evm.frame.MessageFrame;

/**
 * Implements the "hasScheduleCapacity" call of the HSS system contract.
 */
public class HasScheduleCapacityCall extends AbstractCall {
    /**
     * Gas limit whose room is checked; it is passed unchanged to canScheduleContractCall.
     */
    private final long gasLimit;

    /**
     * Consensus second whose scheduling capacity is queried.
     */
    private final long consensusSecond;
    private final AccountID senderId;

    public HasScheduleCapacityCall(@NonNull HssCallAttempt attempt, long consensusSecond, long gasLimit) {
        this(
                attempt.enhancement(),
                attempt.systemContractGasCalculator(),
                consensusSecond,
                gasLimit,
                attempt.senderId());
    }

    public HasScheduleCapacityCall(
            @NonNull final EvnoviaWorldUpdater.Enhancement enhancement,
            @NonNull final SystemContractGasCalculator gasCalculator,
            final long consensusSecond,
            final long gasLimit,
            @NonNull final AccountID senderId) {
        super(gasCalculator, enhancement, true);
        this.gasLimit = gasLimit;
        this.consensusSecond = consensusSecond;
        // A null sender fails here with NullPointerException, at construction rather than later
        // inside execute().
        this.senderId = Objects.requireNonNull(senderId);
    }

    @Override
    public boolean allowsStaticFrame() {
        // Lets this call run inside a static (read-only) frame.
        return true;
    }

    @NonNull
    @Override
    public PricedResult execute(@NonNull MessageFrame frame) {
        final boolean hasCapacity =
                nativeOperations().canScheduleContractCall(consensusSecond, gasLimit, senderId);
        // A false answer is still a SUCCESS result; only the encoded boolean differs, so callers
        // must read the output rather than the status. The gas charged is the view requirement
        // whatever the answer.
        return Call.PricedResult.gasOnly(
                FullResult.successResult(
                        HasScheduleCapacityTranslator.HAS_SCHEDULE_CAPACITY
                                .getOutputs()
                                .encode(Tuple.singleton(hasCapacity)),
                        gasCalculator.viewGasRequirement()),
                ResponseCodeEnum.SUCCESS,
                isViewCall);
    }
}
