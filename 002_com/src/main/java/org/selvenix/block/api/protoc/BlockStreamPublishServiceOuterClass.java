/*
 * Builds and holds the protobuf descriptors for the block stream publish service's request and
 * response messages. A static initializer parses the serialized file descriptor and links it to
 * the SharedMessageTypes descriptor. It then fetches each message descriptor by index and pairs it
 * with a FieldAccessorTable that maps camel-case property names onto its fields for reflection.
 * The package-private static fields expose these for other code in the package, and they are only
 * set once class initialization finishes. Static blocks run in source order, so the runtime
 * version check comes before any descriptor parsing.
 */
package org.selvenix.block.api.protoc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Only static members and a private constructor, so the class acts as a holder filled once by its
 * class initializer.
 */
public final class BlockStreamPublishServiceOuterClass extends GeneratedFile {
    /**
     * Request descriptor, taken at message index 0 of the file; the EndStream descriptor below is
     * read from it as nested type 0.
     */
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamRequest_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_fieldAccessorTable;
    /**
     * Response descriptor, taken at message index 1; the five nested descriptors below come from
     * it.
     */
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamResponse_fieldAccessorTable;
    /**
     * The nested response descriptors use getNestedType indices 0 to 4 in this order:
     * BlockAcknowledgement, SkipBlock, ResendBlock, BehindPublisher, EndOfStream.
     */
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_fieldAccessorTable;
    static final Descriptors.Descriptor
      internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_descriptor;
    static final 
      GeneratedMessage.FieldAccessorTable
        internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_fieldAccessorTable;

    /**
     * Private so the class is never instantiated.
     */
    private BlockStreamPublishServiceOuterClass() {}
    
    static {
      // Runs before the descriptor block, so an incompatible protobuf runtime makes class loading
      // fail before any descriptor is parsed.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 34, 0,
        "",
        "BlockStreamPublishServiceOuterClass");
    }
    /**
     * The body is empty, so calling it leaves the registry unchanged.
     */
    public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry extends ExtensionRegistryLite, so the cast always succeeds and this
     * overload just forwards to the lite version.
     */
    public static void registerAllExtensions(
        ExtensionRegistry registry) {
      registerAllExtensions(
          (ExtensionRegistryLite) registry);
    }

    /**
     * Reading it starts class initialization if needed; the value is only set after the static
     * block below completes.
     */
    public static Descriptors.FileDescriptor
        getDescriptor() {
      return descriptor;
    }
    private static final Descriptors.FileDescriptor
        descriptor;
    static {
      // The string chunks are joined and parsed as the bytes of a serialized file descriptor, so
      // every escape must stay byte-exact or parsing fails at class load.
      String[] descriptorData = {
        "\n1block-node/api/block_stream_publish_service.proto\022\023org.selvenix.block.api\032)block-node" +
        "/api/shared_message_types.proto\"\277\003\n\024PublishStreamRequest\0228\n\013blo" +
        "ck_items\030\001 \001(\0132!.org.selvenix.block.api.Block" +
        "ItemSetH\000\022I\n\nend_stream\030\002 \001(\01323.org.hier" +
        "o.block.api.PublishStreamRequest.EndStre" +
        "amH\000\0225\n\014end_of_block\030\003 \001(\0132\035.org.selvenix.b" +
        "lock.api.BlockEndH\000\032\337\001\n\tEndStream\022J\n\010end_" +
        "code\030\001 \001(\01628.org.selvenix.block.api.Publish" +
        "StreamRequest.EndStream.Code\022\035\n\025earliest" +
        "_block_number\030\002 \001(\004\022\033\n\023latest_block_numb" +
        "er\030\003 \001(\004\"J\n\004Code\022\013\n\007UNKNOWN\020\000\022\t\n\005RESET\020\001" +
        "\022\013\n\007TIMEOUT\020\002\022\t\n\005ERROR\020\003\022\022\n\016TOO_FAR_BEHI" +
        "ND\020\004B\t\n\007request\"\352\006\n\025PublishStreamRespons" +
        "e\022Z\n\017acknowledgement\030\001 \001(\0132?.org.selvenix.b" +
        "lock.api.PublishStreamResponse.BlockAckn" +
        "owledgementH\000\022L\n\nend_stream\030\002 \001(\01326.org." +
        "selvenix.block.api.PublishStreamResponse.En" +
        "dOfStreamH\000\022J\n\nskip_block\030\003 \001(\01324.org.hie" +
        "ro.block.api.PublishStreamResponse.SkipB" +
        "lockH\000\022N\n\014resend_block\030\004 \001(\01326.org.selvenix." +
        "block.api.PublishStreamResponse.ResendBl" +
        "ockH\000\022[\n\025node_behind_publisher\030\005 \001(\0132:.or" +
        "g.selvenix.block.api.PublishStreamResponse." +
        "BehindPublisherH\000\032,\n\024BlockAcknowledgemen" +
        "t\022\024\n\014block_number\030\001 \001(\004\032!\n\tSkipBlock\022\024\n\f" +
        "block_number\030\001 \001(\004\032#\n\013ResendBlock\022\024\n\014blo" +
        "ck_number\030\001 \001(\004\032\'\n\017BehindPublisher\022\024\n\fbl" +
        "ock_number\030\001 \001(\004\032\202\002\n\013EndOfStream\022K\n\006stat" +
        "us\030\001 \001(\0162;.org.selvenix.block.api.PublishSt" +
        "reamResponse.EndOfStream.Code\022\024\n\014block_" +
        "number\030\002 \001(\004\"\217\001\n\004Code\022\013\n\007UNKNOWN\020\000\022\013\n\007S" +
        "UCCESS\020\001\022\023\n\017INVALID_REQUEST\020\002\022\t\n\005ERROR\020\003" +
        "\022\013\n\007TIMEOUT\020\004\022\023\n\017DUPLICATE_BLOCK\020\005\022\023\n\017BA" +
        "D_BLOCK_PROOF\020\006\022\026\n\022PERSISTENCE_FAILED\020\007B" +
        "\n\n\010response2\214\001\n\031BlockStreamPublishServic" +
        "e\022o\n\022publishBlockStream\022).org.selvenix.block" +
        ".api.PublishStreamRequest\032*.org.selvenix.bl" +
        "ock.api.PublishStreamResponse(\0010\001B\036\n\032org" +
        ".selvenix.block.api.protocP\001b\006proto3"
      };
      // Builds the file descriptor with SharedMessageTypes' descriptor as its single dependency,
      // so that types named from the shared file can be resolved. Evaluating that argument also
      // initializes SharedMessageTypes first.
      descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            org.selvenix.block.api.protoc.SharedMessageTypes.getDescriptor(),
          });
      // Indices 0 and 1 follow the order of message declarations in the serialized data; if that
      // order changed, these fields would bind the wrong descriptor.
      internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor =
        getDescriptor().getMessageType(0);
      // The names list the three fields in declaration order and then the oneof, Request, because
      // FieldAccessorTable reads field names first and oneof names after them.
      internal_static_org_selvenix_block_api_PublishStreamRequest_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor,
          new String[] { "BlockItems", "EndStream", "EndOfBlock", "Request", });
      internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_descriptor =
        internal_static_org_selvenix_block_api_PublishStreamRequest_descriptor.getNestedType(0);
      // Three entries, one per EndStream field, in field order; there is no oneof here.
      internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamRequest_EndStream_descriptor,
          new String[] { "EndCode", "EarliestBlockNumber", "LatestBlockNumber", });
      internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor =
        getDescriptor().getMessageType(1);
      // Five field names followed by the oneof name, Response. Adding a field to the descriptor
      // without adding its name here would misalign the table.
      internal_static_org_selvenix_block_api_PublishStreamResponse_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor,
          new String[] { "Acknowledgement", "EndStream", "SkipBlock", "ResendBlock", "NodeBehindPublisher", "Response", });
      // Each single-field nested type gets a one-name table for BlockNumber.
      internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_descriptor =
        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(0);
      internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamResponse_BlockAcknowledgement_descriptor,
          new String[] { "BlockNumber", });
      internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_descriptor =
        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(1);
      internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamResponse_SkipBlock_descriptor,
          new String[] { "BlockNumber", });
      internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_descriptor =
        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(2);
      internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamResponse_ResendBlock_descriptor,
          new String[] { "BlockNumber", });
      internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_descriptor =
        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(3);
      internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamResponse_BehindPublisher_descriptor,
          new String[] { "BlockNumber", });
      internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_descriptor =
        internal_static_org_selvenix_block_api_PublishStreamResponse_descriptor.getNestedType(4);
      // EndOfStream has two fields, so its table lists Status then BlockNumber.
      internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_fieldAccessorTable = new
        GeneratedMessage.FieldAccessorTable(
          internal_static_org_selvenix_block_api_PublishStreamResponse_EndOfStream_descriptor,
          new String[] { "Status", "BlockNumber", });
      // Resolves feature settings across the whole file and makes them immutable. It runs last,
      // after every descriptor lookup and accessor table above is built.
      descriptor.resolveAllFeaturesImmutable();
      // Calls SharedMessageTypes.getDescriptor() again after this file is set up; the returned
      // value is discarded.
      org.selvenix.block.api.protoc.SharedMessageTypes.getDescriptor();
    }
}
