package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.QueuePushChangeJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.QueuePushChangeProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.QueuePushChangeSchema;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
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
 * Describes a push of a single value onto a queue.
 *
 * @param value One of {@link Bytes}, {@link String}, or {@link TransactionReceiptEntries}.
 */
public record QueuePushChange(
    OneOf<ValueOneOfType> value
) {
    /** Default instance */
    public static final QueuePushChange DEFAULT = newBuilder().build();
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<QueuePushChange> PROTOBUF = new QueuePushChangeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<QueuePushChange> JSON = new QueuePushChangeJsonCodec();

    /**
     * Create a new instance. A bytes or string value that is null is stored as UNSET.
     */
    public QueuePushChange {
        // A null OneOf is rejected outright; an absent value must be given as the UNSET kind,
        // never as null.
        if (value == null) {
            throw new NullPointerException("Parameter 'value' must be supplied and can not be null");
        }
        // A bytes kind holding null becomes UNSET, so hasProtoBytesElement() is true only when a
        // non-null Bytes is present.
        if (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
        // Same for strings. A receipt-entries kind holding null is not rewritten, and its kind
        // stays set.
        if (value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
    }

    /**
     * Compute the size of this instance encoded in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        // The kinds are exclusive, so at most one branch adds to the size; UNSET adds nothing and
        // gives 0.
        if (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT) {
            // The stored Bytes is passed on as RandomAccessData; the kind check above keeps this
            // cast matched to the stored type.
            _size += ProtoWriterTools.sizeOfOptionalBytes(QueuePushChangeSchema.PROTO_BYTES_ELEMENT,
                    (RandomAccessData) value.as());
        }
        if (value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT) {
            _size += ProtoWriterTools.sizeOfOptionalString(QueuePushChangeSchema.PROTO_STRING_ELEMENT,
                    (String) value.as());
        }
        if (value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) {
            _size += ProtoWriterTools.sizeOfMessage(QueuePushChangeSchema.TRANSACTION_RECEIPT_ENTRIES_ELEMENT,
                    (TransactionReceiptEntries) value.as(), TransactionReceiptEntries.PROTOBUF);
        }
        return _size;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // After the constructor, value is never null. A value equal to DEFAULT.value leaves result
        // at 1, so all such instances share one hash.
        int result = 1;
        // A field equal to the default value does not contribute to the hash
        if (value != null && !value.equals(DEFAULT.value)) {
            result = 31 * result + value.hashCode();
        }
        // The shift and xor steps run on a long to spread the bits of result. Only the low 32 bits
        // are returned.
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
        return (int) hashCode;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object that) {
        // The check uses the exact class, not instanceof, so only another QueuePushChange can be
        // equal.
        if (that != null && getClass() == that.getClass()) {
            QueuePushChange thatObj = (QueuePushChange) that;
            if (value == null && thatObj.value != null) {
                return false;
            }
            if (value != null && !value.equals(thatObj.value)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "QueuePushChange[value=" + value + "]";
    }

    /**
     * Create a {@link Builder} initialized with the data in this record.
     *
     * @return a Builder seeded with this instance's data
     */
    public Builder copyBuilder() {
        // The builder receives the same OneOf; calling any setter on it swaps in a new OneOf and
        // leaves this record unchanged.
        return new Builder(value);
    }

    /**
     * Create a {@link Builder} for creating {@link QueuePushChange} instances.
     *
     * @return A new fresh Builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating {@link QueuePushChange} instances
     */
    public static final class Builder {
        private OneOf<ValueOneOfType> value;

        /**
         * Create a default Builder.
         */
        public Builder() {
            // A fresh builder starts from the codec's UNSET constant, so build() with no setter
            // called gives the default shape.
            this.value = QueuePushChangeProtoCodec.VALUE_UNSET;
        }

        /**
         * Create a Builder initialized from existing data
         */
        public Builder(OneOf<ValueOneOfType> value) {
            // No null check is made here; a null value fails later, in build(), through the record
            // constructor.
            this.value = value;
        }

        /**
         * Build the {@link QueuePushChange} from this builder.
         */
        public QueuePushChange build() {
            return new QueuePushChange(value);
        }

        /**
         * Add a field to this builder.
         */
        public Builder protoBytesElement(@Nullable Bytes protoBytesElement) {
            // Each setter replaces the whole OneOf, so the last setter called decides the kind.
            value = new OneOf<>(ValueOneOfType.PROTO_BYTES_ELEMENT, protoBytesElement);
            return this;
        }

        /**
         * Add a field to this builder.
         */
        public Builder protoStringElement(@Nullable String protoStringElement) {
            value = new OneOf<>(ValueOneOfType.PROTO_STRING_ELEMENT, protoStringElement);
            return this;
        }

        /**
         * Add a field to this builder.
         */
        public Builder transactionReceiptEntriesElement(@Nullable TransactionReceiptEntries transactionReceiptEntriesElement) {
            // A null argument keeps this kind with a null value; the constructor does not turn it
            // into UNSET.
            value = new OneOf<>(ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, transactionReceiptEntriesElement);
            return this;
        }

        /**
         * Add a field to this builder.
         */
        public Builder transactionReceiptEntriesElement(@NonNull TransactionReceiptEntries.Builder transactionReceiptEntriesElement) {
            // The nested builder is built at once; later changes to it are not seen here.
            value = new OneOf<>(ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, transactionReceiptEntriesElement.build());
            return this;
        }
    }

    /** Enum for value {@link com.evnovia.pbj.runtime.OneOf} */
    public enum ValueOneOfType implements EnumWithProtoMetadata {
        /**
         * -1 is not a field number. fromProtobufOrdinal never returns UNSET, and fromString does
         * not accept "UNSET".
         */
        UNSET(-1, "UNSET"),
        PROTO_BYTES_ELEMENT(1, "proto_bytes_element"),
        PROTO_STRING_ELEMENT(2, "proto_string_element"),
        TRANSACTION_RECEIPT_ENTRIES_ELEMENT(3, "transaction_receipt_entries_element");

        /** The protobuf ordinal. This corresponds to the oneof field number. */
        private final int protoOrdinal;
        /** The name of the JSON/PBJ field for the OneOf field. */
        private final String protoName;

        /** Constructor for the enum */
        ValueOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc}*/
        @Override
        public String protoName() {
            return protoName;
        }

        /** Convert an protobuf ordinal to a {@link QueuePushChange.ValueOneOfType} */
        public static ValueOneOfType fromProtobufOrdinal(int ordinal) {
            // An unknown ordinal throws, and that includes -1.
            return switch(ordinal) {
                case 1 -> PROTO_BYTES_ELEMENT;
                case 2 -> PROTO_STRING_ELEMENT;
                case 3 -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /** Convert a JSON/PBJ field name to a {@link QueuePushChange.ValueOneOfType} */
        public static ValueOneOfType fromString(String name) {
            // Both the proto field name and the enum constant name are accepted. A null name
            // throws NullPointerException from the string switch.
            return switch(name) {
                case "proto_bytes_element", "PROTO_BYTES_ELEMENT" -> PROTO_BYTES_ELEMENT;
                case "proto_string_element", "PROTO_STRING_ELEMENT" -> PROTO_STRING_ELEMENT;
                case "transaction_receipt_entries_element", "TRANSACTION_RECEIPT_ENTRIES_ELEMENT" -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /** Return value field of type protoBytesElement (1) */
    public @Nullable Bytes protoBytesElement() {
        // Null is returned both when another kind is set and when nothing is set.
        return value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT ? (Bytes) value.value() : null;
    }

    /** Return true if the field value is a protoBytesElement */
    public boolean hasProtoBytesElement() {
        return value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT;
    }

    /** Return value field of type protoBytesElement (1) or the default */
    public @NonNull Bytes protoBytesElementOrElse(@NonNull Bytes defaultValue) {
        // A set bytes kind always holds non-null Bytes here, because of the constructor.
        return hasProtoBytesElement() ? protoBytesElement() : defaultValue;
    }

    /** Return value field of type protoBytesElement (1) or throw NPE */
    public @NonNull Bytes protoBytesElementOrThrow() {
        // This also throws when a different kind is set, not only when the value is UNSET.
        return Objects.requireNonNull(protoBytesElement(), "Field protoBytesElement is null");
    }

    /** Return value field of type protoStringElement (2) */
    public @Nullable String protoStringElement() {
        return value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT ? (String) value.value() : null;
    }

    /** Return true if the field value is a protoStringElement */
    public boolean hasProtoStringElement() {
        return value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT;
    }

    /** Return value field of type protoStringElement (2) or the default */
    public @NonNull String protoStringElementOrElse(@NonNull String defaultValue) {
        return hasProtoStringElement() ? protoStringElement() : defaultValue;
    }

    /** Return value field of type protoStringElement (2) or throw NPE */
    public @NonNull String protoStringElementOrThrow() {
        return Objects.requireNonNull(protoStringElement(), "Field protoStringElement is null");
    }

    /** Return value field of type transactionReceiptEntriesElement (3) */
    public @Nullable TransactionReceiptEntries transactionReceiptEntriesElement() {
        // A null result can also mean that this kind is set with a null value.
        return value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT ? (TransactionReceiptEntries) value.value() : null;
    }

    /** Return true if the field value is a transactionReceiptEntriesElement */
    public boolean hasTransactionReceiptEntriesElement() {
        return value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
    }

    /** Return value field of type transactionReceiptEntriesElement (3) or the default */
    public @NonNull TransactionReceiptEntries transactionReceiptEntriesElementOrElse(@NonNull TransactionReceiptEntries defaultValue) {
        // If this kind was set with null, the result is null even though defaultValue was given.
        return hasTransactionReceiptEntriesElement() ? transactionReceiptEntriesElement() : defaultValue;
    }

    /** Return value field of type transactionReceiptEntriesElement (3) or throw NPE */
    public @NonNull TransactionReceiptEntries transactionReceiptEntriesElementOrThrow() {
        // This can throw while hasTransactionReceiptEntriesElement() returns true, if the stored
        // entries are null.
        return Objects.requireNonNull(transactionReceiptEntriesElement(), "Field transactionReceiptEntriesElement is null");
    }
}
