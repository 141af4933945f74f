package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Schedule Service handles creating, signing, deleting, and getting information about scheduled transactions.
 */
public interface ScheduleServiceInterface extends ServiceInterface {

    /**
     * create a new scheduled transaction.
     *
     * @param transaction The next transaction to be included in a transaction block.
     * @return The response for this transaction.
     */
    TransactionResponse createSchedule(Transaction transaction);

    /**
     * sign a specified scheduled transaction.
     *
     * @param transaction The next transaction to be included in a transaction block.
     * @return The response for this transaction.
     */
    TransactionResponse signSchedule(Transaction transaction);

    /**
     * delete a schedule.
     *
     * @param transaction The next transaction to be included in a transaction block.
     * @return The response for this transaction.
     */
    TransactionResponse deleteSchedule(Transaction transaction);

    /**
     * get information about a schedule.
     *
     * @param query query to get schedule info
     * @return The result of the query.
     */
     Response getScheduleInfo(Query query);

    /**
     * enumerates the allowed methods for ScheduleService
     */
     enum ScheduleServiceMethod implements Method {

        /**
         * methods() returns these constants in declaration order.
         */
        createSchedule,

        signSchedule,

        deleteSchedule,

        getScheduleInfo,

    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String serviceName() {
        // This is the short name. fullName below adds the "proto." package prefix.
        return "ScheduleService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default String fullName() {
        return "proto.ScheduleService";
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default List<Method> methods() {
        return Arrays.asList(ScheduleServiceMethod.values());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    default Pipeline<? super Bytes> open(@NonNull Method method, @NonNull RequestOptions options, @NonNull final Pipeline<? super Bytes> replies) {
        // A method from any other enum fails this cast. The ClassCastException is caught below and
        // reported through replies.
        final ScheduleServiceMethod m = (ScheduleServiceMethod) method;
        try {
            // The switch covers every constant, so each path returns a unary pipeline: parse the
            // bytes, call the handler, then serialize the result to replies.
            return switch (m) {

                case createSchedule -> Pipelines.<Transaction, TransactionResponse>unary().mapRequest(bytes -> parseTransaction(bytes, options)).method(this::createSchedule).mapResponse(tx -> serializeTransactionResponse(tx,options)).respondTo(replies).build();

                case signSchedule -> Pipelines.<Transaction, TransactionResponse>unary().mapRequest(bytes -> parseTransaction(bytes, options)).method(this::signSchedule).mapResponse(tx -> serializeTransactionResponse(tx,options)).respondTo(replies).build();

                case deleteSchedule -> Pipelines.<Transaction, TransactionResponse>unary().mapRequest(bytes -> parseTransaction(bytes, options)).method(this::deleteSchedule).mapResponse(tx -> serializeTransactionResponse(tx,options)).respondTo(replies).build();

                // The query method parses a Query and answers with a Response. The three
                // transaction methods use Transaction and TransactionResponse instead.
                case getScheduleInfo -> Pipelines.<Query, Response>unary().mapRequest(bytes -> parseQuery(bytes, options)).method(this::getScheduleInfo).mapResponse(q -> serializeResponse(q,options)).respondTo(replies).build();

            };
        } catch (Exception e) {
            // Any failure while building the pipeline goes to the caller's replies instead of
            // propagating.
            replies.onError(e);
        }
        // Reached only after an exception, because every switch case returns.
        return Pipelines.noop();
    }

   /**
    * Takes a {@link Bytes} parses the contents into a {@link Transaction}
    *
    * @param message contains the serialized {@link Transaction} message
    * @param options serialization settings
    * @return A {@code non-null} {@link Transaction} instance
    */
    @NonNull
    private Transaction parseTransaction(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        // Null arguments fail here, before any bytes are read.
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        final ReadableSequentialData input = message.toReadableSequentialData();
        // JSON is used only when JSON is requested and protobuf is not. With both or neither
        // requested, protobuf wins. All four helpers apply the same rule, so a reply uses the
        // request's format.
        return (options.isJson() && !options.isProtobuf())
            ? Transaction.JSON.parse(input, false, 16)
            : Transaction.PROTOBUF.parse(input, false, 16);
    }

   /**
    * Takes a {@link Bytes} parses the contents into a {@link Query}
    *
    * @param message contains the serialized {@link Query} message
    * @param options serialization settings
    * @return A {@code non-null} {@link Query} instance
    */
    @NonNull
    private Query parseQuery(@NonNull final Bytes message, @NonNull final RequestOptions options) throws ParseException {
        Objects.requireNonNull(message);
        Objects.requireNonNull(options);
        final ReadableSequentialData input = message.toReadableSequentialData();
        return (options.isJson() && !options.isProtobuf())
            ? Query.JSON.parse(input, false, 16)
            : Query.PROTOBUF.parse(input, false, 16);
    }

   /**
    * Takes a {@link TransactionResponse} and converts it to {@link Bytes}.
    *
    * @param transactionResponse the given instance
    * @param options serialization settings
    * @return A {@code non-null} {@link Bytes} instance
    */
    @NonNull
    private Bytes serializeTransactionResponse(@NonNull final TransactionResponse transactionResponse, @NonNull final RequestOptions options)  {
        Objects.requireNonNull(transactionResponse);
        Objects.requireNonNull(options);
        return (options.isJson() && !options.isProtobuf())
            ? Bytes.wrap(TransactionResponse.JSON.toJSON(transactionResponse))
            : TransactionResponse.PROTOBUF.toBytes(transactionResponse);
    }

   /**
    * Takes a {@link Response} and converts it to {@link Bytes}.
    *
    * @param response the given instance
    * @param options serialization settings
    * @return A {@code non-null} {@link Bytes} instance
    */
    @NonNull
    private Bytes serializeResponse(@NonNull final Response response, @NonNull final RequestOptions options)  {
        Objects.requireNonNull(response);
        Objects.requireNonNull(options);
        return (options.isJson() && !options.isProtobuf())
            ? Bytes.wrap(Response.JSON.toJSON(response))
            : Response.PROTOBUF.toBytes(response);
    }

}
