/*
 * Estimates resource usage for freeze transactions by reporting an empty fee profile, whatever the
 * body, signatures or state hold. It claims only bodies that carry a freeze.
 */
package com.evnovia.node.app.service.mono.fees.calculation.system.txns;

import com.evnovia.node.app.hapi.utils.exception.InvalidTxBodyException;
import com.evnovia.node.app.hapi.utils.fee.SigValueObj;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.fees.calculation.TxnResourceUsageEstimator;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.TransactionBody;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Estimator for {@link com.evretor.api.proto.java.FreezeTransactionBody}.
 */
@Singleton
public final class FreezeResourceUsage implements TxnResourceUsageEstimator {
	@Inject
	public FreezeResourceUsage() {
		/* Default constructor for injection */
	}

	@Override
	public boolean applicableTo(TransactionBody txn) {
		// Any other transaction kind returns false here.
		return txn.hasFreeze();
	}

	@Override
	public FeeData usageGiven(TransactionBody txn, SigValueObj sigUsage, StateView view) throws InvalidTxBodyException {
		// The protobuf default instance has every field unset, so no usage component is reported;
		// the body, signature data and state view are not read.
		return FeeData.getDefaultInstance();
	}
}
