package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoDeleteAllowanceTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteAllowanceTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoDeleteAllowanceTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Transaction body that deletes one or more non-fungible token allowances.
 */
public final class CryptoDeleteAllowanceTransactionBody {
    /**
     * Protobuf codec for parsing and serializing to protobuf
     */
    public static final Codec<CryptoDeleteAllowanceTransactionBody> PROTOBUF = new CryptoDeleteAllowanceTransactionBodyProtoCodec();

    /**
     * JSON codec for parsing and serializing to json
     */
    public static final JsonCodec<CryptoDeleteAllowanceTransactionBody> JSON = new CryptoDeleteAllowanceTransactionBodyJsonCodec();

    /**
     * A default "empty" instance of CryptoDeleteAllowanceTransactionBody
     */
    public static final CryptoDeleteAllowanceTransactionBody DEFAULT = newBuilder().build();

    // Allowances to delete.
    @NonNull
    private final List<NftRemoveAllowance> nftAllowances;

    // Cached hash code to avoid re-computation
    private int $hashCode = -1;

    // Cached protobuf encoded size to avoid re-computation
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new CryptoDeleteAllowanceTransactionBody
     * @param nftAllowances Allowances to delete.
     */
    public CryptoDeleteAllowanceTransactionBody(final List<NftRemoveAllowance> nftAllowances) {
        this(nftAllowances, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoDeleteAllowanceTransactionBody(final List<NftRemoveAllowance> nftAllowances, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list is stored as an empty list, so this field is never null. The list itself is
        // kept, not copied. hashCode and protobufSize cache their results, so the list must not
        // change after construction.
        this.nftAllowances = nftAllowances == null? Collections.emptyList() : nftAllowances;
    }

    /**
     * Allowances to delete.
     */
    public List<NftRemoveAllowance> nftAllowances() {return nftAllowances;}

    /**
     * Gets the unknown fields from parsing this {@code CryptoDeleteAllowanceTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Size of this object when encoded as protobuf.
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // Computed once and cached
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(CryptoDeleteAllowanceTransactionBodySchema.NFT_ALLOWANCES,
                    nftAllowances, NftRemoveAllowance.PROTOBUF);
            // A real encoded size is never -1, so the cache is filled at most once.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code based on the contents of the object, cached after the first call.
     * @return A hashcode for the whole object
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed". If the mixed hash itself comes out as -1, it is recomputed on
        // every call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // This is the same combination as List.hashCode. An empty list leaves result at 1, and
            // a null element adds 0.
            for (Object element : nftAllowances) {result = 31 * result + (element != null ? element.hashCode() : 0);}
            // The 32-bit result is mixed in 64 bits by alternating shift-add and shift-xor steps
            // to spread its bits. For result 1, the first step gives 1 + 2^30 = 1073741825.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;

            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int)longHash;
        }
        return $hashCode;
    }

    /**
     * Compares the fields of this and the passed object.
     * @return true when this and the passed objects have same contents, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final CryptoDeleteAllowanceTransactionBody thatObj = (CryptoDeleteAllowanceTransactionBody)that;
        if (nftAllowances == null && thatObj.nftAllowances != null) return false;
        else if (nftAllowances != null && !nftAllowances.equals(thatObj.nftAllowances)) return false;
        return true;
    }

    /**
     * String representation of the object.
     * @return A string representation of the CryptoDeleteAllowanceTransactionBody object
     */
    @Override
    public String toString() {
        return "CryptoDeleteAllowanceTransactionBody[" +
            "nftAllowances=" + nftAllowances +
            ']';
    }

    /**
     * Create a builder pre-filled with the fields of this object.
     * @return a Builder with fields copied from this CryptoDeleteAllowanceTransactionBody
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference, not a copy.
        return new Builder(nftAllowances);
    }

    /**
     * Create a new instance of Builder which consumers can add values to.
     * @return A new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for CryptoDeleteAllowanceTransactionBody
     */
    public static final class Builder {
        /**
         * Allowances to delete.
         */
        @NonNull
        private List<NftRemoveAllowance> nftAllowances = Collections.emptyList();

        /**
         * Empty constructor.
         */
        public Builder() {
        }

        /**
         * Construct a builder with the given initial field values.
         * @param nftAllowances Allowances to delete.
         */
        public Builder(final List<NftRemoveAllowance> nftAllowances) {
            this.nftAllowances = nftAllowances == null? Collections.emptyList() : nftAllowances;
        }

        /**
         * Return a built CryptoDeleteAllowanceTransactionBody object
         * @return built CryptoDeleteAllowanceTransactionBody object
         */
        public CryptoDeleteAllowanceTransactionBody build() {
            // Setters replace the builder's list rather than change it, so later setter calls do
            // not affect an object already built.
            return new CryptoDeleteAllowanceTransactionBody(nftAllowances);
        }

        /**
         * Allowances to delete.
         * @param nftAllowances value to set
         * @return builder
         */
        public Builder nftAllowances(@NonNull final List<NftRemoveAllowance> nftAllowances) {
            // Despite the annotation, null is accepted and stored as an empty list.
            this.nftAllowances = nftAllowances != null? nftAllowances : Collections.emptyList();
            return this;
        }

        /**
         * Allowances to delete.
         * @param nftAllowances value to set
         * @return builder
         */
        public Builder nftAllowances(final NftRemoveAllowance... nftAllowances) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on a null element. Passing no arguments gives an empty list, and so does a null
            // array.
            this.nftAllowances = nftAllowances == null? Collections.emptyList() : List.of(nftAllowances);
            return this;
        }
    }
}
