package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.contract.codec.EvmTransactionResultJsonCodec;
import com.evnovia.hapi.node.contract.codec.EvmTransactionResultProtoCodec;
import com.evnovia.hapi.node.contract.schema.EvmTransactionResultSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Result of an EVM transaction: sender, contract, output data, error message, gas used,
 * internal call context, executed hook, contract nonces and signer nonce.
 */
public final class EvmTransactionResult {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<EvmTransactionResult> PROTOBUF = new EvmTransactionResultProtoCodec();
    /**
     * JSON codec for reading and writing in protobuf JSON format. WARNING: !!!!! JSON definition for this object is not
     * official. This JSON structure does not match, and cannot be parsed by protoc JSON parser. !!!!!
     */
    public static final JsonCodec<EvmTransactionResult> JSON = new EvmTransactionResultJsonCodec();
    /**
     * Default instance of EvmTransactionResult
     */
    public static final EvmTransactionResult DEFAULT = newBuilder().build();

    @Nullable
    private final AccountID senderId;
    @Nullable
    private final ContractID contractId;
    @NonNull
    private final Bytes resultData;
    @NonNull
    private final String errorMessage;
    private final long gasUsed;
    @Nullable
    private final InternalCallContext internalCallContext;
    @Nullable
    private final HookId executedHookId;
    @NonNull
    private final List<ContractNonceInfo> contractNonces;
    @Nullable
    private final Long signerNonce;
    /* cached hash code, -1 until computed */
    private int $hashCode = -1;
    /* cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Creates an instance with no unknown fields.
     */
    public EvmTransactionResult(AccountID senderId, ContractID contractId, Bytes resultData, String errorMessage,
            long gasUsed, InternalCallContext internalCallContext, HookId executedHookId,
            List<ContractNonceInfo> contractNonces, Long signerNonce) {
        $unknownFields = null;
        this.senderId = senderId;
        this.contractId = contractId;
        // resultData, errorMessage and contractNonces are never null after construction: null
        // becomes empty bytes, "" or an empty list. The remaining object fields stay null when
        // unset and are tested with their has... methods.
        this.resultData = resultData != null ? resultData : Bytes.EMPTY;
        this.errorMessage = errorMessage != null ? errorMessage : "";
        this.gasUsed = gasUsed;
        this.internalCallContext = internalCallContext;
        this.executedHookId = executedHookId;
        this.contractNonces = contractNonces == null ? Collections.emptyList() : contractNonces;
        this.signerNonce = signerNonce;
    }

    public EvmTransactionResult(AccountID senderId, ContractID contractId, Bytes resultData, String errorMessage,
            long gasUsed, InternalCallContext internalCallContext, HookId executedHookId,
            List<ContractNonceInfo> contractNonces, Long signerNonce, List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped in an unmodifiable view so callers of getUnknownFields cannot
        // change them through it. Null stays null and reads as empty.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.senderId = senderId;
        this.contractId = contractId;
        this.resultData = resultData != null ? resultData : Bytes.EMPTY;
        this.errorMessage = errorMessage != null ? errorMessage : "";
        this.gasUsed = gasUsed;
        this.internalCallContext = internalCallContext;
        this.executedHookId = executedHookId;
        this.contractNonces = contractNonces == null ? Collections.emptyList() : contractNonces;
        this.signerNonce = signerNonce;
    }

    public AccountID senderId() {
        return senderId;
    }

    public ContractID contractId() {
        return contractId;
    }

    public Bytes resultData() {
        return resultData;
    }

    public String errorMessage() {
        return errorMessage;
    }

    public long gasUsed() {
        return gasUsed;
    }

    public InternalCallContext internalCallContext() {
        return internalCallContext;
    }

    public HookId executedHookId() {
        return executedHookId;
    }

    public List<ContractNonceInfo> contractNonces() {
        return contractNonces;
    }

    public Long signerNonce() {
        return signerNonce;
    }

    /**
     * Unknown fields read while parsing, or an empty list if there were none.
     *
     * @return the unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // The shared immutable EMPTY_LIST is returned, so an instance without unknown fields
        // allocates no list.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Size of this message in protobuf encoding, computed once and cached.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // The size is cached on the first call. The contractNonces list is stored as the caller
        // passed it, so the cached size and hash assume that list is not changed after
        // construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(EvmTransactionResultSchema.SENDER_ID, senderId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(EvmTransactionResultSchema.CONTRACT_ID, contractId,
                    ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(EvmTransactionResultSchema.RESULT_DATA, resultData, true);
            _size += ProtoWriterTools.sizeOfString(EvmTransactionResultSchema.ERROR_MESSAGE, errorMessage, true);
            _size += ProtoWriterTools.sizeOfLong(EvmTransactionResultSchema.GAS_USED, gasUsed, true);
            _size += ProtoWriterTools.sizeOfMessage(EvmTransactionResultSchema.INTERNAL_CALL_CONTEXT,
                    internalCallContext, InternalCallContext.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(EvmTransactionResultSchema.EXECUTED_HOOK_ID, executedHookId,
                    HookId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(EvmTransactionResultSchema.CONTRACT_NONCES, contractNonces,
                    ContractNonceInfo.PROTOBUF);
            // signerNonce is a boxed Long so that an absent nonce (null) stays distinct from a
            // nonce of 0.
            _size += ProtoWriterTools.sizeOfOptionalLong(EvmTransactionResultSchema.SIGNER_NONCE, signerNonce);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag is
                    // the field number shifted left 3 with the wire type ordinal in the low bits.
                    // For example field 20 with ordinal 2 gives 162, which takes two varint bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a length does not fit in an
                    // int, rather than letting the total wrap negative.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 also means "not computed", so an object whose mixed hash really is -1 recomputes it
        // on every call. The result is the same each time, so two threads racing here only repeat
        // work.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing. For example gasUsed 0, errorMessage
            // "" and empty resultData leave result at 1. For nullable fields DEFAULT holds null,
            // so any non-null value is mixed in. This reads DEFAULT, so DEFAULT must be built
            // before any hashCode call.
            if (senderId != null && !senderId.equals(DEFAULT.senderId)) {
                result = 31 * result + senderId.hashCode();
            }
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) {
                result = 31 * result + contractId.hashCode();
            }
            if (resultData != null && !resultData.equals(DEFAULT.resultData)) {
                result = 31 * result + resultData.hashCode();
            }
            if (errorMessage != null && !errorMessage.equals(DEFAULT.errorMessage)) {
                result = 31 * result + errorMessage.hashCode();
            }
            if (gasUsed != DEFAULT.gasUsed) {
                result = 31 * result + Long.hashCode(gasUsed);
            }
            if (internalCallContext != null && !internalCallContext.equals(DEFAULT.internalCallContext)) {
                result = 31 * result + internalCallContext.hashCode();
            }
            if (executedHookId != null && !executedHookId.equals(DEFAULT.executedHookId)) {
                result = 31 * result + executedHookId.hashCode();
            }
            // Elements are folded in list order, matching List.equals, which is order-sensitive.
            List list$contractNonces = contractNonces;
            if (list$contractNonces != null) {
                for (Object o : list$contractNonces) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                        continue;
                    }
                    // A null element still multiplies by 31, so where a null sits in the list
                    // changes the hash.
                    result = 31 * result;
                }
            }
            // DEFAULT.signerNonce is null, so an explicit 0 is still mixed in and hashes apart
            // from an unset nonce. This matches equals, which tells null from 0.
            if (signerNonce != null && !signerNonce.equals(DEFAULT.signerNonce)) {
                result = 31 * result + Long.hashCode(signerNonce.longValue());
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // mix the bits of the accumulated hash
            long hashCode = result;
            // These shift-add and shift-xor rounds spread the 31-multiplier sum across all bits of
            // the long. Without them, fields that differ by small values would give hashes
            // differing only in a few low bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            EvmTransactionResult thatObj = (EvmTransactionResult) that;
            // Both cached hashes come from the same deterministic hashCode, so two computed values
            // that differ prove the objects unequal and skip every field check. A value of -1
            // means not yet computed and decides nothing.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (senderId == null && thatObj.senderId != null) {
                return false;
            }
            if (senderId != null && !senderId.equals(thatObj.senderId)) {
                return false;
            }
            if (contractId == null && thatObj.contractId != null) {
                return false;
            }
            if (contractId != null && !contractId.equals(thatObj.contractId)) {
                return false;
            }
            if (resultData == null && thatObj.resultData != null) {
                return false;
            }
            if (resultData != null && !resultData.equals(thatObj.resultData)) {
                return false;
            }
            if (errorMessage == null && thatObj.errorMessage != null) {
                return false;
            }
            if (errorMessage != null && !errorMessage.equals(thatObj.errorMessage)) {
                return false;
            }
            if (gasUsed != thatObj.gasUsed) {
                return false;
            }
            if (internalCallContext == null && thatObj.internalCallContext != null) {
                return false;
            }
            if (internalCallContext != null && !internalCallContext.equals(thatObj.internalCallContext)) {
                return false;
            }
            if (executedHookId == null && thatObj.executedHookId != null) {
                return false;
            }
            if (executedHookId != null && !executedHookId.equals(thatObj.executedHookId)) {
                return false;
            }
            if (contractNonces == null && thatObj.contractNonces != null) {
                return false;
            }
            if (contractNonces != null && !contractNonces.equals(thatObj.contractNonces)) {
                return false;
            }
            if (signerNonce == null && thatObj.signerNonce != null) {
                return false;
            }
            if (signerNonce != null && !signerNonce.equals(thatObj.signerNonce)) {
                return false;
            }
            // A null and an empty unknown-field list count as equal on either side. This matches
            // hashCode, where neither adds anything.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                // The size check is a cheap early exit before the element-wise List.equals.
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

    /**
     * Override toString to provide better debugging.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, so ordinary instances show just the named
        // fields.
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
        return "EvmTransactionResult[senderId=" + senderId + ", contractId=" + contractId + ", resultData=" + resultData
                + ", errorMessage=" + errorMessage + ", gasUsed=" + gasUsed + ", internalCallContext="
                + internalCallContext + ", executedHookId=" + executedHookId + ", contractNonces=" + contractNonces
                + ", signerNonce=" + signerNonce + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /** True if and only if field {@link #senderId} has been set */
    public boolean hasSenderId() {
        return senderId != null;
    }

    /**
     * Getter for the value of field {@link #senderId} if set to a non-default value, or {@code defaultValue} otherwise.
     *
     * @param defaultValue value to return if {@link #senderId} does not have a value
     * @return the field value or {@code defaultValue} if no value has been set
     */
    public AccountID senderIdOrElse(@NonNull final AccountID defaultValue) {
        // "Set" means non-null only. A value equal to its type's default still counts as set and
        // is returned instead of defaultValue.
        return hasSenderId() ? this.senderId : defaultValue;
    }

    /**
     * Getter for the value of field {@link #senderId} if set to a non-default value, or throw if not set.
     *
     * @return the field value or throws
     */
    public @NonNull AccountID senderIdOrThrow() {
        // Throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(this.senderId, "Field senderId is null");
    }

    /**
     * Consume the value of field {@link #senderId} if set to a non-default value.
     *
     * @param ifPresent a consumer to consume the value
     */
    public void ifSenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSenderId()) {
            ifPresent.accept(senderId);
        }
    }

    /** True if and only if field {@link #contractId} has been set */
    public boolean hasContractId() {
        return contractId != null;
    }

    /**
     * Getter for the value of field {@link #contractId} if set to a non-default value, or {@code defaultValue}
     * otherwise.
     *
     * @param defaultValue value to return if {@link #contractId} does not have a value
     * @return the field value or {@code defaultValue} if no value has been set
     */
    public ContractID contractIdOrElse(@NonNull final ContractID defaultValue) {
        return hasContractId() ? this.contractId : defaultValue;
    }

    /**
     * Getter for the value of field {@link #contractId} if set to a non-default value, or throw if not set.
     *
     * @return the field value or throws
     */
    public @NonNull ContractID contractIdOrThrow() {
        return Objects.requireNonNull(this.contractId, "Field contractId is null");
    }

    /**
     * Consume the value of field {@link #contractId} if set to a non-default value.
     *
     * @param ifPresent a consumer to consume the value
     */
    public void ifContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasContractId()) {
            ifPresent.accept(contractId);
        }
    }

    /** True if and only if field {@link #internalCallContext} has been set */
    public boolean hasInternalCallContext() {
        return internalCallContext != null;
    }

    /**
     * Getter for the value of field {@link #internalCallContext} if set to a non-default value, or {@code defaultValue}
     * otherwise.
     *
     * @param defaultValue value to return if {@link #internalCallContext} does not have a value
     * @return the field value or {@code defaultValue} if no value has been set
     */
    public InternalCallContext internalCallContextOrElse(@NonNull final InternalCallContext defaultValue) {
        return hasInternalCallContext() ? this.internalCallContext : defaultValue;
    }

    /**
     * Getter for the value of field {@link #internalCallContext} if set to a non-default value, or throw if not set.
     *
     * @return the field value or throws
     */
    public @NonNull InternalCallContext internalCallContextOrThrow() {
        return Objects.requireNonNull(this.internalCallContext, "Field internalCallContext is null");
    }

    /**
     * Consume the value of field {@link #internalCallContext} if set to a non-default value.
     *
     * @param ifPresent a consumer to consume the value
     */
    public void ifInternalCallContext(@NonNull final Consumer<InternalCallContext> ifPresent) {
        if (hasInternalCallContext()) {
            ifPresent.accept(internalCallContext);
        }
    }

    /** True if and only if field {@link #executedHookId} has been set */
    public boolean hasExecutedHookId() {
        return executedHookId != null;
    }

    /**
     * Getter for the value of field {@link #executedHookId} if set to a non-default value, or {@code defaultValue}
     * otherwise.
     *
     * @param defaultValue value to return if {@link #executedHookId} does not have a value
     * @return the field value or {@code defaultValue} if no value has been set
     */
    public HookId executedHookIdOrElse(@NonNull final HookId defaultValue) {
        return hasExecutedHookId() ? this.executedHookId : defaultValue;
    }

    /**
     * Getter for the value of field {@link #executedHookId} if set to a non-default value, or throw if not set.
     *
     * @return the field value or throws
     */
    public @NonNull HookId executedHookIdOrThrow() {
        return Objects.requireNonNull(this.executedHookId, "Field executedHookId is null");
    }

    /**
     * Consume the value of field {@link #executedHookId} if set to a non-default value.
     *
     * @param ifPresent a consumer to consume the value
     */
    public void ifExecutedHookId(@NonNull final Consumer<HookId> ifPresent) {
        if (hasExecutedHookId()) {
            ifPresent.accept(executedHookId);
        }
    }

    /** True if and only if field {@link #signerNonce} has been set */
    public boolean hasSignerNonce() {
        return signerNonce != null;
    }

    /**
     * Getter for the value of field {@link #signerNonce} if set to a non-default value, or {@code defaultValue}
     * otherwise.
     *
     * @param defaultValue value to return if {@link #signerNonce} does not have a value
     * @return the field value or {@code defaultValue} if no value has been set
     */
    public Long signerNonceOrElse(@NonNull final Long defaultValue) {
        // A set nonce of 0 is returned, not defaultValue, because only null counts as unset.
        return hasSignerNonce() ? this.signerNonce : defaultValue;
    }

    /**
     * Getter for the value of field {@link #signerNonce} if set to a non-default value, or throw if not set.
     *
     * @return the field value or throws
     */
    public @NonNull Long signerNonceOrThrow() {
        return Objects.requireNonNull(this.signerNonce, "Field signerNonce is null");
    }

    /**
     * Consume the value of field {@link #signerNonce} if set to a non-default value.
     *
     * @param ifPresent a consumer to consume the value
     */
    public void ifSignerNonce(@NonNull final Consumer<Long> ifPresent) {
        if (hasSignerNonce()) {
            ifPresent.accept(signerNonce);
        }
    }

    /**
     * Return a builder that is pre-filled with the fields from this {@link EvmTransactionResult}.
     *
     * @return a builder
     */
    public Builder copyBuilder() {
        // Pre-fills every field from this instance. Lists and Bytes are passed by reference, not
        // copied.
        return new Builder(senderId, contractId, resultData, errorMessage, gasUsed, internalCallContext, executedHookId, contractNonces, signerNonce, $unknownFields);
    }

    /**
     * Create a new EvmTransactionResult Builder.
     *
     * @return a builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder pattern class for creating instances of EvmTransactionResult.
     */
    public static final class Builder {
        /* use this in cases when no explicit value is wanted for the object */
        private static final AccountID CONST_ACCOUNT_ID_NULL = null;
        /* use this in cases when no explicit value is wanted for the object */
        private static final ContractID CONST_CONTRACT_ID_NULL = null;
        /* use this in cases when no explicit value is wanted for the object */
        private static final long CONST_LONG_NULL = 0L;
        /* use this in cases when no explicit value is wanted for the object */
        private static final InternalCallContext CONST_INTERNAL_CALL_CONTEXT_NULL = null;
        /* use this in cases when no explicit value is wanted for the object */
        private static final HookId CONST_HOOK_ID_NULL = null;
        /* use this in cases when no explicit value is wanted for the object */
        private static final Long CONST_SIGNER_NONCE_NULL = null;

        private @Nullable AccountID senderId = CONST_ACCOUNT_ID_NULL;
        private @Nullable ContractID contractId = CONST_CONTRACT_ID_NULL;
        private @NonNull Bytes resultData = Bytes.EMPTY;
        private @NonNull String errorMessage = "";
        /**
         * 0 is the proto3 default for a long, and it is the value DEFAULT holds and hashCode
         * treats as unset.
         */
        private long gasUsed = CONST_LONG_NULL;
        private @Nullable InternalCallContext internalCallContext = CONST_INTERNAL_CALL_CONTEXT_NULL;
        private @Nullable HookId executedHookId = CONST_HOOK_ID_NULL;
        private @NonNull List<ContractNonceInfo> contractNonces = Collections.emptyList();
        /**
         * null rather than 0, so an unset signer nonce stays distinct from a nonce of 0.
         */
        private @Nullable Long signerNonce = CONST_SIGNER_NONCE_NULL;
        private final List<UnknownField> $unknownFields;

        /**
         * Instantiate the Builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Instantiate the builder with pre-filled fields.
         *
         * @param senderId the senderId value to pre-fill the builder with.
         * @param contractId the contractId value to pre-fill the builder with.
         * @param resultData the resultData value to pre-fill the builder with.
         * @param errorMessage the errorMessage value to pre-fill the builder with.
         * @param gasUsed the gasUsed value to pre-fill the builder with.
         * @param internalCallContext the internalCallContext value to pre-fill the builder with.
         * @param executedHookId the executedHookId value to pre-fill the builder with.
         * @param contractNonces the contractNonces value to pre-fill the builder with.
         * @param signerNonce the signerNonce value to pre-fill the builder with.
         */
        public Builder(AccountID senderId, ContractID contractId, Bytes resultData, String errorMessage, long gasUsed, InternalCallContext internalCallContext, HookId executedHookId, List<ContractNonceInfo> contractNonces, Long signerNonce){
            $unknownFields = null;
            this.senderId = senderId;
            this.contractId = contractId;
            this.resultData = resultData != null ? resultData : Bytes.EMPTY;
            this.errorMessage = errorMessage != null ? errorMessage : "";
            this.gasUsed = gasUsed;
            this.internalCallContext = internalCallContext;
            this.executedHookId = executedHookId;
            this.contractNonces = contractNonces == null ? Collections.emptyList() : contractNonces;
            this.signerNonce = signerNonce;
        }

        /**
         * Instantiate the builder with pre-filled fields and unknown fields.
         *
         * @param senderId the senderId value to pre-fill the builder with.
         * @param contractId the contractId value to pre-fill the builder with.
         * @param resultData the resultData value to pre-fill the builder with.
         * @param errorMessage the errorMessage value to pre-fill the builder with.
         * @param gasUsed the gasUsed value to pre-fill the builder with.
         * @param internalCallContext the internalCallContext value to pre-fill the builder with.
         * @param executedHookId the executedHookId value to pre-fill the builder with.
         * @param contractNonces the contractNonces value to pre-fill the builder with.
         * @param signerNonce the signerNonce value to pre-fill the builder with.
         * @param $unknownFields the unknown fields to pre-fill the builder with.
         */
        public Builder(AccountID senderId, ContractID contractId, Bytes resultData, String errorMessage, long gasUsed, InternalCallContext internalCallContext, HookId executedHookId, List<ContractNonceInfo> contractNonces, Long signerNonce, List<UnknownField> $unknownFields){
            // Wrapped the same way as in the message constructor, so unknown fields held by the
            // builder cannot be changed through it.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.senderId = senderId;
            this.contractId = contractId;
            this.resultData = resultData != null ? resultData : Bytes.EMPTY;
            this.errorMessage = errorMessage != null ? errorMessage : "";
            this.gasUsed = gasUsed;
            this.internalCallContext = internalCallContext;
            this.executedHookId = executedHookId;
            this.contractNonces = contractNonces == null ? Collections.emptyList() : contractNonces;
            this.signerNonce = signerNonce;
        }

        /**
         * Build a EvmTransactionResult item.
         *
         * @return the newly created EvmTransactionResult
         */
        public EvmTransactionResult build() {
            // Builds from the builder's current values; the builder can still be changed and built
            // again.
            return new EvmTransactionResult(senderId, contractId, resultData, errorMessage, gasUsed, internalCallContext, executedHookId, contractNonces, signerNonce, $unknownFields);
        }

        /**
         * Set the senderId.
         *
         * @param value the senderId to include in the builder
         * @return this Builder
         */
        public Builder senderId(@Nullable final AccountID value) {
            this.senderId = value;
            return this;
        }

        /**
         * Set the senderId.
         *
         * @param builder sets the senderId to the Builder.build() to
         *                include in the builder
         * @return this Builder
         */
        public Builder senderId(final AccountID.Builder builder) {
            // The nested builder is built at this call, and only the result is stored. A null
            // builder throws NullPointerException.
            this.senderId = builder.build();
            return this;
        }

        /**
         * Set the contractId.
         *
         * @param value the contractId to include in the builder
         * @return this Builder
         */
        public Builder contractId(@Nullable final ContractID value) {
            this.contractId = value;
            return this;
        }

        /**
         * Set the contractId.
         *
         * @param builder sets the contractId to the Builder.build() to
         *                include in the builder
         * @return this Builder
         */
        public Builder contractId(final ContractID.Builder builder) {
            // The nested builder is built at this call, and only the result is stored. A null
            // builder throws NullPointerException.
            this.contractId = builder.build();
            return this;
        }

        /**
         * Set the resultData; null is stored as empty bytes.
         *
         * @param value the resultData to include in the builder
         * @return this Builder
         */
        public Builder resultData(@NonNull final Bytes value) {
            this.resultData = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the errorMessage; null is stored as an empty string.
         *
         * @param value the errorMessage to include in the builder
         * @return this Builder
         */
        public Builder errorMessage(@NonNull final String value) {
            this.errorMessage = value != null ? value : "";
            return this;
        }

        /**
         * Set the gasUsed.
         *
         * @param value the gasUsed to include in the builder
         * @return this Builder
         */
        public Builder gasUsed(long value) {
            this.gasUsed = value;
            return this;
        }

        /**
         * Set the internalCallContext.
         *
         * @param value the internalCallContext to include in the builder
         * @return this Builder
         */
        public Builder internalCallContext(@Nullable final InternalCallContext value) {
            this.internalCallContext = value;
            return this;
        }

        /**
         * Set the internalCallContext.
         *
         * @param builder sets the internalCallContext to the Builder.build() to
         *                include in the builder
         * @return this Builder
         */
        public Builder internalCallContext(final InternalCallContext.Builder builder) {
            // The nested builder is built at this call, and only the result is stored. A null
            // builder throws NullPointerException.
            this.internalCallContext = builder.build();
            return this;
        }

        /**
         * Set the executedHookId.
         *
         * @param value the executedHookId to include in the builder
         * @return this Builder
         */
        public Builder executedHookId(@Nullable final HookId value) {
            this.executedHookId = value;
            return this;
        }

        /**
         * Set the executedHookId.
         *
         * @param builder sets the executedHookId to the Builder.build() to
         *                include in the builder
         * @return this Builder
         */
        public Builder executedHookId(final HookId.Builder builder) {
            // The nested builder is built at this call, and only the result is stored. A null
            // builder throws NullPointerException.
            this.executedHookId = builder.build();
            return this;
        }

        /**
         * Set the contractNonces; null is stored as an empty list.
         *
         * @param value the contractNonces to include in the builder
         * @return this builder
         */
        public Builder contractNonces(@NonNull final List<ContractNonceInfo> value) {
            // The list is stored as given, so it must not be changed after build(), or the cached
            // size and hash of the built object would no longer match it.
            this.contractNonces = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * Set the contractNonces; null is stored as an empty list.
         *
         * @param values the contractNonces to include in the builder
         * @return this builder
         */
        public Builder contractNonces(@Nullable final ContractNonceInfo... values) {
            // List.of gives an immutable list and throws NullPointerException if any element is
            // null. A null array becomes an empty list. Calling with no arguments also gives an
            // empty list.
            this.contractNonces = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Set the signerNonce.
         *
         * @param value the signerNonce to include in the builder
         * @return this Builder
         */
        public Builder signerNonce(@Nullable final Long value) {
            this.signerNonce = value;
            return this;
        }

        public AccountID senderId() {
            return senderId;
        }

        public ContractID contractId() {
            return contractId;
        }

        public Bytes resultData() {
            return resultData;
        }

        public String errorMessage() {
            return errorMessage;
        }

        public long gasUsed() {
            return gasUsed;
        }

        public InternalCallContext internalCallContext() {
            return internalCallContext;
        }

        public HookId executedHookId() {
            return executedHookId;
        }

        public List<ContractNonceInfo> contractNonces() {
            return contractNonces;
        }

        public Long signerNonce() {
            return signerNonce;
        }
    }
}
