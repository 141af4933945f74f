package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureProtoCodec;
import com.evnovia.hapi.node.base.schema.SignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A signature holding exactly one of several signature kinds.
 *
 * @deprecated This message type should not be used.
 */
@Deprecated
public final class Signature {

    /** Codec for fast equality checking and serialization */
    public static final Codec<Signature> PROTOBUF = new SignatureProtoCodec();

    /** JSON codec for serialization */
    public static final JsonCodec<Signature> JSON = new SignatureJsonCodec();

    /** A default instance, with all fields set to the default values */
    public static final Signature DEFAULT = newBuilder().build();

    /**
     * This is never null, because the constructor throws on null. Its kind tells which one of the
     * six values is held, or UNSET when none is.
     */
    private final OneOf<SignatureOneOfType> signature;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new instance holding the given oneof value.
     * @param signature The oneof for our SignatureOneOfType type
     * @throws NullPointerException if {@code signature} is null
     */
    public Signature(OneOf<SignatureOneOfType> signature) {
        // Null is rejected here rather than replaced. A Builder given a null oneof therefore fails
        // only when build() is called.
        if (signature == null) throw new NullPointerException(
                "Parameter 'signature' must be supplied and can not be null");
        this.signature = signature;
    }

    public OneOf<SignatureOneOfType> signature() {
        return signature;
    }

    /**
     * Size in bytes of this message when protobuf encoded, computed once and cached.
     * @return the encoded size
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The kind is a single value, so at most one branch adds anything. UNSET matches none,
            // so an unset signature has size 0. The result is cached, with -1 meaning not yet
            // computed.
            if (signature.kind() == SignatureOneOfType.CONTRACT) {
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.CONTRACT, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ED25519) {
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.ED25519, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.RSA_3072) {
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.RSA_3072, (RandomAccessData) signature.as(), true);
            }
            if (signature.kind() == SignatureOneOfType.ECDSA_384) {
                _size += ProtoWriterTools.sizeOfBytes(SignatureSchema.ECDSA_384, (RandomAccessData) signature.as(),
                        true);
            }
            if (signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE) {
                _size += ProtoWriterTools.sizeOfMessage(SignatureSchema.THRESHOLD_SIGNATURE,
                        (ThresholdSignature) signature.as(), ThresholdSignature.PROTOBUF);
            }
            if (signature.kind() == SignatureOneOfType.SIGNATURE_LIST) {
                _size += ProtoWriterTools.sizeOfMessage(SignatureSchema.SIGNATURE_LIST, (SignatureList) signature.as(),
                        SignatureList.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The oneof is left out when it equals DEFAULT's, so an unset signature hashes from
            // result 1. Otherwise the OneOf's own hashCode is used.
            if (signature != null && !signature.equals(DEFAULT.signature)) {
                result = 31 * result + signature.hashCode();
            }
            // mix the bits of the result to spread the hash
            long hashCode = result;
            // The mix runs on a long so high bits feed back in before the cast keeps the low 32. A
            // mixed value of -1 is recomputed on each call.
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            Signature thatObj = (Signature) that;
            // The constructor rejects null, so this branch never fires, and equality rests on
            // OneOf.equals.
            if (signature == null && thatObj.signature != null) {
                return false;
            }
            if (signature != null && !signature.equals(thatObj.signature)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Signature[signature=" + signature + "]";
    }

    /**
     * A new builder to build on this record or an empty builder.
     * @return a new record builder
     */
    public Builder copyBuilder() {
        // The builder starts from the same OneOf object, which is never null here.
        return new Builder(signature);
    }

    /**
     * A new empty builder to create records.
     *@return a new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * performance is not critical.
     * <p>
     * These are **NOT** thread safe and should not be shared across threads.
     * Please only use a single thread to construct the final immutable object.
     */
    public static final class Builder {

        /**
         * DEFAULT is built from this starting value when no setter is called.
         */
        private OneOf<SignatureOneOfType> signature = SignatureProtoCodec.SIGNATURE_UNSET;

        /**
         * A default constructor for the Builder class.
         */
        public Builder() {
        }

        /**
         * This constructor copies the given oneof value into a new builder.
         * @param signature the oneof value to start with
         */
        public Builder(OneOf<SignatureOneOfType> signature) {
            // A null argument is kept here and is only rejected by the Signature constructor
            // inside build().
            this.signature = signature;
        }

        /**
         * A method for building a new instance of this Signature record.
         * @return a new Signature instance
         */
        public Signature build() {
            return new Signature(signature);
        }

        /**
         * OneOf setter method for the contract property in type oneOf SignatureOneOfType.
         * @param contract value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder contract(@NonNull final Bytes contract) {
            // Each setter replaces the whole oneof, so the last setter called wins and any earlier
            // kind is dropped.
            this.signature = new OneOf<>(SignatureOneOfType.CONTRACT, contract);
            return this;
        }

        /**
         * OneOf setter method for the ed25519 property in type oneOf SignatureOneOfType.
         * @param ed25519 value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder ed25519(@NonNull final Bytes ed25519) {
            this.signature = new OneOf<>(SignatureOneOfType.ED25519, ed25519);
            return this;
        }

        /**
         * OneOf setter method for the RSA_3072 property in type oneOf SignatureOneOfType.
         * @param rsa3072 value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder rsa3072(@NonNull final Bytes rsa3072) {
            this.signature = new OneOf<>(SignatureOneOfType.RSA_3072, rsa3072);
            return this;
        }

        /**
         * OneOf setter method for the ECDSA_384 property in type oneOf SignatureOneOfType.
         * @param ecdsa384 value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder ecdsa384(@NonNull final Bytes ecdsa384) {
            this.signature = new OneOf<>(SignatureOneOfType.ECDSA_384, ecdsa384);
            return this;
        }

        /**
         * OneOf setter method for the thresholdSignature property in type oneOf SignatureOneOfType.
         * @param thresholdSignature value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder thresholdSignature(
                @Nullable final ThresholdSignature thresholdSignature) {
            // A null is stored with kind THRESHOLD_SIGNATURE. hasThresholdSignature() then returns
            // true and thresholdSignature() returns null. thresholdSignatureOrElse returns that
            // null rather than its default, and thresholdSignatureOrThrow throws.
            this.signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, thresholdSignature);
            return this;
        }

        /**
         * Overload setter method for the thresholdSignature property in type oneOf SignatureOneOfType.
         * <p>
         * This method will construct and set a new ThresholdSignature, using the supplied builder,
         * which will then be used as the value for this field.
         * @param thresholdSignature value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder thresholdSignature(
                final ThresholdSignature.Builder thresholdSignature) {
            // build() runs at once, so later changes to the passed builder do not reach this
            // oneof. A null builder throws NullPointerException here.
            this.signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, thresholdSignature.build());
            return this;
        }

        /**
         * OneOf setter method for the signatureList property in type oneOf SignatureOneOfType.
         * @param signatureList value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder signatureList(@Nullable final SignatureList signatureList) {
            // As with thresholdSignature, a null list is stored with kind SIGNATURE_LIST.
            // hasSignatureList() then returns true while signatureList() returns null.
            this.signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, signatureList);
            return this;
        }

        /**
         * Overload setter method for the signatureList property in type oneOf SignatureOneOfType.
         * <p>
         * This method will construct and set a new SignatureList, using the supplied builder,
         * which will then be used as the value for this field.
         * @param signatureList value to use in the record being constructed
         * @return a reference to this builder
         */
        public Builder signatureList(
                final SignatureList.Builder signatureList) {
            // build() runs at once, so later changes to the passed builder are not seen. A null
            // builder throws NullPointerException.
            this.signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, signatureList.build());
            return this;
        }
    }

    /**
     * An enum defining the type for the oneof field {@code signature}.
     */
    public enum SignatureOneOfType implements EnumWithProtoMetadata {
        /**
         * An unset oneOf type.
         */
        UNSET(-1, "UNSET"),
        /**
         * A contract signature.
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
         * An ECDSA(384) signature.
         */
        ECDSA_384(4, "ECDSA_384"),
        /**
         * A threshold signature.
         */
        THRESHOLD_SIGNATURE(5, "thresholdSignature"),
        /**
         * A list of signatures.
         */
        SIGNATURE_LIST(6, "signatureList");

        private final int protoOrdinal;
        private final String protoName;
        /**
         * The ordinals 1 to 6 given to the constants must stay in step with fromProtobufOrdinal.
         * UNSET's -1 has no case there.
         */
        SignatureOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
        /**
         * The oneOf field ordinal
         *
         * @return oneOf field ordinal
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }
        /**
         * The oneOf field name
         *
         * @return oneOf field name
         */
        public String protoName() {
            return protoName;
        }
        /**
         * Utility method to convert protobuf ordinal to enum instance
         *
         * @param ordinal protobuf ordinal
         * @return matching enum instance
         * @throws IllegalArgumentException if no value matching the ordinal found
         */
        public static SignatureOneOfType fromProtobufOrdinal(int ordinal) {
            // Only 1 to 6 map to a kind. The value -1 used by UNSET throws like any other unknown
            // number, so UNSET cannot be recovered from its own ordinal.
            return switch (ordinal) {
                case 1 -> SignatureOneOfType.CONTRACT;
                case 2 -> SignatureOneOfType.ED25519;
                case 3 -> SignatureOneOfType.RSA_3072;
                case 4 -> SignatureOneOfType.ECDSA_384;
                case 5 -> SignatureOneOfType.THRESHOLD_SIGNATURE;
                case 6 -> SignatureOneOfType.SIGNATURE_LIST;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }
        /**
         * Utility method to convert ProtoName to enum instance
         *
         * @param name ProtoName
         * @return matching enum instance
         * @throws IllegalArgumentException if no value matching the name found
         */
        public static SignatureOneOfType fromString(String name) {
            // Both the protoName and the constant's name are accepted, case-sensitively. For
            // RSA_3072 and ECDSA_384 the two coincide, so one label covers both. "UNSET" is not
            // accepted, and a null name throws NullPointerException from the switch.
            return switch (name) {
                case "contract", "CONTRACT" -> SignatureOneOfType.CONTRACT;
                case "ed25519", "ED25519" -> SignatureOneOfType.ED25519;
                case "RSA_3072" -> SignatureOneOfType.RSA_3072;
                case "ECDSA_384" -> SignatureOneOfType.ECDSA_384;
                case "thresholdSignature", "THRESHOLD_SIGNATURE" -> SignatureOneOfType.THRESHOLD_SIGNATURE;
                case "signatureList", "SIGNATURE_LIST" -> SignatureOneOfType.SIGNATURE_LIST;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Gets the value for field {@code signature} as type {@link Bytes}
     * only if this field represents the type CONTRACT in this oneof.
     * @return the value in field {@code signature}, or {@code null}
     */
    public @Nullable Bytes contract(){
        // This returns null for every other kind, including UNSET.
        return signature.kind() == SignatureOneOfType.CONTRACT ? (Bytes)signature.value() : null;
    }

    /**
     * Check whether the field {@code signature} is assigned to type {@link Bytes}
     * which is the contract type of oneOf SignatureOneOf.
     * @return {@code true} if this oneOf field has the CONTRACT type, otherwise {@code false}
     */
    public boolean hasContract(){
        return signature.kind() == SignatureOneOfType.CONTRACT;
    }

    /**
     * Returns the value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type CONTRACT.
     * @param defaultValue A value to be returned if the oneof value was not type CONTRACT.
     * @return the value in field {@code signature}, or the {@code defaultValue}
     */
    public Bytes contractOrElse(@NonNull Bytes defaultValue) {
        // When the kind is CONTRACT, the held value is returned as is. defaultValue is used only
        // for the other kinds.
        return hasContract() ? contract() : defaultValue;
    }

    /**
     * Returns the non-null value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type CONTRACT.
     * @return the non-null value in field {@code signature}.
     * @throws NullPointerException if the oneof field was not set as type CONTRACT.
     */
    public @NonNull Bytes contractOrThrow(){
        // This throws both when another kind is set and when the held value is null.
        return Objects.requireNonNull(contract(), "Field contract is null");
    }

    /**
     * Gets the value for field {@code signature} as type {@link Bytes}
     * only if this field represents the type ED25519 in this oneof.
     * @return the value in field {@code signature}, or {@code null}
     */
    public @Nullable Bytes ed25519(){
        // This returns null for every other kind, including UNSET.
        return signature.kind() == SignatureOneOfType.ED25519 ? (Bytes)signature.value() : null;
    }

    /**
     * Check whether the field {@code signature} is assigned to type {@link Bytes}
     * which is the ed25519 type of oneOf SignatureOneOf.
     * @return {@code true} if this oneOf field has the ED25519 type, otherwise {@code false}
     */
    public boolean hasEd25519(){
        return signature.kind() == SignatureOneOfType.ED25519;
    }

    /**
     * Returns the value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type ED25519.
     * @param defaultValue A value to be returned if the oneof value was not type ED25519.
     * @return the value in field {@code signature}, or the {@code defaultValue}
     */
    public Bytes ed25519OrElse(@NonNull Bytes defaultValue) {
        // defaultValue is used only when the kind is not ED25519.
        return hasEd25519() ? ed25519() : defaultValue;
    }

    /**
     * Returns the non-null value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type ED25519.
     * @return the non-null value in field {@code signature}.
     * @throws NullPointerException if the oneof field was not set as type ED25519.
     */
    public @NonNull Bytes ed25519OrThrow(){
        return Objects.requireNonNull(ed25519(), "Field ed25519 is null");
    }

    /**
     * Gets the value for field {@code signature} as type {@link Bytes}
     * only if this field represents the type RSA_3072 in this oneof.
     * @return the value in field {@code signature}, or {@code null}
     */
    public @Nullable Bytes rsa3072(){
        // This returns null for every other kind, including UNSET.
        return signature.kind() == SignatureOneOfType.RSA_3072 ? (Bytes)signature.value() : null;
    }

    /**
     * Check whether the field {@code signature} is assigned to type {@link Bytes}
     * which is the RSA_3072 type of oneOf SignatureOneOf.
     * @return {@code true} if this oneOf field has the RSA_3072 type, otherwise {@code false}
     */
    public boolean hasRsa3072(){
        return signature.kind() == SignatureOneOfType.RSA_3072;
    }

    /**
     * Returns the value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type RSA_3072.
     * @param defaultValue A value to be returned if the oneof value was not type RSA_3072.
     * @return the value in field {@code signature}, or the {@code defaultValue}
     */
    public Bytes rsa3072OrElse(@NonNull Bytes defaultValue) {
        // defaultValue is used only when the kind is not RSA_3072.
        return hasRsa3072() ? rsa3072() : defaultValue;
    }

    /**
     * Returns the non-null value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type RSA_3072.
     * @return the non-null value in field {@code signature}.
     * @throws NullPointerException if the oneof field was not set as type RSA_3072.
     */
    public @NonNull Bytes rsa3072OrThrow(){
        return Objects.requireNonNull(rsa3072(), "Field rsa3072 is null");
    }

    /**
     * Gets the value for field {@code signature} as type {@link Bytes}
     * only if this field represents the type ECDSA_384 in this oneof.
     * @return the value in field {@code signature}, or {@code null}
     */
    public @Nullable Bytes ecdsa384(){
        // This returns null for every other kind, including UNSET.
        return signature.kind() == SignatureOneOfType.ECDSA_384 ? (Bytes)signature.value() : null;
    }

    /**
     * Check whether the field {@code signature} is assigned to type {@link Bytes}
     * which is the ECDSA_384 type of oneOf SignatureOneOf.
     * @return {@code true} if this oneOf field has the ECDSA_384 type, otherwise {@code false}
     */
    public boolean hasEcdsa384(){
        return signature.kind() == SignatureOneOfType.ECDSA_384;
    }

    /**
     * Returns the value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type ECDSA_384.
     * @param defaultValue A value to be returned if the oneof value was not type ECDSA_384.
     * @return the value in field {@code signature}, or the {@code defaultValue}
     */
    public Bytes ecdsa384OrElse(@NonNull Bytes defaultValue) {
        // defaultValue is used only when the kind is not ECDSA_384.
        return hasEcdsa384() ? ecdsa384() : defaultValue;
    }

    /**
     * Returns the non-null value for field {@code signature} as type {@link Bytes}
     * only if this oneOf field is assigned to type ECDSA_384.
     * @return the non-null value in field {@code signature}.
     * @throws NullPointerException if the oneof field was not set as type ECDSA_384.
     */
    public @NonNull Bytes ecdsa384OrThrow(){
        return Objects.requireNonNull(ecdsa384(), "Field ecdsa384 is null");
    }

    /**
     * Gets the value for field {@code signature} as type {@link ThresholdSignature}
     * only if this field represents the type THRESHOLD_SIGNATURE in this oneof.
     * @return the value in field {@code signature}, or {@code null}
     */
    public @Nullable ThresholdSignature thresholdSignature(){
        // This returns null for other kinds, and also when thresholdSignature(null) stored a null
        // under this kind.
        return signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE ? (ThresholdSignature)signature.value() : null;
    }

    /**
     * Check whether the field {@code signature} is assigned to type {@link ThresholdSignature}
     * which is the thresholdSignature type of oneOf SignatureOneOf.
     * @return {@code true} if this oneOf field has the THRESHOLD_SIGNATURE type, otherwise {@code false}
     */
    public boolean hasThresholdSignature(){
        return signature.kind() == SignatureOneOfType.THRESHOLD_SIGNATURE;
    }

    /**
     * Returns the value for field {@code signature} as type {@link ThresholdSignature}
     * only if this oneOf field is assigned to type THRESHOLD_SIGNATURE.
     * @param defaultValue A value to be returned if the oneof value was not type THRESHOLD_SIGNATURE.
     * @return the value in field {@code signature}, or the {@code defaultValue}
     */
    public ThresholdSignature thresholdSignatureOrElse(@NonNull ThresholdSignature defaultValue) {
        // If thresholdSignature(null) was used, the kind matches and null is returned instead of
        // defaultValue.
        return hasThresholdSignature() ? thresholdSignature() : defaultValue;
    }

    /**
     * Returns the non-null value for field {@code signature} as type {@link ThresholdSignature}
     * only if this oneOf field is assigned to type THRESHOLD_SIGNATURE.
     * @return the non-null value in field {@code signature}.
     * @throws NullPointerException if the oneof field was not set as type THRESHOLD_SIGNATURE.
     */
    public @NonNull ThresholdSignature thresholdSignatureOrThrow(){
        // This throws both for another kind and for a null stored under THRESHOLD_SIGNATURE.
        return Objects.requireNonNull(thresholdSignature(), "Field thresholdSignature is null");
    }

    /**
     * Gets the value for field {@code signature} as type {@link SignatureList}
     * only if this field represents the type SIGNATURE_LIST in this oneof.
     * @return the value in field {@code signature}, or {@code null}
     */
    public @Nullable SignatureList signatureList(){
        // This returns null for other kinds, and also when signatureList(null) stored a null under
        // this kind.
        return signature.kind() == SignatureOneOfType.SIGNATURE_LIST ? (SignatureList)signature.value() : null;
    }

    /**
     * Check whether the field {@code signature} is assigned to type {@link SignatureList}
     * which is the signatureList type of oneOf SignatureOneOf.
     * @return {@code true} if this oneOf field has the SIGNATURE_LIST type, otherwise {@code false}
     */
    public boolean hasSignatureList(){
        return signature.kind() == SignatureOneOfType.SIGNATURE_LIST;
    }

    /**
     * Returns the value for field {@code signature} as type {@link SignatureList}
     * only if this oneOf field is assigned to type SIGNATURE_LIST.
     * @param defaultValue A value to be returned if the oneof value was not type SIGNATURE_LIST.
     * @return the value in field {@code signature}, or the {@code defaultValue}
     */
    public SignatureList signatureListOrElse(@NonNull SignatureList defaultValue) {
        // If signatureList(null) was used, the kind matches and null is returned instead of
        // defaultValue.
        return hasSignatureList() ? signatureList() : defaultValue;
    }

    /**
     * Returns the non-null value for field {@code signature} as type {@link SignatureList}
     * only if this oneOf field is assigned to type SIGNATURE_LIST.
     * @return the non-null value in field {@code signature}.
     * @throws NullPointerException if the oneof field was not set as type SIGNATURE_LIST.
     */
    public @NonNull SignatureList signatureListOrThrow(){
        // This throws both for another kind and for a null stored under SIGNATURE_LIST.
        return Objects.requireNonNull(signatureList(), "Field signatureList is null");
    }
}
