package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionResponse;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.GrpcCall;
import com.evnovia.pbj.runtime.grpc.GrpcClient;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Flow;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Interface exposing the methods in the AddressBookService.
 */
public interface AddressBookServiceInterface extends ServiceInterface {
    /**
     * The name of this service.
     */
    String SERVICE_NAME = "AddressBookService";

    /**
     * The full protocol buffers name of this service.
     */
    String FULL_NAME = "proto.AddressBookService";

    /**
     * Enum defining all the RPC methods exposed by this service for runtime use.
     */
    @SuppressWarnings("unused")
    enum AddressBookServiceMethod implements Method {
        /**
         * Create a node in the address book
         */
        createNode,
        /**
         * Remove a node from the address book
         */
        deleteNode,
        /**
         * Update a node in the address book
         */
        updateNode,

        /**
         * Create a registered node
         */
        createRegisteredNode,
        /**
         * Remove a registered node
         */
        deleteRegisteredNode,
        /**
         * Update a registered node
         */
        updateRegisteredNode,
        ;
    }

    /**
     * Handles a createNode request with the given request options.
     * By default this delegates to {@link #createNode(Transaction)}.
     *
     * @param request The request
     * @param options The request options
     * @return The response
     */
    @NonNull
    default TransactionResponse createNode(@NonNull final Transaction request, @NonNull RequestOptions options) {
        // The options are dropped here. An implementation that overrides only the one-argument
        // form never sees them.
        return createNode(request);
    }

    /**
     * Handles a createNode request. Override to implement it.
     *
     * @param request The request
     * @return The response
     */
    @NonNull
    default TransactionResponse createNode(@NonNull final Transaction request) {
        // Not implemented unless overridden.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Handles a deleteNode request with the given request options.
     * By default this delegates to {@link #deleteNode(Transaction)}.
     *
     * @param request The request
     * @param options The request options
     * @return The response
     */
    @NonNull
    default TransactionResponse deleteNode(@NonNull final Transaction request, @NonNull RequestOptions options) {
        // As with createNode, options are not passed on to the one-argument handler.
        return deleteNode(request);
    }

    /**
     * Handles a deleteNode request. Override to implement it.
     *
     * @param request The request
     * @return The response
     */
    @NonNull
    default TransactionResponse deleteNode(@NonNull final Transaction request) {
        // Not implemented unless overridden.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Handles an updateNode request with the given request options.
     * By default this delegates to {@link #updateNode(Transaction)}.
     *
     * @param request The request
     * @param options The request options
     * @return The response
     */
    @NonNull
    default TransactionResponse updateNode(@NonNull final Transaction request, @NonNull RequestOptions options) {
        // As with createNode, options are not passed on to the one-argument handler.
        return updateNode(request);
    }

    /**
     * Handles an updateNode request. Override to implement it.
     *
     * @param request The request
     * @return The response
     */
    @NonNull
    default TransactionResponse updateNode(@NonNull final Transaction request) {
        // Not implemented unless overridden.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Handles a createRegisteredNode request with the given request options.
     * By default this delegates to {@link #createRegisteredNode(Transaction)}.
     *
     * @param request The request
     * @param options The request options
     * @return The response
     */
    @NonNull
    default TransactionResponse createRegisteredNode(@NonNull final Transaction request, @NonNull RequestOptions options) {
        // As with createNode, options are not passed on to the one-argument handler.
        return createRegisteredNode(request);
    }

    /**
     * Handles a createRegisteredNode request. Override to implement it.
     *
     * @param request The request
     * @return The response
     */
    @NonNull
    default TransactionResponse createRegisteredNode(@NonNull final Transaction request) {
        // Not implemented unless overridden.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Handles a deleteRegisteredNode request with the given request options.
     * By default this delegates to {@link #deleteRegisteredNode(Transaction)}.
     *
     * @param request The request
     * @param options The request options
     * @return The response
     */
    @NonNull
    default TransactionResponse deleteRegisteredNode(@NonNull final Transaction request, @NonNull RequestOptions options) {
        // As with createNode, options are not passed on to the one-argument handler.
        return deleteRegisteredNode(request);
    }

    /**
     * Handles a deleteRegisteredNode request. Override to implement it.
     *
     * @param request The request
     * @return The response
     */
    @NonNull
    default TransactionResponse deleteRegisteredNode(@NonNull final Transaction request) {
        // Not implemented unless overridden.
        throw new UnsupportedOperationException("unimplemented");
    }

    /**
     * Handles an updateRegisteredNode request with the given request options.
     * By default this delegates to {@link #updateRegisteredNode(Transaction)}.
     *
     * @param request The request
     * @param options The request options
     * @return The response
     */
    @NonNull
    default TransactionResponse updateRegisteredNode(@NonNull final Transaction request, @NonNull RequestOptions options) {
        // As with createNode, options are not passed on to the one-argument handler.
        return updateRegisteredNode(request);
    }

    /**
     * Handles an updateRegisteredNode request. Override to implement it.
     *
     * @param request The request
     * @return The response
     */
    @NonNull
    default TransactionResponse updateRegisteredNode(@NonNull final Transaction request) {
        // Not implemented unless overridden.
        throw new UnsupportedOperationException("unimplemented");
    }

    @Override
    @NonNull
    default String serviceName() {
        // This is the short name. The client builds each call path from it with a "proto." prefix.
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    default String fullName() {
        // This is the package-qualified name, and it must stay equal to "proto." plus SERVICE_NAME
        // for client paths to match.
        return FULL_NAME;
    }

    @Override
    @NonNull
    default List<Method> methods() {
        // The list keeps enum declaration order. It is backed by a new array on each call and is
        // fixed-size.
        return Arrays.asList(AddressBookServiceMethod.values());
    }

    @Override
    @NonNull
    default Pipeline<? super Bytes> open(
            @NonNull final Method method, @NonNull final RequestOptions options, @NonNull final Pipeline<? super Bytes> responses) {
        // The cast runs before the try, so a Method from another service's enum throws
        // ClassCastException to the caller instead of being reported through responses.onError.
        final var m = (AddressBookServiceMethod) method;
        try {
            // The switch expression must cover every AddressBookServiceMethod constant, so adding
            // a constant without a case here fails to compile.
            return switch (m) {
            // Each unary pipeline decodes the request with the options' codec and calls the
            // two-argument handler, so an implementation that overrides only the one-argument form
            // still gets called. The reply is encoded with the matching response codec.
            case createNode -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> parseTransaction(bytes, options))
                .method(tx -> createNode(tx, options))
                .mapResponse(response -> serializeTransactionResponse(response, options))
                .respondTo(responses)
                .build();
            case deleteNode -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> parseTransaction(bytes, options))
                .method(tx -> deleteNode(tx, options))
                .mapResponse(response -> serializeTransactionResponse(response, options))
                .respondTo(responses)
                .build();
            case updateNode -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> parseTransaction(bytes, options))
                .method(tx -> updateNode(tx, options))
                .mapResponse(response -> serializeTransactionResponse(response, options))
                .respondTo(responses)
                .build();
            case createRegisteredNode -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> parseTransaction(bytes, options))
                .method(tx -> createRegisteredNode(tx, options))
                .mapResponse(response -> serializeTransactionResponse(response, options))
                .respondTo(responses)
                .build();
            case deleteRegisteredNode -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> parseTransaction(bytes, options))
                .method(tx -> deleteRegisteredNode(tx, options))
                .mapResponse(response -> serializeTransactionResponse(response, options))
                .respondTo(responses)
                .build();
            case updateRegisteredNode -> Pipelines.<Transaction, TransactionResponse>unary()
                .mapRequest(bytes -> parseTransaction(bytes, options))
                .method(tx -> updateRegisteredNode(tx, options))
                .mapResponse(response -> serializeTransactionResponse(response, options))
                .respondTo(responses)
                .build();
            };
        } catch (final Exception ex) {
            // Any exception thrown while building the pipeline is sent to responses instead of the
            // caller.
            responses.onError(ex);
            // A no-op pipeline is still returned so the caller always gets something to feed bytes
            // into.
            return Pipelines.noop();
        }
    }

    
    /**
     * Get a codec for {@link Transaction} objects based on the given request options.
     *
     * @param options The request options, which will determine protobuf vs json.
     * @return A {@link Codec} for {@link Transaction} objects; JSON only if JSON but not protobuf is requested.
     */
    @NonNull
    private static Codec<Transaction> getTransactionCodec(@NonNull RequestOptions options) {
        Objects.requireNonNull(options);
        // JSON is chosen only when JSON is requested and protobuf is not. Both flags set, or
        // neither, gives protobuf.
        return (options.isJson() && !options.isProtobuf()) ? Transaction.JSON : Transaction.PROTOBUF;
    }

    /**
     * Get a codec for {@link TransactionResponse} objects based on the given request options.
     *
     * @param options The request options, which will determine protobuf vs json.
     * @return A {@link Codec} for {@link TransactionResponse} objects; JSON only if JSON but not protobuf is requested.
     */
    @NonNull
    private static Codec<TransactionResponse> getTransactionResponseCodec(@NonNull RequestOptions options) {
        Objects.requireNonNull(options);
        // This follows the same rule as the Transaction codec, so a reply is encoded in the same
        // format the request was read in.
        return (options.isJson() && !options.isProtobuf()) ? TransactionResponse.JSON : TransactionResponse.PROTOBUF;
    }

    
    
    /**
     * Parse a {@link Transaction} from the given bytes.
     *
     * @param bytes The bytes to parse
     * @param options The request options; used to determine protobuf vs json, and max message size.
     * @return The parsed {@link Transaction} object
     * @throws ParseException if the bytes cannot be parsed into a {@link Transaction}
     */
    @NonNull
    private static Transaction parseTransaction(@NonNull Bytes bytes, @NonNull RequestOptions options) throws ParseException {
        Objects.requireNonNull(bytes);
        Objects.requireNonNull(options);
        // The last argument caps the accepted input at the per-request maximum message size from
        // options. Oversized or malformed bytes raise ParseException.
        return getTransactionCodec(options).parse(bytes.toReadableSequentialData(),false,false,16,options.maxMessageSizeBytes());
    }

    /**
     * Serialize a {@link TransactionResponse} message to protobuf or json.
     *
     * @param response The response message to serialize
     * @param requestOptions The request options, which will determine protobuf vs json.
     * @return The serialized bytes
     */
    @NonNull
    private static Bytes serializeTransactionResponse(@NonNull TransactionResponse response, @NonNull RequestOptions requestOptions) {
        Objects.requireNonNull(response);
        Objects.requireNonNull(requestOptions);
        // The format depends only on requestOptions, using the same JSON-versus-protobuf rule as
        // parsing.
        return getTransactionResponseCodec(requestOptions).toBytes(response);
    }
    
    /**
     * A blocking client: each call opens one GrpcCall over the shared grpcClient and waits for its
     * single reply.
     */
    class AddressBookServiceClient implements AddressBookServiceInterface {
        private final GrpcClient grpcClient;
        private final RequestOptions requestOptions;

        /**
         * clientOptions serve as the defaults for every one-argument call. The two-argument calls
         * use whatever options they are given instead.
         */
        public AddressBookServiceClient(@NonNull final GrpcClient grpcClient, @NonNull final RequestOptions clientOptions) {
            this.grpcClient = Objects.requireNonNull(grpcClient);
            this.requestOptions = Objects.requireNonNull(clientOptions);
        }

        /**
         * This closes the grpcClient passed in, which may also be in use outside this object.
         */
        public void close() {
            grpcClient.close();
        }

        /** {@inheritDoc} */
        @NonNull
        @Override
        public TransactionResponse createNode(@NonNull final Transaction request) {
            // The client reverses the interface defaults: here the one-argument form calls the
            // two-argument form. This only terminates because the two-argument form is also
            // overridden. Without that override, the default would call back into this method and
            // recurse until the stack overflows.
            return createNode(request, requestOptions);
        }

        /**
         * A synchronous unary call that returns the single reply, or throws on error or on
         * completion with no reply.
         */
        @NonNull
        @Override
        public TransactionResponse createNode(@NonNull final Transaction request, @NonNull final RequestOptions options) {
            // Reply and error live in atomic references because the pipeline callbacks may run on
            // a different thread from the caller.
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            // A count of one means the first of onNext, onError or onComplete releases the waiting
            // caller. Any later signal only counts down an already open latch.
            final var latch = new CountDownLatch(1);

            // Collect the single reply or the error of the call
            final var pipeline = new Pipeline<TransactionResponse>() {

                /** {@inheritDoc} */
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request all replies; onNext rejects any reply after the first.
                    subscription.request(Long.MAX_VALUE);
                }

                /** {@inheritDoc} */
                @Override
                public void onNext(final TransactionResponse response) {
                    // A second reply throws here, inside the callback. It does not reach the
                    // waiting caller, which was already released by the first reply.
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("createNode is unary, but received more than one reply. The latest reply is: " + response);
                    }
                    // The reply is stored before the count down, so the caller sees it once await
                    // returns.
                    replyRef.set(response);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onError(final Throwable throwable) {
                    // The error is stored before the count down for the same reason as the reply.
                    errorRef.set(throwable);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onComplete() {
                    // Completion also releases the latch, so a reply is not required before
                    // returning.
                    latch.countDown();
                }
            };
            // For example, the path becomes "proto.AddressBookService/createNode", which is
            // FULL_NAME plus the method name. Both codecs follow the same options as the server
            // side, so JSON is sent only when JSON but not protobuf is requested.
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall("proto." + SERVICE_NAME + "/" + "createNode", getTransactionCodec(options), getTransactionResponseCodec(options), pipeline, options.metadata());
            // The request is sent once, right after the call is created and before the caller
            // starts waiting.
            call.sendRequest(request, true);

            // Wait for the response to complete
            try {
                // There is no timeout, so this blocks until the call signals a reply, an error or
                // completion.
                latch.await();
            } catch (InterruptedException e) {
                // Interruption while waiting surfaces as an unchecked exception wrapping the
                // InterruptedException.
                throw new RuntimeException(e);
            }

            // Return the response
            if (errorRef.get() != null) {
                // An error wins over a reply, so a call that delivered a reply and then failed
                // still throws.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                // This branch is reached when onComplete fires with no prior reply or error.
                throw new RuntimeException("Call to createNode completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        /** {@inheritDoc} */
        @NonNull
        @Override
        public TransactionResponse deleteNode(@NonNull final Transaction request) {
            // This uses the stored client options, with the same recursion rule as createNode.
            return deleteNode(request, requestOptions);
        }

        /**
         * The flow is the same as createNode, on the "proto.AddressBookService/deleteNode" path.
         */
        @NonNull
        @Override
        public TransactionResponse deleteNode(@NonNull final Transaction request, @NonNull final RequestOptions options) {
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);

            // Collect the single reply or the error of the call
            final var pipeline = new Pipeline<TransactionResponse>() {

                /** {@inheritDoc} */
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request all replies; onNext rejects any reply after the first.
                    subscription.request(Long.MAX_VALUE);
                }

                /** {@inheritDoc} */
                @Override
                public void onNext(final TransactionResponse response) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("deleteNode is unary, but received more than one reply. The latest reply is: " + response);
                    }
                    replyRef.set(response);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onError(final Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall("proto." + SERVICE_NAME + "/" + "deleteNode", getTransactionCodec(options), getTransactionResponseCodec(options), pipeline, options.metadata());
            call.sendRequest(request, true);

            // Wait for the response to complete
            try {
                // This blocks with no timeout until a reply, an error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Return the response
            if (errorRef.get() != null) {
                // An error wins over a reply, as in createNode.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException("Call to deleteNode completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        /** {@inheritDoc} */
        @NonNull
        @Override
        public TransactionResponse updateNode(@NonNull final Transaction request) {
            // This uses the stored client options, with the same recursion rule as createNode.
            return updateNode(request, requestOptions);
        }

        /**
         * The flow is the same as createNode, on the "proto.AddressBookService/updateNode" path.
         */
        @NonNull
        @Override
        public TransactionResponse updateNode(@NonNull final Transaction request, @NonNull final RequestOptions options) {
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);

            // Collect the single reply or the error of the call
            final var pipeline = new Pipeline<TransactionResponse>() {

                /** {@inheritDoc} */
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request all replies; onNext rejects any reply after the first.
                    subscription.request(Long.MAX_VALUE);
                }

                /** {@inheritDoc} */
                @Override
                public void onNext(final TransactionResponse response) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("updateNode is unary, but received more than one reply. The latest reply is: " + response);
                    }
                    replyRef.set(response);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onError(final Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall("proto." + SERVICE_NAME + "/" + "updateNode", getTransactionCodec(options), getTransactionResponseCodec(options), pipeline, options.metadata());
            call.sendRequest(request, true);

            // Wait for the response to complete
            try {
                // This blocks with no timeout until a reply, an error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Return the response
            if (errorRef.get() != null) {
                // An error wins over a reply, as in createNode.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException("Call to updateNode completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        /** {@inheritDoc} */
        @NonNull
        @Override
        public TransactionResponse createRegisteredNode(@NonNull final Transaction request) {
            // This uses the stored client options, with the same recursion rule as createNode.
            return createRegisteredNode(request, requestOptions);
        }

        /**
         * The flow is the same as createNode, on the
         * "proto.AddressBookService/createRegisteredNode" path.
         */
        @NonNull
        @Override
        public TransactionResponse createRegisteredNode(@NonNull final Transaction request, @NonNull final RequestOptions options) {
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);

            // Collect the single reply or the error of the call
            final var pipeline = new Pipeline<TransactionResponse>() {

                /** {@inheritDoc} */
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request all replies; onNext rejects any reply after the first.
                    subscription.request(Long.MAX_VALUE);
                }

                /** {@inheritDoc} */
                @Override
                public void onNext(final TransactionResponse response) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("createRegisteredNode is unary, but received more than one reply. The latest reply is: " + response);
                    }
                    replyRef.set(response);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onError(final Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall("proto." + SERVICE_NAME + "/" + "createRegisteredNode", getTransactionCodec(options), getTransactionResponseCodec(options), pipeline, options.metadata());
            call.sendRequest(request, true);

            // Wait for the response to complete
            try {
                // This blocks with no timeout until a reply, an error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Return the response
            if (errorRef.get() != null) {
                // An error wins over a reply, as in createNode.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException("Call to createRegisteredNode completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        /** {@inheritDoc} */
        @NonNull
        @Override
        public TransactionResponse deleteRegisteredNode(@NonNull final Transaction request) {
            // This uses the stored client options, with the same recursion rule as createNode.
            return deleteRegisteredNode(request, requestOptions);
        }

        /**
         * The flow is the same as createNode, on the
         * "proto.AddressBookService/deleteRegisteredNode" path.
         */
        @NonNull
        @Override
        public TransactionResponse deleteRegisteredNode(@NonNull final Transaction request, @NonNull final RequestOptions options) {
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);

            // Collect the single reply or the error of the call
            final var pipeline = new Pipeline<TransactionResponse>() {

                /** {@inheritDoc} */
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request all replies; onNext rejects any reply after the first.
                    subscription.request(Long.MAX_VALUE);
                }

                /** {@inheritDoc} */
                @Override
                public void onNext(final TransactionResponse response) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("deleteRegisteredNode is unary, but received more than one reply. The latest reply is: " + response);
                    }
                    replyRef.set(response);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onError(final Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall("proto." + SERVICE_NAME + "/" + "deleteRegisteredNode", getTransactionCodec(options), getTransactionResponseCodec(options), pipeline, options.metadata());
            call.sendRequest(request, true);

            // Wait for the response to complete
            try {
                // This blocks with no timeout until a reply, an error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Return the response
            if (errorRef.get() != null) {
                // An error wins over a reply, as in createNode.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException("Call to deleteRegisteredNode completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

        /** {@inheritDoc} */
        @NonNull
        @Override
        public TransactionResponse updateRegisteredNode(@NonNull final Transaction request) {
            // This uses the stored client options, with the same recursion rule as createNode.
            return updateRegisteredNode(request, requestOptions);
        }

        /**
         * The flow is the same as createNode, on the
         * "proto.AddressBookService/updateRegisteredNode" path.
         */
        @NonNull
        @Override
        public TransactionResponse updateRegisteredNode(@NonNull final Transaction request, @NonNull final RequestOptions options) {
            final var replyRef = new AtomicReference<TransactionResponse>();
            final var errorRef = new AtomicReference<Throwable>();
            final var latch = new CountDownLatch(1);

            // Collect the single reply or the error of the call
            final var pipeline = new Pipeline<TransactionResponse>() {

                /** {@inheritDoc} */
                @Override
                public void onSubscribe(final Flow.Subscription subscription) {
                    // Request all replies; onNext rejects any reply after the first.
                    subscription.request(Long.MAX_VALUE);
                }

                /** {@inheritDoc} */
                @Override
                public void onNext(final TransactionResponse response) {
                    if (replyRef.get() != null) {
                        throw new IllegalStateException("updateRegisteredNode is unary, but received more than one reply. The latest reply is: " + response);
                    }
                    replyRef.set(response);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onError(final Throwable throwable) {
                    errorRef.set(throwable);
                    latch.countDown();
                }

                /** {@inheritDoc} */
                @Override
                public void onComplete() {
                    latch.countDown();
                }
            };
            final GrpcCall<Transaction, TransactionResponse> call = grpcClient.createCall("proto." + SERVICE_NAME + "/" + "updateRegisteredNode", getTransactionCodec(options), getTransactionResponseCodec(options), pipeline, options.metadata());
            call.sendRequest(request, true);

            // Wait for the response to complete
            try {
                // This blocks with no timeout until a reply, an error or completion arrives.
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Return the response
            if (errorRef.get() != null) {
                // An error wins over a reply, as in createNode.
                throw new RuntimeException(errorRef.get());
            } else if (replyRef.get() != null) {
                return replyRef.get();
            } else {
                throw new RuntimeException("Call to updateRegisteredNode completed w/o receiving a reply or an error explicitly. The request was: " + request);
            }
        }

    }
}
