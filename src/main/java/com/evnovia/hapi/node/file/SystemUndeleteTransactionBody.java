package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.SystemUndeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.SystemUndeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.SystemUndeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Undelete a previously deleted file or smart contract.<br/>
 * <p>
 * Transaction Body:<br/>
 * `id`                  - oneof - Which object type?<br/>
 * (1) `fileID`               Which file to undelete?<br/>
 * (2) `contractID`           OR which smart contract to undelete?<br/>
 */
public final class SystemUndeleteTransactionBody
         {
    /**
     * Hashcode for this object. It is lazily computed because many instances of this class are never used in a hash
     * context and so don't waste CPU cycles in that case.
     * This field is intentionally left out of the equals() and hashCode() methods.
     */
    private int $hashCode = -1;

    /**
    * Size in bytes after encoding this message to protobuf format. It is lazily computed, more for consistency with
    * the other types than any real need for laziness. This field is intentionally left out of the equals() and
    * hashCode() methods.
    */
    private int $protobufEncodedSize = -1;

    /**
     * The id of the file or smart contract to be undeleted.
     */
    private final @NonNull OneOf<IdOneOfType> id;

    /**
    * List of unknown fields if this object was parsed from a new/newer version of protobuf than this class supports.
    * If constructed in memory, this will be null, and should be treated as empty (no unknown fields). Unknown fields
    * are usually a result of a newer version of the protocol buffer schema is receiving new fields, and you were
    * parsed with strict mode disabled. In that case, those fields will be unknown until you update your runtime to
    * a newer version. Unknown fields are preserved so that they can be added back to the resulting object during
    * serialization. This is necessary to ensure backwards compatibility and also true round trip guarantees. Thus, for
    * equals() and hashCode() we need to include these unknown fields to properly compare this object with another.
    */
    private final @Nullable List<UnknownField> $unknownFields;

       /**
        * The OneOf type for the property id
        */
       public enum IdOneOfType
       implements EnumWithProtoMetadata {
           /**
            * No value set
            */
           UNSET(-1,  "UNSET" ),
           /**
            * Value for field {@link #fileID}
            */
           FILE_ID(1,  "fileID" ),
           /**
            * Value for field {@link #contractID}
            */
           CONTRACT_ID(2,  "contractID" )
          ;
           private final int protoOrdinal;
           private final String protoName;
           IdOneOfType(final int ordinal, String protoName) {
                this.protoOrdinal = ordinal;
                this.protoName = protoName;
                }
           @Override
               public int protoOrdinal() {
                return protoOrdinal;
                }
           @Override
               public String protoName() {
                return protoName;
                }
            /**
            * Get the OneOf enum value for the given protobuf ordinal
            *
            * @param ordinal The protobuf ordinal of the OneOf to get
            * @return The OneOfType corresponding to the given protobuf ordinal
            */
            public static IdOneOfType fromProtobufOrdinal(final int ordinal) {
               // Every ordinal without a constant, including 0, maps to UNSET rather than
               // throwing.
               switch (ordinal) {
                                   case -1 -> {
                                       return IdOneOfType.UNSET;
                                   }
                                   case 1 -> {
                                       return IdOneOfType.FILE_ID;
                                   }
                                   case 2 -> {
                                       return IdOneOfType.CONTRACT_ID;
                                   }
                               }
                               return IdOneOfType.UNSET;
           }
            /**
            * Get the OneOf enum value for the given text name
            *
            * @param name The text name of the OneOf, as listed in the protobuf schema
            * @return The OneOfType corresponding to the given text name
            */
            public static IdOneOfType fromString(final String name) {
               // Accepts either the proto field name or the constant name. "UNSET" matches neither
               // and throws, and a null name throws NullPointerException from the string switch.
               switch (name) {
               case "fileID","FILE_ID" -> {
                   return IdOneOfType.FILE_ID;
               }
               case "contractID","CONTRACT_ID" -> {
                   return IdOneOfType.CONTRACT_ID;
               }
               default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
               }
           }

           /**
               * Get the OneOf type from an object. This method assumes compressed
               * type qualifiers, listed in the per-kind documentation, are being passed.
               * @param obj An object which is an instance of one of the OneOf types
               * @return The OneOfType corresponding to the given object
               */
               @SuppressWarnings("DuplicatedCode")
               public static IdOneOfType fromObject(@Nullable final Object obj) {
                   // Ordinal 0 matches no case in fromProtobufOrdinal, so null yields UNSET.
                   if (obj == null) return IdOneOfType.fromProtobufOrdinal(0);
                   if (obj instanceof final IdOneOfType pbjEnum) return pbjEnum;
                   // Anything that is not already an IdOneOfType becomes UNSET, including an
                   // Integer ordinal.
                   return IdOneOfType.UNSET;
               }

               /**
           * Convert a List of objects to a List of IdOneOfType.
           */
           public static List<IdOneOfType> fromObjects(final List<?> list) {
           return list.stream().map(IdOneOfType::fromObject).toList();
           }

           /**
               * Get the protobuf ordinal for the given OneOf type.
               * In spite of the name, this is applicable to all grpc as well as all protobuf
               * types and sub types.
               *
               * @param obj The OneOfType, or an integer.
               * @return The protobuf ordinal for the given OneOf type
               */
               @SuppressWarnings("DuplicatedCode")
               public static int toProtoOrdinal(final Object obj) {
                   if (obj instanceof final IdOneOfType pbjEnum) return pbjEnum.protoOrdinal();
                   // An Integer is returned unchanged, with no check that it matches a defined
                   // constant.
                   if (obj instanceof final Integer i) return i;
                   // A null argument reaches getClass() here and throws NullPointerException, not
                   // IllegalArgumentException.
                   throw new IllegalArgumentException("Neither IdOneOfType, nor Integer, but: " + obj.getClass().getName());
               }

            /**
            * Convert a List of objects to a List of protobuf ordinals.
            */
            public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(IdOneOfType::toProtoOrdinal).toList();
            }

            /**
            * Compare two OneOfType of possibly compressed constants.
            *
            * @param o1 The first OneOf object, or an integer.
            * @param o2 The second OneOf object, or an integer.
            * @return The comparison. Negative => o1 is less than o2. 0 => equal. Positive => o1 is greater than o2.
            */
               public static int compare(final Object o1, final Object o2) {
               // When both are enum constants they compare by declaration order, UNSET < FILE_ID <
               // CONTRACT_ID, which matches their proto ordinals -1 < 1 < 2.
               if (o1 instanceof final IdOneOfType e1 && o2 instanceof final IdOneOfType e2) {
               return e1.compareTo(e2);
               }
               // A null sorts before any non-null value.
               if (o1 == null && o2 == null) return 0;
               if (o1 == null && o2 != null) return -1;
               if (o1 != null && o2 == null) return 1;

               // At this point, not both o1 and o2 are IdOneOfType.
               final int i1;
               // Mixed inputs compare by proto ordinal. For example, FILE_ID against Integer 2
               // compares 1 with 2 and gives a negative result.
               if (o1 instanceof final IdOneOfType e1) i1 = e1.protoOrdinal();
               else if (o1 instanceof final Integer ii1) i1 = ii1;
               else throw new IllegalArgumentException("o1 is neither IdOneOfType, nor Integer. It's: " + o1.getClass().getName());

                int i2;
                if (o2 instanceof final IdOneOfType e2) i2 = e2.protoOrdinal();
                else if (o2 instanceof final Integer ii2) i2 = ii2;
                else throw new IllegalArgumentException("o2 is neither IdOneOfType, nor Integer. It's: " + o2.getClass().getName());

                // Now we can just compare the integers
                return Integer.compare(i1, i2);
            }
       }
    /**
     * Codec for fast parsing, serializing and measuring this message to and from bytes
     */
    public static final @NonNull Codec<SystemUndeleteTransactionBody> PROTOBUF = new SystemUndeleteTransactionBodyProtoCodec();

    /**
     * JSON Codec for reading and writing to and from JSON.
     * Note that this "codec" does NOT enforce `required` fields! If you need to detect missing required values,
     * you must do so manually by checking for null in your own code.
     */
    public static final @NonNull JsonCodec<SystemUndeleteTransactionBody> JSON = new SystemUndeleteTransactionBodyJsonCodec();

    /**
     * A default instance of this Item, which should equal the result of `parseFrom(new byte[] {})`.
     *
     * This value is intended for easily and efficiently creating a "NOOP" or "DEFAULT" global instances of this class.
     */
    public static final @NonNull SystemUndeleteTransactionBody DEFAULT = newBuilder().build();

    /**
    * Create a {@link SystemUndeleteTransactionBody} object.
    *
    * You should never have to use this method, as it is not useful for application
    * developers. It is ONLY for low-level internal protocol buffer access. In almost
    * all cases, you should use the {@link SystemUndeleteTransactionBody.Builder} via
    * {@link SystemUndeleteTransactionBody#newBuilder()}.
    *
    * @param id One of {@see IdOneOfType}.
    * @param $unknownFields The unknown fields
    * @throws NullPointerException If id is null
    */
    public SystemUndeleteTransactionBody(
        @NonNull final OneOf<IdOneOfType> id,
        @Nullable final List<UnknownField> $unknownFields) {
        // Callers get an unmodifiable view, so they cannot change the stored list through this
        // object. Unknown fields are stored before the id check runs.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Checked explicitly because @NonNull is only an annotation and is not enforced at
        // runtime.
        if (id == null) {
            throw new NullPointerException("Parameter 'id' must be supplied and can not be null");
        }
        this.id = id;
    }

    /**
    * Create a {@link SystemUndeleteTransactionBody} object.
    *
    * You should never have to use this method, as it is not useful for application
    * developers. It is ONLY for low-level internal protocol buffer access. In almost
    * all cases, you should use the {@link SystemUndeleteTransactionBody.Builder} via
    * {@link SystemUndeleteTransactionBody#newBuilder()}.
    *
    * @param id One of {@see IdOneOfType}.
    */
    public SystemUndeleteTransactionBody(
        @NonNull final OneOf<IdOneOfType> id) {
        // Instances built in memory carry no unknown fields. Null here is read as an empty list
        // everywhere.
        this.$unknownFields = null;
        if (id == null) {
            throw new NullPointerException("Parameter 'id' must be supplied and can not be null");
        }
        this.id = id;
    }

    /**
     * The id of the file or smart contract to be undeleted.
     *
     * @return a OneOf of type IdOneOfType.
     */
    public @NonNull OneOf<IdOneOfType> id() {
        return id;
    }

    /**
    * Gets any unknown fields, or an empty list if there are none.
    *
    * @return the list of unknown fields detected during parsing. It may be empty but not null.
    */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Hides the null/empty distinction from callers, so they never need a null check.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Return the size, in bytes, of a serialized object using protobuf wire format
     *
     * @return the size of the object, in bytes, when serialized using the protobuf wire format
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Since every field is final, the cached size stays valid
        // once computed.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one of these two branches adds bytes, because the oneof holds a single kind.
            // UNSET adds nothing, so DEFAULT measures 0 bytes.
            if (id.kind() == IdOneOfType.FILE_ID) {
                _size += ProtoWriterTools.sizeOfMessage(SystemUndeleteTransactionBodySchema.FILE_ID, (FileID) id.as(), FileID.PROTOBUF);
            }
            if (id.kind() == IdOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(SystemUndeleteTransactionBodySchema.CONTRACT_ID, (ContractID) id.as(), ContractID.PROTOBUF);
            }
            if ($unknownFields != null) {
                for(int i=0;i< $unknownFields.size();i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is rebuilt as field << 3 | wire type. For example, field 5 with wire
                    // type 2 gives 42, which fits in one varint byte. The stored bytes are
                    // everything written after the tag, which keeps this size in step with what
                    // the codec writes.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of silently wrapping if a
                    // field's length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
     }

    /**
     * Return the hash code for this object.
     *
     * @return hash used when object put in collections that need a proper hash, this value is lazily calculated
     *         and cached
     */
    @Override
    public int hashCode() {
        // -1 doubles as the "not computed" marker, so a result that mixes down to -1 is recomputed
        // on each call.
        if ($hashCode == -1) {
            int result = 1;
            // An unset id (equal to DEFAULT's) contributes nothing. The hash then depends only on
            // the unknown fields.
            if (id != null && !id.equals(DEFAULT.id)) {
                result = (31 * result) + id.hashCode();
            }
            if ($unknownFields != null) {
                for(int i = 0; i< $unknownFields.size(); i++) result = (31 * result) + $unknownFields.get(i).hashCode();
            }
            // The shift/xor steps spread the bits of the 31-multiplier result. They run in 64-bit
            // arithmetic so the high bits feed back into the low bits before truncation.
            long hashCode = result; // use long to force 64-bit math
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode; // if we lose the top bits, no worries
        }

        return $hashCode;
    }

    /**
     * The equals contract defines that two objects must contain the same data.
     *
     * @param that the object to compare to
     * @return true if and only if the "that" object is the same as "this" object
     */
    @Override
    public boolean equals(final Object that) {
        // Uses an exact class match rather than instanceof, so only this type can ever compare
        // equal.
        if (that == null || this.getClass() != that.getClass()) return false;
        final SystemUndeleteTransactionBody thatObj = (SystemUndeleteTransactionBody) that;
        // Differing cached hash codes mean the objects cannot be equal
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // The id comparison is delegated to OneOf.equals, which covers both the kind and the
        // value.
        if (id == null && thatObj.id != null) {
            return false;
        } else if (id != null && !id.equals(thatObj.id)) {
            return false;
        }
        // If we have unknown fields, then compare them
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

    /**
     * Override toString for pretty printing
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended to the text only when present, so ordinary instances print
        // just the id.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for(int i=0;i< $unknownFields.size();i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SystemUndeleteTransactionBody[" +
            "id=" + id +
            ($ufstr == null ? "" : ", " + $ufstr) +
            "]";
    }

/**
 * Getter for a {@link FileID} associated with the property {@code fileID}
 *
 * @return a field of type FileID if defined and set, otherwise null.
 */
    public @Nullable FileID fileID() {
        // Returns null instead of casting when the other kind, or UNSET, is held.
        return id.kind() == IdOneOfType.FILE_ID ? (FileID) id.value() : null;
    }

    /**
     * Check if the {@code fileID} field is present and set or not.
     *
     * @return true if the field is present and set otherwise false
     */
    public boolean hasFileID() {
        return id.kind() == IdOneOfType.FILE_ID;
    }

    /**
     * Getter with a fallback for a field of type {@code fileID}.
     * The field is optional so this method allows to define a fallback value
     * to be returned when needed
     *
     * @param defaultValue the fallback value
     * @return the field value if the field is present and set otherwise fallback
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // If fileID was set with a null value, hasFileID() is true and this returns null, not the
        // fallback.
        return hasFileID() ? fileID() : defaultValue;
    }

    /**
     * Getter for a field of type {@code fileID}.
     * The field is optional. This method strictly applies the contract of
     * optional field and might throw a NPE in case a caller is using it in
     * non-conformance with optional fields rules. The method should be used
     * to call fields which are `required` and are known to be present.
     *
     * @return the field value if the field is present and set otherwise throws NPE
     * @throws NullPointerException in case the field is not set
     */
    public @NonNull FileID fileIDOrThrow() {
        // Throws when the kind is not FILE_ID, and also when FILE_ID is set with a null value.
        return Objects.requireNonNull(fileID(),"Field fileID is null");
    }

/**
 * Getter for a {@link ContractID} associated with the property {@code contractID}
 *
 * @return a field of type ContractID if defined and set, otherwise null.
 */
    public @Nullable ContractID contractID() {
        // Returns null instead of casting when the other kind, or UNSET, is held.
        return id.kind() == IdOneOfType.CONTRACT_ID ? (ContractID) id.value() : null;
    }

    /**
     * Check if the {@code contractID} field is present and set or not.
     *
     * @return true if the field is present and set otherwise false
     */
    public boolean hasContractID() {
        return id.kind() == IdOneOfType.CONTRACT_ID;
    }

    /**
     * Getter with a fallback for a field of type {@code contractID}.
     * The field is optional so this method allows to define a fallback value
     * to be returned when needed
     *
     * @param defaultValue the fallback value
     * @return the field value if the field is present and set otherwise fallback
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // If contractID was set with a null value, this returns null, not the fallback.
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Getter for a field of type {@code contractID}.
     * The field is optional. This method strictly applies the contract of
     * optional field and might throw a NPE in case a caller is using it in
     * non-conformance with optional fields rules. The method should be used
     * to call fields which are `required` and are known to be present.
     *
     * @return the field value if the field is present and set otherwise throws NPE
     * @throws NullPointerException in case the field is not set
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID(),"Field contractID is null");
    }


    /**
     * Return the builder that produced this object
     *
     * @return a builder with all the fields set the same as this object
     */
    @NonNull
    public Builder copyBuilder() {
        // Passes this object's unknown fields along, so the builder starts from the same state.
        return new Builder(id, $unknownFields);
    }

    /**
     * Create a {@link SystemUndeleteTransactionBody.Builder} object.
     *
     * @return a new {@link SystemUndeleteTransactionBody.Builder} object.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * A fresh builder holds the shared UNSET oneof, so build() without setters produces a body
         * equal to DEFAULT.
         */
        @Nullable private OneOf<IdOneOfType> id = SystemUndeleteTransactionBodyProtoCodec.ID_UNSET;
        private final List<UnknownField> $unknownFields;

       /**
        * Build an instance of {@link SystemUndeleteTransactionBody} with all fields set to default values.
        */
        public Builder() {
            this.$unknownFields = null;
        }

       /**
        * Build an instance of {@link SystemUndeleteTransactionBody}.
        *
        * @param id The id of the file or smart contract to be undeleted.
        */
        public Builder(final OneOf<IdOneOfType> id) {
            this.$unknownFields = null;
            this.id = id;
        }

       /**
        * Build an instance of {@link SystemUndeleteTransactionBody}.
        *
        * @param id The id of the file or smart contract to be undeleted.
        * @param $unknownFields The unknown fields
        */
        public Builder(final OneOf<IdOneOfType> id,List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.id = id;
        }

        /**
         * Return the {@link SystemUndeleteTransactionBody} built from this builder
         *
         * @return a new {@link SystemUndeleteTransactionBody} object, with all fields set as supplied
         */
        public SystemUndeleteTransactionBody build() {
            return new SystemUndeleteTransactionBody(
            id, $unknownFields);
        }

        /**
         * Clear the field {@code id}.
         */
        public void clearId() {
            // Resets to the same UNSET value the no-argument constructor starts from.
            id = SystemUndeleteTransactionBodyProtoCodec.ID_UNSET;
        }

        /**
         * Setter for a field of {@code fileID} with the given value.
         *
         * @param fileID The new value
         * @return this builder instance
         */
        @NonNull
        public Builder fileID(@Nullable final FileID fileID) {
            // Setting fileID replaces any contractID set earlier, since both share the single id
            // oneof. A null value is stored as-is under FILE_ID.
            id = new OneOf<>(IdOneOfType.FILE_ID, fileID);
            return this;
        }

        /**
         * Setter for a field of {@code fileID} from a pre-built Builder.
         *
         * @param builder The builder of the new value, which will be built, resulting in an immutable value object, and stored in this builder.
         * @return this builder instance
         */
        @NonNull
        public Builder fileID(final FileID.Builder builder) {
            // The nested builder is built immediately. Later changes to that builder do not affect
            // this one.
            id = new OneOf<>(IdOneOfType.FILE_ID, builder.build());
            return this;
        }

        /**
         * Setter for a field of {@code contractID} with the given value.
         *
         * @param contractID The new value
         * @return this builder instance
         */
        @NonNull
        public Builder contractID(@Nullable final ContractID contractID) {
            // Setting contractID replaces any fileID set earlier, since both share the single id
            // oneof.
            id = new OneOf<>(IdOneOfType.CONTRACT_ID, contractID);
            return this;
        }

        /**
         * Setter for a field of {@code contractID} from a pre-built Builder.
         *
         * @param builder The builder of the new value, which will be built, resulting in an immutable value object, and stored in this builder.
         * @return this builder instance
         */
        @NonNull
        public Builder contractID(final ContractID.Builder builder) {
            id = new OneOf<>(IdOneOfType.CONTRACT_ID, builder.build());
            return this;
        }

        /**
         * Return the OneOf of id of the builder
         *
         * @return {@link OneOf} for this id
         */
        public OneOf<IdOneOfType> id() {
            return this.id;
        }
    }
}
