/*
 * Holds a receipt of seventeen fields, plus any protobuf fields the schema does not name.
 * Instances come from the four public constructors or from the nested Builder, whose build() hands
 * every value to a constructor without validation. Optional sub-messages and blockNumber use null
 * for absent, while topicRunningHash and serialNumbers are normalized to empty values so they are
 * never null. Encoding goes through the static PROTOBUF and JSON codecs. protobufSize() and
 * hashCode() each compute once and cache the result in a mutable int whose sentinel is -1, and
 * hashCode() skips any field equal to the one in DEFAULT.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionReceiptJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionReceiptProtoCodec;
import com.evnovia.hapi.node.transaction.schema.TransactionReceiptSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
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
 * The four public constructors differ only in whether status is typed as ResponseCodeEnum or
 * Object and whether an unknown-field list is taken; all apply the same null normalization to
 * topicRunningHash and serialNumbers.
 */
public final class TransactionReceipt {
    public static final Codec<TransactionReceipt> PROTOBUF = new TransactionReceiptProtoCodec();
    public static final JsonCodec<TransactionReceipt> JSON = new TransactionReceiptJsonCodec();
    /**
     * Built from a fresh Builder, so it carries the Builder's defaults: the status for proto
     * ordinal 0, zero for every long, an empty hash and serial list, and null for every optional
     * field. hashCode() compares each field against this instance, and static initialization runs
     * it after both codecs exist.
     */
    public static final TransactionReceipt DEFAULT = newBuilder().build();
    /**
     * Typed Object so the Object-status constructors can store any value passed to them; status()
     * and statusProtoOrdinal() convert it through ResponseCodeEnum helpers on every read instead
     * of caching the result.
     */
    private final Object status;
    @Nullable
    private final AccountID accountID;
    @Nullable
    private final FileID fileID;
    @Nullable
    private final ContractID contractID;
    @Nullable
    private final ExchangeRateSet exchangeRate;
    @Nullable
    private final TopicID topicID;
    /**
     * A plain long has no presence flag, so zero here counts the same as unset: hashCode() skips
     * it because DEFAULT also holds zero.
     */
    private final long topicSequenceNumber;
    /**
     * Never null, because every constructor and the Builder setter replace a null argument with
     * Bytes.EMPTY.
     */
    @NonNull
    private final Bytes topicRunningHash;
    private final long topicRunningHashVersion;
    @Nullable
    private final TokenID tokenID;
    private final long newTotalSupply;
    @Nullable
    private final ScheduleID scheduleID;
    @Nullable
    private final TransactionID scheduledTransactionID;
    /**
     * Never null after construction, since a null argument becomes Collections.emptyList(). The
     * list passed in is kept by reference, so callers must not change it afterwards: the cached
     * hash and size would no longer match the contents.
     */
    @NonNull
    private final List<Long> serialNumbers;
    private final long nodeId;
    private final long registeredNodeId;
    /**
     * Boxed so that absence (null) differs from zero; it is the only scalar field with has,
     * orElse, orThrow and if accessors.
     */
    @Nullable
    private final Long blockNumber;

    /**
     * Filled lazily by hashCode(), with -1 meaning not yet computed. A receipt whose real hash
     * happens to be -1 is recomputed on every call, which still returns the same value each time.
     */
    private int cachedHashCode = -1;
    /**
     * Filled lazily by protobufSize(), with -1 meaning not yet computed. Both caches are written
     * only with values derived from final fields.
     */
    private int protobufEncodedSize = -1;

    /**
     * Null when the receipt was created without unknown fields; otherwise a read-only view over
     * the given list. Readers go through getUnknownFields(), and equals() treats null and an empty
     * list alike.
     */
    @Nullable
    private final List<UnknownField> unknownFields;

    /**
     * Leaves unknownFields null, so getUnknownFields() returns an empty list and protobufSize()
     * and hashCode() add nothing for unknown fields.
     */
    public TransactionReceipt(com.evnovia.hapi.node.base.ResponseCodeEnum status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber) {
        unknownFields = null;
        this.status = status;
        this.accountID = accountID;
        this.fileID = fileID;
        this.contractID = contractID;
        this.exchangeRate = exchangeRate;
        this.topicID = topicID;
        this.topicSequenceNumber = topicSequenceNumber;
        // Normalizing here means topicRunningHash() never returns null, even when a caller passes
        // null directly to the constructor.
        this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
        this.topicRunningHashVersion = topicRunningHashVersion;
        this.tokenID = tokenID;
        this.newTotalSupply = newTotalSupply;
        this.scheduleID = scheduleID;
        this.scheduledTransactionID = scheduledTransactionID;
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        this.nodeId = nodeId;
        this.registeredNodeId = registeredNodeId;
        this.blockNumber = blockNumber;
    }

    /**
     * Same as the constructor above, but it accepts status as any Object, which status() later
     * converts with ResponseCodeEnum.fromObject.
     */
    public TransactionReceipt(Object status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber) {
        unknownFields = null;
        this.status = status;
        this.accountID = accountID;
        this.fileID = fileID;
        this.contractID = contractID;
        this.exchangeRate = exchangeRate;
        this.topicID = topicID;
        this.topicSequenceNumber = topicSequenceNumber;
        this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
        this.topicRunningHashVersion = topicRunningHashVersion;
        this.tokenID = tokenID;
        this.newTotalSupply = newTotalSupply;
        this.scheduleID = scheduleID;
        this.scheduledTransactionID = scheduledTransactionID;
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        this.nodeId = nodeId;
        this.registeredNodeId = registeredNodeId;
        this.blockNumber = blockNumber;
    }

    /**
     * Wraps a non-null unknown-field list with Collections.unmodifiableList, a read-only view and
     * not a copy, so changes the caller makes to the original list still show through.
     */
    public TransactionReceipt(com.evnovia.hapi.node.base.ResponseCodeEnum status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber, @Nullable List<UnknownField> unknownFields) {
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.status = status;
        this.accountID = accountID;
        this.fileID = fileID;
        this.contractID = contractID;
        this.exchangeRate = exchangeRate;
        this.topicID = topicID;
        this.topicSequenceNumber = topicSequenceNumber;
        this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
        this.topicRunningHashVersion = topicRunningHashVersion;
        this.tokenID = tokenID;
        this.newTotalSupply = newTotalSupply;
        this.scheduleID = scheduleID;
        this.scheduledTransactionID = scheduledTransactionID;
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        this.nodeId = nodeId;
        this.registeredNodeId = registeredNodeId;
        this.blockNumber = blockNumber;
    }

    /**
     * Builder.build() lands on this overload, because the Builder keeps status as Object and Java
     * overload resolution can only pick the Object-typed signature.
     */
    public TransactionReceipt(Object status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber, @Nullable List<UnknownField> unknownFields) {
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.status = status;
        this.accountID = accountID;
        this.fileID = fileID;
        this.contractID = contractID;
        this.exchangeRate = exchangeRate;
        this.topicID = topicID;
        this.topicSequenceNumber = topicSequenceNumber;
        this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
        this.topicRunningHashVersion = topicRunningHashVersion;
        this.tokenID = tokenID;
        this.newTotalSupply = newTotalSupply;
        this.scheduleID = scheduleID;
        this.scheduledTransactionID = scheduledTransactionID;
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        this.nodeId = nodeId;
        this.registeredNodeId = registeredNodeId;
        this.blockNumber = blockNumber;
    }

    /**
     * Converts the stored Object on each call; nothing is cached, so repeated reads repeat the
     * conversion.
     */
    public ResponseCodeEnum status() {
        return ResponseCodeEnum.fromObject(status);
    }

    /**
     * Gives the protobuf ordinal of the stored status; hashCode() hashes the same kind of ordinal
     * through EnumWithProtoMetadata.protoOrdinal.
     */
    public int statusProtoOrdinal() {
        return ResponseCodeEnum.toProtoOrdinal(status);
    }

    public AccountID accountID() {
        return accountID;
    }

    public FileID fileID() {
        return fileID;
    }

    public ContractID contractID() {
        return contractID;
    }

    public ExchangeRateSet exchangeRate() {
        return exchangeRate;
    }

    public TopicID topicID() {
        return topicID;
    }

    public long topicSequenceNumber() {
        return topicSequenceNumber;
    }

    public Bytes topicRunningHash() {
        return topicRunningHash;
    }

    public long topicRunningHashVersion() {
        return topicRunningHashVersion;
    }

    public TokenID tokenID() {
        return tokenID;
    }

    public long newTotalSupply() {
        return newTotalSupply;
    }

    public ScheduleID scheduleID() {
        return scheduleID;
    }

    public TransactionID scheduledTransactionID() {
        return scheduledTransactionID;
    }

    /**
     * Returns the stored list itself, which is an empty list rather than null when no serial
     * numbers were set.
     */
    public List<Long> serialNumbers() {
        return serialNumbers;
    }

    public long nodeId() {
        return nodeId;
    }

    public long registeredNodeId() {
        return registeredNodeId;
    }

    /**
     * May return null; use hasBlockNumber() or blockNumberOrElse() before unboxing.
     */
    public Long blockNumber() {
        return blockNumber;
    }

    /**
     * Falls back to the raw Collections.EMPTY_LIST, so the result is never null; a stored list is
     * the read-only view made in the constructor.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Computes the encoded byte length once and caches it. Each declared field adds its size
     * through a ProtoWriterTools helper keyed by its TransactionReceiptSchema entry. Each unknown
     * field then adds its tag varint plus its stored bytes. The cached total matches only while
     * the serial-number list handed to the constructor stays unchanged.
     */
    public int protobufSize() {
        if (protobufEncodedSize == -1) {
            int _size = 0;

            // Sizes the raw stored status Object, not the converted enum.
            _size += ProtoWriterTools.sizeOfEnum(TransactionReceiptSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.FILE_ID, fileID, FileID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.CONTRACT_ID, contractID, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.EXCHANGE_RATE, exchangeRate, ExchangeRateSet.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.TOPIC_ID, topicID, TopicID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.TOPIC_SEQUENCE_NUMBER, topicSequenceNumber, true);
            _size += ProtoWriterTools.sizeOfBytes(TransactionReceiptSchema.TOPIC_RUNNING_HASH, topicRunningHash, true);
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.TOPIC_RUNNING_HASH_VERSION, topicRunningHashVersion, true);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.TOKEN_ID, tokenID, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.NEW_TOTAL_SUPPLY, newTotalSupply, true);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.SCHEDULE_ID, scheduleID, ScheduleID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptSchema.SCHEDULED_TRANSACTION_ID, scheduledTransactionID, TransactionID.PROTOBUF);
            // The whole list is sized in one call and passed even when empty; sizeOfLongList
            // decides what an empty list costs.
            _size += ProtoWriterTools.sizeOfLongList(TransactionReceiptSchema.SERIAL_NUMBERS, serialNumbers);
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptSchema.REGISTERED_NODE_ID, registeredNodeId, true);
            // Uses the optional-long helper, which receives null when blockNumber is absent.
            _size += ProtoWriterTools.sizeOfOptionalLong(TransactionReceiptSchema.BLOCK_NUMBER, blockNumber);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final var uf = unknownFields.get(i);
                    // Rebuilds the tag as the field number shifted left three bits, OR the
                    // wire-type ordinal, which is the protobuf key layout. Example: field 20 with
                    // wire-type ordinal 0 gives 160, which needs two varint bytes because it is at
                    // least 128.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException when a payload is longer than
                    // Integer.MAX_VALUE bytes, so the int total cannot wrap around.
                    _size += (Math.toIntExact(uf.bytes().length()));
                }
            }

            // Stored only after every part is summed, so a throw midway leaves the cache at -1 and
            // the next call starts over.
            protobufEncodedSize = _size;
        }
        return protobufEncodedSize;
    }

    /**
     * Computes once and caches in cachedHashCode. Fields equal to DEFAULT's value are skipped, so
     * zero longs, an empty hash and the default status add nothing. Every element of serialNumbers
     * is folded in, and the int is then spread by shift-add and shift-xor steps on a long.
     * Example: if the only non-default field is nodeId 3, the mixing starts from 31 * 1 +
     * Long.hashCode(3) = 34.
     */
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // Hashes status by its proto ordinal rather than by the Object's own hashCode.
            if (status != null && !status.equals(DEFAULT.status)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
            if (accountID != null && !accountID.equals(DEFAULT.accountID)) result = 31 * result + accountID.hashCode();
            if (fileID != null && !fileID.equals(DEFAULT.fileID)) result = 31 * result + fileID.hashCode();
            if (contractID != null && !contractID.equals(DEFAULT.contractID)) result = 31 * result + contractID.hashCode();
            if (exchangeRate != null && !exchangeRate.equals(DEFAULT.exchangeRate)) result = 31 * result + exchangeRate.hashCode();
            if (topicID != null && !topicID.equals(DEFAULT.topicID)) result = 31 * result + topicID.hashCode();
            if (topicSequenceNumber != DEFAULT.topicSequenceNumber) result = 31 * result + Long.hashCode(topicSequenceNumber);
            if (topicRunningHash != null && !topicRunningHash.equals(DEFAULT.topicRunningHash)) result = 31 * result + topicRunningHash.hashCode();
            if (topicRunningHashVersion != DEFAULT.topicRunningHashVersion) result = 31 * result + Long.hashCode(topicRunningHashVersion);
            if (tokenID != null && !tokenID.equals(DEFAULT.tokenID)) result = 31 * result + tokenID.hashCode();
            if (newTotalSupply != DEFAULT.newTotalSupply) result = 31 * result + Long.hashCode(newTotalSupply);
            if (scheduleID != null && !scheduleID.equals(DEFAULT.scheduleID)) result = 31 * result + scheduleID.hashCode();
            if (scheduledTransactionID != null && !scheduledTransactionID.equals(DEFAULT.scheduledTransactionID)) result = 31 * result + scheduledTransactionID.hashCode();
            // Each element counts whatever DEFAULT holds, and a null element still multiplies by
            // 31, so order and position change the hash. An empty list leaves result unchanged.
            final var serialNumbers = this.serialNumbers;
            if (serialNumbers != null) {
                for (Object o : serialNumbers) {
                    if (o != null) result = 31*result + o.hashCode();
                    else result = 31*result;
                }
            }
            // nodeId and registeredNodeId add to the hash only when non-zero, since DEFAULT holds
            // zero for both.
            if (nodeId != DEFAULT.nodeId) result = 31 * result + Long.hashCode(nodeId);
            if (registeredNodeId != DEFAULT.registeredNodeId) result = 31 * result + Long.hashCode(registeredNodeId);
            // Unboxes blockNumber for Long.hashCode only after the null check, and only when it
            // differs from DEFAULT's null.
            if (blockNumber != null && !blockNumber.equals(DEFAULT.blockNumber)) result = 31 * result + Long.hashCode(blockNumber);
            // Unknown fields add in list order through their own hashCode, so the same fields in
            // another order give a different hash.
            if (unknownFields != null) {
                for(int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Widening to long sign-extends a negative result. The left shifts carry bits above
            // 32, and the unsigned right shifts fold them back into the low half before the cast
            // keeps only the low 32 bits.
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
            // If the low 32 bits equal -1, the cache still reads as empty and the next call
            // recomputes.
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Needs the exact same class. When both sides already hold a cached hash and the two differ,
     * it returns false early; otherwise it compares every field in declaration order and stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so the getClass() test acts like instanceof apart from rejecting
        // null.
        if (that == null || getClass() != that.getClass()) return false;
        TransactionReceipt thatObj = (TransactionReceipt)that;

        // Applies only when both sides have computed their hash; -1 on either side falls through
        // to the field checks.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) return false;
        // status is compared as the stored Object through its own equals, not through status().
        if (this.status == null && thatObj.status != null) return false;
        if (this.status != null && !this.status.equals(thatObj.status)) return false;
        if (this.accountID == null && thatObj.accountID != null) return false;
        if (this.accountID != null && !this.accountID.equals(thatObj.accountID)) return false;
        if (this.fileID == null && thatObj.fileID != null) return false;
        if (this.fileID != null && !this.fileID.equals(thatObj.fileID)) return false;
        if (this.contractID == null && thatObj.contractID != null) return false;
        if (this.contractID != null && !this.contractID.equals(thatObj.contractID)) return false;
        if (this.exchangeRate == null && thatObj.exchangeRate != null) return false;
        if (this.exchangeRate != null && !this.exchangeRate.equals(thatObj.exchangeRate)) return false;
        if (this.topicID == null && thatObj.topicID != null) return false;
        if (this.topicID != null && !this.topicID.equals(thatObj.topicID)) return false;
        if (this.topicSequenceNumber != thatObj.topicSequenceNumber) return false;
        if (this.topicRunningHash == null && thatObj.topicRunningHash != null) return false;
        if (this.topicRunningHash != null && !this.topicRunningHash.equals(thatObj.topicRunningHash)) return false;
        if (this.topicRunningHashVersion != thatObj.topicRunningHashVersion) return false;
        if (this.tokenID == null && thatObj.tokenID != null) return false;
        if (this.tokenID != null && !this.tokenID.equals(thatObj.tokenID)) return false;
        if (this.newTotalSupply != thatObj.newTotalSupply) return false;
        if (this.scheduleID == null && thatObj.scheduleID != null) return false;
        if (this.scheduleID != null && !this.scheduleID.equals(thatObj.scheduleID)) return false;
        if (this.scheduledTransactionID == null && thatObj.scheduledTransactionID != null) return false;
        if (this.scheduledTransactionID != null && !this.scheduledTransactionID.equals(thatObj.scheduledTransactionID)) return false;
        if (this.serialNumbers == null && thatObj.serialNumbers != null) return false;
        // List.equals compares elements in order, so the same serial numbers in a different order
        // are unequal.
        if (this.serialNumbers != null && !this.serialNumbers.equals(thatObj.serialNumbers)) return false;
        if (this.nodeId != thatObj.nodeId) return false;
        if (this.registeredNodeId != thatObj.registeredNodeId) return false;
        if (this.blockNumber == null && thatObj.blockNumber != null) return false;
        if (this.blockNumber != null && !this.blockNumber.equals(thatObj.blockNumber)) return false;
        // An empty list and null count as the same, so a receipt built with an empty unknown-field
        // list equals one built with none.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            // The size test is a cheap rejection before the element-wise List.equals.
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) return false;
            if (!unknownFields.equals(thatObj.unknownFields)) return false;
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String unknownFieldsStr = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsStr = sb.toString();
        }
        // status prints as the raw stored Object, not the converted enum.
        return "TransactionReceipt[" +
        "status=" + this.status + ", " +
        "accountID=" + this.accountID + ", " +
        "fileID=" + this.fileID + ", " +
        "contractID=" + this.contractID + ", " +
        "exchangeRate=" + this.exchangeRate + ", " +
        "topicID=" + this.topicID + ", " +
        "topicSequenceNumber=" + this.topicSequenceNumber + ", " +
        "topicRunningHash=" + this.topicRunningHash + ", " +
        "topicRunningHashVersion=" + this.topicRunningHashVersion + ", " +
        "tokenID=" + this.tokenID + ", " +
        "newTotalSupply=" + this.newTotalSupply + ", " +
        "scheduleID=" + this.scheduleID + ", " +
        "scheduledTransactionID=" + this.scheduledTransactionID + ", " +
        "serialNumbers=" + this.serialNumbers + ", " +
        "nodeId=" + this.nodeId + ", " +
        "registeredNodeId=" + this.registeredNodeId + ", " +
        "blockNumber=" + this.blockNumber + (unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) +
        ']';
    }

    /**
     * Presence means non-null. The same has, orElse, orThrow and if group repeats below for each
     * message-typed field and for blockNumber.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Returns defaultValue as given when the field is absent; a null default comes straight back,
     * since nothing checks it.
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Throws NullPointerException with the message "Field accountID is null" when the field is
     * absent.
     */
    public @NonNull AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Calls the consumer only when the field is present; when it is absent the consumer is never
     * touched, so even a null consumer passes without error.
     */
    public void ifAccountID(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccountID()) ifPresent.accept(accountID);
    }

    public boolean hasFileID() {
        return fileID != null;
    }

    public FileID fileIDOrElse(@NonNull FileID defaultValue) {
        return hasFileID() ? fileID : defaultValue;
    }

    public @NonNull FileID fileIDOrThrow() {
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    public void ifFileID(@NonNull Consumer<FileID> ifPresent) {
        if (hasFileID()) ifPresent.accept(fileID);
    }

    public boolean hasContractID() {
        return contractID != null;
    }

    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        return hasContractID() ? contractID : defaultValue;
    }

    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID, "Field contractID is null");
    }

    public void ifContractID(@NonNull Consumer<ContractID> ifPresent) {
        if (hasContractID()) ifPresent.accept(contractID);
    }

    /**
     * exchangeRate follows the same presence rule: only a non-null ExchangeRateSet counts as set.
     */
    public boolean hasExchangeRate() {
        return exchangeRate != null;
    }

    public ExchangeRateSet exchangeRateOrElse(@NonNull ExchangeRateSet defaultValue) {
        return hasExchangeRate() ? exchangeRate : defaultValue;
    }

    public @NonNull ExchangeRateSet exchangeRateOrThrow() {
        return Objects.requireNonNull(exchangeRate, "Field exchangeRate is null");
    }

    public void ifExchangeRate(@NonNull Consumer<ExchangeRateSet> ifPresent) {
        if (hasExchangeRate()) ifPresent.accept(exchangeRate);
    }

    public boolean hasTopicID() {
        return topicID != null;
    }

    public TopicID topicIDOrElse(@NonNull TopicID defaultValue) {
        return hasTopicID() ? topicID : defaultValue;
    }

    public @NonNull TopicID topicIDOrThrow() {
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    public void ifTopicID(@NonNull Consumer<TopicID> ifPresent) {
        if (hasTopicID()) ifPresent.accept(topicID);
    }

    /**
     * A built receipt reports hasTokenID() false unless a TokenID or a TokenID.Builder was given
     * to the Builder or constructor.
     */
    public boolean hasTokenID() {
        return tokenID != null;
    }

    public TokenID tokenIDOrElse(@NonNull TokenID defaultValue) {
        return hasTokenID() ? tokenID : defaultValue;
    }

    public @NonNull TokenID tokenIDOrThrow() {
        return Objects.requireNonNull(tokenID, "Field tokenID is null");
    }

    public void ifTokenID(@NonNull Consumer<TokenID> ifPresent) {
        if (hasTokenID()) ifPresent.accept(tokenID);
    }

    public boolean hasScheduleID() {
        return scheduleID != null;
    }

    public ScheduleID scheduleIDOrElse(@NonNull ScheduleID defaultValue) {
        return hasScheduleID() ? scheduleID : defaultValue;
    }

    public @NonNull ScheduleID scheduleIDOrThrow() {
        return Objects.requireNonNull(scheduleID, "Field scheduleID is null");
    }

    public void ifScheduleID(@NonNull Consumer<ScheduleID> ifPresent) {
        if (hasScheduleID()) ifPresent.accept(scheduleID);
    }

    /**
     * scheduledTransactionID is distinct from scheduleID; each has its own presence test and the
     * two are set independently.
     */
    public boolean hasScheduledTransactionID() {
        return scheduledTransactionID != null;
    }

    public TransactionID scheduledTransactionIDOrElse(@NonNull TransactionID defaultValue) {
        return hasScheduledTransactionID() ? scheduledTransactionID : defaultValue;
    }

    public @NonNull TransactionID scheduledTransactionIDOrThrow() {
        return Objects.requireNonNull(scheduledTransactionID, "Field scheduledTransactionID is null");
    }

    public void ifScheduledTransactionID(@NonNull Consumer<TransactionID> ifPresent) {
        if (hasScheduledTransactionID()) ifPresent.accept(scheduledTransactionID);
    }

    public boolean hasBlockNumber() {
        return blockNumber != null;
    }

    /**
     * Returns the boxed value; callers that unbox the result must pass a non-null default or check
     * hasBlockNumber() first.
     */
    public Long blockNumberOrElse(@NonNull Long defaultValue) {
        return hasBlockNumber() ? blockNumber : defaultValue;
    }

    /**
     * Returns a non-null Long or throws NullPointerException, so its result can be unboxed without
     * a further null check.
     */
    public @NonNull Long blockNumberOrThrow() {
        return Objects.requireNonNull(blockNumber, "Field blockNumber is null");
    }

    /**
     * The consumer receives the boxed Long, never null, because it runs only when hasBlockNumber()
     * is true.
     */
    public void ifBlockNumber(@NonNull Consumer<Long> ifPresent) {
        if (hasBlockNumber()) ifPresent.accept(blockNumber);
    }

    /**
     * Seeds a Builder with this receipt's values through the Object-status, unknown-field Builder
     * constructor. build() on an unchanged copy therefore gives a receipt equal to this one. The
     * serial-number list and sub-messages are passed by reference, not copied.
     */
    public Builder copyBuilder() {
        return new Builder(
            status,
            accountID,
            fileID,
            contractID,
            exchangeRate,
            topicID,
            topicSequenceNumber,
            topicRunningHash,
            topicRunningHashVersion,
            tokenID,
            newTotalSupply,
            scheduleID,
            scheduledTransactionID,
            serialNumbers,
            nodeId,
            registeredNodeId,
            blockNumber,
            unknownFields);
    }

    /**
     * Starts from the Builder defaults, which are the same values DEFAULT carries.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable holder whose fields start at the same normalized defaults the receipt constructors
     * produce. Each setter returns this so calls can be chained. The unknown-field list is fixed
     * when the Builder is created, and no setter changes it.
     */
    public static final class Builder {
        /**
         * Starts as whatever ResponseCodeEnum.fromProtobufOrdinal(0) returns, so DEFAULT.status
         * holds that value and hashCode() skips a receipt's status when it matches.
         */
        private Object status = ResponseCodeEnum.fromProtobufOrdinal(0);
        @Nullable
        private AccountID accountID = null;
        @Nullable
        private FileID fileID = null;
        @Nullable
        private ContractID contractID = null;
        @Nullable
        private ExchangeRateSet exchangeRate = null;
        @Nullable
        private TopicID topicID = null;
        private long topicSequenceNumber = 0L;
        @NonNull
        private Bytes topicRunningHash = Bytes.EMPTY;
        private long topicRunningHashVersion = 0L;
        @Nullable
        private TokenID tokenID = null;
        private long newTotalSupply = 0L;
        @Nullable
        private ScheduleID scheduleID = null;
        @Nullable
        private TransactionID scheduledTransactionID = null;
        /**
         * Never null: both serialNumbers setters and every Builder constructor map null to an
         * empty list.
         */
        @NonNull
        private List<Long> serialNumbers = Collections.emptyList();
        private long nodeId = 0L;
        private long registeredNodeId = 0L;
        @Nullable
        private Long blockNumber = null;
        /**
         * Final and set only by constructors: a Builder from newBuilder() always yields receipts
         * without unknown fields, and one from copyBuilder() keeps the source receipt's list.
         */
        @Nullable
        private final List<UnknownField> unknownFields;

        /**
         * Leaves every other field at its declared default.
         */
        public Builder() { unknownFields = null; }

        /**
         * Applies the same null handling as the receipt constructors, so the Builder never holds a
         * null hash or serial list.
         */
        public Builder(com.evnovia.hapi.node.base.ResponseCodeEnum status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber) {
            unknownFields = null;
            this.status = status;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
            this.exchangeRate = exchangeRate;
            this.topicID = topicID;
            this.topicSequenceNumber = topicSequenceNumber;
            this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
            this.topicRunningHashVersion = topicRunningHashVersion;
            this.tokenID = tokenID;
            this.newTotalSupply = newTotalSupply;
            this.scheduleID = scheduleID;
            this.scheduledTransactionID = scheduledTransactionID;
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
            this.nodeId = nodeId;
            this.registeredNodeId = registeredNodeId;
            this.blockNumber = blockNumber;
        }

        public Builder(Object status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber) {
            unknownFields = null;
            this.status = status;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
            this.exchangeRate = exchangeRate;
            this.topicID = topicID;
            this.topicSequenceNumber = topicSequenceNumber;
            this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
            this.topicRunningHashVersion = topicRunningHashVersion;
            this.tokenID = tokenID;
            this.newTotalSupply = newTotalSupply;
            this.scheduleID = scheduleID;
            this.scheduledTransactionID = scheduledTransactionID;
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
            this.nodeId = nodeId;
            this.registeredNodeId = registeredNodeId;
            this.blockNumber = blockNumber;
        }

        public Builder(com.evnovia.hapi.node.base.ResponseCodeEnum status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber, @Nullable List<UnknownField> unknownFields) {
            // Wraps a non-null list in a read-only view; build() then passes that view to the
            // receipt constructor, which wraps it once more.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.status = status;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
            this.exchangeRate = exchangeRate;
            this.topicID = topicID;
            this.topicSequenceNumber = topicSequenceNumber;
            this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
            this.topicRunningHashVersion = topicRunningHashVersion;
            this.tokenID = tokenID;
            this.newTotalSupply = newTotalSupply;
            this.scheduleID = scheduleID;
            this.scheduledTransactionID = scheduledTransactionID;
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
            this.nodeId = nodeId;
            this.registeredNodeId = registeredNodeId;
            this.blockNumber = blockNumber;
        }

        /**
         * copyBuilder() calls this overload, because the receipt stores status as Object.
         */
        public Builder(Object status, com.evnovia.hapi.node.base.AccountID accountID, com.evnovia.hapi.node.base.FileID fileID, com.evnovia.hapi.node.base.ContractID contractID, ExchangeRateSet exchangeRate, com.evnovia.hapi.node.base.TopicID topicID, long topicSequenceNumber, com.evnovia.pbj.runtime.io.buffer.Bytes topicRunningHash, long topicRunningHashVersion, com.evnovia.hapi.node.base.TokenID tokenID, long newTotalSupply, com.evnovia.hapi.node.base.ScheduleID scheduleID, com.evnovia.hapi.node.base.TransactionID scheduledTransactionID, List<Long> serialNumbers, long nodeId, long registeredNodeId, Long blockNumber, @Nullable List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.status = status;
            this.accountID = accountID;
            this.fileID = fileID;
            this.contractID = contractID;
            this.exchangeRate = exchangeRate;
            this.topicID = topicID;
            this.topicSequenceNumber = topicSequenceNumber;
            this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
            this.topicRunningHashVersion = topicRunningHashVersion;
            this.tokenID = tokenID;
            this.newTotalSupply = newTotalSupply;
            this.scheduleID = scheduleID;
            this.scheduledTransactionID = scheduledTransactionID;
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
            this.nodeId = nodeId;
            this.registeredNodeId = registeredNodeId;
            this.blockNumber = blockNumber;
        }

        /**
         * Creates a new receipt on each call, so one Builder can produce several receipts. Because
         * the serial list and sub-messages are passed by reference, those receipts share them.
         */
        public TransactionReceipt build() {
            return new TransactionReceipt(status, accountID, fileID, contractID, exchangeRate, topicID, topicSequenceNumber, topicRunningHash, topicRunningHashVersion, tokenID, newTotalSupply, scheduleID, scheduledTransactionID, serialNumbers, nodeId, registeredNodeId, blockNumber, unknownFields);
        }

        /**
         * Accepts only ResponseCodeEnum, unlike the Object-typed constructors. A null is stored as
         * given, and both hashCode() and equals() check for a null status.
         */
        public Builder status(ResponseCodeEnum status) {
            this.status = status;
            return this;
        }

        public Builder accountID(@Nullable AccountID accountID) {
            this.accountID = accountID;
            return this;
        }

        /**
         * Builds the nested builder at once, so later changes to that nested builder do not reach
         * this Builder or its receipts.
         */
        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        public Builder fileID(@Nullable FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        public Builder fileID(FileID.Builder builder) {
            this.fileID = builder.build();
            return this;
        }

        public Builder contractID(@Nullable ContractID contractID) {
            this.contractID = contractID;
            return this;
        }

        public Builder contractID(ContractID.Builder builder) {
            this.contractID = builder.build();
            return this;
        }

        public Builder exchangeRate(@Nullable ExchangeRateSet exchangeRate) {
            this.exchangeRate = exchangeRate;
            return this;
        }

        public Builder exchangeRate(ExchangeRateSet.Builder builder) {
            this.exchangeRate = builder.build();
            return this;
        }

        public Builder topicID(@Nullable TopicID topicID) {
            this.topicID = topicID;
            return this;
        }

        public Builder topicID(TopicID.Builder builder) {
            this.topicID = builder.build();
            return this;
        }

        public Builder topicSequenceNumber(long topicSequenceNumber) {
            this.topicSequenceNumber = topicSequenceNumber;
            return this;
        }

        public Builder topicRunningHash(@NonNull Bytes topicRunningHash) {
            this.topicRunningHash = topicRunningHash != null ? topicRunningHash : Bytes.EMPTY;
            return this;
        }

        public Builder topicRunningHashVersion(long topicRunningHashVersion) {
            this.topicRunningHashVersion = topicRunningHashVersion;
            return this;
        }

        public Builder tokenID(@Nullable TokenID tokenID) {
            this.tokenID = tokenID;
            return this;
        }

        public Builder tokenID(TokenID.Builder builder) {
            this.tokenID = builder.build();
            return this;
        }

        public Builder newTotalSupply(long newTotalSupply) {
            this.newTotalSupply = newTotalSupply;
            return this;
        }

        public Builder scheduleID(@Nullable ScheduleID scheduleID) {
            this.scheduleID = scheduleID;
            return this;
        }

        public Builder scheduleID(ScheduleID.Builder builder) {
            this.scheduleID = builder.build();
            return this;
        }

        public Builder scheduledTransactionID(@Nullable TransactionID scheduledTransactionID) {
            this.scheduledTransactionID = scheduledTransactionID;
            return this;
        }

        public Builder scheduledTransactionID(TransactionID.Builder builder) {
            this.scheduledTransactionID = builder.build();
            return this;
        }

        /**
         * Keeps the given list by reference; a null argument becomes an empty list.
         */
        public Builder serialNumbers(@NonNull List<Long> serialNumbers) {
            this.serialNumbers = serialNumbers != null ? serialNumbers : Collections.emptyList();
            return this;
        }

        /**
         * Wraps the varargs with List.of, which makes an unmodifiable list and throws
         * NullPointerException if any element is null. A null array becomes an empty list, and a
         * call with no arguments gives List.of() over an empty array, also empty.
         */
        public Builder serialNumbers(Long... serialNumbers) {
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : List.of(serialNumbers);
            return this;
        }

        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        public Builder registeredNodeId(long registeredNodeId) {
            this.registeredNodeId = registeredNodeId;
            return this;
        }

        /**
         * Passing null clears the value, so hasBlockNumber() on the built receipt returns false.
         */
        public Builder blockNumber(@Nullable Long blockNumber) {
            this.blockNumber = blockNumber;
            return this;
        }

        /**
         * Converts the stored Object on each call, as the receipt's status() does.
         */
        public ResponseCodeEnum status() {
            return ResponseCodeEnum.fromObject(status);
        }

        public int statusProtoOrdinal() {
            return ResponseCodeEnum.toProtoOrdinal(status);
        }


        public AccountID accountID() {
            return accountID;
        }


        public FileID fileID() {
            return fileID;
        }


        public ContractID contractID() {
            return contractID;
        }


        public ExchangeRateSet exchangeRate() {
            return exchangeRate;
        }


        public TopicID topicID() {
            return topicID;
        }

        public long topicSequenceNumber() {
            return topicSequenceNumber;
        }

        public Bytes topicRunningHash() {
            return topicRunningHash;
        }

        public long topicRunningHashVersion() {
            return topicRunningHashVersion;
        }


        public TokenID tokenID() {
            return tokenID;
        }

        public long newTotalSupply() {
            return newTotalSupply;
        }


        public ScheduleID scheduleID() {
            return scheduleID;
        }


        public TransactionID scheduledTransactionID() {
            return scheduledTransactionID;
        }


        /**
         * Returns the Builder's current list reference; after the varargs setter that list is
         * unmodifiable.
         */
        public List<Long> serialNumbers() {
            return serialNumbers;
        }

        public long nodeId() {
            return nodeId;
        }

        public long registeredNodeId() {
            return registeredNodeId;
        }


        /**
         * Null when the value was never set or was cleared with blockNumber(null).
         */
        public Long blockNumber() {
            return blockNumber;
        }
    }


}
