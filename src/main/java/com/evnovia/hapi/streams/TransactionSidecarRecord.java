package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.streams.codec.TransactionSidecarRecordJsonCodec;
import com.evnovia.hapi.streams.codec.TransactionSidecarRecordProtoCodec;
import com.evnovia.hapi.streams.schema.TransactionSidecarRecordSchema;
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
 * A "sidecar" record holding either contract state changes, contract actions or contract bytecode related to a
 * transaction, together with the consensus time of that transaction.
 */
public final class TransactionSidecarRecord {
    /**
     * The protobuf codec for parsing and writing this object
     */
    public static final Codec<TransactionSidecarRecord> PROTOBUF = new TransactionSidecarRecordProtoCodec();

    /**
     * The json codec for parsing and writing this object
     */
    public static final JsonCodec<TransactionSidecarRecord> JSON = new TransactionSidecarRecordJsonCodec();

    /**
     * The default instance of {@link TransactionSidecarRecord}
     */
    public static final TransactionSidecarRecord DEFAULT =
            TransactionSidecarRecord.newBuilder().build();

    /**
     * Transaction consensus time
     */
    @Nullable
    private final Timestamp consensusTimestamp;

    /**
     * Whether this represents migration data
     */
    private final boolean migration;

    /**
     * Data represented by this sidecar record
     */
    private final OneOf<SidecarRecordsOneOfType> sidecarRecords;

    /**
     * A cached computed hash code, or -1 if not yet computed.
     */
    private int $hashCode = -1;
    /**
     * A cached computed protobuf encoded size, or -1 if not yet computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * A list of parsed but unknown fields.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * sidecarRecords must be non-null; an empty oneof is expressed with the UNSET kind, not with
     * null. consensusTimestamp may be null.
     */
    public TransactionSidecarRecord(Timestamp consensusTimestamp, boolean migration,
            OneOf<SidecarRecordsOneOfType> sidecarRecords) {
        $unknownFields = null;
        this.consensusTimestamp = consensusTimestamp;
        this.migration = migration;
        if (sidecarRecords == null) {
            throw new NullPointerException("Parameter 'sidecarRecords' must be supplied and can not be null");
        }
        this.sidecarRecords = sidecarRecords;
    }

    public TransactionSidecarRecord(Timestamp consensusTimestamp, boolean migration,
            OneOf<SidecarRecordsOneOfType> sidecarRecords, List<UnknownField> $unknownFields) {
        // A null list stays null, and getUnknownFields() turns it into an empty list. A non-null
        // list is wrapped so it cannot be modified through this object.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.consensusTimestamp = consensusTimestamp;
        this.migration = migration;
        if (sidecarRecords == null) {
            throw new NullPointerException("Parameter 'sidecarRecords' must be supplied and can not be null");
        }
        this.sidecarRecords = sidecarRecords;
    }

    public Timestamp consensusTimestamp() {
        return consensusTimestamp;
    }

    public boolean migration() {
        return migration;
    }

    public OneOf<SidecarRecordsOneOfType> sidecarRecords() {
        return sidecarRecords;
    }

    /**
     * Oneof type for {@code SidecarRecords}
     */
    public enum SidecarRecordsOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 is not a wire field number; it only marks an empty oneof. The values 3, 4 and 5 are
         * the field numbers of the oneof members.
         */
        UNSET(-1, "UNSET"),
        STATE_CHANGES(3, "state_changes"),
        ACTIONS(4, "actions"),
        BYTECODE(5, "bytecode");

        private final int protoOrdinal;
        private final String protoName;

        private SidecarRecordsOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        /**
         * Unknown numbers fall back to UNSET instead of throwing, so a newer member number read by
         * this code looks like an empty oneof.
         */
        public static SidecarRecordsOneOfType fromProtobufOrdinal(final int protoOrdinal) {
            return switch (protoOrdinal) {
                case -1 -> UNSET;
                case 3 -> STATE_CHANGES;
                case 4 -> ACTIONS;
                case 5 -> BYTECODE;
                default -> UNSET;
            };
        }

        /**
         * Both the proto field name and the enum constant name are accepted. Any other text throws
         * IllegalArgumentException, and a null name throws NullPointerException from the string
         * switch.
         */
        public static SidecarRecordsOneOfType fromString(final String fieldName) {
            return switch (fieldName) {
                case "state_changes" -> STATE_CHANGES;
                case "STATE_CHANGES" -> STATE_CHANGES;
                case "actions" -> ACTIONS;
                case "ACTIONS" -> ACTIONS;
                case "bytecode" -> BYTECODE;
                case "BYTECODE" -> BYTECODE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
            };
        }

        /**
         * Null maps through fromProtobufOrdinal(0). Because 0 is not a member number, that yields
         * UNSET. An Integer is looked up by field number. Any other non-enum object yields UNSET.
         */
        public static SidecarRecordsOneOfType fromObject(Object object) {
            return switch (object) {
                case null -> fromProtobufOrdinal(0);
                case SidecarRecordsOneOfType e -> e;
                case Integer i -> fromProtobufOrdinal(i);
                default -> UNSET;
            };
        }

        /**
         * Null elements become UNSET through fromObject. The returned list is unmodifiable.
         */
        public static List<SidecarRecordsOneOfType> fromObjects(List<?> objects) {
            return objects.stream()
                    .map(t -> fromObject(t))
                    .toList();
        }

        /**
         * An Integer passes through unchecked, so numbers that name no member are returned as
         * given. A null argument throws NullPointerException, since the pattern switch has no null
         * case.
         */
        public static int toProtoOrdinal(Object object) {
            return switch (object) {
                case SidecarRecordsOneOfType e -> e.protoOrdinal();
                case Integer i -> i;
                default -> throw new IllegalArgumentException("Neither SidecarRecordsOneOfType, nor Integer, but: "
                        + object.getClass().getName());
            };
        }

        /**
         * Any element that is neither an enum constant nor an Integer, including null, aborts the
         * whole conversion.
         */
        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream()
                    .map(t -> toProtoOrdinal(t))
                    .toList();
        }

        /**
         * When both arguments are enum constants, they compare by declaration order. That order
         * (UNSET, STATE_CHANGES, ACTIONS, BYTECODE) matches the ascending proto numbers, so it
         * agrees with the mixed path below.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof SidecarRecordsOneOfType e1 && o2 instanceof SidecarRecordsOneOfType e2) {
                return e1.compareTo(e2);
            }
            // A null argument sorts before any non-null one.
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null && o2 != null) {
                return -1;
            }
            if (o1 != null && o2 == null) {
                return 1;
            }
            final int ordinal1;
            if (o1 instanceof SidecarRecordsOneOfType enum1) {
                ordinal1 = enum1.protoOrdinal();
            } else if (o1 instanceof Integer int1) {
                ordinal1 = int1;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither SidecarRecordsOneOfType, nor Integer. It's: "
                                + o1.getClass().getName());
            }

            final int ordinal2;
            if (o2 instanceof SidecarRecordsOneOfType enum2) {
                ordinal2 = enum2.protoOrdinal();
            } else if (o2 instanceof Integer int2) {
                ordinal2 = int2;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither SidecarRecordsOneOfType, nor Integer. It's: "
                                + o2.getClass().getName());
            }

            // Mixed enum and Integer arguments compare by proto number. For example, ACTIONS
            // against Integer 3 compares 4 with 3 and returns a positive value.
            return Integer.compare(ordinal1, ordinal2);
        }
    }

    /**
     * Create a "builder" for creating immutable {@link TransactionSidecarRecord} objects
     *
     * @return a new "builder"
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A "builder" used to conveniently build instances of the immutable data model class {@link TransactionSidecarRecord}
     */
    public static final class Builder {
        @Nullable
        private Timestamp consensusTimestamp = null;
        private boolean migration = false;
        /**
         * Starting from the shared UNSET oneof means build() passes the null check unless a
         * constructor stored null.
         */
        private OneOf<SidecarRecordsOneOfType> sidecarRecords = TransactionSidecarRecordProtoCodec.SIDECAR_RECORDS_UNSET;
        private final List<UnknownField> $unknownFields;

        /// Create a `Builder` instance with an initial value for each field
        public Builder() {
            $unknownFields = null;
        }

        /**
         * No null check happens here. A null sidecarRecords surfaces only when build() reaches the
         * record constructor.
         */
        public Builder(Timestamp consensusTimestamp, boolean migration, OneOf<SidecarRecordsOneOfType> sidecarRecords) {
            $unknownFields = null;
            this.consensusTimestamp = consensusTimestamp;
            this.migration = migration;
            this.sidecarRecords = sidecarRecords;
        }

        public Builder(Timestamp consensusTimestamp, boolean migration, OneOf<SidecarRecordsOneOfType> sidecarRecords,
                List<UnknownField> $unknownFields) {
            // A null list stays null, and a non-null list is wrapped so it cannot be modified
            // through this builder.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.consensusTimestamp = consensusTimestamp;
            this.migration = migration;
            this.sidecarRecords = sidecarRecords;
        }

        /**
         * Build a new {@link TransactionSidecarRecord} value using {@code this} as a template
         *
         * @return a new (immutable) {@link TransactionSidecarRecord} instance
         */
        public TransactionSidecarRecord build() {
            return new TransactionSidecarRecord(consensusTimestamp, migration, sidecarRecords, $unknownFields);
        }

        /**
         * Set the new value for <b>consensusTimestamp</b> on {@code this}
         *
         * @param consensusTimestamp the new value to set
         * @return {@code this}
         */
        public Builder consensusTimestamp(final @Nullable Timestamp consensusTimestamp) {
            this.consensusTimestamp = consensusTimestamp;
            return this;
        }

        /**
         * Set the new value for <b>consensusTimestamp</b> on {@code this}
         *
         * @param builder a builder for the new value to set
         * @return {@code this}
         */
        public Builder consensusTimestamp(final Timestamp.Builder builder) {
            this.consensusTimestamp = builder.build();
            return this;
        }

        /**
         * Set the new value for <b>migration</b> on {@code this}
         *
         * @param migration the new value to set
         * @return {@code this}
         */
        public Builder migration(final boolean migration) {
            this.migration = migration;
            return this;
        }

        /**
         * Reset the <b>sidecarRecords</b> of {@code this} to a not-set value
         */
        public void clearSidecarRecords() {
            // This returns void, unlike the other setters, so it cannot be chained.
            sidecarRecords = TransactionSidecarRecordProtoCodec.SIDECAR_RECORDS_UNSET;
        }

        /**
         * Set the new value for <b>stateChanges</b> on {@code this}. If any other fields are set for
         * {@link #sidecarRecords()} they will be cleared.
         *
         * @param stateChanges the new value to set
         * @return {@code this}
         */
        public Builder stateChanges(final @Nullable ContractStateChanges stateChanges) {
            // The kind is recorded even when stateChanges is null. In that case hasStateChanges()
            // returns true while stateChangesOrThrow() throws.
            this.sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.STATE_CHANGES, stateChanges);
            return this;
        }

        /**
         * Set the new value for <b>stateChanges</b> on {@code this}. If any other fields are set for
         * {@link #sidecarRecords()} they will be cleared.
         *
         * @param builder a builder for the new value to set
         * @return {@code this}
         */
        public Builder stateChanges(final ContractStateChanges.Builder builder) {
            // The nested builder is built right away, so later changes to that builder are not
            // seen by this one.
            this.sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.STATE_CHANGES, builder.build());
            return this;
        }

        /**
         * Set the new value for <b>actions</b> on {@code this}. If any other fields are set for
         * {@link #sidecarRecords()} they will be cleared.
         *
         * @param actions the new value to set
         * @return {@code this}
         */
        public Builder actions(final @Nullable ContractActions actions) {
            this.sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.ACTIONS, actions);
            return this;
        }

        /**
         * Set the new value for <b>actions</b> on {@code this}. If any other fields are set for
         * {@link #sidecarRecords()} they will be cleared.
         *
         * @param builder a builder for the new value to set
         * @return {@code this}
         */
        public Builder actions(final ContractActions.Builder builder) {
            this.sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.ACTIONS, builder.build());
            return this;
        }

        /**
         * Set the new value for <b>bytecode</b> on {@code this}. If any other fields are set for
         * {@link #sidecarRecords()} they will be cleared.
         *
         * @param bytecode the new value to set
         * @return {@code this}
         */
        public Builder bytecode(final @Nullable ContractBytecode bytecode) {
            this.sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.BYTECODE, bytecode);
            return this;
        }

        /**
         * Set the new value for <b>bytecode</b> on {@code this}. If any other fields are set for
         * {@link #sidecarRecords()} they will be cleared.
         *
         * @param builder a builder for the new value to set
         * @return {@code this}
         */
        public Builder bytecode(final ContractBytecode.Builder builder) {
            this.sidecarRecords = new OneOf<>(SidecarRecordsOneOfType.BYTECODE, builder.build());
            return this;
        }

        public Timestamp consensusTimestamp() {
            return consensusTimestamp;
        }

        public boolean migration() {
            return migration;
        }

        public OneOf<SidecarRecordsOneOfType> sidecarRecords() {
            return sidecarRecords;
        }
    }

    /**
     * Create a {@link Builder} for creating an instance of {@link TransactionSidecarRecord}.
     *
     * @return a {@link Builder} for creating an instance of this class
     */
    public Builder copyBuilder() {
        // Unknown fields are passed along so the builder holds them as well.
        return new Builder(
            consensusTimestamp,
            migration,
            sidecarRecords,
            $unknownFields);
    }

    /**
     * Convenience method to check if the field {@link #consensusTimestamp()} is set
     *
     * @return true if field value in this object is not null
     */
    public boolean hasConsensusTimestamp() {
        return consensusTimestamp != null;
    }

    /**
     * Convenience method for safe extraction of field {@link #consensusTimestamp()} or a
     * {@code defaultValue} if it's not set.
     *
     * @param defaultValue the value to return if field is not set
     * @return stored value or {@code defaultValue} if value is not set
     */
    public Timestamp consensusTimestampOrElse(final @NonNull Timestamp defaultValue) {
        // The default is returned only when the timestamp is null.
        return hasConsensusTimestamp() ? consensusTimestamp : defaultValue;
    }

    /**
     * Convenience method for unsafe extraction of field {@link #consensusTimestamp()}.
     *
     * @throws NullPointerException if consensusTimestamp is not set
     * @return value of consensusTimestamp
     */
    @NonNull
    public Timestamp consensusTimestampOrThrow() {
        // The message names the field so a failure points to the missing timestamp.
        return Objects.requireNonNull(consensusTimestamp, "Field consensusTimestamp is null");
    }

    /**
     * Safely consume the field consensusTimestamp() if present.
     *
     * @param ifPresent the code to execute if consensusTimestamp() value is present
     */
    public void ifConsensusTimestamp(final @NonNull Consumer<Timestamp> ifPresent) {
        if (hasConsensusTimestamp()) {
            ifPresent.accept(consensusTimestamp);
        }
    }

    /**
     * Return the field which is set if {@link #sidecarRecords} is of type {@link SidecarRecordsOneOfType#STATE_CHANGES}
     *
     * @return value of {@link #stateChanges()} if it is set, else null
     */
    @Nullable
    public ContractStateChanges stateChanges() {
        // The cast assumes the stored value matches its kind; the setters below always keep the
        // two in step.
        return sidecarRecords.kind() == SidecarRecordsOneOfType.STATE_CHANGES ? (ContractStateChanges) sidecarRecords.value() : null;
    }

    /**
     * Convenience method to check if one-of field {@link #stateChanges()} is set.
     *
     * @return true if one-of contains {@link #sidecarRecords} is of type {@link SidecarRecordsOneOfType#STATE_CHANGES}
     */
    public boolean hasStateChanges() {
        return sidecarRecords.kind() == SidecarRecordsOneOfType.STATE_CHANGES;
    }

    /**
     * Convenience method for safe extraction of one-of field {@link #stateChanges()} or a
     * {@code defaultValue} if it's not set.
     *
     * @param defaultValue the value to return if one-of field is not set
     * @return stored value or {@code defaultValue} if value is not set
     */
    public ContractStateChanges stateChangesOrElse(@NonNull final ContractStateChanges defaultValue) {
        // This checks only the kind, so a STATE_CHANGES oneof holding a null value returns null,
        // not defaultValue.
        return hasStateChanges() ? stateChanges() : defaultValue;
    }

    /**
     * Convenience method for safe extraction of one-of field {@link #stateChanges()} or throw a {@link NullPointerException}.
     *
     * @return stored value
     * @throws NullPointerException if one-of field is not set
     */
    @NonNull
    public ContractStateChanges stateChangesOrThrow() {
        // This throws both when another kind is set and when the STATE_CHANGES value itself is
        // null.
        return Objects.requireNonNull(stateChanges(), "Field stateChanges is null");
    }

    /**
     * Return the field which is set if {@link #sidecarRecords} is of type {@link SidecarRecordsOneOfType#ACTIONS}
     *
     * @return value of {@link #actions()} if it is set, else null
     */
    @Nullable
    public ContractActions actions() {
        return sidecarRecords.kind() == SidecarRecordsOneOfType.ACTIONS ? (ContractActions) sidecarRecords.value() : null;
    }

    /**
     * Convenience method to check if one-of field {@link #actions()} is set.
     *
     * @return true if one-of contains {@link #sidecarRecords} is of type {@link SidecarRecordsOneOfType#ACTIONS}
     */
    public boolean hasActions() {
        return sidecarRecords.kind() == SidecarRecordsOneOfType.ACTIONS;
    }

    /**
     * Convenience method for safe extraction of one-of field {@link #actions()} or a
     * {@code defaultValue} if it's not set.
     *
     * @param defaultValue the value to return if one-of field is not set
     * @return stored value or {@code defaultValue} if value is not set
     */
    public ContractActions actionsOrElse(@NonNull final ContractActions defaultValue) {
        // This checks only the kind, so an ACTIONS oneof holding a null value returns null, not
        // defaultValue.
        return hasActions() ? actions() : defaultValue;
    }

    /**
     * Convenience method for safe extraction of one-of field {@link #actions()} or throw a {@link NullPointerException}.
     *
     * @return stored value
     * @throws NullPointerException if one-of field is not set
     */
    @NonNull
    public ContractActions actionsOrThrow() {
        return Objects.requireNonNull(actions(), "Field actions is null");
    }

    /**
     * Return the field which is set if {@link #sidecarRecords} is of type {@link SidecarRecordsOneOfType#BYTECODE}
     *
     * @return value of {@link #bytecode()} if it is set, else null
     */
    @Nullable
    public ContractBytecode bytecode() {
        return sidecarRecords.kind() == SidecarRecordsOneOfType.BYTECODE ? (ContractBytecode) sidecarRecords.value() : null;
    }

    /**
     * Convenience method to check if one-of field {@link #bytecode()} is set.
     *
     * @return true if one-of contains {@link #sidecarRecords} is of type {@link SidecarRecordsOneOfType#BYTECODE}
     */
    public boolean hasBytecode() {
        return sidecarRecords.kind() == SidecarRecordsOneOfType.BYTECODE;
    }

    /**
     * Convenience method for safe extraction of one-of field {@link #bytecode()} or a
     * {@code defaultValue} if it's not set.
     *
     * @param defaultValue the value to return if one-of field is not set
     * @return stored value or {@code defaultValue} if value is not set
     */
    public ContractBytecode bytecodeOrElse(@NonNull final ContractBytecode defaultValue) {
        // This checks only the kind, so a BYTECODE oneof holding a null value returns null, not
        // defaultValue.
        return hasBytecode() ? bytecode() : defaultValue;
    }

    /**
     * Convenience method for safe extraction of one-of field {@link #bytecode()} or throw a {@link NullPointerException}.
     *
     * @return stored value
     * @throws NullPointerException if one-of field is not set
     */
    @NonNull
    public ContractBytecode bytecodeOrThrow() {
        return Objects.requireNonNull(bytecode(), "Field bytecode is null");
    }

    /**
     * Compute the protobuf encoded size of this object.
     *
     * @return number of bytes
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning "not yet computed". Caching is
        // sound only because every field is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TransactionSidecarRecordSchema.CONSENSUS_TIMESTAMP, consensusTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(TransactionSidecarRecordSchema.MIGRATION, migration, true);
            // At most one of these three branches adds bytes, because the oneof holds a single
            // kind.
            if (sidecarRecords.kind() == SidecarRecordsOneOfType.STATE_CHANGES) {
                _size += ProtoWriterTools.sizeOfMessage(TransactionSidecarRecordSchema.STATE_CHANGES, (ContractStateChanges) sidecarRecords.as(), ContractStateChanges.PROTOBUF);
            }
            if (sidecarRecords.kind() == SidecarRecordsOneOfType.ACTIONS) {
                _size += ProtoWriterTools.sizeOfMessage(TransactionSidecarRecordSchema.ACTIONS, (ContractActions) sidecarRecords.as(), ContractActions.PROTOBUF);
            }
            if (sidecarRecords.kind() == SidecarRecordsOneOfType.BYTECODE) {
                _size += ProtoWriterTools.sizeOfMessage(TransactionSidecarRecordSchema.BYTECODE, (ContractBytecode) sidecarRecords.as(), ContractBytecode.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs a varint tag plus its raw bytes. For example, field
                    // 7 with wire type ordinal 2 gives tag (7 << 3) | 2 = 58, which fits in one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if a field's byte length does not fit
                    // in an int, rather than wrapping the total.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes and caches the hash code. Fields equal to their default value do not contribute to the hash.
     *
     * @return An integer hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed". A hash that really works out to -1 is recomputed on every call,
        // but the result is still correct. Caching relies on every field being final.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the DEFAULT instance's value are skipped. A value left at its
            // default therefore hashes the same as one never set.
            if (consensusTimestamp != null && !consensusTimestamp.equals(DEFAULT.consensusTimestamp)) {
                result = 31 * result + consensusTimestamp.hashCode();
            }
            if (migration != DEFAULT.migration) {
                result = 31 * result + Boolean.hashCode(migration);
            }
            if (sidecarRecords != null && !sidecarRecords.equals(DEFAULT.sidecarRecords)) {
                result = 31 * result + sidecarRecords.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            {
                // Mix the bits of the accumulated result into the final hash
                long hashCode = result;
                // These shift/xor/add rounds spread the low bits of the 31-multiplier result
                // across the whole word. Only the low 32 bits survive the cast below.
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
        }
        return $hashCode;
    }

    /**
     * Compare this object with another for equality, including any unknown fields.
     *
     * @param that the object to compare with
     * @return true if both objects are equal
     */
    @Override
    public boolean equals(final Object that) {
        // An exact class match is required, so instances of any other class are never equal to
        // this one.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionSidecarRecord thatObj = (TransactionSidecarRecord) that;
        // A mismatch in cached hash codes proves inequality without comparing fields. This holds
        // because equal objects always produce equal hashes: both methods read the same fields,
        // and an empty or null unknown-field list adds nothing to the hash.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (consensusTimestamp == null && thatObj.consensusTimestamp != null) {
            return false;
        } else if (consensusTimestamp != null && !consensusTimestamp.equals(thatObj.consensusTimestamp)) {
            return false;
        }
        if (migration != thatObj.migration) {
            return false;
        }
        if (sidecarRecords == null && thatObj.sidecarRecords != null) {
            return false;
        } else if (sidecarRecords != null && !sidecarRecords.equals(thatObj.sidecarRecords)) {
            return false;
        }
        // A null unknown-field list and an empty one are treated as equal.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Generate and return an "unrolled" string version of this object
     *
     * @return a valid string for this object
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when there is at least one, so records without them
        // print just the three named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "TransactionSidecarRecord[" + "consensusTimestamp="
                + consensusTimestamp + ", "
                + "migration="
                + migration + ", "
                + "sidecarRecords="
                + sidecarRecords
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Get a list of unknown fields. This list is an unmodifiable list, and will never be null.
     *
     * @return the list of unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null internal list is reported as an empty immutable list, so callers never need a
        // null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }
}
