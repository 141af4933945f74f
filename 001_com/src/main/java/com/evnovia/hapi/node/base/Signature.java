package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * An individual signature that corresponds to a
 * given public key.
 *
 * @deprecated marked for deletion
 */
@Deprecated
public record Signature(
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
         * The signature of a smart contract.
         */
        CONTRACT(1, "contract"),

        /**
         * An ed25519 signature.
         */
        ED25519(2, "ed25519"),

        /**
         * An RSA-3072 signature.
         */
        RSA_3072(3, "RSA_3072"),

        /**
         * An ECDSA(secp384r1) signature.
         */
        ECDSA_384(4, "ECDSA_384"),

        /**
         * A ThresholdSignature.
         */
        THRESHOLD_SIGNATURE(5, "thresholdSignature"),

        /**
         * A signature list.
         */
        SIGNATURE_LIST(6, "signatureList"),
        /**
         * The ordinals are the Protobuf field numbers of the oneof cases, 1 to 6. UNSET uses -1,
         * which no wire field number can be, so it stands only for an empty oneof.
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
            // UNSET has no case here. An ordinal of -1 throws, as do 0 and 7, so only cases that
            // can appear on the wire map back to a constant.
            return switch (ordinal) {
                case 1 -> CONTRACT;
                case 2 -> ED25519;
                case 3 -> RSA_3072;
                case 4 -> ECDSA_384;
                case 5 -> THRESHOLD_SIGNATURE;
                case 6 -> SIGNATURE_LIST;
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
            // Accepts either the constant name or the Protobuf field name. For RSA_3072 and
            // ECDSA_384 these are the same, so each has a single label. "UNSET" and other
            // spellings such as "Ed25519" throw. A null name throws NullPointerException from the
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
                case "THRESHOLD_SIGNATURE":
                case "thresholdSignature":
                    yield THRESHOLD_SIGNATURE;
                case "SIGNATURE_LIST":
                case "signatureList":
                    yield SIGNATURE_LIST;
                default:
                    throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    // =================================================================================================================
    // Record Builder Class

    /**
     * A builder class for creating a new {@link Signature}.
     */
    public static final class Builder {
        /**
         * The builder starts at the shared UNSET oneof, not null. So build() with no setter called
         * gives a Signature whose has* methods all return false.
         */
        private OneOf<Signature.SignatureOneOfType> signature =
                com.evnovia.hapi.node.base.codec.SignatureProtoCodec.SIGNATURE_UNSET;

        public Builder() {}

        /**
         * The oneof is not checked here. A null passed in is rejected only when build() reaches
         * the compact constructor.
         */
        public Builder(final OneOf<Signature.SignatureOneOfType> signature) {
            // Pre-fills the builder; used by copyBuilder().
            this.signature = signature;
        }

        /**
         * Create an instance of {@link Signature} based on the pre-set values of this builder.
         *
         * @return A new {@link Signature} based on this builder
         */
        public Signature build() {
            return new Signature(signature);
        }

        /**
         * Sets the new value for the signature field
         *
         * @param signature The new value of signature.
         * @return The builder to facilitate chaining
         */
        public Builder contract(Bytes signature) {
            // Every setter replaces the whole oneof, so only the last setter called before build()
            // takes effect. For example, ed25519(a) followed by contract(b) builds a CONTRACT
            // signature.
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

        public Builder thresholdSignature(ThresholdSignature signature) {
            this.signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, signature);
            return this;
        }

        public Builder thresholdSignature(ThresholdSignature.Builder signature) {
            // The nested builder is built at this call. Later changes to that builder do not reach
            // this Signature.
            this.signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, signature.build());
            return this;
        }

        public Builder signatureList(SignatureList signature) {
            this.signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, signature);
            return this;
        }

        public Builder signatureList(SignatureList.Builder signature) {
            // Same as above: the SignatureList is fixed at this call, and later edits to its
            // builder are not seen.
            this.signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, signature.build());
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
        // The cast depends on the oneof value matching its kind: CONTRACT, ED25519, RSA_3072 and
        // ECDSA_384 hold Bytes. A OneOf constructed directly with a value of the wrong type passes
        // the record constructor and fails here with ClassCastException.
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
        // This branches on the kind rather than null-checking the value. The default is returned
        // exactly when UNSET or a different case is selected.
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
     * Convenience method to get the thresholdSignature value if set, otherwise null.
     *
     * @return the thresholdSignature value, or null if not set.
     */
    @Nullable
    public ThresholdSignature thresholdSignature() {
        // This case holds a ThresholdSignature, not Bytes. The builder overload that takes a
        // ThresholdSignature.Builder stores the built instance, so the cast also holds on that
        // path.
        return signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE
                ? (ThresholdSignature) signature.value()
                : null;
    }

    /**
     * Convenience method to test if the thresholdSignature is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasThresholdSignature() {
        return signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE;
    }

    /**
     * A convenience method to get the thresholdSignature if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the thresholdSignature if set, otherwise the supplied default value.
     */
    public ThresholdSignature thresholdSignatureOrElse(@NonNull final ThresholdSignature defaultValue) {
        return hasThresholdSignature() ? thresholdSignature() : defaultValue;
    }

    /**
     * A convenience method to get the thresholdSignature if set.
     *
     * @return the thresholdSignature if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public ThresholdSignature thresholdSignatureOrThrow() {
        return Objects.requireNonNull(thresholdSignature(), "Field thresholdSignature is null");
    }

    /**
     * Convenience method to get the signatureList value if set, otherwise null.
     *
     * @return the signatureList value, or null if not set.
     */
    @Nullable
    public SignatureList signatureList() {
        // This case holds a SignatureList. The builder overload that takes a SignatureList.Builder
        // stores the built instance.
        return signature.kind() == SignatureOneOfType.SIGNATURE_LIST ? (SignatureList) signature.value() : null;
    }

    /**
     * Convenience method to test if the signatureList is set.
     *
     * @return true if the oneof field is set to the given type.
     */
    public boolean hasSignatureList() {
        return signature.kind() == SignatureOneOfType.SIGNATURE_LIST;
    }

    /**
     * A convenience method to get the signatureList if set.
     *
     * @param defaultValue - The default value to return if the oneof field is not set to the given type.
     * @return the signatureList if set, otherwise the supplied default value.
     */
    public SignatureList signatureListOrElse(@NonNull final SignatureList defaultValue) {
        return hasSignatureList() ? signatureList() : defaultValue;
    }

    /**
     * A convenience method to get the signatureList if set.
     *
     * @return the signatureList if set otherwise a null pointer exception is thrown.
     * @throws NullPointerException if the oneof field is not set to the given type.
     */
    @NonNull
    public SignatureList signatureListOrThrow() {
        return Objects.requireNonNull(signatureList(), "Field signatureList is null");
    }

    // =================================================================================================================
    // Codec Constants

    /**
     * Protobuf JSON codec, exposed for efficiency of parsing.
     */
    public static final JsonCodec<Signature> JSON = new SignatureJsonCodec();
    /**
     * Protobuf codec, exposed for efficiency of parsing.
     */
    public static final Codec<Signature> PROTOBUF = new SignatureProtoCodec();
    /**
     * A Signature with all fields unset
     */
    public static final Signature DEFAULT = newBuilder().build();

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a copy builder, pre-filled with all the data in this record instance.
     *
     * @return A builder to further configure and eventually build a new
     * {@link Signature}
     */
    public com.evnovia.hapi.node.base.Signature.Builder copyBuilder() {
        // The builder receives this record's OneOf reference. Builder setters assign a new OneOf
        // instead of changing that one, so building from the copy leaves this record as it was.
        return new com.evnovia.hapi.node.base.Signature.Builder(signature);
    }
    /**
     *  Create a new builder, with all fields set to defaults.
     *
     * @return a builder to configure and eventually build a new
     * {@link Signature}
     */
    public static com.evnovia.hapi.node.base.Signature.Builder newBuilder() {
        return new com.evnovia.hapi.node.base.Signature.Builder();
    }
    /**
     * Compact constructor that requires the oneof to be supplied.
     *
     * @param signature The type of oneof that was passed to the constructor
     * @throws NullPointerException if {@code signature} is {@code null}.
     */
    public Signature {

        // This is the only validation: the oneof must not be null. Its value, and whether that
        // value fits its kind, are not checked. DEFAULT passes because the builder starts at
        // SIGNATURE_UNSET rather than null.
        if (signature == null) {
            throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        }
    }
}
