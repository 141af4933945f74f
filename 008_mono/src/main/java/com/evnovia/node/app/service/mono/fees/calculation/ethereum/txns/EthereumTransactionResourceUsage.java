/*
 * Estimates resource usage for transactions that carry an Ethereum transaction by handing the work
 * to a shared smart-contract fee builder. Callers first ask applicableTo whether a body fits, and
 * then call usageGiven to get the fee matrices for it.
 */
package com.evnovia.node.app.service.mono.fees.calculation.ethereum.txns;

import com.evnovia.node.app.hapi.utils.exception.InvalidTxBodyException;
import com.evnovia.node.app.hapi.utils.fee.SigValueObj;
import com.evnovia.node.app.hapi.utils.fee.SmartContractFeeBuilder;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.TransactionBody;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EthereumTransactionResourceUsage implements TxnResourceUsageEstimator {
    /**
     * The injected builder computes every result; this class adds no state of its own.
     */
    private final SmartContractFeeBuilder usageEstimator;

    @Inject
    public EthereumTransactionResourceUsage(final SmartContractFeeBuilder usageEstimator) {
        this.usageEstimator = usageEstimator;
    }

    @Override
    public boolean applicableTo(final TransactionBody txn) {
        // Only bodies whose Ethereum transaction field is set match, so every other body type is
        // left to other estimators.
        return txn.hasEthereumTransaction();
    }

    @Override
    public FeeData usageGiven(
            final TransactionBody txn, final SigValueObj sigUsage, final StateView view)
            throws InvalidTxBodyException {
        // The state view is not read, so the result depends only on the body and the signature
        // usage, and an InvalidTxBodyException from the builder passes straight through to the
        // caller.
        return usageEstimator.getEthereumTransactionFeeMatrices(txn, sigUsage);
    }
}
