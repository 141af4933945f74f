package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.NftTransferJsonCodec;
import com.evnovia.hapi.node.base.codec.NftTransferProtoCodec;
import com.evnovia.hapi.node.base.schema.NftTransferSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transfer of an NFT between a sender and a receiver, with optional sender and
 * receiver allowance hook calls.
 */
public final class NftTransfer {

    /**
     * The {@link com.evnovia.pbj.runtime.Codec} for reading and writing this object.
     */
    public static final Codec<NftTransfer> PROTOBUF = new NftTransferProtoCodec();

    /**
     * The {@link JsonCodec} for reading and writing this object.
     */
    public static final JsonCodec<NftTransfer> JSON = new NftTransferJsonCodec();

    /**
     * The default instance of this object.
     */
    public static final NftTransfer DEFAULT = newBuilder().build();

    /**
     * OneOf type for the field of an NftTransfer
     * that specifies a sender allowance hook call.
     */
    public enum SenderAllowanceHookCallOneOfType implements EnumWithProtoMetadata {
        /**
         * Indicates that the SenderAllowanceHookCall oneof is not set.
         */
        UNSET(-1, "UNSET"),
        /**
         * Indicates that the sender of this transfer registers its interest in executing
         * a pre-balance allowance hook.
         */
        PRE_TX_SENDER_ALLOWANCE_HOOK(5, "pre_tx_sender_allowance_hook"),
        /**
         * Indicates that the sender of this transfer registers its interest in executing
         * a pre-balance and post-balance allowance hook.
         */
        PRE_POST_TX_SENDER_ALLOWANCE_HOOK(6, "pre_post_tx_sender_allowance_hook");

        /**
         * The protobuf ordinal for the enum value.
         */
        private final int protoOrdinal;

        /**
         * The protobuf name for this oneOf. This is equal to the field
         * name in the {@code proto} schema file.
         */
        private final String protoName;

        /**
         * Constructor.
         *
         * @param protoOrdinal ordinal defined in the {@code proto} schema file
         * @param protoName field name defined in the {@code proto} schema file
         */
        SenderAllowanceHookCallOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Return element by it's protoc ordinal.
         *
         * @param ordinal protoc ordinal
         * @return OneOf type or if not found then UNSET
         */
        @NonNull
        public static SenderAllowanceHookCallOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only field numbers 5 and 6 belong to this oneof. Every other value, including 0 and
            // -1, maps to UNSET rather than throwing.
            return switch (ordinal) {
                case 5 -> PRE_TX_SENDER_ALLOWANCE_HOOK;
                case 6 -> PRE_POST_TX_SENDER_ALLOWANCE_HOOK;
                default -> UNSET;
            };
        }

        /**
         * Return element by string.
         *
         * @param fieldName protobuf field name or enum constant name of the oneof choice
         * @return the matching OneOf type
         * @see SenderAllowanceHookCallOneOfType#protoName()
         */
        @NonNull
        public static SenderAllowanceHookCallOneOfType fromString(String fieldName) {
            // Accepts both the proto field name and the Java constant name. "UNSET" and any other
            // string throw IllegalArgumentException, and a null fieldName throws
            // NullPointerException from the switch.
            return switch (fieldName) {
                case "pre_tx_sender_allowance_hook", "PRE_TX_SENDER_ALLOWANCE_HOOK" -> PRE_TX_SENDER_ALLOWANCE_HOOK;
                case "pre_post_tx_sender_allowance_hook",
                                "PRE_POST_TX_SENDER_ALLOWANCE_HOOK" ->
                    PRE_POST_TX_SENDER_ALLOWANCE_HOOK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
            };
        }

        /**
         * Maps null to UNSET through ordinal 0, which has no choice. An Integer is looked up as an
         * ordinal. Any other object that is not a constant of this enum also gives UNSET.
         */
        @NonNull
        public static SenderAllowanceHookCallOneOfType fromObject(@Nullable Object object) {
            if (object == null) {
                return fromProtobufOrdinal(0);
            }

            if (object instanceof SenderAllowanceHookCallOneOfType pbjEnum) {
                return pbjEnum;
            }

            if (object instanceof Integer i) {
                return fromProtobufOrdinal(i);
            }

            return UNSET;
        }

        /**
         * Each element is mapped with fromObject, so unrecognized elements become UNSET and null
         * elements are allowed. The result is an unmodifiable list.
         */
        @NonNull
        public static List<SenderAllowanceHookCallOneOfType> fromObjects(@NonNull List<?> objects) {
            return objects.stream()
                    .map(SenderAllowanceHookCallOneOfType::fromObject)
                    .toList();
        }

        /**
         * An Integer is returned unchanged, so ordinals with no matching constant survive the
         * conversion. Any other type, including another oneof enum, throws
         * IllegalArgumentException.
         */
        public static int toProtoOrdinal(@NonNull Object object) {
            if (object instanceof SenderAllowanceHookCallOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException(
                        "Neither SenderAllowanceHookCallOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }

        /**
         * A null element or an element of the wrong type makes the whole conversion throw.
         */
        @NonNull
        public static List<Integer> toProtoOrdinals(@NonNull List<?> objects) {
            return objects.stream()
                    .map(SenderAllowanceHookCallOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * Orders values that may be enum constants, Integers or null. A null sorts before a
         * non-null value.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof SenderAllowanceHookCallOneOfType e1
                    && o2 instanceof SenderAllowanceHookCallOneOfType e2) {
                // Two constants compare by declaration order: UNSET, then 5, then 6. This agrees
                // with ordering by proto ordinal because UNSET is -1.
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            }

            // From here at least one side is an Integer, and both are reduced to proto ordinals.
            // An Integer with no matching constant still compares by its raw number.
            final int i1;
            final int i2;
            if (o1 instanceof SenderAllowanceHookCallOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither SenderAllowanceHookCallOneOfType, nor Integer. It's: "
                                + o1.getClass().getName());
            }

            if (o2 instanceof SenderAllowanceHookCallOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither SenderAllowanceHookCallOneOfType, nor Integer. It's: "
                                + o2.getClass().getName());
            }

            // For example, PRE_TX_SENDER_ALLOWANCE_HOOK against Integer 6 compares 5 with 6 and
            // gives a negative result.
            return Integer.compare(i1, i2);
        }
    }

    /**
     * OneOf type for the field of an NftTransfer
     * that specifies a receiver allowance hook call.
     */
    public enum ReceiverAllowanceHookCallOneOfType implements EnumWithProtoMetadata {
        /**
         * Indicates that the ReceiverAllowanceHookCall OneOf is not set.
         */
        UNSET(-1, "UNSET"),
        /**
         * Indicates that the receiver of this transfer registers its interest in executing
         * a pre-balance allowance hook.
         */
        PRE_TX_RECEIVER_ALLOWANCE_HOOK(7, "pre_tx_receiver_allowance_hook"),
        /**
         * Indicates that the receiver of this transfer registers its interest in executing
         * a pre-balance and post-balance allowance hook.
         */
        PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK(8, "pre_post_tx_receiver_allowance_hook");

        /**
         * The protobuf ordinal for the enum value.
         */
        private final int protoOrdinal;

        /**
         * The protobuf name for this oneOf. This is equal to the field
         * name in the {@code proto} schema file.
         */
        private final String protoName;

        /**
         * Constructor.
         *
         * @param protoOrdinal ordinal defined in the {@code proto} schema file
         * @param protoName field name defined in the {@code proto} schema file
         */
        ReceiverAllowanceHookCallOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Return element by it's protoc ordinal.
         *
         * @param ordinal protoc ordinal
         * @return OneOf type or if not found then UNSET
         */
        @NonNull
        public static ReceiverAllowanceHookCallOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only field numbers 7 and 8 belong to this oneof. Every other value, including 0 and
            // -1, maps to UNSET.
            return switch (ordinal) {
                case 7 -> PRE_TX_RECEIVER_ALLOWANCE_HOOK;
                case 8 -> PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK;
                default -> UNSET;
            };
        }

        /**
         * Return element by string.
         *
         * @param fieldName protobuf field name or enum constant name of the oneof choice
         * @return the matching OneOf type
         * @see ReceiverAllowanceHookCallOneOfType#protoName()
         */
        @NonNull
        public static ReceiverAllowanceHookCallOneOfType fromString(String fieldName) {
            // Accepts the proto field name or the Java constant name. Anything else, including
            // "UNSET", throws IllegalArgumentException.
            return switch (fieldName) {
                case "pre_tx_receiver_allowance_hook", "PRE_TX_RECEIVER_ALLOWANCE_HOOK" ->
                    PRE_TX_RECEIVER_ALLOWANCE_HOOK;
                case "pre_post_tx_receiver_allowance_hook",
                                "PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK" ->
                    PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
            };
        }

        /**
         * Null maps to UNSET through ordinal 0. An Integer such as 7 or 8 is looked up as an
         * ordinal. Any other object that is not a constant of this enum yields UNSET.
         */
        @NonNull
        public static ReceiverAllowanceHookCallOneOfType fromObject(@Nullable Object object) {
            if (object == null) {
                return fromProtobufOrdinal(0);
            }

            if (object instanceof ReceiverAllowanceHookCallOneOfType pbjEnum) {
                return pbjEnum;
            }

            if (object instanceof Integer i) {
                return fromProtobufOrdinal(i);
            }

            return UNSET;
        }

        /**
         * Null and unrecognized elements become UNSET. The returned list is unmodifiable.
         */
        @NonNull
        public static List<ReceiverAllowanceHookCallOneOfType> fromObjects(@NonNull List<?> objects) {
            return objects.stream()
                    .map(ReceiverAllowanceHookCallOneOfType::fromObject)
                    .toList();
        }

        /**
         * An Integer passes through unchanged, and any other type throws IllegalArgumentException.
         */
        public static int toProtoOrdinal(@NonNull Object object) {
            if (object instanceof ReceiverAllowanceHookCallOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException(
                        "Neither ReceiverAllowanceHookCallOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }

        /**
         * A null or wrongly typed element makes the whole conversion throw.
         */
        @NonNull
        public static List<Integer> toProtoOrdinals(@NonNull List<?> objects) {
            return objects.stream()
                    .map(ReceiverAllowanceHookCallOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * Orders values that may be enum constants, Integers or null. A null sorts before a
         * non-null value.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof ReceiverAllowanceHookCallOneOfType e1
                    && o2 instanceof ReceiverAllowanceHookCallOneOfType e2) {
                // Declaration order UNSET, 7, 8 matches proto ordinal order, so comparing two
                // constants agrees with comparing their ordinals.
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            }

            // From here at least one side is an Integer, and both are reduced to proto ordinals,
            // so Integer 8 ranks above PRE_TX_RECEIVER_ALLOWANCE_HOOK (7).
            final int i1;
            final int i2;
            if (o1 instanceof ReceiverAllowanceHookCallOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither ReceiverAllowanceHookCallOneOfType, nor Integer. It's: "
                                + o1.getClass().getName());
            }

            if (o2 instanceof ReceiverAllowanceHookCallOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither ReceiverAllowanceHookCallOneOfType, nor Integer. It's: "
                                + o2.getClass().getName());
            }

            return Integer.compare(i1, i2);
        }
    }

    /**
     * The account involved in the transfer as sender.
     */
    @Nullable
    private final AccountID senderAccountID;

    /**
     * The account involved in the transfer as receiver.
     */
    @Nullable
    private final AccountID receiverAccountID;

    /**
     * The serial number of an NFT.
     */
    private final long serialNumber;

    /**
     * If true, indicate this is an approved transfer.
     */
    private final boolean isApproval;

    /**
     * The sender allowance hook call.
     */
    private final OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall;

    /**
     * The receiver allowance hook call.
     */
    private final OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall;

    /**
     * Cached hash code
     */
    private int $hashCode = -1;

    /**
     * Cached ProtoBuf encoded size
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields passed through from parsing, or {@code null}
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a NftTransfer Record.
     *
     * @param senderAccountID - The account involved in the transfer as sender.
     * @param receiverAccountID - The account involved in the transfer as receiver.
     * @param serialNumber - The serial number of an NFT.
     * @param isApproval - If true, indicate this is an approved transfer.
     * @param senderAllowanceHookCall The sender allowance hook call.
     * @param receiverAllowanceHookCall The receiver allowance hook call.
     */
    public NftTransfer(
            @Nullable final AccountID senderAccountID,
            @Nullable final AccountID receiverAccountID,
            final long serialNumber,
            final boolean isApproval,
            @NonNull final OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall,
            @NonNull final OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall) {
        // No unknown fields are kept, so getUnknownFields returns an empty list. Both OneOf
        // arguments must be non-null, and an unset oneof is passed as an UNSET OneOf, not null.
        $unknownFields = null;
        this.senderAccountID = senderAccountID;
        this.receiverAccountID = receiverAccountID;
        this.serialNumber = serialNumber;
        this.isApproval = isApproval;
        // A null OneOf fails here with NullPointerException, so later code can call kind() without
        // a null check.
        this.senderAllowanceHookCall = Objects.requireNonNull(
                senderAllowanceHookCall, "Parameter 'senderAllowanceHookCall' must be supplied and can not be null");
        this.receiverAllowanceHookCall = Objects.requireNonNull(
                receiverAllowanceHookCall,
                "Parameter 'receiverAllowanceHookCall' must be supplied and can not be null");
    }

    /**
     * Create a NftTransfer Record.
     *
     * @param senderAccountID - The account involved in the transfer as sender.
     * @param receiverAccountID - The account involved in the transfer as receiver.
     * @param serialNumber - The serial number of an NFT.
     * @param isApproval - If true, indicate this is an approved transfer.
     * @param senderAllowanceHookCall The sender allowance hook call.
     * @param receiverAllowanceHookCall The receiver allowance hook call.
     * @param unknownFields allow passthrough of unknown fields
     */
    public NftTransfer(
            @Nullable final AccountID senderAccountID,
            @Nullable final AccountID receiverAccountID,
            final long serialNumber,
            final boolean isApproval,
            @NonNull final OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall,
            @NonNull final OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall,
            @Nullable final List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
        // The list is wrapped in a read-only view, not copied. A null list stays null and reads
        // back as empty.
        this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.senderAccountID = senderAccountID;
        this.receiverAccountID = receiverAccountID;
        this.serialNumber = serialNumber;
        this.isApproval = isApproval;
        this.senderAllowanceHookCall = Objects.requireNonNull(
                senderAllowanceHookCall, "Parameter 'senderAllowanceHookCall' must be supplied and can not be null");
        this.receiverAllowanceHookCall = Objects.requireNonNull(
                receiverAllowanceHookCall,
                "Parameter 'receiverAllowanceHookCall' must be supplied and can not be null");
    }

    /**
     * The account involved in the transfer as sender.
     *
     * @return value for the field, may be {@code null}
     */
    @Nullable
    public AccountID senderAccountID() {
        return senderAccountID;
    }

    /**
     * The account involved in the transfer as receiver.
     *
     * @return value for the field, may be {@code null}
     */
    @Nullable
    public AccountID receiverAccountID() {
        return receiverAccountID;
    }

    /**
     * The serial number of an NFT.
     *
     * @return value for the field
     */
    public long serialNumber() {
        return serialNumber;
    }

    /**
     * If true, indicate this is an approved transfer.
     *
     * @return value for the field
     */
    public boolean isApproval() {
        return isApproval;
    }

    /**
     * The sender allowance hook call.
     *
     * @return value for the field
     */
    public OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall() {
        return senderAllowanceHookCall;
    }

    /**
     * The receiver allowance hook call.
     *
     * @return value for the field
     */
    public OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall() {
        return receiverAllowanceHookCall;
    }

    /**
     * Get the set of all unknown fields.
     *
     * @return an immutable list of unknown fields
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate without checking.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the protobuf encoded size of this object
     *
     * @return size of the object in bytes when encoded to protobuf
     */
    public int protobufSize() {
        // The size is computed once and cached, which is valid because all fields are final. It
        // counts known fields, then the set branch of each oneof (at most one per oneof), then
        // unknown fields. Zero-valued serialNumber and false isApproval are passed with the
        // trailing true flag to sizeOfLong and sizeOfBoolean.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(NftTransferSchema.SENDER_ACCOUNT_ID, senderAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NftTransferSchema.RECEIVER_ACCOUNT_ID, receiverAccountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(NftTransferSchema.SERIAL_NUMBER, serialNumber, true);
            _size += ProtoWriterTools.sizeOfBoolean(NftTransferSchema.IS_APPROVAL, isApproval, true);
            // Only one kind can be active in a OneOf, so at most one of these two sender branches
            // adds bytes. UNSET adds none.
            if (senderAllowanceHookCall.kind()
                    == SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK) {
                _size += ProtoWriterTools.sizeOfMessage(
                        NftTransferSchema.PRE_TX_SENDER_ALLOWANCE_HOOK, senderAllowanceHookCall.as(), HookCall.PROTOBUF);
            }
            if (senderAllowanceHookCall.kind()
                    == SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK) {
                _size += ProtoWriterTools.sizeOfMessage(
                        NftTransferSchema.PRE_POST_TX_SENDER_ALLOWANCE_HOOK, senderAllowanceHookCall.as(), HookCall.PROTOBUF);
            }
            // As with the sender, at most one receiver branch contributes, and UNSET contributes
            // nothing.
            if (receiverAllowanceHookCall.kind()
                    == ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK) {
                _size += ProtoWriterTools.sizeOfMessage(
                        NftTransferSchema.PRE_TX_RECEIVER_ALLOWANCE_HOOK, receiverAllowanceHookCall.as(), HookCall.PROTOBUF);
            }
            if (receiverAllowanceHookCall.kind()
                    == ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK) {
                _size += ProtoWriterTools.sizeOfMessage(
                        NftTransferSchema.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK, receiverAllowanceHookCall.as(), HookCall.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField unknownField = $unknownFields.get(i);
                    // An unknown field is counted as its tag varint plus its raw bytes. The tag is
                    // (field << 3) | wire type ordinal; for field 9 with ordinal 2 that is 74,
                    // which fits in one varint byte.
                    _size+= ProtoWriterTools.sizeOfVarInt32((unknownField.field() << 3) | unknownField.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a stored byte length does not
                    // fit in an int, instead of wrapping to a negative size.
                    _size += Math.toIntExact(unknownField.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override toString to provide a debug human-readable string of this object
     */
    @Override
    public String toString() {
        final String unknownFieldsStr;
        // Unknown fields are printed only when the list is non-empty, so a null list and an empty
        // list print identically.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            unknownFieldsStr = null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i>0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            unknownFieldsStr = sb.toString();
        }
        return "NftTransfer[" + "senderAccountID=" + senderAccountID + ", " + "receiverAccountID=" + receiverAccountID + ", " + "serialNumber=" + serialNumber + ", " + "isApproval=" + isApproval + ", " + "senderAllowanceHookCall=" + senderAllowanceHookCall + ", " + "receiverAllowanceHookCall=" + receiverAllowanceHookCall + (unknownFieldsStr == null ? "" : (", " + unknownFieldsStr)) + "]";
    }

    /**
     * Return the hash code of this object
     */
    @Override
    public int hashCode() {
        // The value -1 marks "not yet computed". A hash that really comes out as -1 is recomputed
        // on every call, which is correct but uncached. Caching holds because every field is
        // final.
        if ($hashCode == -1) {
            int result = 1;
            // A field that equals its counterpart in DEFAULT adds nothing to the hash. So an unset
            // field and one set to its default hash the same, matching equals, which compares
            // values and not presence.
            if (senderAccountID != null && !senderAccountID.equals(DEFAULT.senderAccountID)) {
                result = 31 * result + senderAccountID.hashCode();
            }
            if (receiverAccountID != null && !receiverAccountID.equals(DEFAULT.receiverAccountID)) {
                result = 31 * result + receiverAccountID.hashCode();
            }
            if (serialNumber != DEFAULT.serialNumber) {
                result = 31 * result + Long.hashCode(serialNumber);
            }
            if (isApproval != DEFAULT.isApproval) {
                result = 31 * result + Boolean.hashCode(isApproval);
            }
            if (senderAllowanceHookCall != null && !senderAllowanceHookCall.equals(DEFAULT.senderAllowanceHookCall)) {
                result = 31 * result + senderAllowanceHookCall.hashCode();
            }
            if (receiverAllowanceHookCall != null && !receiverAllowanceHookCall.equals(DEFAULT.receiverAllowanceHookCall)) {
                result = 31 * result + receiverAllowanceHookCall.hashCode();
            }
            // Unknown fields are folded in list order, so two lists with the same entries in a
            // different order hash differently. A null list and an empty list both add nothing,
            // matching equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The accumulated int is widened to long and run through shift-add and shift-xor
            // rounds so that nearby results spread across all bits. The cast below keeps only the
            // low 32 bits. For example, result 1 first becomes 1 + (1 << 30) = 1073741825 before
            // the following rounds.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compare two objects for field equality, including unknown fields.
     *
     * @param obj Other object to compare equality with
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == null || getClass() != obj.getClass()) return false;
        NftTransfer that = (NftTransfer) obj;
        // Shortcut using hashcode if both cached and different
        if ($hashCode != -1 && that.$hashCode != -1 && $hashCode != that.$hashCode) return false;
        if (senderAccountID == null && that.senderAccountID != null) return false;
        if (senderAccountID != null && !senderAccountID.equals(that.senderAccountID)) return false;
        if (receiverAccountID == null && that.receiverAccountID != null) return false;
        if (receiverAccountID != null && !receiverAccountID.equals(that.receiverAccountID)) return false;
        if (serialNumber != that.serialNumber) return false;
        if (isApproval != that.isApproval) return false;
        if (senderAllowanceHookCall == null && that.senderAllowanceHookCall != null) return false;
        if (senderAllowanceHookCall != null && !senderAllowanceHookCall.equals(that.senderAllowanceHookCall)) return false;
        if (receiverAllowanceHookCall == null && that.receiverAllowanceHookCall != null) return false;
        if (receiverAllowanceHookCall != null && !receiverAllowanceHookCall.equals(that.receiverAllowanceHookCall)) return false;
        // A null list and an empty list of unknown fields count as equal. Otherwise both lists
        // must match element by element, in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (that.$unknownFields == null || $unknownFields.size() != that.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(that.$unknownFields)) return false;
        } else {
            if (that.$unknownFields != null && !that.$unknownFields.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return {@code true} if {@link AccountID} value of the field
     * {@link NftTransfer#senderAccountID() senderAccountID} is present;
     * otherwise return {@link Boolean#FALSE}.
     *
     * @return boolean indicating presence of the value
     */
    public boolean hasSenderAccountID() {
        return senderAccountID != null;
    }


    /**
     * The account involved in the transfer as sender.
     *
     * @param defaultValue field default value to return in case field is not defined
     * @return value for the field or default value
     */
    public AccountID senderAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasSenderAccountID() ? senderAccountID : defaultValue;
    }


    /**
     * The account involved in the transfer as sender.
     *
     * @return value for the field
     * @throws NullPointerException if field has no value
     */
    @NonNull
    public AccountID senderAccountIDOrThrow() {
        return Objects.requireNonNull(senderAccountID, "Field senderAccountID is null");
    }


    /**
     * Consume {@link AccountID} value of the field {@link NftTransfer#senderAccountID() value}
     * if present.
     *
     * @param ifPresent Consumer that would receive the {@link AccountID} value
     */
    public void ifSenderAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSenderAccountID()) ifPresent.accept(senderAccountID);
    }


    /**
     * Return {@code true} if {@link AccountID} value of the field
     * {@link NftTransfer#receiverAccountID() receiverAccountID} is present;
     * otherwise return {@link Boolean#FALSE}.
     *
     * @return boolean indicating presence of the value
     */
    public boolean hasReceiverAccountID() {
        return receiverAccountID != null;
    }


    /**
     * The account involved in the transfer as receiver.
     *
     * @param defaultValue field default value to return in case field is not defined
     * @return value for the field or default value
     */
    public AccountID receiverAccountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasReceiverAccountID() ? receiverAccountID : defaultValue;
    }


    /**
     * The account involved in the transfer as receiver.
     *
     * @return value for the field
     * @throws NullPointerException if field has no value
     */
    @NonNull
    public AccountID receiverAccountIDOrThrow() {
        return Objects.requireNonNull(receiverAccountID, "Field receiverAccountID is null");
    }


    /**
     * Consume {@link AccountID} value of the field {@link NftTransfer#receiverAccountID() value}
     * if present.
     *
     * @param ifPresent Consumer that would receive the {@link AccountID} value
     */
    public void ifReceiverAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasReceiverAccountID()) ifPresent.accept(receiverAccountID);
    }


    /**
     * Return value for {@link NftTransfer#preTxSenderAllowanceHook() preTxSenderAllowanceHook}
     * if field {@link NftTransfer#preTxSenderAllowanceHook() preTxSenderAllowanceHook} originally was set;
     * otherwise the {@code null}.
     *
     * @return value for the field which may be {@code null} depending on the "senderAllowanceHookCall" oneof state
     */
    @Nullable
    public HookCall preTxSenderAllowanceHook() {
        // The value is cast only after the kind check, so a OneOf holding the other sender kind
        // gives null instead of a ClassCastException.
        return senderAllowanceHookCall.kind() == SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK
                ? (HookCall) senderAllowanceHookCall.value()
                : null;
    }


    /**
     * Return {@code true} if field {@link NftTransfer#preTxSenderAllowanceHook() preTxSenderAllowanceHook}
     * has a value for the field; otherwise return {@link Boolean#FALSE}.
     *
     * @return boolean indicating presence of the value
     */
    public boolean hasPreTxSenderAllowanceHook() {
        return senderAllowanceHookCall.kind() == SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK;
    }


    /**
     * The pre-balance sender allowance hook call.
     *
     * @param defaultValue field default value to return in case field is not defined
     * @return value for the field or default value
     */
    public HookCall preTxSenderAllowanceHookOrElse(@NonNull final HookCall defaultValue) {
        // If this kind was set with a null HookCall, the kind check passes and null is returned,
        // not defaultValue.
        return hasPreTxSenderAllowanceHook() ? preTxSenderAllowanceHook() : defaultValue;
    }


    /**
     * The pre-balance sender allowance hook call.
     *
     * @return value for the field
     * @throws NullPointerException if field has no value
     */
    @NonNull
    public HookCall preTxSenderAllowanceHookOrThrow() {
        // Throws both when another kind is active and when this kind was set with a null value.
        return Objects.requireNonNull(preTxSenderAllowanceHook(), "Field preTxSenderAllowanceHook is null");
    }


    /**
     * Return value for {@link NftTransfer#prePostTxSenderAllowanceHook() prePostTxSenderAllowanceHook}
     * if field {@link NftTransfer#prePostTxSenderAllowanceHook() prePostTxSenderAllowanceHook} originally was set;
     * otherwise the {@code null}.
     *
     * @return value for the field which may be {@code null} depending on the "senderAllowanceHookCall" oneof state
     */
    @Nullable
    public HookCall prePostTxSenderAllowanceHook() {
        // Returns the value only for the pre-and-post sender kind. The pre-only kind and UNSET
        // give null.
        return senderAllowanceHookCall.kind() == SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK
                ? (HookCall) senderAllowanceHookCall.value()
                : null;
    }


    /**
     * Return {@code true} if field {@link NftTransfer#prePostTxSenderAllowanceHook() prePostTxSenderAllowanceHook}
     * has a value for the field; otherwise return {@link Boolean#FALSE}.
     *
     * @return boolean indicating presence of the value
     */
    public boolean hasPrePostTxSenderAllowanceHook() {
        return senderAllowanceHookCall.kind() == SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK;
    }


    /**
     * The pre- and post-balance sender allowance hook call.
     *
     * @param defaultValue field default value to return in case field is not defined
     * @return value for the field or default value
     */
    public HookCall prePostTxSenderAllowanceHookOrElse(@NonNull final HookCall defaultValue) {
        return hasPrePostTxSenderAllowanceHook() ? prePostTxSenderAllowanceHook() : defaultValue;
    }


    /**
     * The pre- and post-balance sender allowance hook call.
     *
     * @return value for the field
     * @throws NullPointerException if field has no value
     */
    @NonNull
    public HookCall prePostTxSenderAllowanceHookOrThrow() {
        return Objects.requireNonNull(prePostTxSenderAllowanceHook(), "Field prePostTxSenderAllowanceHook is null");
    }


    /**
     * Return value for {@link NftTransfer#preTxReceiverAllowanceHook() preTxReceiverAllowanceHook}
     * if field {@link NftTransfer#preTxReceiverAllowanceHook() preTxReceiverAllowanceHook} originally was set;
     * otherwise the {@code null}.
     *
     * @return value for the field which may be {@code null} depending on the "receiverAllowanceHookCall" oneof state
     */
    @Nullable
    public HookCall preTxReceiverAllowanceHook() {
        // The receiver oneof is checked separately from the sender one, so both can be set at the
        // same time.
        return receiverAllowanceHookCall.kind() == ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK
                ? (HookCall) receiverAllowanceHookCall.value()
                : null;
    }


    /**
     * Return {@code true} if field {@link NftTransfer#preTxReceiverAllowanceHook() preTxReceiverAllowanceHook}
     * has a value for the field; otherwise return {@link Boolean#FALSE}.
     *
     * @return boolean indicating presence of the value
     */
    public boolean hasPreTxReceiverAllowanceHook() {
        return receiverAllowanceHookCall.kind() == ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK;
    }


    /**
     * The pre-balance receiver allowance hook call.
     *
     * @param defaultValue field default value to return in case field is not defined
     * @return value for the field or default value
     */
    public HookCall preTxReceiverAllowanceHookOrElse(@NonNull final HookCall defaultValue) {
        return hasPreTxReceiverAllowanceHook() ? preTxReceiverAllowanceHook() : defaultValue;
    }


    /**
     * The pre-balance receiver allowance hook call.
     *
     * @return value for the field
     * @throws NullPointerException if field has no value
     */
    @NonNull
    public HookCall preTxReceiverAllowanceHookOrThrow() {
        return Objects.requireNonNull(preTxReceiverAllowanceHook(), "Field preTxReceiverAllowanceHook is null");
    }


    /**
     * Return value for {@link NftTransfer#prePostTxReceiverAllowanceHook() prePostTxReceiverAllowanceHook}
     * if field {@link NftTransfer#prePostTxReceiverAllowanceHook() prePostTxReceiverAllowanceHook} originally was set;
     * otherwise the {@code null}.
     *
     * @return value for the field which may be {@code null} depending on the "receiverAllowanceHookCall" oneof state
     */
    @Nullable
    public HookCall prePostTxReceiverAllowanceHook() {
        // Returns the value only for the pre-and-post receiver kind. Other kinds give null.
        return receiverAllowanceHookCall.kind() == ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK
                ? (HookCall) receiverAllowanceHookCall.value()
                : null;
    }


    /**
     * Return {@code true} if field {@link NftTransfer#prePostTxReceiverAllowanceHook() prePostTxReceiverAllowanceHook}
     * has a value for the field; otherwise return {@link Boolean#FALSE}.
     *
     * @return boolean indicating presence of the value
     */
    public boolean hasPrePostTxReceiverAllowanceHook() {
        return receiverAllowanceHookCall.kind() == ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK;
    }


    /**
     * The pre- and post-balance receiver allowance hook call.
     *
     * @param defaultValue field default value to return in case field is not defined
     * @return value for the field or default value
     */
    public HookCall prePostTxReceiverAllowanceHookOrElse(@NonNull final HookCall defaultValue) {
        return hasPrePostTxReceiverAllowanceHook() ? prePostTxReceiverAllowanceHook() : defaultValue;
    }


    /**
     * The pre- and post-balance receiver allowance hook call.
     *
     * @return value for the field
     * @throws NullPointerException if field has no value
     */
    @NonNull
    public HookCall prePostTxReceiverAllowanceHookOrThrow() {
        return Objects.requireNonNull(prePostTxReceiverAllowanceHook(), "Field prePostTxReceiverAllowanceHook is null");
    }

    /**
     * Converts this POJO object to its corresponding Builder, so that new
     * POJO objects can be constructed by changing only a subset of fields:
     *
     * {@code NftTransfer newObj = oldObj.copyBuilder().setSome(newVal).build();}
     *
     * @return A new Builder that is initially set to the existing values of this Record
     */
    public Builder copyBuilder() {
        // Passes the current values, including the unknown field list, into a builder. Later
        // builder changes do not affect this object.
        return new Builder(
                senderAccountID,
                receiverAccountID,
                serialNumber,
                isApproval,
                senderAllowanceHookCall,
                receiverAllowanceHookCall,
                $unknownFields);
    }

    /**
     * Create a new Builder for creating a NftTransfer Object.
     *
     * @return A new NftTransfer Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder class that is used to construct NftTransfer Record objects.
     */
    public static final class Builder {

        @Nullable
        private AccountID senderAccountID = null;

        @Nullable
        private AccountID receiverAccountID = null;

        private long serialNumber = 0L;

        private boolean isApproval = false;

        /**
         * An unset oneof starts as the shared UNSET constant from the codec, never null. This
         * keeps build() from failing the constructor's null check.
         */
        private OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall = NftTransferProtoCodec.SENDER_ALLOWANCE_HOOK_CALL_UNSET;

        private OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall = NftTransferProtoCodec.RECEIVER_ALLOWANCE_HOOK_CALL_UNSET;

        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }


        /**
         * Pre-populate a Builder with existing data.
         *
         * @param senderAccountID The account involved in the transfer as sender.
         * @param receiverAccountID The account involved in the transfer as receiver.
         * @param serialNumber The serial number of an NFT.
         * @param isApproval If true, indicate this is an approved transfer.
         * @param senderAllowanceHookCall The sender allowance hook call.
         * @param receiverAllowanceHookCall The receiver allowance hook call.
         */
        public Builder(
                final AccountID senderAccountID,
                final AccountID receiverAccountID,
                final long serialNumber,
                final boolean isApproval,
                final OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall,
                final OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall) {
            // The OneOf arguments are not null-checked here. A null value fails only when build()
            // runs the constructor.
            $unknownFields = null;
            this.senderAccountID = senderAccountID;
            this.receiverAccountID = receiverAccountID;
            this.serialNumber = serialNumber;
            this.isApproval = isApproval;
            this.senderAllowanceHookCall = senderAllowanceHookCall;
            this.receiverAllowanceHookCall = receiverAllowanceHookCall;
        }


        /**
         * Pre-populate a Builder with existing data.
         *
         * @param senderAccountID The account involved in the transfer as sender.
         * @param receiverAccountID The account involved in the transfer as receiver.
         * @param serialNumber The serial number of an NFT.
         * @param isApproval If true, indicate this is an approved transfer.
         * @param senderAllowanceHookCall The sender allowance hook call.
         * @param receiverAllowanceHookCall The receiver allowance hook call.
         * @param $unknownFields allow passthrough of unknown fields
         */
        public Builder(
                final AccountID senderAccountID,
                final AccountID receiverAccountID,
                final long serialNumber,
                final boolean isApproval,
                final OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall,
                final OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall,
                @Nullable final List<UnknownField> $unknownFields) {
            // The list is wrapped in a read-only view, not copied.
            this.$unknownFields =  $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.senderAccountID = senderAccountID;
            this.receiverAccountID = receiverAccountID;
            this.serialNumber = serialNumber;
            this.isApproval = isApproval;
            this.senderAllowanceHookCall = senderAllowanceHookCall;
            this.receiverAllowanceHookCall = receiverAllowanceHookCall;
        }

        /**
         * Build a new NftTransfer Object using the current content of this Builders fields.
         *
         * @return A new NftTransfer Object
         */
        public NftTransfer build() {
            // Each call creates a new object from the current builder state, so one builder can
            // produce several objects.
            return new NftTransfer(senderAccountID, receiverAccountID, serialNumber, isApproval, senderAllowanceHookCall, receiverAllowanceHookCall, $unknownFields);
        }


        /**
         * The account involved in the transfer as sender.
         *
         * @param senderAccountID field value
         * @return {@code this}
         */
        public Builder senderAccountID(@Nullable final AccountID senderAccountID) {
            this.senderAccountID = senderAccountID;
            return this;
        }


        /**
         * The account involved in the transfer as sender.<br>
         * This is a convenience method that unwraps the provided Builder into
         * the field value.
         *
         * @param builder the builder representing the new value for the field.
         * @return {@code this}
         */
        public Builder senderAccountID(AccountID.Builder builder) {
            // The nested builder is built right away. Later changes to that builder are not seen
            // here.
            this.senderAccountID = builder.build();
            return this;
        }


        /**
         * The account involved in the transfer as receiver.
         *
         * @param receiverAccountID field value
         * @return {@code this}
         */
        public Builder receiverAccountID(@Nullable final AccountID receiverAccountID) {
            this.receiverAccountID = receiverAccountID;
            return this;
        }


        /**
         * The account involved in the transfer as receiver.<br>
         * This is a convenience method that unwraps the provided Builder into
         * the field value.
         *
         * @param builder the builder representing the new value for the field.
         * @return {@code this}
         */
        public Builder receiverAccountID(AccountID.Builder builder) {
            // The nested builder is built right away, so later changes to it are not reflected.
            this.receiverAccountID = builder.build();
            return this;
        }


        /**
         * The serial number of an NFT.
         *
         * @param serialNumber field value
         * @return {@code this}
         */
        public Builder serialNumber(long serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }


        /**
         * If true, indicate this is an approved transfer.
         *
         * @param isApproval field value
         * @return {@code this}
         */
        public Builder isApproval(boolean isApproval) {
            this.isApproval = isApproval;
            return this;
        }


        /**
         * Reset the sender allowance hook call oneof to <tt>UNSET</tt>.
         */
        public void clearSenderAllowanceHookCall() {
            senderAllowanceHookCall = NftTransferProtoCodec.SENDER_ALLOWANCE_HOOK_CALL_UNSET;
        }

        /**
         * Set the sender allowance hook call to a pre-balance {@code HookCall}.
         *
         * @param senderAllowanceHookCall the pre_tx_sender_allowance_hook HookCall
         * @return {@code this}
         */
        public Builder preTxSenderAllowanceHook(@Nullable final HookCall senderAllowanceHookCall) {
            // Replaces whatever sender kind was set before, since the oneof holds one choice. A
            // null HookCall still selects this kind.
            this.senderAllowanceHookCall = new OneOf<>(
                SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK, senderAllowanceHookCall);
            return this;
        }


        /**
         * Set the sender allowance hook call to a pre-balance {@code HookCall}.<br>
         * This is a convenience method that unwraps the provided Builder into
         * the field value.
         *
         * @param builder the builder representing the new value for the field.
         * @return {@code this}
         */
        public Builder preTxSenderAllowanceHook(HookCall.Builder builder) {
            // The HookCall builder is built immediately. This choice replaces any earlier sender
            // choice.
            this.senderAllowanceHookCall = new OneOf<>(
                SenderAllowanceHookCallOneOfType.PRE_TX_SENDER_ALLOWANCE_HOOK, builder.build());
            return this;
        }

        /**
         * Set the sender allowance hook call to a pre- and post-balance {@code HookCall}.
         *
         * @param senderAllowanceHookCall the pre_post_tx_sender_allowance_hook HookCall
         * @return {@code this}
         */
        public Builder prePostTxSenderAllowanceHook(@Nullable final HookCall senderAllowanceHookCall) {
            // Replaces an earlier pre-only sender choice. A null HookCall still marks this kind as
            // set.
            this.senderAllowanceHookCall = new OneOf<>(
                SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK, senderAllowanceHookCall);
            return this;
        }


        /**
         * Set the sender allowance hook call to a pre- and post-balance {@code HookCall}.<br>
         * This is a convenience method that unwraps the provided Builder into
         * the field value.
         *
         * @param builder the builder representing the new value for the field.
         * @return {@code this}
         */
        public Builder prePostTxSenderAllowanceHook(HookCall.Builder builder) {
            // The HookCall is built immediately and replaces any earlier sender choice.
            this.senderAllowanceHookCall = new OneOf<>(
                SenderAllowanceHookCallOneOfType.PRE_POST_TX_SENDER_ALLOWANCE_HOOK, builder.build());
            return this;
        }


        /**
         * Reset the receiver allowance hook call oneof to <tt>UNSET</tt>.
         */
        public void clearReceiverAllowanceHookCall() {
            receiverAllowanceHookCall = NftTransferProtoCodec.RECEIVER_ALLOWANCE_HOOK_CALL_UNSET;
        }

        /**
         * Set the receiver allowance hook call to a pre-balance {@code HookCall}.
         *
         * @param receiverAllowanceHookCall the pre_tx_receiver_allowance_hook HookCall
         * @return {@code this}
         */
        public Builder preTxReceiverAllowanceHook(@Nullable final HookCall receiverAllowanceHookCall) {
            // Replaces any earlier receiver choice. A null HookCall still selects this kind.
            this.receiverAllowanceHookCall = new OneOf<>(
                ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK, receiverAllowanceHookCall);
            return this;
        }


        /**
         * Set the receiver allowance hook call to a pre-balance {@code HookCall}.<br>
         * This is a convenience method that unwraps the provided Builder into
         * the field value.
         *
         * @param builder the builder representing the new value for the field.
         * @return {@code this}
         */
        public Builder preTxReceiverAllowanceHook(HookCall.Builder builder) {
            // Built immediately. It replaces any earlier receiver choice and leaves the sender
            // oneof alone.
            this.receiverAllowanceHookCall = new OneOf<>(
                ReceiverAllowanceHookCallOneOfType.PRE_TX_RECEIVER_ALLOWANCE_HOOK, builder.build());
            return this;
        }

        /**
         * Set the receiver allowance hook call to a pre- and post-balance {@code HookCall}.
         *
         * @param receiverAllowanceHookCall the pre_post_tx_receiver_allowance_hook HookCall
         * @return {@code this}
         */
        public Builder prePostTxReceiverAllowanceHook(@Nullable final HookCall receiverAllowanceHookCall) {
            // Replaces an earlier pre-only receiver choice. A null value still marks this kind as
            // set.
            this.receiverAllowanceHookCall = new OneOf<>(
                ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK, receiverAllowanceHookCall);
            return this;
        }


        /**
         * Set the receiver allowance hook call to a pre- and post-balance {@code HookCall}.<br>
         * This is a convenience method that unwraps the provided Builder into
         * the field value.
         *
         * @param builder the builder representing the new value for the field.
         * @return {@code this}
         */
        public Builder prePostTxReceiverAllowanceHook(HookCall.Builder builder) {
            // The HookCall builder is built at once and replaces any earlier receiver choice.
            this.receiverAllowanceHookCall = new OneOf<>(
                ReceiverAllowanceHookCallOneOfType.PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK, builder.build());
            return this;
        }


        /**
         * The account involved in the transfer as sender.
         *
         * @return builder field value
         */
        public AccountID senderAccountID() {
            return senderAccountID;
        }


        /**
         * The account involved in the transfer as receiver.
         *
         * @return builder field value
         */
        public AccountID receiverAccountID() {
            return receiverAccountID;
        }


        /**
         * The serial number of an NFT.
         *
         * @return builder field value
         */
        public long serialNumber() {
            return serialNumber;
        }


        /**
         * If true, indicate this is an approved transfer.
         *
         * @return builder field value
         */
        public boolean isApproval() {
            return isApproval;
        }


        /**
         * The sender allowance hook call.
         *
         * @return builder field value
         */
        public OneOf<SenderAllowanceHookCallOneOfType> senderAllowanceHookCall() {
            return senderAllowanceHookCall;
        }


        /**
         * The receiver allowance hook call.
         *
         * @return builder field value
         */
        public OneOf<ReceiverAllowanceHookCallOneOfType> receiverAllowanceHookCall() {
            return receiverAllowanceHookCall;
        }

    }



}
