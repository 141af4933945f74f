package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignaturePairJsonCodec;
import com.evnovia.hapi.node.base.codec.SignaturePairProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A pairing of a public key prefix and a signature generated with the private key corresponding to that public key.
 */
public record SignaturePair(
        Bytes pubKeyPrefix,
        OneOf<SignatureOneOfType> signature) {
    /**
     * The type of the field. Used for building descriptors and parsing.
     */
    public enum SignatureOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET.
         */
        UNSET(-1, "UNSET"),

        /**
         * A signature that comes from a smart contract.
         */
        CONTRACT(2, "contract"),

        /**
         * An ed25519 signature.
         */
        ED25519(3, "ed25519"),

        /**
         * An RSA-3072 signature.
         */
        RSA_3072(4, "RSA_3072"),

        /**
         * An ECDSA(secp384r1) signature.
         */
        ECDSA_384(5, "ECDSA_384"),

        /**
         * An ECDSA(secp256k1) signature.
         */
        ECDSA_SECP256K1(6, "ECDSA_secp256k1"),
        /**
         * The ordinals are Protobuf field numbers 2 to 6, and 1 is not a case of this oneof. They
         * differ from Signature.SignatureOneOfType, where CONTRACT is 1 but here it is 2. So the
         * two enums cannot be converted into each other by ordinal.
         */
        ;

        /** The Protobuf ordinal used to identify this enumerated value on the wire. */
        private final int protoOrdinal;

        /** The Protobuf field name used to identify this enumerated value as encoded in JSON.  */
        private final String protoName;

        /**
         * Create a {@code SignatureOneOfType} enumerated value.
         * @param protoOrdinal The Protobuf ordinal used to identify this enumerated
         * value on the wire.
         * @param protoName The Protobuf field name used to identify this
         * enumerated value as encoded in JSON.
         */
        SignatureOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the Protobuf ordinal for this enumerated value.
         *
         * @return The Protobuf ordinal
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the Protobuf field name for this enumerated value as encoded in
         * JSON.
         *
         * @return The Protobuf field name
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Returns the {@code SignatureOneOfType} for the Protobuf ordinal value.
         *
         * @param ordinal A Protobuf ordinal value
         * @return The {@code SignatureOneOfType} for the given ordinal value
         * @throws IllegalArgumentException if no {@code SignatureOneOfType} exists
         * for the given ordinal value.
         */
        public static SignatureOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 2 to 6 map to a case. UNSET's -1 and the number 1 both throw.
            return switch (ordinal) {
                case 2 -> CONTRACT;
                case 3 -> ED25519;
                case 4 -> RSA_3072;
                case 5 -> ECDSA_384;
                case 6 -> ECDSA_SECP256K1;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Returns the {@code SignatureOneOfType} for the Protobuf field name.
         *
         * @param name A Protobuf field name
         * @return The {@code SignatureOneOfType} for the given field name.
         * @throws IllegalArgumentException if no {@code SignatureOneOfType} exists
         * for the given field name.
         */
        public static SignatureOneOfType fromString(final String name) {
            // Accepts the constant name or the Protobuf field name, which are the same for
            // RSA_3072 and ECDSA_384. ECDSA_SECP256K1 accepts both its constant name and the
            // mixed-case "ECDSA_secp256k1". A null name throws NullPointerException from the
            // string switch.
            return switch (name) {
                case "CONTRACT":
                case "contract":
                    yield CONTRACT;
                case "ED25519":
                case "ed25519":
                    yield ED25519;
                case "RSA_3072":
                    yield RSA_3072;
                case "ECDSA_384":
                    yield ECDSA_384;
                case "ECDSA_SECP256K1":
                case "ECDSA_secp256k1":
                    yield ECDSA_SECP256K1;
                default:
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    // =================================================================================================================
    // Record Builder Class

    /**
     * A builder class for creating a new {@link SignaturePair}.
     */
    public static final class Builder {
        /**
         * Defaults to empty bytes, not null. Nothing later rejects null, so pubKeyPrefix(null)
         * builds a pair whose prefix is null.
         */
        private Bytes pubKeyPrefix = Bytes.EMPTY;

        /**
         * Starts at the codec's UNSET oneof, so a pair built with only a prefix has every has*
         * method false.
         */
        private OneOf<SignaturePair.SignatureOneOfType> signature =
                com.evnovia.hapi.node.base.codec.SignaturePairProtoCodec.SIGNATURE_UNSET;

        public Builder() {}

        /**
         * Neither argument is checked here. A null signature fails only when build() reaches the
         * compact constructor.
         */
        public Builder(
                final Bytes pubKeyPrefix,
                final OneOf<SignaturePair.SignatureOneOfType> signature) {
            // Pre-fills the builder; used by copyBuilder().
            this.pubKeyPrefix = pubKeyPrefix;
            this.signature = signature;
        }

        /**
         * Create an instance of {@link SignaturePair} based on the pre-set values of this builder.
         *
         * @return A new {@link SignaturePair} based on this builder
         */
        public SignaturePair build() {
            return new SignaturePair(pubKeyPrefix, signature);
        }

        /**
         * Sets the new value for the pubKeyPrefix field
         *
         * @param pubKeyPrefix The new value of pubKeyPrefix.
         * @return The builder to facilitate chaining
         */
        public Builder pubKeyPrefix(Bytes pubKeyPrefix) {
            // Setting the prefix leaves the chosen signature case in place, because the two fields
            // are independent.
            this.pubKeyPrefix = pubKeyPrefix;
            return this;
        }

        /**
         * Sets the new value for the signature field
         *
         * @param signature The new value of signature.
         * @return The builder to facilitate chaining
         */
        public Builder contract(Bytes signature) {
            // Each signature setter replaces the whole oneof, so the last one called before
            // build() wins. Every case of this oneof stores Bytes.
            this.signature = new OneOf<>(SignatureOneOfType.CONTRACT, signature);
            return this;
        }

        public Builder ed25519(Bytes signature) {
            this.signature = new OneOf<>(SignatureOneOfType.ED25519, signature);
            return this;
        }

        public Builder rsa3072(Bytes signature) {
            this.signature = new OneOf<>(SignatureOneOfType.RSA_3072, signature);
            return this;
        }

        public Builder ecdsa384(Bytes signature) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_384, signature);
            return this;
        }

        public Builder ecdsaSecp256k1(Bytes signature) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_SECP256K1, signature);
            return this;
        }
    }

    // =================================================================================================================
    // Thread Safe Convenience Getters

    /**
     * Convenience method to get the contract value if set, otherwise null.
     *
     * @return the contract value, or null if not set.
     */
    @Nullable
    public Bytes contract() {
        // Every case of this oneof holds Bytes, so the cast fails only if a OneOf was constructed
        // directly with a non-Bytes value.
        return signature.kind() == SignatureOneOfType.CONTRACT ? (Bytes) signature.value() : null;
    }

    /**
     * Convenience method to test if the signature is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasContract() {
        return signature.kind() == SignatureOneOfType.CONTRACT;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the signature if set, otherwise the supplied default value.
     */
    public Bytes contractOrElse(@NonNull final Bytes defaultValue) {
        // This branches on the kind, so the default is returned for UNSET and for every other
        // case.
        return hasContract() ? contract() : defaultValue;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @return the signature if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public Bytes contractOrThrow() {
        // Throws for UNSET as well as for any other selected case.
        return Objects.requireNonNull(contract(), "Field contract is null");
    }

    /**
     * Convenience method to get the ed25519 value if set, otherwise null.
     *
     * @return the ed25519 value, or null if not set.
     */
    @Nullable
    public Bytes ed25519() {
        return signature.kind() == SignatureOneOfType.ED25519 ? (Bytes) signature.value() : null;
    }

    /**
     * Convenience method to test if the signature is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasEd25519() {
        return signature.kind() == SignatureOneOfType.ED25519;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the signature if set, otherwise the supplied default value.
     */
    public Bytes ed25519OrElse(@NonNull final Bytes defaultValue) {
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @return the signature if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * Convenience method to get the rsa3072 value if set, otherwise null.
     *
     * @return the rsa3072 value, or null if not set.
     */
    @Nullable
    public Bytes rsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072 ? (Bytes) signature.value() : null;
    }

    /**
     * Convenience method to test if the signature is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasRsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the signature if set, otherwise the supplied default value.
     */
    public Bytes rsa3072OrElse(@NonNull final Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @return the signature if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * Convenience method to get the ecdsa384 value if set, otherwise null.
     *
     * @return the ecdsa384 value, or null if not set.
     */
    @Nullable
    public Bytes ecdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384 ? (Bytes) signature.value() : null;
    }

    /**
     * Convenience method to test if the signature is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasEcdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the signature if set, otherwise the supplied default value.
     */
    public Bytes ecdsa384OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @return the signature if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * Convenience method to get the ecdsaSecp256k1 value if set, otherwise null.
     *
     * @return the ecdsaSecp256k1 value, or null if not set.
     */
    @Nullable
    public Bytes ecdsaSecp256k1() {
        // ECDSA_SECP256K1 exists only in this enum; Signature.SignatureOneOfType has no matching
        // case.
        return signature.kind() == SignatureOneOfType.ECDSA_SECP256K1 ? (Bytes) signature.value() : null;
    }

    /**
     * Convenience method to test if the signature is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasEcdsaSecp256k1() {
        return signature.kind() == SignatureOneOfType.ECDSA_SECP256K1;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the signature if set, otherwise the supplied default value.
     */
    public Bytes ecdsaSecp256k1OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsaSecp256k1() ? ecdsaSecp256k1() : defaultValue;
    }

    /**
     * A convenience method to get the signature if set.
     *
     * @return the signature if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public Bytes ecdsaSecp256k1OrThrow() {
        return Objects.requireNonNull(ecdsaSecp256k1(), "Field ecdsaSecp256k1 is null");
    }

    // =================================================================================================================
    // Codec Constants

    /**
     * Protobuf JSON codec, exposed for efficiency of parsing.
     */
    public static final JsonCodec<SignaturePair> JSON = new SignaturePairJsonCodec();
    /**
     * Protobuf codec, exposed for efficiency of parsing.
     */
    public static final Codec<SignaturePair> PROTOBUF = new SignaturePairProtoCodec();
    /**
     * A SignaturePair with all fields unset
     */
    public static final SignaturePair DEFAULT = newBuilder().build();

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a copy builder, pre-filled with all the data in this record instance.
     *
     * @return A builder to further configure and eventually build a new
     * {@link SignaturePair}
     */
    public com.evnovia.hapi.node.base.SignaturePair.Builder copyBuilder() {
        // The builder receives this record's prefix and OneOf references. Its setters reassign
        // fields instead of changing those objects, so this record is left as it was.
        return new com.evnovia.hapi.node.base.SignaturePair.Builder(pubKeyPrefix, signature);
    }
    /**
     * Create a new builder, with all fields set to defaults.
     *
     * @return a builder to configure and eventually build a new
     * {@link SignaturePair}
     */
    public static com.evnovia.hapi.node.base.SignaturePair.Builder newBuilder() {
        return new com.evnovia.hapi.node.base.SignaturePair.Builder();
    }
    /**
     * Compact constructor that requires the oneof to be supplied.
     *
     * @param pubKeyPrefix The public key prefix.
     * @param signature The type of oneof that was passed to the constructor
     * @throws NullPointerException if {@code signature} is {@code null}.
     */
    public SignaturePair {

        // Only the oneof is required. pubKeyPrefix may be null and is not checked, and neither is
        // whether the oneof value fits its kind.
        if (signature == null) {
            throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        }
    }
}
