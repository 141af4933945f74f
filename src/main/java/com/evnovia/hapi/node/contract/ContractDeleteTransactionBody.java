package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractDeleteTransactionBodySchema;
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
 * Delete a contract and transfer remaining balance to a different account or contract.
 */
public final class ContractDeleteTransactionBody {

    public static final Codec<ContractDeleteTransactionBody> PROTOBUF = new ContractDeleteTransactionBodyProtoCodec();

    public static final JsonCodec<ContractDeleteTransactionBody> JSON = new ContractDeleteTransactionBodyJsonCodec();

    /**
     * DEFAULT comes from an empty builder: null contractID, unset obtainers and permanentRemoval
     * false. hashCode compares each field against these values and skips the ones that match.
     */
    public static final ContractDeleteTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * The ID of the contract to delete
     */
    @Nullable
    private final ContractID contractID;

    /**
     * The account or contract to receive all remaining balance
     */
    private final OneOf<ObtainersOneOfType> obtainers;

    /**
     * Whether the contract is to be permanently removed
     */
    private final boolean permanentRemoval;

    /**
     * Class hash; lazily initialized and cached, -1 while not yet computed.
     */
    private int $hashCode = -1;

    // Cached protobuf encoded size, -1 while not yet computed
    private int $protobufEncodedSize = -1;

    // Data fields for non-modeled, unknown values
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor to provide immutability when generating directly with the constructor.
     *
     * @param contractID the contractID to use for the constructed object
     * @param obtainers the obtainers to use for the constructed object
     * @param permanentRemoval the permanentRemoval to use for the constructed object
     */
    public ContractDeleteTransactionBody(
            ContractID contractID, OneOf<ObtainersOneOfType> obtainers, boolean permanentRemoval) {
        // This constructor records no unknown fields, so getUnknownFields reports an empty list.
        this.$unknownFields = null;
        this.contractID = contractID;
        // obtainers must never be null. An absent choice is a OneOf of kind UNSET, and every
        // accessor below calls obtainers.kind() without a null check. contractID may be null.
        this.obtainers = Objects.requireNonNull(obtainers, "Parameter 'obtainers' must be supplied and can not be null");
        this.permanentRemoval = permanentRemoval;
    }

    /**
     * Constructor to provide immutability when generating directly with the constructor.
     *
     * @param contractID the contractID to use for the constructed object
     * @param obtainers the obtainers to use for the constructed object
     * @param permanentRemoval the permanentRemoval to use for the constructed object
     * @param $unknownFields the unknown fields
     */
    public ContractDeleteTransactionBody(
            ContractID contractID,
            OneOf<ObtainersOneOfType> obtainers,
            boolean permanentRemoval,
            List<UnknownField> $unknownFields) {
        // Null stays null; any other list is wrapped read-only, not copied. Size, hash and equals
        // treat null and an empty list alike.
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractID = contractID;
        this.obtainers = Objects.requireNonNull(obtainers, "Parameter 'obtainers' must be supplied and can not be null");
        this.permanentRemoval = permanentRemoval;
    }

    /**
     * The ID of the contract to delete
     * @return the value of the field
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * The account or contract to receive all remaining balance
     * @return the value of the field
     */
    public OneOf<ObtainersOneOfType> obtainers() {
        return obtainers;
    }

    /**
     * Whether the contract is to be permanently removed
     * @return the value of the field
     */
    public boolean permanentRemoval() {
        return permanentRemoval;
    }

    /**
     * Read accessor for the Unknown Fields found while parsing this object, if any are present.
     * Returns List of UnknownField which contain the unknown field tag, value, and wireType.
     *
     * @return the unknown fields in this record, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null, so callers can iterate the result directly.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * <b>INTERNAL METHOD</b>
     * <p>
     * Computes the expected size of this object in its protobuf wire format, in
     * bytes, and caches the result.
     *
     * @return The expected size of this object.
     */
    public int protobufSize() {
        // The object is immutable, so the size is computed once and cached; -1 marks "not yet
        // computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ContractDeleteTransactionBodySchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            // At most one of the two branches adds bytes, chosen by the kind; UNSET adds nothing.
            // The casts rely on the value's type matching its kind, which the builder setters
            // keep.
            if (obtainers.kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(ContractDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, (AccountID)obtainers.as(), AccountID.PROTOBUF);
            }
            if (obtainers.kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(ContractDeleteTransactionBodySchema.TRANSFER_CONTRACT_ID, (ContractID)obtainers.as(), ContractID.PROTOBUF);
            }
            _size += ProtoWriterTools.sizeOfBoolean(ContractDeleteTransactionBodySchema.PERMANENT_REMOVAL, permanentRemoval, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag varint plus its stored bytes. The tag is the
                    // field number shifted left three bits, ORed with the wire type ordinal: field
                    // 5 with ordinal 2 gives 42, one varint byte.
                    _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfVarInt32((uf.field() << 3 | uf.wireType().ordinal()));
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of {@link Object#hashCode} to implement hash code generation for this data class.
     * Fields holding their default value are skipped; the result is mixed and memoized.
     *
     * @return possibly memoized value of the hashcode for this instance.
     */
    @Override
    public int hashCode() {
        // -1 means not yet computed. If the mixed result itself comes out as -1, it is recomputed
        // on every call, with the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's are skipped. An instance with all default fields and no
            // unknown fields therefore mixes just the starting value 1.
            if (contractID != null && !contractID.equals(DEFAULT.contractID))  {
                result = 31 * result + contractID.hashCode();
            }
            if (obtainers != null && !obtainers.equals(DEFAULT.obtainers)) {
                result = 31 * result + obtainers.hashCode();
            }
            if (permanentRemoval != DEFAULT.permanentRemoval) {
                result = 31 * result + Boolean.hashCode(permanentRemoval);
            }
            // A null and an empty unknown-field list both add nothing here, which matches equals
            // treating them alike.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // The sum is widened to long and put through alternating shift-add and shift-xor
            // rounds to spread its bits. The cast below keeps only the low 32 bits.
            long hashCode = result;
            hashCode += (hashCode << (30));
            hashCode ^= (hashCode >>> (27));
            hashCode += (hashCode << (16));
            hashCode ^= (hashCode >>> (20));
            hashCode += (hashCode << (5));
            hashCode ^= (hashCode >>> (18));
            hashCode += (hashCode << (10));
            hashCode ^= (hashCode >>> (24));
            hashCode += (hashCode << (30));

            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    /**
     * Override of {@link Object#equals(Object)} to implement equals logic for this data class.
     * Field by field equality is performed.
     *
     * @param that is the object to compare to
     * @return true if the objects are equal
     */
    @Override
    @SuppressWarnings("ArrayEquality")
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (ContractDeleteTransactionBody) that;
            // Shortcut: when both hashes are already cached and differ, the objects cannot be
            // equal, so field comparison is skipped. An uncomputed hash (-1) never triggers it.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
            if (this.contractID == null && thatObj.contractID != null) {
                return false;
            } else if (this.contractID != null  && !this.contractID.equals(thatObj.contractID)) {
                return false;
            }
            if (this.obtainers == null && thatObj.obtainers != null) {
                return false;
            } else if (this.obtainers != null  && !this.obtainers.equals(thatObj.obtainers)) {
                return false;
            }
            if (this.permanentRemoval != thatObj.permanentRemoval) return false;
            // A null and an empty unknown-field list compare equal. Otherwise both lists must
            // match element by element, in order.
            if ((this.$unknownFields != null) && !this.$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
                if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Override of {@link Object#toString()} to create a readable string from this object data.
     *
     * @return string for this ContractDeleteTransactionBody
     */
    @Override
    @SuppressWarnings("StringConcatenationInLoop")
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended after the modeled fields only when there are some. Usual
        // output shows just the three named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ContractDeleteTransactionBody[" +
            "contractID=" + contractID +
            ", obtainers=" + obtainers +
            ", permanentRemoval=" + permanentRemoval +
            ($ufstr == null ? "" : (", " + $ufstr)) +
        "]";
    }

    /**
     * Query accessor for whether contractID is set.
     *
     * @return true if this field is set, else false
     */
    public boolean hasContractID() {
        return contractID != null;
    }

    /**
     * Optional convenience accessor for contractID. Returns the contractID
     * or the default value if unset.
     * @param defaultValue default value to return if contractID is unset
     * @return the value of contractID, or its default value if unset
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    /**
     * Optional convenience accessor for contractID. Returns the contractID or
     * throws if it is unset.
     * @return the value of contractID
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    /**
     * Calls a consumer with the contractID if it is present.
     *
     * @param ifPresent a consumer which will accept contractID if it is present
     */
    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(contractID);
        }
    }

    /**
     * Convenience method for obtainers of type TRANSFER_ACCOUNT_ID.
     *
     * @return the value of obtainers if held by this object, otherwise null
     */
    public @Nullable AccountID transferAccountID() {
        // The kind can be TRANSFER_ACCOUNT_ID with a null value, since the builder setter accepts
        // null. This can therefore return null even when hasTransferAccountID is true.
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID ? (AccountID)obtainers.value() : null;
    }

    /**
     * Query accessor for whether obtainers is the value of type TRANSFER_ACCOUNT_ID.
     *
     * @return true if the field obtainers holds this value type, else false
     */
    public boolean hasTransferAccountID() {
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID;
    }

    /**
     * Optional convenience accessor for transferAccountID. Returns the value if transferAccountID
     * or the default value if transferAccountID is not set.
     *
     * @param defaultValue default value to return if transferAccountID is not set
     * @return the value of transferAccountID, or its default value if unset
     */
    public AccountID transferAccountIDOrElse(@NonNull AccountID defaultValue) {
        // When the kind matches but the value is null, this returns null, not defaultValue.
        return hasTransferAccountID() ? transferAccountID() : defaultValue;
    }

    /**
     * Optional convenience accessor for transferAccountID. Returns the value or
     * throws if obtainers does not hold a non-null transferAccountID.
     *
     * @return the value of transferAccountID
     */
    public @NonNull AccountID transferAccountIDOrThrow() {
        // Throws NullPointerException both when the other kind or UNSET is held and when this kind
        // holds null.
        return Objects.requireNonNull(transferAccountID(), "Field transferAccountID is null");
    }

    /**
     * Convenience method for obtainers of type TRANSFER_CONTRACT_ID.
     *
     * @return the value of obtainers if held by this object, otherwise null
     */
    public @Nullable ContractID transferContractID() {
        // Can return null even when hasTransferContractID is true, if the builder set this kind
        // with a null value.
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID ? (ContractID)obtainers.value() : null;
    }

    /**
     * Query accessor for whether obtainers is the value of type TRANSFER_CONTRACT_ID.
     *
     * @return true if the field obtainers holds this value type, else false
     */
    public boolean hasTransferContractID() {
        return obtainers.kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID;
    }

    /**
     * Optional convenience accessor for transferContractID. Returns the value if transferContractID
     * or the default value if transferContractID is not set.
     *
     * @param defaultValue default value to return if transferContractID is not set
     * @return the value of transferContractID, or its default value if unset
     */
    public ContractID transferContractIDOrElse(@NonNull ContractID defaultValue) {
        // When the kind matches but the value is null, this returns null, not defaultValue.
        return hasTransferContractID() ? transferContractID() : defaultValue;
    }

    /**
     * Optional convenience accessor for transferContractID. Returns the value or
     * throws if obtainers does not hold a non-null transferContractID.
     *
     * @return the value of transferContractID
     */
    public @NonNull ContractID transferContractIDOrThrow() {
        return Objects.requireNonNull(transferContractID(), "Field transferContractID is null");
    }

    /**
     * Builder factory from current object values to support reuse with changes.
     * @return builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The unknown fields are carried into the builder along with the modeled fields.
        return new Builder(contractID, obtainers, permanentRemoval, $unknownFields);
    }

    /**
     * Create a new builder for creating instances of this class.
     *
     * @return builder for this class
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Data type which represents the permitted values for the 'obtainers' oneof field.
     */
    public enum ObtainersOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET has no protobuf field and uses -1; 2 and 3 are the field numbers of the two
         * choices. Declaration order keeps compareTo consistent with these numbers.
         */
        UNSET(-1, "UNSET"),
        /**
         * An account to receive all remaining balance
         */
        TRANSFER_ACCOUNT_ID(2, "transferAccountID"),
        /**
         * A smart contract to receive all remaining balance
         */
        TRANSFER_CONTRACT_ID(3, "transferContractID");

        /**
         * The original protobuf ordinal for this item; -1 for UNSET.
         */
        private final int protoOrdinal;

        private final String protoName;

        ObtainersOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Getter for the original protobuf ordinal for this item.
         *
         * @return the protoOrdinal
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * The original protobuf field name.
         *
         * @return protobuf name
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Any number other than 2 or 3, including 0 and -1, maps to UNSET without throwing.
         */
        public static ObtainersOneOfType fromProtobufOrdinal(final int protoOrdinal) {
            return switch (protoOrdinal) {
                case 2 -> TRANSFER_ACCOUNT_ID;
                case 3 -> TRANSFER_CONTRACT_ID;
                default -> UNSET;
            };
        }

        /**
         * Looks up the type by its protobuf field name or its enum constant name.
         *
         * @param name the name to look up
         * @return the matching type
         */
        public static ObtainersOneOfType fromString(String name) {
            // Accepts either the protobuf field name or the constant name. Anything else, UNSET
            // included, throws IllegalArgumentException, and a null name throws
            // NullPointerException from the switch.
            return switch (name) {
                case "transferAccountID","TRANSFER_ACCOUNT_ID" -> TRANSFER_ACCOUNT_ID;
                case "transferContractID","TRANSFER_CONTRACT_ID" -> TRANSFER_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Converts an object to the enum type.
         *
         * @param object The enum for which you want the enum type
         * @return the enum, or UNSET if the object is not of this enum type
         */
        public static ObtainersOneOfType fromObject(@Nullable final Object object) {
            // Null goes through ordinal 0, which maps to UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            if (object instanceof ObtainersOneOfType pbjEnum) return pbjEnum;
            return ObtainersOneOfType.UNSET;
        }

        /**
         * Converts a list of objects to the enum type.
         *
         * @param objects The collection of enums for which you want the enums
         * @return enums for each object, UNSET for any that are not of this enum type
         */
        public static List<ObtainersOneOfType> fromObjects(final List<?> objects) {
            // Stream.toList returns an unmodifiable list.
            return objects.stream().map(ObtainersOneOfType::fromObject).toList();
        }

        /**
         * Returns the protobuf ordinal of an enum or Integer object.
         *
         * @param object a Protobuf ordinal Integer object or a ObtainersOneOfType object
         * @return the protobuf ordinal
         */
        public static int toProtoOrdinal(final Object object) {
            // An enum constant yields its protobuf ordinal (UNSET gives -1). An Integer passes
            // through unchanged, with no range check.
            if (object instanceof ObtainersOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer integer) {
                return integer;
            } else {
                throw new IllegalArgumentException(
                        "Neither ObtainersOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }

        /**
         * Returns the protobuf ordinals of a list of enum or Integer objects.
         *
         * @param objects a collections of protobuf ordinal Integer objects and/or a ObtainersOneOfType objects
         * @return the protobuf ordinals
         */
        public static List<Integer> toProtoOrdinals(final List<?> objects) {
            return objects.stream().map(ObtainersOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two enum or Integer objects; nulls sort first.
         *
         * @param o1 the first object
         * @param o2 the second object
         * @return the comparison result
         */
        public static int compare(final Object o1, final Object o2) {
            // Two enum constants compare by declaration order, which here agrees with their
            // protobuf ordinals.
            if (o1 instanceof ObtainersOneOfType e1 && o2 instanceof ObtainersOneOfType e2) {
                return e1.compareTo(e2);
            }
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            // A mix of enum and Integer arguments compares by protobuf ordinal, so UNSET (-1)
            // sorts below Integer 0.
            final int i1;
            if (o1 instanceof ObtainersOneOfType pbjEnum) {
                i1 = pbjEnum.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither ObtainersOneOfType, nor Integer. " + "It's: " + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof ObtainersOneOfType pbjEnum) {
                i2 = pbjEnum.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither ObtainersOneOfType, nor Integer. " + "It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Builder class for a ContractDeleteTransactionBody object.
     */
    public static final class Builder {

        /**
         * The ID of the contract to delete
         */
        @Nullable
        private ContractID contractID = null;

        /**
         * The account or contract to receive all remaining balance
         */
        private OneOf<ObtainersOneOfType> obtainers = ContractDeleteTransactionBodyProtoCodec.OBTAINERS_UNSET;

        /**
         * Whether the contract is to be permanently removed
         */
        private boolean permanentRemoval = false;

        // Data fields for non-modeled, unknown values
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            // An empty builder carries no unknown fields.
            this.$unknownFields = null;
        }

        /**
         * Create a builder, initialized with a non-builder object.
         * @param contractID the value used to initialize the builder
         * @param obtainers the value used to initialize the builder
         * @param permanentRemoval the value used to initialize the builder
         */
        public Builder(ContractID contractID, OneOf<ObtainersOneOfType> obtainers, boolean permanentRemoval) {
            this.$unknownFields = null;
            this.contractID = contractID;
            // Not null-checked here; a null obtainers fails only when build() calls the record
            // constructor.
            this.obtainers = obtainers;
            this.permanentRemoval = permanentRemoval;
        }

        /**
         * Create a builder, initialized with a non-builder object.
         * @param contractID the value used to initialize the builder
         * @param obtainers the value used to initialize the builder
         * @param permanentRemoval the value used to initialize the builder
         * @param $unknownFields the unknown fields to initialize this object with
         */
        public Builder(ContractID contractID, OneOf<ObtainersOneOfType> obtainers, boolean permanentRemoval, List<UnknownField> $unknownFields) {
            // Same wrapping as the record: null stays null, and any other list becomes a read-only
            // view.
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.contractID = contractID;
            this.obtainers = obtainers;
            this.permanentRemoval = permanentRemoval;
        }

        /**
         * Build the ContractDeleteTransactionBody object, based on the current state of the Builder.
         *
         * @return built ContractDeleteTransactionBody object
         */
        public ContractDeleteTransactionBody build() {
            // Validation happens in the record constructor, so a null obtainers throws
            // NullPointerException here.
            return new ContractDeleteTransactionBody(contractID, obtainers, permanentRemoval, $unknownFields);
        }

        /**
         * The ID of the contract to delete
         *
         * @param contractID value to set
         * @return builder to continue working with
         */
        public Builder contractID(@Nullable ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        /**
         * The ID of the contract to delete
         *
         * @param builder the builder of the ContractID to set
         * @return builder to continue working with
         */
        public Builder contractID(ContractID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.contractID = builder.build();
            return this;
        }

        /**
         * Remove the obtainers field, resetting it to unset.
         */
        public void clearObtainers() {
            // Unlike the other setters this returns nothing, so it cannot be chained.
            this.obtainers = ContractDeleteTransactionBodyProtoCodec.OBTAINERS_UNSET;
        }

        /**
         * Convenience method for obtainers of type TRANSFER_ACCOUNT_ID.
         *
         * @param transferAccountID the value to set
         * @return builder to continue working with
         */
        public Builder transferAccountID(@Nullable AccountID transferAccountID) {
            // Replaces any previous choice, including a transferContractID. A null value still
            // sets the kind to TRANSFER_ACCOUNT_ID.
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_ACCOUNT_ID, transferAccountID);
            return this;
        }

        /**
         * Convenience method for obtainers of type TRANSFER_ACCOUNT_ID.
         *
         * @param builder the builder of the value to set
         * @return builder to continue working with
         */
        public Builder transferAccountID(AccountID.Builder builder) {
            // The nested builder is built at once; later changes to it are not seen.
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_ACCOUNT_ID, builder.build());
            return this;
        }

        /**
         * Convenience method for obtainers of type TRANSFER_CONTRACT_ID.
         *
         * @param transferContractID the value to set
         * @return builder to continue working with
         */
        public Builder transferContractID(@Nullable ContractID transferContractID) {
            // Replaces any previous choice, including a transferAccountID. A null value still sets
            // the kind to TRANSFER_CONTRACT_ID.
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_CONTRACT_ID, transferContractID);
            return this;
        }

        /**
         * Convenience method for obtainers of type TRANSFER_CONTRACT_ID.
         *
         * @param builder the builder of the value to set
         * @return builder to continue working with
         */
        public Builder transferContractID(ContractID.Builder builder) {
            this.obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_CONTRACT_ID, builder.build());
            return this;
        }

        /**
         * Whether the contract is to be permanently removed
         *
         * @param permanentRemoval the value to set
         * @return builder to continue working with
         */
        public Builder permanentRemoval(boolean permanentRemoval) {
            this.permanentRemoval = permanentRemoval;
            return this;
        }

        /**
         * The ID of the contract to delete
         * @return the current builder's value
         */
        public ContractID contractID() {
            return contractID;
        }

        /**
         * The account or contract to receive all remaining balance
         * @return the current builder's value
         */
        public OneOf<ObtainersOneOfType> obtainers() {
            return obtainers;
        }

        /**
         * Whether the contract is to be permanently removed
         * @return the current builder's value
         */
        public boolean permanentRemoval() {
            return permanentRemoval;
        }
    }
}
