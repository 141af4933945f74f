package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.SignatureMapJsonCodec;
import com.evnovia.hapi.node.base.codec.SignatureMapProtoCodec;
import com.evnovia.hapi.node.base.schema.SignatureMapSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of <b>prefix-signature</b> pairs.
 */
public final class SignatureMap {
    /**
     * Protobuf codec for reading and writing in proto format;
     */
    public static final Codec<SignatureMap> PROTOBUF = new SignatureMapProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format;
     */
    public static final JsonCodec<SignatureMap> JSON = new SignatureMapJsonCodec();

    /**
     * Default instance of this object, all fields are default values.
     */
    public static final SignatureMap DEFAULT = newBuilder().build();

    @NonNull
    private final List<SignaturePair> sigPair;

    /**
     * Constructor, ensures that {@code null} values get defaulted correctly.
     */
    @SuppressWarnings("DataFlowIssue")
    public SignatureMap(List<SignaturePair> sigPair) {
        this(sigPair, null);
    }

    /**
     * Constructor, ensures that {@code null} values get defaulted correctly, and keeps the unknown
     * fields from parsing.
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    @SuppressWarnings("DataFlowIssue")
    public SignatureMap(List<SignaturePair> sigPair, @Nullable List<UnknownField> $unknownFields) {
        // sigPair is never null after this line: a null list is stored as an empty one. The given
        // list is kept by reference, and the cached size and hash depend on it staying unchanged.
        this.sigPair = sigPair == null ? Collections.emptyList() : sigPair;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * This is a list of <b>prefix-signature</b> pairs.
     *
     * @return Value for the {@code sigPair} property.
     */
    @NonNull
    public List<SignaturePair> sigPair() {
        return sigPair;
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
        // -1 marks a size that has not been computed yet. Encoded sizes are never negative, so -1
        // cannot be mistaken for a real size.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each SignaturePair is sized as an entry of the repeated SIG_PAIR field, using that
            // pair's own codec.
            _size += ProtoWriterTools.sizeOfMessageList(SignatureMapSchema.SIG_PAIR, sigPair, SignaturePair.PROTOBUF);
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
        // -1 marks "not computed". A mixed hash that equals -1 is simply computed again on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            if (sigPair != null) {
                for (Object element : sigPair) {
                    // For pairs with hashes a, b and c the fold gives 31 * (31 * (31 + a) + b) +
                    // c. Reordering the pairs therefore changes the hash, just as it changes
                    // equals.
                    result = 31 * result + (element != null ? element.hashCode() : 0);
                }
            }
            var newHashCode = (long) result;
            // These steps mix the folded value in 64 bits. Only the low 32 bits survive the cast.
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
        // The comparison is delegated to List.equals, which is order-sensitive. Two maps with the
        // same pairs in a different order are not equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        var thatObj = (SignatureMap) that;
        if (this.sigPair == null && thatObj.sigPair != null) return false;
        return (this.sigPair == null || this.sigPair.equals(thatObj.sigPair));
    }

    @SuppressWarnings({"DynamicRegexReplaceableByCompiledPattern"})
    public String toString() {
        var sb = new StringBuilder();
        sb.append("SignatureMap[");
        sb.append("sigPair=").append(sigPair);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return a builder that is populated with all the values from this
     * {@link SignatureMap}.
     * @return A new builder that contains all the values from this
     * {@link SignatureMap}
     */
    public Builder copyBuilder() {
        // The builder shares this object's list rather than copying it.
        return new Builder(sigPair);
    }

    /**
     * Return a new builder instance, which can be populated and used to build new
     * {@link SignatureMap} objects.
     * @return a new builder to use for the construction of {@link SignatureMap} objects
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder to use for the construction of {@link SignatureMap} objects
     */
    public static final class Builder {
        @NonNull
        private List<SignaturePair> sigPair = Collections.emptyList();

        public Builder() {}

        @SuppressWarnings("DataFlowIssue")
        public Builder(List<SignaturePair> sigPair) {
            this.sigPair = sigPair == null ? Collections.emptyList() : sigPair;}

        /**
         * Construct a new {@link SignatureMap} using the values stored by this {@link Builder}.
         * @return A new {@link SignatureMap} built using the values supplied to this
         * builder
         */
        public SignatureMap build() {
            return new SignatureMap(sigPair);
        }

        /**
         * Configure the {@code sigPair} field of this {@link SignatureMap}
         * @param sigPair This is a list of <b>prefix-signature</b> pairs.
         * @return This Builder instance with the {@code sigPair} field set to the supplied value
         */
        @SuppressWarnings("DataFlowIssue")
        public Builder sigPair(@NonNull List<SignaturePair> sigPair) {
            // A null list falls back to empty instead of failing.
            this.sigPair = sigPair != null ? sigPair : Collections.emptyList();
            return this;
        }

        /**
         * Configure the {@code sigPair} field of this {@link SignatureMap}
         * @param values This is a list of <b>prefix-signature</b> pairs.
         * @return This Builder instance with the {@code sigPair} field set to the supplied value
         */
        public Builder sigPair(SignaturePair... values) {
            // A null array becomes an empty list. Any null pair inside the array makes List.of
            // throw NullPointerException.
            sigPair = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
