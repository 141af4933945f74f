/*
 * Holds an immutable atomic batch body: a list of transactions, each kept as raw bytes, plus any
 * unknown fields from parsing. It exposes shared protobuf and JSON codecs and a default empty
 * instance. Hash code and encoded size are computed on first use and cached, and equality and hash
 * depend only on the transaction list. The Builder creates new bodies or starts from an existing
 * one.
 */
package com.evnovia.hapi.node.util;

import com.evnovia.hapi.node.util.codec.AtomicBatchTransactionBodyJsonCodec;
import com.evnovia.hapi.node.util.codec.AtomicBatchTransactionBodyProtoCodec;
import com.evnovia.hapi.node.util.schema.AtomicBatchTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AtomicBatchTransactionBody {
    public static final Codec<AtomicBatchTransactionBody> PROTOBUF = new AtomicBatchTransactionBodyProtoCodec();
    public static final JsonCodec<AtomicBatchTransactionBody> JSON = new AtomicBatchTransactionBodyJsonCodec();
    /**
     * Built from an empty builder, so it holds an empty transactions list and no unknown fields.
     */
    public static final AtomicBatchTransactionBody DEFAULT = newBuilder().build();
    @NonNull
    private final List<Bytes> transactions;
    /**
     * -1 marks a hash not yet computed; the fields it depends on are final, so the cached value
     * stays valid.
     */
    private int $hashCode = -1;
    /**
     * -1 marks a size not yet computed.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    public AtomicBatchTransactionBody(List<Bytes> transactions) {
        this(transactions, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public AtomicBatchTransactionBody(List<Bytes> transactions, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes an empty list, so transactions is never null; a non-null list is
        // kept as given, not copied.
        this.transactions = transactions != null ? transactions : Collections.emptyList();
    }

    public List<Bytes> transactions() {
        return transactions;
    }

    /**
     * Gets the unknown fields from parsing this {@code AtomicBatchTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Counts each list entry as its own field 1 record, matching what the codec writes.
            _size += ProtoWriterTools.sizeOfBytesList(AtomicBatchTransactionBodySchema.TRANSACTIONS, transactions);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws if an unknown field's length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    public int hashCode() {
        if ($hashCode == -1) {
            // Combines element hashes in list order as List.hashCode does, multiplying by 31 alone
            // for a null element; an empty list gives 1.
            int result = 1;
            List list = this.transactions;
            if (list != null) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else {
                        result *= 31;
                    }
                }
            }
            // The shifts, additions and xors mix the bits of the combined value so close inputs
            // spread apart; only the low 32 bits are kept.
            long hashCode = (long) result;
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

    public boolean equals(final Object that) {
        // Requires exactly the same class; only the transactions lists are compared, element by
        // element, which agrees with hashCode.
        if (that != null && this.getClass() == that.getClass()) {
            AtomicBatchTransactionBody thatObj = (AtomicBatchTransactionBody) that;
            if (this.transactions == null && thatObj.transactions != null) {
                return false;
            } else {
                return this.transactions == null || this.transactions.equals(thatObj.transactions);
            }
        } else {
            return false;
        }
    }

    @NonNull
    public String toString() {
        // Prints the list through its own toString, so each entry shows as Bytes prints it.
        return "AtomicBatchTransactionBody[transactions=" + this.transactions + "]";
    }

    public Builder copyBuilder() {
        // The builder starts with the same list reference, not a copy.
        return new Builder(this.transactions);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @NonNull
        private List<Bytes> transactions;

        public Builder() {
            // An empty list, so a builder with nothing set yields the same contents as DEFAULT.
            this.transactions = Collections.emptyList();
        }

        public Builder(List<Bytes> transactions) {
            this.transactions = Collections.emptyList();
            // A null argument is stored as an empty list.
            this.transactions = transactions != null ? transactions : Collections.emptyList();
        }

        @NonNull
        public AtomicBatchTransactionBody build() {
            return new AtomicBatchTransactionBody(this.transactions);
        }

        @NonNull
        public Builder transactions(@NonNull List<Bytes> transactions) {
            // Null is stored as an empty list, so build never receives null.
            this.transactions = transactions != null ? transactions : Collections.emptyList();
            return this;
        }

        @NonNull
        public Builder transactions(Bytes... values) {
            // List.of makes an immutable list from the array and throws NullPointerException if
            // any element is null; a null array gives an empty list.
            this.transactions = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
