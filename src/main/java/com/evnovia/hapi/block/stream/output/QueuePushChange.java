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
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Side effect of pushing an element onto a queue state.
 */
public final class QueuePushChange {

    /**
     * Protobuf codec for the class.
     */
    public static final Codec<QueuePushChange> PROTOBUF = new QueuePushChangeProtoCodec();

    /**
     * JSON codec for the class.
     */
    public static final JsonCodec<QueuePushChange> JSON = new QueuePushChangeJsonCodec();

    /**
     * Default instance with no value set.
     */
    public static final QueuePushChange DEFAULT = newBuilder().build();

    /** The one-of value of this record. */
    private final OneOf<ValueOneOfType> value;

    /** Cached hash code, -1 when not yet computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 when not yet computed. */
    private int $protobufEncodedSize = -1;

    /** Unknown fields found while parsing, or null. */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code QueuePushChange}
     */
    public QueuePushChange(
        OneOf<ValueOneOfType> value) {
        $unknownFields = null;
        // A null one-of is rejected, so every other method can call value.kind() without a null
        // check.
        if (value == null) {
            throw new NullPointerException("Parameter 'value' must be supplied and can not be null");
        }
        // a bytes or string element without a value counts as unset
        if (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
        if (value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
        this.value = value;
    }

    /**
     * Constructor of {@code QueuePushChange} with unknown fields
     */
    public QueuePushChange(
        OneOf<ValueOneOfType> value, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list without copying it, so later
        // changes to that list show through here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (value == null) {
            throw new NullPointerException("Parameter 'value' must be supplied and can not be null");
        }
        // a bytes or string element without a value counts as unset
        if (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
        if (value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT && value.value() == null) {
            value = new OneOf<>(ValueOneOfType.UNSET, null);
        }
        this.value = value;
    }

    /**
     * Returns the one-of value of this record.
     *
     * @return the one-of value
     */
    public OneOf<ValueOneOfType> value() {
        return value;
    }

    /**
     * Returns the unknown fields found while parsing.
     *
     * @return the unknown fields, or an empty list
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the protobuf encoded size of this record, computed once and cached.
     *
     * @return the protobuf encoded size
     */
    public int protobufSize() {
        // -1 marks "not computed". The fields are final, so once the size is stored it stays valid
        // for the life of the record.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A one-of has exactly one kind, so at most one of these three branches adds to the
            // size. UNSET adds nothing, so an empty record has size 0 apart from unknown fields.
            if (value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT) {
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
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // This is the tag varint of field number shifted left by 3, OR the wire type
                    // ordinal. For example, field 5 with ordinal 2 gives 42, which takes one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a field's byte length does not
                    // fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 marks "not computed". A record whose real hash is -1 is recomputed on every call,
        // which still gives the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A value equal to the default's value, the unset one-of, adds nothing, so an empty
            // record hashes to the mixed form of 1.
            if (value != null && !value.equals(DEFAULT.value)) {
                result = 31 * result + value.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            QueuePushChange thatObj = (QueuePushChange) that;
            // Hashes are compared only when both are already cached; different hashes prove
            // inequality, so the field checks can be skipped.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (value == null && thatObj.value != null) {
                return false;
            }
            if (value != null && !value.equals(thatObj.value)) {
                return false;
            }
            // A null list and an empty list count as the same, matching hashCode, where neither
            // adds anything. The size test only rejects early before the full list comparison.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there is at least one, so a record without them
        // prints as "QueuePushChange[value=...]".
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
        return "QueuePushChange[value=" + value + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }


    /**
     * The bytes element.<br/>
     * A Protobuf-serialized byte array representing a singleton state queue element.
     *
     * @return value of {@link ValueOneOfType#PROTO_BYTES_ELEMENT} if it's set. {@code null} otherwise.
     */
    @Nullable
    public Bytes protoBytesElement() {
        // The kind is checked before the cast, so asking for the wrong element returns null
        // instead of throwing ClassCastException.
        return value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT ? (Bytes) value.value() : null;
    }


    /**
     * Returns true if the field {@link ValueOneOfType#PROTO_BYTES_ELEMENT} is set.
     *
     * @return {@code true} if {@link ValueOneOfType#PROTO_BYTES_ELEMENT} is set, {@code false} if not.
     */
    public boolean hasProtoBytesElement() {
        return value.kind() == ValueOneOfType.PROTO_BYTES_ELEMENT;
    }


    /**
     * The bytes element.<br/>
     * A Protobuf-serialized byte array representing a singleton state queue element.
     *
     * @param defaultValue - the value to return if no value has been set
     * @return value of {@link ValueOneOfType#PROTO_BYTES_ELEMENT} if it's set. {@code defaultValue} otherwise.
     */
    public Bytes protoBytesElementOrElse(@NonNull final Bytes defaultValue) {
        // The constructor turns a null bytes element into UNSET, so a true result here means a
        // non-null value.
        return hasProtoBytesElement() ? this.protoBytesElement() : defaultValue;
    }


    /**
     * The bytes element.<br/>
     * A Protobuf-serialized byte array representing a singleton state queue element.
     *
     * @return value of {@link ValueOneOfType#PROTO_BYTES_ELEMENT} if it's set
     * @throws NullPointerException if the value was not set
     */
    @NonNull
    public Bytes protoBytesElementOrThrow() {
        // This throws NullPointerException with the given message both when the record is unset
        // and when it holds another kind.
        return Objects.requireNonNull(protoBytesElement(), "Field protoBytesElement is null");
    }


    /**
     * The string element.
     *
     * @return value of {@link ValueOneOfType#PROTO_STRING_ELEMENT} if it's set. {@code null} otherwise.
     */
    @Nullable
    public String protoStringElement() {
        return value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT ? (String) value.value() : null;
    }


    /**
     * Returns true if the field {@link ValueOneOfType#PROTO_STRING_ELEMENT} is set.
     *
     * @return {@code true} if {@link ValueOneOfType#PROTO_STRING_ELEMENT} is set, {@code false} if not.
     */
    public boolean hasProtoStringElement() {
        return value.kind() == ValueOneOfType.PROTO_STRING_ELEMENT;
    }


    /**
     * The string element.
     *
     * @param defaultValue - the value to return if no value has been set
     * @return value of {@link ValueOneOfType#PROTO_STRING_ELEMENT} if it's set. {@code defaultValue} otherwise.
     */
    public String protoStringElementOrElse(@NonNull final String defaultValue) {
        return hasProtoStringElement() ? this.protoStringElement() : defaultValue;
    }


    /**
     * The string element.
     *
     * @return value of {@link ValueOneOfType#PROTO_STRING_ELEMENT} if it's set
     * @throws NullPointerException if the value was not set
     */
    @NonNull
    public String protoStringElementOrThrow() {
        return Objects.requireNonNull(protoStringElement(), "Field protoStringElement is null");
    }


    /**
     * The transaction receipt entries element.
     *
     * @return value of {@link ValueOneOfType#TRANSACTION_RECEIPT_ENTRIES_ELEMENT} if it's set. {@code null} otherwise.
     */
    @Nullable
    public TransactionReceiptEntries transactionReceiptEntriesElement() {
        return value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT ? (TransactionReceiptEntries) value.value() : null;
    }


    /**
     * Returns true if the field {@link ValueOneOfType#TRANSACTION_RECEIPT_ENTRIES_ELEMENT} is set.
     *
     * @return {@code true} if {@link ValueOneOfType#TRANSACTION_RECEIPT_ENTRIES_ELEMENT} is set, {@code false} if not.
     */
    public boolean hasTransactionReceiptEntriesElement() {
        return value.kind() == ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
    }


    /**
     * The transaction receipt entries element.
     *
     * @param defaultValue - the value to return if no value has been set
     * @return value of {@link ValueOneOfType#TRANSACTION_RECEIPT_ENTRIES_ELEMENT} if it's set. {@code defaultValue} otherwise.
     */
    public TransactionReceiptEntries transactionReceiptEntriesElementOrElse(@NonNull final TransactionReceiptEntries defaultValue) {
        return hasTransactionReceiptEntriesElement() ? this.transactionReceiptEntriesElement() : defaultValue;
    }


    /**
     * The transaction receipt entries element.
     *
     * @return value of {@link ValueOneOfType#TRANSACTION_RECEIPT_ENTRIES_ELEMENT} if it's set
     * @throws NullPointerException if the value was not set
     */
    @NonNull
    public TransactionReceiptEntries transactionReceiptEntriesElementOrThrow() {
        return Objects.requireNonNull(transactionReceiptEntriesElement(), "Field transactionReceiptEntriesElement is null");
    }


    /**
      * New {@link Builder} pre-filled with the data of this record.
      *
      * @return {@link Builder} pre-filled with the data of this record
      */
    public Builder copyBuilder() {
        // The builder gets the current one-of and the unknown fields list.
        return new Builder(
            value,
            $unknownFields);
    }


    /**
     * Creates a new builder (factory method).
     *
     * @return a new {@link Builder} instance, with all values set to defaults.
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    // ----------------------------------------------------------------------------------------------------
    // Builder class
    // ----------------------------------------------------------------------------------------------------

    /**
     * Builder class for {@link QueuePushChange} Record<br />
     * Building this object allows to construct the record piecewise.<br />
     * Once all the necessary fields have been collected, a record can be built<br />
     * using the {@link #build()} method.
     */
    public static final class Builder {
        /**
         * The builder starts out unset, so build() with no setter called gives a record with kind
         * UNSET.
         */
        private OneOf<ValueOneOfType> value = QueuePushChangeProtoCodec.VALUE_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create empty builder
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create builder from the Record
         * @param value - initial input
         */
        public Builder(
                final OneOf<ValueOneOfType> value) {
            $unknownFields = null;
            this.value = value;
        }

        /**
         * Constructor to pass unknown fields
         */
        public Builder(final OneOf<ValueOneOfType> value, final List<UnknownField> unknownFields) {
            this.$unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.value = value;
        }

        /**
         * A Record builder, which takes the current field data and produces a new 
         * {@link QueuePushChange} Record.
         * @return a {@link QueuePushChange} Record, containing the fields that are set in the Builder
         */
        public QueuePushChange build() {
            // A null bytes or string set on this builder comes out of the constructor as UNSET. A
            // null one-of passed to a builder constructor throws NullPointerException here.
            return new QueuePushChange(value, $unknownFields);

        }

        /**
         * This builder method resets the field {@code value}
         * to its default value.
         */
        public void clearValue() {
            value = QueuePushChangeProtoCodec.VALUE_UNSET;
        }

        /**
         * The bytes element.<br/>
         * A Protobuf-serialized byte array representing a singleton state queue element.
         *
         * @param protoBytesElement field to set
         * @return builder to continue populating fields in {@link QueuePushChange} Record
         */
        public Builder protoBytesElement(@Nullable final Bytes protoBytesElement) {
            // Each setter replaces the whole one-of, so the last element set wins and any earlier
            // one is dropped.
            value = new OneOf<>(ValueOneOfType.PROTO_BYTES_ELEMENT, protoBytesElement);
            return this;
        }


        /**
         * The string element.
         *
         * @param protoStringElement field to set
         * @return builder to continue populating fields in {@link QueuePushChange} Record
         */
        public Builder protoStringElement(@Nullable final String protoStringElement) {
            value = new OneOf<>(ValueOneOfType.PROTO_STRING_ELEMENT, protoStringElement);
            return this;
        }


        /**
         * The transaction receipt entries element.
         *
         * @param transactionReceiptEntriesElement field to set
         * @return builder to continue populating fields in {@link QueuePushChange} Record
         */
        public Builder transactionReceiptEntriesElement(@Nullable final TransactionReceiptEntries transactionReceiptEntriesElement) {
            value = new OneOf<>(ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, transactionReceiptEntriesElement);
            return this;
        }

        /**
         * Method to build an instance of {@link TransactionReceiptEntries} and set result into corresponding field.
         *
         * @param builder builder to use.
         * @return a builder that will be used for further assembly.
         **/
        public Builder transactionReceiptEntriesElement(final TransactionReceiptEntries.Builder builder) {
            // The nested builder is built right away, so later changes to that builder do not
            // reach this one.
            value = new OneOf<>(ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, builder.build());
            return this;
        }


        /** 
         * This method returns current field data.
         *
         * @return a {@code OneOf} field data of current {@code QueuePushChange}.
         */
        public OneOf<ValueOneOfType> value() {
            return value;
        }
    }

    /** 
     * This enum defines a set of constants with values matching
     * the protobuf field numbers defined for {@code OneOf}.
     * All names match their corresponding field names in lower snake case.
     */
    public enum ValueOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
        /** Denotes that value field is not set. */
        UNSET(-1, "UNSET"),
        /**
         * The bytes element.<br/>
         * A Protobuf-serialized byte array representing a singleton state queue element.
         */
        PROTO_BYTES_ELEMENT(1, "proto_bytes_element"),
        /**
         * The string element.
         */
        PROTO_STRING_ELEMENT(2, "proto_string_element"),
        /**
         * The transaction receipt entries element.
         */
        TRANSACTION_RECEIPT_ENTRIES_ELEMENT(3, "transaction_receipt_entries_element");

        /**
         * The protobuf oneof field number (ordinal) that is used in serialization and deserialization of protobuf messages.
         */
        private final int protoOrdinal;
        /** 
         * The name of the field used in PBJs programmatic field access.
         */
        private final String protoName;

        /**
         * Constructor of ValueOneOfType enum.
         *
         * @param ordinal the protobuf field number (ordinal) that is used in serialization and deserialization.
         * @param protoName the name of the field used in PBJs programmatic field access.
         */
        ValueOneOfType(final int ordinal, String protoName) {
            protoOrdinal = ordinal;
            this.protoName = protoName;
        }

        /**
         * Gets the protobuf field number (ordinal) that is used in serialization and deserialization of
         * this value.
         *
         * @return the protobuf field number (ordinal)
         */
        public int protoOrdinal() { return protoOrdinal; }

        /**
         * The name of the field used in PBJs programmatic field access.
         *
         * @return field name.
         */
        public String protoName() { return protoName; }

        /**
         * Get the {@link ValueOneOfType} matching the protobuf field number (ordinal), or
         * {@link #UNSET} if no match is found.
         *
         * @param ordinal the protobuf field number (ordinal) to match
         * @return the {@link ValueOneOfType} that matches the field number, or UNSET
         */
        public static ValueOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any number other than 1, 2 or 3, including 0 and -1, maps to UNSET.
            final ValueOneOfType result = switch (ordinal) {
                case 1 -> PROTO_BYTES_ELEMENT;
                case 2 -> PROTO_STRING_ELEMENT;
                case 3 -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                default -> UNSET;
            };
            return result;
        }

        /**
         * From string.
         *
         * @param name the name
         * @return the matching {@link ValueOneOfType}
         * @throws IllegalArgumentException if no match is found
         */
        public static ValueOneOfType fromString(final String name) {
            final ValueOneOfType result = switch (name) {
                // Both the proto name and the constant name are accepted. "UNSET" and anything
                // else throw IllegalArgumentException.
                case "proto_bytes_element","PROTO_BYTES_ELEMENT" -> PROTO_BYTES_ELEMENT;
                case "proto_string_element","PROTO_STRING_ELEMENT" -> PROTO_STRING_ELEMENT;
                case "transaction_receipt_entries_element","TRANSACTION_RECEIPT_ENTRIES_ELEMENT" -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
                default -> throw new IllegalArgumentException( "Unknown token kyc status "+name);
            };
            return result;
        }

        /**
         * Recover the enum from an object instance.
         * @param obj The object from which to recover the enum data
         * @return the {@link ValueOneOfType} that matches the object, or UNSET
         */
        public static ValueOneOfType fromObject(final Object obj) {
            // A null object goes through ordinal 0, which has no case and so gives UNSET. A
            // non-enum object also gives UNSET.
            if(obj == null) return ValueOneOfType.fromProtobufOrdinal(0);
            if(obj instanceof final ValueOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * Recover the list of enum from an object instances.
         * @param obj The objects from which to recover the enum data
         * @return the List<ValueOneOfType> that matches the object, or UNSET
         */
        public static List<ValueOneOfType> fromObjects(final List<?> obj) {
            // The result of toList() cannot be modified. A null list throws NullPointerException.
            return obj.stream().map(ValueOneOfType::fromObject).toList();
        }

        /**
         * Convert the enum to a protobuf field index.
         * @param obj The object from which to recover the proto field index
         * @return the field index of the enum
         */
        public static int toProtoOrdinal(final Object obj) {
            if(obj instanceof final ValueOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            // An Integer is passed through without checking that it names a field.
            if(obj instanceof final Integer pbjIntField) return pbjIntField;
            // A null object fails both instanceof tests and throws NullPointerException from
            // getClass().
            throw new IllegalArgumentException("Neither ValueOneOfType, nor Integer, but: "+obj.getClass().getName());
        }

        /**
         * Convert the enum list to a protobuf fields index.
         * @param obj The objects from which to recover the proto fields index
         * @return the List<Integer> of field indexes of the enums
         */
        public static List<Integer> toProtoOrdinals(final List<?> obj) {
            return obj.stream().map(ValueOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two fields, or field indexes, so that they can be ordered correctly.
         * @param left The left object from which to recover the enum value
         * @param right The right object from which to recover the enum value
         * @return the signed order between the left and right field
         */
        public static int compare(final Object left, final Object right) {
            // Two constants compare by declaration order. UNSET is declared first, so this matches
            // their proto ordinals -1, 1, 2, 3.
            if(left instanceof final ValueOneOfType pbjLeft && right instanceof final ValueOneOfType pbjRight) {
                return pbjLeft.compareTo(pbjRight);
            }
            // Null sorts before any non-null value, and two nulls compare equal.
            if(left == null && right == null) {
                return 0;
            }
            if(left == null && right != null) {
                return -1;
            } else if(left != null && right == null) {
                return 1;
            }
            // A constant mixed with an Integer is compared by proto ordinal, so UNSET counts as
            // -1.
            final int leftIndex, rightIndex;
            if(left instanceof final ValueOneOfType pbjLeft) {
                leftIndex = pbjLeft.protoOrdinal();
            } else if(left instanceof final Integer pbjLeft) {
                leftIndex = pbjLeft;
            } else {
                throw new IllegalArgumentException("o1 is neither ValueOneOfType, nor Integer. It's: "+left.getClass().getName());
            }
            if(right instanceof final ValueOneOfType pbjRight) {
                rightIndex = pbjRight.protoOrdinal();
            } else if(right instanceof final Integer pbjRight) {
                rightIndex = pbjRight;
            } else {
                throw new IllegalArgumentException("o2 is neither ValueOneOfType, nor Integer. It's: "+right.getClass().getName());
            }
            return Integer.compare(leftIndex,rightIndex);
        }
    }
}
