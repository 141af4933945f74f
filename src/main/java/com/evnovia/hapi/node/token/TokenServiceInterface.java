package com.evnovia.hapi.node.token;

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
 * The gRPC service interface for the Token Service.
 */
public interface TokenServiceInterface extends ServiceInterface {
    /**
     * Create a new Evnovia cryptocurrency token.
     *
     * @param request the request details for createToken
     **/
    TransactionResponse createToken(Transaction request);

    /**
     * Modify one or more attributes of a previously created Evnovia cryptocurrency token.
     *
     * @param request the request details for updateToken
     **/
    TransactionResponse updateToken(Transaction request);

    /**
     * Increment the total number of fungible units of an existing Evnovia cryptocurrency token; or increment
     * the number of non-fungible units in a collection of such.
     *
     * @param request the request details for mintToken
     **/
    TransactionResponse mintToken(Transaction request);

    /**
     * Decrement the total number of units of an existing Evnovia cryptocurrency token; or decrement
     * the number of non-fungible units in a collection of such.
     *
     * @param request the request details for burnToken
     **/
    TransactionResponse burnToken(Transaction request);

    /**
     * Delete a previously created Evnovia cryptocurrency token.
     *
     * @param request the request details for deleteToken
     **/
    TransactionResponse deleteToken(Transaction request);

    /**
     * Wipe token units from an account.
     *
     * @param request the request details for wipeTokenAccount
     **/
    TransactionResponse wipeTokenAccount(Transaction request);

    /**
     * Freeze an account for a token.
     *
     * @param request the request details for freezeTokenAccount
     **/
    TransactionResponse freezeTokenAccount(Transaction request);

    /**
     * Unfreeze an account for a token.
     *
     * @param request the request details for unfreezeTokenAccount
     **/
    TransactionResponse unfreezeTokenAccount(Transaction request);

    /**
     * Grant KYC for an account for a token.
     *
     * @param request the request details for grantKycToTokenAccount
     **/
    TransactionResponse grantKycToTokenAccount(Transaction request);

    /**
     * Revoke KYC for an account for a token.
     *
     * @param request the request details for revokeKycFromTokenAccount
     **/
    TransactionResponse revokeKycFromTokenAccount(Transaction request);

    /**
     * Associate tokens to an account.
     *
     * @param request the request details for associateTokens
     **/
    TransactionResponse associateTokens(Transaction request);

    /**
     * Dissociate tokens from an account.
     *
     * @param request the request details for dissociateTokens
     **/
    TransactionResponse dissociateTokens(Transaction request);

    /**
     * Update the fee schedule for a Evnovia cryptocurrency token.
     *
     * @param request the request details for updateTokenFeeSchedule
     **/
    TransactionResponse updateTokenFeeSchedule(Transaction request);

    /**
     * Get information about a token.
     *
     * @param query the request details for getTokenInfo
     **/
    Response getTokenInfo(Query query);

    /**
     * Get information about a non-fungible token.
     *
     * @param query the request details for getTokenNftInfo
     **/
    Response getTokenNftInfo(Query query);

    /**
     * Pauses a Evnovia cryptocurrency token.
     *
     * @param request the request details for pauseToken
     **/
    TransactionResponse pauseToken(Transaction request);

    /**
     * Unpauses a Evnovia cryptocurrency token.
     *
     * @param request the request details for unpauseToken
     **/
    TransactionResponse  unpauseToken(Transaction request);

    /**
     * Update the metadata for NFTs.
     *
     * @param request the request details for updateNfts
     **/
    TransactionResponse updateNfts(Transaction request);

    /**
     * Rejects tokens.
     *
     * @param request the request details for rejectToken
     **/
    TransactionResponse rejectToken(Transaction request);

    /**
     * Sends one or more tokens from one or multiple sending accounts to multiple receiving accounts at once.
     *
     * @param request the request details for airdropTokens
     **/
    TransactionResponse airdropTokens(Transaction request);

    /**
     * Cancels one or more pending airdrops.
     *
     * @param request the request details for cancelAirdrop
     **/
    TransactionResponse cancelAirdrop(Transaction request);

    /**
     * Claims one or more pending airdrops.
     *
     * @param request the request details for claimAirdrop
     **/
    TransactionResponse claimAirdrop(Transaction request);

    /**
     * The methods available for the Token Service.
     */
    enum TokenServiceMethod implements Method {
        /**
         * Method for createToken
         */
        createToken,

        /**
         * Method for updateToken
         */
        updateToken,

        /**
         * Method for mintToken
         */
        mintToken,

        /**
         * Method for burnToken
         */
        burnToken,

        /**
         * Method for deleteToken
         */
        deleteToken,

        /**
         * Method for wipeTokenAccount
         */
        wipeTokenAccount,

        /**
         * Method for freezeTokenAccount
         */
        freezeTokenAccount,

        /**
         * Method for unfreezeTokenAccount
         */
        unfreezeTokenAccount,

        /**
         * Method for grantKycToTokenAccount
         */
        grantKycToTokenAccount,

        /**
         * Method for revokeKycFromTokenAccount
         */
        revokeKycFromTokenAccount,

        /**
         * Method for associateTokens
         */
        associateTokens,

        /**
         * Method for dissociateTokens
         */
        dissociateTokens,

        /**
         * Method for updateTokenFeeSchedule
         */
        updateTokenFeeSchedule,

        /**
         * Method for getTokenInfo
         */
        getTokenInfo,

        /**
         * Method for getTokenNftInfo
         */
        getTokenNftInfo,

        /**
         * Method for pauseToken
         */
        pauseToken,

        /**
         * Method for unpauseToken
         */
        unpauseToken,

        /**
         * Method for updateNfts
         */
        updateNfts,

        /**
         * Method for rejectToken
         */
        rejectToken,

        /**
         * Method for airdropTokens
         */
        airdropTokens,

        /**
         * Method for cancelAirdrop
         */
        cancelAirdrop,

        /**
         * Method for claimAirdrop
         */
        claimAirdrop,

    }

    /**
     * The gRPC service name
     * @return The gRPC service name
     */
    @NonNull
    default String serviceName() {
        // This short name must stay equal to the last part of fullName.
        return "TokenService";
    }

    /**
     * The full gRPC name (package and service name)
     *
     * @return The full gRPC name (package and service name)
     */
    @NonNull
    default String fullName() {
        // This is the package "proto" joined to serviceName. Clients address the service by this
        // string, so it has to stay the same as the name they call.
        return "proto.TokenService";
    }

    /**
     * The list of methods supported by the service
     * @return A list of methods supported by the service
     */
    @Override
    @NonNull
    default List<Method> methods() {
        // The list follows the declaration order of TokenServiceMethod. Arrays.asList gives a
        // fixed-size list over the fresh array from values(), so callers cannot add or remove
        // methods.
        return Arrays.asList(TokenServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final Method method, @NonNull final RequestOptions opts, @NonNull final Pipeline<? super Bytes> replies) {
        // Any Method that is not a TokenServiceMethod makes this cast throw ClassCastException.
        // The cast sits outside the try, so that error goes to the caller and is not passed to
        // replies.
        final var m = (TokenServiceMethod) method;
        try {
            // This switch expression has no default, so every TokenServiceMethod constant needs a
            // case here or the interface stops compiling. A new constant needs its own case, with
            // the same four stages as its neighbours.
            return switch (m) {
                // Each case builds a unary pipeline that parses the request bytes, calls the
                // matching handler and serializes its reply into replies. The lambdas are not run
                // while the pipeline is built, so a ParseException they throw later does not reach
                // the catch below.
                case createToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::createToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case updateToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::updateToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case mintToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::mintToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case burnToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::burnToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case deleteToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::deleteToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case wipeTokenAccount -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::wipeTokenAccount)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case freezeTokenAccount -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::freezeTokenAccount)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case unfreezeTokenAccount -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::unfreezeTokenAccount)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case grantKycToTokenAccount -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::grantKycToTokenAccount)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case revokeKycFromTokenAccount -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::revokeKycFromTokenAccount)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case associateTokens -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::associateTokens)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case dissociateTokens -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::dissociateTokens)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case updateTokenFeeSchedule -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::updateTokenFeeSchedule)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                // Only getTokenInfo and getTokenNftInfo are queries. They use Query and Response
                // with parseQuery and serializeResponse, while every other method takes a
                // Transaction and returns a TransactionResponse.
                case getTokenInfo -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, opts))
                        .method(this::getTokenInfo)
                        .mapResponse(reply -> serializeResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case getTokenNftInfo -> Pipelines.<Query, Response>unary()
                        .mapRequest(bytes -> parseQuery(bytes, opts))
                        .method(this::getTokenNftInfo)
                        .mapResponse(reply -> serializeResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case pauseToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::pauseToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case unpauseToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::unpauseToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case updateNfts -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::updateNfts)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case rejectToken -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::rejectToken)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case airdropTokens -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::airdropTokens)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case cancelAirdrop -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::cancelAirdrop)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();
                case claimAirdrop -> Pipelines.<Transaction, TransactionResponse>unary()
                        .mapRequest(bytes -> parseTransaction(bytes, opts))
                        .method(this::claimAirdrop)
                        .mapResponse(reply -> serializeTransactionResponse(reply, opts))
                        .respondTo(replies)
                        .build();

            };
        } catch (Exception ex) {
            // A failure while building the pipeline goes to the reply channel, so the client gets
            // an error instead of no answer.
            replies.onError(ex);
            // A pipeline is still returned, so the caller never gets null back from open.
            return Pipelines.noop();
        }
    }

    /**
     * Decodes one Transaction from the request bytes. It uses JSON only when the options ask for
     * JSON and not protobuf; otherwise it reads protobuf.
     */
    @NonNull
    private Transaction parseTransaction(
            @NonNull final Bytes bytes, @NonNull final RequestOptions opts) throws ParseException {
        // A null argument fails here with NullPointerException, before any format check.
        Objects.requireNonNull(bytes);
        Objects.requireNonNull(opts);
        // JSON is chosen only when it is the sole format asked for. When both flags or neither
        // flag are set, the bytes are read as protobuf. serializeTransactionResponse uses the same
        // test, so a reply goes out in the format its request came in.
        if (opts.isJson() && !opts.isProtobuf()) {
            // The false turns off strict mode in the PBJ codec, and 16 caps how deep nested
            // messages may go before parsing fails with ParseException.
            return Transaction.JSON.parse(bytes.toReadableSequentialData(), false, 16);
        } else {
            // This uses the same strict mode and depth limit as the JSON branch, so the two
            // formats accept the same nesting.
            return Transaction.PROTOBUF.parse(bytes.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * Decodes one Query from the request bytes, with the same format rule as parseTransaction.
     */
    @NonNull
    private Query parseQuery(
            @NonNull final Bytes bytes, @NonNull final RequestOptions opts) throws ParseException {
        Objects.requireNonNull(bytes);
        Objects.requireNonNull(opts);
        // This must stay the same test as in serializeResponse, or query replies could come back
        // in a different format from their requests.
        if (opts.isJson() && !opts.isProtobuf()) {
            // This uses the same non-strict mode and depth limit of 16 as transaction parsing.
            return Query.JSON.parse(bytes.toReadableSequentialData(), false, 16);
        } else {
            return Query.PROTOBUF.parse(bytes.toReadableSequentialData(), false, 16);
        }
    }

    /**
     * Encodes a TransactionResponse in the format picked by the same JSON-only rule used when
     * parsing.
     */
    @NonNull
    private Bytes serializeTransactionResponse(@NonNull final TransactionResponse response,
            @NonNull final RequestOptions opts) {
        Objects.requireNonNull(response);
        Objects.requireNonNull(opts);
        // If both JSON and protobuf are requested, protobuf wins, matching parseTransaction.
        if (opts.isJson() && !opts.isProtobuf()) {
            // The JSON codec produces text, and that text is wrapped as Bytes to go down the byte
            // pipeline.
            return Bytes.wrap(TransactionResponse.JSON.toJSON(response));
        } else {
            return TransactionResponse.PROTOBUF.toBytes(response);
        }
    }

    /**
     * Encodes a query Response with the same format rule as the request parsers.
     */
    @NonNull
    private Bytes serializeResponse(@NonNull final Response response,
            @NonNull final RequestOptions opts) {
        Objects.requireNonNull(response);
        Objects.requireNonNull(opts);
        // This choice must match parseQuery, so a JSON query gets a JSON reply and every other
        // query gets protobuf.
        if (opts.isJson() && !opts.isProtobuf()) {
            // The JSON text is wrapped as Bytes, as for transaction responses.
            return Bytes.wrap(Response.JSON.toJSON(response));
        } else {
            return Response.PROTOBUF.toBytes(response);
        }
    }
}
