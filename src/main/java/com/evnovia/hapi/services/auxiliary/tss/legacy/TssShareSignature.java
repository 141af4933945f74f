/*
 * Builds and holds the protobuf file descriptor for the share-signature transaction body. It also
 * exposes the message descriptor and the reflection accessor table, which
 * TssShareSignatureTransactionBody and its Builder read. The static initializer runs once, at
 * class load. It parses the embedded descriptor data with no dependency files, takes the first
 * message type and wraps it in a field accessor table, so both static fields are set before any
 * message class reads them.
 */
package com.evnovia.hapi.services.auxiliary.tss.legacy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class TssShareSignature {
    private TssShareSignature() {}
    /**
     * Leaves the given registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the Lite overload, so this call adds nothing either and does not
        // recurse into itself.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    static final Descriptors.Descriptor
            internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_fieldAccessorTable;

    public static Descriptors.FileDescriptor
            getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        String[] descriptorData = {
                "\n\'auxiliary/tss/tss_share_signature.proto\022\'c" +
                        "om.evnovia.hapi.services.auxiliary." +
                        "tss\"{\n TssShareSignatureTransactionBody\022" +
                        "\023\n\013roster_hash\030\001 \001(\f\022\023\n\013share_index\030\002 \001(\004" +
                        "\022\024\n\014message_hash\030\003 \001(\f\022\027\n\017share_signature" +
                        "\030\004 \001(\fB2\n.com.evnovia.hapi.services.auxili" +
                        "ary.tss.legacyP\001b\006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[] {
                        });
        // Index 0 is the first message type in the parsed descriptor, and the accessor table below
        // is keyed to it.
        internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The four camel-case names are the ones reflection uses to find accessors such as
        // getRosterHash and setShareIndex. They are listed in field-number order 1 to 4.
        internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_descriptor,
                new String[] { "RosterHash", "ShareIndex", "MessageHash", "ShareSignature", });
    }

}
