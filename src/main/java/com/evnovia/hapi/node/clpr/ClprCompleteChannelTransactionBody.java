/*
 * Holds, immutably, a channel id, public key, signature, signature scheme, optional verifier
 * contract and two proof byte blobs, plus any unknown protobuf fields kept as they came. Instances
 * come from the constructors or from Builder, whose build() hands its state to the eight-argument
 * constructor; copyBuilder() goes the other way so a changed copy can be made. Each constructor
 * and Builder setter turns a null Bytes argument into Bytes.EMPTY, so those five fields are never
 * null, while the scheme and the contract may be. The encoded size and the hash code are computed
 * on first use and cached.
 */
package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.clpr.codec.ClprCompleteChannelTransactionBodyJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprCompleteChannelTransactionBodyProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprCompleteChannelTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class ClprCompleteChannelTransactionBody {
    /**
     * Shared codec instances used for binary and JSON encoding; the size this class reports
     * through protobufSize() is the one its protobuf form needs.
     */
    public static final Codec<ClprCompleteChannelTransactionBody> PROTOBUF = new ClprCompleteChannelTransactionBodyProtoCodec();

    public static final JsonCodec<ClprCompleteChannelTransactionBody> JSON = new ClprCompleteChannelTransactionBodyJsonCodec();

    /**
     * Built from a fresh Builder, so it holds empty Bytes, the scheme for proto ordinal 0, no
     * contract and no unknown fields; hashCode() compares each field against this instance, so it
     * must be initialised before any hash is taken.
     */
    public static final ClprCompleteChannelTransactionBody DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes channelId;

    @NonNull
    private final Bytes publicKey;

    @NonNull
    private final Bytes signature;

    /**
     * Typed as Object rather than the enum, so the accessors below convert it on each call instead
     * of returning it directly.
     */
    private final Object signatureScheme;

    @Nullable
    private final ContractID verifierContract;

    @NonNull
    private final Bytes configProofBytes;

    @NonNull
    private final Bytes endpointManifestProofBytes;

    /**
     * Zero or more means computed; -1 means not yet computed, so a hash that really equals -1 is
     * simply recomputed on every call.
     */
    private int $hashCode = -1;

    /**
     * Same -1 sentinel as the hash cache; filled once by protobufSize() and safe to keep because
     * no field changes after construction.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Null when the message had no unknown fields; otherwise an unmodifiable view over the list
     * passed in.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * The two seven-argument forms differ only in how the scheme is typed, and both leave the
     * unknown-field list null.
     */
    public ClprCompleteChannelTransactionBody(
            Bytes channelId,
            Bytes publicKey,
            Bytes signature,
            ClprSignatureScheme signatureScheme,
            ContractID verifierContract,
            Bytes configProofBytes,
            Bytes endpointManifestProofBytes) {
        this.$unknownFields = null;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.verifierContract = verifierContract;
        this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
        this.endpointManifestProofBytes =
                endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
    }

    public ClprCompleteChannelTransactionBody(
            Bytes channelId,
            Bytes publicKey,
            Bytes signature,
            Object signatureScheme,
            ContractID verifierContract,
            Bytes configProofBytes,
            Bytes endpointManifestProofBytes) {
        this.$unknownFields = null;
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.verifierContract = verifierContract;
        this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
        this.endpointManifestProofBytes =
                endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
    }

    /**
     * The list-taking forms wrap a non-null list in an unmodifiable view, so callers of
     * getUnknownFields() cannot add or remove entries through this object.
     */
    public ClprCompleteChannelTransactionBody(
            Bytes channelId,
            Bytes publicKey,
            Bytes signature,
            ClprSignatureScheme signatureScheme,
            ContractID verifierContract,
            Bytes configProofBytes,
            Bytes endpointManifestProofBytes,
            List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.verifierContract = verifierContract;
        this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
        this.endpointManifestProofBytes =
                endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
    }

    public ClprCompleteChannelTransactionBody(
            Bytes channelId,
            Bytes publicKey,
            Bytes signature,
            Object signatureScheme,
            ContractID verifierContract,
            Bytes configProofBytes,
            Bytes endpointManifestProofBytes,
            List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
        this.signature = signature != null ? signature : Bytes.EMPTY;
        this.signatureScheme = signatureScheme;
        this.verifierContract = verifierContract;
        this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
        this.endpointManifestProofBytes =
                endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
    }

    public Bytes channelId() {
        return channelId;
    }

    public Bytes publicKey() {
        return publicKey;
    }

    public Bytes signature() {
        return signature;
    }

    /**
     * Converts the stored value through ClprSignatureScheme.fromObject on every call rather than
     * keeping a typed copy.
     */
    public ClprSignatureScheme signatureScheme() {
        return ClprSignatureScheme.fromObject(signatureScheme);
    }

    /**
     * Gives the numeric proto value of the stored scheme, which is what the encoder and hashCode()
     * work with.
     */
    public int signatureSchemeProtoOrdinal() {
        return ClprSignatureScheme.toProtoOrdinal(signatureScheme);
    }

    public ContractID verifierContract() {
        return verifierContract;
    }

    public Bytes configProofBytes() {
        return configProofBytes;
    }

    public Bytes endpointManifestProofBytes() {
        return endpointManifestProofBytes;
    }

    /**
     * Maps a null list to the shared empty list so callers never need a null check.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Adds the tagged size of each known field, then the tag and raw length of each unknown field,
     * and stores the total so later calls return at once.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteChannelTransactionBodySchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfBytes(ClprCompleteChannelTransactionBodySchema.PUBLIC_KEY, publicKey, true);
            _size +=
                    ProtoWriterTools.sizeOfBytes(ClprCompleteChannelTransactionBodySchema.SIGNATURE, signature, true);
            _size += ProtoWriterTools.sizeOfEnum(
                    ClprCompleteChannelTransactionBodySchema.SIGNATURE_SCHEME, signatureScheme);
            // The verifier contract may be null here; its size comes from ContractID.PROTOBUF.
            _size += ProtoWriterTools.sizeOfMessage(
                    ClprCompleteChannelTransactionBodySchema.VERIFIER_CONTRACT,
                    verifierContract,
                    ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(
                    ClprCompleteChannelTransactionBodySchema.CONFIG_PROOF_BYTES, configProofBytes, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    ClprCompleteChannelTransactionBodySchema.ENDPOINT_MANIFEST_PROOF_BYTES,
                    endpointManifestProofBytes,
                    true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits with the wire type
                    // ordinal in the low bits; for field 9 with ordinal 2 that is 72 | 2 = 74,
                    // which fits in one varint byte because it is below 128.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if a stored
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Builds a 31-based running hash over the fields that differ from DEFAULT and over each
     * unknown field, then scrambles the bits and caches the result.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields still at their default value are left out, so a field set explicitly to its
            // default hashes the same as one never set; an all-default instance with no unknown
            // fields keeps result at 1 before mixing.
            if (this.channelId != null && !this.channelId.equals(ClprCompleteChannelTransactionBody.DEFAULT.channelId)) {
                result = 31 * result + this.channelId.hashCode();
            }
            if (this.publicKey != null && !this.publicKey.equals(ClprCompleteChannelTransactionBody.DEFAULT.publicKey)) {
                result = 31 * result + this.publicKey.hashCode();
            }
            if (this.signature != null && !this.signature.equals(ClprCompleteChannelTransactionBody.DEFAULT.signature)) {
                result = 31 * result + this.signature.hashCode();
            }
            if (this.signatureScheme != null
                    && !this.signatureScheme.equals(ClprCompleteChannelTransactionBody.DEFAULT.signatureScheme)) {
                // The scheme is hashed by its proto ordinal, not by the stored object's own hash.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(this.signatureScheme));
            }
            if (this.verifierContract != null
                    && !this.verifierContract.equals(ClprCompleteChannelTransactionBody.DEFAULT.verifierContract)) {
                result = 31 * result + this.verifierContract.hashCode();
            }
            if (this.configProofBytes != null
                    && !this.configProofBytes.equals(ClprCompleteChannelTransactionBody.DEFAULT.configProofBytes)) {
                result = 31 * result + this.configProofBytes.hashCode();
            }
            if (this.endpointManifestProofBytes != null
                    && !this.endpointManifestProofBytes.equals(
                            ClprCompleteChannelTransactionBody.DEFAULT.endpointManifestProofBytes)) {
                result = 31 * result + this.endpointManifestProofBytes.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widened to long so the shifts and adds below can spread high bits down before the
            // value is cut back to 32 bits.
            long hashCode = result;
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

    /**
     * Compares class first, then uses both cached hashes, when both are set, as a quick way to
     * reject unequal pairs before checking each field in turn.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprCompleteChannelTransactionBody thatObj = (ClprCompleteChannelTransactionBody) that;
        // Only a mismatch of two computed hashes decides anything; an unset hash on either side
        // falls through to the field checks.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.channelId == null && thatObj.channelId != null) {
            return false;
        } else if (this.channelId != null && !this.channelId.equals(thatObj.channelId)) {
            return false;
        }
        if (this.publicKey == null && thatObj.publicKey != null) {
            return false;
        } else if (this.publicKey != null && !this.publicKey.equals(thatObj.publicKey)) {
            return false;
        }
        if (this.signature == null && thatObj.signature != null) {
            return false;
        } else if (this.signature != null && !this.signature.equals(thatObj.signature)) {
            return false;
        }
        // The stored scheme objects are compared with their own equals, not by proto ordinal.
        if (this.signatureScheme == null && thatObj.signatureScheme != null) {
            return false;
        } else if (this.signatureScheme != null && !this.signatureScheme.equals(thatObj.signatureScheme)) {
            return false;
        }
        if (this.verifierContract == null && thatObj.verifierContract != null) {
            return false;
        } else if (this.verifierContract != null && !this.verifierContract.equals(thatObj.verifierContract)) {
            return false;
        }
        if (this.configProofBytes == null && thatObj.configProofBytes != null) {
            return false;
        } else if (this.configProofBytes != null && !this.configProofBytes.equals(thatObj.configProofBytes)) {
            return false;
        }
        if (this.endpointManifestProofBytes == null && thatObj.endpointManifestProofBytes != null) {
            return false;
        } else if (this.endpointManifestProofBytes != null
                && !this.endpointManifestProofBytes.equals(thatObj.endpointManifestProofBytes)) {
            return false;
        }
        // A null list and an empty list count as the same, so an instance built with an empty
        // unknown-field list still equals one built with none.
        if (this.$unknownFields == null || this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        } else if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Lists each field by name, then appends the unknown fields, comma-separated, only when there
     * is at least one.
     */
    @Override
    public String toString() {
        String $ufstr = null;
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
        return "ClprCompleteChannelTransactionBody[channelId="
                + this.channelId
                + ", publicKey="
                + this.publicKey
                + ", signature="
                + this.signature
                + ", signatureScheme="
                + this.signatureScheme
                + ", verifierContract="
                + this.verifierContract
                + ", configProofBytes="
                + this.configProofBytes
                + ", endpointManifestProofBytes="
                + this.endpointManifestProofBytes
                + (($ufstr == null) ? "" : (", " + $ufstr))
                + "]";
    }

    /**
     * Only the verifier contract has these presence helpers, because it is the only field left
     * null when absent rather than defaulted.
     */
    public boolean hasVerifierContract() {
        return verifierContract != null;
    }

    /**
     * Returns the stored contract when present, otherwise the given value, without storing it.
     */
    public ContractID verifierContractOrElse(@NonNull ContractID defaultValue) {
        return hasVerifierContract() ? verifierContract : defaultValue;
    }

    /**
     * Throws NullPointerException with a message naming the field when no contract is set.
     */
    @NonNull
    public ContractID verifierContractOrThrow() {
        return Objects.requireNonNull(verifierContract, "Field verifierContract is null");
    }

    /**
     * Runs the consumer only when a contract is present; otherwise does nothing.
     */
    public void ifVerifierContract(@NonNull Consumer<ContractID> ifPresent) {
        if (hasVerifierContract()) {
            ifPresent.accept(verifierContract);
        }
    }

    /**
     * Starts a Builder from this instance's current values, unknown fields included, so build() on
     * an unchanged copy gives an equal object.
     */
    public Builder copyBuilder() {
        return new Builder(
                channelId,
                publicKey,
                signature,
                signatureScheme,
                verifierContract,
                configProofBytes,
                endpointManifestProofBytes,
                $unknownFields);
    }

    /**
     * A builder from here starts with the same values DEFAULT holds.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable counterpart of the outer class; setters return the same builder so calls can be
     * chained, and build() may be called more than once.
     */
    public static final class Builder {
        @NonNull
        private Bytes channelId = Bytes.EMPTY;

        @NonNull
        private Bytes publicKey = Bytes.EMPTY;

        @NonNull
        private Bytes signature = Bytes.EMPTY;

        /**
         * Starts at the scheme for proto ordinal 0 rather than null, so a fresh builder matches
         * DEFAULT.
         */
        private Object signatureScheme = ClprSignatureScheme.fromProtobufOrdinal(0);

        @Nullable
        private ContractID verifierContract = null;

        @NonNull
        private Bytes configProofBytes = Bytes.EMPTY;

        @NonNull
        private Bytes endpointManifestProofBytes = Bytes.EMPTY;

        /**
         * Final and set only by constructors; no setter changes it, so unknown fields reach a
         * built message only through copyBuilder() or a list-taking constructor.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * No unknown fields; every other field keeps the initial values declared above.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Unlike the field initialisers, a null scheme passed here is stored as null, not replaced
         * by the ordinal 0 scheme.
         */
        public Builder(
                Bytes channelId,
                Bytes publicKey,
                Bytes signature,
                ClprSignatureScheme signatureScheme,
                ContractID verifierContract,
                Bytes configProofBytes,
                Bytes endpointManifestProofBytes) {
            this.$unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.verifierContract = verifierContract;
            this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
            this.endpointManifestProofBytes =
                    endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
        }

        /**
         * Same as the form above but takes the scheme as an untyped object, which is how
         * copyBuilder() passes its stored value.
         */
        public Builder(
                Bytes channelId,
                Bytes publicKey,
                Bytes signature,
                Object signatureScheme,
                ContractID verifierContract,
                Bytes configProofBytes,
                Bytes endpointManifestProofBytes) {
            this.$unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.verifierContract = verifierContract;
            this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
            this.endpointManifestProofBytes =
                    endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
        }

        /**
         * Wraps a non-null unknown-field list in an unmodifiable view, as the outer constructors
         * do.
         */
        public Builder(
                Bytes channelId,
                Bytes publicKey,
                Bytes signature,
                ClprSignatureScheme signatureScheme,
                ContractID verifierContract,
                Bytes configProofBytes,
                Bytes endpointManifestProofBytes,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.verifierContract = verifierContract;
            this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
            this.endpointManifestProofBytes =
                    endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
        }

        /**
         * The form copyBuilder() reaches, since it passes an Object scheme together with the
         * unknown-field list.
         */
        public Builder(
                Bytes channelId,
                Bytes publicKey,
                Bytes signature,
                Object signatureScheme,
                ContractID verifierContract,
                Bytes configProofBytes,
                Bytes endpointManifestProofBytes,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            this.signature = signature != null ? signature : Bytes.EMPTY;
            this.signatureScheme = signatureScheme;
            this.verifierContract = verifierContract;
            this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
            this.endpointManifestProofBytes =
                    endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
        }

        /**
         * Because the scheme field is an Object, this reaches the outer constructor that takes an
         * Object and a list, which wraps the list once more; the builder's state is left as it
         * was.
         */
        public ClprCompleteChannelTransactionBody build() {
            return new ClprCompleteChannelTransactionBody(
                    channelId,
                    publicKey,
                    signature,
                    signatureScheme,
                    verifierContract,
                    configProofBytes,
                    endpointManifestProofBytes,
                    $unknownFields);
        }

        /**
         * Despite the annotation, a null argument is turned into Bytes.EMPTY, as in the other
         * Bytes setters below.
         */
        public Builder channelId(@NonNull Bytes channelId) {
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        public Builder publicKey(@NonNull Bytes publicKey) {
            this.publicKey = publicKey != null ? publicKey : Bytes.EMPTY;
            return this;
        }

        public Builder signature(@NonNull Bytes signature) {
            this.signature = signature != null ? signature : Bytes.EMPTY;
            return this;
        }

        /**
         * Stores the value as given, null included, with no conversion.
         */
        public Builder signatureScheme(ClprSignatureScheme signatureScheme) {
            this.signatureScheme = signatureScheme;
            return this;
        }

        /**
         * Passing null clears the contract, so hasVerifierContract() on the built message returns
         * false.
         */
        public Builder verifierContract(@Nullable ContractID verifierContract) {
            this.verifierContract = verifierContract;
            return this;
        }

        /**
         * Builds the nested contract at once; a null builder throws NullPointerException at the
         * build() call.
         */
        public Builder verifierContract(ContractID.Builder builder) {
            this.verifierContract = builder.build();
            return this;
        }

        public Builder configProofBytes(@NonNull Bytes configProofBytes) {
            this.configProofBytes = configProofBytes != null ? configProofBytes : Bytes.EMPTY;
            return this;
        }

        /**
         * Null becomes Bytes.EMPTY, so the built message never holds a null here.
         */
        public Builder endpointManifestProofBytes(@NonNull Bytes endpointManifestProofBytes) {
            this.endpointManifestProofBytes =
                    endpointManifestProofBytes != null ? endpointManifestProofBytes : Bytes.EMPTY;
            return this;
        }

        public Bytes channelId() {
            return channelId;
        }

        public Bytes publicKey() {
            return publicKey;
        }

        public Bytes signature() {
            return signature;
        }

        /**
         * Converts the stored value through ClprSignatureScheme.fromObject on each call, as the
         * outer accessor does.
         */
        public ClprSignatureScheme signatureScheme() {
            return ClprSignatureScheme.fromObject(signatureScheme);
        }

        /**
         * Gives the proto ordinal of whatever scheme the builder currently holds.
         */
        public int signatureSchemeProtoOrdinal() {
            return ClprSignatureScheme.toProtoOrdinal(signatureScheme);
        }

        public ContractID verifierContract() {
            return verifierContract;
        }

        public Bytes configProofBytes() {
            return configProofBytes;
        }

        public Bytes endpointManifestProofBytes() {
            return endpointManifestProofBytes;
        }
    }
}
