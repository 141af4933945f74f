package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.SystemDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transaction body to delete a file or smart contract, with an optional expiration time.
 */
public final class SystemDeleteTransactionBody {
    /**
     * Protobuf Codec for reading and writing from protobuf binary format
     */
    public static final Codec<SystemDeleteTransactionBody> PROTOBUF = new SystemDeleteTransactionBodyProtoCodec();

    /**
     * JSON Codec for reading and writing to JSON format
     */
    public static final JsonCodec<SystemDeleteTransactionBody> JSON = new SystemDeleteTransactionBodyJsonCodec();

    /**
     * A default instance of SystemDeleteTransactionBody with all fields set to their default values.
     */
    public static final SystemDeleteTransactionBody DEFAULT = newBuilder().build();

    /**
     * The file or smart contract identifier
     */
    private final OneOf<IdOneOfType> id;
    /**
     * The expiration time of the deleted file or smart contract
     */
    @Nullable
    private final TimestampSeconds expirationTime;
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
     * @param expirationTime  The expiration time of the deleted file or smart contract
     */
    public SystemDeleteTransactionBody(final OneOf<IdOneOfType> id, final TimestampSeconds expirationTime) {
        // A missing id is never null here: "no id" is a OneOf of kind UNSET, which the Builder
        // supplies by default. Every accessor below calls id.kind() without a null check and
        // relies on this. expirationTime may be null, which means it is absent.
        this.id = Objects.requireNonNull(id, "Parameter 'id' must be supplied and can not be null");
        this.expirationTime = expirationTime;
    }

    /**
     * The file or smart contract identifier
     * @return value for the id property
     */
    public OneOf<IdOneOfType> id() {
        return id;
    }

    /**
     * The expiration time of the deleted file or smart contract
     * @return value for the expirationTime property
     */
    public TimestampSeconds expirationTime() {
        return expirationTime;
    }

    /**
     * Returns the number of bytes needed to encode this object.
     * @return size in bytes
     */
    public int protobufSize() {
        // The cached size is only valid because the object is immutable. Only one of the two id
        // branches can match, since the OneOf has a single kind. UNSET adds no bytes for the id.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            if (id.kind() == IdOneOfType.FILE_ID) {
                _size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.FILE_ID, (FileID) id.as(), FileID.PROTOBUF);
            }
            if (id.kind() == IdOneOfType.CONTRACT_ID) {
                _size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.CONTRACT_ID, (ContractID) id.as(), ContractID.PROTOBUF);
            }
            _size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.EXPIRATION_TIME, expirationTime, TimestampSeconds.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Standard hashCode() method for record class SystemDeleteTransactionBody
     */
    @Override
    public int hashCode() {
        // A value of -1 means "not computed yet". This cache holds only because both fields are
        // final. A hash that happens to come out as -1 is just recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // Only fields that differ from the default value contribute to the hash
            if (id != null && !id.equals(DEFAULT.id)) {
                result = 31 * result + id.hashCode();
            }
            if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) {
                result = 31 * result + expirationTime.hashCode();
            }
            // Spread the bits of the result through a 64bit integer mixing function
            long hashCode = result;
            // The mixing runs on a long so that shifts of up to 30 bits keep their carries until
            // the final cast. The cast then keeps only the low 32 bits. For result = 1, this first
            // step gives 1 + 2^30 = 1073741825.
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
     * Standard equals() method for record class SystemDeleteTransactionBody
     */
    @Override
    public boolean equals(final Object that) {
        // This compares exact classes rather than using instanceof, so a subclass instance is
        // never equal. The cached hash and size fields are left out, so equality depends only on
        // id and expirationTime.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SystemDeleteTransactionBody thatObj = (SystemDeleteTransactionBody) that;
        if (id == null && thatObj.id != null) return false;
        if (id != null && !id.equals(thatObj.id)) return false;
        // Two null expiration times count as equal. This matches hashCode, which skips null
        // values.
        if (expirationTime == null && thatObj.expirationTime != null) return false;
        if (expirationTime != null && !expirationTime.equals(thatObj.expirationTime)) return false;
        return true;
    }

    /**
     * Standard toString() method for record class SystemDeleteTransactionBody
     */
    @Override
    public String toString() {
        return "SystemDeleteTransactionBody[" +
                "id=" + id + ", " +
                "expirationTime=" + expirationTime + "]";
    }

    // ------ Convenience Methods for Identifiers ------

    /**
     * Convenience method to check if the expirationTime has a value
     * @return true is expirationTime has been set to a non-null value
     */
    public boolean hasExpirationTime() {
        return expirationTime != null;
    }

    /**
     * Convenience method to get the expirationTime if set or the given default Value
     * @param defaultValue the value to return if property expirationTime is null
     * @return expirationTime or if null the given default Value
     */
    public TimestampSeconds expirationTimeOrElse(@NonNull final TimestampSeconds defaultValue) {
        // defaultValue is returned only when expirationTime is null. It is not checked for null
        // itself.
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Convenience method to get the expirationTime if set or throw a NullPointerException
     * @return expirationTime value
     * @throws NullPointerException if the expirationTime has not been set
     */
    public @NonNull TimestampSeconds expirationTimeOrThrow() {
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Convenience method to check if the expirationTime has been set and if so call the given consumer with the value
     * @param ifPresent the consumer that is called if expirationTime has a value
     */
    public void ifExpirationTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
        if (hasExpirationTime()) {
            // The consumer is never called when expirationTime is absent.
            ifPresent.accept(expirationTime);
        }
    }
    /**
     * Convenience method to get the fileID if the OneOf holds it
     * @return fileID or null if the OneOf holds another kind
     */
    public @Nullable FileID fileID(){
        // This returns null both when the kind is not FILE_ID and when FILE_ID was set with a null
        // value. The Builder setter accepts null.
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
        // If the kind is FILE_ID but the held value is null, this returns that null rather than
        // defaultValue.
        return hasFileID() ? fileID() : defaultValue;
    }

    /**
     * Convenience method to get the fileID if set or throw a NullPointerException
     * @return fileID value
     * @throws NullPointerException if the fileID has not been set
     */
    public @NonNull FileID fileIDOrThrow(){
        // This throws for a different kind and also for a FILE_ID holding null.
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
        // As with fileIDOrElse, a CONTRACT_ID holding null yields null, not defaultValue.
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Convenience method to get the contractID if set or throw a NullPointerException
     * @return contractID value
     * @throws NullPointerException if the contractID has not been set
     */
    public @NonNull ContractID contractIDOrThrow(){
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }
    // ------ Builder Pattern Convenience Methods ------

    /**
     * Create a new Builder initialized with the values of this SystemDeleteTransactionBody
     */
    public Builder copyBuilder() {
        // The new builder starts with the same references as this object. Builder setters replace
        // fields instead of changing them, so editing the copy leaves this object unchanged.
        return new Builder(
                id,
                expirationTime
        );
    }

    /**
     * Create a new Builder instance for building normal immutable records
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Builder class for a normal immutable SystemDeleteTransactionBody.
     */
    public static final class Builder {
        /**
         * Starting from the shared unset value means build() with no id set still passes the
         * constructor's non-null check.
         */
        private OneOf<IdOneOfType> id = SystemDeleteTransactionBodyProtoCodec.ID_UNSET;
        @Nullable
        private TimestampSeconds expirationTime = null;

        public Builder() {
        }

        /**
         * Create builder with the given field values
         * @param id the file or smart contract identifier
         * @param expirationTime the expiration time
         */
        public Builder(OneOf<IdOneOfType> id,TimestampSeconds expirationTime) {
            // No check is made here. A null id is rejected only later, when build() reaches the
            // record constructor.
            this.id = id;
            this.expirationTime = expirationTime;
        }

        /**
         * Builds a new SystemDeleteTransactionBody object instance.
         * @return Built SystemDeleteTransactionBody object
         */
        public SystemDeleteTransactionBody build(){
            return new SystemDeleteTransactionBody(
                    this.id,
                    this.expirationTime
            );
        }
        /**
         * Sets the new value for the id property.  All previous content will be discarded
         * @param fileID value to set property to
         * @return builder to chain calls to
         */
        public Builder fileID(@Nullable final FileID fileID) {
            // This replaces whatever the OneOf held, including a contractID. At most one of the
            // two ids is ever kept.
            this.id = new OneOf<>(IdOneOfType.FILE_ID,fileID);
            return this;
        }

        /**
         * Sets the new value for the id property.  All previous content will be discarded
         * @param builder the builder value to set property to
         * @return builder to chain calls to
         */
        public Builder fileID(@NonNull final FileID.Builder builder) {
            // The nested builder is built right away. Later changes to that builder do not reach
            // this one.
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
        /**
         * Sets the new value for the expirationTime property
         * @param expirationTime value to set property to
         * @return builder to chain calls to
         */
        public Builder expirationTime(@Nullable
            final TimestampSeconds expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Sets the new value for the expirationTime property
         * @param builder the builder with value to set property to
         * @return builder to chain calls to
         */
        public Builder expirationTime(@NonNull
            final TimestampSeconds.Builder builder) {
            // The value is built at call time, so later edits to the passed builder have no
            // effect.
            this.expirationTime = builder.build();
            return this;
        }
    }

    /**
     * Each constant pairs a protobuf field number with the field name. UNSET uses -1, which is
     * never a field number on the wire.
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
            // Only field numbers 1 and 2 map to a kind. UNSET cannot be obtained here, so -1 or
            // any other number throws.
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
            // Both the constant name and the protobuf field name are accepted. "UNSET" and any
            // other text throw, and a null name fails with NullPointerException because of the
            // switch on String.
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
