package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Simple Evnovia&tm; network query operations across multiple domains.
 * <p>
 * This service defines queries for retrieving information
 * about the network as a whole, about accounts across the network,
 * and for submitting specific low-volume transactions to bypass
 * the normal operating procedures in emergency situations.
 */
public interface NetworkServiceInterface extends ServiceInterface {
    /**
     * Returns the current version of <b>Evnovia</b> software running
     * the target node.
     * <p>
     * The <b>Evnovia</b> software that the node is running may be separate
     * from the versions of the protobuf messages used to communicate with
     * that software, and each of these have their own version number. Thus,
     * this query can request either or both version numbers, though in
     * practice most clients wish to know both — both to be able to determine
     * if the node supports the desired functions for their application,
     * and also to determine if the node has the latest security and
     * operational updates.
     *
     * @param request the request message
     * @return the response message
     */
    Response getVersionInfo(Query request);

    /**
     * Returns details about a specified Account, subject to payment of any
     * required query fee.
     * <p>
     * **DEPRECATED** Although this query currently still works, it is
     * significantly constrained in the amount and form of data that
     * can be returned. For example, it only returns the number of
     * account records an account owns, not the accounts themselves,
     * and it is equally uninformative about other account types.
     * Moving forward, it is more effective to perform the needed
     * specific queries of specific network entities rather than try
     * to use this one query to discover all the information.
     * <p>
     * This function is retained only for backward compatibility.
     * This functionality is unsupported and may be modified or
     * removed without notice. While somewhat functional in current software,
     * it returns an unstructured blob that will not exist in future versions
     * of the codebase.
     *
     * @param request the request message
     * @return the response message
     */
    Response getAccountDetails(Query request);

    /**
     * Returns the throttle information about various messages.
     * <p>
     * This is a special query request that does not require payment,
     * in order to allow emergency control in the case of a malicious
     * account.
     * <p>
     * <b>This query cannot be answered normally.</b> It is answered
     * via special side-channel network traffic, and will fail if
     * submitted with a normal network submission. The only supported
     * recipient for this special traffic is node zero (0.0.3), and
     * it must be used only for the intended purposes. The node MAY
     * rate-limit this traffic in order to discourage denial of service
     * attacks that may otherwise be mounted on this port.
     * (Still to be investigated: Maybe only let node zero answer for it?
     * Or make the response depend on the node ID of the recipient?)
     *
     * @param request the request message
     * @return the response message
     */
    Response getExecutionTime(Query request);

    /**
     * Submit a special <b>unchecked</b> transaction. This transaction is
     * normally free of charge, to be used in desperate
     * circumstances where the network fees cannot be paid. In particular,
     * the application will attempt to validate the transaction _only_ to
     * the level of <i>**node**</i> checking.
     * <p>
     * It is important to note that **all** implicit checking, including
     * automatic network rejection of transactions with too long a
     * `transactionValidDuration` period, **does not occur**.
     * <p>
     * The implicit smart contract and key validation checks **do not occur**.
     * <p>
     * If the operation does not normally require a signature, the
     * transaction may be submitted without signatures. If signatures
     * are submitted they are ignored. The identified `nodeAccountID`
     * must be the target node.
     * <p>
     * Unchecked transactions are used only to perform **emergency** network
     * management functions that cannot be completed under any other
     * circumstance, and in place of the earlier special "**fileAppend**
     * 0.0.0" command.
     * <p>
     * As per `Transaction` semantics, the presence of these
     * operations may result in significant congestion and/or software
     * complications for the system. The Evnovia gateway will fairly
     * aggressively throttle traffic of this form. Any use of this
     * service without express approval of Evnovia personnel is
     * certain to bring swift administrative consequences! Do not
     * attempt its use for any reason!
     * <p>
     * There are <i>**three**</i> allowed types of unchecked transactions:
     * <ol><li>Suspension of an Account (one of Evnovia's, on highest priority); and</li>
     * <li>Suspension of a topic, file, token, or contract (lowest priority), <i>OR</i></li>
     * <li>Revocation of a earlier decision to suspend. If earlier decision cannot be
     * revoked, the recourse is to allow the suspension to expire.</li>
     * </ol>
     * <p>
     * **Response Codes:**
     * <ul><li>`OK`</li>
     * <li>Everything ok.</li>
     * <li>`BUSY`</li>
     * <li>We cannot do this action due to some other concurrently executing action.</li>
     * <li>`INSUFFICIENT_TX_FEE`</li>
     * <li>The fee provided was insufficient.</li>
     * <li>`INSUFFICIENT_PAYER_BALANCE`</li>
     * <li>The payer account lacks the hbars to pay for the transaction.</li>
     * <li>`INVALID_NODE_ACCOUNT`</li>
     * <li>The submitting node account is not the intended target.</li>
     * <li>`TRANSACTION_EXPIRED`</li>
     * <li>The transaction valid duration was too long, or has already passed</li>
     * <li>`NOT_SUPPORTED`</li>
     * <li>This function is not enabled.</li>
     * <li>`INVALID_ACCOUNT_ID`</li>
     * <li>The target account for suspension does not exist.</li>
     * <li>`OBTAINER_REQUIRED`</li>
     * <li>The target account for suspension of a non-account item does not exist.</li>
     * <li>`INVALID_CONTRACT_ID`</li>
     * <li>The target contract for suspension does not exist.</li>
     * <li>`INVALID_TOKEN_ID`</li>
     * <li>The target token for suspension does not exist.</li>
     * <li>`FILE_DELETED`</li>
     * <li>The target file for suspension does not exist.</li></ul>
     *
     * @param request the request message
     * @return the response message
     */
    TransactionResponse uncheckedSubmit(Transaction request);

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String serviceName() {
        return "NetworkService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String fullName() {
        // fullName is serviceName qualified with the "proto" package. Change the two together.
        return "proto.NetworkService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default List<Method> methods() {
        // The method list follows the enum's declaration order. Arrays.asList returns a fixed-size
        // view, so callers cannot add or remove entries.
        return Arrays.asList(NetworkServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default Pipeline<? super Bytes> open(@NonNull final Method method,
            @NonNull final RequestOptions opts,
            @NonNull final Pipeline<? super Bytes> responses) {
        // The cast sits outside the try. A Method belonging to another service therefore throws
        // ClassCastException to the caller instead of reaching responses.onError.
        final var m = (NetworkServiceMethod) method;
        try {
            // This switch expression over the enum has no default, so adding an enum constant
            // without a matching case here fails to compile.
            return switch (m) {
                // Each unary pipeline parses one request, calls the handler, serializes its single
                // result and sends it to responses. opts is captured, so the wire format is fixed
                // for each opened call.
                case getVersionInfo -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, opts))
                        .method(this::getVersionInfo)
                        .mapResponse(response -> serializeResponse(response, opts))
                        .respondTo(responses)
                        .build();
                case getAccountDetails -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, opts))
                        .method(this::getAccountDetails)
                        .mapResponse(response -> serializeResponse(response, opts))
                        .respondTo(responses)
                        .build();
                case getExecutionTime -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, opts))
                        .method(this::getExecutionTime)
                        .mapResponse(response -> serializeResponse(response, opts))
                        .respondTo(responses)
                        .build();
                // uncheckedSubmit is the only method that takes a Transaction and returns a
                // TransactionResponse, so it uses the transaction helpers. The type arguments make
                // the compiler reject the query helpers here.
                case uncheckedSubmit -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::uncheckedSubmit)
                        .mapResponse(response -> serializeTransactionResponse(response, opts))
                        .respondTo(responses)
                        .build();
            };
        } catch (final Exception e) {
            // Only failures while building the pipeline land here, such as a null method reaching
            // the switch. The parse and handler lambdas run later and are not covered by this
            // block. The error goes to responses, and a no-op pipeline is returned so the caller
            // never receives null.
            responses.onError(e);
            return Pipelines.noop();
        }
    }

    /**
     * A list of methods supported in this service.
     */
    enum NetworkServiceMethod implements ServiceInterface.Method {
        /**
         * Returns the current version of <b>Evnovia</b> software running
         * the target node.
         * <p>
         * The <b>Evnovia</b> software that the node is running may be separate
         * from the versions of the protobuf messages used to communicate with
         * that software, and each of these have their own version number. Thus,
         * this query can request either or both version numbers, though in
         * practice most clients wish to know both — both to be able to determine
         * if the node supports the desired functions for their application,
         * and also to determine if the node has the latest security and
         * operational updates.
         */
        getVersionInfo,

        /**
         * Returns details about a specified Account, subject to payment of any
         * required query fee.
         * <p>
         * **DEPRECATED** Although this query currently still works, it is
         * significantly constrained in the amount and form of data that
         * can be returned. For example, it only returns the number of
         * account records an account owns, not the accounts themselves,
         * and it is equally uninformative about other account types.
         * Moving forward, it is more effective to perform the needed
         * specific queries of specific network entities rather than try
         * to use this one query to discover all the information.
         * <p>
         * This function is retained only for backward compatibility.
         * This functionality is unsupported and may be modified or
         * removed without notice. While somewhat functional in current software,
         * it returns an unstructured blob that will not exist in future versions
         * of the codebase.
         */
        getAccountDetails,

        /**
         * Returns the throttle information about various messages.
         * <p>
         * This is a special query request that does not require payment,
         * in order to allow emergency control in the case of a malicious
         * account.
         * <p>
         * <b>This query cannot be answered normally.</b> It is answered
         * via special side-channel network traffic, and will fail if
         * submitted with a normal network submission. The only supported
         * recipient for this special traffic is node zero (0.0.3), and
         * it must be used only for the intended purposes. The node MAY
         * rate-limit this traffic in order to discourage denial of service
         * attacks that may otherwise be mounted on this port.
         * (Still to be investigated: Maybe only let node zero answer for it?
         * Or make the response depend on the node ID of the recipient?)
         */
        getExecutionTime,

        /**
         * Submit a special <b>unchecked</b> transaction. This transaction is
         * normally free of charge, to be used in desperate
         * circumstances where the network fees cannot be paid. In particular,
         * the application will attempt to validate the transaction _only_ to
         * the level of <i>**node**</i> checking.
         * <p>
         * It is important to note that **all** implicit checking, including
         * automatic network rejection of transactions with too long a
         * `transactionValidDuration` period, **does not occur**.
         * <p>
         * The implicit smart contract and key validation checks **do not occur**.
         * <p>
         * If the operation does not normally require a signature, the
         * transaction may be submitted without signatures. If signatures
         * are submitted they are ignored. The identified `nodeAccountID`
         * must be the target node.
         * <p>
         * Unchecked transactions are used only to perform **emergency** network
         * management functions that cannot be completed under any other
         * circumstance, and in place of the earlier special "**fileAppend**
         * 0.0.0" command.
         * <p>
         * As per `Transaction` semantics, the presence of these
         * operations may result in significant congestion and/or software
         * complications for the system. The Evnovia gateway will fairly
         * aggressively throttle traffic of this form. Any use of this
         * service without express approval of Evnovia personnel is
         * certain to bring swift administrative consequences! Do not
         * attempt its use for any reason!
         * <p>
         * There are <i>**three**</i> allowed types of unchecked transactions:
         * <ol><li>Suspension of an Account (one of Evnovia's, on highest priority); and</li>
         * <li>Suspension of a topic, file, token, or contract (lowest priority), <i>OR</i></li>
         * <li>Revocation of a earlier decision to suspend. If earlier decision cannot be
         * revoked, the recourse is to allow the suspension to expire.</li>
         * </ol>
         * <p>
         * **Response Codes:**
         * <ul><li>`OK`</li>
         * <li>Everything ok.</li>
         * <li>`BUSY`</li>
         * <li>We cannot do this action due to some other concurrently executing action.</li>
         * <li>`INSUFFICIENT_TX_FEE`</li>
         * <li>The fee provided was insufficient.</li>
         * <li>`INSUFFICIENT_PAYER_BALANCE`</li>
         * <li>The payer account lacks the hbars to pay for the transaction.</li>
         * <li>`INVALID_NODE_ACCOUNT`</li>
         * <li>The submitting node account is not the intended target.</li>
         * <li>`TRANSACTION_EXPIRED`</li>
         * <li>The transaction valid duration was too long, or has already passed</li>
         * <li>`NOT_SUPPORTED`</li>
         * <li>This function is not enabled.</li>
         * <li>`INVALID_ACCOUNT_ID`</li>
         * <li>The target account for suspension does not exist.</li>
         * <li>`OBTAINER_REQUIRED`</li>
         * <li>The target account for suspension of a non-account item does not exist.</li>
         * <li>`INVALID_CONTRACT_ID`</li>
         * <li>The target contract for suspension does not exist.</li>
         * <li>`INVALID_TOKEN_ID`</li>
         * <li>The target token for suspension does not exist.</li>
         * <li>`FILE_DELETED`</li>
         * <li>The target file for suspension does not exist.</li></ul>
         */
        uncheckedSubmit,
    }

    /**
     * Protobuf is the default. JSON is chosen only when the options ask for JSON and not protobuf,
     * so having both flags or neither means protobuf. All four helpers use the same rule, which
     * keeps a JSON request paired with a JSON response.
     */
    @NonNull
    private Query parseQuery(@NonNull final Bytes bytes, @NonNull final RequestOptions options)
            throws ParseException {
        // Null input fails here with NullPointerException before any codec is used.
        Objects.requireNonNull(bytes);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            // The extra parse arguments match those used in the protobuf branch and in
            // parseTransaction. Keep them in step when changing any of them.
            return Query.JSON.parse(bytes.toReadableSequentialData(), false, 16);
        } else {
            return Query.PROTOBUF.parse(bytes.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * This applies the same format choice and parse arguments as parseQuery, but to a Transaction.
     */
    @NonNull
    private Transaction parseTransaction(@NonNull final Bytes bytes, @NonNull final RequestOptions options)
            throws ParseException {
        Objects.requireNonNull(bytes);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            return Transaction.JSON.parse(bytes.toReadableSequentialData(), false, 16);
        } else {
            return Transaction.PROTOBUF.parse(bytes.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * This mirrors the request side, so for the same options the response format always matches
     * the format parseQuery accepted.
     */
    @NonNull
    private Bytes serializeResponse(@NonNull final Response response, @NonNull final RequestOptions options) {
        Objects.requireNonNull(response);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            // The JSON branch produces text that is then wrapped into Bytes, while the protobuf
            // branch writes the binary encoding directly.
            return Bytes.wrap(Response.JSON.toJSON(response));
        } else {
            return Response.PROTOBUF.toBytes(response);
        }
    }

    /**
     * This does the same as serializeResponse but for TransactionResponse, and only
     * uncheckedSubmit uses it.
     */
    @NonNull
    private Bytes serializeTransactionResponse(@NonNull final TransactionResponse response, @NonNull final RequestOptions options) {
        Objects.requireNonNull(response);
        Objects.requireNonNull(options);
        if (options.isJson() && !options.isProtobuf()) {
            return Bytes.wrap(TransactionResponse.JSON.toJSON(response));
        } else {
            return TransactionResponse.PROTOBUF.toBytes(response);
        }
    }
}
