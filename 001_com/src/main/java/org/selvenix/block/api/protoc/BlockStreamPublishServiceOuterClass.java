package org.selvenix.block.api.protoc;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class BlockStreamPublishServiceOuterClass extends GeneratedFile {

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 1,
                /* suffix= */ "",
                "BlockStreamPublishServiceOuterClass");
    }
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamRequest_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_descriptor;
    static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_fieldAccessorTable;

    private BlockStreamPublishServiceOuterClass() {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n" + "1block-node/api/block_stream_publish_service.proto" + "\u0012"
            + "\u0013org.hiero.block.api\u001a" + ")block-node/api/shared_message_types.proto\"\u00BF\u0003\n"
            + "\u0014PublishStreamRequest\u0012" + "8\n"
            + "\u000Bblock_items\u0018\u0001 \u0001(\u000B2!.org.hiero.block.api.BlockItemSetH\u0000" + "\u0012"
            + "I\n"
            + "\n"
            + "end_stream\u0018\u0002 \u0001(\u000B23.org.hiero.block.api.PublishStreamRequest.EndStreamH\u0000"
            + "\u0012" + "5\n"
            + "\f"
            + "end_of_block\u0018\u0003 \u0001(\u000B2\u001D.org.hiero.block.api.BlockEndH\u0000\u001A"
            + "\u00DF\u0001\n"
            + "\t"
            + "EndStream\u0012" + "J\n"
            + "\b"
            + "end_code\u0018\u0001 \u0001(\u000E28.org.hiero.block.api.PublishStreamRequest.EndStream.Code\u0012"
            + "\u001D\n"
            + "\u0015"
            + "earliest_block_number\u0018\u0002 \u0001(\u0004\u0012" + "\u001B\n"
            + "\u0013"
            + "latest_block_number\u0018\u0003 \u0001(\u0004\"J\n"
            + "\u0004"
            + "Code\u0012" + "\u000B\n"
            + "\u0007"
            + "UNKNOWN\u0010\u0000\u0012" + "\t\n"
            + "\u0005"
            + "RESET\u0010\u0001\u0012" + "\u000B\n"
            + "\u0007"
            + "TIMEOUT\u0010\u0002\u0012" + "\t\n"
            + "\u0005"
            + "ERROR\u0010\u0003\u0012" + "\u0012\n"
            + "\u000E"
            + "TOO_FAR_BEHIND\u0010\u0004B" + "\t\n"
            + "\u0007"
            + "request\"\u008A\u0007\n"
            + "\u0015"
            + "PublishStreamResponse\u0012" + "Z\n"
            + "\u000F"
            + "acknowledgement\u0018\u0001 \u0001(\u000B2?.org.hiero.block.api.PublishStreamResponse.BlockAcknowledgementH\u0000"
            + "\u0012" + "L\n"
            + "\n"
            + "end_stream\u0018\u0002 \u0001(\u000B26.org.hiero.block.api.PublishStreamResponse.EndOfStreamH\u0000"
            + "\u0012" + "J\n"
            + "\n"
            + "skip_block\u0018\u0003 \u0001(\u000B24.org.hiero.block.api.PublishStreamResponse.SkipBlockH\u0000"
            + "\u0012" + "N\n"
            + "\f"
            + "resend_block\u0018\u0004 \u0001(\u000B26.org.hiero.block.api.PublishStreamResponse.ResendBlockH\u0000"
            + "\u0012" + "[\n"
            + "\u0015"
            + "node_behind_publisher\u0018\u0005 \u0001(\u000B2:.org.hiero.block.api.PublishStreamResponse.BehindPublisherH\u0000"
            + "\u001A" + ",\n"
            + "\u0014"
            + "BlockAcknowledgement\u0012\u0014\n"
            + "\f"
            + "block_number\u0018\u0001 \u0001(\u0004\u001A" + "!\n"
            + "\t"
            + "SkipBlock\u0012\u0014\n"
            + "\f"
            + "block_number\u0018\u0001 \u0001(\u0004\u001A" + "#\n"
            + "\u000B"
            + "ResendBlock\u0012\u0014\n"
            + "\f"
            + "block_number\u0018\u0001 \u0001(\u0004\u001A" + "'\n"
            + "\u000F"
            + "BehindPublisher\u0012\u0014\n"
            + "\f"
            + "block_number\u0018\u0001 \u0001(\u0004\u001A" + "\u00A2\u0002\n"
            + "\u000B"
            + "EndOfStream\u0012" + "K\n"
            + "\u0006"
            + "status\u0018\u0001 \u0001(\u000E2;.org.hiero.block.api.PublishStreamResponse.EndOfStream.Code\u0012"
            + "\u0014\n"
            + "\f"
            + "block_number\u0018\u0002 \u0001(\u0004\u0012" + "\u001E\n"
            + "\u0016"
            + "proximate_block_number\u0018\u0003 \u0001(\u0004\"" + "\u008F\u0001\n"
            + "\u0004"
            + "Code\u0012" + "\u000B\n"
            + "\u0007"
            + "UNKNOWN\u0010\u0000\u0012" + "\u000B\n"
            + "\u0007"
            + "SUCCESS\u0010\u0001\u0012" + "\u0013\n"
            + "\u000F"
            + "INVALID_REQUEST\u0010\u0002\u0012" + "\t\n"
            + "\u0005"
            + "ERROR\u0010\u0003\u0012" + "\u000B\n"
            + "\u0007"
            + "TIMEOUT\u0010\u0004\u0012" + "\u0013\n"
            + "\u000F"
            + "DUPLICATE_BLOCK\u0010\u0005\u0012" + "\u0013\n"
            + "\u000F"
            + "BAD_BLOCK_PROOF\u0010\u0006\u0012" + "\u0016\n"
            + "\u0012"
            + "PERSISTENCE_FAILED\u0010\u0007B" + "\n"
            + "\n"
            + "\b"
            + "response2" + "\u008C\u0001\n"
            + "\u0019"
            + "BlockStreamPublishService\u0012" + "o\n"
            + "\u0012"
            + "publishBlockStream\u0012).org.selvenix.block.api.PublishStreamRequest\u001A"
            + "*.org.selvenix.block.api.PublishStreamResponse(\u00010" + "\u0001B"
            + "\u001E\n"
            + "\u001A"
            + "org.selvenix.block.api.protocP" + "\u0001b"
            + "\u0006" + "proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {SharedMessageTypes.getDescriptor()
                });
        internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor =
                getDescriptor().getMessageType(0);
        internal_static_org_selvenix_block_api_PublishStreamRequest_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor,
                        new java.lang.String[] {
                            "BlockItems", "EndStream", "EndOfBlock", "Request",
                        });
        internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_descriptor =
                internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor.getNestedType(0);
        internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_descriptor,
                        new java.lang.String[] {
                            "EndCode", "EarliestBlockNumber", "LatestBlockNumber",
                        });
        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor =
                getDescriptor().getMessageType(1);
        internal_static_org_selvenix_block_api_PublishStreamResponse_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor,
                        new java.lang.String[] {
                            "Acknowledgement",
                            "EndStream",
                            "SkipBlock",
                            "ResendBlock",
                            "NodeBehindPublisher",
                            "Response",
                        });
        internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_descriptor =
                internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(0);
        internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_descriptor,
                        new java.lang.String[] {
                            "BlockNumber",
                        });
        internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_descriptor =
                internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(1);
        internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_descriptor,
                        new java.lang.String[] {
                            "BlockNumber",
                        });
        internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_descriptor =
                internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(2);
        internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_descriptor,
                        new java.lang.String[] {
                            "BlockNumber",
                        });
        internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_descriptor =
                internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(3);
        internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_descriptor,
                        new java.lang.String[] {
                            "BlockNumber",
                        });
        internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_descriptor =
                internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(4);
        internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                        internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_descriptor,
                        new java.lang.String[] {
                            "Status", "BlockNumber", "ProximateBlockNumber",
                        });
        descriptor.resolveAllFeaturesImmutable();
        SharedMessageTypes.getDescriptor();
    }
}
