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

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A transaction body to undelete a file or smart contract.
 */
public final class SystemUndeleteTransactionBody {
    /**
     * Protobuf Codec for reading and writing from protobuf binary format
     */
    public static final Codec<SystemUndeleteTransactionBody> PROTOBUF = new SystemUndeleteTransactionBodyProtoCodec();

    /**
     * JSON Codec for reading and writing to JSON format
     */
    public static final JsonCodec<SystemUndeleteTransactionBody> JSON = new SystemUndeleteTransactionBodyJsonCodec();

    /**
     * A default instance of SystemUndeleteTransactionBody with all fields set to their default values.
     */
    public static final SystemUndeleteTransactionBody DEFAULT = newBuilder().build();

    /**
     * The file or smart contract identifier
     */
    private final OneOf<IdOneOfType> id;
    /**
     * Cached result of calling hashCode().  We don't need volatile here as we have no
     * requirement for this to be thread safe, if two threads were to call hashCode()
     * at the same time on the same object and both do the calculation and set the
     * variable it will not break anything, just meaning we may do the calculation more
     * than once.
     */
    private int $hashCode = -1;
    /**
     * Cached result of calling protobufSize(). We don't need volatile here as we have no
     * requirement for this to be thread safe, if two threads were to call protobufSize()
     * at the same time on the same object and both do the calculation and set the
     * variable it will not break anything, just meaning we may do the calculation more
     * than once.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Record normal constructor
     *
     * @param id              The file or smart contract identifier
     */
    public SystemUndeleteTransactionBody(final OneOf<IdOneOfType> id) {
        // id must never be null. The no-id state is a OneOf of kind UNSET from the Builder, and
        // every accessor calls id.kind() without checking for null.
        this.id = Objects.requireNonNull(id, "Parameter 'id' must be supplied and can not be null");
    }

    /**
     * The file or smart contract identifier
     * @return value for the id property
     */
    public OneOf<IdOneOfType> id() {
        return id;
    }

    /**
     * Returns the number of bytes needed to encode this object.
     * @return size in bytes
     */
    public int protobufSize() {
        // A value of -1 marks the size as not yet computed. Caching is valid because id is final.
        // Only one branch can match, and an UNSET id encodes to zero bytes.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if (id.kind() == IdOneOfType.FILE_ID) {
                _size += ProtoWriterTools.sizeOfMessage(SystemUndeleteTransactionBodySchema.FILE_ID, (FileID) id.as(), FileID.PROTOBUF);
            }
            if (id.kind() == IdOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(SystemUndeleteTransactionBodySchema.CONTRACT_ID, (ContractID) id.as(), ContractID.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Standard hashCode() method for record class SystemUndeleteTransactionBody
     */
    @Override
    public int hashCode() {
        // A result of -1 is never kept as a finished value, so such a hash is recomputed on every
        // call.
        if ($hashCode == -1) {
            int result = 1;
            // Only fields that differ from the default value contribute to the hash
            if (id != null && !id.equals(DEFAULT.id)) {
                result = 31 * result + id.hashCode();
            }
            // Spread the bits of the result through a 64bit integer mixing function
            long hashCode = result;
            // The arithmetic runs in 64 bits, and the cast below keeps only the low 32. For result
            // = 1, this step gives 1 + 2^30 = 1073741825.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals() method for record class SystemUndeleteTransactionBody
     */
    @Override
    public boolean equals(final Object that) {
        // Exact class equality is used, so instances of other classes are never equal. The cache
        // fields take no part in the comparison.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SystemUndeleteTransactionBody thatObj = (SystemUndeleteTransactionBody) that;
        if (id == null && thatObj.id != null) return false;
        if (id != null && !id.equals(thatObj.id)) return false;
        return true;
    }

    /**
     * Standard toString() method for record class SystemUndeleteTransactionBody
     */
    @Override
    public String toString() {
        return "SystemUndeleteTransactionBody[" +
                "id=" + id + "]";
    }

    // ------ Convenience Methods for Identifiers ------
    /**
     * Convenience method to get the fileID if the OneOf holds it
     * @return fileID or null if the OneOf holds another kind
     */
    public @Nullable FileID fileID(){
        // This returns null for another kind and also for FILE_ID set to null, since
        // Builder.fileID accepts null.
        return id.kind() == IdOneOfType.FILE_ID ? (FileID) id.value() : null;
    }
    /**
     * Convenience method to check if the OneOf holds the fileID
     * @return true if the id kind is FILE_ID
     */
    public boolean hasFileID(){
        return id.kind() == IdOneOfType.FILE_ID;
    }
    /**
     * Convenience method to get the fileID if set or the given default Value
     * @param defaultValue the value to return if OneOf does not contain the requested field
     * @return fileID or if not set the given default Value
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue){
        // A FILE_ID kind holding null returns that null, not defaultValue.
        return hasFileID() ? fileID() : defaultValue;
    }

    /**
     * Convenience method to get the fileID if set or throw a NullPointerException
     * @return fileID value
     * @throws NullPointerException if the fileID has not been set
     */
    public @NonNull FileID fileIDOrThrow(){
        // This throws when the kind differs and also when FILE_ID holds null.
        return Objects.requireNonNull(fileID(), "Field fileID is null");
    }
    /**
     * Convenience method to get the contractID if the OneOf holds it
     * @return contractID or null if the OneOf holds another kind
     */
    public @Nullable ContractID contractID(){
        return id.kind() == IdOneOfType.CONTRACT_ID ? (ContractID) id.value() : null;
    }
    /**
     * Convenience method to check if the OneOf holds the contractID
     * @return true if the id kind is CONTRACT_ID
     */
    public boolean hasContractID(){
        return id.kind() == IdOneOfType.CONTRACT_ID;
    }
    /**
     * Convenience method to get the contractID if set or the given default Value
     * @param defaultValue the value to return if OneOf does not contain the requested field
     * @return contractID or if not set the given default Value
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue){
        // A CONTRACT_ID kind holding null returns null instead of defaultValue.
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Convenience method to get the contractID if set or throw a NullPointerException
     * @return contractID value
     * @throws NullPointerException if the contractID has not been set
     */
    public @NonNull ContractID contractIDOrThrow(){
        // This throws for any kind other than CONTRACT_ID and for a CONTRACT_ID holding null.
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }
    // ------ Builder Pattern Convenience Methods ------

    /**
     * Create a new Builder initialized with the values of this SystemUndeleteTransactionBody
     */
    public Builder copyBuilder() {
        // The builder starts from the same OneOf reference. Its setters assign a new OneOf, so
        // this object stays unchanged.
        return new Builder(
                id
        );
    }

    /**
     * Create a new Builder instance for building normal immutable records
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Builder class for a normal immutable SystemUndeleteTransactionBody.
     */
    public static final class Builder {
        /**
         * With the shared unset value as the default, build() never passes null unless a null is
         * given to the two-argument-free constructor path below.
         */
        private OneOf<IdOneOfType> id = SystemUndeleteTransactionBodyProtoCodec.ID_UNSET;

        public Builder() {
        }

        /**
         * Create builder with the given field value
         * @param id the file or smart contract identifier
         */
        public Builder(OneOf<IdOneOfType> id) {
            // No null check is made here. A null id fails only when build() calls the record
            // constructor.
            this.id = id;
        }

        /**
         * Builds a new SystemUndeleteTransactionBody object instance.
         * @return Built SystemUndeleteTransactionBody object
         */
        public SystemUndeleteTransactionBody build(){
            return new SystemUndeleteTransactionBody(
                    this.id
            );
        }
        /**
         * Sets the new value for the id property.  All previous content will be discarded
         * @param fileID value to set property to
         * @return builder to chain calls to
         */
        public Builder fileID(@Nullable final FileID fileID) {
            // This discards any previous id, including a contractID, so only one kind is held.
            this.id = new OneOf<>(IdOneOfType.FILE_ID,fileID);
            return this;
        }

        /**
         * Sets the new value for the id property.  All previous content will be discarded
         * @param builder the builder value to set property to
         * @return builder to chain calls to
         */
        public Builder fileID(@NonNull final FileID.Builder builder) {
            // The nested builder is built immediately. Later edits to it are not seen here.
            this.id = new OneOf<>(IdOneOfType.FILE_ID,builder.build());
            return this;
        }
        /**
         * Sets the new value for the id property.  All previous content will be discarded
         * @param contractID value to set property to
         * @return builder to chain calls to
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            this.id = new OneOf<>(IdOneOfType.CONTRACT_ID,contractID);
            return this;
        }

        /**
         * Sets the new value for the id property.  All previous content will be discarded
         * @param builder the builder value to set property to
         * @return builder to chain calls to
         */
        public Builder contractID(@NonNull final ContractID.Builder builder) {
            this.id = new OneOf<>(IdOneOfType.CONTRACT_ID,builder.build());
            return this;
        }
    }

    /**
     * The ordinals are protobuf field numbers. UNSET is -1, which is never a wire field.
     */
    public enum IdOneOfType implements EnumWithProtoMetadata {
        // UNSET, no field of the oneof is set
        UNSET(-1, "UNSET"),
        // 1 - FILE_ID
        FILE_ID(1, "fileID"),
        // 2 - CONTRACT_ID
        CONTRACT_ID(2, "contractID");

        /**
         * The Protobuf ordinal of this enum value. This is useful for serializing/deserializing
         * to Protobuf.
         */
        private final int protoOrdinal;

        /** The Protobuf field name of this enum value */
        private final String protoName;

        /**
         * Constructor that takes the Protobuf wire ordinal and the field name.
         *
         * @param i A Protobuf wire ordinal
         * @param n The Protobuf field name
         */
        IdOneOfType(final int i, final String n) {
            protoOrdinal = i;
            protoName = n;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get an enum value from the Protobuf ordinal
         *
         * @param ordinal the ordinal value of the enum to retrieve
         * @return The retrieved enum.
         */
        public static IdOneOfType fromProtobufOrdinal(final int ordinal) {
            // Only 1 and 2 are recognized. Any other number, including -1 for UNSET, throws.
            switch (ordinal) {
                case 1: {
                    return FILE_ID;
                }
                case 2: {
                    return CONTRACT_ID;
                }
                default:
                    throw new IllegalArgumentException("Unknown protobuf ordinal "+ordinal);
            }
        }

        /**
         * Get an enum value from the Protobuf string value
         *
         * @param name the enum value name to retrieve
         * @return The retrieved enum.
         */
        public static IdOneOfType fromString(final String name){
            // The constant name and the field name both resolve. "UNSET" and unknown text throw,
            // and a null name throws NullPointerException from the String switch.
            switch(name){
                case "FILE_ID":
                case "fileID": return FILE_ID;
                case "CONTRACT_ID":
                case "contractID": return CONTRACT_ID;
                default:
                    throw new IllegalArgumentException("Unknown token kyc status "+name);
            }
        }
    }
}
