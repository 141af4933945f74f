/*
 * Builds the protobuf file descriptor for a block service schema once, when the class is first
 * initialized. It parses an embedded serialized descriptor and links it to the descriptors of
 * three imported schemas. It then looks up twelve top-level message types and four types nested in
 * PublishStreamResponse by position, and pairs each with a reflection FieldAccessorTable, storing
 * every pair in static fields. The static block is the only writer of this state; getDescriptor
 * exposes the result, and the block itself relies on it only after the descriptor has been
 * assigned.
 */
package com.evnovia.hapi.block.protoc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.evnovia.hapi.block.stream.protoc.BlockItemOuterClass;
import com.evnovia.hapi.block.stream.protoc.BlockOuterClass;
import com.evretor.api.proto.java.BasicTypes;

/**
 * All members are static, and each field is assigned once during class initialization. The JVM
 * runs that initialization once and makes its writes visible to every thread that later uses the
 * class, so readers need no locking.
 */
public final class BlockService {

  /**
   * Descriptor fields are package-private so other classes in this package can read them. Each
   * descriptor is paired with the accessor table declared after it; the table is built from that
   * descriptor and must describe the same message type.
   */
  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_block_PublishStreamRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_PublishStreamRequest_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_BlockItemSet_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_BlockItemSet_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_block_PublishStreamResponse_fieldAccessorTable;
  /**
   * The nested-type descriptors from here on come from PublishStreamResponse's own descriptor
   * rather than the file's top-level list. They can only be resolved after that parent field has
   * been set.
   */
  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_fieldAccessorTable;
  /**
   * The top-level descriptors from here down are taken from positions 3 through 11 of the file's
   * message list, in the same order as they are declared.
   */
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_SingleBlockRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_SingleBlockRequest_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_SingleBlockResponse_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_SingleBlockResponse_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_StateSnapshotRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_StateSnapshotRequest_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_StateSnapshotResponse_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_StateSnapshotResponse_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_ServerStatusRequest_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_ServerStatusRequest_fieldAccessorTable;
  static final Descriptors.Descriptor                                internal_static_com_evnovia_hapi_block_ServerStatusResponse_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable                internal_static_com_evnovia_hapi_block_ServerStatusResponse_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evnovia_hapi_block_BlockNodeVersions_fieldAccessorTable;
  /**
   * Not final, because it is assigned inside the static block. It stays null until that assignment
   * runs, and every other descriptor field here is derived from it.
   */
  private static Descriptors.FileDescriptor                         descriptor;

  static {
    // Serialized descriptor bytes held as string literals. The parser joins the array elements and
    // takes each char as one byte, so editing any escape changes the parsed schema and can make
    // the build below fail.
    String[] descriptorData = {
        "\n\023block_service.proto\022\025com.evnovia.hapi.bl"
            + "ock\032\021basic_types.proto\032\022stream/block.prot"
            + "o\032\027stream/block_item.proto\"]\n\024PublishStr"
            + "eamRequest\022:\n\013block_items\030\001 \001(\0132#.com.he"
            + "dera.hapi.block.BlockItemSetH\000B\t\n\007reques"
            + "t\"L\n\014BlockItemSet\022<\n\013block_items\030\001 \003(\0132'"
            + ".com.evnovia.hapi.block.stream.BlockItem\""
            + "\225\005\n\025PublishStreamResponse\022W\n\017acknowledge"
            + "ment\030\001 \001(\0132<.com.evnovia.hapi.block.Publi"
            + "shStreamResponse.AcknowledgementH\000\022J\n\006st"
            + "atus\030\002 \001(\01328.com.evnovia.hapi.block.Publi"
            + "shStreamResponse.EndOfStreamH\000\032\323\001\n\017Ackno"
            + "wledgement\022V\n\tblock_ack\030\001 \001(\0132A.com.hed"
            + "era.hapi.block.PublishStreamResponse.Blo"
            + "ckAcknowledgementH\000\022T\n\010item_ack\030\002 \001(\0132@."
            + "com.evnovia.hapi.block.PublishStreamRespo"
            + "nse.ItemAcknowledgementH\000B\022\n\020acknowledge"
            + "ments\032)\n\023ItemAcknowledgement\022\022\n\nitems_ha"
            + "sh\030\001 \001(\f\032c\n\024BlockAcknowledgement\022\024\n\014bloc"
            + "k_number\030\001 \001(\004\022\027\n\017block_root_hash\030\002 \001(\f\022"
            + "\034\n\024block_already_exists\030\003 \001(\010\032e\n\013EndOfSt"
            + "ream\022@\n\006status\030\001 \001(\01620.com.evnovia.hapi.b"
            + "lock.PublishStreamResponseCode\022\024\n\014block_"
            + "number\030\002 \001(\004B\n\n\010response\"]\n\022SingleBlockR"
            + "equest\022\024\n\014block_number\030\001 \001(\004\022\030\n\020allow_un"
            + "verified\030\002 \001(\010\022\027\n\017retrieve_latest\030\003 \001(\010\""
            + "\211\001\n\023SingleBlockResponse\022>\n\006status\030\001 \001(\0162"
            + ".com.evnovia.hapi.block.SingleBlockRespon"
            + "seCode\0222\n\005block\030\002 \001(\0132#.com.evnovia.hapi."
            + "block.stream.Block\"h\n\026SubscribeStreamReq"
            + "uest\022\032\n\022start_block_number\030\001 \001(\004\022\030\n\020end_"
            + "block_number\030\002 \001(\004\022\030\n\020allow_unverified\030\003"
            + " \001(\010\"\247\001\n\027SubscribeStreamResponse\022D\n\006stat"
            + "us\030\001 \001(\01622.com.evnovia.hapi.block.Subscri"
            + "beStreamResponseCodeH\000\022:\n\013block_items\030\002 "
            + "\001(\0132#.com.evnovia.hapi.block.BlockItemSetH"
            + "\000B\n\n\010response\"J\n\024StateSnapshotRequest\022\031\n\021"
            + "last_block_number\030\002 \001(\004\022\027\n\017retrieve_late"
            + "st\030\003 \001(\010\"\220\001\n\025StateSnapshotResponse\022@\n\006st"
            + "atus\030\001 \001(\01620.com.evnovia.hapi.block.State"
            + "SnapshotResponseCode\022\031\n\021last_block_numbe"
            + "r\030\002 \001(\004\022\032\n\022snapshot_reference\030\003 \001(\t\"\025\n\023S"
            + "erverStatusRequest\"\265\001\n\024ServerStatusRespon"
            + "se\022\035\n\025first_available_block\030\001 \001(\004\022\034\n\024las"
            + "t_available_block\030\002 \001(\004\022\031\n\021only_latest_s"
            + "tate\030\003 \001(\010\022E\n\023version_information\030\004 \001(\0132("
            + ".com.evnovia.hapi.block.BlockNodeVersions"
            + "\"\261\001\n\021BlockNodeVersions\0224\n\024address_book_v"
            + "ersion\030\001 \001(\0132\026.proto.SemanticVersion\0224\n\024"
            + "stream_proto_version\030\002 \001(\0132\026.proto.Seman"
            + "ticVersion\0220\n\020software_version\030\003 \001(\0132\026.pr"
            + "oto.SemanticVersion*\221\001\n\024PublishStreamEnd"
            + "Code\022\026\n\022STREAM_END_UNKNOWN\020\000\022\024\n\020STREAM_E"
            + "ND_RESET\020\001\022\026\n\022STREAM_END_TIMEOUT\020\002\022\024\n\020ST"
            + "REAM_END_ERROR\020\003\022\035\n\031STREAM_END_TOO_FAR_B"
            + "EHIND\020\004*\204\002\n\031PublishStreamResponseCode\022\030\n"
            + "\024STREAM_ITEMS_UNKNOWN\020\000\022\030\n\024STREAM_ITEMS_S"
            + "UCCESS\020\001\022\030\n\024STREAM_ITEMS_TIMEOUT\020\002\022\035\n\031ST"
            + "REAM_ITEMS_OUT_OF_ORDER\020\003\022 \n\034STREAM_ITEM"
            + "S_BAD_STATE_PROOF\020\004\022\027\n\023STREAM_ITEMS_BEHI"
            + "ND\020\005\022\037\n\033STREAM_ITEMS_INTERNAL_ERROR\020\006\022\036\n"
            + "\032STREAM_ITEMS_NOT_AVAILABLE\020\007*\345\001\n\027Single"
            + "BlockResponseCode\022\026\n\022READ_BLOCK_UNKNOWN\020"
            + "\000\022#\n\037READ_BLOCK_INSUFFICIENT_BALANCE\020\001\022\026"
            + "\n\022READ_BLOCK_SUCCESS\020\002\022\030\n\024READ_BLOCK_NOT"
            + "_FOUND\020\003\022\034\n\030READ_BLOCK_NOT_AVAILABLE\020\004\022\035"
            + "\n\031ALLOW_UNVERIFIED_REQUIRED\020\005\022\036\n\032VERIFIE"
            + "D_BLOCK_UNAVAILABLE\020\006*\352\001\n\033SubscribeStrea"
            + "mResponseCode\022\027\n\023READ_STREAM_UNKNOWN\020\000\022$"
            + "\n READ_STREAM_INSUFFICIENT_BALANCE\020\001\022\027\n\023"
            + "READ_STREAM_SUCCESS\020\002\022*\n&READ_STREAM_INV"
            + "ALID_START_BLOCK_NUMBER\020\003\022(\n$READ_STREAM"
            + "_INVALID_END_BLOCK_NUMBER\020\004\022\035\n\031READ_STRE"
            + "AM_NOT_AVAILABLE\020\005*|\n\031StateSnapshotRespo"
            + "nseCode\022\032\n\026STATE_SNAPSHOT_UNKNOWN\020\000\022\'\n#ST"
            + "ATE_SNAPSHOT_INSUFFICIENT_BALANCE\020\001\022\032\n\026ST"
            + "ATE_SNAPSHOT_SUCCESS\020\0022{\n\020BlockNodeServi"
            + "ce\022g\n\014serverStatus\022*.com.evnovia.hapi.bloc"
            + "k.ServerStatusRequest\032+.com.evnovia.hapi."
            + "block.ServerStatusResponse2z\n\022BlockAcces"
            + "sService\022d\n\013singleBlock\022).com.evnovia.hap"
            + "i.block.SingleBlockRequest\032*.com.evnovia."
            + "hapi.block.SingleBlockResponse2z\n\014StateSe"
            + "rvice\022j\n\rstateSnapshot\022+.com.evnovia.hapi"
            + ".block.StateSnapshotRequest\032,.com.evnovia"
            + ".hapi.block.StateSnapshotResponse2\202\002\n\022Bl"
            + "ockStreamService\022s\n\022publishBlockStream\022+"
            + ".com.evnovia.hapi.block.PublishStreamRequ"
            + "est\032,.com.evnovia.hapi.block.PublishStream"
            + "Response(\0010\001\022w\n\024subscribeBlockStream\022-.co"
            + "m.evnovia.hapi.block.SubscribeStreamReque"
            + "st\032..com.evnovia.hapi.block.SubscribeStre"
            + "amResponse0\001B \n\034com.evnovia.hapi.block.pr"
            + "otocP\001b\006proto3"
    };
    // Parses the bytes and resolves the schema's imports against the three descriptors passed in.
    // If the bytes are malformed or an import cannot be matched, the call throws and the static
    // block aborts. The class then fails to initialize with ExceptionInInitializerError, and every
    // later use of it fails as well. Building this array also calls each dependency's
    // getDescriptor, which initializes those classes before the parse.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
        BasicTypes.getDescriptor(),
        BlockOuterClass.getDescriptor(),
        BlockItemOuterClass.getDescriptor(),
    });
    // getDescriptor() reads the field assigned just above, so this lookup and all that follow must
    // stay after that assignment; moved earlier, it would read null and throw
    // NullPointerException. Top-level indices follow declaration order in the schema, so
    // reordering messages there without updating these indices would bind descriptors and tables
    // to the wrong types.
    internal_static_com_evnovia_hapi_block_PublishStreamRequest_descriptor = getDescriptor().getMessageTypes().get(0);
    // The camel-case name list must give one entry per field and then one per oneof, in the
    // descriptor's order. The table uses these names to find accessor methods on the message class
    // by reflection when it is first initialized. A missing, extra or misplaced name makes that
    // setup fail or bind the wrong member.
    internal_static_com_evnovia_hapi_block_PublishStreamRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_PublishStreamRequest_descriptor, new String[] { "BlockItems", "Request", });
    internal_static_com_evnovia_hapi_block_BlockItemSet_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_com_evnovia_hapi_block_BlockItemSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_BlockItemSet_descriptor, new String[] { "BlockItems", });
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor = getDescriptor().getMessageTypes().get(2);
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor, new String[] { "Acknowledgement", "Status", "Response", });
    // getNestedTypes() indexes the types declared inside PublishStreamResponse in declaration
    // order. This lookup takes index 0, and the following lookups take 1, 2 and 3.
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_descriptor = internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(0);
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_PublishStreamResponse_Acknowledgement_descriptor, new String[] { "BlockAck", "ItemAck", "Acknowledgements", });
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_descriptor = internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(1);
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_PublishStreamResponse_ItemAcknowledgement_descriptor, new String[] { "ItemsHash", });
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_descriptor = internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(2);
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_PublishStreamResponse_BlockAcknowledgement_descriptor, new String[] { "BlockNumber", "BlockRootHash", "BlockAlreadyExists", });
    // Index 3 is the last nested type looked up. A type nested after it would get no descriptor or
    // table here until fields and lines are added for it.
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_descriptor = internal_static_com_evnovia_hapi_block_PublishStreamResponse_descriptor.getNestedTypes().get(3);
    internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_PublishStreamResponse_EndOfStream_descriptor, new String[] { "Status", "BlockNumber", });
    // Top-level indexing resumes at 3 right after PublishStreamResponse at 2. Nested types are not
    // counted in getMessageTypes(), so the four nested lookups above do not shift these positions.
    internal_static_com_evnovia_hapi_block_SingleBlockRequest_descriptor = getDescriptor().getMessageTypes().get(3);
    internal_static_com_evnovia_hapi_block_SingleBlockRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_SingleBlockRequest_descriptor, new String[] { "BlockNumber", "AllowUnverified", "RetrieveLatest", });
    internal_static_com_evnovia_hapi_block_SingleBlockResponse_descriptor = getDescriptor().getMessageTypes().get(4);
    internal_static_com_evnovia_hapi_block_SingleBlockResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_SingleBlockResponse_descriptor, new String[] { "Status", "Block", });
    internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_descriptor = getDescriptor().getMessageTypes().get(5);
    internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_SubscribeStreamRequest_descriptor, new String[] { "StartBlockNumber", "EndBlockNumber", "AllowUnverified", });
    internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_descriptor = getDescriptor().getMessageTypes().get(6);
    internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_SubscribeStreamResponse_descriptor, new String[] { "Status", "BlockItems", "Response", });
    internal_static_com_evnovia_hapi_block_StateSnapshotRequest_descriptor = getDescriptor().getMessageTypes().get(7);
    internal_static_com_evnovia_hapi_block_StateSnapshotRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_StateSnapshotRequest_descriptor, new String[] { "LastBlockNumber", "RetrieveLatest", });
    internal_static_com_evnovia_hapi_block_StateSnapshotResponse_descriptor = getDescriptor().getMessageTypes().get(8);
    internal_static_com_evnovia_hapi_block_StateSnapshotResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_StateSnapshotResponse_descriptor, new String[] { "Status", "LastBlockNumber", "SnapshotReference", });
    internal_static_com_evnovia_hapi_block_ServerStatusRequest_descriptor = getDescriptor().getMessageTypes().get(9);
    // The empty name array gives the table no field or oneof names, which fits only a message type
    // with no fields. Adding a field to that type would require adding its name here.
    internal_static_com_evnovia_hapi_block_ServerStatusRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_ServerStatusRequest_descriptor, new String[] {});
    internal_static_com_evnovia_hapi_block_ServerStatusResponse_descriptor = getDescriptor().getMessageTypes().get(10);
    internal_static_com_evnovia_hapi_block_ServerStatusResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_ServerStatusResponse_descriptor, new String[] { "FirstAvailableBlock", "LastAvailableBlock", "OnlyLatestState", "VersionInformation", });
    // Index 11 is the last top-level lookup. A message type added to the schema after it would get
    // no descriptor or table until new fields and assignments are added.
    internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor = getDescriptor().getMessageTypes().get(11);
    internal_static_com_evnovia_hapi_block_BlockNodeVersions_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor, new String[] { "AddressBookVersion", "StreamProtoVersion", "SoftwareVersion", });
    // The dependency descriptors were already built for the parse above, so these calls only
    // return existing objects. They ensure each dependency class is initialized by the time this
    // block completes.
    BasicTypes.getDescriptor();
    BlockOuterClass.getDescriptor();
    BlockItemOuterClass.getDescriptor();
  }

  /**
   * The private constructor prevents instantiation; the class is used only through its static
   * members.
   */
  private BlockService() {}

  /**
   * Leaves the registry unchanged. Callers that register extensions for each schema can call it
   * without any effect.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * The cast is required. ExtensionRegistry is a subtype of ExtensionRegistryLite, so without the
   * cast, overload resolution would pick this same method and recurse until StackOverflowError.
   * With it, the call goes to the Lite overload, which adds nothing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor built during class initialization. Called from outside, it first
   * triggers that initialization if it has not run yet. The result is therefore non-null, unless
   * initialization failed, in which case the call throws instead of returning.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
