package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureListJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureListProtoCodec;
import com.evnovia.hapi.node.base.schema.SignatureListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of <b>signature</b>s.
 */
@Deprecated
public final class SignatureList {
    /**
     * Protobuf codec for reading and writing in proto format;
     */
    public static final Codec<SignatureList> PROTOBUF = new SignatureListProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format;
     */
    public static final JsonCodec<SignatureList> JSON = new SignatureListJsonCodec();

    /**
     * Default instance of this object, all fields are default values.
     */
    public static final SignatureList DEFAULT = newBuilder().build();

    @NonNull
    private final List<Signature> sigs;

    /**
     * Constructor, ensures that {@code null} values get defaulted correctly.
     */
    @SuppressWarnings("DataFlowIssue")
    public SignatureList(List<Signature> sigs) {
        this(sigs, null);
    }

    /**
     * Constructor, ensures that {@code null} values get defaulted correctly, and keeps the unknown
     * fields from parsing.
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    @SuppressWarnings("DataFlowIssue")
    public SignatureList(List<Signature> sigs, @Nullable List<UnknownField> $unknownFields) {
        // A null list becomes an empty one, so building with null or with an empty list gives
        // equal objects. The list is kept by reference, so the cached size and hash below stay
        // right only while no caller changes it.
        this.sigs = sigs == null ? Collections.emptyList() : sigs;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * <b>(1)</b> A list of <b>signature</b>s.
     *
     * @return Value for the {@code sigs} property.
     */
    @NonNull
    public List<Signature> sigs() {
        return sigs;
    }

    /**
     * Cached value for the encoded protobuf size.
     */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the number of bytes that this object will occupy when written into PBJ field format. The
     * result is computed once and cached.
     *
     * @return The number of bytes that this object occupies.
     */
    public int protobufSize() {
        // -1 means "not yet computed", since a real encoded size is never negative. Once computed,
        // the value is never refreshed.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(SignatureListSchema.SIGS, sigs, Signature.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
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
        // -1 means "not yet computed". If the mixed hash itself comes out as -1, it is recomputed
        // on every call and gives the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            if (sigs != null) {
                for (Object element : sigs) {
                    // This is the same fold as List.hashCode. For element hashes a and b it gives
                    // 31 * (31 * 1 + a) + b = 961 + 31a + b, so order matters and a null element
                    // counts as 0.
                    result = 31 * result + (element != null ? element.hashCode() : 0);
                }
            }
            var newHashCode = (long) result;
            // The shift-add and shift-xor steps run on a long so that carries are kept. The final
            // int cast then keeps only the low 32 bits.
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
        // Only another SignatureList can match. The lists compare element by element in order,
        // which agrees with the ordered fold in hashCode.
        if (that == null || this.getClass() != that.getClass()) return false;
        var thatObj = (SignatureList) that;
        if (this.sigs == null && thatObj.sigs != null) return false;
        return (this.sigs == null || this.sigs.equals(thatObj.sigs));
    }

    @SuppressWarnings({"DynamicRegexReplaceableByCompiledPattern"})
    public String toString() {
        var sb = new StringBuilder();
        sb.append("SignatureList[");
        sb.append("sigs=").append(sigs);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return a builder that is populated with all the values from this
     * {@link SignatureList}.
     * @return A new builder that contains all the values from this
     * {@link SignatureList}
     */
    public Builder copyBuilder() {
        // The builder gets this object's own list reference, not a copy.
        return new Builder(sigs);
    }

    /**
     * Return a new builder instance, which can be populated and used to build new
     * {@link SignatureList} objects.
     * @return a new builder to use for the construction of {@link SignatureList} objects
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder to use for the construction of {@link SignatureList} objects
     */
    public static final class Builder {
        @NonNull
        private List<Signature> sigs = Collections.emptyList();

        public Builder() {}

        @SuppressWarnings("DataFlowIssue")
        public Builder(List<Signature> sigs) {
            this.sigs = sigs == null ? Collections.emptyList() : sigs;}

        /**
         * Construct a new {@link SignatureList} using the values stored by this {@link Builder}.
         * @return A new {@link SignatureList} built using the values supplied to this
         * builder
         */
        public SignatureList build() {
            return new SignatureList(sigs);
        }

        /**
         * Configure the {@code sigs} field of this {@link SignatureList}
         * @param sigs A list of <b>signature</b>s.
         * @return This Builder instance with the {@code sigs} field set to the supplied value
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder sigs(@NonNull List<Signature> sigs) {
            // A null argument is turned into an empty list, despite the annotation.
            this.sigs = sigs != null ? sigs : Collections.emptyList();
            return this;
        }

        /**
         * Configure the {@code sigs} field of this {@link SignatureList}
         * @param values A list of <b>signature</b>s.
         * @return This Builder instance with the {@code sigs} field set to the supplied value
         */
        public Builder sigs(Signature... values) {
            // A null array gives an empty list. List.of throws NullPointerException if any element
            // is null.
            sigs = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
