package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiStateProofJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiStateProofProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiStateProofSchema;
import com.evnovia.pbj.runtime.Codec;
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

/**
 * State proof for SEI.
 * <p>
 * Holds a signed header, a multistore proof for a module store and storage proofs
 * for individual state slots within that store.
 *
 * @param signedHeader             SEI signed consensus header
 * @param storeKey                 Identifier of the module store this proof targets
 * @param multistoreProof          Proof for the store's inclusion in the multistore
 * @param storageProofs            Proofs for individual state slots within the targeted store
 */
public final class SeiStateProof
    {

    /**
     * A single shared instance of the protobuf codec for this class.
     */
    public static final Codec<SeiStateProof> PROTOBUF = new SeiStateProofProtoCodec();

    /**
     * A single shared instance of the JSON codec for this class.
     */
    public static final JsonCodec<SeiStateProof> JSON = new SeiStateProofJsonCodec();

    /**
     * A single shared default instance of this class.
     * <p>
     * This default instance is a complete instance of the class, equivalent to the result of {@code new
     * SeiStateProof(null, (Bytes) null, (Bytes) null, (List<SeiStorageProofEntry>) null)}.
     */
    public static final SeiStateProof DEFAULT = newBuilder().build();

    /**
     * SEI signed consensus header.
     */
    @Nullable
    private final SeiSignedHeader signedHeader;

    /**
     * Identifier of the module store this proof targets.
     */
    @NonNull
    private final Bytes storeKey;

    /**
     * Proof for the store's inclusion in the multistore.
     */
    @NonNull
    private final Bytes multistoreProof;

    /**
     * Proofs for individual state slots within the targeted store.
     */
    @NonNull
    private final List<SeiStorageProofEntry> storageProofs;

    /**
     * Cached value for the hash code for this object.
     */
    private int $hashCode = -1;

    /**
     * Cached value for the size of this object in protobuf wire format.
     */
    private int $protobufEncodedSize = -1;

    /**
     * The unknown fields for this object.
     *
     * @nullable When no fields are present.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     *
     * @param signedHeader             SEI signed consensus header.
     * @param storeKey                 Identifier of the module store this proof targets. Null becomes empty.
     * @param multistoreProof          Proof for the store's inclusion in the multistore. Null becomes empty.
     * @param storageProofs            Proofs for individual state slots within the targeted store. Null becomes empty.
     */
    public SeiStateProof(SeiSignedHeader signedHeader, Bytes storeKey, Bytes multistoreProof, List<SeiStorageProofEntry> storageProofs) {
        // signedHeader may stay null, meaning unset. The other three fields are never left null.
        this.$unknownFields = null;
        this.signedHeader = signedHeader;
        // A null storeKey or multistoreProof becomes Bytes.EMPTY, so the getters never return null
        // for them.
        this.storeKey = storeKey != null ? storeKey : Bytes.EMPTY;
        this.multistoreProof = multistoreProof != null ? multistoreProof : Bytes.EMPTY;
        // The list is stored as given, neither copied nor wrapped. Later changes by the caller
        // show up here, but not in a size or hash that is already cached. A null becomes the
        // immutable empty list.
        this.storageProofs = storageProofs != null ? storageProofs : Collections.emptyList();
    }

    /**
     * Constructor.
     *
     * @param signedHeader             SEI signed consensus header.
     * @param storeKey                 Identifier of the module store this proof targets. Null becomes empty.
     * @param multistoreProof          Proof for the store's inclusion in the multistore. Null becomes empty.
     * @param storageProofs            Proofs for individual state slots within the targeted store. Null becomes empty.
     * @param $unknownFields The unknown fields for this object. Should be null when no fields.
     */
    public SeiStateProof(SeiSignedHeader signedHeader, Bytes storeKey, Bytes multistoreProof, List<SeiStorageProofEntry> storageProofs, List<UnknownField> $unknownFields) {
        // Wrapped read-only. Null stays null and means no unknown fields.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.signedHeader = signedHeader;
        this.storeKey = storeKey != null ? storeKey : Bytes.EMPTY;
        this.multistoreProof = multistoreProof != null ? multistoreProof : Bytes.EMPTY;
        this.storageProofs = storageProofs != null ? storageProofs : Collections.emptyList();
    }

    /**
     * Getter for the field {@code signed_header}.
     * @return SEI signed consensus header.
     */
    public SeiSignedHeader signedHeader() {
        return signedHeader;
    }

    /**
     * Getter for the field {@code store_key}.
     * @return Identifier of the module store this proof targets.
     */
    public Bytes storeKey() {
        return storeKey;
    }

    /**
     * Getter for the field {@code multistore_proof}.
     * @return Proof for the store's inclusion in the multistore.
     */
    public Bytes multistoreProof() {
        return multistoreProof;
    }

    /**
     * Getter for the field {@code storage_proofs}.
     * @return Proofs for individual state slots within the targeted store.
     */
    public List<SeiStorageProofEntry> storageProofs() {
        return storageProofs;
    }

    /**
     * Getter for the unknown fields for this object.
     * @return The unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A missing list comes back as the shared raw empty list.
        return ($unknownFields == null) ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * The number of bytes required to serialize this object to protobuf.
     *
     * @return The number of bytes
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. It is summed once and cached.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(SeiStateProofSchema.SIGNED_HEADER, signedHeader, SeiSignedHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(SeiStateProofSchema.STORE_KEY, storeKey, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiStateProofSchema.MULTISTORE_PROOF, multistoreProof, true);
            // A repeated message field: each entry is sized with SeiStorageProofEntry.PROTOBUF,
            // and an empty list adds nothing.
            _size += ProtoWriterTools.sizeOfMessageList(SeiStateProofSchema.STORAGE_PROOFS, storageProofs, SeiStorageProofEntry.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size();i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3 bits OR the wire type ordinal.
                    // For example, field 5 with ordinal 2 gives 42, which is one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override the standard {@code Object#hashCode()} method.
     * @return this object's hash code.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that really is -1 is recomputed each call
        // with the same result.
        if ($hashCode == -1) {
            int result = 1;
            if (this.signedHeader != null && !this.signedHeader.equals(DEFAULT.signedHeader)) {
                result = 31 * result + this.signedHeader.hashCode();
            }
            // An empty storeKey equals DEFAULT.storeKey (Bytes.EMPTY), so it adds nothing to the
            // hash. The same holds for an empty multistoreProof below.
            if (this.storeKey != null && !this.storeKey.equals(DEFAULT.storeKey)) {
                result = 31 * result + this.storeKey.hashCode();
            }
            if (this.multistoreProof != null && !this.multistoreProof.equals(DEFAULT.multistoreProof)) {
                result = 31 * result + this.multistoreProof.hashCode();
            }
            final List<SeiStorageProofEntry> list$storageProofs = this.storageProofs;
            if (list$storageProofs != null) {
                for (var element : list$storageProofs) {
                    // A null entry still shifts the running value, so position counts. From
                    // running value r, the list [null, e] gives 961*r + h(e).
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size();i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The mixing runs in a long so left shifts can carry bits past 32 before the right
            // shifts fold them back. The cast keeps the low 32 bits.
            long hashCode = (long)result;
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
     * Override the standard {@code Object#equals(Object)}.
     * @return {@code true} if this object is equal to {@code that} object, otherwise {@code false}.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            SeiStateProof thatObj = (SeiStateProof)that;
            // Differing hashes, when both are cached, prove the objects unequal. Matching hashes
            // still need the field checks.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                return false;
            } else if (this.signedHeader == null && thatObj.signedHeader != null) {
                return false;
            } else if (this.signedHeader != null && !this.signedHeader.equals(thatObj.signedHeader)) {
                return false;
            } else if (this.storeKey == null && thatObj.storeKey != null) {
                return false;
            } else if (this.storeKey != null && !this.storeKey.equals(thatObj.storeKey)) {
                return false;
            } else if (this.multistoreProof == null && thatObj.multistoreProof != null) {
                return false;
            } else if (this.multistoreProof != null && !this.multistoreProof.equals(thatObj.multistoreProof)) {
                return false;
            } else if (this.storageProofs == null && thatObj.storageProofs != null) {
                return false;
            } else if (this.storageProofs != null && !this.storageProofs.equals(thatObj.storageProofs)) {
                return false;
            }
            // Null and empty unknown-field lists count as equal, which matches hashCode.
            if ($unknownFields == null || $unknownFields.isEmpty()) {
                 return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            } else if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            return $unknownFields.equals(thatObj.$unknownFields);
        }
    }

    /**
     * Override the standard {@code Object#toString()} method.
     * @return {@code String} containing a description of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if(i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SeiStateProof[" +
                "signedHeader=" + signedHeader + ", " +
                "storeKey=" + storeKey + ", " +
                "multistoreProof=" + multistoreProof + ", " +
                "storageProofs=" + storageProofs +
                ( ($ufstr == null) ? "" : ", " + $ufstr ) + "]";
    }

    /**
     * Returns if field signed_header has been set.
     *
     * @return true if field signed_header has been set. Otherwise false.
     */
    public boolean hasSignedHeader() {
        return signedHeader != null;
    }

    /**
     * Returns value of field signed_header, or sensible default value if field has not been set.
     *
     * @param defaultValue value to use if field has not been set
     * @return field value, if field has been set, otherwise the default value provided.
     */
    public SeiSignedHeader signedHeaderOrElse(@NonNull SeiSignedHeader defaultValue) {
        // defaultValue is not checked, so a null passed here comes back as null.
        return hasSignedHeader() ? signedHeader : defaultValue;
    }

    /**
     * Returns value of field signed_header, or throws if field has not been set.
     * @return field value if field has been set.
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public SeiSignedHeader signedHeaderOrThrow() {
        return Objects.requireNonNull(signedHeader, "Field signedHeader is null");
    }

    /**
     * Invoke {@code ifPresent} if signed_header is set.
     * @param ifPresent what to do if field signed_header is set
     */
    public void ifSignedHeader(@NonNull Consumer<SeiSignedHeader> ifPresent) {
        if (hasSignedHeader()) {
            ifPresent.accept(signedHeader);
        }
    }


    /**
     * Create a Builder to build a new SeiStateProof
     * @return a new Builder
     */
    public Builder copyBuilder() {
        // The builder receives the same storageProofs list reference, not a copy.
        return new Builder(signedHeader,storeKey,multistoreProof,storageProofs,$unknownFields);
    }

    /**
     * Create a Builder to build a new SeiStateProof
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, especially when parsing from protobuf, JSON, etc.
     */
    public static final class Builder
        {

        /**
         * SEI signed consensus header.
         */
        @Nullable
        private SeiSignedHeader signedHeader = null;

        /**
         * Identifier of the module store this proof targets.
         */
        @NonNull
        private Bytes storeKey = Bytes.EMPTY;

        /**
         * Proof for the store's inclusion in the multistore.
         */
        @NonNull
        private Bytes multistoreProof = Bytes.EMPTY;

        /**
         * Proofs for individual state slots within the targeted store.
         */
        @NonNull
        private List<SeiStorageProofEntry> storageProofs = Collections.emptyList();

        /**
         * The unknown fields for this object.
         *
         * @nullable When no fields are present.
         */
        private final List<UnknownField> $unknownFields;


        /**
         * Constructor.
         */
        public Builder() {
            // A new builder starts like DEFAULT: null header, empty bytes and an empty list.
            this.$unknownFields = null;
        }

        /**
         * Constructor.
         * @param signedHeader             SEI signed consensus header.
         * @param storeKey                 Identifier of the module store this proof targets. Null becomes empty.
         * @param multistoreProof          Proof for the store's inclusion in the multistore. Null becomes empty.
         * @param storageProofs            Proofs for individual state slots within the targeted store. Null becomes empty.
         */
        public Builder(SeiSignedHeader signedHeader, Bytes storeKey, Bytes multistoreProof, List<SeiStorageProofEntry> storageProofs) {
            this.$unknownFields = null;
            this.signedHeader = signedHeader;
            // Null becomes Bytes.EMPTY here just as in the object's constructor, so build() never
            // sees null bytes.
            this.storeKey = storeKey != null ? storeKey : Bytes.EMPTY;
            this.multistoreProof = multistoreProof != null ? multistoreProof : Bytes.EMPTY;
            this.storageProofs = storageProofs != null ? storageProofs : Collections.emptyList();
        }

        /**
         * Constructor.
         * @param signedHeader             SEI signed consensus header.
         * @param storeKey                 Identifier of the module store this proof targets. Null becomes empty.
         * @param multistoreProof          Proof for the store's inclusion in the multistore. Null becomes empty.
         * @param storageProofs            Proofs for individual state slots within the targeted store. Null becomes empty.
         * @param $unknownFields The unknown fields for this object. Should be null when no fields.
         */
        public Builder(SeiSignedHeader signedHeader, Bytes storeKey, Bytes multistoreProof, List<SeiStorageProofEntry> storageProofs, List<UnknownField> $unknownFields) {
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.signedHeader = signedHeader;
            this.storeKey = storeKey != null ? storeKey : Bytes.EMPTY;
            this.multistoreProof = multistoreProof != null ? multistoreProof : Bytes.EMPTY;
            this.storageProofs = storageProofs != null ? storageProofs : Collections.emptyList();
        }

        /** build a SeiStateProof from the fields in this Builder */
        public SeiStateProof build() {
            return new SeiStateProof(
                signedHeader,
                storeKey,
                multistoreProof,
                storageProofs,
                $unknownFields
            );
        }

        /** update signedHeader from the Builder and return the Builder */
        public Builder signedHeader(@Nullable SeiSignedHeader signedHeader) {
            this.signedHeader = signedHeader;
            return this;
        }

        /** update signedHeader from the Builder and return the Builder */
        public Builder signedHeader(SeiSignedHeader.Builder builder) {
            // Overloaded with signedHeader(SeiSignedHeader), so a bare null argument is ambiguous
            // and needs a cast. The passed builder's build() runs now, and a null builder throws
            // NullPointerException.
            this.signedHeader = builder.build();
            return this;
        }

        /** update storeKey from the Builder and return the Builder */
        public Builder storeKey(@NonNull Bytes storeKey) {
            // Despite @NonNull, null is accepted and stored as Bytes.EMPTY.
            this.storeKey = storeKey != null ? storeKey : Bytes.EMPTY;
            return this;
        }

        /** update multistoreProof from the Builder and return the Builder */
        public Builder multistoreProof(@NonNull Bytes multistoreProof) {
            this.multistoreProof = multistoreProof != null ? multistoreProof : Bytes.EMPTY;
            return this;
        }

        /** update storageProofs from the Builder and return the Builder */
        public Builder storageProofs(@NonNull List<SeiStorageProofEntry> storageProofs) {
            // Despite @NonNull, null is accepted and stored as the immutable empty list. The given
            // list is kept by reference.
            this.storageProofs = storageProofs != null ? storageProofs : Collections.emptyList();
            return this;
        }

        /** update storageProofs from the Builder and return the Builder */
        public Builder storageProofs(SeiStorageProofEntry... storageProofs) {
            // List.of makes an immutable list and throws NullPointerException on any null element,
            // unlike the List overload, which keeps null entries. No arguments give an empty list.
            // A null array also gives an empty list.
            this.storageProofs = (storageProofs == null) ? Collections.emptyList() : List.of(storageProofs);
            return this;
        }

        /** getter for the signedHeader field */
        public SeiSignedHeader signedHeader() {
            return signedHeader;
        }

        /** getter for the storeKey field */
        public Bytes storeKey() {
            return storeKey;
        }

        /** getter for the multistoreProof field */
        public Bytes multistoreProof() {
            return multistoreProof;
        }

        /** getter for the storageProofs field */
        public List<SeiStorageProofEntry> storageProofs() {
            return storageProofs;
        }
    }
}
