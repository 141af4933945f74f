/*
 * Builds the protobuf file descriptor for a state signature transaction message once, when the
 * class initializes, and hands it out through getDescriptor. The static block runs in a fixed
 * order: it checks the runtime version, parses the embedded descriptor data, takes the first
 * message type and builds a field accessor table for that type. A caller that reaches
 * getDescriptor before the block finishes gets null. Neither registration method registers
 * anything.
 */
package com.evnovia.hapi.platform.event.legacy;

import com.google.protobuf.RuntimeVersion;

/**
 * Holds the file descriptor built from the state signature transaction proto file.
 */
public final class StateSignatureTransactionOuterClass {
    static final com.google.protobuf.Descriptors.Descriptor 
        internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor;
    static final 
        com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_fieldAccessorTable;

    private StateSignatureTransactionOuterClass() {}

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast picks the lite overload, which has an empty body, so this call also adds
        // nothing to the registry.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
        getDescriptor() {
        return descriptor;
    }
    /**
     * This field is set only in the static block below.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    static {
        // This check fails class initialization if the protobuf runtime on the classpath is not
        // compatible with 4.30.2.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 2, "",
                StateSignatureTransactionOuterClass.class.getName());
        java.lang.String[] descriptorData = {
            "\n0platform/event/state_signature_transa" +
            "ction.proto\022\037com.evnovia.hapi.platform.e" +
            "vent\"K\n\031StateSignatureTransaction\022\r\n\005rou" +
            "nd\030\001 \001(\003\022\021\n\tsignature\030\002 \001(\014\022\014\n\004hash\030\003 \001(" +
            "\014B*\n&com.evnovia.hapi.platform.event.leg" +
            "acyP\001b\006proto3"
        };
        // The empty array means the parsed file has no dependencies on other descriptor files.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
            });
        // getDescriptor reads the field set by the build call above, so this step and the ones
        // after it must stay below that call.
        internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor =
          getDescriptor().getMessageTypes().get(0);
        // Round, Signature and Hash are paired with the message's fields by position, so this
        // order must match the field order in the descriptor.
        internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_fieldAccessorTable = new
          com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_com_evnovia_hapi_platform_event_StateSignatureTransaction_descriptor,
            new java.lang.String[] { "Round", "Signature", "Hash", });
        descriptor.resolveAllFeaturesImmutable();
    }
}
