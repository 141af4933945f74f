/*
 * Estimates resource usage for token KYC-grant transactions. applicableTo matches transaction
 * bodies that carry a grant-KYC operation. usageGiven copies the signature figures from the
 * SigValueObj into a SigUsage. It then asks the inherited estimatorFactory for a base
 * TxnUsageEstimator over that usage and the transaction, and lets TokenGrantKycUsage build the
 * estimate whose get yields the FeeData.
 */
package com.evnovia.node.app.service.mono.fees.calculation.token.txns;

import com.evnovia.node.app.hapi.fees.usage.EstimatorFactory;
import com.evnovia.node.app.hapi.fees.usage.SigUsage;
import com.evnovia.node.app.hapi.fees.usage.SingletonEstimatorUtils;
import com.evnovia.node.app.hapi.fees.usage.TxnUsageEstimator;
import com.evnovia.node.app.hapi.fees.usage.token.TokenGrantKycUsage;
import com.evnovia.node.app.hapi.utils.exception.InvalidTxBodyException;
import com.evnovia.node.app.hapi.utils.fee.SigValueObj;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.TransactionBody;

import java.util.function.BiFunction;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TokenGrantKycResourceUsage extends AbstractTokenResourceUsage implements TxnResourceUsageEstimator {
    /**
     * Bound once for the class; each usageGiven call applies it to the body and the base estimator
     * obtained for that call.
     */
    private static final BiFunction<TransactionBody, TxnUsageEstimator, TokenGrantKycUsage> factory =
            TokenGrantKycUsage::newEstimate;

    @Inject
    public TokenGrantKycResourceUsage(final EstimatorFactory estimatorFactory) {
        super(estimatorFactory);
    }

    @Override
    public boolean applicableTo(final TransactionBody txn) {
        return txn.hasTokenGrantKyc();
    }

    /**
     * The state view is not consulted, so the result depends only on the transaction body and the
     * signature figures.
     */
    @Override
    public FeeData usageGiven(final TransactionBody txn, final SigValueObj svo, final StateView view)
            throws InvalidTxBodyException {
        // Argument order follows the SigUsage constructor: total signature count, signature size,
        // then payer account signature count.
        final var sigUsage =
                new SigUsage(svo.getTotalSigCount(), svo.getSignatureSize(), svo.getPayerAcctSigCount());
        final var estimate = factory.apply(
                txn, estimatorFactory.get(sigUsage, txn, SingletonEstimatorUtils.ESTIMATOR_UTILS));
        return estimate.get();
    }
}
