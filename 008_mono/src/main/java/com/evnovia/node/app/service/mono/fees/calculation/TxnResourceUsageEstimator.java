/*
 * Declares the contract for estimating the resource usage of a transaction.
 */
package com.evnovia.node.app.service.mono.fees.calculation;

import com.evnovia.node.app.hapi.utils.exception.InvalidTxBodyException;
import com.evnovia.node.app.hapi.utils.fee.SigValueObj;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evretor.api.proto.java.FeeData;
import com.evretor.api.proto.java.TransactionBody;

public interface TxnResourceUsageEstimator {
	boolean applicableTo(TransactionBody txn);
	/**
	 * Declares the checked InvalidTxBodyException, so every caller must handle a malformed body
	 * instead of treating the result as always available.
	 */
	FeeData usageGiven(TransactionBody txn, SigValueObj sigUsage, StateView view) throws InvalidTxBodyException;
}
