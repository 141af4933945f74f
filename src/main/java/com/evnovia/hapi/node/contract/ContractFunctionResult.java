/*
 * Holds the immutable outcome of one contract execution as fourteen protobuf-mapped fields plus
 * any unknown fields kept from parsing, with static PROTOBUF and JSON codecs and a DEFAULT
 * instance built from an empty Builder. Records are created through the Builder, either with
 * newBuilder or with copyBuilder from an existing record, or directly through one of two
 * constructors, the longer of which also takes unknown fields. protobufSize and hashCode each
 * compute once and cache their result in a mutable int field that starts at -1, and equals uses
 * both cached hashes to reject early. hashCode skips single-value fields equal to DEFAULT's, so
 * its result depends on the Builder's field defaults.
 */
package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.codec.ContractFunctionResultJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractFunctionResultProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractFunctionResultSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The result of a smart contract call or create: the output, the gas used, the logs and the contracts created.
 */
public final class ContractFunctionResult {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ContractFunctionResult> PROTOBUF = new ContractFunctionResultProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ContractFunctionResult> JSON = new ContractFunctionResultJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ContractFunctionResult objects that are just the default value.
     */
    public static final ContractFunctionResult DEFAULT = newBuilder().build();
    /**
     * The contract ID.
     */
    @Nullable
    private final ContractID contractID;
    /**
     * The contract call result.
     */
    private final Bytes contractCallResult;
    /**
     * The error message.
     */
    private final String errorMessage;
    /**
     * The bloom.
     */
    private final Bytes bloom;
    /**
     * The gas used.
     */
    private final long gasUsed;
    /**
     * The log info.
     */
    @NonNull
    private final List<ContractLoginfo> logInfo;
    /**
     * The created contract IDs.
     */
    @NonNull
    private final List<ContractID> createdContractIDs;
    /**
     * The evm address.
     */
    private final Bytes evmAddress;
    /**
     * The gas.
     */
    private final long gas;
    /**
     * The amount.
     */
    private final long amount;
    /**
     * The function parameters.
     */
    private final Bytes functionParameters;
    /**
     * The sender id.
     */
    @Nullable
    private final AccountID senderId;
    /**
     * The contract nonces.
     */
    @NonNull
    private final List<ContractNonceInfo> contractNonces;
    /**
     * The signer nonce.
     */
    @Nullable
    private final Long signerNonce;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param contractID the contract ID.
     * @param contractCallResult the contract call result.
     * @param errorMessage the error message.
     * @param bloom the bloom.
     * @param gasUsed the gas used.
     * @param logInfo the log info.
     * @param createdContractIDs the created contract IDs.
     * @param evmAddress the evm address.
     * @param gas the gas.
     * @param amount the amount.
     * @param functionParameters the function parameters.
     * @param senderId the sender id.
     * @param contractNonces the contract nonces.
     * @param signerNonce the signer nonce.
     */
    public ContractFunctionResult(
        final ContractID contractID,
        final Bytes contractCallResult,
        final String errorMessage,
        final Bytes bloom,
        final long gasUsed,
        final List<ContractLoginfo> logInfo,
        final List<ContractID> createdContractIDs,
        final Bytes evmAddress,
        final long gas,
        final long amount,
        final Bytes functionParameters,
        final AccountID senderId,
        final List<ContractNonceInfo> contractNonces,
        final Long signerNonce) {
        // Unknown fields are left null rather than set to an empty list, and getUnknownFields,
        // equals and toString treat null and empty alike. Only the three list fields are replaced
        // by an empty list when null, so the list accessors and the loops in hashCode never see
        // null. The other reference fields, such as contractCallResult or errorMessage, are stored
        // as given and may be null when this constructor is called directly.
        $unknownFields = null;
        this.contractID = contractID;
        this.contractCallResult = contractCallResult;
        this.errorMessage = errorMessage;
        this.bloom = bloom;
        this.gasUsed = gasUsed;
        // The list is stored as passed, not copied, so this record shares it with the caller and
        // reflects any later change to it; the same holds for the other two lists.
        this.logInfo = logInfo != null ? logInfo : Collections.emptyList();
        this.createdContractIDs = createdContractIDs != null ? createdContractIDs : Collections.emptyList();
        this.evmAddress = evmAddress;
        this.gas = gas;
        this.amount = amount;
        this.functionParameters = functionParameters;
        this.senderId = senderId;
        this.contractNonces = contractNonces != null ? contractNonces : Collections.emptyList();
        this.signerNonce = signerNonce;
    }

    /**
     * Full constructor for this record.
     *
     * @param contractID the contract ID.
     * @param contractCallResult the contract call result.
     * @param errorMessage the error message.
     * @param bloom the bloom.
     * @param gasUsed the gas used.
     * @param logInfo the log info.
     * @param createdContractIDs the created contract IDs.
     * @param evmAddress the evm address.
     * @param gas the gas.
     * @param amount the amount.
     * @param functionParameters the function parameters.
     * @param senderId the sender id.
     * @param contractNonces the contract nonces.
     * @param signerNonce the signer nonce.
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ContractFunctionResult(
        final ContractID contractID,
        final Bytes contractCallResult,
        final String errorMessage,
        final Bytes bloom,
        final long gasUsed,
        final List<ContractLoginfo> logInfo,
        final List<ContractID> createdContractIDs,
        final Bytes evmAddress,
        final long gas,
        final long amount,
        final Bytes functionParameters,
        final AccountID senderId,
        final List<ContractNonceInfo> contractNonces,
        final Long signerNonce,
        final List<UnknownField> $unknownFields) {
        // The unknown-field list is wrapped in an unmodifiable view, which blocks changes made
        // through this record but still reads through to the caller's list. Null stays null so the
        // other members can test for absence.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractID = contractID;
        this.contractCallResult = contractCallResult;
        this.errorMessage = errorMessage;
        this.bloom = bloom;
        this.gasUsed = gasUsed;
        this.logInfo = logInfo != null ? logInfo : Collections.emptyList();
        this.createdContractIDs = createdContractIDs != null ? createdContractIDs : Collections.emptyList();
        this.evmAddress = evmAddress;
        this.gas = gas;
        this.amount = amount;
        this.functionParameters = functionParameters;
        this.senderId = senderId;
        this.contractNonces = contractNonces != null ? contractNonces : Collections.emptyList();
        this.signerNonce = signerNonce;
    }

    /**
     * The contract ID.
     */
    public ContractID contractID() {
        return contractID;
    }

    /**
     * The contract call result.
     */
    public Bytes contractCallResult() {
        return contractCallResult;
    }

    /**
     * The error message.
     */
    public String errorMessage() {
        return errorMessage;
    }

    /**
     * The bloom.
     */
    public Bytes bloom() {
        return bloom;
    }

    /**
     * The gas used.
     */
    public long gasUsed() {
        return gasUsed;
    }

    /**
     * The log info.
     */
    public List<ContractLoginfo> logInfo() {
        return logInfo;
    }

    /**
     * The created contract IDs.
     */
    public List<ContractID> createdContractIDs() {
        return createdContractIDs;
    }

    /**
     * The evm address.
     */
    public Bytes evmAddress() {
        // May be null, because the Builder default for this field is null, unlike the other Bytes
        // fields, which default to Bytes.EMPTY.
        return evmAddress;
    }

    /**
     * The gas.
     */
    public long gas() {
        return gas;
    }

    /**
     * The amount.
     */
    public long amount() {
        return amount;
    }

    /**
     * The function parameters.
     */
    public Bytes functionParameters() {
        return functionParameters;
    }

    /**
     * The sender id.
     */
    public AccountID senderId() {
        return senderId;
    }

    /**
     * The contract nonces.
     */
    public List<ContractNonceInfo> contractNonces() {
        return contractNonces;
    }

    /**
     * The signer nonce.
     */
    public Long signerNonce() {
        // Boxed so that it can be null, which is its Builder default; protobufSize sizes it with
        // the optional-long helper.
        return signerNonce;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is reported as an empty list so callers never need a null check; a non-null value
        // is the unmodifiable view made by the full constructor.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The size is computed on the first call and cached, and since every field is final the
        // cached value can't go stale. A size is never negative, so -1 works as the
        // not-yet-computed marker.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each line adds the encoded size of one field using its definition in
            // ContractFunctionResultSchema; message and list fields pass the nested type's
            // PROTOBUF codec to size their contents.
            _size += ProtoWriterTools.sizeOfMessage(ContractFunctionResultSchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ContractFunctionResultSchema.CONTRACT_CALL_RESULT, contractCallResult, true);
            _size += ProtoWriterTools.sizeOfString(ContractFunctionResultSchema.ERROR_MESSAGE, errorMessage, true);
            _size += ProtoWriterTools.sizeOfBytes(ContractFunctionResultSchema.BLOOM, bloom, true);
            _size += ProtoWriterTools.sizeOfLong(ContractFunctionResultSchema.GAS_USED, gasUsed, true);
            _size += ProtoWriterTools.sizeOfMessageList(ContractFunctionResultSchema.LOG_INFO, logInfo, ContractLoginfo.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ContractFunctionResultSchema.CREATED_CONTRACT_IDS, createdContractIDs, ContractID.PROTOBUF);
            // evmAddress and, further down, signerNonce are sized with the optional helpers,
            // matching their null Builder defaults, while the other Bytes, String and long fields
            // go through the plain helpers with a true flag.
            _size += ProtoWriterTools.sizeOfOptionalBytes(ContractFunctionResultSchema.EVM_ADDRESS, evmAddress);
            _size += ProtoWriterTools.sizeOfLong(ContractFunctionResultSchema.GAS, gas, true);
            _size += ProtoWriterTools.sizeOfLong(ContractFunctionResultSchema.AMOUNT, amount, true);
            _size += ProtoWriterTools.sizeOfBytes(ContractFunctionResultSchema.FUNCTION_PARAMETERS, functionParameters, true);
            _size += ProtoWriterTools.sizeOfMessage(ContractFunctionResultSchema.SENDER_ID, senderId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ContractFunctionResultSchema.CONTRACT_NONCES, contractNonces, ContractNonceInfo.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalLong(ContractFunctionResultSchema.SIGNER_NONCE, signerNonce);
            // Unknown fields are added back so that the size covers what is written again on
            // re-serialization: a tag varint built from the field number shifted left by three and
            // ORed with the wire type's ordinal, plus the stored bytes. For field 20 with wire
            // type ordinal 2 the tag is 20 << 3 | 2 = 162, which takes two varint bytes because it
            // is greater than 127.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if a stored
                    // byte length is beyond the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // The hash is computed once and cached. A result that happens to equal -1 is never treated
        // as cached, so such a record recomputes it, with the same value, on every call.
        if ($hashCode == -1) {
            int result = 1;
            // Non-list fields add to the hash only when they are non-null and differ from
            // DEFAULT's value, so a field left at its Builder default hashes as if it were absent.
            // The order of the steps is fixed: changing it changes every hash value, though
            // equality is unaffected.
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) {
                result = 31 * result + contractID.hashCode();
            }
            if (contractCallResult != null && !contractCallResult.equals(DEFAULT.contractCallResult)) {
                result = 31 * result + contractCallResult.hashCode();
            }
            if (errorMessage != null && !errorMessage.equals(DEFAULT.errorMessage)) {
                result = 31 * result + errorMessage.hashCode();
            }
            if (bloom != null && !bloom.equals(DEFAULT.bloom)) {
                result = 31 * result + bloom.hashCode();
            }
            if (gasUsed != DEFAULT.gasUsed) {
                result = 31 * result + Long.hashCode(gasUsed);
            }
            // List fields are always folded in element by element, each step multiplying by 31 and
            // adding the element's hash, or 0 for a null element; an empty list leaves result
            // unchanged.
            for (final Object element : logInfo) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            for (final Object element : createdContractIDs) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            if (evmAddress != null && !evmAddress.equals(DEFAULT.evmAddress)) {
                result = 31 * result + evmAddress.hashCode();
            }
            if (gas != DEFAULT.gas) {
                result = 31 * result + Long.hashCode(gas);
            }
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            if (functionParameters != null && !functionParameters.equals(DEFAULT.functionParameters)) {
                result = 31 * result + functionParameters.hashCode();
            }
            if (senderId != null && !senderId.equals(DEFAULT.senderId)) {
                result = 31 * result + senderId.hashCode();
            }
            for (final Object element : contractNonces) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
            if (signerNonce != null && !signerNonce.equals(DEFAULT.signerNonce)) {
                result = 31 * result + signerNonce.hashCode();
            }
            // Unknown fields join the hash in list order, so the same fields in a different order
            // give a different hash, which agrees with equals comparing the lists in order.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The 31-based sum is widened to long and mixed by alternating shift-add and shift-xor
            // steps so that small differences between records spread across the bits, and the cast
            // keeps only the low 32 bits. For example, result 1 becomes 1 + (1 << 30) = 1073741825
            // after the first step.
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

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // The exact class must match, so a ContractFunctionResult only ever compares equal to
        // another ContractFunctionResult.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ContractFunctionResult thatObj = (ContractFunctionResult) that;
        // If both records have already cached their hashes and the hashes differ, they can't be
        // equal and the field checks are skipped. Otherwise the fields are compared one by one,
        // with null equal only to null.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (contractID == null && (thatObj.contractID != null)) {
            return false;
        } else if (contractID != null && !contractID.equals(thatObj.contractID)) {
            return false;
        }
        if (contractCallResult == null && (thatObj.contractCallResult != null)) {
            return false;
        } else if (contractCallResult != null && !contractCallResult.equals(thatObj.contractCallResult)) {
            return false;
        }
        if (errorMessage == null && (thatObj.errorMessage != null)) {
            return false;
        } else if (errorMessage != null && !errorMessage.equals(thatObj.errorMessage)) {
            return false;
        }
        if (bloom == null && (thatObj.bloom != null)) {
            return false;
        } else if (bloom != null && !bloom.equals(thatObj.bloom)) {
            return false;
        }
        if (gasUsed != thatObj.gasUsed) {
            return false;
        }
        // The list fields are never null after construction, so in practice only List.equals runs
        // here, comparing size and then elements in order.
        if (logInfo == null && (thatObj.logInfo != null)) {
            return false;
        } else if (logInfo != null && !logInfo.equals(thatObj.logInfo)) {
            return false;
        }
        if (createdContractIDs == null && (thatObj.createdContractIDs != null)) {
            return false;
        } else if (createdContractIDs != null && !createdContractIDs.equals(thatObj.createdContractIDs)) {
            return false;
        }
        if (evmAddress == null && (thatObj.evmAddress != null)) {
            return false;
        } else if (evmAddress != null && !evmAddress.equals(thatObj.evmAddress)) {
            return false;
        }
        if (gas != thatObj.gas) {
            return false;
        }
        if (amount != thatObj.amount) {
            return false;
        }
        if (functionParameters == null && (thatObj.functionParameters != null)) {
            return false;
        } else if (functionParameters != null && !functionParameters.equals(thatObj.functionParameters)) {
            return false;
        }
        if (senderId == null && (thatObj.senderId != null)) {
            return false;
        } else if (senderId != null && !senderId.equals(thatObj.senderId)) {
            return false;
        }
        if (contractNonces == null && (thatObj.contractNonces != null)) {
            return false;
        } else if (contractNonces != null && !contractNonces.equals(thatObj.contractNonces)) {
            return false;
        }
        if (signerNonce == null && (thatObj.signerNonce != null)) {
            return false;
        } else if (signerNonce != null && !signerNonce.equals(thatObj.signerNonce)) {
            return false;
        }
        // Null and empty unknown-field lists count as the same. Otherwise both lists must have the
        // same size and equal elements in the same order.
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
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are printed through their own printToString and appended after
        // signerNonce, separated by commas, only when there is at least one.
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
        // Fields are joined by string concatenation, so null fields print as null and Bytes and
        // list values use their own toString.
        return "ContractFunctionResult[" + "contractID=" + contractID + ", " + "contractCallResult=" + contractCallResult + ", " + "errorMessage=" + errorMessage + ", " + "bloom=" + bloom + ", " + "gasUsed=" + gasUsed + ", " + "logInfo=" + logInfo + ", " + "createdContractIDs=" + createdContractIDs + ", " + "evmAddress=" + evmAddress + ", " + "gas=" + gas + ", " + "amount=" + amount + ", " + "functionParameters=" + functionParameters + ", " + "senderId=" + senderId + ", " + "contractNonces=" + contractNonces + ", " + "signerNonce=" + signerNonce
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed to the Builder, so copyBuilder().build() gives a record
        // with the same fourteen fields but no unknown fields, and that record is not equal to
        // this one if this one had any. The list fields are handed over as references, not copied.
        return new Builder(contractID, contractCallResult, errorMessage, bloom, gasUsed, logInfo, createdContractIDs, evmAddress, gas, amount, functionParameters, senderId, contractNonces, signerNonce);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Each call returns a fresh Builder holding the defaults declared on its fields; DEFAULT
        // is built this way during class initialization.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see ContractFunctionResult#copyBuilder()
     * @see ContractFunctionResult#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: contractID
         */
        private @Nullable ContractID contractID = null;
        /**
         * Returns the builder data for field: contractCallResult
         */
        private Bytes contractCallResult = Bytes.EMPTY;
        /**
         * Returns the builder data for field: errorMessage
         */
        private String errorMessage = "";
        /**
         * Returns the builder data for field: bloom
         */
        private Bytes bloom = Bytes.EMPTY;
        /**
         * Returns the builder data for field: gasUsed
         */
        private long gasUsed = 0L;
        /**
         * Returns the builder data for field: logInfo
         */
        private @NonNull List<ContractLoginfo> logInfo = Collections.emptyList();
        /**
         * Returns the builder data for field: createdContractIDs
         */
        private @NonNull List<ContractID> createdContractIDs = Collections.emptyList();
        /**
         * Returns the builder data for field: evmAddress
         */
        private Bytes evmAddress = null;
        /**
         * Returns the builder data for field: gas
         */
        private long gas = 0L;
        /**
         * Returns the builder data for field: amount
         */
        private long amount = 0L;
        /**
         * Returns the builder data for field: functionParameters
         */
        private Bytes functionParameters = Bytes.EMPTY;
        /**
         * Returns the builder data for field: senderId
         */
        private @Nullable AccountID senderId = null;
        /**
         * Returns the builder data for field: contractNonces
         */
        private @NonNull List<ContractNonceInfo> contractNonces = Collections.emptyList();
        /**
         * Returns the builder data for field: signerNonce
         */
        private @Nullable Long signerNonce = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final ContractID contractID,
            final Bytes contractCallResult,
            final String errorMessage,
            final Bytes bloom,
            final long gasUsed,
            final List<ContractLoginfo> logInfo,
            final List<ContractID> createdContractIDs,
            final Bytes evmAddress,
            final long gas,
            final long amount,
            final Bytes functionParameters,
            final AccountID senderId,
            final List<ContractNonceInfo> contractNonces,
            final Long signerNonce) {
            // Values are taken as given except that null lists become empty lists, as in the
            // record constructors, so a builder made by copyBuilder starts from exactly the
            // record's field values.
            this.contractID = contractID;
            this.contractCallResult = contractCallResult;
            this.errorMessage = errorMessage;
            this.bloom = bloom;
            this.gasUsed = gasUsed;
            this.logInfo = logInfo != null ? logInfo : Collections.emptyList();
            this.createdContractIDs = createdContractIDs != null ? createdContractIDs : Collections.emptyList();
            this.evmAddress = evmAddress;
            this.gas = gas;
            this.amount = amount;
            this.functionParameters = functionParameters;
            this.senderId = senderId;
            this.contractNonces = contractNonces != null ? contractNonces : Collections.emptyList();
            this.signerNonce = signerNonce;
        }

        /**
         * Build a new ContractFunctionResult using the fields set in this builder.
         *
         * @return A new ContractFunctionResult built from the fields set in this builder.
         */
        public ContractFunctionResult build() {
            // Always uses the constructor without unknown fields. The builder can be reused after
            // this call, and each record it builds shares the same list references.
            return new ContractFunctionResult(contractID, contractCallResult, errorMessage, bloom, gasUsed, logInfo, createdContractIDs, evmAddress, gas, amount, functionParameters, senderId, contractNonces, signerNonce);
        }

        /**
         * Set the the contract ID.
         *
         * @param contractID the value to set for field contractID
         * @return builder to continue using.
         */
        public Builder contractID(@Nullable final ContractID contractID) {
            // Null is the Builder default for this field, and hashCode skips it.
            this.contractID = contractID;
            return this;
        }

        /**
         * Set the the contract call result.
         *
         * @param contractCallResult the value to set for field contractCallResult
         * @return builder to continue using.
         */
        public Builder contractCallResult(final Bytes contractCallResult) {
            // Unlike the list setters, this does not replace null, so passing null stores null in
            // the built record, whereas the default is Bytes.EMPTY.
            this.contractCallResult = contractCallResult;
            return this;
        }

        /**
         * Set the the error message.
         *
         * @param errorMessage the value to set for field errorMessage
         * @return builder to continue using.
         */
        public Builder errorMessage(final String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * Set the the bloom.
         *
         * @param bloom the value to set for field bloom
         * @return builder to continue using.
         */
        public Builder bloom(final Bytes bloom) {
            this.bloom = bloom;
            return this;
        }

        /**
         * Set the the gas used.
         *
         * @param gasUsed the value to set for field gasUsed
         * @return builder to continue using.
         */
        public Builder gasUsed(final long gasUsed) {
            this.gasUsed = gasUsed;
            return this;
        }

        /**
         * Set the the log info.
         *
         * @param logInfo the value to set for field logInfo, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder logInfo(@NonNull final List<ContractLoginfo> logInfo) {
            // Null is replaced by an empty list despite the NonNull annotation, so build never
            // receives a null list.
            this.logInfo = logInfo != null ? logInfo : Collections.emptyList();
            return this;
        }

        /**
         * Set the the created contract IDs.
         *
         * @param createdContractIDs the value to set for field createdContractIDs, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder createdContractIDs(@NonNull final List<ContractID> createdContractIDs) {
            this.createdContractIDs = createdContractIDs != null ? createdContractIDs : Collections.emptyList();
            return this;
        }

        /**
         * Set the the evm address.
         *
         * @param evmAddress the value to set for field evmAddress
         * @return builder to continue using.
         */
        public Builder evmAddress(final Bytes evmAddress) {
            // Null is accepted and is also the default here, matching the optional-bytes helper
            // that protobufSize uses for this field.
            this.evmAddress = evmAddress;
            return this;
        }

        /**
         * Set the the gas.
         *
         * @param gas the value to set for field gas
         * @return builder to continue using.
         */
        public Builder gas(final long gas) {
            this.gas = gas;
            return this;
        }

        /**
         * Set the the amount.
         *
         * @param amount the value to set for field amount
         * @return builder to continue using.
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Set the the function parameters.
         *
         * @param functionParameters the value to set for field functionParameters
         * @return builder to continue using.
         */
        public Builder functionParameters(final Bytes functionParameters) {
            this.functionParameters = functionParameters;
            return this;
        }

        /**
         * Set the the sender id.
         *
         * @param senderId the value to set for field senderId
         * @return builder to continue using.
         */
        public Builder senderId(@Nullable final AccountID senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * Set the the contract nonces.
         *
         * @param contractNonces the value to set for field contractNonces, null is stored as an empty list
         * @return builder to continue using.
         */
        public Builder contractNonces(@NonNull final List<ContractNonceInfo> contractNonces) {
            this.contractNonces = contractNonces != null ? contractNonces : Collections.emptyList();
            return this;
        }

        /**
         * Set the the signer nonce.
         *
         * @param signerNonce the value to set for field signerNonce
         * @return builder to continue using.
         */
        public Builder signerNonce(@Nullable final Long signerNonce) {
            // Null, the default, leaves the signer nonce unset. Because DEFAULT's value is null,
            // any non-null value set here always contributes to hashCode.
            this.signerNonce = signerNonce;
            return this;
        }
    }
}
