package com.evnovia.hapi.platform.event.legacy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class EventTransactionOuterClass {
   static final Descriptors.Descriptor internal_static_com_evnovia_hapi_platform_event_EventTransaction_descriptor;
   static final GeneratedMessage.FieldAccessorTable internal_static_com_evnovia_hapi_platform_event_EventTransaction_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 0, "", EventTransactionOuterClass.class.getName());
      String[] descriptorData = new String[]{"\n&platform/event/event_transaction.proto\u0012\u001ecom.hedera.hapi.platform.event\u001a0platform/event/state_signature_transaction.proto\"ü\u0001\n\u0010EventTransaction\u0012!\n\u0017application_transaction\u0018\u0001 \u0001(\fH\u0000\u0012`\n\u001bstate_signature_transaction\u0018\u0002 \u0001(\u000b29.com.hedera.hapi.platform.event.StateSignatureTransactionH\u0000\u0012T\n\u0016transaction_group_role\u0018\u0003 \u0001(\u000e24.com.hedera.hapi.platform.event.TransactionGroupRoleB\r\n\u000btransaction*\u008d\u0001\n\u0014TransactionGroupRole\u0012\u000e\n\nSTANDALONE\u0010\u0000\u0012\u000f\n\u000bFIRST_CHILD\u0010\u0001\u0012\u0010\n\fMIDDLE_CHILD\u0010\u0002\u0012\u000e\n\nLAST_CHILD\u0010\u0003\u0012\u0013\n\u000fSTARTING_PARENT\u0010\u0004\u0012\n\n\u0006PARENT\u0010\u0005\u0012\u0011\n\rENDING_PARENT\u0010\u0006B)\n%com.hedera.hapi.platform.event.legacyP\u0001b\u0006proto3"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{StateSignatureTransactionOuterClass.getDescriptor()});
      internal_static_com_evnovia_hapi_platform_event_EventTransaction_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_com_evnovia_hapi_platform_event_EventTransaction_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_evnovia_hapi_platform_event_EventTransaction_descriptor, new String[]{"ApplicationTransaction", "StateSignatureTransaction", "TransactionGroupRole", "Transaction"});
      descriptor.resolveAllFeaturesImmutable();
      StateSignatureTransactionOuterClass.getDescriptor();
   }

   private EventTransactionOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }
}
