/*
 * Holds the protobuf file descriptor for eight message types and builds, for each, a descriptor
 * and a reflection accessor table. Loading the class first validates the protobuf runtime version.
 * It then parses the serialized descriptor against the BasicTypes and standard wrapper
 * descriptors. Finally it fills the sixteen static fields by position in the file's message list.
 * HookStore passes this descriptor to its own build, so this class must finish initializing before
 * HookStore's descriptor can be built.
 */
package com.evnovia.hapi.node.hooks.legacy;

public final class HookTypes {
  private HookTypes() {}
  /**
   * The body is empty, so any registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so this overload only forwards to the empty
    // one above.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor-table pair below is static final and assigned exactly once in the
   * second static block; being package-private, only classes in this package can read them.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evnovia_hapi_node_hooks_HookCreation_descriptor;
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
   * Calling this forces class initialization, so the first call runs both static blocks; later
   * calls return the same instance.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Stays null until the second static block assigns it; nothing else writes it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Static blocks run in source order, so this check happens before any descriptor work; a
    // runtime that does not match these numbers throws and stops class loading.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 31,
      /* patch= */ 1,
      /* suffix= */ "",
      HookTypes.class.getName());
  }
  static {
    // The concatenated literals form a single string, so the array has one element; the builder
    // turns each char into one byte before parsing.
    java.lang.String[] descriptorData = {
      "\n\031services/hook_types.proto\022\032com.evnovia." +
      "hapi.node.hooks\032\032services/basic_types.p" +
      "roto\032\036google/protobuf/wrappers.proto\"\253\001\n" +
      "\014HookCreation\022&\n\tentity_id\030\001 \001(\0132\023.prot" +
      "o.HookEntityId\022@\n\007details\030\002 \001(\0132/.com.h" +
      "edera.hapi.node.hooks.HookCreationDetai" +
      "ls\0221\n\014next_hook_id\030\t \001(\0132\033.google.proto" +
      "buf.Int64Value\"\317\001\n\023HookCreationDetails\022G" +
      "\n\017extension_point\030\001 \001(\0162..com.evnovia.hap" +
      "i.node.hooks.HookExtensionPoint\022\017\n\007hook_" +
      "id\030\002 \001(\003\0227\n\010evm_hook\030\003 \001(\0132#.com.evnovia" +
      ".hapi.node.hooks.EvmHookH\000\022\035\n\tadmin_key\030" +
      "\004 \001(\0132\n.proto.KeyB\006\n\004hook\"\213\001\n\007EvmHook\0225\n" +
      "\004spec\030\001 \001(\0132\'.com.evnovia.hapi.node.hooks" +
      ".EvmHookSpec\022I\n\017storage_updates\030\002 \003(\0132\060." +
      "com.evnovia.hapi.node.hooks.EvmHookStorag" +
      "eUpdate\"J\n\013EvmHookSpec\022(\n\013contract_id\030\001 " +
      "\001(\0132\021.proto.ContractIDH\000B\021\n\017bytecode_sou" +
      "rce\"\266\001\n\024EvmHookStorageUpdate\022F\n\014storage_" +
      "slot\030\001 \001(\0132..com.evnovia.hapi.node.hooks." +
      "EvmHookStorageSlotH\000\022L\n\017mapping_entries\030" +
      "\002 \001(\01321.com.evnovia.hapi.node.hooks.EvmHo" +
      "okMappingEntriesH\000B\010\n\006update\"o\n\025EvmHookM" +
      "appingEntries\022\024\n\014mapping_slot\030\001 \001(\014\022@\n\007e" +
      "ntries\030\002 \003(\0132/.com.evnovia.hapi.node.hook" +
      "s.EvmHookMappingEntry\"T\n\023EvmHookMappingE" +
      "ntry\022\r\n\003key\030\001 \001(\014H\000\022\022\n\010preimage\030\002 \001(\014H\000\022" +
      "\r\n\005value\030\003 \001(\014B\013\n\tentry_key\"0\n\022EvmHookSt" +
      "orageSlot\022\013\n\003key\030\001 \001(\014\022\r\n\005value\030\002 \001(\014*0\n" +
      "\022HookExtensionPoint\022\032\n\026ACCOUNT_ALLOWANCE" +
      "_HOOK\020\000B%\n!com.evnovia.hapi.node.hooks.le" +
      "gacyP\001b\006proto3"
    };
    // If a type named in the data is absent from these dependencies, building throws, class
    // initialization fails, and every later use of the class throws NoClassDefFoundError.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Indices follow the order messages are declared in the parsed file, 0 being the first; a
    // shifted index would bind a descriptor to the wrong field and accessor names.
    internal_static_com_evnovia_hapi_node_hooks_HookCreation_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Three names, so EntityId resolves getEntityId, Details resolves getDetails, NextHookId
    // resolves getNextHookId.
    internal_static_com_evnovia_hapi_node_hooks_HookCreation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_HookCreation_descriptor,
        new java.lang.String[] { "EntityId", "Details", "NextHookId", });
    internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The table reads names for the message's fields first and any oneofs after, so the list
    // length must equal fields plus oneofs; here that total is five.
    internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_HookCreationDetails_descriptor,
        new java.lang.String[] { "ExtensionPoint", "HookId", "EvmHook", "AdminKey", "Hook", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHook_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Spec and StorageUpdates; a repeated field is reached through list accessors such as
    // getStorageUpdatesList rather than a single getter.
    internal_static_com_evnovia_hapi_node_hooks_EvmHook_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHook_descriptor,
        new java.lang.String[] { "Spec", "StorageUpdates", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Two names for the message at position 3, read by the same field-then-oneof rule.
    internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookSpec_descriptor,
        new java.lang.String[] { "ContractId", "BytecodeSource", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Three names for position 4, StorageSlot, MappingEntries and Update, matched against the
    // descriptor in that order.
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageUpdate_descriptor,
        new java.lang.String[] { "StorageSlot", "MappingEntries", "Update", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // MappingSlot and Entries for position 5; a name that matches no accessor fails when the table
    // is first bound to its message class, not here.
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntries_descriptor,
        new java.lang.String[] { "MappingSlot", "Entries", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Four names for position 6: Key, Preimage, Value, then EntryKey, kept in descriptor order.
    internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookMappingEntry_descriptor,
        new java.lang.String[] { "Key", "Preimage", "Value", "EntryKey", });
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Position 7 is the last message type, with the two names Key and Value.
    internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_evnovia_hapi_node_hooks_EvmHookStorageSlot_descriptor,
        new java.lang.String[] { "Key", "Value", });
    // Runs only after every table is built; it fixes the resolved feature settings of all
    // descriptors in the file.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }
}
