package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class CryptoGetStakers extends GeneratedFile {
    private CryptoGetStakers() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 1, "",
                "CryptoGetStakers");
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static final Descriptors.FileDescriptor descriptor;
    static final Descriptors.Descriptor internal_static_proto_CryptoGetStakersQuery_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_proto_CryptoGetStakersQuery_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_proto_ProxyStaker_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_proto_ProxyStaker_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_proto_AllProxyStakers_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_proto_AllProxyStakers_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_proto_CryptoGetStakersResponse_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_proto_CryptoGetStakersResponse_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n!services/crypto_get_stakers.proto\u0012\u0005proto\u001a\u001aservices/basic_types.proto\u001a\u001bservices/query_header.proto\u001a\u001eservices/response_header.proto\"d\n\u0015CryptoGetStakersQuery\u0012\"\n\u0006header\u0018\u0001 \u0001(\u000b2\u0012.proto.QueryHeader\u0012#\n\taccountID\u0018\u0002 \u0001(\u000b2\u0010.proto.AccountID:\u0002\u0018\u0001\"F\n\u000bProxyStaker\u0012#\n\taccountID\u0018\u0001 \u0001(\u000b2\u0010.proto.AccountID\u0012\u000e\n\u0006amount\u0018\u0002 \u0001(\u0003:\u0002\u0018\u0001\"c\n\u000fAllProxyStakers\u0012#\n\taccountID\u0018\u0001 \u0001(\u000b2\u0010.proto.AccountID\u0012'\n\u000bproxyStaker\u0018\u0002 \u0003(\u000b2\u0012.proto.ProxyStaker:\u0002\u0018\u0001\"n\n\u0018CryptoGetStakersResponse\u0012%\n\u0006header\u0018\u0001 \u0001(\u000b2\u0015.proto.ResponseHeader\u0012'\n\u0007stakers\u0018\u0003 \u0001(\u000b2\u0016.proto.AllProxyStakers:\u0002\u0018\u0001B&\n\"com.hederahashgraph.api.proto.javaP\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                BasicTypes.getDescriptor(), QueryHeaderOuterClass.getDescriptor(),
                ResponseHeaderOuterClass.getDescriptor()});
        internal_static_proto_CryptoGetStakersQuery_descriptor = getDescriptor().getMessageType(0);
        internal_static_proto_CryptoGetStakersQuery_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_proto_CryptoGetStakersQuery_descriptor, new String[]{"Header", "AccountID"});
        internal_static_proto_ProxyStaker_descriptor = getDescriptor().getMessageType(1);
        internal_static_proto_ProxyStaker_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_proto_ProxyStaker_descriptor, new String[]{"AccountID", "Amount"});
        internal_static_proto_AllProxyStakers_descriptor = getDescriptor().getMessageType(2);
        internal_static_proto_AllProxyStakers_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_proto_AllProxyStakers_descriptor, new String[]{"AccountID", "ProxyStaker"});
        internal_static_proto_CryptoGetStakersResponse_descriptor = getDescriptor().getMessageType(3);
        internal_static_proto_CryptoGetStakersResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_proto_CryptoGetStakersResponse_descriptor, new String[]{"Header", "Stakers"});
        descriptor.resolveAllFeaturesImmutable();
        BasicTypes.getDescriptor();
        QueryHeaderOuterClass.getDescriptor();
        ResponseHeaderOuterClass.getDescriptor();
    }
}
