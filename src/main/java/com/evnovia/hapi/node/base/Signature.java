package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureProtoCodec;
import com.evnovia.hapi.node.base.schema.SignatureSchema;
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
 * Signatures for the accounts of a transaction.
 *
 * <p>A single cryptographic signature, or a set of cryptographic, and/or "contract" signatures,
 * depending on the `sigType`. All keys in the Key structure sorted using the same respective sort
 * order as the Key list. The number of signatures MUST be the same as the keys, in the same order.
 */
@Deprecated
public final class Signature {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<Signature> PROTOBUF = new SignatureProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<Signature> JSON = new SignatureJsonCodec();

    /** Use this in place of null for a default or unset signature value. */
    public static final Signature DEFAULT = newBuilder().build();

    /**
     * A single "OneOf" field in the protobuf model. {@code OneOf} fields have a single
     * type from an enumerated list of types. The type of {@code OneOf} field in this object
     * is specified by {@code SignatureOneOfType} and the value
     * of the field is represented by the appropriate data type defined
     * in {@code SignatureOneOfType}.
     */
    private final OneOf<SignatureOneOfType> signature;
    /**
     * -1 marks the hash as not yet computed. The object has no setters, so once stored the value
     * stays valid. A hash that happens to mix to -1 is simply recomputed on every call, with the
     * same result.
     */
    private int $hashCode = -1;
    /**
     * -1 marks the size as not yet computed. A real size is never negative, so -1 cannot clash
     * with a stored value.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a Signature with no unknown fields.
     *
     * @param signature the signature oneof value
     * @throws NullPointerException if {@code signature} is {@code null}
     */
    public Signature(final OneOf<SignatureOneOfType> signature) {
        // With no unknown fields the list stays null. getUnknownFields, equals and hashCode all
        // treat that the same as an empty list.
        this.$unknownFields = null;
        // The null check runs after the unknown-field assignment. A thrown exception abandons the
        // object, so this order has no visible effect.
        if (signature == null)
            throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        this.signature = signature;
    }

    /**
     * The list of unknown fields found during parsing of this record. We keep them here so that when
     * serialized again, we can include them.
     */
    private final List<UnknownField> $unknownFields;
    /**
     * Create a Signature Object
     * <p>
     * This is a protobuf internal method. Instead, use {@link #newBuilder()} to construct new instances of this class.
     *
     * @param signature
     * 	A single "OneOf" field in the protobuf model. {@code OneOf} fields have a single
     * 	type from an enumerated list of types. The type of {@code OneOf} field in this object
     * 	is specified by {@code SignatureOneOfType} and the value
     * 	of the field is represented by the appropriate data type defined
     * 	in {@code SignatureOneOfType}.
     * @param $unknownFields
     * 	Any detected unknown data fields. These are fields that are not recognized
     * 	by the current SDK. The fields are persisted and included if the object is
     * 	serialized again.
     * @throws NullPointerException
     * 	if {@code signature} is {@code null}.
     */
    public Signature(final OneOf<SignatureOneOfType> signature, final List<UnknownField> $unknownFields) {
        // This is an unmodifiable view over the caller's list, not a copy. The list passed in must
        // not change after construction, or the cached size and hash would no longer match it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (signature == null)
            throw new NullPointerException("Parameter 'signature' must be supplied and can not be null");
        this.signature = signature;
    }

    /**
     * Retrieve the "OneOf" field in the protobuf model. {@code OneOf} fields have a single
     * type from an enumerated list of types. The type of {@code OneOf} field in this object
     * is specified by {@code SignatureOneOfType} and the value
     * of the field is represented by the appropriate data type defined
     * in {@code SignatureOneOfType}.
     *
     * @return The value of signature
     */
    public OneOf<SignatureOneOfType> signature() {
        return signature;
    }

    /**
     * Gets the list of unknown fields. This is mostly an internal method to be used
     * by code that needs to understand the specific data model version that provided
     * this record, in order to correctly handle unknown fields.
     * @return The unknown fields, or an empty list.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers get an empty list instead of null, so they never need a null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes this would require if written to a protobuf {@code WritableStream} with no buffering.
     *
     * @return Size, in bytes, of this object when serialized in the protobuf codec.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The oneof holds exactly one kind, so at most one of these branches adds to the size.
            // UNSET matches none of them, so DEFAULT has size 0 plus any unknown fields.
            if (signature.kind() == SignatureOneOfType.CONTRACT) {
                // For the bytes kinds the stored value is a Bytes, which is read here through its
                // RandomAccessData interface.
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.CONTRACT, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ED25519) {
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.ED25519, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.RSA_3072) {
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.RSA_3072, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ECDSA_384) {
                _size += ProtoWriterTools.sizeOfBytes(
                        SignatureSchema.ECDSA_384, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SignatureSchema.THRESHOLD_SIGNATURE,
                        (ThresholdSignature) signature.as(),
                        ThresholdSignature.PROTOBUF);
            }
            if (signature.kind() == SignatureOneOfType.SIGNATURE_LIST) {
                _size += ProtoWriterTools.sizeOfMessage(
                        SignatureSchema.SIGNATURE_LIST, (SignatureList) signature.as(), SignatureList.PROTOBUF);
            }
            // A null list adds nothing to the size, the same as an empty one.
            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // This is the protobuf tag of the unknown field: the field number shifted left
                    // by 3, ORed with the wire type. The shift binds tighter than the OR. For
                    // example, field 7 with wire type ordinal 2 gives tag 58, which takes one
                    // varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Only the stored payload length is added after the tag. Math.toIntExact
                    // throws ArithmeticException if that length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Standard override of {@link Object#hashCode()}
     * <p>
     * All fields, including unknown fields, contribute to the hash code.
     *
     * @return a hash code appropriate for this Java object.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A oneof equal to the one in DEFAULT adds nothing, so an unset signature with no
            // unknown fields keeps result at 1 before mixing. Constructors reject a null oneof, so
            // the null test never matters for a constructed object.
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            // Add some entropy.
            long hashCode = result;
            // These shifts and adds spread the bits of the 31-based sum across the whole long
            // before it is cut back to an int. With result 1, the first step gives 1 + 2^30 =
            // 1073741825, and the next XOR with its value shifted right by 27 (which is 8) gives
            // 1073741833.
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
     * Standard override of {@link Object#equals(Object)}
     * <p>
     * All members participate in equality checks except fields that are considered
     * "ephemeral" (not semantic as part of this class). These may include cached data
     * which is only valid in one context (transient) or across contexts (derived).
     * Unknown fields are NOT ignored.
     *
     * @param that
     * 	a reference object for comparison with this object.
     * @return {@code true} if the given object is equivalent to this object;<br>
     * 	{@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // getClass() is compared rather than using instanceof. The class is final, so both tests
        // accept the same objects.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Signature thatObj = (Signature) that;
        // Equal objects always have equal hashes, so two hashes that are both cached and differ
        // prove inequality without comparing fields. A hash not yet computed (-1) skips this
        // shortcut rather than forcing it to be computed.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Constructors reject a null oneof, so in practice only the equals branch decides this.
        if (signature == null && thatObj.signature != null) return false;
        else if (signature != null && !signature.equals(thatObj.signature)) {
            return false;
        }
        // A null list and an empty list count as the same here, which matches hashCode, where both
        // add nothing to the result.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null) return false;
            else if (this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            else if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Standard override of {@link Object#toString()}
     *
     * @return a human-readable, formatted string representation of this object, which includes the data for
     * 	all fields.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there are some. For example, with two of them the
        // result is "Signature[signature=..., <first>, <second>]".
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "Signature[" + "signature=" + signature + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * A contract signature.
     *
     * <p>In general, this is not a cryptographic signature. Instead it represents a flag, synthesized
     * in the Evnovia™ application layer rather than the crypto engine, that a specific contract's logic
     * allowed an ideal signature for the contract's key. It may also represent a set of signature
     * requirements defined by the contract.
     * <p>
     * This is a protobuf <i>bytes</i> type.
     * <p>
     * This value may be {@code null}.
     * @return the value for contract in the appropriate type, or {@code null}.
     */
    @Nullable
    public Bytes contract() {
        // The kind is checked before the cast, so the cast only runs when the value was stored for
        // CONTRACT. Any other kind returns null.
        return signature.kind() == SignatureOneOfType.CONTRACT ? (Bytes) signature.value() : null;
    }

    /**
     * Check if this object has a value for contract.
     * @return {@code true} if the contract field has a value, or {@code false} otherwise.
     */
    public boolean hasContract() {
        return signature.kind() == SignatureOneOfType.CONTRACT;
    }

    /**
     * Access the contract field if it has an assigned value, or the given default value if it does not.
     *
     * @param defaultValue
     * 	The default value to use if the contract field
     * 	does not have an assigned value.
     * @return The value for the field supplied during construction if assigned,
     * 	or {@code defaultValue} if not assigned.
     */
    public Bytes contractOrElse(@NonNull final Bytes defaultValue) {
        // When the kind matches, the stored value is returned even if it is null. The default is
        // used only for other kinds.
        return hasContract() ? contract() : defaultValue;
    }

    /**
     * Access the contract field expecting that it has an assigned value.
     *
     * @throws NullPointerException if contract does not have an assigned value.
     * @return The non-null value of contract.
     */
    @NonNull
    public Bytes contractOrThrow() {
        // This throws both when another kind is set and when CONTRACT was set with a null value.
        return Objects.requireNonNull(contract(), "Field contract is null");
    }

    /**
     * A cryptographic signature without prefix bytes.
     *
     * <p>> The 64-byte output of the [Ed25519 signature operation](https://tools.ietf.org/html/rfc8032#section-5.1.6),
     * which is the same signature bytes required by this API. Selvenix network mirror
     * nodes <b>will</b> prepend the prefix bytes required to distinguish signature protocols for the storage
     * layer, but clients with this signature should <b>not</b> try to do this.
     * <p>
     * This is a protobuf <i>bytes</i> type.<br>
     * <p>
     * This value may be {@code null}.
     * @return the value for ed25519 in the appropriate type, or {@code null}.
     */
    @Nullable
    public Bytes ed25519() {
        return signature.kind() == SignatureOneOfType.ED25519 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if this object has a value for ed25519.
     * @return {@code true} if the ed25519 field has a value, or {@code false} otherwise.
     */
    public boolean hasEd25519() {
        return signature.kind() == SignatureOneOfType.ED25519;
    }

    /**
     * Access the ed25519 field if it has an assigned value, or the given default value if it does not.
     *
     * @param defaultValue
     * 	The default value to use if the ed25519 field
     * 	does not have an assigned value.
     * @return The value for the field supplied during construction if assigned,
     * 	or {@code defaultValue} if not assigned.
     */
    public Bytes ed25519OrElse(@NonNull final Bytes defaultValue) {
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Access the ed25519 field expecting that it has an assigned value.
     *
     * @throws NullPointerException if ed25519 does not have an assigned value.
     * @return The non-null value of ed25519.
     */
    @NonNull
    public Bytes ed25519OrThrow() {
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * The signature of an RSA-3072 key.
     * <p>
     * This is a protobuf <i>bytes</i> type.
     * <p>
     * This value may be {@code null}.
     * @return the value for rsa3072 in the appropriate type, or {@code null}.
     */
    @Nullable
    public Bytes rsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if this object has a value for rsa3072.
     * @return {@code true} if the rsa3072 field has a value, or {@code false} otherwise.
     */
    public boolean hasRsa3072() {
        return signature.kind() == SignatureOneOfType.RSA_3072;
    }

    /**
     * Access the rsa3072 field if it has an assigned value, or the given default value if it does not.
     *
     * @param defaultValue
     * 	The default value to use if the rsa3072 field
     * 	does not have an assigned value.
     * @return The value for the field supplied during construction if assigned,
     * 	or {@code defaultValue} if not assigned.
     */
    public Bytes rsa3072OrElse(@NonNull final Bytes defaultValue) {
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Access the rsa3072 field expecting that it has an assigned value.
     *
     * @throws NullPointerException if rsa3072 does not have an assigned value.
     * @return The non-null value of rsa3072.
     */
    @NonNull
    public Bytes rsa3072OrThrow() {
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * The signature of an ECDSA secp384k1 key.
     * <p>
     * This is a protobuf <i>bytes</i> type.
     * <p>
     * This value may be {@code null}.
     * @return the value for ecdsa384 in the appropriate type, or {@code null}.
     */
    @Nullable
    public Bytes ecdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384 ? (Bytes) signature.value() : null;
    }

    /**
     * Check if this object has a value for ecdsa384.
     * @return {@code true} if the ecdsa384 field has a value, or {@code false} otherwise.
     */
    public boolean hasEcdsa384() {
        return signature.kind() == SignatureOneOfType.ECDSA_384;
    }

    /**
     * Access the ecdsa384 field if it has an assigned value, or the given default value if it does not.
     *
     * @param defaultValue
     * 	The default value to use if the ecdsa384 field
     * 	does not have an assigned value.
     * @return The value for the field supplied during construction if assigned,
     * 	or {@code defaultValue} if not assigned.
     */
    public Bytes ecdsa384OrElse(@NonNull final Bytes defaultValue) {
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Access the ecdsa384 field expecting that it has an assigned value.
     *
     * @throws NullPointerException if ecdsa384 does not have an assigned value.
     * @return The non-null value of ecdsa384.
     */
    @NonNull
    public Bytes ecdsa384OrThrow() {
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * A ThresholdSignature... malibu tbd
     * <p>
     * This is a protobuf <i>message</i> type.
     * <p>
     * This value may be {@code null}.
     * @return the value for thresholdSignature in the appropriate type, or {@code null}.
     */
    @Nullable
    public ThresholdSignature thresholdSignature() {
        // The kind is checked before the cast, so any other kind returns null instead of a
        // ClassCastException.
        return signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE ? (ThresholdSignature) signature.value() : null;
    }

    /**
     * Check if this object has a value for thresholdSignature.
     * @return {@code true} if the thresholdSignature field has a value, or {@code false} otherwise.
     */
    public boolean hasThresholdSignature() {
        return signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE;
    }

    /**
     * Access the thresholdSignature field if it has an assigned value, or the given default value if it does not.
     *
     * @param defaultValue
     * 	The default value to use if the thresholdSignature field
     * 	does not have an assigned value.
     * @return The value for the field supplied during construction if assigned,
     * 	or {@code defaultValue} if not assigned.
     */
    public ThresholdSignature thresholdSignatureOrElse(@NonNull final ThresholdSignature defaultValue) {
        // When the kind matches, the stored value is returned even if it is null. The default is
        // used only for other kinds.
        return hasThresholdSignature() ? thresholdSignature() : defaultValue;
    }

    /**
     * Access the thresholdSignature field expecting that it has an assigned value.
     *
     * @throws NullPointerException if thresholdSignature does not have an assigned value.
     * @return The non-null value of thresholdSignature.
     */
    @NonNull
    public ThresholdSignature thresholdSignatureOrThrow() {
        return Objects.requireNonNull(thresholdSignature(), "Field thresholdSignature is null");
    }

    /**
     * A SignatureList... malibu tbd
     * <p>
     * This is a protobuf <i>message</i> type.
     * <p>
     * This value may be {@code null}.
     * @return the value for signatureList in the appropriate type, or {@code null}.
     */
    @Nullable
    public SignatureList signatureList() {
        // The kind is checked before the cast, so any other kind returns null instead of a
        // ClassCastException.
        return signature.kind() == SignatureOneOfType.SIGNATURE_LIST ? (SignatureList) signature.value() : null;
    }

    /**
     * Check if this object has a value for signatureList.
     * @return {@code true} if the signatureList field has a value, or {@code false} otherwise.
     */
    public boolean hasSignatureList() {
        return signature.kind() == SignatureOneOfType.SIGNATURE_LIST;
    }

    /**
     * Access the signatureList field if it has an assigned value, or the given default value if it does not.
     *
     * @param defaultValue
     * 	The default value to use if the signatureList field
     * 	does not have an assigned value.
     * @return The value for the field supplied during construction if assigned,
     * 	or {@code defaultValue} if not assigned.
     */
    public SignatureList signatureListOrElse(@NonNull final SignatureList defaultValue) {
        // When the kind matches, the stored value is returned even if it is null. The default is
        // used only for other kinds.
        return hasSignatureList() ? signatureList() : defaultValue;
    }

    /**
     * Access the signatureList field expecting that it has an assigned value.
     *
     * @throws NullPointerException if signatureList does not have an assigned value.
     * @return The non-null value of signatureList.
     */
    @NonNull
    public SignatureList signatureListOrThrow() {
        return Objects.requireNonNull(signatureList(), "Field signatureList is null");
    }

    /**
     * Return a builder which is equivalent to this object. Using the builder
     * to produce a new object which will be equivalent to the current object
     * unless modified.
     * <p>
     * If a field of this object has already been populated, then calling the
     * builder method again to populate that field will <b>replace</b> the
     * previous value.
     *
     * @return A builder that is equivalent to the current object
     */
    public Builder copyBuilder() {
        // The new builder shares this object's oneof instance and its unmodifiable unknown-field
        // view.
        return new Builder(this.signature, $unknownFields);
    }

    /**
     * Create a builder so that a new {@link Signature} instance can
     * be generated.
     * <p>
     * If you need a builder that is pre-populated with the values
     * from an existing Signature, please use
     * {@link Signature#copyBuilder()}.
     *
     * @return A new builder to construct a Signature.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder for assembling {@link Signature} records.
     */
    public static final class Builder {
        /**
         * A new builder starts unset rather than null, so build() on a fresh builder gives an
         * object equal to DEFAULT.
         */
        private OneOf<SignatureOneOfType> signature = SignatureProtoCodec.SIGNATURE_UNSET;

        public Builder() {
            this.$unknownFields = null;
        }
        /**
         * Create a builder object. Holds the values for the individual fields that ultimately
         * comprise an object of the {@link Signature} class.
         * @param signature
         * 	A single "OneOf" field in the protobuf model. {@code OneOf} fields have a single
         * 	type from an enumerated list of types. The type of {@code OneOf} field in this object
         * 	is specified by {@code SignatureOneOfType} and the value
         * 	of the field is represented by the appropriate data type defined
         * 	in {@code SignatureOneOfType}.
         */
        public Builder(final OneOf<SignatureOneOfType> signature) {
            this.$unknownFields = null;
            // A null oneof is accepted here but makes build() throw NullPointerException.
            this.signature = signature;
        }

        private final List<UnknownField> $unknownFields;
        /**
         * Create a builder object. Holds the values for the individual fields that ultimately
         * comprise an object of the {@link Signature} class.
         * @param signature
         * 	A single "OneOf" field in the protobuf model. {@code OneOf} fields have a single
         * 	type from an enumerated list of types. The type of {@code OneOf} field in this object
         * 	is specified by {@code SignatureOneOfType} and the value
         * 	of the field is represented by the appropriate data type defined
         * 	in {@code SignatureOneOfType}.
         * @param $unknownFields
         * 	Any detected unknown data fields. These are fields that are not recognized
         * 	by the current SDK.
         */
        public Builder(final OneOf<SignatureOneOfType> signature, final List<UnknownField> $unknownFields) {
            // The same read-only view over the caller's list as in the record constructor, not a
            // copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.signature = signature;
        }
        /**
         * Build a record based on the current state of the Builder.
         * @return The built {@link Signature}. This will never return {@code null}.
         */
        public Signature build() {
            // The oneof is handed over as it is, and the record constructor rejects null.
            return new Signature(signature, $unknownFields);
        }

        public void clearSignature() {
            // This resets the oneof to the shared unset value rather than to null, so build()
            // still succeeds afterwards.
            signature = SignatureProtoCodec.SIGNATURE_UNSET;
        }

        /**
         * A contract signature.
         *
         * <p>In general, this is not a cryptographic signature. Instead it represents a flag, synthesized
         * in the Evnovia™ application layer rather than the crypto engine, that a specific contract's logic
         * allowed an ideal signature for the contract's key. It may also represent a set of signature
         * requirements defined by the contract.
         * <p>
         * This is a protobuf <i>bytes</i> type.<br>
         *
         * @param contract The contract field value to set.
         * @return a reference to this builder
         */
        public Builder contract(@NonNull Bytes contract) {
            signature = new OneOf<>(SignatureOneOfType.CONTRACT, contract);
            return this;
        }

        /**
         * A cryptographic signature without prefix bytes.
         *
         * <p>> The 64-byte output of the [Ed25519 signature operation](https://tools.ietf.org/html/rfc8032#section-5.1.6),
         * which is the same signature bytes required by this API. Selvenix network mirror
         * nodes <b>will</b> prepend the prefix bytes required to distinguish signature protocols for the storage
         * layer, but clients with this signature should <b>not</b> try to do this.
         * <p>
         * This is a protobuf <i>bytes</i> type.<br>
         *
         * @param ed25519 The ed25519 field value to set.
         * @return a reference to this builder
         */
        public Builder ed25519(@NonNull Bytes ed25519) {
            signature = new OneOf<>(SignatureOneOfType.ED25519, ed25519);
            return this;
        }

        /**
         * The signature of an RSA-3072 key.
         * <p>
         * This is a protobuf <i>bytes</i> type.<br>
         *
         * @param rsa3072 The rsa3072 field value to set.
         * @return a reference to this builder
         */
        public Builder rsa3072(@NonNull Bytes rsa3072) {
            signature = new OneOf<>(SignatureOneOfType.RSA_3072, rsa3072);
            return this;
        }

        /**
         * The signature of an ECDSA secp384k1 key.
         * <p>
         * This is a protobuf <i>bytes</i> type.<br>
         *
         * @param ecdsa384 The ecdsa384 field value to set.
         * @return a reference to this builder
         */
        public Builder ecdsa384(@NonNull Bytes ecdsa384) {
            signature = new OneOf<>(SignatureOneOfType.ECDSA_384, ecdsa384);
            return this;
        }

        /**
         * A ThresholdSignature... malibu tbd
         * <p>
         * This is a protobuf <i>message</i> type.<br>
         *
         * @param thresholdSignature The thresholdSignature field value to set.
         * @return a reference to this builder
         */
        public Builder thresholdSignature(@Nullable ThresholdSignature thresholdSignature) {
            // A null argument still sets the kind. hasThresholdSignature() then reports true while
            // thresholdSignature() returns null and thresholdSignatureOrThrow() throws.
            signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, thresholdSignature);
            return this;
        }

        /**
         * A ThresholdSignature... malibu tbd
         * <p>
         * This is a protobuf <i>message</i> type.<br>
         * This builder method is a convenience method for populating
         * this field from a {@link ThresholdSignature.Builder} instance.
         * This method is exactly equivalent to:
         * <pre>
         * builder.thresholdSignature(builderValue.build());
         * </pre>
         * @param builder The builder to use to construct the
         * thresholdSignature value.
         * @return a reference to this builder
         */
        public Builder thresholdSignature(ThresholdSignature.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder.
            signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, builder.build());
            return this;
        }

        /**
         * A SignatureList... malibu tbd
         * <p>
         * This is a protobuf <i>message</i> type.<br>
         *
         * @param signatureList The signatureList field value to set.
         * @return a reference to this builder
         */
        public Builder signatureList(@Nullable SignatureList signatureList) {
            // A null argument still sets the kind. hasSignatureList() then reports true while
            // signatureList() returns null and signatureListOrThrow() throws.
            signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, signatureList);
            return this;
        }

        /**
         * A SignatureList... malibu tbd
         * <p>
         * This is a protobuf <i>message</i> type.<br>
         * This builder method is a convenience method for populating
         * this field from a {@link SignatureList.Builder} instance.
         * This method is exactly equivalent to:
         * <pre>
         * builder.signatureList(builderValue.build());
         * </pre>
         * @param builder The builder to use to construct the
         * signatureList value.
         * @return a reference to this builder
         */
        public Builder signatureList(SignatureList.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // builder.
            signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, builder.build());
            return this;
        }

        /**
         * Gets the current value of the signature field.
         *
         * @return The current value of {@linkplain SignatureOneOfType} for this Builder.
         */
        public OneOf<SignatureOneOfType> signature() {
            return signature;
        }
    }

    /**
     * Enumeration defining the type choices for the {@link com.evnovia.hapi.node.base.Signature} oneof.
     *
     */
    public enum SignatureOneOfType implements EnumWithProtoMetadata {
        /** No value set */
        UNSET(-1, "UNSET"),
        /**
         * Constants are declared in ascending protoOrdinal order, from -1 to 6. compare relies on
         * this: compareTo between two constants uses declaration order, and that must match the
         * Integer.compare used when an Integer is involved.
         */
        CONTRACT(1, "contract"),
        ED25519(2, "ed25519"),
        RSA_3072(3, "RSA_3072"),
        ECDSA_384(4, "ECDSA_384"),
        THRESHOLD_SIGNATURE(5, "thresholdSignature"),
        SIGNATURE_LIST(6, "signatureList");

        private final int protoOrdinal;
        private final String protoName;

        SignatureOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Return the proper protobuf ordinal for this enum value.
         *
         * @return the int value of this enum, the "ordinal"
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * Return the proper protobuf name for this enum value.
         *
         * @return the String value of this enum, the "name"
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Get an enum corresponding to the known types described by the oneof.
         *
         * @param ordinal The protobuf ordinal
         * @return The {@link SignatureOneOfType} type that matches the ordinal. If the ordinal value
         *      does not match a known type, {@link #UNSET} is returned.
         */
        public static SignatureOneOfType fromProtobufOrdinal(int ordinal) {
            // Any number not listed, including 0 and -1, maps to UNSET rather than throwing.
            // UNSET's own ordinal of -1 therefore round-trips.
            return switch (ordinal) {
                case 1 -> CONTRACT;
                case 2 -> ED25519;
                case 3 -> RSA_3072;
                case 4 -> ECDSA_384;
                case 5 -> THRESHOLD_SIGNATURE;
                case 6 -> SIGNATURE_LIST;
                default -> UNSET;
            };
        }

        /**
         * Get an enum corresponding to the known types described by the oneof.
         *
         * @param name The protobuf name
         * @return The {@link SignatureOneOfType} type that matches the name
         * @throws IllegalArgumentException if the name does not match a known status
         */
        public static SignatureOneOfType fromString(String name) {
            // Both the protobuf name and the constant name are accepted. For RSA_3072 and
            // ECDSA_384 the two are identical, so each has a single label. "UNSET" is not accepted
            // and throws, and a null name makes the switch throw NullPointerException.
            return switch (name) {
                case "contract", "CONTRACT" -> CONTRACT;
                case "ed25519", "ED25519" -> ED25519;
                case "RSA_3072" -> RSA_3072;
                case "ECDSA_384" -> ECDSA_384;
                case "thresholdSignature", "THRESHOLD_SIGNATURE" -> THRESHOLD_SIGNATURE;
                case "signatureList", "SIGNATURE_LIST" -> SIGNATURE_LIST;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Utility method: perform a null constrained fromProtobufOrdinal from an object.
         * If the object is null, return the UNSET type.
         * If the object is an instance of SignatureOneOfType, return that.
         * Otherwise, return UNSET.
         *
         * @param obj an object to convert
         * @return the equivalent SignatureOneOfType
         */
        public static SignatureOneOfType fromObject(Object obj) {
            if (obj == null) {
                // 0 is not a listed ordinal, so a null object yields UNSET.
                return fromProtobufOrdinal(0);
            } else if (obj instanceof SignatureOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                return UNSET;
            }
        }

        /**
         * Utility method: perform bulk fromObject() on a list.
         *
         * @param list a list of generic objects
         * @return a corresponding list of SignatureOneOfType
         */
        public static List<SignatureOneOfType> fromObjects(List<?> list) {
            // Each element goes through fromObject, so unknown objects become UNSET rather than
            // failing the whole list.
            return list.stream().map(SignatureOneOfType::fromObject).toList();
        }

        /**
         * Utility method: return the protobuf ordinal of either an object of this type or
         * an Integer.
         *
         * @param obj an object of this type or an Integer
         * @return the protobuf ordinal of obj
         */
        public static int toProtoOrdinal(Object obj) {
            // A null object fails both instanceof tests and reaches getClass(), so it throws
            // NullPointerException rather than IllegalArgumentException.
            if (obj instanceof SignatureOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                // An Integer is returned as it is, without checking that it matches a known kind.
                return i;
            } else {
                throw new IllegalArgumentException("Neither SignatureOneOfType, nor Integer, but: " + obj
                        .getClass()
                        .getName());
            }
        }

        /**
         * Utility method: perform and return a bulk list in protobuf ordinals.
         *
         * @param list a list to convert
         * @return a list of protobuf ordinals of the same objects.
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            // Each element goes through toProtoOrdinal, so a single element of another type fails
            // the whole call with IllegalArgumentException.
            return list.stream().map(SignatureOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Utility method: Compare two objects, They can either be instances of SignatureOneOfType,
         * or they can be Integer.
         *
         * @param o1 a SignatureOneOfType of Integer protoOrdinal
         * @param o2 a SignatureOneOfType of Integer protoOrdinal
         * @return o1.compare(o2)
         */
        public static int compare(Object o1, Object o2) {
            // Two constants compare by declaration order. A null sorts before any non-null value.
            if (o1 instanceof SignatureOneOfType e1 && o2 instanceof SignatureOneOfType e2) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            } else {
                // Mixed inputs compare by protobuf ordinal. For example, compare(ED25519, 3)
                // compares 2 with 3 and is negative.
                int ordinal1;
                if (o1 instanceof SignatureOneOfType enum1) {
                    ordinal1 = enum1.protoOrdinal();
                } else if (o1 instanceof Integer integer1) {
                    ordinal1 = integer1;
                } else {
                    throw new IllegalArgumentException("o1 is neither SignatureOneOfType, nor Integer. It's: " + o1
                            .getClass()
                            .getName());
                }

                int ordinal2;
                if (o2 instanceof SignatureOneOfType enum2) {
                    ordinal2 = enum2.protoOrdinal();
                } else if (o2 instanceof Integer integer2) {
                    ordinal2 = integer2;
                } else {
                    throw new IllegalArgumentException("o2 is neither SignatureOneOfType, nor Integer. It's: " + o2
                            .getClass()
                            .getName());
                }

                return Integer.compare(ordinal1, ordinal2);
            }
        }
    }
}
