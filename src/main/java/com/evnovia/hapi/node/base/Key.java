package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyProtoCodec;
import com.evnovia.hapi.node.base.schema.KeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * A definition of the keys available to validate signatures.<br/>
 * A `Key` provides a definition of one or more entities (cryptographic keys, or
 * instructions for producing them) that must sign a specific <b>entity</b> or
 * <b>transaction</b> for it to be used or modified within the system.
 * </p><p>
 * All keys, no matter what type, are represented as a byte sequence which can
 * be uniquely identified. The specific encoding of the byte sequence, or
 * recommended handling of the key is defined by the implementation detail.
 * Valid implementations should support any one or more `KeyOneOfType` options.
 * </p><p>
 * An entity may have a `Key` which causes specific scenarios:
 * <ul>
 *   <li>Entities with a {@link KeyList} wherein all the keys in the list must
 *       sign the entity.</li>
 *   <li>Entities with a {@link ThresholdKey} wherein the number of signing
 *       {@link KeyList} keys must meet or exceed the threshold.</li>
 *   <li>Entities with a {@link ThresholdKey} wherein the number of signing
 *       primitive keys must meet or exceed the threshold.</li>
 *   <li>Entities with a primitive {@link KeyOneOfType} that must sign.</li>
 * </ul>
 * </p><p>
 * A specific use case for an entity are the `freezeCanSign` and
 * `updateCanSign` properties of an `AddressBookService` entry. If the entry
 * associated to the key of a signed transaction has freezeCanSign or
 * updateCanSign set, this key can be used for freeze or update transactions
 * that are used to perform system updates.
 * </p>
 */
public final class Key {
    /**
     * Codec for fast, efficient protobuf serialization of this type.
     */
    public static final Codec<Key> PROTOBUF = new KeyProtoCodec();
    /**
     * Protocol Buffers v3 JSON codec, using proto3 JSON mapping.
     * <p>
     * This codec uses the canonicl proto3 JSON mapping, not the proto2 format.
     */
    public static final JsonCodec<Key> JSON = new KeyJsonCodec();
    /**
     * The default instance of a {@link Key}.
     */
    public static final Key DEFAULT = newBuilder().build();

    /**
     * A value indicating one of the defined {@link OneOf} types for this `oneof` field.
     */
    public enum KeyOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        /**
         * A smart contract ID that when used signs for a transaction.
         * <p>
         * This asserts that the identified contract will programmatically approve the
         * transaction if it is called by the transaction.
         */
        CONTRACT_ID(1, "contractID"),
        /**
         * An EdDSA public key represented as a DER encoded byte sequence.
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.
         */
        ED25519(2, "ed25519"),
        /**
         * Public key according to the PKCS#1 RSA standard represented as a DER encoded
         * byte sequence.
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.<br/>
         * This key type is on <u>deprecation path.</u>
         * Currently it is a part of interoperability interfaces, and will be eventually
         * replaced by a variant similar to a significantly improved and optimized KeyList.
         */
        @Deprecated
        RSA_3072(3, "RSA_3072"),
        /**
         * An ECDSA public key represented as a DER encoded byte sequence on the curve
         * "secp384r1".
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.<br/>
         * This key type is on <u>deprecation path.</u>
         * Currently it is a part of interoperability interfaces, and will be eventually
         * replaced.
         */
        @Deprecated
        ECDSA_384(4, "ECDSA_384"),
        /**
         * A required number of keys which must sign the transaction.
         * <p>
         * The number of signing keys from within the list of "keys" MUST be equal to
         * or greater than the value of the "threshold" field.
         */
        THRESHOLD_KEY(5, "thresholdKey"),
        /**
         * A set of additional keys can, directly or indirectly, produce a signature
         * for the transaction.
         */
        KEY_LIST(6, "keyList"),
        /**
         * An ECDSA public key represented in "compressed" format according to the
         * SEC1 standard, on the curve "secp256k1".
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.
         */
        ECDSA_SECP256K1(7, "ECDSA_secp256k1"),
        /**
         * A smart contract ID that may sign for transactions.
         * <p>
         * This asserts that the identified contract will programmatically approve
         * any signature needed.
         */
        DELEGATABLE_CONTRACT_ID(8, "delegatable_contract_id");

        /**
         * The protocol buffers ordinal
         */
        private final int protoOrdinal;
        /**
         * The name used in proto and JSON, which fromString also accepts; for several kinds it
         * differs from the constant's own name.
         */
        private final String protoName;

        /**
         * Create enum with ordinal and name
         *
         * @param protoOrdinal ordinal
         * @param protoName name
         */
        KeyOneOfType(final int protoOrdinal, String protoName) {
            // protoOrdinal is the proto field number of this kind, with -1 for UNSET.
            // fromProtobufOrdinal must list the same numbers.
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get ordinal of element
         *
         * @return element ordinal
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the protobuf specified "original name" for this oneof field.
         * @return The original name
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Look up element by ordinal
         *
         * @param ordinal ordinal to find element for
         * @return element for given ordinal or UNSET if no element for that ordinal
         */
        public static KeyOneOfType fromProtobufOrdinal(int ordinal) {
            // Ordinal 0 and every unknown ordinal map to UNSET. So does UNSET's own ordinal -1, so
            // UNSET round-trips through protoOrdinal().
            return switch (ordinal) {
                case 1 -> CONTRACT_ID;
                case 2 -> ED25519;
                case 3 -> RSA_3072;
                case 4 -> ECDSA_384;
                case 5 -> THRESHOLD_KEY;
                case 6 -> KEY_LIST;
                case 7 -> ECDSA_SECP256K1;
                case 8 -> DELEGATABLE_CONTRACT_ID;
                default -> UNSET;
            };
        }

        /**
         * Converts ProtoName or JsonName to an enum value.
         * @param name oneof field name
         * @return enum value for given name
         */
        public static KeyOneOfType fromString(String name) {
            // Accepts both the proto field name and the enum constant name. For RSA_3072 and
            // ECDSA_384 the two are the same string, hence one label each. A null name throws
            // NullPointerException, as a switch on a String does.
            return switch (name) {
                case "contractID", "CONTRACT_ID" -> CONTRACT_ID;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "thresholdKey", "THRESHOLD_KEY" -> THRESHOLD_KEY;
                case "keyList", "KEY_LIST" -> KEY_LIST;
                case "ECDSA_secp256k1", "ECDSA_SECP256K1" -> ECDSA_SECP256K1;
                case "delegatable_contract_id", "DELEGATABLE_CONTRACT_ID" -> DELEGATABLE_CONTRACT_ID;
                // Any other name, including "UNSET", is rejected rather than mapped to UNSET,
                // unlike fromProtobufOrdinal.
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Converts value to an enum value.
         * KeyOneOfType values are returned as they are; null or any other input yields UNSET.
         * @param obj KeyOneOfType, or any other object, or null
         * @return enum value for given object
         */
        public static KeyOneOfType fromObject(Object obj) {
            if (obj == null) {
                // Null goes through ordinal 0, which fromProtobufOrdinal maps to UNSET.
                return fromProtobufOrdinal(0);
            } else if (obj instanceof KeyOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                // An Integer also ends here and yields UNSET; it is not looked up as an ordinal.
                // This differs from toProtoOrdinal, which does accept Integers.
                return UNSET;
            }
        }

        /**
         * Converts values to enum values.
         * KeyOneOfType values are kept as they are; null or any other element yields UNSET.
         * @param list of KeyOneOfType, other objects, or null
         * @return list of enum values for given objects
         */
        public static List<KeyOneOfType> fromObjects(final List<?> list) {
            // Each element is converted by fromObject, so nulls and foreign objects become UNSET
            // and the result has the same length as the input. Stream.toList gives an unmodifiable
            // list.
            return list.stream().map(KeyOneOfType::fromObject).toList();
        }

        /**
         * Gets the encoded protobuf ordinal from an object.
         * Accepts KeyOneOfType values, and integer indexes.
         * Passing any other type will throw an exception.
         * @param obj KeyOneOfType or integer
         * @return protobuf ordinal
         */
        public static int toProtoOrdinal(final Object obj) {
            // A null obj matches neither branch and reaches the throw below.
            if (obj instanceof KeyOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                // Integers pass through unchecked, so a value with no matching kind, e.g. 42, is
                // returned as 42.
                return i;
            }
            throw new IllegalArgumentException("Neither KeyOneOfType, nor Integer, but: " +
                    obj.getClass().getName());
        }

        /**
         * Converts a list of objects to protobuf ordinals.
         * Accepts KeyOneOfType values, and integer indexes.
         * Passing any other type will throw an exception.
         * @param list of integers, KeyOneOfType, or null
         * @return list of protobuf ordinals for given objects
         */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            // The first element that is neither a KeyOneOfType nor an Integer stops the whole
            // conversion with IllegalArgumentException.
            return list.stream().map(KeyOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two objects, accepting KeyOneOfType values and integer indexes.
         * They are compared by their protobuf ordinals.
         * Passing any other type will throw an exception.
         * @param o1 integer or KeyOneOfType
         * @param o2 integer or KeyOneOfType
         * @return negative integer, zero, or a positive integer as o1 is less
         *         than, equal to, or greater than o2.
         */
        public static int compare(final Object o1, final Object o2) {
            // Enum compareTo uses declaration order, not protoOrdinal. The two agree only because
            // the constants are declared in ascending ordinal order (UNSET -1, then 1 to 8).
            // Reordering the constants would make enum-to-enum comparison disagree with
            // enum-to-Integer comparison below.
            if (o1 instanceof KeyOneOfType e1 && o2 instanceof KeyOneOfType e2) {
                return e1.compareTo(e2);
            }
            if (o1 == null && o2 == null) return 0;
            // A single null orders before any non-null value; these two checks cover exactly one
            // null side.
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            final int i1;
            if (o1 instanceof KeyOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither KeyOneOfType, nor Integer. It's: " +
                        o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof KeyOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither KeyOneOfType, nor Integer. It's: " +
                        o2.getClass().getName());
            }
            // Mixed operands compare by proto ordinal. For example, ED25519 (2) against Integer 5
            // gives a negative result.
            return Integer.compare(i1, i2);
        }
    }

    /**
     * `OneOf` field of a {@link Key}.
     */
    private final OneOf<KeyOneOfType> key;
    /**
     * Cache of the hash code for this instance.
     */
    private int $hashCode = -1;
    /**
     * Cache of the protobuf encoded size for this instance.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code Key}.
     * @param key - POJO for the `OneOf` field value
     */
    public Key(@NonNull final OneOf<KeyOneOfType> key) {
        // This constructor never carries unknown fields. getUnknownFields() then reports an empty
        // list.
        this.$unknownFields = null;
        // The null check comes after $unknownFields is set, but it still runs before the object
        // escapes. A null key therefore always fails construction with NullPointerException.
        if (key == null) {
            throw new NullPointerException("Parameter 'key' must be supplied and can not be null");
        }
        this.key = key;
    }


    /**
     * Constructor of {@code Key}.
     * @param key - POJO for the `OneOf` field value
     */
    public Key(
            @NonNull final OneOf<KeyOneOfType> key,
            @Nullable final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList returns a read-only view, not a copy. The caller's list
        // still backs it, so later changes to that list show through this Key, including its
        // cached hash and size.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (key == null) {
            throw new NullPointerException("Parameter 'key' must be supplied and can not be null");
        }
        this.key = key;
    }

    /**
     * Gets the {@link OneOf} field for this {@link Key}.
     * @return The {@link OneOf} field for this {@link Key}.
     */
    public OneOf<KeyOneOfType> key() {
        return key;
    }

    /**
     * Gets the unknown fields from parsing this {@code Key}.
     * <p>
     * This is normally an empty list, as it is only filled if the received serialized protobuf for this object contains
     * fields which are not defined.
     *
     * @return The unknown fields. Never null. Never contains null elements.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: a Key without unknown fields shares the immutable empty list.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the protocol buffers encoded byte size for this object.
     * @return byte size for this object, or 0 if the object is the default instance
     */
    public int protobufSize() {
        // -1 marks "not yet computed". A real size of 0 (unset key, no unknown fields) is cached
        // as 0 and not recomputed.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A oneof holds exactly one kind, so at most one of the branches below adds anything.
            // An UNSET key matches none of them and contributes 0 bytes.
            if (key.kind() == KeyOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(
                        KeySchema.CONTRACT_ID, (com.evnovia.hapi.node.base.ContractID) key.as(),
                        com.evnovia.hapi.node.base.ContractID.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ED25519) {
                _size +=
                        ProtoWriterTools.sizeOfBytes(KeySchema.ED25519, (RandomAccessData) key.as(), true);
            }
            if (key.kind() == KeyOneOfType.RSA_3072) {
                _size +=
                        ProtoWriterTools.sizeOfBytes(KeySchema.RSA_3072, (RandomAccessData) key.as(), true);
            }
            if (key.kind() == KeyOneOfType.ECDSA_384) {
                _size +=
                        ProtoWriterTools.sizeOfBytes(KeySchema.ECDSA_384, (RandomAccessData) key.as(), true);
            }
            if (key.kind() == KeyOneOfType.THRESHOLD_KEY) {
                _size += ProtoWriterTools.sizeOfMessage(
                        KeySchema.THRESHOLD_KEY, (com.evnovia.hapi.node.base.ThresholdKey) key.as(),
                        com.evnovia.hapi.node.base.ThresholdKey.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.KEY_LIST) {
                _size += ProtoWriterTools.sizeOfMessage(
                        KeySchema.KEY_LIST, (com.evnovia.hapi.node.base.KeyList) key.as(),
                        com.evnovia.hapi.node.base.KeyList.PROTOBUF);
            }
            if (key.kind() == KeyOneOfType.ECDSA_SECP256K1) {
                _size += ProtoWriterTools.sizeOfBytes(
                        KeySchema.ECDSA_SECP256K1, (RandomAccessData) key.as(), true);
            }
            if (key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(
                        KeySchema.DELEGATABLE_CONTRACT_ID, (com.evnovia.hapi.node.base.ContractID) key.as(),
                        com.evnovia.hapi.node.base.ContractID.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Adds the size of each unknown field's tag varint: field number shifted left
                    // three bits, OR'd with the wire type's ordinal. For field 20 with ordinal 2
                    // the tag is 162, which needs two varint bytes because it is 128 or more.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The stored bytes are added at their full length. Math.toIntExact throws
                    // ArithmeticException rather than wrapping if a length exceeds int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stores the sum so later calls, e.g. from codecs that need the length before writing,
            // skip the walk.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overrides {@link Object#hashCode()} method.
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A real hash that happens to be -1 is simply recomputed on
        // every call; the result is the same each time. Caching is sound because key and
        // $unknownFields are final.
        if ($hashCode == -1) {
            int result = 1;
            // An unset key (equal to the default instance's key) adds nothing, so it hashes like
            // the default. key is never null here because both constructors reject null, so the
            // null test only guards.
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            // Unknown fields are folded in list order, so the same fields in another order hash
            // differently. With an unset key and fields a then b, result = 31 * (31 * 1 +
            // a.hashCode()) + b.hashCode().
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spreads the 31-based result over all bits with shift-add and shift-xor rounds in
            // 64-bit arithmetic. The cast below keeps only the low 32 bits. Equal inputs always
            // give equal outputs, so this stays consistent with equals.
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Overrides {@link Object#equals(Object)} method.
     * @param that the other object to compare to
     * @return {@code true} if the given object is equal to this object, otherwise {@code false}
     */
    @Override
    public boolean equals(final Object that) {
        // The exact-class test works together with the class being final. A null argument gives
        // false, not an exception.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Key thatObj = (Key) that;
        // Short cut: if both hashes are already cached and differ, the objects cannot be equal. A
        // hash still at the -1 sentinel is never used here, so an uncomputed hash cannot cause a
        // false mismatch.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // key is non-null for every constructed Key, so in practice only the equals call below
        // decides.
        if (this.key == null && thatObj.key != null) {
            return false;
        } else if (this.key != null && !this.key.equals(thatObj.key)) {
            return false;
        }
        // A null list and an empty list count as the same, so a parsed Key with no unknown fields
        // equals a built one. The size check before the element comparison is only a quicker way
        // to reject a mismatch.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        } else if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        } else {
            return $unknownFields.equals(thatObj.$unknownFields);
        }
    }

    /**
     * Overrides {@link Object#toString()} method.
     * @return a string representation of this object.
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            // Entries are joined with ", " and no trailing separator; each field writes itself
            // into the shared builder.
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Output looks like "Key[key=<oneof>]", with ", " and the unknown fields appended only
        // when there are any.
        return "Key[" + "key=" + key + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Gets the ContractID value for this {@link Key}.
     * @return A ContractID value record.
     *     {@code null} when this {@link Key} does NOT represent a ContractID.
     */
    @Nullable
    public com.evnovia.hapi.node.base.ContractID contractID() {
        // Reads the value only when the kind matches, so the cast below cannot meet a value of
        // another kind.
        return key.kind() == KeyOneOfType.CONTRACT_ID
                ? (com.evnovia.hapi.node.base.ContractID) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>ContractID</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>ContractID</b> value; <b>False</b> otherwise.
     */
    public boolean hasContractID() {
        return key.kind() == KeyOneOfType.CONTRACT_ID;
    }

    /**
     * Gets the <b>ContractID</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>ContractID</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>ContractID</b> value.
     * @return A <b>ContractID</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>ContractID</b> value.
     */
    public com.evnovia.hapi.node.base.ContractID contractIDOrElse(
            @NonNull final com.evnovia.hapi.node.base.ContractID defaultValue) {
        // Checks the kind, not the value. A Key whose kind is CONTRACT_ID but was built with a
        // null value returns null here, not defaultValue.
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Gets the <b>ContractID</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>ContractID</b> value.
     *
     * @return A <b>ContractID</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>ContractID</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>ContractID</b> value
     */
    @NonNull
    public com.evnovia.hapi.node.base.ContractID contractIDOrThrow() {
        // Throws for a wrong kind and also for a matching kind that holds a null value; both give
        // the same message.
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Gets the ed25519 value for this {@link Key}.
     * <p>
     * The data content of this field MUST be the DER-encoded Ed25519 public key.
     *
     * @return A ed25519 value record.
     *     {@code null} when this {@link Key} does NOT represent a ed25519.
     */
    @Nullable
    public com.evnovia.pbj.runtime.io.buffer.Bytes ed25519() {
        return key.kind() == KeyOneOfType.ED25519
                ? (com.evnovia.pbj.runtime.io.buffer.Bytes) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>ed25519</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>ed25519</b> value; <b>False</b> otherwise.
     */
    public boolean hasEd25519() {
        return key.kind() == KeyOneOfType.ED25519;
    }

    /**
     * Gets the <b>ed25519</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>ed25519</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>ed25519</b> value.
     * @return A <b>ed25519</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>ed25519</b> value.
     */
    public com.evnovia.pbj.runtime.io.buffer.Bytes ed25519OrElse(
            @NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes defaultValue) {
        // As with the other OrElse accessors, a matching kind wins over defaultValue even when its
        // value is null.
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Gets the <b>ed25519</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>ed25519</b> value.
     *
     * @return A <b>ed25519</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>ed25519</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>ed25519</b> value
     */
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * Gets the rsa3072 value for this {@link Key}.
     * <p>
     * The data content of this field MUST be the DER-encoded RSA public key
     * in X.509 SubjectPublicKeyInfo (SPKI) format. This field has a maximum
     * length depending on the allowed key encoding.
     * <ul><li>3076 bytes for the 3072-bit key-size</li></ul>
     * </p><p>
     * This key type is on <u>deprecation path.</u>
     * Currently it is a part of interoperability interfaces,
     * and will be eventually replaced by a variant similar to
     * a significantly improved and optimized KeyList.
     * </p>
     *
     * @return A rsa3072 value record.
     *     {@code null} when this {@link Key} does NOT represent a rsa3072.
     */
    @Nullable
    public com.evnovia.pbj.runtime.io.buffer.Bytes rsa3072() {
        return key.kind() == KeyOneOfType.RSA_3072
                ? (com.evnovia.pbj.runtime.io.buffer.Bytes) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>rsa3072</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>rsa3072</b> value; <b>False</b> otherwise.
     */
    public boolean hasRsa3072() {
        return key.kind() == KeyOneOfType.RSA_3072;
    }

    /**
     * Gets the <b>rsa3072</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>rsa3072</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>rsa3072</b> value.
     * @return A <b>rsa3072</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>rsa3072</b> value.
     */
    public com.evnovia.pbj.runtime.io.buffer.Bytes rsa3072OrElse(
            @NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Gets the <b>rsa3072</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>rsa3072</b> value.
     *
     * @return A <b>rsa3072</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>rsa3072</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>rsa3072</b> value
     */
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * Gets the ecdsa384 value for this {@link Key}.
     * <p>
     * The data content of this field MUST be the DER-encoded ECDSA public key
     * in X.509 SubjectPublicKeyInfo (SPKI) format. This field has a maximum
     * length depending on the allowed key encoding.
     * <ul><li>167 bytes for the secp384r1 curve</li></ul>
     * </p><p>
     * This key type is on <u>deprecation path.</u>
     * Currently it is a part of interoperability interfaces,
     * and will be eventually replaced by a variant similar to
     * a significantly improved and optimized KeyList.
     * </p>
     *
     * @return A ecdsa384 value record.
     *     {@code null} when this {@link Key} does NOT represent a ecdsa384.
     */
    @Nullable
    public com.evnovia.pbj.runtime.io.buffer.Bytes ecdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384
                ? (com.evnovia.pbj.runtime.io.buffer.Bytes) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>ecdsa384</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>ecdsa384</b> value; <b>False</b> otherwise.
     */
    public boolean hasEcdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384;
    }

    /**
     * Gets the <b>ecdsa384</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>ecdsa384</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>ecdsa384</b> value.
     * @return A <b>ecdsa384</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>ecdsa384</b> value.
     */
    public com.evnovia.pbj.runtime.io.buffer.Bytes ecdsa384OrElse(
            @NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Gets the <b>ecdsa384</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>ecdsa384</b> value.
     *
     * @return A <b>ecdsa384</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>ecdsa384</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>ecdsa384</b> value
     */
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * Gets the thresholdKey value for this {@link Key}.
     * <p>
     * This SHALL be a "threshold key".
     * <p>
     * Signatures SHALL be "threshold signatures"</p>
     *
     * @return A thresholdKey value record.
     *     {@code null} when this {@link Key} does NOT represent a thresholdKey.
     */
    @Nullable
    public com.evnovia.hapi.node.base.ThresholdKey thresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY
                ? (com.evnovia.hapi.node.base.ThresholdKey) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>thresholdKey</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>thresholdKey</b> value; <b>False</b> otherwise.
     */
    public boolean hasThresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY;
    }

    /**
     * Gets the <b>thresholdKey</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>thresholdKey</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>thresholdKey</b> value.
     * @return A <b>thresholdKey</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>thresholdKey</b> value.
     */
    public com.evnovia.hapi.node.base.ThresholdKey thresholdKeyOrElse(
            @NonNull final com.evnovia.hapi.node.base.ThresholdKey defaultValue) {
        return hasThresholdKey() ? thresholdKey() : defaultValue;
    }

    /**
     * Gets the <b>thresholdKey</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>thresholdKey</b> value.
     *
     * @return A <b>thresholdKey</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>thresholdKey</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>thresholdKey</b> value
     */
    @NonNull
    public com.evnovia.hapi.node.base.ThresholdKey thresholdKeyOrThrow() {
        return Objects.requireNonNull(thresholdKey(), "Field thresholdKey is null");
    }

    /**
     * Gets the keyList value for this {@link Key}.
     * <p>
     * This SHALL be a KeyList
     * <p>
     * Signatures SHALL be singular signatures.</p>
     *
     * @return A keyList value record.
     *     {@code null} when this {@link Key} does NOT represent a keyList.
     */
    @Nullable
    public com.evnovia.hapi.node.base.KeyList keyList() {
        return key.kind() == KeyOneOfType.KEY_LIST
                ? (com.evnovia.hapi.node.base.KeyList) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>keyList</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>keyList</b> value; <b>False</b> otherwise.
     */
    public boolean hasKeyList() {
        return key.kind() == KeyOneOfType.KEY_LIST;
    }

    /**
     * Gets the <b>keyList</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>keyList</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>keyList</b> value.
     * @return A <b>keyList</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>keyList</b> value.
     */
    public com.evnovia.hapi.node.base.KeyList keyListOrElse(
            @NonNull final com.evnovia.hapi.node.base.KeyList defaultValue) {
        return hasKeyList() ? keyList() : defaultValue;
    }

    /**
     * Gets the <b>keyList</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>keyList</b> value.
     *
     * @return A <b>keyList</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>keyList</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>keyList</b> value
     */
    @NonNull
    public com.evnovia.hapi.node.base.KeyList keyListOrThrow() {
        return Objects.requireNonNull(keyList(), "Field keyList is null");
    }

    /**
     * Gets the ecdsaSecp256k1 value for this {@link Key}.
     * <p>
     * This SHALL be a serialized and compressed ECDSA public key on the
     * "secp256k1" curve, as defined by the SECG SEC1 ECC standard,
     * version 2.0, and IEEE Standard for Interface to cryptographic
     * applications.<br/>
     * All ECDSA secp256k1 keys MUST be encoded in the 33-byte compressed format;
     * the Prefix byte will be either 0x02 or 0x03; the field is the x value
     * serialized to 32 bytes in big-endian order. The y value SHALL be recovered
     * from the x value and the prefix byte. Additionally, keys for use in Evnovia
     * APIs SHALL be valid EC public key values and not the point at infinity.
     * For compatibility within Ethereum and other blockchains, implementations
     * SHALL NOT reject a key presented for a signature unless
     * - the signature, as presented, has no valid recovery value, or
     * - the signer-recovery value does not result in a valid EC public key,
     *   or the recovered public key is the point at infinity.
     * </p><p>
     * All signatures of this type SHALL be the `r` and `s` components of the `ECDSA`
     * signature, in a **fixed** 64-byte field, serialized as {r, s} in
     * <u>big-endian</u> format.<br/>
     * All signatures of this type MUST be non-malleable, following the BTC/ETH
     * convention; `s` MUST be in the lower half of the group, taking `s' = n -
     * s` if needed to normalize the value. Signature MUST never fail verification
     * because it is out of range, unless the ECDSA _signature_ functionality is
     * unavailable.  Note that some Ethereum systems may require inclusion of the
     * recovery byte in verifications, perhaps setting to either 0x00 or 0x01.
     * These systems may be cross-called with Evnovia, Besu, or other systems
     * that require no recovery byte in a signature but do require rejection of
     * malleable signatures. For interoperability with such systems, the presented
     * signature here MUST be that *without* the recovery byte.
     * </p><p>
     * Signature SHALL use the hash of the transaction as the signed data.
     * The hash SHALL be a `Keccak-256` hash (256-bit, or 32-bytes in output size)
     * as specified by https://keccak.team/keccak_specs_summary.html<br/>
     * This signature has significant advantages:
     * - The defined signature process is well-established and mature.
     * - This allows for strong and secure 3-party mutual authentication. Note that
     *   this does _**NOT**_ exclude the use of TLS or mutual-TLS (mTLS); but when
     *   clients and servers have ECDSA _keys_, it is [stronger and more secure]
     *   to perform mTLS using ECDSA signatures, rather than relying only on the
     *   `AES` token shared in the TLS handshake.
     * - This format has existing support across dozens of widely used languages.
     * - It has good hardware support to improve performance and efficiency.
     * - It has higher computational efficiency and cryptographic security margin
     *   than most other supportable options; note that where a key is to be reused
     *   such security margin can be effectively _improved_ by widely known public
     *   techniques for making the signing equation use new components for each
     *   new signature.
     * - The algorithm is completely deterministic and <u>does not</u> require
     *   an RNG source that may be difficult to provide on some systems.
     * - Interop with other cryptographic standards and common crypto systems is
     *   straight-forward.
     * </p><p>
     * This field will contain a 33-byte prefixed public key, from which the
     * public key may be recovered by the prefix byte; for even y, 0x02 and for
     * odd y, 0x03, followed by the x value in big-endian byte format.<br/>
     * This must be a _valid_ public curve point, and MUST NOT be the point at
     * infinity. Near-infinity points, or other invalid curve positions, SHALL
     * never be allowed.<br/>
     * For the "secp256k1" curve there are also points on the curve that can be
     * represented with _with_x_, the x component itself, but do not have a
     * corresponding _y_ component and cannot be converted to a real key <br/>
     * These cannot be recovered to a public key, even in the _x_ byte space.
     * </p><p>
     * **ASI input** for compatibility:
     * The 33 byte prefixed value _may be_ the "pre-prefix" variant used by
     * several Ethereum systems; <br/>
     * That is, the prefixed value may uncommonly be presented as 0xFF followed
     * by the 64-byte value. Note the lucky accident that it would classically be
     * an _invalid_ prefix if 0x00/0x01 were used instead, so ASI data does not
     * overlap. <br/>
     * If encountered, 0xFF data SHALL be no less than 66 bytes total, and this
     * _may be longer_ if further standards-specific context is available. The
     * scheme assumed is either a version byte (0x01), or the actual key byte (0xFF).
     *
     * In practice, ECC compression and decompression is quite slow, but the
     * performance burden is EXTREMELY small in a transaction context. <br/>
     * For systems that need to validate a large number of signatures in a batch,
     * options exist to keep keys in uncompressed, or partially uncompressed
     * state; while these methods are _significantly_ faster, they are also
     * much larger and not practical for transaction completion.
     * </p>
     *
     * @return A ecdsaSecp256k1 value record.
     *     {@code null} when this {@link Key} does NOT represent a ecdsaSecp256k1.
     */
    @Nullable
    public com.evnovia.pbj.runtime.io.buffer.Bytes ecdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1
                ? (com.evnovia.pbj.runtime.io.buffer.Bytes) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>ecdsaSecp256k1</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>ecdsaSecp256k1</b> value; <b>False</b> otherwise.
     */
    public boolean hasEcdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1;
    }

    /**
     * Gets the <b>ecdsaSecp256k1</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>ecdsaSecp256k1</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>ecdsaSecp256k1</b> value.
     * @return A <b>ecdsaSecp256k1</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>ecdsaSecp256k1</b> value.
     */
    public com.evnovia.pbj.runtime.io.buffer.Bytes ecdsaSecp256k1OrElse(
            @NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes defaultValue) {
        return hasEcdsaSecp256k1() ? ecdsaSecp256k1() : defaultValue;
    }

    /**
     * Gets the <b>ecdsaSecp256k1</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>ecdsaSecp256k1</b> value.
     *
     * @return A <b>ecdsaSecp256k1</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>ecdsaSecp256k1</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>ecdsaSecp256k1</b> value
     */
    @NonNull
    public com.evnovia.pbj.runtime.io.buffer.Bytes ecdsaSecp256k1OrThrow() {
        return Objects.requireNonNull(ecdsaSecp256k1(), "Field ecdsaSecp256k1 is null");
    }

    /**
     * Gets the delegatable_contract_id value for this {@link Key}.
     * <p>
     * A smart contract ID that MAY sign for transactions.
     * <p>
     * This asserts that the referenced contract MAY delegate signing but that
     * it will only do that if it is called by the transaction.</p>
     *
     * @return A delegatableContractId value record.
     *     {@code null} when this {@link Key} does NOT represent a delegatableContractId.
     */
    @Nullable
    public com.evnovia.hapi.node.base.ContractID delegatableContractId() {
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID
                ? (com.evnovia.hapi.node.base.ContractID) key.value() : null;
    }

    /**
     * Check if this <b>Key</b> represents a <b>delegatableContractId</b> value.
     *
     * @return <b>True</b> if and only if the value of this distinct union
     *     represents a <b>delegatableContractId</b> value; <b>False</b> otherwise.
     */
    public boolean hasDelegatableContractId() {
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID;
    }

    /**
     * Gets the <b>delegatableContractId</b> value for this {@link Key} or a default value if this
     * {@link Key} does NOT represent a <b>delegatableContractId</b> value.
     *
     * @param defaultValue A value to return if this {@link Key} does
     *     NOT represent a <b>delegatableContractId</b> value.
     * @return A <b>delegatableContractId</b> value, or {@code defaultValue} if
     *     this {@link Key} does not represent a <b>delegatableContractId</b> value.
     */
    public com.evnovia.hapi.node.base.ContractID delegatableContractIdOrElse(
            @NonNull final com.evnovia.hapi.node.base.ContractID defaultValue) {
        return hasDelegatableContractId() ? delegatableContractId() : defaultValue;
    }

    /**
     * Gets the <b>delegatableContractId</b> value for this {@link Key} or throw a
     * {@link NullPointerException} if this {@link Key} does NOT represent a
     * <b>delegatableContractId</b> value.
     *
     * @return A <b>delegatableContractId</b> value. An exception is thrown when this {@link Key}
     *     does NOT represent a <b>delegatableContractId</b> value.
     * @throws NullPointerException when this {@link Key} does not represent a
     *     <b>delegatableContractId</b> value
     */
    @NonNull
    public com.evnovia.hapi.node.base.ContractID delegatableContractIdOrThrow() {
        // Throws for a wrong kind and also for DELEGATABLE_CONTRACT_ID holding a null value.
        return Objects.requireNonNull(
                delegatableContractId(), "Field delegatableContractId is null");
    }

    /**
     * Create a new {@link Builder} initialized with the values of this {@link Key}.
     *
     * @return A {@link Builder} with the same values as this {@link Key}
     */
    public Builder copyBuilder(){
        // The new Builder receives this Key's unknown-field list wrapped again as a view. No
        // elements are copied.
        return new Builder(key, $unknownFields);
    }

    /**
     * Create a new {@link Builder}.
     * @return an empty {@link Builder}.
     */
    public static Builder newBuilder() {
        // Same state as DEFAULT's builder: an unset key and no unknown fields.
        return new Builder();
    }

    /**
     * A builder class for creating instances of {@link Key}.
     * <p>
     * Convenient way to build off an existing {@link Key} with `key.copyBuilder()`.
     */
    public static final class Builder {
        /**
         * The {@link OneOf} field for this {@link Key}.
         */
        @NonNull
        private OneOf<KeyOneOfType> key = KeyProtoCodec.KEY_UNSET;
        /**
         * The unknown fields for this {@link Key}.
         */
        @Nullable
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * A null key is stored as given. The failure only appears at build(), when the Key
         * constructor rejects it.
         */
        public Builder(@NonNull OneOf<KeyOneOfType> key) {
            this.$unknownFields = null;
            this.key = key;
        }

        public Builder(
                @NonNull OneOf<KeyOneOfType> key,
                @Nullable final List<UnknownField> $unknownFields) {
            // Wraps the given list as a read-only view; a null list stays null.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.key = key;
        }

        /**
         * Return an immutable {@link Key} built from the data in this
         * {@code Key.Builder}.
         * @return An  immutable {@link Key}.
         */
        @NonNull
        public Key build() {
            // Each call makes a new Key from the current oneof. Later setter calls on this Builder
            // do not change Keys built earlier.
            return new Key(this.key, this.$unknownFields);
        }


        /**
         * Clears the value and type of key for this {@link Key}.
         */
        public void clearKey() {
            // Returns the Builder to the state of newBuilder(), so build() then yields a Key equal
            // to DEFAULT.
            key = com.evnovia.hapi.node.base.codec.KeyProtoCodec.KEY_UNSET;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * A smart contract ID that when used signs for a transaction.
         * <p>
         * This asserts that the identified contract will programmatically approve the
         * transaction if it is called by the transaction.
         *
         * @param contractID A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder contractID(@Nullable final com.evnovia.hapi.node.base.ContractID contractID) {
            // Every setter replaces the whole oneof, so only the last kind set survives. A null
            // contractID is accepted, and the Key then reports CONTRACT_ID with a null value.
            this.key = new OneOf<>(KeyOneOfType.CONTRACT_ID, contractID);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * A smart contract ID that when used signs for a transaction.
         * <p>
         * This asserts that the identified contract will programmatically approve the
         * transaction if it is called by the transaction.
         *
         * @param builder A value for this new {@link Key} as
         *     a {@link com.evnovia.hapi.node.base.ContractID.Builder}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder contractID(final com.evnovia.hapi.node.base.ContractID.Builder builder) {
            // The nested builder is built right away. Changes made to it afterwards do not reach
            // this Key.
            this.key = new OneOf<>(KeyOneOfType.CONTRACT_ID, builder.build());
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * An EdDSA public key represented as a DER encoded byte sequence.
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.
         *
         * @param ed25519 A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder ed25519(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes ed25519) {
            // @NonNull is only an annotation; nothing here checks it. A null value would be stored
            // with kind ED25519.
            this.key = new OneOf<>(KeyOneOfType.ED25519, ed25519);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * Public key according to the PKCS#1 RSA standard represented as a DER encoded
         * byte sequence.
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.<br/>
         * This key type is on <u>deprecation path.</u>
         * Currently it is a part of interoperability interfaces, and will be eventually
         * replaced by a variant similar to a significantly improved and optimized KeyList.
         *
         * @param rsa3072 A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder rsa3072(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes rsa3072) {
            // Selecting RSA_3072 discards any previously chosen kind; the deprecation affects only
            // the enum constant, not this setter.
            this.key = new OneOf<>(KeyOneOfType.RSA_3072, rsa3072);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * An ECDSA public key represented as a DER encoded byte sequence on the curve
         * "secp384r1".
         * <p>
         * The identified key can, directly or indirectly, produce a signature for the
         * transaction.<br/>
         * This key type is on <u>deprecation path.</u>
         * Currently it is a part of interoperability interfaces, and will be eventually
         * replaced.
         *
         * @param ecdsa384 A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder ecdsa384(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes ecdsa384) {
            this.key = new OneOf<>(KeyOneOfType.ECDSA_384, ecdsa384);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * This SHALL be a "threshold key".
         * <p>
         * Signatures SHALL be "threshold signatures"
         *
         * @param thresholdKey A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder thresholdKey(@Nullable final com.evnovia.hapi.node.base.ThresholdKey thresholdKey) {
            // A null thresholdKey is accepted and stored with kind THRESHOLD_KEY;
            // thresholdKeyOrThrow() later throws for it.
            this.key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, thresholdKey);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * This SHALL be a "threshold key".
         * <p>
         * Signatures SHALL be "threshold signatures"
         *
         * @param builder A value for this new {@link Key} as
         *     a {@link com.evnovia.hapi.node.base.ThresholdKey.Builder}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder thresholdKey(final com.evnovia.hapi.node.base.ThresholdKey.Builder builder) {
            // Built at call time, so edits to the ThresholdKey builder after this call are not
            // reflected.
            this.key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, builder.build());
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * This SHALL be a KeyList
         * <p>
         * Signatures SHALL be singular signatures.
         *
         * @param keyList A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder keyList(@Nullable final com.evnovia.hapi.node.base.KeyList keyList) {
            // A null keyList is accepted and stored with kind KEY_LIST; keyListOrElse() then
            // returns null, not its default.
            this.key = new OneOf<>(KeyOneOfType.KEY_LIST, keyList);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * This SHALL be a KeyList
         * <p>
         * Signatures SHALL be singular signatures.
         *
         * @param builder A value for this new {@link Key} as
         *     a {@link com.evnovia.hapi.node.base.KeyList.Builder}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder keyList(final com.evnovia.hapi.node.base.KeyList.Builder builder) {
            // Built at call time; the KeyList builder can be reused afterwards without affecting
            // this Key.
            this.key = new OneOf<>(KeyOneOfType.KEY_LIST, builder.build());
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * This SHALL be a serialized and compressed ECDSA public key on the
         * "secp256k1" curve, as defined by the SECG SEC1 ECC standard,
         * version 2.0, and IEEE Standard for Interface to cryptographic
         * applications.<br/>
         * All ECDSA secp256k1 keys MUST be encoded in the 33-byte compressed format;
         * the Prefix byte will be either 0x02 or 0x03; the field is the x value
         * serialized to 32 bytes in big-endian order. The y value SHALL be recovered
         * from the x value and the prefix byte. Additionally, keys for use in Evnovia
         * APIs SHALL be valid EC public key values and not the point at infinity.
         * For compatibility within Ethereum and other blockchains, implementations
         * SHALL NOT reject a key presented for a signature unless
         * - the signature, as presented, has no valid recovery value, or
         * - the signer-recovery value does not result in a valid EC public key,
         *   or the recovered public key is the point at infinity.
         * </p><p>
         * All signatures of this type SHALL be the `r` and `s` components of the `ECDSA`
         * signature, in a **fixed** 64-byte field, serialized as {r, s} in
         * <u>big-endian</u> format.<br/>
         * All signatures of this type MUST be non-malleable, following the BTC/ETH
         * convention; `s` MUST be in the lower half of the group, taking `s' = n -
         * s` if needed to normalize the value. Signature MUST never fail verification
         * because it is out of range, unless the ECDSA _signature_ functionality is
         * unavailable.  Note that some Ethereum systems may require inclusion of the
         * recovery byte in verifications, perhaps setting to either 0x00 or 0x01.
         * These systems may be cross-called with Evnovia, Besu, or other systems
         * that require no recovery byte in a signature but do require rejection of
         * malleable signatures. For interoperability with such systems, the presented
         * signature here MUST be that *without* the recovery byte.
         * </p><p>
         * Signature SHALL use the hash of the transaction as the signed data.
         * The hash SHALL be a `Keccak-256` hash (256-bit, or 32-bytes in output size)
         * as specified by https://keccak.team/keccak_specs_summary.html<br/>
         * This signature has significant advantages:
         * - The defined signature process is well-established and mature.
         * - This allows for strong and secure 3-party mutual authentication. Note that
         *   this does _**NOT**_ exclude the use of TLS or mutual-TLS (mTLS); but when
         *   clients and servers have ECDSA _keys_, it is [stronger and more secure]
         *   to perform mTLS using ECDSA signatures, rather than relying only on the
         *   `AES` token shared in the TLS handshake.
         * - This format has existing support across dozens of widely used languages.
         * - It has good hardware support to improve performance and efficiency.
         * - It has higher computational efficiency and cryptographic security margin
         *   than most other supportable options; note that where a key is to be reused
         *   such security margin can be effectively _improved_ by widely known public
         *   techniques for making the signing equation use new components for each
         *   new signature.
         * - The algorithm is completely deterministic and <u>does not</u> require
         *   an RNG source that may be difficult to provide on some systems.
         * - Interop with other cryptographic standards and common crypto systems is
         *   straight-forward.
         * </p><p>
         * This field will contain a 33-byte prefixed public key, from which the
         * public key may be recovered by the prefix byte; for even y, 0x02 and for
         * odd y, 0x03, followed by the x value in big-endian byte format.<br/>
         * This must be a _valid_ public curve point, and MUST NOT be the point at
         * infinity. Near-infinity points, or other invalid curve positions, SHALL
         * never be allowed.<br/>
         * For the "secp256k1" curve there are also points on the curve that can be
         * represented with _with_x_, the x component itself, but do not have a
         * corresponding _y_ component and cannot be converted to a real key <br/>
         * These cannot be recovered to a public key, even in the _x_ byte space.
         * </p><p>
         * **ASI input** for compatibility:
         * The 33 byte prefixed value _may be_ the "pre-prefix" variant used by
         * several Ethereum systems; <br/>
         * That is, the prefixed value may uncommonly be presented as 0xFF followed
         * by the 64-byte value. Note the lucky accident that it would classically be
         * an _invalid_ prefix if 0x00/0x01 were used instead, so ASI data does not
         * overlap. <br/>
         * If encountered, 0xFF data SHALL be no less than 66 bytes total, and this
         * _may be longer_ if further standards-specific context is available. The
         * scheme assumed is either a version byte (0x01), or the actual key byte (0xFF).
         *
         * In practice, ECC compression and decompression is quite slow, but the
         * performance burden is EXTREMELY small in a transaction context. <br/>
         * For systems that need to validate a large number of signatures in a batch,
         * options exist to keep keys in uncompressed, or partially uncompressed
         * state; while these methods are _significantly_ faster, they are also
         * much larger and not practical for transaction completion.
         *
         * @param ecdsaSecp256k1 A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder ecdsaSecp256k1(@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes ecdsaSecp256k1) {
            // The bytes are stored as given. No length or prefix check happens in this class.
            this.key = new OneOf<>(KeyOneOfType.ECDSA_SECP256K1, ecdsaSecp256k1);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * A smart contract ID that MAY sign for transactions.
         * <p>
         * This asserts that the referenced contract MAY delegate signing but that
         * it will only do that if it is called by the transaction.
         *
         * @param delegatableContractId A value for this new {@link Key}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder delegatableContractId(@Nullable final com.evnovia.hapi.node.base.ContractID delegatableContractId) {
            // A null value is accepted and stored with kind DELEGATABLE_CONTRACT_ID.
            this.key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, delegatableContractId);
            return this;
        }

        /**
         * Sets the value of this {@link Key} to represent a new key.
         *
         * <p>
         * A smart contract ID that MAY sign for transactions.
         * <p>
         * This asserts that the referenced contract MAY delegate signing but that
         * it will only do that if it is called by the transaction.
         *
         * @param builder A value for this new {@link Key} as
         *     a {@link com.evnovia.hapi.node.base.ContractID.Builder}.
         * @return This {@link Builder} object, to continue building
         */
        public Builder delegatableContractId(final com.evnovia.hapi.node.base.ContractID.Builder builder) {
            // Built at call time, like the other builder-taking setters.
            this.key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, builder.build());
            return this;
        }
        /**
         * Exposes the current oneof without building, so callers can inspect which kind is
         * selected.
         */
        public OneOf<KeyOneOfType> key(){
            return key;
        }
    }
}
