/*
 * Holds the protobuf file descriptor for the hook message types, plus the per-message descriptors
 * and field accessor tables that the reflective message API reads. When the class loads, a first
 * static block checks the protobuf runtime version. A second block parses the embedded descriptor
 * data, links it to the BasicTypes and wrappers descriptors, and fills each static field by
 * message index. The message classes read these fields, so the descriptor must be built before any
 * of them is used, and static initialization ensures that order.
 */
package com.evnovia.hapi.node.hooks.legacy;

public final class HookTypes extends com.google.protobuf.GeneratedFile {
  /**
   * Only static members are used, and the private constructor stops instances from being made.
   */
  private HookTypes() {}
  static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath accepts
    // the version stamp given below. If it does not, class initialization fails before any
    // descriptor is built.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "HookTypes");
  }
  /**
   * Registers nothing because the body is empty, so any registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Forwards to the lite overload by casting, which works because ExtensionRegistry extends
   * ExtensionRegistryLite, so both overloads do nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each message type has one descriptor field and one accessor table field. Both are set in the
   * static block below and, being final, are never reassigned.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_HookCreation_descriptor;
  /**
   * The accessor table maps the message's camel-case field names to the getter and setter methods
   * that the reflective API calls.
   */
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_HookCreation_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_EvmHook_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_EvmHook_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block. Because that block runs during class
   * initialization, the field is already set by the time any caller can reach this method.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is split across string literals joined by concatenation. The
    // pieces must be kept byte for byte, since the library decodes them together as one encoded
    // file descriptor.
    java.lang.String[] descriptorData = {
      "\n\031services/hook_types.proto\022\032com.evnovia." +
      "hapi.node.hooks\032\032services/basic_types.pr" +
      "oto\032\036google/protobuf/wrappers.proto\"\253\001\n\014" +
      "HookCreation\022&\n\tentity_id\030\001 \001(\0132\023.proto" +
      ".HookEntityId\022@\n\007details\030\002 \001(\0132/.com.hed" +
      "era.hapi.node.hooks.HookCreationDetails\022" +
      "1\n\014next_hook_id\030\t \001(\0132\033.google.protobuf." +
      "Int64Value\"\317\001\n\023HookCreationDetails\022G\n\017ex" +
      "tension_point\030\001 \001(\0162..com.evnovia.hapi.no" +
      "de.hooks.HookExtensionPoint\022\017\n\007hook_id\030\002" +
      " \001(\003\0227\n\010evm_hook\030\003 \001(\0132#.com.evnovia.hapi" +
      ".node.hooks.EvmHookH\000\022\035\n\tadmin_key\030\004 \001(\013" +
      "2\n.proto.KeyB\006\n\004hook\"\213\001\n\007EvmHook\0225\n\004spec" +
      "\030\001 \001(\0132\'.com.evnovia.hapi.node.hooks.EvmH" +
      "ookSpec\022I\n\017storage_updates\030\002 \003(\0132\60.com.h" +
      "edera.hapi.node.hooks.EvmHookStorageUpda" +
      "te\"J\n\013EvmHookSpec\022(\n\013contract_id\030\001 \001(\0132\021" +
      ".proto.ContractIDH\000B\021\n\017bytecode_source\"\266" +
      "\001\n\024EvmHookStorageUpdate\022F\n\014storage_slot\030" +
      "\001 \001(\0132..com.evnovia.hapi.node.hooks.EvmHo" +
      "okStorageSlotH\000\022L\n\017mapping_entries\030\002 \001(\013" +
      "21.com.evnovia.hapi.node.hooks.EvmHookMap" +
      "pingEntriesH\000B\010\n\006update\"o\n\025EvmHookMappin" +
      "gEntries\022\024\n\014mapping_slot\030\001 \001(\014\022@\n\007entrie" +
      "s\030\002 \003(\0132/.com.evnovia.hapi.node.hooks.Evm" +
      "HookMappingEntry\"T\n\023EvmHookMappingEntry\022" +
      "\r\n\003key\030\001 \001(\014H\000\022\022\n\010preimage\030\002 \001(\014H\000\022\r\n\005val" +
      "ue\030\003 \001(\014B\013\n\tentry_key\"0\n\022EvmHookStorageSl" +
      "ot\022\013\n\003key\030\001 \001(\014\022\r\n\005value\030\002 \001(\014*0\n\022HookEx" +
      "tensionPoint\022\032\n\026ACCOUNT_ALLOWANCE_HOOK\020\000" +
      "B%\n!com.evnovia.hapi.node.hooks.legacyP\001b" +
      "\006proto3"
    };
    // Builds the file descriptor from the data and the two dependency descriptors, so that types
    // the data refers to from those files can be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new com.google.protobuf.Descriptors.FileDescriptor[] {
        com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        com.google.protobuf.WrappersProto.getDescriptor(),
      });
    // Message descriptors are fetched by their index in the file, so indexes 0 through 7 here must
    // follow the order of the messages in the descriptor data. A mismatch would pair a table with
    // the wrong message.
    internal_static_com_evnovia_hapi_node_hooks_HookCreation_descriptor =
      getDescriptor().getMessageType(0);
    // The names list the fields in declaration order. The library reads any names beyond the
    // message's field count as oneof names, so this order must match the descriptor.
    internal_static_com_evnovia_hapi_node_hooks_HookCreation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_HookCreation_descriptor,
        new java.lang.String[] { "EntityId", "Details", "NextHookId", });
    internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_descriptor =
      getDescriptor().getMessageType(1);
    // The trailing name Hook here, like BytecodeSource, Update and EntryKey in later tables, sits
    // after the field names, which is where the library expects oneof names.
    internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_descriptor,
        new java.lang.String[] { "ExtensionPoint", "HookId", "EvmHook", "AdminKey", "Hook", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHook_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_com_evnovia_hapi_node_hooks_EvmHook_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHook_descriptor,
        new java.lang.String[] { "Spec", "StorageUpdates", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_descriptor =
      getDescriptor().getMessageType(3);
    internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_descriptor,
        new java.lang.String[] { "ContractId", "BytecodeSource", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_descriptor =
      getDescriptor().getMessageType(4);
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_descriptor,
        new java.lang.String[] { "StorageSlot", "MappingEntries", "Update", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_descriptor =
      getDescriptor().getMessageType(5);
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_descriptor,
        new java.lang.String[] { "MappingSlot", "Entries", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_descriptor =
      getDescriptor().getMessageType(6);
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_descriptor,
        new java.lang.String[] { "Key", "Preimage", "Value", "EntryKey", });
    // Index 7 is the last one used, so indexes 0 to 7 set up eight message types in all.
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_descriptor =
      getDescriptor().getMessageType(7);
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Resolves the feature settings of the file and of every descriptor in it, after all the
    // tables are set up.
    descriptor.resolveAllFeaturesImmutable();
    // The return values are ignored. These calls only touch the dependency classes so that their
    // own static initialization has run.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
