/*
 * Builds the protobuf file descriptor for the fee-schedule messages once, when the class loads,
 * and hands each message's descriptor and reflection table to classes in this package. The first
 * static block checks the protobuf runtime version. The second parses the embedded serialized
 * descriptor against its BasicTypes dependency. It then picks each message descriptor out by
 * position and pairs it with a FieldAccessorTable of camel-case field names. All state lives in
 * static fields set during class initialization, getDescriptor returns the shared file descriptor,
 * and registerAllExtensions registers nothing.
 */
package org.selvenix.hapi.support.fees.protoc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class FeeScheduleOuterClass {
    /**
     * The class holds only static state, so the private constructor blocks any instance from being
     * made.
     */
    private FeeScheduleOuterClass() {
    }

    /**
     * Each message type gets one descriptor field and one accessor-table field. They are
     * package-private so classes in this package can reach them for reflection, and final so each
     * is assigned exactly once in the second static block.
     */
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_FeeSchedule_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_FeeSchedule_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_ExtraFeeDefinition_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_ExtraFeeDefinition_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_NodeFee_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_NodeFee_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_NetworkFee_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_NetworkFee_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_ServiceFeeSchedule_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_ServiceFeeSchedule_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_ServiceFeeDefinition_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_ServiceFeeDefinition_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_ExtraFeeReference_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_ExtraFeeReference_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_UnreadableTransactionFee_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_UnreadableTransactionFee_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_VariableRateDefinition_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_VariableRateDefinition_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_PricingCurve_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_PricingCurve_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearCurve_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearCurve_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearPoint_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearPoint_fieldAccessorTable;

    /**
     * This is the parsed file descriptor. It is private and not final: the second static block
     * assigns it once, and getDescriptor returns it afterwards.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // This block runs before the descriptor block because static initializers execute in
        // source order. If the protobuf runtime on the classpath is not compatible with the
        // version named here, the call throws. Class initialization then fails, and later uses of
        // the class fail too, so nothing is parsed with a mismatched runtime.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 31,
                /* patch= */ 1,
                /* suffix= */ "",
                FeeScheduleOuterClass.class.getName());
    }

    static {
        // The serialized descriptor data is split into string literals that Java joins at compile
        // time, and the escaped bytes go to the parser as they are. Any edit changes the parsed
        // schema, which must stay consistent with the indexes and name arrays below.
        String[] descriptorData = {
                "\n\027fees/fee_schedule.proto\022\033org.selvenix.hap" +
                        "i.support.fees\032\032services/basic_types.pr" +
                        "oto\"\312\002\n\013FeeSchedule\0222\n\004node\030\001 \001(\0132$.org." +
                        "selvenix.hapi.support.fees.NodeFee\0228\n\007netwo" +
                        "rk\030\002 \001(\0132\'.org.selvenix.hapi.support.fees.N" +
                        "etworkFee\022I\n\nunreadable\030\003 \001(\01325.org.hier" +
                        "o.hapi.support.fees.UnreadableTransactionF" +
                        "ee\022?\n\006extras\030\004 \003(\0132/.org.selvenix.hapi.supp" +
                        "ort.fees.ExtraFeeDefinition\022A\n\010services\030\005" +
                        " \003(\0132/.org.selvenix.hapi.support.fees.Servic" +
                        "eFeeSchedule\"S\n\022ExtraFeeDefiniti" +
                        "on\0220\n\004name\030\001 \001(\0162\".org.selvenix.hapi.suppor" +
                        "t.fees.Extra\022\013\n\003fee\030\002 \001(\004\"[\n\007NodeFee\022\020\n\010" +
                        "base_fee\030\001 \001(\004\022>\n\006extras\030\002 \003(\0132..org.hier" +
                        "o.hapi.support.fees.ExtraFeeReference\" \n" +
                        "\nNetworkFee\022\022\n\nmultiplier\030\001 \001(\r\"g\n\022Servi" +
                        "ceFeeSchedule\022\014\n\004name\030\001 \001(\t\022C\n\010schedule\030" +
                        "\002 \003(\01321.org.selvenix.hapi.support.fees.Serv" +
                        "iceFeeDefinition\"\360\001\n\024ServiceFeeDefinitio" +
                        "n\022(\n\004name\030\001 \001(\0162\032.proto.EvnoviaFunctionali" +
                        "ty\022\020\n\010base_fee\030\002 \001(\004\022>\n\006extras\030\003 \003(\0132..or" +
                        "g.selvenix.hapi.support.fees.ExtraFeeRefere" +
                        "nce\022\014\n\004free\030\004 \001(\b\022N\n\021high_volume_rates\030\005" +
                        " \001(\01323.org.selvenix.hapi.support.fees.Variab" +
                        "leRateDefinition\"]\n\021ExtraFeeReference\0220\n\004" +
                        "name\030\001 \001(\0162\".org.selvenix.hapi.support.fees" +
                        ".Extra\022\026\n\016included_count\030\002 \001(\r\"\'\n\030Unread" +
                        "ableTransactionFee\022\013\n\003fee\030\001 \001(\004\"r\n\026Varia" +
                        "bleRateDefinition\022\026\n\016max_multiplier\030\002 \001(" +
                        "\r\022@\n\rpricing_curve\030\003 \001(\0132).org.selvenix.hapi" +
                        ".support.fees.PricingCurve\"k\n\014PricingCurv" +
                        "e\022M\n\020piecewise_linear\030\001 \001(\01321.org.selvenix." +
                        "hapi.support.fees.PiecewiseLinearCurveH\000" +
                        "B\014\n\ncurve_type\"Y\n\024PiecewiseLinearCurve\022A" +
                        "\n\006points\030\001 \003(\01321.org.selvenix.hapi.support.f" +
                        "ees.PiecewiseLinearPoint\"L\n\024PiecewiseLin" +
                        "earPoint\022 \n\030utilization_basis_points\030\001 \001" +
                        "(\r\022\022\n\nmultiplier\030\002 \001(\r*\347\003\n\005Extra\022\016\n\nSIGN" +
                        "ATURES\020\000\022\t\n\005BYTES\020\001\022\010\n\004KEYS\020\002\022\017\n\013NFT_SER" +
                        "IALS\020\003\022\014\n\010ACCOUNTS\020\004\022\023\n\017FUNGIBLE_TOKENS\020" +
                        "\005\022\027\n\023NON_FUNGIBLE_TOKENS\020\006\022\007\n\003GAS\020\007\022\016\n\nA" +
                        "LLOWANCES\020\010\022\014\n\010AIRDROPS\020\t\022\020\n\014HOOK_UPDAT" +
                        "ES\020\n\022\027\n\023TOKEN_TRANSFER_BASE\020\013\022#\n\037TOKEN_T" +
                        "RANSFER_BASE_CUSTOM_FEES\020\014\022\022\n\016HOOK_EXECU" +
                        "TION\020\r\022 \n\034TOKEN_CREATE_WITH_CUSTOM_FEE\020\016\022" +
                        "\022\n\016TOKEN_MINT_NFT\020\017\022*\n&CONSENSUS_CREATE_T" +
                        "OPIC_WITH_CUSTOM_FEE\020\020\022,\n(CONSENSUS_SUBM" +
                        "IT_MESSAGE_WITH_CUSTOM_FEE\020\021\022&\n\"SCHEDULE" +
                        "_CREATE_CONTRACT_CALL_BASE\020\022\022\023\n\017TOKEN_AS" +
                        "SOCIATE\020\023\022\024\n\020HOOK_SLOT_UPDATE\020\024B&\n\"org.h" +
                        "iero.hapi.support.fees.protocP\001b\006proto3"
        };
        // Parses the data and resolves its type references against the dependency array. The
        // BasicTypes descriptor is listed because the data refers to types in it, and building
        // throws if a referenced type cannot be resolved. The calls to getDescriptor below work
        // only because this assignment comes first.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        com.evretor.api.proto.java.BasicTypes.getDescriptor(),
                });
        // Message types come back in the order the data declares them, so each index binds exactly
        // one descriptor. FeeSchedule is index 0 and PiecewiseLinearPoint is index 11, and
        // shifting an index pairs a field and its table with the wrong message.
        internal_static_org_selvenix_hapi_support_fees_FeeSchedule_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names list the message's fields in declaration order, camel-cased and without a
        // getter prefix. Reflection builds accessor names from them: Node gives getNode and
        // hasNode, while the repeated Extras gives getExtrasList and getExtrasCount.
        internal_static_org_selvenix_hapi_support_fees_FeeSchedule_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_FeeSchedule_descriptor,
                new String[]{"Node", "Network", "Unreadable", "Extras", "Services",});
        // ExtraFeeDefinition has two fields, so this table holds two names in the same field
        // order.
        internal_static_org_selvenix_hapi_support_fees_ExtraFeeDefinition_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_org_selvenix_hapi_support_fees_ExtraFeeDefinition_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_ExtraFeeDefinition_descriptor,
                new String[]{"Name", "Fee",});
        internal_static_org_selvenix_hapi_support_fees_NodeFee_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_org_selvenix_hapi_support_fees_NodeFee_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_NodeFee_descriptor,
                new String[]{"BaseFee", "Extras",});
        internal_static_org_selvenix_hapi_support_fees_NetworkFee_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // NetworkFee has a single field, so its table holds a single name.
        internal_static_org_selvenix_hapi_support_fees_NetworkFee_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_NetworkFee_descriptor,
                new String[]{"Multiplier",});
        internal_static_org_selvenix_hapi_support_fees_ServiceFeeSchedule_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_org_selvenix_hapi_support_fees_ServiceFeeSchedule_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_ServiceFeeSchedule_descriptor,
                new String[]{"Name", "Schedule",});
        // ServiceFeeDefinition is bound at index 5 with five names. If the array is shorter than
        // the field count, or a name has no matching method, reflective access fails when the
        // table is first initialized for a message class.
        internal_static_org_selvenix_hapi_support_fees_ServiceFeeDefinition_descriptor =
                getDescriptor().getMessageTypes().get(5);
        internal_static_org_selvenix_hapi_support_fees_ServiceFeeDefinition_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_ServiceFeeDefinition_descriptor,
                new String[]{"Name", "BaseFee", "Extras", "Free", "HighVolumeRates",});
        internal_static_org_selvenix_hapi_support_fees_ExtraFeeReference_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_org_selvenix_hapi_support_fees_ExtraFeeReference_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_ExtraFeeReference_descriptor,
                new String[]{"Name", "IncludedCount",});
        internal_static_org_selvenix_hapi_support_fees_UnreadableTransactionFee_descriptor =
                getDescriptor().getMessageTypes().get(7);
        internal_static_org_selvenix_hapi_support_fees_UnreadableTransactionFee_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_UnreadableTransactionFee_descriptor,
                new String[]{"Fee",});
        // The names here follow field order, not field numbers, so the table starts with
        // MaxMultiplier even though the message has no field at position 1.
        internal_static_org_selvenix_hapi_support_fees_VariableRateDefinition_descriptor =
                getDescriptor().getMessageTypes().get(8);
        internal_static_org_selvenix_hapi_support_fees_VariableRateDefinition_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_VariableRateDefinition_descriptor,
                new String[]{"MaxMultiplier", "PricingCurve",});
        internal_static_org_selvenix_hapi_support_fees_PricingCurve_descriptor =
                getDescriptor().getMessageTypes().get(9);
        // CurveType follows the one field name and is the name of the oneof that holds
        // PiecewiseLinear. The table takes field names first and oneof names after them, so the
        // oneof gets a case accessor such as getCurveTypeCase.
        internal_static_org_selvenix_hapi_support_fees_PricingCurve_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_PricingCurve_descriptor,
                new String[]{"PiecewiseLinear", "CurveType",});
        internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearCurve_descriptor =
                getDescriptor().getMessageTypes().get(10);
        internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearCurve_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearCurve_descriptor,
                new String[]{"Points",});
        // PiecewiseLinearPoint is the last index, 11. Adding a message to the data means adding
        // another index and table pair here in the same order.
        internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearPoint_descriptor =
                getDescriptor().getMessageTypes().get(11);
        internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearPoint_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_org_selvenix_hapi_support_fees_PiecewiseLinearPoint_descriptor,
                new String[]{"UtilizationBasisPoints", "Multiplier",});
        // Resolves the feature settings for the file and every descriptor in it and makes them
        // immutable. It runs last, after every descriptor and table above is set up.
        descriptor.resolveAllFeaturesImmutable();
        com.evretor.api.proto.java.BasicTypes.getDescriptor();
    }

    /**
     * The body is empty because the descriptor declares no extensions, so the registry is left
     * unchanged and never dereferenced.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast selects the Lite overload at compile time, so this call forwards to the empty
        // method instead of calling itself.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor built in the static block. An outside caller reaching this method
     * first triggers class initialization, so it gets the built descriptor rather than the unset
     * field.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
