package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignaturePairJsonCodec;
import com.evnovia.hapi.node.base.codec.SignaturePairProtoCodec;
import com.evnovia.hapi.node.base.schema.SignaturePairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A public key prefix paired with a signature for a single signatory.
 */
public final class SignaturePair {
    /**
     * A binary representation of this message.<br/>
     * This <strong>constant</strong> provides a protocol buffer codec
     * that can be used for parsing or writing the binary format of
     * this data model.
     */
    public static final Codec<SignaturePair> PROTOBUF =
            new SignaturePairProtoCodec();

    /**
     * A JSON representation of this message.<br/>
     * This <strong>constant</strong> provides a JSON codec
     * that can be used for parsing or writing the JSON format of
     * this data model.
     */
    public static final JsonCodec<SignaturePair> JSON =
            new SignaturePairJsonCodec();

    /** The default instance of this type */
    public static final SignaturePair DEFAULT = newBuilder().build();

    /**
     * Public key prefix for this signatory; empty if not set.
     */
    @NonNull
    private final Bytes pubKeyPrefix;

    /**
     * The signature for this signatory, as one of the supported signature types.
     */
    private final OneOf<SignatureOneOfType> signature;

    /**
     * -1 means not yet computed; both caches are filled lazily on first use.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were given; every reader treats null as empty.
     */
    private final List<UnknownField> $unknownFields;

    public SignaturePair(Bytes pubKeyPrefix, OneOf<SignatureOneOfType> signature) {
        // Instances made this way carry no unknown fields.
        this.$unknownFields = null;
        this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
        // A missing signature must be passed as the UNSET OneOf, not null. A null prefix is turned
        // into Bytes.EMPTY instead, so an unset prefix and an empty one cannot be told apart.
        if (signature == null) throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        this.signature = signature;
    }

    public SignaturePair(Bytes pubKeyPrefix, OneOf<SignatureOneOfType> signature, List<UnknownField> $unknownFields) {
        // The stored list is an unmodifiable view. Null is kept as null and reads as empty through
        // getUnknownFields.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
        if (signature == null) throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        this.signature = signature;
    }

    /**
     * Public key prefix for this signatory; empty if not set.
     */
    public Bytes pubKeyPrefix() {return pubKeyPrefix;}

    /**
     * The signature for this signatory, as one of the supported signature types.
     */
    public OneOf<SignatureOneOfType> signature() {return signature;}

    /**
     * Getter for the field {@link UnknownField}s for this object. If there were
     * unknown fields in the payload when the payload was read, they are available
     * here. There may be multiple {@link UnknownField}s with the same field number.
     *
     * @return An immutable list representing the unknown fields, empty if there are none.
     * @throws UnsupportedOperationException
     *     if an attempt is made to modify the returned list.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null; a null list reads as an empty immutable list.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computes the size in bytes of the protobuf encoding of this object.
     * The result is cached after the first call.
     *
     * @return the size of the protobuf encoding in bytes
     */
    public int protobufSize() {
        // The size is cached the same way as the hash, with -1 as "not computed". The fields are
        // final, so a cached size stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.PUB_KEY_PREFIX, pubKeyPrefix, true);
            // kind holds a single value, so at most one of these branches adds bytes. UNSET adds
            // nothing for the signature.
            if (signature.kind() == SignaturePair.SignatureOneOfType.CONTRACT) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.CONTRACT, (RandomAccessData) signature.as(),true);
            }
            if (signature.kind() == SignaturePair.SignatureOneOfType.ED25519) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.ED25519, (RandomAccessData) signature.as(),true);
            }
            if (signature.kind() == SignaturePair.SignatureOneOfType.RSA_3072) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.RSA_3072, (RandomAccessData) signature.as(),true);
            }
            if (signature.kind() == SignaturePair.SignatureOneOfType.ECDSA_384) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.ECDSA_384, (RandomAccessData) signature.as(),true);
            }
            if (signature.kind() == SignaturePair.SignatureOneOfType.ECDSA_SECP256K1) {
                _size += ProtoWriterTools.sizeOfBytes(SignaturePairSchema.ECDSA_SECP256K1, (RandomAccessData) signature.as(),true);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Example: field 7 with wire type ordinal 2 gives tag 7<<3|2 = 58, one varint
                    // byte. Field 16 gives 128 to 135, which needs two bytes.
                    UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted past the 3 wire-type bits
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The stored bytes of each unknown field are counted as they are. toIntExact
                    // throws ArithmeticException if a length exceeds int range instead of
                    // wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns the hash code value for this object. The hash code is computed once
     * and cached, and is based on the values of all fields that affect the results
     * of {@link #equals} operations, including unknown fields.<br/>
     * <br/>
     * <em>
     * This method may return different hashcode values on different systems.
     * If the hash is used in any context where the value must be the same on
     * multiple systems, this hash value MUST NOT be used.
     * </em>
     *
     * @return A hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A hash that happens to mix to -1 is simply recomputed on
        // every call, giving the same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the default value are left out of the hash, so an instance holding
            // only defaults hashes as if it had no fields. Equal objects skip the same fields, so
            // this keeps hashCode consistent with equals.
            if (pubKeyPrefix != null && !pubKeyPrefix.equals(SignaturePair.DEFAULT.pubKeyPrefix)) {
                result = 31 * result + this.pubKeyPrefix.hashCode();
            }
            if (signature != null && !signature.equals(SignaturePair.DEFAULT.signature)) {
                result = 31 * result + this.signature.hashCode();
            }

            // Hash in any unknown fields by iterating over the list:
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // Mix the bits in the hash value.
            long longHash = (long)result;
            // The int is sign-extended to long and mixed with alternating shift-add and shift-xor
            // steps. The final cast keeps only the low 32 bits.
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;
            $hashCode = (int)longHash;
        }
        return $hashCode;
    }

    /**
     * Compares two objects for equality. Two objects of the same type SHALL be
     * equal if the values for all fields are equal, including the unknown fields.
     *
     * @param that
     *     The object to be compared to this object. May be {@code null}.
     * @return true if and only if the two objects are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final SignaturePair thatObj = (SignaturePair) that;
        // A mismatch proves inequality only when both hashes are already cached, since equal
        // objects always have equal hashes. An uncached -1 falls through to the field comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        // The constructors never store a null prefix or a null signature, so these null checks
        // never decide the result; the equals calls do.
        if (this.pubKeyPrefix == null && thatObj.pubKeyPrefix != null) return false;
        if (this.pubKeyPrefix != null && !this.pubKeyPrefix.equals(thatObj.pubKeyPrefix)) return false;
        if (this.signature == null && thatObj.signature != null) return false;
        if (this.signature != null && !this.signature.equals(thatObj.signature)) return false;

        // A null and an empty unknown field list are treated as equal
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else {
                if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            }
        } else {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A string representation of this object.<br/>
     * The content and format of this string are not defined, and are not
     * expected to remain stable from release to release.
     *
     * @return A string representation of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields appear in the string only when there is at least one.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SignaturePair[" +
            "pubKeyPrefix=" + pubKeyPrefix + ", " +
            "signature=" + signature + ($ufstr == null ? "" : ", " + $ufstr) +
            ']';
    }

    /**
     * A contract signature.
     *
     * @return the value of the {@link SignatureOneOfType#CONTRACT} variant of the signature, or {@code null} if
     * the signature is not of that type
     */
    @Nullable
    public Bytes contract() {
        // The kind is checked before the cast, so the cast only runs on the variant this accessor
        // names. Any other kind, including UNSET, gives null.
        return signature.kind() == SignatureOneOfType.CONTRACT ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the field {@link #contract()} is set.
     *
     * @return true if value of field {@link #contract()} is set, false otherwise
     */
    public boolean hasContract() {
        return signature.kind() == SignatureOneOfType.CONTRACT;
    }

    /**
     * Return the value for {@link #contract()}, or {@code defaultValue} if no value is present
     *
     * @param defaultValue the default value if {@link #contract()} is not present
     */
    public Bytes contractOrElse(@NonNull final Bytes defaultValue) {
        // The default is returned whenever another variant or UNSET is set. When this variant is
        // set, its value is returned even if it is empty Bytes.
        return hasContract() ? contract() : defaultValue;
    }

    /**
     * Return the value for {@link #contract()}, or throw {@code NullPointerException} if no value is present
     *
     * @throws NullPointerException if {@link #contract()} is null
     */
    @NonNull
    public Bytes contractOrThrow() {
        // Throws when the signature holds any other variant or is unset.
        return Objects.requireNonNull(contract(), "Field contract is null");
    }

    /**
     * An Ed25519 signature.
     *
     * @return the value of the {@link SignatureOneOfType#ED25519} variant of the signature, or {@code null} if
     * the signature is not of that type
     */
    @Nullable
    public Bytes ed25519() {
        return signature.kind() == SignatureOneOfType.ED25519 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the field {@link #ed25519()} is set.
     *
     * @return true if value of field {@link #ed25519()} is set, false otherwise
     */
    public boolean hasEd25519() {
        return signature.kind() == SignatureOneOfType.ED25519;
    }

    /**
     * Return the value for {@link #ed25519()}, or {@code defaultValue} if no value is present
     *
     * @param defaultValue the default value if {@link #ed25519()} is not present
     */
    public Bytes ed25519OrElse(@NonNull final Bytes defaultValue) {
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Return the value for {@link #ed25519()}, or throw {@code NullPointerException} if no value is present
     *
     * @throws NullPointerException if {@link #ed25519()} is null
     */
    @NonNull
    public Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * An RSA-3072 signature.
     *
     * @return the value of the {@link SignatureOneOfType#RSA_3072} variant of the signature, or {@code null} if
     * the signature is not of that type
     */
    @Nullable
    public Bytes rsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the field {@link #rsa3072()} is set.
     *
     * @return true if value of field {@link #rsa3072()} is set, false otherwise
     */
    public boolean hasRsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072;
    }

    /**
     * Return the value for {@link #rsa3072()}, or {@code defaultValue} if no value is present
     *
     * @param defaultValue the default value if {@link #rsa3072()} is not present
     */
    public Bytes rsa3072OrElse(@NonNull final Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Return the value for {@link #rsa3072()}, or throw {@code NullPointerException} if no value is present
     *
     * @throws NullPointerException if {@link #rsa3072()} is null
     */
    @NonNull
    public Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * An ECDSA-384 signature.
     *
     * @return the value of the {@link SignatureOneOfType#ECDSA_384} variant of the signature, or {@code null} if
     * the signature is not of that type
     */
    @Nullable
    public Bytes ecdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the field {@link #ecdsa384()} is set.
     *
     * @return true if value of field {@link #ecdsa384()} is set, false otherwise
     */
    public boolean hasEcdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384;
    }

    /**
     * Return the value for {@link #ecdsa384()}, or {@code defaultValue} if no value is present
     *
     * @param defaultValue the default value if {@link #ecdsa384()} is not present
     */
    public Bytes ecdsa384OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Return the value for {@link #ecdsa384()}, or throw {@code NullPointerException} if no value is present
     *
     * @throws NullPointerException if {@link #ecdsa384()} is null
     */
    @NonNull
    public Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * An ECDSA(secp256k1) signature.
     *
     * @return the value of the {@link SignatureOneOfType#ECDSA_SECP256K1} variant of the signature, or {@code null}
     * if the signature is not of that type
     */
    @Nullable
    public Bytes ecdsaSecp256k1() {
        return signature.kind() == SignatureOneOfType.ECDSA_SECP256K1 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if the field {@link #ecdsaSecp256k1()} is set.
     *
     * @return true if value of field {@link #ecdsaSecp256k1()} is set, false otherwise
     */
    public boolean hasEcdsaSecp256k1() {
        return signature.kind() == SignatureOneOfType.ECDSA_SECP256K1;
    }

    /**
     * Return the value for {@link #ecdsaSecp256k1()}, or {@code defaultValue} if no value is present
     *
     * @param defaultValue the default value if {@link #ecdsaSecp256k1()} is not present
     */
    public Bytes ecdsaSecp256k1OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsaSecp256k1() ? ecdsaSecp256k1() : defaultValue;
    }

    /**
     * Return the value for {@link #ecdsaSecp256k1()}, or throw {@code NullPointerException} if no value is present
     *
     * @throws NullPointerException if {@link #ecdsaSecp256k1()} is null
     */
    @NonNull
    public Bytes ecdsaSecp256k1OrThrow() {
        return Objects.requireNonNull(ecdsaSecp256k1(), "Field ecdsaSecp256k1 is null");
    }

    /**
     * Return a builder that contains all the values from this {@link SignaturePair}. It is useful
     * when you need to modify only some fields
     *
     * @return builder that contains all values from this object
     */
    public Builder copyBuilder() {
        // The builder receives this object's unknown-field list along with the prefix and the
        // signature.
        return new Builder(
                this.pubKeyPrefix,
                this.signature,
                $unknownFields);
    }

    /**
     * Return a builder that is pre-filled with the default values for this record
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    public static final class Builder {
        @NonNull
        private Bytes pubKeyPrefix = Bytes.EMPTY;
        /**
         * Starts as UNSET rather than null so build() on a fresh builder succeeds; DEFAULT is
         * built this way.
         */
        private OneOf<SignatureOneOfType> signature = SignaturePairProtoCodec.SIGNATURE_UNSET;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(Bytes pubKeyPrefix, OneOf<SignatureOneOfType> signature) {
            this.$unknownFields = null;
            this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
            // This constructor accepts a null signature; build() then throws NullPointerException
            // from the SignaturePair constructor.
            this.signature = signature;
        }

        public Builder(Bytes pubKeyPrefix, OneOf<SignatureOneOfType> signature, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
            this.signature = signature;
        }

        /**
         * Build a {@link SignaturePair} based on the content of the current Builder
         *
         * @return a non-null  {@link SignaturePair} object
         */
        public SignaturePair build() {
            return new SignaturePair(
                    this.pubKeyPrefix,
                    this.signature,
                    this.$unknownFields);
        }

        public Builder pubKeyPrefix(@NonNull Bytes pubKeyPrefix) {
            // A null prefix becomes Bytes.EMPTY, as in the constructors, despite the NonNull mark.
            this.pubKeyPrefix = pubKeyPrefix != null ? pubKeyPrefix : Bytes.EMPTY;
            return this;
        }

        /**
         * Clear the signature, will reset it to "unset"
         */
        public void clearSignature() {
            this.signature = SignaturePairProtoCodec.SIGNATURE_UNSET;
        }

        /**
         * Convenience method to set a "contract" in this {@link OneOf}.
         * <p>
         * This method sets the "signature" field in this builder to a {@link OneOf} that represents "contract".
         *
         * @return The same builder for easy chaining
         */
        public Builder contract(@NonNull Bytes contract) {
            // Each variant setter replaces the whole OneOf, so setting one variant discards
            // whichever was set before.
            this.signature = new OneOf<>(SignatureOneOfType.CONTRACT, contract);
            return this;
        }

        /**
         * Convenience method to set a "ed25519" in this {@link OneOf}.
         * <p>
         * This method sets the "signature" field in this builder to a {@link OneOf} that represents "ed25519".
         *
         * @return The same builder for easy chaining
         */
        public Builder ed25519(@NonNull Bytes ed25519) {
            this.signature = new OneOf<>(SignatureOneOfType.ED25519, ed25519);
            return this;
        }

        /**
         * Convenience method to set a "rsa_3072" in this {@link OneOf}.
         * <p>
         * This method sets the "signature" field in this builder to a {@link OneOf} that represents "rsa_3072".
         *
         * @return The same builder for easy chaining
         */
        public Builder rsa3072(@NonNull Bytes rsa3072) {
            this.signature = new OneOf<>(SignatureOneOfType.RSA_3072, rsa3072);
            return this;
        }

        /**
         * Convenience method to set a "ecdsa_384" in this {@link OneOf}.
         * <p>
         * This method sets the "signature" field in this builder to a {@link OneOf} that represents "ecdsa_384".
         *
         * @return The same builder for easy chaining
         */
        public Builder ecdsa384(@NonNull Bytes ecdsa384) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_384, ecdsa384);
            return this;
        }

        /**
         * Convenience method to set a "ecdsa_secp256k1" in this {@link OneOf}.
         * <p>
         * This method sets the "signature" field in this builder to a {@link OneOf} that represents "ecdsa_secp256k1".
         *
         * @return The same builder for easy chaining
         */
        public Builder ecdsaSecp256k1(@NonNull Bytes ecdsaSecp256k1) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_SECP256K1, ecdsaSecp256k1);
            return this;
        }

        /**
         * Getter for pubKeyPrefix
         *
         * @return the value for pubKeyPrefix
         */
        public Bytes pubKeyPrefix() {
            return pubKeyPrefix;
        }

        /**
         * Getter for signature
         *
         * @return the value for signature
         */
        public OneOf<SignatureOneOfType> signature() {
            return signature;
        }

    }

    /**
     * An enumeration indicating which value was set for the
     * mutually-exclusive field defining a cryptographic
     * signature.
     */
    public enum SignatureOneOfType implements EnumWithProtoMetadata {

        /**
         * Enum value for SignaturePair.signature.<br/>
         * ordinal is used for ordering and comparing with other {@link Enum}
         */
        UNSET(-1, "UNSET"),
        /** Enum value for SignaturePair.signature.contract */
        CONTRACT(2, "contract"),
        /** Enum value for SignaturePair.signature.ed25519 */
        ED25519(3, "ed25519"),
        /** Enum value for SignaturePair.signature.rsa_3072 <hr/>  <i>DEPRECATED.</i> */
        @Deprecated
        RSA_3072(4, "RSA_3072"),
        /** Enum value for SignaturePair.signature.ecdsa_384 <hr/>  <i>DEPRECATED.</i> */
        @Deprecated
        ECDSA_384(5, "ECDSA_384"),
        /** Enum value for SignaturePair.signature.ecdsa_secp256k1 */
        ECDSA_SECP256K1(6, "ECDSA_secp256k1");

        /** The protobuf ordinal for this enum member */
        private final int protoOrdinal;
        /**
         * protoName keeps the proto spelling, which mixes cases, such as "ECDSA_secp256k1";
         * fromString accepts it as well as the constant name.
         */
        private final String protoName;

        /**
         * Construct and enum with given protobuf ordinal
         *
         * @param protoOrdinal to set
         * @param protoName the name of the field in the protobuf
         */
        SignatureOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Convert from given protocol buffer ordinal to {@link SignatureOneOfType}.
         *
         * @param ordinal to convert
         * @return matching {@link SignatureOneOfType} for given ordinal, or {@link #UNSET} if not found.
         */
        public static SignatureOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any number not listed, including 0, 1 and UNSET's own -1, maps to UNSET, so UNSET
            // round-trips.
            return switch (ordinal) {
                case 2 -> CONTRACT;
                case 3 -> ED25519;
                case 4 -> RSA_3072;
                case 5 -> ECDSA_384;
                case 6 -> ECDSA_SECP256K1;
                default -> UNSET;
            };
        }

        /**
         * Convert from given name to {@link SignatureOneOfType}.
         *
         * @param name to convert
         * @return matching {@link SignatureOneOfType} for given name, or throws IllegalArgumentException if not found.
         */
        @NonNull
        public static SignatureOneOfType fromString(String name) {
            // Matching is exact and case-sensitive. The proto name and the constant name are
            // accepted, so "Ed25519" throws, and "UNSET" is not accepted either. A null name
            // throws NullPointerException from the switch.
            return switch (name) {
                case "contract", "CONTRACT" -> CONTRACT;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "ECDSA_secp256k1", "ECDSA_SECP256K1" -> ECDSA_SECP256K1;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Convert from given object to {@link SignatureOneOfType}.
         *
         * @param obj to convert
         * @return matching {@link SignatureOneOfType} for given object, or {@link #UNSET} if not found.
         */
        public static SignatureOneOfType fromObject(final Object obj) {
            if (obj == null) {
                // fromProtobufOrdinal(0) falls to the default case, so null maps to UNSET.
                return fromProtobufOrdinal(0);
            } else if (obj instanceof SignatureOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                // An Integer is not looked up by number here; it also maps to UNSET.
                return UNSET;
            }
        }

        /**
         * Convert list of {@link Object} to the list of {@link SignatureOneOfType}.
         *
         * @param list to convert
         * @return matching list of {@link SignatureOneOfType} for given list of {@link Object}, or empty list.
         */
        @NonNull
        public static List<SignatureOneOfType> fromObjects(@NonNull final List<?> list) {
            // Each element goes through fromObject, so null and non-enum elements become UNSET.
            // The list from Stream.toList is unmodifiable.
            return list.stream().map(SignatureOneOfType::fromObject).toList();
        }

        /**
         * Convert given object to protobuf ordinal.
         *
         * @param obj to convert
         * @return protobuf ordinal
         * @throws IllegalArgumentException if the object is neither a {@link SignatureOneOfType} nor an Integer
         */
        public static int toProtoOrdinal(final Object obj) {
            if (obj instanceof SignatureOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                // Integers pass through unchecked, so a value like 99 is returned as is, with no
                // mapping to a member.
                return i;
            } else {
                throw new IllegalArgumentException(
                    "Neither SignatureOneOfType, nor Integer, but: "
                    + obj.getClass().getName());
            }
        }

        /**
         * Convert given list of objects to list of protobuf ordinals.
         *
         * @param list of objects to convert
         * @return list of protobuf ordinals, or empty list.
         */
        @NonNull
        public static List<Integer> toProtoOrdinals(@NonNull final List<?> list) {
            // A single element of another type throws and aborts the whole conversion.
            return list.stream().map(SignatureOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two objects as either SignatureOneOfType objects or Integers.<br/>
         * <br/>
         * <b>Note:</b> Only valid SignatureOneOfType and Integers are allowed.
         *
         * @param o1 - first object to compare. Can be SignatureOneOfType or Integer.
         * @param o2 - second object to compare. Can be SignatureOneOfType or Integer.
         * @return negative int if o1 less than o2, 0 if same, or positive int if o1 greater than o2.
         * @throws IllegalArgumentException if either object cannot be safely converted
         */
        public static int compare(final Object o1, final Object o2) {
            // Two members compare by declaration order. Here that runs in the same ascending order
            // as protoOrdinal (-1, then 2 through 6), so the result agrees with the mixed case
            // below.
            if (o1 instanceof SignatureOneOfType e1 && o2 instanceof SignatureOneOfType e2) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 != null) {
                return -1; // nulls first
            } else if (o1 != null && o2 == null) {
                return 1;
            } else if (o1 == null) {
                return 0;
            } else {
                // A member and an Integer compare by proto ordinal: compare(ED25519, 3) is 0 and
                // compare(UNSET, 2) is negative.
                int i1;
                if (o1 instanceof SignatureOneOfType e) {
                    i1 = e.protoOrdinal();
                } else if (o1 instanceof Integer ii1) {
                    i1 = ii1;
                } else {
                    throw new IllegalArgumentException(
                        "o1 is neither SignatureOneOfType, nor Integer. It's: "
                            + o1.getClass().getName());
                }

                int i2;
                if (o2 instanceof SignatureOneOfType e2) {
                    i2 = e2.protoOrdinal();
                } else if (o2 instanceof Integer ii2) {
                    i2 = ii2;
                } else {
                    throw new IllegalArgumentException(
                        "o2 is neither SignatureOneOfType, nor Integer. It's: "
                            + o2.getClass().getName());
                }

                return Integer.compare(i1, i2);
            }
        }
    }
}
