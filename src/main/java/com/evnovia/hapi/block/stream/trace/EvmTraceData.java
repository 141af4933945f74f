package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.EvmTraceDataJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.EvmTraceDataProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.EvmTraceDataSchema;
import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The trace of one EVM transaction: its contract actions, slot usages, error details, executed initcode and logs.
 */
public final class EvmTraceData {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<EvmTraceData> PROTOBUF = new EvmTraceDataProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<EvmTraceData> JSON = new EvmTraceDataJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * EvmTraceData objects that are just the default value.
     */
    public static final EvmTraceData DEFAULT = newBuilder().build();
    /**
     * The contract actions of the transaction.
     */
    @Nullable
    private final List<ContractAction> contractActions;
    /**
     * The storage slots each contract used.
     */
    @Nullable
    private final List<ContractSlotUsage> contractSlotUsages;
    /**
     * The details of an error, if any.
     */
    @NonNull
    private final String errorDetails;
    /**
     * The initcode a contract creation executed.
     */
    @Nullable
    private final ExecutedInitcode executedInitcode;
    /**
     * The logs the transaction emitted.
     */
    @Nullable
    private final List<EvmTransactionLog> logs;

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
     * @param contractActions the contract actions of the transaction
     * @param contractSlotUsages the storage slots each contract used
     * @param errorDetails the details of an error, if any
     * @param executedInitcode the initcode a contract creation executed
     * @param logs the logs the transaction emitted
     */
    public EvmTraceData(
        final List<ContractAction> contractActions,
        final List<ContractSlotUsage> contractSlotUsages,
        final String errorDetails,
        final ExecutedInitcode executedInitcode,
        final List<EvmTransactionLog> logs) {
        $unknownFields = null;
        this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
        this.contractSlotUsages = contractSlotUsages == null ? Collections.emptyList() : contractSlotUsages;
        this.errorDetails = errorDetails != null ? errorDetails : "";
        this.executedInitcode = executedInitcode;
        this.logs = logs == null ? Collections.emptyList() : logs;
    }

    /**
     * Full constructor for this record.
     *
     * @param contractActions the contract actions of the transaction
     * @param contractSlotUsages the storage slots each contract used
     * @param errorDetails the details of an error, if any
     * @param executedInitcode the initcode a contract creation executed
     * @param logs the logs the transaction emitted
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public EvmTraceData(
        final List<ContractAction> contractActions,
        final List<ContractSlotUsage> contractSlotUsages,
        final String errorDetails,
        final ExecutedInitcode executedInitcode,
        final List<EvmTransactionLog> logs,
        final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
        this.contractSlotUsages = contractSlotUsages == null ? Collections.emptyList() : contractSlotUsages;
        this.errorDetails = errorDetails != null ? errorDetails : "";
        this.executedInitcode = executedInitcode;
        this.logs = logs == null ? Collections.emptyList() : logs;
    }

    /**
     * The contract actions of the transaction.
     */
    public List<ContractAction> contractActions() {
        return contractActions;
    }

    /**
     * The storage slots each contract used.
     */
    public List<ContractSlotUsage> contractSlotUsages() {
        return contractSlotUsages;
    }

    /**
     * The details of an error, if any.
     */
    public String errorDetails() {
        return errorDetails;
    }

    /**
     * The initcode a contract creation executed.
     */
    public ExecutedInitcode executedInitcode() {
        return executedInitcode;
    }

    /**
     * The logs the transaction emitted.
     */
    public List<EvmTransactionLog> logs() {
        return logs;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(EvmTraceDataSchema.CONTRACT_ACTIONS, contractActions, ContractAction.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(EvmTraceDataSchema.CONTRACT_SLOT_USAGES, contractSlotUsages, ContractSlotUsage.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(EvmTraceDataSchema.ERROR_DETAILS, errorDetails, true);
            _size += ProtoWriterTools.sizeOfMessage(EvmTraceDataSchema.EXECUTED_INITCODE, executedInitcode, ExecutedInitcode.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(EvmTraceDataSchema.LOGS, logs, EvmTransactionLog.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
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
        if ($hashCode == -1) {
            int result = 1;
            if (contractActions != null && !contractActions.equals(DEFAULT.contractActions)) {
                result = 31 * result + contractActions.hashCode();
            }
            if (contractSlotUsages != null && !contractSlotUsages.equals(DEFAULT.contractSlotUsages)) {
                result = 31 * result + contractSlotUsages.hashCode();
            }
            if (errorDetails != null && !errorDetails.equals(DEFAULT.errorDetails)) {
                result = 31 * result + errorDetails.hashCode();
            }
            if (executedInitcode != null && !executedInitcode.equals(DEFAULT.executedInitcode)) {
                result = 31 * result + executedInitcode.hashCode();
            }
            if (logs != null && !logs.equals(DEFAULT.logs)) {
                result = 31 * result + logs.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final EvmTraceData thatObj = (EvmTraceData) that;
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (contractActions == null && (thatObj.contractActions != null)) {
            return false;
        } else if (contractActions != null && !contractActions.equals(thatObj.contractActions)) {
            return false;
        }
        if (contractSlotUsages == null && (thatObj.contractSlotUsages != null)) {
            return false;
        } else if (contractSlotUsages != null && !contractSlotUsages.equals(thatObj.contractSlotUsages)) {
            return false;
        }
        if (errorDetails == null && (thatObj.errorDetails != null)) {
            return false;
        } else if (errorDetails != null && !errorDetails.equals(thatObj.errorDetails)) {
            return false;
        }
        if (executedInitcode == null && (thatObj.executedInitcode != null)) {
            return false;
        } else if (executedInitcode != null && !executedInitcode.equals(thatObj.executedInitcode)) {
            return false;
        }
        if (logs == null && (thatObj.logs != null)) {
            return false;
        } else if (logs != null && !logs.equals(thatObj.logs)) {
            return false;
        }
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
        return "EvmTraceData[" + "contractActions=" + contractActions + ", " + "contractSlotUsages=" + contractSlotUsages + ", " + "errorDetails=" + errorDetails + ", " + "executedInitcode=" + executedInitcode + ", " + "logs=" + logs
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        return new Builder(contractActions, contractSlotUsages, errorDetails, executedInitcode, logs);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see EvmTraceData#copyBuilder()
     * @see EvmTraceData#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: contractActions
         */
        private @Nullable List<ContractAction> contractActions = Collections.emptyList();
        /**
         * Returns the builder data for field: contractSlotUsages
         */
        private @Nullable List<ContractSlotUsage> contractSlotUsages = Collections.emptyList();
        /**
         * Returns the builder data for field: errorDetails
         */
        private @NonNull String errorDetails = "";
        /**
         * Returns the builder data for field: executedInitcode
         */
        private @Nullable ExecutedInitcode executedInitcode = null;
        /**
         * Returns the builder data for field: logs
         */
        private @Nullable List<EvmTransactionLog> logs = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final List<ContractAction> contractActions,
            final List<ContractSlotUsage> contractSlotUsages,
            final String errorDetails,
            final ExecutedInitcode executedInitcode,
            final List<EvmTransactionLog> logs) {
            this.contractActions = contractActions;
            this.contractSlotUsages = contractSlotUsages;
            this.errorDetails = errorDetails;
            this.executedInitcode = executedInitcode;
            this.logs = logs;
        }

        /**
         * Build a new EvmTraceData using the fields set in this builder.
         *
         * @return A new EvmTraceData built from the fields set in this builder.
         */
        public EvmTraceData build() {
            return new EvmTraceData(contractActions, contractSlotUsages, errorDetails, executedInitcode, logs);
        }

        /**
         * Set the contract actions of the transaction.
         *
         * @param contractActions the value to set for field contractActions
         * @return builder to continue using.
         */
        public Builder contractActions(@Nullable final List<ContractAction> contractActions) {
            this.contractActions = contractActions;
            return this;
        }

        /**
         * Set the storage slots each contract used.
         *
         * @param contractSlotUsages the value to set for field contractSlotUsages
         * @return builder to continue using.
         */
        public Builder contractSlotUsages(@Nullable final List<ContractSlotUsage> contractSlotUsages) {
            this.contractSlotUsages = contractSlotUsages;
            return this;
        }

        /**
         * Set the details of an error, if any.
         *
         * @param errorDetails the value to set for field errorDetails
         * @return builder to continue using.
         */
        public Builder errorDetails(@NonNull final String errorDetails) {
            this.errorDetails = errorDetails;
            return this;
        }

        /**
         * Set the initcode a contract creation executed.
         *
         * @param executedInitcode the value to set for field executedInitcode
         * @return builder to continue using.
         */
        public Builder executedInitcode(@Nullable final ExecutedInitcode executedInitcode) {
            this.executedInitcode = executedInitcode;
            return this;
        }

        /**
         * Set the logs the transaction emitted.
         *
         * @param logs the value to set for field logs
         * @return builder to continue using.
         */
        public Builder logs(@Nullable final List<EvmTransactionLog> logs) {
            this.logs = logs;
            return this;
        }
    }
}
