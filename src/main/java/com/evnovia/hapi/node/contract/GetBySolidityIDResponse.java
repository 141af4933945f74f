package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDResponseJsonCodec;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDResponseProtoCodec;
import com.evnovia.hapi.node.contract.schema.GetBySolidityIDResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Deprecated response to the `GetBySolidityID` Query.
 */
@Deprecated
public final class GetBySolidityIDResponse {
    /**
     * The default instance of {@link GetBySolidityIDResponse}.
     */
    public static final GetBySolidityIDResponse DEFAULT = newBuilder().build();

    /**
     * Codec for reading and writing a {@link GetBySolidityIDResponse} object in protobuf binary format.
     */
    public static final Codec<GetBySolidityIDResponse> PROTOBUF = new GetBySolidityIDResponseProtoCodec();

    /**
     * Codec for reading and writing a {@link GetBySolidityIDResponse} object in JSON format.
     */
    public static final JsonCodec<GetBySolidityIDResponse> JSON = new GetBySolidityIDResponseJsonCodec();

    /**
     * The standard response information for queries.<br/>
     * • This includes the values requested in the `QueryHeader`
     * (cost, state proof, both cost and state proof, or neither).
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * An ID referencing an account, if any.<br/>
     * If there is no account with the Solidity address, this value SHALL be unset.
     */
    @Nullable
    private final AccountID accountID;
    /**
     * An ID referencing a file, if any.<br/>
     * If there is no file with the Solidity address, this value SHALL be unset.
     */
    @Nullable
    private final FileID fileID;
    /**
     * An ID referencing a contract, if any.<br/>
     * If there is no contract with the Solidity address, this value SHALL be unset.
     */
    @Nullable
    private final ContractID contractID;
    // Cache of the hash code for this instance
    private int $hashCode = -1;

    // Cache of the protobuf encoded size of this object
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param header The standard response information for queries.<br/>
     * • This includes the values requested in the `QueryHeader`
     * (cost, state proof, both cost and state proof, or neither).
     * @param accountID An ID referencing an account, if any.<br/>
     * If there is no account with the Solidity address, this value SHALL be unset.
     * @param fileID An ID referencing a file, if any.<br/>
     * If there is no file with the Solidity address, this value SHALL be unset.
     * @param contractID An ID referencing a contract, if any.<br/>
     * If there is no contract with the Solidity address, this value SHALL be unset.
     */
    public GetBySolidityIDResponse(
            @Nullable final ResponseHeader header,
            @Nullable final AccountID accountID,
            @Nullable final FileID fileID,
            @Nullable final ContractID contractID) {
        this(header, accountID, fileID, contractID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GetBySolidityIDResponse(
            @Nullable final ResponseHeader header,
            @Nullable final AccountID accountID,
            @Nullable final FileID fileID,
            @Nullable final ContractID contractID,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No field is normalized or checked. Any of the four may be null, and nothing stops more
        // than one ID from being set at once.
        this.header = header;
        this.accountID = accountID;
        this.fileID = fileID;
        this.contractID = contractID;
    }

    /**
     * The standard response information for queries.<br/>
     * • This includes the values requested in the `QueryHeader`
     * (cost, state proof, both cost and state proof, or neither).
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * An ID referencing an account, if any.<br/>
     * If there is no account with the Solidity address, this value SHALL be unset.
     */
    public AccountID accountID() {
        return accountID;
    }

    /**
     * An ID referencing a file, if any.<br/>
     * If there is no file with the Solidity address, this value SHALL be unset.
     */
    public FileID fileID() {
        return fileID;
    }

    /**
     * An ID referencing a contract, if any.<br/>
     * If there is no contract with the Solidity address, this value SHALL be unset.
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * Gets the unknown fields from parsing this {@code GetBySolidityIDResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that will be needed to write out this object in protobuf wire format.
     */
    public int protobufSize() {
        // -1 marks a size not yet computed, and sizes are never negative. The cached sum stays
        // valid because all four fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // There is one term per field. A field added to the class needs its own term here, or
            // the total undercounts.
            _size += ProtoWriterTools.sizeOfMessage(GetBySolidityIDResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(GetBySolidityIDResponseSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(GetBySolidityIDResponseSchema.FILE_ID, fileID, FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(GetBySolidityIDResponseSchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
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
     * Override of hashCode method that generates a hash code based on the values that make this object unique.
     * @return a calculated hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks a hash not yet computed. A mixed result of exactly -1 is recomputed on every
        // call, though it never changes.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT has all four fields null, so every non-null field adds a term, and int
            // overflow just wraps. Order matters: with only accountID (hash a) and contractID
            // (hash c) set, result = 31 * (31 * 1 + a) + c = 961 + 31a + c. Reordering these
            // checks changes the hash values produced.
            if (header != null && !header.equals(DEFAULT.header)) result = 31 * result + header.hashCode();
            if (accountID != null && !accountID.equals(DEFAULT.accountID))
                result = 31 * result + accountID.hashCode();
            if (fileID != null && !fileID.equals(DEFAULT.fileID))
                result = 31 * result + fileID.hashCode();
            if (contractID != null && !contractID.equals(DEFAULT.contractID))
                result = 31 * result + contractID.hashCode();
            // Widening to long lets the left shifts carry bits above 32 before the
            // xor-right-shifts fold them back down, and the cast keeps the low 32 bits. An
            // instance with every field null starts from result 1, as DEFAULT does, and so shares
            // its hash.
            long hashCode = result;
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
     * Override of equals method that compares the values that make this object unique.
     * @param that The object to be compared.
     * @return if the two objects are equal
     */
    @Override
    public boolean equals(final Object that) {
        // Only an exact class match can be equal, and fields are then compared in declaration
        // order. A null field equals only a null field, so any non-null ID, whatever its content,
        // is unequal to an unset one.
        if (that != null && this.getClass() == that.getClass()) {
            final GetBySolidityIDResponse thatObj = (GetBySolidityIDResponse) that;
            if (this.header == null && thatObj.header != null) return false;
            if (this.header != null && !this.header.equals(thatObj.header)) return false;
            if (this.accountID == null && thatObj.accountID != null) return false;
            if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) return false;
            if (this.fileID == null && thatObj.fileID != null) return false;
            if (this.fileID != null && !this.fileID.equals(thatObj.fileID)) return false;
            if (this.contractID == null && thatObj.contractID != null) return false;
            if (this.contractID != null && !this.contractID.equals(thatObj.contractID)) return false;
            return true;
        }
        return false;
    }

    /**
     * Override of the toString method that generates a human readable view of this object.
     *
     * @return a human readable string representing this object's state.
     */
    @Override
    public String toString() {
        // Unset fields print as "null".
        return "GetBySolidityIDResponse[header=" + this.header + ", "
                + "accountID=" + this.accountID + ", "
                + "fileID=" + this.fileID + ", "
                + "contractID=" + this.contractID + "]";
    }

    /* --- Helper Methods --- */
    /**
     * Check if the {@link #header()} submessage is present.
     *
     * @return true if the submessage is present, otherwise false.
     */
    public boolean hasHeader() {
        // Presence means only non-null; nothing records whether a field was explicitly cleared or
        // never set.
        return this.header != null;
    }

    /**
     * Return the value if populated, the given default value otherwise.
     * @param defaultValue A default value to return in the case this field is not set.
     * @return This field value, or the given default value if not set.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default is returned as given, so a null default yields null.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Return the value if populated, Otherwise, throw {@link NullPointerException}.
     * @return This field value if not null.
     * @throws NullPointerException if the field is not populated.
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // When the header is unset this throws NullPointerException with a message naming the
        // field.
        return Objects.requireNonNull(this.header, "Field header is null");
    }

    /**
     * Accessor for the field, with a functional assist to perform work if (and only if) the value is set.
     * @param ifPresent A <i>consumer</i> callback that will be invoked with this property if it is present.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    /**
     * Check if the {@link #accountID()} submessage is present.
     *
     * @return true if the submessage is present, otherwise false.
     */
    public boolean hasAccountID() {
        // accountID, fileID and contractID are tested independently, so a response may report
        // none, one or several of them.
        return this.accountID != null;
    }

    /**
     * Return the value if populated, the given default value otherwise.
     * @param defaultValue A default value to return in the case this field is not set.
     * @return This field value, or the given default value if not set.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned unchecked, so a null default yields null when accountID is
        // unset.
        return hasAccountID() ? this.accountID : defaultValue;
    }

    /**
     * Return the value if populated, Otherwise, throw {@link NullPointerException}.
     * @return This field value if not null.
     * @throws NullPointerException if the field is not populated.
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(this.accountID, "Field accountID is null");
    }

    /**
     * Accessor for the field, with a functional assist to perform work if (and only if) the value is set.
     * @param ifPresent A <i>consumer</i> callback that will be invoked with this property if it is present.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        // The callback runs at most once, and not at all when accountID is null.
        if (hasAccountID()) {
            ifPresent.accept(this.accountID);
        }
    }

    /**
     * Check if the {@link #fileID()} submessage is present.
     *
     * @return true if the submessage is present, otherwise false.
     */
    public boolean hasFileID() {
        return this.fileID != null;
    }

    /**
     * Return the value if populated, the given default value otherwise.
     * @param defaultValue A default value to return in the case this field is not set.
     * @return This field value, or the given default value if not set.
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // The default is returned unchecked, so a null default yields null when fileID is unset.
        return hasFileID() ? this.fileID : defaultValue;
    }

    /**
     * Return the value if populated, Otherwise, throw {@link NullPointerException}.
     * @return This field value if not null.
     * @throws NullPointerException if the field is not populated.
     */
    @NonNull
    public FileID fileIDOrThrow() {
        return Objects.requireNonNull(this.fileID, "Field fileID is null");
    }

    /**
     * Accessor for the field, with a functional assist to perform work if (and only if) the value is set.
     * @param ifPresent A <i>consumer</i> callback that will be invoked with this property if it is present.
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            ifPresent.accept(this.fileID);
        }
    }

    /**
     * Check if the {@link #contractID()} submessage is present.
     *
     * @return true if the submessage is present, otherwise false.
     */
    public boolean hasContractID() {
        return this.contractID != null;
    }

    /**
     * Return the value if populated, the given default value otherwise.
     * @param defaultValue A default value to return in the case this field is not set.
     * @return This field value, or the given default value if not set.
     */
    public ContractID contractIDOrElse(@NonNull final ContractID defaultValue) {
        // The default is returned unchecked, so a null default yields null when contractID is
        // unset.
        return hasContractID() ? this.contractID : defaultValue;
    }

    /**
     * Return the value if populated, Otherwise, throw {@link NullPointerException}.
     * @return This field value if not null.
     * @throws NullPointerException if the field is not populated.
     */
    @NonNull
    public ContractID contractIDOrThrow() {
        return Objects.requireNonNull(this.contractID, "Field contractID is null");
    }

    /**
     * Accessor for the field, with a functional assist to perform work if (and only if) the value is set.
     * @param ifPresent A <i>consumer</i> callback that will be invoked with this property if it is present.
     */
    public void ifContractID(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractID()) {
            ifPresent.accept(this.contractID);
        }
    }

    /**
     * Creates a builder initialized with the contents of this object.<br/>
     * This method is used to convert this immutable object to a mutable builder.
     * @return A new builder initialized with this value.
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder starts from this instance's four values, and later changes to it never reach
        // this instance.
        return new Builder(header, accountID, fileID, contractID);
    }

    /**
     * Creates a new builder for constructing a new immutable {@link GetBySolidityIDResponse} object.<br/>
     * The builder initially contains the default property values and is equivalent
     * to the {@link #DEFAULT} instance of {@link GetBySolidityIDResponse}.<br/>
     * Instances are constructed by setting values into a builder, then invoking the
     * {@link Builder#build()} method to create the immutable instance.
     * @return A new empty builder.
     */
    @NonNull
    public static GetBySolidityIDResponse.Builder newBuilder() {
        // An untouched builder builds an object equal to DEFAULT, with all four fields null.
        return new Builder();
    }

    /**
     * Builder class for building immutable {@link GetBySolidityIDResponse} objects.
     */
    public static final class Builder {
        /**
         * The standard response information for queries.<br/>
         * • This includes the values requested in the `QueryHeader`
         * (cost, state proof, both cost and state proof, or neither).
         */
        @Nullable
        private ResponseHeader header = null;
        /**
         * An ID referencing an account, if any.<br/>
         * If there is no account with the Solidity address, this value SHALL be unset.
         */
        @Nullable
        private AccountID accountID = null;
        /**
         * An ID referencing a file, if any.<br/>
         * If there is no file with the Solidity address, this value SHALL be unset.
         */
        @Nullable
        private FileID fileID = null;
        /**
         * An ID referencing a contract, if any.<br/>
         * If there is no contract with the Solidity address, this value SHALL be unset.
         */
        @Nullable
        private ContractID contractID = null;

        /**
         * Constructor.
         * @param header The standard response information for queries.<br/>
         * • This includes the values requested in the `QueryHeader`
         * (cost, state proof, both cost and state proof, or neither).
         * @param accountID An ID referencing an account, if any.<br/>
         * If there is no account with the Solidity address, this value SHALL be unset.
         * @param fileID An ID referencing a file, if any.<br/>
         * If there is no file with the Solidity address, this value SHALL be unset.
         * @param contractID An ID referencing a contract, if any.<br/>
         * If there is no contract with the Solidity address, this value SHALL be unset.
         */
        public Builder(
                @Nullable final ResponseHeader header,
                @Nullable final AccountID accountID,
                @Nullable final FileID fileID,
                @Nullable final ContractID contractID) {
            // Values are stored as given with no null handling, mirroring the class constructor.
            this.header = header;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
        }

        /**
         * Constructor.
         */
        public Builder() {}

        /**
         * Build the {@link GetBySolidityIDResponse} instance. This will generate a new object each time, even if called twice.
         * @return A newly created {@link GetBySolidityIDResponse} object that contains the values previously set through this
         * builder.
         */
        @NonNull
        public GetBySolidityIDResponse build() {
            // Each call returns a fresh instance with empty size and hash caches. Later setter
            // calls do not affect instances already built.
            return new GetBySolidityIDResponse(this.header, this.accountID, this.fileID, this.contractID);
        }

        /**
         * Set the value for the {@code header} field.
         * @param header The standard response information for queries.<br/>
         * • This includes the values requested in the `QueryHeader`
         * (cost, state proof, both cost and state proof, or neither).
         * @return A reference to this Builder
         */
        @NonNull
        public Builder header(@Nullable ResponseHeader header) {
            // Passing null unsets the header.
            this.header = header;
            return this;
        }

        /**
         * Set the value for the {@code header} field.<br/>
         * Convenience method for building a submessage value with a sub-builder.
         * @param header The builder for a new ResponseHeader to use
         * for the message in the {@code ResponseHeader} field.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder header(@NonNull ResponseHeader.Builder header) {
            // The sub-builder is built now, so later changes to it are not seen here.
            this.header = header.build();
            return this;
        }

        /**
         * Set the value for the {@code accountID} field.
         * @param accountID An ID referencing an account, if any.<br/>
         * If there is no account with the Solidity address, this value SHALL be unset.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder accountID(@Nullable AccountID accountID) {
            // Passing null clears accountID and leaves the other IDs untouched, so clearing one
            // does not select another.
            this.accountID = accountID;
            return this;
        }

        /**
         * Set the value for the {@code accountID} field.<br/>
         * Convenience method for building a submessage value with a sub-builder.
         * @param accountID The builder for a new AccountID to use
         * for the message in the {@code AccountID} field.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder accountID(@NonNull AccountID.Builder accountID) {
            // This is built immediately, so further edits to the AccountID builder are ignored.
            this.accountID = accountID.build();
            return this;
        }

        /**
         * Set the value for the {@code fileID} field.
         * @param fileID An ID referencing a file, if any.<br/>
         * If there is no file with the Solidity address, this value SHALL be unset.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder fileID(@Nullable FileID fileID) {
            // Null clears fileID without touching accountID or contractID.
            this.fileID = fileID;
            return this;
        }

        /**
         * Set the value for the {@code fileID} field.<br/>
         * Convenience method for building a submessage value with a sub-builder.
         * @param fileID The builder for a new FileID to use
         * for the message in the {@code FileID} field.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder fileID(@NonNull FileID.Builder fileID) {
            // This is built immediately, so further edits to the FileID builder are ignored.
            this.fileID = fileID.build();
            return this;
        }

        /**
         * Set the value for the {@code contractID} field.
         * @param contractID An ID referencing a contract, if any.<br/>
         * If there is no contract with the Solidity address, this value SHALL be unset.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder contractID(@Nullable ContractID contractID) {
            // Null clears contractID without touching accountID or fileID.
            this.contractID = contractID;
            return this;
        }

        /**
         * Set the value for the {@code contractID} field.<br/>
         * Convenience method for building a submessage value with a sub-builder.
         * @param contractID The builder for a new ContractID to use
         * for the message in the {@code ContractID} field.
         * @return A reference to this Builder
         */
        @NonNull
        public Builder contractID(@NonNull ContractID.Builder contractID) {
            // This is built immediately, so further edits to the ContractID builder are ignored.
            this.contractID = contractID.build();
            return this;
        }
    }
}
