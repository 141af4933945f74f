package org.selvenix.block.api.protoc;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class BlockStreamSubscribeServiceOuterClass extends GeneratedFile {

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                "BlockStreamSubscribeServiceOuterClass");
    }
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_SubscribeStreamRequest_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_SubscribeStreamRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_SubscribeStreamResponse_fieldAccessorTable;

    private BlockStreamSubscribeServiceOuterClass() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n" + "3block-node/api/block_stream_subscribe_service.proto" + "\u0012"
            + "\u0013org.hiero.block.api\u001a" + ")block-node/api/shared_message_types.proto\"N\n"
            + "\u0016"
            + "SubscribeStreamRequest\u0012" + "\u001A\n"
            + "\u0012"
            + "start_block_number\u0018\u0001 \u0001(\u0004\u0012" + "\u0018\n"
            + "\u0010"
            + "end_block_number\u0018\u0002 \u0001(\u0004\"" + "\u00EF\u0002\n"
            + "\u0017"
            + "SubscribeStreamResponse\u0012" + "C\n"
            + "\u0006"
            + "status\u0018\u0001 \u0001(\u000E21.org.hiero.block.api.SubscribeStreamResponse.CodeH\u0000"
            + "\u0012" + "8\n"
            + "\u000B"
            + "block_items\u0018\u0002 \u0001(\u000B2!.org.hiero.block.api.BlockItemSetH\u0000"
            + "\u0012" + "5\n"
            + "\f"
            + "end_of_block\u0018\u0003 \u0001(\u000B2\u001D.org.hiero.block.api.BlockEndH\u0000\"" + "\u0091\u0001\n"
            + "\u0004"
            + "Code\u0012" + "\u000B\n"
            + "\u0007"
            + "UNKNOWN\u0010\u0000\u0012" + "\u000B\n"
            + "\u0007"
            + "SUCCESS\u0010\u0001\u0012" + "\u0013\n"
            + "\u000F"
            + "INVALID_REQUEST\u0010\u0002\u0012" + "\t\n"
            + "\u0005"
            + "ERROR\u0010\u0003\u0012" + "\u001E\n"
            + "\u001A"
            + "INVALID_START_BLOCK_NUMBER\u0010\u0004\u0012" + "\u001C\n"
            + "\u0018"
            + "INVALID_END_BLOCK_NUMBER\u0010\u0005\u0012" + "\u0011\n\r"
            + "NOT_AVAILABLE\u0010\u0006B" + "\n"
            + "\n"
            + "\b"
            + "response2" + "\u0092\u0001\n"
            + "\u001B"
            + "BlockStreamSubscribeService\u0012" + "s\n"
            + "\u0014"
            + "subscribeBlockStream\u0012+.org.selvenix.block.api.SubscribeStreamRequest\u001A"
            + ",.org.selvenix.block.api.SubscribeStreamResponse0\u0001B"
            + "\u001E\n"
            + "\u001A"
            + "org.selvenix.block.api.protocP" + "\u0001b"
            + "\u0006" + "proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {SharedMessageTypes.getDescriptor()
                });
        internal_static_org_selvenix_block_api_SubscribeStreamRequest_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_org_selvenix_block_api_SubscribeStreamRequest_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_SubscribeStreamRequest_descriptor,
                        new java.lang.String[] {
                            "StartBlockNumber", "EndBlockNumber",
                        });
        internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor =
                getDescriptor().getMessageType(1);
        internal_static_org_selvenix_block_api_SubscribeStreamResponse_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor,
                        new java.lang.String[] {
                            "Status", "BlockItems", "EndOfBlock", "Response",
                        });
        descriptor.resolveAllFeaturesImmutable();
        SharedMessageTypes.getDescriptor();
    }
}
