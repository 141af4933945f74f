/*
 * Provides the client and server plumbing for an RPC service with two unary calls, serverStatus
 * and serverStatusDetail. Both take a ServerStatusRequest and return different response messages.
 * Each call's MethodDescriptor is built on first use and cached in a volatile static field. The
 * four stub kinds pass those descriptors to ClientCalls over a Channel. On the server side,
 * bindService pairs each descriptor with a MethodHandlers instance whose integer id routes the
 * call to an AsyncService implementation. getServiceDescriptor gathers both descriptors with a
 * schema supplier that resolves the protobuf definitions from NodeService, and no setup call is
 * needed before any getter.
 */
package org.selvenix.block.api.protoc;

@io.grpc.stub.annotations.GrpcGenerated
public final class BlockNodeServiceGrpc {

  private BlockNodeServiceGrpc() {}

  /**
   * Used both in the RpcMethod annotations and in generateFullMethodName, so the full names become
   * SERVICE_NAME followed by "/serverStatus" or "/serverStatusDetail"; a server routes calls by
   * this exact string, so client and server must agree on it.
   */
  public static final java.lang.String SERVICE_NAME = "org.selvenix.block.api.BlockNodeService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<org.selvenix.block.api.protoc.ServerStatusRequest,
      org.selvenix.block.api.protoc.ServerStatusResponse> getServerStatusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "serverStatus",
      requestType = org.selvenix.block.api.protoc.ServerStatusRequest.class,
      responseType = org.selvenix.block.api.protoc.ServerStatusResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.selvenix.block.api.protoc.ServerStatusRequest,
      org.selvenix.block.api.protoc.ServerStatusResponse> getServerStatusMethod() {
    // Double-checked lazy initialisation reads the volatile field once into a local. It locks only
    // when the value is still null, and checks again inside the lock so that two threads that both
    // saw null build just one descriptor.
    io.grpc.MethodDescriptor<org.selvenix.block.api.protoc.ServerStatusRequest, org.selvenix.block.api.protoc.ServerStatusResponse> getServerStatusMethod;
    if ((getServerStatusMethod = BlockNodeServiceGrpc.getServerStatusMethod) == null) {
      synchronized (BlockNodeServiceGrpc.class) {
        if ((getServerStatusMethod = BlockNodeServiceGrpc.getServerStatusMethod) == null) {
          // The chained assignment fills the shared cache and the local together, so the return
          // below hands back the value just built without reading the volatile field again. The
          // marshallers are derived from the default instances and serialise and parse the
          // protobuf messages.
          BlockNodeServiceGrpc.getServerStatusMethod = getServerStatusMethod =
              io.grpc.MethodDescriptor.<org.selvenix.block.api.protoc.ServerStatusRequest, org.selvenix.block.api.protoc.ServerStatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "serverStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.selvenix.block.api.protoc.ServerStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.selvenix.block.api.protoc.ServerStatusResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockNodeServiceMethodDescriptorSupplier("serverStatus"))
              .build();
        }
      }
    }
    return getServerStatusMethod;
  }

  /**
   * Cache for the second RPC; it follows the same lazy pattern and shares the request type with
   * serverStatus but declares a different response type.
   */
  private static volatile io.grpc.MethodDescriptor<org.selvenix.block.api.protoc.ServerStatusRequest,
      org.selvenix.block.api.protoc.ServerStatusDetailResponse> getServerStatusDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "serverStatusDetail",
      requestType = org.selvenix.block.api.protoc.ServerStatusRequest.class,
      responseType = org.selvenix.block.api.protoc.ServerStatusDetailResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.selvenix.block.api.protoc.ServerStatusRequest,
      org.selvenix.block.api.protoc.ServerStatusDetailResponse> getServerStatusDetailMethod() {
    io.grpc.MethodDescriptor<org.selvenix.block.api.protoc.ServerStatusRequest, org.selvenix.block.api.protoc.ServerStatusDetailResponse> getServerStatusDetailMethod;
    if ((getServerStatusDetailMethod = BlockNodeServiceGrpc.getServerStatusDetailMethod) == null) {
      synchronized (BlockNodeServiceGrpc.class) {
        if ((getServerStatusDetailMethod = BlockNodeServiceGrpc.getServerStatusDetailMethod) == null) {
          BlockNodeServiceGrpc.getServerStatusDetailMethod = getServerStatusDetailMethod =
              io.grpc.MethodDescriptor.<org.selvenix.block.api.protoc.ServerStatusRequest, org.selvenix.block.api.protoc.ServerStatusDetailResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "serverStatusDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.selvenix.block.api.protoc.ServerStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.selvenix.block.api.protoc.ServerStatusDetailResponse.getDefaultInstance()))
              .setSchemaDescriptor(new BlockNodeServiceMethodDescriptorSupplier("serverStatusDetail"))
              .build();
        }
      }
    }
    return getServerStatusDetailMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static BlockNodeServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with default CallOptions, and the stub's own build
    // method makes later copies.
    io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceStub>() {
        @java.lang.Override
        public BlockNodeServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockNodeServiceStub(channel, callOptions);
        }
      };
    return BlockNodeServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static BlockNodeServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    // The V2 blocking stub reports call failures as a checked StatusException rather than an
    // unchecked exception.
    io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceBlockingV2Stub>() {
        @java.lang.Override
        public BlockNodeServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockNodeServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return BlockNodeServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static BlockNodeServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls made through this stub block the calling thread until the single response arrives, and
    // they report failures through an unchecked StatusRuntimeException.
    io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceBlockingStub>() {
        @java.lang.Override
        public BlockNodeServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockNodeServiceBlockingStub(channel, callOptions);
        }
      };
    return BlockNodeServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static BlockNodeServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub returns without waiting, and the outcome is delivered through a Guava
    // ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<BlockNodeServiceFutureStub>() {
        @java.lang.Override
        public BlockNodeServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new BlockNodeServiceFutureStub(channel, callOptions);
        }
      };
    return BlockNodeServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Default methods answer any call with an UNIMPLEMENTED status, so an implementation overrides
   * only the RPCs it supports and the others still reply instead of hanging.
   */
  public interface AsyncService {

    default void serverStatus(org.selvenix.block.api.protoc.ServerStatusRequest request,
        io.grpc.stub.StreamObserver<org.selvenix.block.api.protoc.ServerStatusResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getServerStatusMethod(), responseObserver);
    }

    default void serverStatusDetail(org.selvenix.block.api.protoc.ServerStatusRequest request,
        io.grpc.stub.StreamObserver<org.selvenix.block.api.protoc.ServerStatusDetailResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getServerStatusDetailMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service BlockNodeService.
   */
  public static abstract class BlockNodeServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so that subclasses cannot change how their overrides are registered; it passes this
     * object to the static bindService.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return BlockNodeServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service BlockNodeService.
   */
  public static final class BlockNodeServiceStub
      extends io.grpc.stub.AbstractAsyncStub<BlockNodeServiceStub> {
    private BlockNodeServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when a with-style method such as a deadline change needs a copy
     * carrying new CallOptions, and returning the concrete type keeps the RPC methods available on
     * that copy.
     */
    @java.lang.Override
    protected BlockNodeServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockNodeServiceStub(channel, callOptions);
    }

    public void serverStatus(org.selvenix.block.api.protoc.ServerStatusRequest request,
        io.grpc.stub.StreamObserver<org.selvenix.block.api.protoc.ServerStatusResponse> responseObserver) {
      // Each invocation opens a fresh ClientCall using the stub's current options. The result
      // arrives on responseObserver as one onNext followed by onCompleted, or as onError on
      // failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getServerStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void serverStatusDetail(org.selvenix.block.api.protoc.ServerStatusRequest request,
        io.grpc.stub.StreamObserver<org.selvenix.block.api.protoc.ServerStatusDetailResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getServerStatusDetailMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service BlockNodeService.
   */
  public static final class BlockNodeServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<BlockNodeServiceBlockingV2Stub> {
    private BlockNodeServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected BlockNodeServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockNodeServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Sends the request and waits, returning the one response or throwing StatusException carrying
     * the failure status.
     */
    public org.selvenix.block.api.protoc.ServerStatusResponse serverStatus(org.selvenix.block.api.protoc.ServerStatusRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getServerStatusMethod(), getCallOptions(), request);
    }

    public org.selvenix.block.api.protoc.ServerStatusDetailResponse serverStatusDetail(org.selvenix.block.api.protoc.ServerStatusRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getServerStatusDetailMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service BlockNodeService.
   */
  public static final class BlockNodeServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<BlockNodeServiceBlockingStub> {
    private BlockNodeServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected BlockNodeServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockNodeServiceBlockingStub(channel, callOptions);
    }

    /**
     * Uses the same descriptor and options as the other stubs, but blocks until the call finishes.
     */
    public org.selvenix.block.api.protoc.ServerStatusResponse serverStatus(org.selvenix.block.api.protoc.ServerStatusRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getServerStatusMethod(), getCallOptions(), request);
    }

    public org.selvenix.block.api.protoc.ServerStatusDetailResponse serverStatusDetail(org.selvenix.block.api.protoc.ServerStatusRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getServerStatusDetailMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service BlockNodeService.
   */
  public static final class BlockNodeServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<BlockNodeServiceFutureStub> {
    private BlockNodeServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected BlockNodeServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new BlockNodeServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<org.selvenix.block.api.protoc.ServerStatusResponse> serverStatus(
        org.selvenix.block.api.protoc.ServerStatusRequest request) {
      // The returned future completes with the response, or fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getServerStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<org.selvenix.block.api.protoc.ServerStatusDetailResponse> serverStatusDetail(
        org.selvenix.block.api.protoc.ServerStatusRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getServerStatusDetailMethod(), getCallOptions()), request);
    }
  }

  /**
   * Each id selects the branch in MethodHandlers.invoke and must stay distinct. bindService pairs
   * each id with the descriptor of the same RPC.
   */
  private static final int METHODID_SERVER_STATUS = 0;
  private static final int METHODID_SERVER_STATUS_DETAIL = 1;

  /**
   * Implements all four server-call shapes because asyncUnaryCall and its streaming counterparts
   * each accept one of these interfaces. Only the unary invoke has real branches, since this
   * service declares no streaming RPCs.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // methodId is fixed when bindService creates the handler; for example, id 1 reaches
      // serverStatusDetail. The unchecked casts match because each id is registered with the
      // descriptor for the same request and response types.
      switch (methodId) {
        case METHODID_SERVER_STATUS:
          serviceImpl.serverStatus((org.selvenix.block.api.protoc.ServerStatusRequest) request,
              (io.grpc.stub.StreamObserver<org.selvenix.block.api.protoc.ServerStatusResponse>) responseObserver);
          break;
        case METHODID_SERVER_STATUS_DETAIL:
          serviceImpl.serverStatusDetail((org.selvenix.block.api.protoc.ServerStatusRequest) request,
              (io.grpc.stub.StreamObserver<org.selvenix.block.api.protoc.ServerStatusDetailResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler were built with an id that has no branch here.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming method exists, so every id ends in the AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition by wrapping each handler in a unary call adapter under its
   * descriptor. A new RPC needs its own descriptor getter, id, invoke branch and addMethod both
   * here and in getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getServerStatusMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.selvenix.block.api.protoc.ServerStatusRequest,
              org.selvenix.block.api.protoc.ServerStatusResponse>(
                service, METHODID_SERVER_STATUS)))
        .addMethod(
          getServerStatusDetailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.selvenix.block.api.protoc.ServerStatusRequest,
              org.selvenix.block.api.protoc.ServerStatusDetailResponse>(
                service, METHODID_SERVER_STATUS_DETAIL)))
        .build();
  }

  /**
   * Provides protobuf schema metadata by loading the file descriptor from NodeService and finding
   * the service by its short name. findServiceByName returns null if the proto file has no service
   * of that name.
   */
  private static abstract class BlockNodeServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    BlockNodeServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return org.selvenix.block.api.protoc.NodeService.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("BlockNodeService");
    }
  }

  /**
   * Adds nothing to the base class and serves as the schema for the whole service in
   * getServiceDescriptor.
   */
  private static final class BlockNodeServiceFileDescriptorSupplier
      extends BlockNodeServiceBaseDescriptorSupplier {
    BlockNodeServiceFileDescriptorSupplier() {}
  }

  /**
   * Each method descriptor gets its own instance holding the RPC's short name. The name is
   * resolved against the service descriptor on every getMethodDescriptor call rather than stored.
   */
  private static final class BlockNodeServiceMethodDescriptorSupplier
      extends BlockNodeServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    BlockNodeServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // findMethodByName returns null when the stored name does not match a method declared in the
      // service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached once built, and read and written only through getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Uses the same check, lock and check-again pattern as the method getters, with the volatile
    // field read once into result.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (BlockNodeServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here lock the same class monitor, which the current thread
          // already holds. Java monitors are reentrant, so this nesting does not deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new BlockNodeServiceFileDescriptorSupplier())
              .addMethod(getServerStatusMethod())
              .addMethod(getServerStatusDetailMethod())
              .build();
        }
      }
    }
    return result;
  }
}
