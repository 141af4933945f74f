package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.KeyJsonCodec;
import com.evnovia.hapi.node.base.codec.KeyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A key, holding exactly one of the kinds listed in {@link KeyOneOfType}.
 */
public record Key(@NonNull OneOf<KeyOneOfType> key) {
    

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<Key> PROTOBUF = new KeyProtoCodec();

    /**
     * JSON codec for reading and writing as JSON format
     */
    public static final JsonCodec<Key> JSON = new KeyJsonCodec();

    /**
     * A default instance with all fields set to their default values
     */
    public static final Key DEFAULT = Key.newBuilder().build();

    /**
     * Constructor for "record" style class.
     *
     * @param key The {@link OneOf} representing the value of this record
     * @throws NullPointerException if {@code key} is null
     */
    public Key {
        // The holder itself must never be null. A key with no kind carries KeyProtoCodec.KEY_UNSET
        // instead, which is where Builder starts, so DEFAULT passes this check.
        Objects.requireNonNull(key, "Parameter 'key' must be supplied and can not be null");
    }

    /**
     * Gets the value of the {@code contractID} field if it is set, otherwise {@code null}
     */
    @Nullable
    public ContractID contractID() {
        // Returns null whenever any other kind is set, UNSET included. The cast runs only after
        // the kind has matched, so it never meets a value of another type.
        return key.kind() == KeyOneOfType.CONTRACT_ID ? (ContractID) key.value() : null;
    }

    /**
     * Gets whether the {@code contractID} field has been set.
     */
    public boolean hasContractID() {
        return key.kind() == KeyOneOfType.CONTRACT_ID;
    }

    /**
     * Gets the value of the {@code contractID} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public ContractID contractIDOrElse (@NonNull ContractID defaultValue) {
        // The default is returned for every other kind, so the result alone cannot show whether
        // this field was set. Use hasContractID() for that.
        return hasContractID() ? (ContractID) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code contractID} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull ContractID contractIDOrThrow() {
        // Throws both when a different kind is set and when no kind is set at all.
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Gets the value of the {@code ed25519} field if it is set, otherwise {@code null}
     */
    @Nullable
    public Bytes ed25519() {
        // ED25519, RSA_3072, ECDSA_384 and ECDSA_SECP256K1 all hold Bytes, so only the kind tells
        // them apart. This returns null for bytes set through any of the other three setters.
        return key.kind() == KeyOneOfType.ED25519 ? (Bytes) key.value() : null;
    }

    /**
     * Gets whether the {@code ed25519} field has been set.
     */
    public boolean hasEd25519() {
        return key.kind() == KeyOneOfType.ED25519;
    }

    /**
     * Gets the value of the {@code ed25519} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public Bytes ed25519OrElse (@NonNull Bytes defaultValue) {
        return hasEd25519() ? (Bytes) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code ed25519} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * Gets the value of the {@code RSA_3072} field if it is set, otherwise {@code null}
     */
    @Nullable
    public Bytes rsa3072() {
        return key.kind() == KeyOneOfType.RSA_3072 ? (Bytes) key.value() : null;
    }

    /**
     * Gets whether the {@code RSA_3072} field has been set.
     */
    public boolean hasRsa3072() {
        return key.kind() == KeyOneOfType.RSA_3072;
    }

    /**
     * Gets the value of the {@code RSA_3072} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public Bytes rsa3072OrElse (@NonNull Bytes defaultValue) {
        return hasRsa3072() ? (Bytes) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code RSA_3072} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * Gets the value of the {@code ECDSA_384} field if it is set, otherwise {@code null}
     */
    @Nullable
    public Bytes ecdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384 ? (Bytes) key.value() : null;
    }

    /**
     * Gets whether the {@code ECDSA_384} field has been set.
     */
    public boolean hasEcdsa384() {
        return key.kind() == KeyOneOfType.ECDSA_384;
    }

    /**
     * Gets the value of the {@code ECDSA_384} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public Bytes ecdsa384OrElse (@NonNull Bytes defaultValue) {
        return hasEcdsa384() ? (Bytes) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code ECDSA_384} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * Gets the value of the {@code thresholdKey} field if it is set, otherwise {@code null}
     */
    @Nullable
    public ThresholdKey thresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY ? (ThresholdKey) key.value() : null;
    }

    /**
     * Gets whether the {@code thresholdKey} field has been set.
     */
    public boolean hasThresholdKey() {
        return key.kind() == KeyOneOfType.THRESHOLD_KEY;
    }

    /**
     * Gets the value of the {@code thresholdKey} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public ThresholdKey thresholdKeyOrElse (@NonNull ThresholdKey defaultValue) {
        return hasThresholdKey() ? (ThresholdKey) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code thresholdKey} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull ThresholdKey thresholdKeyOrThrow() {
        return Objects.requireNonNull(thresholdKey(), "Field thresholdKey is null");
    }

    /**
     * Gets the value of the {@code keyList} field if it is set, otherwise {@code null}
     */
    @Nullable
    public KeyList keyList() {
        return key.kind() == KeyOneOfType.KEY_LIST ? (KeyList) key.value() : null;
    }

    /**
     * Gets whether the {@code keyList} field has been set.
     */
    public boolean hasKeyList() {
        return key.kind() == KeyOneOfType.KEY_LIST;
    }

    /**
     * Gets the value of the {@code keyList} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public KeyList keyListOrElse (@NonNull KeyList defaultValue) {
        return hasKeyList() ? (KeyList) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code keyList} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull KeyList keyListOrThrow() {
        return Objects.requireNonNull(keyList(), "Field keyList is null");
    }

    /**
     * Gets the value of the {@code ECDSA_secp256k1} field if it is set, otherwise {@code null}
     */
    @Nullable
    public Bytes ecdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1 ? (Bytes) key.value() : null;
    }

    /**
     * Gets whether the {@code ECDSA_secp256k1} field has been set.
     */
    public boolean hasEcdsaSecp256k1() {
        return key.kind() == KeyOneOfType.ECDSA_SECP256K1;
    }

    /**
     * Gets the value of the {@code ECDSA_secp256k1} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public Bytes ecdsaSecp256k1OrElse (@NonNull Bytes defaultValue) {
        return hasEcdsaSecp256k1() ? (Bytes) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code ECDSA_secp256k1} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull Bytes ecdsaSecp256k1OrThrow() {
        return Objects.requireNonNull(ecdsaSecp256k1(), "Field ecdsaSecp256k1 is null");
    }

    /**
     * Gets the value of the {@code delegatable_contract_id} field if it is set, otherwise {@code null}
     */
    @Nullable
    public ContractID delegatableContractId() {
        // Holds a ContractID exactly as CONTRACT_ID does, and the two differ only in the kind.
        // contractID() returns null for a delegatable one, and this accessor returns null for a
        // plain one.
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID ? (ContractID) key.value() : null;
    }

    /**
     * Gets whether the {@code delegatable_contract_id} field has been set.
     */
    public boolean hasDelegatableContractId() {
        return key.kind() == KeyOneOfType.DELEGATABLE_CONTRACT_ID;
    }

    /**
     * Gets the value of the {@code delegatable_contract_id} field if it is set, otherwise {@code defaultValue}
     * @param defaultValue the value to use when the field is not set
     */
    public ContractID delegatableContractIdOrElse (@NonNull ContractID defaultValue) {
        return hasDelegatableContractId() ? (ContractID) key.value() : defaultValue;
    }


    /**
     * Gets the value of the {@code delegatable_contract_id} field, if it has been set.
     * @throws NullPointerException if this field has not been set
     */
    public @NonNull ContractID delegatableContractIdOrThrow() {
        return Objects.requireNonNull(delegatableContractId(), "Field delegatableContractId is null");
    }

    /**
     * Return a builder that is populated with the values from this record
     * @return {@link Builder} containing the values from this record
     */
    public Builder copyBuilder() {
        // The new builder starts from this record's OneOf instance as is. Any setter then replaces
        // that holder wholesale rather than changing it.
        return new Builder(key);
    }


    /**
     * Return a builder to create a new record
     * @return a new initialized {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A custom builder for more easily building Key objects.
     */
    public static final class Builder {
        /**
         * Starts unset rather than null. build() with no setter called therefore yields a key of
         * kind UNSET, for which every accessor returns null.
         */
        private OneOf<KeyOneOfType> key = KeyProtoCodec.KEY_UNSET;

        /**
         * Create a builder with no key kind set.
         */
        public Builder() {
           
        }
        /**
         * Nothing is checked here. A null holder is only rejected when build() calls the record
         * constructor.
         */
        public Builder(@NonNull OneOf<KeyOneOfType> key) {
           
            this.key = key;
        }
        /**
         * Build a record from the field set on this builder.
         */
        public @NonNull Key build() {
            return new Key(this.key);
        }


        /**
         * A contract ID from which to derive a key
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder contractID(@Nullable ContractID value) {
            // Every setter overwrites the single OneOf, so only the last call counts. For example,
            // ed25519(bytes) followed by keyList(list) builds a KEY_LIST key and drops the bytes.
            key = new OneOf<>(KeyOneOfType.CONTRACT_ID, value);
            return this;
        }
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder contractID(@NonNull ContractID.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this key.
            key = new OneOf<>(KeyOneOfType.CONTRACT_ID, builder.build());
            return this;
        }
        /**
         * An ed25519 public key
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder ed25519(@Nullable Bytes value) {
            key = new OneOf<>(KeyOneOfType.ED25519, value);
            return this;
        }
        /**
         * An RSA 3072-bit public key
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder rsa3072(@Nullable Bytes value) {
            key = new OneOf<>(KeyOneOfType.RSA_3072, value);
            return this;
        }
        /**
         * An ECDSA public key on P-384
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder ecdsa384(@Nullable Bytes value) {
            key = new OneOf<>(KeyOneOfType.ECDSA_384, value);
            return this;
        }
        /**
         * A threshold key, where M of N keys must sign
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder thresholdKey(@Nullable ThresholdKey value) {
            key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, value);
            return this;
        }
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder thresholdKey(@NonNull ThresholdKey.Builder builder) {
            key = new OneOf<>(KeyOneOfType.THRESHOLD_KEY, builder.build());
            return this;
        }
        /**
         * A list of keys
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder keyList(@Nullable KeyList value) {
            key = new OneOf<>(KeyOneOfType.KEY_LIST, value);
            return this;
        }
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder keyList(@NonNull KeyList.Builder builder) {
            key = new OneOf<>(KeyOneOfType.KEY_LIST, builder.build());
            return this;
        }
        /**
         * An ECDSA public key on secp256k1
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder ecdsaSecp256k1(@Nullable Bytes value) {
            key = new OneOf<>(KeyOneOfType.ECDSA_SECP256K1, value);
            return this;
        }
        /**
         * A contract ID from which to derive a delegatable key
         */
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder delegatableContractId(@Nullable ContractID value) {
            key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, value);
            return this;
        }
        @SuppressWarnings("DataFlowIssue")
        public @NonNull Builder delegatableContractId(@NonNull ContractID.Builder builder) {
            key = new OneOf<>(KeyOneOfType.DELEGATABLE_CONTRACT_ID, builder.build());
            return this;
        }
    }
    /**
     * An enum for the different type of values represented by the {@link OneOf} class of a {@link Key}
     */
    public enum KeyOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 is not a protobuf field number, and neither lookup below ever returns UNSET. This
         * constant only arises from the builder's default.
         */
        UNSET(-1, "UNSET"),
        /**
         * A contract ID from which to derive a key
         */
        CONTRACT_ID(1, "contractID"),
        /**
         * An ed25519 public key
         */
        ED25519(2, "ed25519"),
        /**
         * An RSA 3072-bit public key
         */
        RSA_3072(3, "RSA_3072"),
        /**
         * An ECDSA public key on P-384
         */
        ECDSA_384(4, "ECDSA_384"),
        /**
         * A threshold key, where M of N keys must sign
         */
        THRESHOLD_KEY(5, "thresholdKey"),
        /**
         * A list of keys
         */
        KEY_LIST(6, "keyList"),
        /**
         * An ECDSA public key on secp256k1
         */
        ECDSA_SECP256K1(7, "ECDSA_secp256k1"),
        /**
         * A contract ID from which to derive a delegatable key
         */
        DELEGATABLE_CONTRACT_ID(8, "delegatable_contract_id");

        /** The protobuf field ordinal/index for the message */
        private final int protoOrdinal;
        /** The proto field name, needed for JSON support */
        private final String protoName;

        KeyOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the {@link KeyOneOfType} for the given protobuf field ordinal.
         * @param ordinal protobuf field ordinal
         * @return the found oneof field
         * @throws IllegalArgumentException if the ordinal is not known
         */
        public static KeyOneOfType fromProtobufOrdinal(final int ordinal) {
            // These cases must mirror the ordinals given to the constants above. A kind added
            // without a case here makes its number throw. -1 throws too, so UNSET never comes out
            // of this lookup.
            return switch (ordinal) {
                case 1 -> CONTRACT_ID;
                case 2 -> ED25519;
                case 3 -> RSA_3072;
                case 4 -> ECDSA_384;
                case 5 -> THRESHOLD_KEY;
                case 6 -> KEY_LIST;
                case 7 -> ECDSA_SECP256K1;
                case 8 -> DELEGATABLE_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get the {@link KeyOneOfType} for the given field or constant name.
         * @param protoName field name
         * @return the found oneof field
         * @throws IllegalArgumentException if the name is not known
         */
        public static KeyOneOfType fromString(final String protoName) {
            // Accepts both the proto field name and the constant name. For RSA_3072 and ECDSA_384
            // the two are identical, hence a single label. Matching is case-sensitive, so
            // "Ed25519" throws. A null argument throws NullPointerException from the switch
            // itself.
            return switch (protoName) {
                case "contractID", "CONTRACT_ID" -> CONTRACT_ID;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "thresholdKey", "THRESHOLD_KEY" -> THRESHOLD_KEY;
                case "keyList", "KEY_LIST" -> KEY_LIST;
                case "ECDSA_secp256k1", "ECDSA_SECP256K1" -> ECDSA_SECP256K1;
                case "delegatable_contract_id", "DELEGATABLE_CONTRACT_ID" -> DELEGATABLE_CONTRACT_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + protoName);
            };
        }

    }
}
