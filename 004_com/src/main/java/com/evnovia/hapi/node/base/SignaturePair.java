package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignaturePairJsonCodec;
import com.evnovia.hapi.node.base.codec.SignaturePairProtoCodec;
import com.evnovia.hapi.node.base.schema.SignaturePairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * An individual <b>prefix-signature</b> entry: a public key prefix paired with a
 * <b>signature</b> in one of the supported signature formats.
 */
public final class SignaturePair {
    /**
     * An enumeration of values used for the {@code signature} oneof field
     */
    public enum SignatureOneOfType implements EnumWithProtoMetadata {
        /**
         * No value set
         */
        UNSET(-1, "UNSET"),
        /**
         * Set to a smart contract <b>signature</b>
         */
        CONTRACT(2, "contract"),
        /**
         * Set to an Ed25519 <b>signature</b>
         */
        ED25519(3, "ed25519"),
        /**
         * Set to an RSA_3072 <b>signature</b>
         */
        @Deprecated
        RSA_3072(4, "RSA_3072"),
        /**
         * Set to an ECDSA_384 <b>signature</b>
         */
        @Deprecated
        ECDSA_384(5, "ECDSA_384"),
        /**
         * Set to an ECDSA(secp256k1) <b>signature</b>
         */
        ECDSA_SECP256K1(6, "ECDSA_secp256k1");

        /**
         * The field number of this value in the proto file.
         */
        private final int protoOrdinal;

        /**
         * This is the field's name as spelled in the proto file, which is why the casing differs
         * between values (contract, RSA_3072, ECDSA_secp256k1).
         */
        private final String protoName;

        SignatureOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Return the ordinal of this enum value (as defined in proto file).
         */
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * Return the name of this enum value (as defined in proto file).
         */
        public String protoName() {
            return this.protoName;
        }

        /**
         * Convert a protobuf ordinal into an enum value.
         *
         * @param ordinal value to convert
         * @return converted enum value
         */
        @NonNull
        public static SignatureOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only field numbers 2 through 6 map to a value. UNSET (-1) and any other number,
            // including the key prefix's field 1, throw IllegalArgumentException.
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
         * Convert a string into an enum value.
         *
         * @param name value to convert
         * @return converted enum value
         */
        @NonNull
        public static SignatureOneOfType fromString(final String name) {
            // Both the proto name and the Java constant name are accepted. Matching is
            // case-sensitive, so a mixed-case spelling such as "Ed25519" throws. "UNSET" is not
            // accepted, and a null name makes the switch throw NullPointerException.
            return switch (name) {
                case "contract", "CONTRACT" -> CONTRACT;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "ECDSA_secp256k1", "ECDSA_SECP256K1" -> ECDSA_SECP256K1;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Protobuf codec for reading and writing in proto format;
     */
    public static final Codec<SignaturePair> PROTOBUF = new SignaturePairProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format;
     */
    public static final JsonCodec<SignaturePair> JSON = new SignaturePairJsonCodec();

    /**
     * Default instance of this object, all fields are default values.
     */
    public static final SignaturePair DEFAULT = newBuilder().build();

    /**
     * This is never null: a missing prefix is stored as Bytes.EMPTY.
     */
    @NonNull
    private final Bytes pubKeyPrefix;

    /**
     * It holds a single kind at a time. Every per-kind accessor below reads this one field and
     * checks its kind first.
     */
    private final OneOf<SignatureOneOfType> signature;

    /**
     * Constructor, ensures that {@code null} values get defaulted correctly and that a
     * {@code signature} is supplied.
     *
     * @throws NullPointerException if {@code signature} is null
     */
    @SuppressWarnings("DataFlowIssue")
    public SignaturePair(Bytes pubKeyPrefix, OneOf<SignatureOneOfType> signature) {
        this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;

        // Unlike the prefix, a null signature is not defaulted but rejected. A builder made with
        // the two-argument constructor and a null signature fails here when build() runs.
        if (signature == null) {
            throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        }
        this.signature = signature;
    }

    /**
     * <b>(1)</b> <b>Key Prefix</b>, used to correlate the given signature to a key.
     *
     * @return Value for the {@code pubKeyPrefix} property.
     */
    @NonNull
    public Bytes pubKeyPrefix() {
        return pubKeyPrefix;
    }

    /**
     * The <b>signature</b>, in one of the supported signature formats.
     *
     * @return Value for the {@code signature} property.
     */
    public OneOf<SignatureOneOfType> signature() {
        return signature;
    }

    /**
     * Cached value for the encoded protobuf size.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Get the number of bytes that this object will occupy when written into PBJ field format. The
     * result is computed once and cached.
     *
     * @return The number of bytes that this object occupies.
     */
    public int protobufSize() {
        // -1 means "not computed yet", because an encoded size is never negative.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The prefix is always counted. At most one of the branches below adds to the size,
            // because a OneOf carries one kind; with UNSET, only the prefix counts.
            _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.PUB_KEY_PREFIX, pubKeyPrefix, true);
            // Each kind is written under its own schema field. The kind therefore decides which
            // field is sized, and as() returns the stored value as Bytes.
            if (signature.kind() == SignatureOneOfType.CONTRACT) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.CONTRACT, signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ED25519) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.ED25519, signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.RSA_3072) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.RSA_3072, signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ECDSA_384) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.ECDSA_384, signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ECDSA_SECP256K1) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.ECDSA_SECP256K1, signature.as(), true);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Cached value for object hashCode. For "effectively immutable" objects we can safely cache the
     * hashCode() results.
     */
    private int $hashCode = -1;

    @SuppressWarnings({"NonFinalFieldReferencedInHashCode"})
    public int hashCode() {
        // -1 means "not computed". If the mixed result is -1, it is computed again on each call
        // with the same outcome.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's is left out of the fold, so the default instance hashes
            // from result = 1. Equal objects leave out the same fields, so the hash stays
            // consistent with equals.
            if (pubKeyPrefix != null && !pubKeyPrefix.equals(DEFAULT.pubKeyPrefix)) {
                result = 31 * result + pubKeyPrefix.hashCode();
            }
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            var newHashCode = (long) result;
            // The folded int is mixed through 64-bit shift-add and shift-xor steps. Only the low
            // 32 bits are kept.
            newHashCode += (newHashCode << 30);
            newHashCode = newHashCode ^ (newHashCode >>> 27);
            newHashCode = newHashCode + (newHashCode << 16);
            newHashCode = newHashCode ^ (newHashCode >>> 20);
            newHashCode = newHashCode + (newHashCode << 5);
            newHashCode = newHashCode ^ (newHashCode >>> 18);
            newHashCode = newHashCode + (newHashCode << 10);
            newHashCode = newHashCode ^ (newHashCode >>> 24);
            newHashCode = newHashCode + (newHashCode << 30);
            $hashCode = (int) newHashCode;
        }
        return $hashCode;
    }

    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass"})
    public boolean equals(Object that) {
        // The prefixes are compared by content, then the signatures through OneOf's own equals.
        // The null checks never trigger for the prefix, which the constructor keeps non-null.
        if (that == null || this.getClass() != that.getClass()) return false;
        var thatObj = (SignaturePair) that;
        if (this.pubKeyPrefix == null && thatObj.pubKeyPrefix != null) return false;
        if (this.pubKeyPrefix != null && !this.pubKeyPrefix.equals(thatObj.pubKeyPrefix)) return false;
        if (this.signature == null && thatObj.signature != null) return false;
        return (this.signature == null || this.signature.equals(thatObj.signature));
    }

    @SuppressWarnings({"DynamicRegexReplaceableByCompiledPattern"})
    public String toString() {
        var sb = new StringBuilder();
        sb.append("SignaturePair[");
        sb.append("pubKeyPrefix=").append(pubKeyPrefix);
        sb.append(", signature=").append(signature);
        sb.append(']');
        return sb.toString();
    }

    /**
     * <b>(2)</b> A smart contract <b>signature</b>.
     *
     * @return the value of the {@code contract} field of the {@link OneOf} {@code signature},
     * or null if not set
     */
    @Nullable
    public Bytes contract() {
        // This returns null rather than throwing when another kind, or UNSET, is set. The cast
        // holds because the builder stores every kind as Bytes.
        return signature.kind() == SignatureOneOfType.CONTRACT ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the {@code signature} oneof contains the {@code contract} field
     *
     * @return true if the oneof field {@code signature} is set and has the kind {@code contract},
     * false otherwise
     */
    public boolean hasContract() {
        return signature.kind() == SignatureOneOfType.CONTRACT;
    }

    /**
     * Gets the value for field {@code contract} from the {@link OneOf} {@code signature},
     * if the field {@code contract} is set. Otherwise, it returns the passed {@code defaultValue}.
     * @param defaultValue value to return if the field is not set
     * @return the value of the {@code contract} of the {@link OneOf} {@code signature} or the
     * {@code defaultValue} if not set
     */
    public Bytes contractOrElse(@NonNull final Bytes defaultValue) {
        // defaultValue is returned whenever the kind is not CONTRACT, including UNSET.
        return hasContract() ? contract() : defaultValue;
    }

    /**
     * Gets the value for field {@code contract} from the {@link OneOf} {@code signature},
     * if the field {@code contract} is set. Otherwise, it throws a {@link NullPointerException}.
     *
     * @throws NullPointerException if the field is not set or the value is null
     * @return the value of the {@code contract} of the {@link OneOf} {@code signature}
     */
    @NonNull
    public Bytes contractOrThrow() {
        // This throws NullPointerException both when another kind is set and when a CONTRACT value
        // itself is null.
        return Objects.requireNonNull(contract(), "Field contract is null");
    }

    /**
     * <b>(3)</b> An Ed25519 <b>signature</b>.
     *
     * @return the value of the {@code ed25519} field of the {@link OneOf} {@code signature},
     * or null if not set
     */
    @Nullable
    public Bytes ed25519() {
        // The result is null unless the kind is ED25519. Callers must check the kind, or use the
        // OrElse or OrThrow variants.
        return signature.kind() == SignatureOneOfType.ED25519 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the {@code signature} oneof contains the {@code ed25519} field
     *
     * @return true if the oneof field {@code signature} is set and has the kind {@code ed25519},
     * false otherwise
     */
    public boolean hasEd25519() {
        return signature.kind() == SignatureOneOfType.ED25519;
    }

    /**
     * Gets the value for field {@code ed25519} from the {@link OneOf} {@code signature},
     * if the field {@code ed25519} is set. Otherwise, it returns the passed {@code defaultValue}.
     * @param defaultValue value to return if the field is not set
     * @return the value of the {@code ed25519} of the {@link OneOf} {@code signature} or the
     * {@code defaultValue} if not set
     */
    public Bytes ed25519OrElse(@NonNull final Bytes defaultValue) {
        // defaultValue is returned for every kind other than ED25519.
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Gets the value for field {@code ed25519} from the {@link OneOf} {@code signature},
     * if the field {@code ed25519} is set. Otherwise, it throws a {@link NullPointerException}.
     *
     * @throws NullPointerException if the field is not set or the value is null
     * @return the value of the {@code ed25519} of the {@link OneOf} {@code signature}
     */
    @NonNull
    public Bytes ed25519OrThrow() {
        // This throws NullPointerException when the kind is not ED25519 or the stored value is
        // null.
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * <b>(4)</b> An RSA_3072 <b>signature</b>. Deprecated.
     *
     * @return the value of the {@code RSA_3072} field of the {@link OneOf} {@code signature},
     * or null if not set
     */
    @Nullable
    public Bytes rsa3072() {
        // This still reads the value even though the kind is deprecated. It returns null for any
        // other kind.
        return signature.kind() == SignatureOneOfType.RSA_3072 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the {@code signature} oneof contains the {@code RSA_3072} field
     *
     * @return true if the oneof field {@code signature} is set and has the kind {@code RSA_3072},
     * false otherwise
     */
    public boolean hasRsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072;
    }

    /**
     * Gets the value for field {@code RSA_3072} from the {@link OneOf} {@code signature},
     * if the field {@code RSA_3072} is set. Otherwise, it returns the passed {@code defaultValue}.
     * @param defaultValue value to return if the field is not set
     * @return the value of the {@code RSA_3072} of the {@link OneOf} {@code signature} or the
     * {@code defaultValue} if not set
     */
    public Bytes rsa3072OrElse(@NonNull final Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Gets the value for field {@code RSA_3072} from the {@link OneOf} {@code signature},
     * if the field {@code RSA_3072} is set. Otherwise, it throws a {@link NullPointerException}.
     *
     * @throws NullPointerException if the field is not set or the value is null
     * @return the value of the {@code RSA_3072} of the {@link OneOf} {@code signature}
     */
    @NonNull
    public Bytes rsa3072OrThrow() {
        // This throws NullPointerException unless an RSA_3072 value is present and non-null.
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * <b>(5)</b> An ECDSA_384 <b>signature</b>. Deprecated.
     *
     * @return the value of the {@code ECDSA_384} field of the {@link OneOf} {@code signature},
     * or null if not set
     */
    @Nullable
    public Bytes ecdsa384() {
        // The result is null unless the kind is ECDSA_384.
        return signature.kind() == SignatureOneOfType.ECDSA_384 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the {@code signature} oneof contains the {@code ECDSA_384} field
     *
     * @return true if the oneof field {@code signature} is set and has the kind {@code ECDSA_384},
     * false otherwise
     */
    public boolean hasEcdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384;
    }

    /**
     * Gets the value for field {@code ECDSA_384} from the {@link OneOf} {@code signature},
     * if the field {@code ECDSA_384} is set. Otherwise, it returns the passed {@code defaultValue}.
     * @param defaultValue value to return if the field is not set
     * @return the value of the {@code ECDSA_384} of the {@link OneOf} {@code signature} or the
     * {@code defaultValue} if not set
     */
    public Bytes ecdsa384OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Gets the value for field {@code ECDSA_384} from the {@link OneOf} {@code signature},
     * if the field {@code ECDSA_384} is set. Otherwise, it throws a {@link NullPointerException}.
     *
     * @throws NullPointerException if the field is not set or the value is null
     * @return the value of the {@code ECDSA_384} of the {@link OneOf} {@code signature}
     */
    @NonNull
    public Bytes ecdsa384OrThrow() {
        // This throws NullPointerException unless an ECDSA_384 value is present and non-null.
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * <b>(6)</b> An ECDSA(secp256k1) <b>signature</b>.
     *
     * @return the value of the {@code ecdsa_secp256k1} field of the {@link OneOf} {@code signature},
     * or null if not set
     */
    @Nullable
    public Bytes ecdsaSecp256k1() {
        // The result is null unless the kind is ECDSA_SECP256K1.
        return signature.kind() == SignatureOneOfType.ECDSA_SECP256K1 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the {@code signature} oneof contains the {@code ecdsa_secp256k1} field
     *
     * @return true if the oneof field {@code signature} is set and has the kind {@code ecdsa_secp256k1},
     * false otherwise
     */
    public boolean hasEcdsaSecp256k1() {
        return signature.kind() == SignatureOneOfType.ECDSA_SECP256K1;
    }

    /**
     * Gets the value for field {@code ecdsa_secp256k1} from the {@link OneOf} {@code signature},
     * if the field {@code ecdsa_secp256k1} is set. Otherwise, it returns the passed {@code defaultValue}.
     * @param defaultValue value to return if the field is not set
     * @return the value of the {@code ecdsa_secp256k1} of the {@link OneOf} {@code signature} or the
     * {@code defaultValue} if not set
     */
    public Bytes ecdsaSecp256k1OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsaSecp256k1() ? ecdsaSecp256k1() : defaultValue;
    }

    /**
     * Gets the value for field {@code ecdsa_secp256k1} from the {@link OneOf} {@code signature},
     * if the field {@code ecdsa_secp256k1} is set. Otherwise, it throws a {@link NullPointerException}.
     *
     * @throws NullPointerException if the field is not set or the value is null
     * @return the value of the {@code ecdsa_secp256k1} of the {@link OneOf} {@code signature}
     */
    @NonNull
    public Bytes ecdsaSecp256k1OrThrow() {
        // This throws NullPointerException unless an ECDSA_SECP256K1 value is present and
        // non-null.
        return Objects.requireNonNull(ecdsaSecp256k1(), "Field ecdsaSecp256k1 is null");
    }

    /**
     * Return a builder that is populated with all the values from this
     * {@link SignaturePair}.
     * @return A new builder that contains all the values from this
     * {@link SignaturePair}
     */
    public Builder copyBuilder() {
        // The builder starts from this object's own prefix and signature objects, so a rebuilt
        // copy is equal to this one.
        return new Builder(pubKeyPrefix, signature);
    }

    /**
     * Return a new builder instance, which can be populated and used to build new
     * {@link SignaturePair} objects.
     * @return a new builder to use for the construction of {@link SignaturePair} objects
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder to use for the construction of {@link SignaturePair} objects
     */
    public static final class Builder {
        @NonNull
        private Bytes pubKeyPrefix = Bytes.EMPTY;

        /**
         * If no signature setter is called, this default reaches the constructor, which accepts it
         * because it is non-null.
         */
        private OneOf<SignatureOneOfType> signature = SignaturePairProtoCodec.SIGNATURE_UNSET;

        public Builder() {}

        @SuppressWarnings("DataFlowIssue")
        public Builder(Bytes pubKeyPrefix, OneOf<SignatureOneOfType> signature) {
            this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
            // The signature is stored without a null check, so a null only fails later, when
            // build() calls the constructor.
            this.signature = signature; }

        /**
         * Construct a new {@link SignaturePair} using the values stored by this {@link Builder}.
         * @return A new {@link SignaturePair} built using the values supplied to this
         * builder
         */
        public SignaturePair build() {
            return new SignaturePair(pubKeyPrefix, signature);
        }

        /**
         * Configure the {@code pubKeyPrefix} field of this {@link SignaturePair}
         * @param pubKeyPrefix <b>Key Prefix</b>, used to correlate the given signature to a key.
         * @return This Builder instance with the {@code pubKeyPrefix} field set to the supplied value
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder pubKeyPrefix(@NonNull Bytes pubKeyPrefix) {
            // A null prefix becomes Bytes.EMPTY, despite the annotation.
            this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
            return this;
        }

        /**
         * Configure the {@code signature} oneof field of this {@link SignaturePair} to have a {@code contract} value.
         * @param contract A smart contract <b>signature</b>.
         * @return This Builder instance with the {@code signature} oneof field
         * configured to use the {@code contract} field
         */
        public Builder contract(@NonNull Bytes contract) {
            // Each signature setter replaces whatever kind was set before, so the last call wins.
            this.signature = new OneOf<>(SignatureOneOfType.CONTRACT, contract);
            return this;
        }

        /**
         * Configure the {@code signature} oneof field of this {@link SignaturePair} to have a {@code ed25519} value.
         * @param ed25519 An Ed25519 <b>signature</b>.
         * @return This Builder instance with the {@code signature} oneof field
         * configured to use the {@code ed25519} field
         */
        public Builder ed25519(@NonNull Bytes ed25519) {
            this.signature = new OneOf<>(SignatureOneOfType.ED25519, ed25519);
            return this;
        }

        /**
         * Configure the {@code signature} oneof field of this {@link SignaturePair} to have a {@code RSA_3072} value.
         * @param rsa3072 An RSA_3072 <b>signature</b>. Deprecated.
         * @return This Builder instance with the {@code signature} oneof field
         * configured to use the {@code RSA_3072} field
         */
        public Builder rsa3072(@NonNull Bytes rsa3072) {
            // The deprecated kind can still be set, and it is sized and compared like the others.
            this.signature = new OneOf<>(SignatureOneOfType.RSA_3072, rsa3072);
            return this;
        }

        /**
         * Configure the {@code signature} oneof field of this {@link SignaturePair} to have a {@code ECDSA_384} value.
         * @param ecdsa384 An ECDSA_384 <b>signature</b>. Deprecated.
         * @return This Builder instance with the {@code signature} oneof field
         * configured to use the {@code ECDSA_384} field
         */
        public Builder ecdsa384(@NonNull Bytes ecdsa384) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_384, ecdsa384);
            return this;
        }

        /**
         * Configure the {@code signature} oneof field of this {@link SignaturePair} to have a {@code ecdsa_secp256k1} value.
         * @param ecdsaSecp256k1 An ECDSA(secp256k1) <b>signature</b>.
         * @return This Builder instance with the {@code signature} oneof field
         * configured to use the {@code ecdsa_secp256k1} field
         */
        public Builder ecdsaSecp256k1(@NonNull Bytes ecdsaSecp256k1) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_SECP256K1, ecdsaSecp256k1);
            return this;
        }
    }
}
