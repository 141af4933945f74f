package com.evnovia.hapi.node.tss;

import com.evnovia.hapi.node.tss.codec.LedgerIdPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.node.tss.codec.LedgerIdPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.node.tss.schema.LedgerIdPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body publishing a ledger ID together with a list of node contributions.
 */
public final class LedgerIdPublicationTransactionBody {
    /**
     * The ledger ID being published.
     */
    private final @NonNull Bytes ledgerId;

    /**
     * The list of node contributions for the ledger ID.
     */
    private final @NonNull List<LedgerIdNodeContribution> nodeContributions;

    /** A cached value of the object's hashCode. */
    private int $hashCode = -1;

    /** A cached value of the object's protobuf encoding size. */
    private int $protobufEncodedSize = -1;

    /** A cached list of unknown fields if this object was parsed, null otherwise. */
    private final List<UnknownField> $unknownFields;

    /** Protobuf codec for reading and writing in proto format. */
    public static final Codec<LedgerIdPublicationTransactionBody> PROTOBUF = new LedgerIdPublicationTransactionBodyProtoCodec();

    /** JSON codec for reading and writing in JSON format. */
    public static final JsonCodec<LedgerIdPublicationTransactionBody> JSON = new LedgerIdPublicationTransactionBodyJsonCodec();

    /** A static default instance for use as a default value. */
    public static final LedgerIdPublicationTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * Create a new instance of this message.
     *
     * @param ledgerId the ledger ID; if null, Bytes.EMPTY is used
     * @param nodeContributions the node contributions; if null, an empty list is used
     */
    public LedgerIdPublicationTransactionBody(
            final Bytes ledgerId, final List<LedgerIdNodeContribution> nodeContributions) {
        // Objects built this way carry no unknown fields. getUnknownFields then reports an empty
        // list, and protobufSize adds nothing for them.
        this.$unknownFields = null;
        // Null never reaches the fields. A missing ledger ID becomes Bytes.EMPTY and a missing
        // list becomes an empty list, so getters and codecs need no null checks.
        this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
        this.nodeContributions =
                (nodeContributions == null) ? Collections.emptyList() : nodeContributions;
    }

    /**
     * Create a new instance of this message.
     *
     * @param ledgerId the ledger ID; if null, Bytes.EMPTY is used
     * @param nodeContributions the node contributions; if null, an empty list is used
     * @param $unknownFields the unknown fields read while parsing, or null
     */
    public LedgerIdPublicationTransactionBody(
            final Bytes ledgerId,
            final List<LedgerIdNodeContribution> nodeContributions,
            final List<UnknownField> $unknownFields) {
        // Unknown fields are held behind a read-only view. Null is kept as null for objects that
        // were not parsed.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
        this.nodeContributions =
                (nodeContributions == null) ? Collections.emptyList() : nodeContributions;
    }

    /**
     * @return the value of the {@code ledgerId} field.
     */
    public Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * @return the value of the {@code nodeContributions} field.
     */
    public List<LedgerIdNodeContribution> nodeContributions() {
        return nodeContributions;
    }

    /**
     * Getter for the parsed list of unknown fields. Fields that the parser did not
     * recognize are stored here.
     *
     * @return the value of the unknownFields field.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Null is reported as an empty list, so callers can iterate without a null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns the number of bytes that would be needed to encode this object from PBJ model.
     *
     * @return the size of this object in PBJ encoded format
     */
    public int protobufSize() {
        // A value of -1 means the size has not been computed yet. The fields are final, so the
        // first computed result is kept and reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += com.evnovia.pbj.runtime.ProtoWriterTools.sizeOfBytes(
                    LedgerIdPublicationTransactionBodySchema.LEDGER_ID, ledgerId, true);
            _size += ProtoWriterTools.sizeOfMessageList(
                    LedgerIdPublicationTransactionBodySchema.NODE_CONTRIBUTIONS,
                    nodeContributions,
                    LedgerIdNodeContribution.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    var uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag puts
                    // the field number above a 3-bit wire type: field 5 with wire type 2 gives (5
                    // << 3) | 2 = 42, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException, rather than wrapping round, if a
                    // stored length is beyond int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * A hash code value for this object.
     */
    @Override
    public int hashCode() {
        // A value of -1 means the hash has not been computed yet. A hash that itself comes out as
        // -1 is recomputed on every call.
        if ($hashCode == -1) {
            int result = 1;
            // A ledger ID equal to the default adds nothing, so an unset field and an explicit
            // default hash the same.
            if (!(ledgerId == null || ledgerId.equals(DEFAULT.ledgerId))) {
                result = 31 * result + ledgerId.hashCode();
            }
            final List list$nodeContributions = nodeContributions;
            if (list$nodeContributions != null) {
                for (final Object o : list$nodeContributions) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element still shifts the running result, so the position of later
                        // elements still counts.
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null)
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            // These shift-add and shift-xor steps spread the 31-based sum across all bits before
            // the low 32 bits are kept.
            long hashCode;
            hashCode = result;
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
     * Compare with another instance of this object for equality.
     *
     * @param that the object to compare to
     * @return true if these objects are equivalent, otherwise false.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final LedgerIdPublicationTransactionBody thatObj = (LedgerIdPublicationTransactionBody) that;
        // When both cached hashes exist and differ, the objects cannot be equal, so the field
        // comparison is skipped. While either hash is still -1, this shortcut does not apply.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (ledgerId == null && thatObj.ledgerId != null) {
            return false;
        } else {
            if (ledgerId != null && !ledgerId.equals(thatObj.ledgerId)) {
                return false;
            }
        }
        if (nodeContributions == null && thatObj.nodeContributions != null) {
            return false;
        } else {
            if (nodeContributions != null && !nodeContributions.equals(thatObj.nodeContributions)) {
                return false;
            }
        }
        // A null list and an empty list of unknown fields count as equal.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else {
            // Comparing sizes first gives a quick exit before the lists are compared element by
            // element.
            if (thatObj.$unknownFields == null
                    || ($unknownFields.size() != thatObj.$unknownFields.size())) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        }
        return true;
    }

    /**
     * A string representation of this object.
     *
     * @return a brief report of the state of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "LedgerIdPublicationTransactionBody["
                + "ledgerId=" + ledgerId
                + ", "
                + "nodeContributions="
                + nodeContributions
                + (($ufstr == null) ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Allow transformation from a read only object on to a builder.
     *
     * @return A new {@link com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody.Builder} instance set to the
     *     field values of this object.
     */
    public LedgerIdPublicationTransactionBody.Builder copyBuilder() {
        return new LedgerIdPublicationTransactionBody.Builder(ledgerId, nodeContributions, $unknownFields);
    }

    /**
     * Static factory for all new builders for this object.
     *
     * @return new {@link com.evnovia.hapi.node.tss.LedgerIdPublicationTransactionBody.Builder} instance with all fields
     *     unset.
     */
    public static LedgerIdPublicationTransactionBody.Builder newBuilder() {
        return new LedgerIdPublicationTransactionBody.Builder();
    }

    /**
     * Builder class for this object.
     */
    public static final class Builder {
        /**
         * The ledger ID being published.
         */
        private @NonNull Bytes ledgerId = Bytes.EMPTY;

        /**
         * The list of node contributions for the ledger ID.
         */
        private @NonNull List<LedgerIdNodeContribution> nodeContributions = Collections.emptyList();

        private final List<UnknownField> $unknownFields;

        /**
         * Create a builder.
         */
        public Builder() {
            this.$unknownFields = null;

            // Empty constructor, all fields will be default values.
        }

        /**
         * Create a builder that is pre-populated based on the provided values.
         *
         * @param ledgerId the ledger ID; if null, Bytes.EMPTY is used
         * @param nodeContributions the node contributions; if null, an empty list is used
         */
        public Builder(final Bytes ledgerId, final List<LedgerIdNodeContribution> nodeContributions) {
            this.$unknownFields = null;

            // The same null-to-default rule as in the message constructors, so a builder never
            // holds null.
            this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
            this.nodeContributions = (nodeContributions == null) ? Collections.emptyList() : nodeContributions;
        }

        /**
         * Create a builder that is pre-populated based on the provided values.
         *
         * @param ledgerId the ledger ID; if null, Bytes.EMPTY is used
         * @param nodeContributions the node contributions; if null, an empty list is used
         * @param $unknownFields the unknown fields, or null
         */
        public Builder(
                final Bytes ledgerId,
                final List<LedgerIdNodeContribution> nodeContributions,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);

            this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
            this.nodeContributions = (nodeContributions == null) ? Collections.emptyList() : nodeContributions;
        }

        /**
         * Build the object.
         *
         * @return constructed object
         */
        public LedgerIdPublicationTransactionBody build() {
            return new LedgerIdPublicationTransactionBody(ledgerId, nodeContributions, $unknownFields);
        }

        /**
         * Set the ledgerId field.
         *
         * @param ledgerId value to set the field to (@NonNull). If null, Bytes.EMPTY (default) will be used.
         * @return the builder
         */
        public Builder ledgerId(@NonNull final Bytes ledgerId) {
            // Null is accepted despite the annotation and resets the field to Bytes.EMPTY.
            this.ledgerId = (ledgerId != null) ? ledgerId : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the nodeContributions field.
         *
         * @param nodeContributions value to set the field to (@NonNull). If null, Collections.emptyList() (default)
         *     will be used.
         * @return the builder
         */
        public Builder nodeContributions(@NonNull final List<LedgerIdNodeContribution> nodeContributions) {
            // Null resets the field to the default empty list.
            this.nodeContributions = (nodeContributions != null) ? nodeContributions : Collections.emptyList();
            return this;
        }

        /**
         * Convenience overload that sets the nodeContributions field from varargs.
         *
         * @param values values to set the field to. If null, Collections.emptyList() (default) will be used.
         * @return the builder
         */
        public Builder nodeContributions(final LedgerIdNodeContribution... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // for a null element. A null array resets the field to empty.
            this.nodeContributions = (values == null) ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Getter for the field.
         *
         * @return the value of the ledgerId field
         */
        public Bytes ledgerId() {
            return ledgerId;
        }

        /**
         * Getter for the field.
         *
         * @return the value of the nodeContributions field
         */
        public List<LedgerIdNodeContribution> nodeContributions() {
            return nodeContributions;
        }
    }
}
