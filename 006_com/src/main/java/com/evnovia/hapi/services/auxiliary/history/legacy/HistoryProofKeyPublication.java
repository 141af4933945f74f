package com.evnovia.hapi.services.auxiliary.history.legacy;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;
import com.evretor.api.proto.java.HistoryTypes;

public final class HistoryProofKeyPublication extends GeneratedFile {
    static final Descriptors.Descriptor internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private HistoryProofKeyPublication() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 33, 5, "", "HistoryProofKeyPublication");
        String[] descriptorData = {"\n>services/auxiliary/history/history_proof_key_publication.proto\u0012*com.hedera.hapi.services.auxiliary.history\u001a*services/state/history/history_types.proto\"\u00b9\u0001\n)HistoryProofKeyPublicationTransactionBody\u0012\u0013\n\tproof_key\u0018\u0001 \u0001(\fH\u0000\u0012\u0017\n\rwraps_message\u0018\u0002 \u0001(\fH\u0000\u0012\u0017\n\u000fconstruction_id\u0018\u0003 \u0001(\u0004\u0012=\n\u0005phase\u0018\u0004 \u0001(\u000e2..com.hedera.hapi.node.state.history.WrapsPhaseB\u0006\n\u0004dataB5\n1com.hedera.hapi.services.auxiliary.history.legacyP\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{HistoryTypes.getDescriptor()});
        internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_descriptor = getDescriptor().getMessageType(0);
        internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_evnovia_hapi_services_auxiliary_history_HistoryProofKeyPublicationTransactionBody_descriptor, new String[]{"ProofKey", "WrapsMessage", "ConstructionId", "Phase", "Data"});
        descriptor.resolveAllFeaturesImmutable();
        HistoryTypes.getDescriptor();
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
