/*
 * Converts a Query between protobuf wire bytes and the Query object, which holds one oneof choice
 * among many sub-query message types plus any unknown fields kept from the input. parseImpl reads
 * the input tag by tag. Each recognised length-delimited field goes to the matching sub-query
 * codec while the read limit is narrowed to that field. Every other tag goes to defaultCase, which
 * rejects, records or skips it. The two writeImpl methods emit the chosen sub-query under its
 * field number and then replay the stored unknown fields, one to a stream and one into a byte
 * array at an offset. The static initialSizeOfUnknownFieldsArray is shared by every parse and only
 * grows.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestQuery;
import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationQuery;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoQuery;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.hapi.node.contract.ContractGetBytecodeQuery;
import com.evnovia.hapi.node.contract.ContractGetInfoQuery;
import com.evnovia.hapi.node.contract.ContractGetRecordsQuery;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.hapi.node.file.FileGetContentsQuery;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeQuery;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoQuery;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsQuery;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.CryptoGetLiveHashQuery;
import com.evnovia.hapi.node.token.CryptoGetStakersQuery;
import com.evnovia.hapi.node.token.GetAccountDetailsQuery;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosQuery;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfoQuery;
import com.evnovia.hapi.node.token.TokenGetNftInfosQuery;
import com.evnovia.hapi.node.transaction.GetByKeyQuery;
import com.evnovia.hapi.node.transaction.Query;
import com.evnovia.hapi.node.transaction.Query.QueryOneOfType;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptQuery;
import com.evnovia.hapi.node.transaction.TransactionGetRecordQuery;
import com.evnovia.hapi.node.transaction.schema.QuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for the object com.evnovia.hapi.node.transaction.Query */
public final class QueryProtoCodec extends Codec<Query> {
    /** The initial size of a list of unknown fields while parsing */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for "no sub-query chosen yet". parseImpl starts from it, strict mode compares
     * against it to spot a second oneof field, and a message with no recognised field ends up
     * holding it.
     */
    public static final OneOf<Query.QueryOneOfType> QUERY_UNSET =
            new OneOf<>(Query.QueryOneOfType.UNSET, null);

    /**
     * Parses bytes into an object of type {@link Query}
     *
     * @param input The input to read the bytes from
     * @param strictMode should parsing fail quickly when invalid data is detected
     * @param parseUnknownFields should parsing parse and keep unknown data
     * @param maxDepth a limit on how deep we can go while parsing
     * @param maxSize a limit on the size of a nested message; if it is exceeded the parse will fail with a
     *                ParseException
     * @return parsed object of type {@link Query}
     * @throws ParseException If the parsing failed to complete
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @edu.umd.cs.findbugs.annotations.NonNull
    protected final Query parseImpl(
            @edu.umd.cs.findbugs.annotations.NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth guard. Each nested sub-query below is parsed with maxDepth - 1, so with maxDepth 0
        // this Query itself still parses but its sub-query is handed -1, which this same check
        // rejects wherever it is performed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything below runs inside one try. Any failure, including the buffer exceptions
        // thrown for bad lengths and the IOExceptions from defaultCase, therefore leaves through
        // the catch at the end as a ParseException.
        try {
            // Stays QUERY_UNSET until a recognised field arrives. Outside strict mode each later
            // oneof field simply overwrites it, so the last one in the input wins.
            OneOf<Query.QueryOneOfType> query = QUERY_UNSET;
            // Left null until the first unknown field is kept, so a message without unknown fields
            // allocates no list at all.
            List<UnknownField> unknownFields = null;
            // Reads one field per pass until the input reports nothing remaining. The cases below
            // narrow the limit around each sub-message, so the same test bounds a nested parse to
            // its own bytes.
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reading the key can hit the end of the data. That is treated as the normal
                    // end of the message, so input that stops right after a complete field is
                    // accepted.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Only the tag read is covered, so running out of data in the middle of a
                    // field still fails through the outer catch.
                    break;
                }
                // A protobuf key packs the field number above a 3-bit wire type, so shifting right
                // by 3 drops the wire type; for example, tag 402 gives field 50 and tag 10 gives
                // field 1.
                final int fieldNum = tag >>> 3;
                // Used only by defaultCase. It tells an unknown field number apart from a known
                // number that arrived with an unexpected wire type.
                final FieldDefinition field = QuerySchema.getField(fieldNum);
                // The switch is on the whole tag rather than the field number, so a case matches
                // only when the wire type is 2 (length-delimited). Any other wire type for the
                // same number falls through to default.
                switch (tag) {
                    // Tag 10 = (1 << 3) | 2. Every case below follows this same shape and differs
                    // only in the tag, the sub-query type, its codec and the resulting oneof kind.
                    case 10 -> { // field 1 of type MESSAGE - get_by_key
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        GetByKeyQuery value;
                        // A zero-length body is an empty message. The shared DEFAULT instance is
                        // used, and no limit change or nested parse happens.
                        if (len == 0) {
                            value = GetByKeyQuery.DEFAULT;
                        } else {
                            // Checked before the limit is touched, so an oversized length never
                            // moves the read limit. maxSize bounds this one sub-message, not the
                            // whole Query.
                            if (len > maxSize) {
                                throw new ParseException("getByKey size " + len + " is greater than max " + maxSize);
                            }
                            // Saved so the finally block can put the outer limit back whatever
                            // happens in the nested parse.
                            final var oldLimit = input.limit();
                            // The sub-message starts right after the length varint. Its end is
                            // startPos + len.
                            final var startPos = input.position();
                            try {
                                // Guards against a declared length that reaches past the outer
                                // limit. With position 10, limit 20 and len 15 the end would be
                                // 25, so it throws instead of widening the limit beyond what the
                                // enclosing data allows.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the sub-message end keeps the nested
                                // parser from reading on into the next field of this Query.
                                input.limit(startPos + len);
                                // The nested codec gets the same strict and unknown-field flags
                                // and the same maxSize, but one less level of depth.
                                value = GetByKeyQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly len bytes. If it stopped
                                // at 22 when the end is 25, the three leftover bytes would be
                                // misread by the outer loop as a new tag, so the parse fails
                                // instead.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the input gets its outer limit back on
                                // success and on failure alike, and the outer loop sees the rest
                                // of the message.
                                input.limit(oldLimit);
                            }
                        }
                        // Replaces whatever choice was recorded earlier. This is what lets the
                        // last oneof field win when strictMode is false.
                        query = new OneOf<>(QueryOneOfType.GET_BY_KEY, value);
                    }
                    // Tag 18 = (2 << 3) | 2. Only the wire type 2 form of field 2 lands here.
                    case 18 -> { // field 2 of type MESSAGE - getBySolidityID
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        GetBySolidityIDQuery value;
                        if (len == 0) {
                            value = GetBySolidityIDQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                // The message names the field, so a size failure shows which
                                // sub-query was too large and by how much.
                                throw new ParseException(
                                        "getBySolidityID size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // With the outer limit at 100, position 90 and len 10 reach
                                // exactly 100 and pass, while len 11 throws. The end may equal the
                                // limit but not exceed it.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = GetBySolidityIDQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The kind recorded here decides which writeImpl block writes field 2 back
                        // out.
                        query = new OneOf<>(QueryOneOfType.GET_BY_SOLIDITY_ID, value);
                    }
                    // Tag 26 = (3 << 3) | 2.
                    case 26 -> { // field 3 of type MESSAGE - contractCallLocal
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ContractCallLocalQuery value;
                        if (len == 0) {
                            value = ContractCallLocalQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "contractCallLocal size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // Checked before the limit is narrowed. Setting a limit beyond the
                                // outer one would let the nested parse read bytes that belong to
                                // whatever encloses this Query.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ContractCallLocalQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Any earlier choice is dropped here; in strict mode the check above has
                        // already refused that situation.
                        query = new OneOf<>(QueryOneOfType.CONTRACT_CALL_LOCAL, value);
                    }
                    // Tag 34 = (4 << 3) | 2.
                    case 34 -> { // field 4 of type MESSAGE - contractGetInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ContractGetInfoQuery value;
                        if (len == 0) {
                            value = ContractGetInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "contractGetInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            // startPos is taken after the length varint has been consumed, so it
                            // points at the first body byte, not at the key.
                            final var startPos = input.position();
                            // The try starts after oldLimit and startPos are both set, so the
                            // finally always has a real limit to restore.
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ContractGetInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The value stored here is the parsed sub-query or DEFAULT, never null,
                        // because both branches above assign it.
                        query = new OneOf<>(QueryOneOfType.CONTRACT_GET_INFO, value);
                    }
                    // Tag 42 = (5 << 3) | 2.
                    case 42 -> { // field 5 of type MESSAGE - contractGetBytecode
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ContractGetBytecodeQuery value;
                        if (len == 0) {
                            value = ContractGetBytecodeQuery.DEFAULT;
                        } else {
                            // With maxSize 4096, a declared length of 5000 fails here even if the
                            // input actually holds 5000 more bytes.
                            if (len > maxSize) {
                                throw new ParseException(
                                        "contractGetBytecode size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // The nested parse may itself throw ParseException. It then leaves
                                // through the finally, which restores the limit, and passes out of
                                // the outer catch unwrapped.
                                value = ContractGetBytecodeQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONTRACT_GET_BYTECODE, value);
                    }
                    // Tag 50 = (6 << 3) | 2.
                    case 50 -> { // field 6 of type MESSAGE - ContractGetRecords
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ContractGetRecordsQuery value;
                        if (len == 0) {
                            value = ContractGetRecordsQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "ContractGetRecords size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // With startPos 40 and len 8 the limit becomes 48. The nested
                                // parse sees only bytes 40 to 47.
                                input.limit(startPos + len);
                                value = ContractGetRecordsQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Continuing that example, the nested parse must leave the
                                // position at exactly 48, or the parse fails.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CONTRACT_GET_RECORDS, value);
                    }
                    // Tag 58 = (7 << 3) | 2.
                    case 58 -> { // field 7 of type MESSAGE - cryptogetAccountBalance
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        CryptoGetAccountBalanceQuery value;
                        if (len == 0) {
                            // DEFAULT is chosen only for len 0. A non-empty body whose fields all
                            // hold default values still goes through the nested parse below.
                            value = CryptoGetAccountBalanceQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "cryptogetAccountBalance size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = CryptoGetAccountBalanceQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The oneof kind spelled CRYPTOGET_ACCOUNT_BALANCE is the one the writers
                        // test, so the parse and write sides use the same constant.
                        query = new OneOf<>(QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE, value);
                    }
                    // Tag 66 = (8 << 3) | 2.
                    case 66 -> { // field 8 of type MESSAGE - cryptoGetAccountRecords
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        CryptoGetAccountRecordsQuery value;
                        if (len == 0) {
                            value = CryptoGetAccountRecordsQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "cryptoGetAccountRecords size " + len + " is greater than max " + maxSize);
                            }
                            // The outer limit may itself be a limit set by an enclosing message's
                            // codec, so restoring it matters even when this Query is nested.
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = CryptoGetAccountRecordsQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // A non-strict input holding field 7 and then field 8 ends with this kind,
                        // and the field 7 value is dropped.
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, value);
                    }
                    // Tag 74 = (9 << 3) | 2.
                    case 74 -> { // field 9 of type MESSAGE - cryptoGetInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        CryptoGetInfoQuery value;
                        if (len == 0) {
                            value = CryptoGetInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "cryptoGetInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // The sum of two ints is compared here, so the check relies on
                                // startPos and len staying small enough for that sum to fit in an
                                // int.
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = CryptoGetInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Only the CRYPTO_GET_INFO kind maps back to field 9 in the writers.
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_INFO, value);
                    }
                    // Tag 82 = (10 << 3) | 2.
                    case 82 -> { // field 10 of type MESSAGE - cryptoGetLiveHash
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        CryptoGetLiveHashQuery value;
                        if (len == 0) {
                            value = CryptoGetLiveHashQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "cryptoGetLiveHash size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // Each nested codec enforces its own rules under the same
                                // strictMode, so an unknown field deep inside a sub-query also
                                // fails fast in strict mode.
                                value = CryptoGetLiveHashQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_LIVE_HASH, value);
                    }
                    // Tag 90 = (11 << 3) | 2. The field is read with CryptoGetStakersQuery's codec
                    // and stored under CRYPTO_GET_PROXY_STAKERS.
                    case 90 -> { // field 11 of type MESSAGE - cryptoGetProxyStakers
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        CryptoGetStakersQuery value;
                        if (len == 0) {
                            value = CryptoGetStakersQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "cryptoGetProxyStakers size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // The same codec is used when writing this kind, so a value
                                // round-trips with the same type.
                                value = CryptoGetStakersQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CRYPTO_GET_PROXY_STAKERS, value);
                    }
                    // Tag 98 = (12 << 3) | 2.
                    case 98 -> { // field 12 of type MESSAGE - fileGetContents
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        FileGetContentsQuery value;
                        if (len == 0) {
                            value = FileGetContentsQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "fileGetContents size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // From here until the finally runs, hasRemaining on the input
                                // reflects only this sub-message's bytes.
                                input.limit(startPos + len);
                                value = FileGetContentsQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The parsed FileGetContentsQuery is stored as it is; no check on its
                        // contents happens at this level.
                        query = new OneOf<>(QueryOneOfType.FILE_GET_CONTENTS, value);
                    }
                    // Tag 106 = (13 << 3) | 2.
                    case 106 -> { // field 13 of type MESSAGE - fileGetInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        FileGetInfoQuery value;
                        if (len == 0) {
                            value = FileGetInfoQuery.DEFAULT;
                        } else {
                            // A length equal to maxSize is allowed; only a strictly larger one
                            // fails.
                            if (len > maxSize) {
                                throw new ParseException("fileGetInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = FileGetInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Stored under FILE_GET_INFO, which the writers map back to field 13.
                        query = new OneOf<>(QueryOneOfType.FILE_GET_INFO, value);
                    }
                    // Tag 114 = (14 << 3) | 2.
                    case 114 -> { // field 14 of type MESSAGE - transactionGetReceipt
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TransactionGetReceiptQuery value;
                        if (len == 0) {
                            value = TransactionGetReceiptQuery.DEFAULT;
                        } else {
                            // The size check uses the declared length, not the number of bytes
                            // actually available; the limit check below covers the latter.
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transactionGetReceipt size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = TransactionGetReceiptQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Recorded even when the sub-message was empty, so an empty field 14 still
                        // selects TRANSACTION_GET_RECEIPT rather than leaving the oneof unset.
                        query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECEIPT, value);
                    }
                    // Tag 122 = (15 << 3) | 2, the largest key here that still fits in a single
                    // varint byte.
                    case 122 -> { // field 15 of type MESSAGE - transactionGetRecord
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TransactionGetRecordQuery value;
                        if (len == 0) {
                            value = TransactionGetRecordQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transactionGetRecord size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // The nested parse reads from the same input object, so its
                                // position advances in place and the outer loop continues from
                                // where it ends.
                                value = TransactionGetRecordQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_RECORD, value);
                    }
                    // Tag 130 = (16 << 3) | 2, the first key here that needs two varint bytes
                    // (0x82 0x01) on the wire.
                    case 130 -> { // field 16 of type MESSAGE - transactionGetFastRecord
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TransactionGetFastRecordQuery value;
                        if (len == 0) {
                            value = TransactionGetFastRecordQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "transactionGetFastRecord size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit is absolute, which is why it is computed from startPos
                                // rather than from len alone.
                                input.limit(startPos + len);
                                value = TransactionGetFastRecordQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Last of the low-numbered kinds. Field numbers 17 to 49 have no case in
                        // this switch.
                        query = new OneOf<>(QueryOneOfType.TRANSACTION_GET_FAST_RECORD, value);
                    }
                    // Tag 402 = (50 << 3) | 2. Keys for field numbers 17 to 49 reach the default
                    // branch instead.
                    case 402 -> { // field 50 of type MESSAGE - consensusGetTopicInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ConsensusGetTopicInfoQuery value;
                        if (len == 0) {
                            value = ConsensusGetTopicInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "consensusGetTopicInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Even a valid outer message can contain a sub-message that ends
                                // early; the position check after the parse catches that.
                                input.limit(startPos + len);
                                value = ConsensusGetTopicInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Stored under CONSENSUS_GET_TOPIC_INFO, written back as field 50.
                        query = new OneOf<>(QueryOneOfType.CONSENSUS_GET_TOPIC_INFO, value);
                    }
                    // Tag 410 = (51 << 3) | 2.
                    case 410 -> { // field 51 of type MESSAGE - networkGetVersionInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        NetworkGetVersionInfoQuery value;
                        if (len == 0) {
                            value = NetworkGetVersionInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "networkGetVersionInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // After this the nested parser cannot see any bytes past the
                                // sub-message, even though the input holds more.
                                input.limit(startPos + len);
                                value = NetworkGetVersionInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // A zero-length field 51 still selects NETWORK_GET_VERSION_INFO, with
                        // DEFAULT as its value.
                        query = new OneOf<>(QueryOneOfType.NETWORK_GET_VERSION_INFO, value);
                    }
                    // Tag 418 = (52 << 3) | 2.
                    case 418 -> { // field 52 of type MESSAGE - tokenGetInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TokenGetInfoQuery value;
                        if (len == 0) {
                            value = TokenGetInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                // The exception message carries both the declared length and the
                                // limit, for example "tokenGetInfo size 5000 is greater than max
                                // 4096".
                                throw new ParseException("tokenGetInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = TokenGetInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Maps back to field 52 in both writers.
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_INFO, value);
                    }
                    // Tag 426 = (53 << 3) | 2.
                    case 426 -> { // field 53 of type MESSAGE - scheduleGetInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ScheduleGetInfoQuery value;
                        if (len == 0) {
                            value = ScheduleGetInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("scheduleGetInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ScheduleGetInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // A nested parse that stops early leaves the position before
                                // startPos + len and fails here; reading past the end is already
                                // prevented by the narrowed limit.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.SCHEDULE_GET_INFO, value);
                    }
                    // Tag 434 = (54 << 3) | 2.
                    case 434 -> { // field 54 of type MESSAGE - tokenGetAccountNftInfos
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TokenGetAccountNftInfosQuery value;
                        if (len == 0) {
                            value = TokenGetAccountNftInfosQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "tokenGetAccountNftInfos size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The limit becomes the sub-message end even if that is well
                                // before the outer limit, so later outer fields stay out of the
                                // nested parse.
                                input.limit(startPos + len);
                                value = TokenGetAccountNftInfosQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, value);
                    }
                    // Tag 442 = (55 << 3) | 2.
                    case 442 -> { // field 55 of type MESSAGE - tokenGetNftInfo
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TokenGetNftInfoQuery value;
                        if (len == 0) {
                            value = TokenGetNftInfoQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "tokenGetNftInfo size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // The input's limit and position are shared state between this
                                // loop and the nested parse, which is why the old limit is saved
                                // and restored.
                                input.limit(startPos + len);
                                value = TokenGetNftInfoQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFO, value);
                    }
                    // Tag 450 = (56 << 3) | 2.
                    case 450 -> { // field 56 of type MESSAGE - tokenGetNftInfos
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        TokenGetNftInfosQuery value;
                        if (len == 0) {
                            value = TokenGetNftInfosQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "tokenGetNftInfos size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // maxSize is passed on unchanged, so a sub-message of 4000 bytes
                                // may still hold nested messages of up to maxSize each.
                                value = TokenGetNftInfosQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.TOKEN_GET_NFT_INFOS, value);
                    }
                    // Tag 458 = (57 << 3) | 2.
                    case 458 -> { // field 57 of type MESSAGE - networkGetExecutionTime
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        NetworkGetExecutionTimeQuery value;
                        if (len == 0) {
                            value = NetworkGetExecutionTimeQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "networkGetExecutionTime size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = NetworkGetExecutionTimeQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Stored under NETWORK_GET_EXECUTION_TIME, written back as field 57.
                        query = new OneOf<>(QueryOneOfType.NETWORK_GET_EXECUTION_TIME, value);
                    }
                    // Tag 466 = (58 << 3) | 2. The field is read as GetAccountDetailsQuery and
                    // stored under ACCOUNT_DETAILS.
                    case 466 -> { // field 58 of type MESSAGE - accountDetails
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        GetAccountDetailsQuery value;
                        if (len == 0) {
                            value = GetAccountDetailsQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                // As in every case, the size check happens before the length is
                                // used for any limit arithmetic.
                                throw new ParseException("accountDetails size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = GetAccountDetailsQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.ACCOUNT_DETAILS, value);
                    }
                    // Tag 474 = (59 << 3) | 2.
                    case 474 -> { // field 59 of type MESSAGE - clpr_getLedgerConfiguration
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ClprGetLedgerConfigurationQuery value;
                        if (len == 0) {
                            value = ClprGetLedgerConfigurationQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "clprGetLedgerConfiguration size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                // A nested ParseException here leaves the input limit restored by
                                // the finally before it propagates.
                                value = ClprGetLedgerConfigurationQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        query = new OneOf<>(QueryOneOfType.CLPR_GET_LEDGER_CONFIGURATION, value);
                    }
                    // Tag 482 = (60 << 3) | 2, the highest field number with a case.
                    case 482 -> { // field 60 of type MESSAGE - clpr_getEndpointManifest
                        // throw an exception if some other of the oneof fields already set
                        if (strictMode && !query.equals(QUERY_UNSET)) {
                            throw new ParseException("A non-repeated query encountered more than once");
                        }
                        // read length of sub message
                        final int len = input.readVarInt(false);
                        ClprGetEndpointManifestQuery value;
                        if (len == 0) {
                            value = ClprGetEndpointManifestQuery.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException(
                                        "clprGetEndpointManifest size " + len + " is greater than max " + maxSize);
                            }
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + len);
                                value = ClprGetEndpointManifestQuery.PROTOBUF.parse(
                                        // Use strict mode based on whether the outer caller wants
                                        // strict parsing of not. This way we can fail faster if we're in strict mode.
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // After this the loop moves on to the next key. A second oneof field would
                        // overwrite this choice, or fail first in strict mode.
                        query = new OneOf<>(QueryOneOfType.CLPR_GET_ENDPOINT_MANIFEST, value);
                    }
                    // Any tag no case matched goes here: unknown field numbers, known numbers with
                    // a different wire type, and malformed keys. The returned list replaces the
                    // local one, because defaultCase may create it.
                    default -> unknownFields = defaultCase(
                            tag, fieldNum, field, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Skipped when no unknown field was kept, including every strict parse, since strict
            // mode throws on the first unknown field.
            if (unknownFields != null) {
                // Puts the kept fields into UnknownField's natural ordering rather than arrival
                // order, and that order is what the writers later replay.
                Collections.sort(unknownFields);
                // The shared static capacity only grows. After one parse keeps 3 unknown fields,
                // later lists start with capacity 3 even if they end up holding fewer.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields may still be null here when nothing unknown was kept.
            return new Query(query, unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through as it is, so its message is not wrapped a
            // second time.
            if (anyException instanceof ParseException pe) throw pe;
            // Everything else, such as BufferUnderflowException from a length past the limit or
            // IOException from a bad key, is wrapped so callers only ever see ParseException.
            throw new com.evnovia.pbj.runtime.ParseException(anyException);
        }
    }

    /**
     * Handles one tag the switch did not match and returns the unknown-field list. That list may
     * be created here, so the caller must keep the returned reference. Bad keys raise IOException,
     * which parseImpl's catch turns into a ParseException.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int fieldNum,
            FieldDefinition field,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the key; for example, tag 8 gives wire type 0 with field 1, and
        // tag 13 gives wire type 5 with field 1.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf. Any single key byte from 0 to 7 produces it.
        if (fieldNum == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        // Protobuf defines wire types 0 to 5, so 6 and 7 cannot be extracted or skipped and the
        // input cannot be read further.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null definition from QuerySchema.getField means the schema does not know this field
        // number at all.
        if (field == null) {
            if (strictMode) {
                // Strict mode refuses any unknown field number outright, before any of its bytes
                // are read.
                throw new UnknownFieldException(fieldNum);
            } else if (parseUnknownFields) {
                // Created on the first unknown field only. The size is taken from the shared
                // static, which parseImpl raises after each parse.
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, the wire type and the extracted field bytes, so
                // writeImpl can emit the field again. maxSize bounds what is extracted.
                unknownFields.add(new UnknownField(
                        fieldNum,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when the field is not kept, its bytes are consumed; otherwise the next loop
                // pass would read them as a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when getField knows the number but no case matched the tag, meaning the wire
            // type differs from the length-delimited type every case expects; for example, field 1
            // sent as a varint gives tag 8, not 10.
            throw new IOException("Bad tag [" + tag + "]" + ", field [" + fieldNum + "]" + " wireType [" + wireType
                    + "]");
        }
        // Returns the same list it was given, or the one created above, or null when nothing has
        // been kept yet.
        return unknownFields;
    }

    /**
     * Writes a {@link Query} to an output stream.
     *
     * @param data The object to write
     * @param out The output stream to write to
     *
     */
    @Override
    protected final void writeImpl(
            @edu.umd.cs.findbugs.annotations.NonNull final Query data,
            @edu.umd.cs.findbugs.annotations.NonNull final WritableSequentialData out)
            throws IOException {
        // Each kind check stands alone, but kind() yields a single value, so at most one block
        // writes. An UNSET oneof writes no field at all. The blocks follow ascending field number.
        if (data.query().kind() == QueryOneOfType.GET_BY_KEY) {
            // as() returns the stored value for the nested codec. The schema definition supplies
            // field number 1, and ProtoWriterTools writes the field with GetByKeyQuery's codec.
            ProtoWriterTools.writeMessage(out, QuerySchema.GET_BY_KEY, data.query()
                    .as(), GetByKeyQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.GET_BY_SOLIDITY_ID) {
            ProtoWriterTools.writeMessage(out, QuerySchema.GET_BY_SOLIDITY_ID, data.query()
                    .as(), GetBySolidityIDQuery.PROTOBUF);
        }
        // The same pattern repeats for every kind: the field definition from QuerySchema and the
        // codec used when parsing the same kind.
        if (data.query().kind() == QueryOneOfType.CONTRACT_CALL_LOCAL) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CONTRACT_CALL_LOCAL, data.query()
                    .as(), ContractCallLocalQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CONTRACT_GET_INFO, data.query()
                    .as(), ContractGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_BYTECODE) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CONTRACT_GET_BYTECODE, data.query()
                    .as(), ContractGetBytecodeQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_RECORDS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CONTRACT_GET_RECORDS, data.query()
                    .as(), ContractGetRecordsQuery.PROTOBUF);
        }
        // The CRYPTOGET_ACCOUNT_BALANCE constant pairs with the QuerySchema definition of the same
        // name, just as the parse case stores under that kind.
        if (data.query().kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CRYPTOGET_ACCOUNT_BALANCE, data.query()
                    .as(), CryptoGetAccountBalanceQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CRYPTO_GET_ACCOUNT_RECORDS, data.query()
                    .as(), CryptoGetAccountRecordsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CRYPTO_GET_INFO, data.query()
                    .as(), CryptoGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CRYPTO_GET_LIVE_HASH, data.query()
                    .as(), CryptoGetLiveHashQuery.PROTOBUF);
        }
        // Field 11 is written with CryptoGetStakersQuery.PROTOBUF, the codec its parse case uses,
        // so a value round-trips with the same type.
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CRYPTO_GET_PROXY_STAKERS, data.query()
                    .as(), CryptoGetStakersQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_CONTENTS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.FILE_GET_CONTENTS, data.query()
                    .as(), FileGetContentsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.FILE_GET_INFO, data.query()
                    .as(), FileGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TRANSACTION_GET_RECEIPT, data.query()
                    .as(), TransactionGetReceiptQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECORD) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TRANSACTION_GET_RECORD, data.query()
                    .as(), TransactionGetRecordQuery.PROTOBUF);
        }
        // Field 16 is the last low-numbered kind. The next block jumps to field 50, matching the
        // gap in the parse switch.
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TRANSACTION_GET_FAST_RECORD, data.query()
                    .as(), TransactionGetFastRecordQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CONSENSUS_GET_TOPIC_INFO, data.query()
                    .as(), ConsensusGetTopicInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.NETWORK_GET_VERSION_INFO, data.query()
                    .as(), NetworkGetVersionInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TOKEN_GET_INFO, data.query()
                    .as(), TokenGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.SCHEDULE_GET_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.SCHEDULE_GET_INFO, data.query()
                    .as(), ScheduleGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TOKEN_GET_ACCOUNT_NFT_INFOS, data.query()
                    .as(), TokenGetAccountNftInfosQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFO) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TOKEN_GET_NFT_INFO, data.query()
                    .as(), TokenGetNftInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.TOKEN_GET_NFT_INFOS, data.query()
                    .as(), TokenGetNftInfosQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME) {
            ProtoWriterTools.writeMessage(out, QuerySchema.NETWORK_GET_EXECUTION_TIME, data.query()
                    .as(), NetworkGetExecutionTimeQuery.PROTOBUF);
        }
        // ACCOUNT_DETAILS holds a GetAccountDetailsQuery, written back as field 58.
        if (data.query().kind() == QueryOneOfType.ACCOUNT_DETAILS) {
            ProtoWriterTools.writeMessage(out, QuerySchema.ACCOUNT_DETAILS, data.query()
                    .as(), GetAccountDetailsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CLPR_GET_LEDGER_CONFIGURATION, data.query()
                    .as(), ClprGetLedgerConfigurationQuery.PROTOBUF);
        }
        // The last oneof block, for field 60. The unknown fields below always come after whichever
        // oneof field was written.
        if (data.query().kind() == QueryOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            ProtoWriterTools.writeMessage(out, QuerySchema.CLPR_GET_ENDPOINT_MANIFEST, data.query()
                    .as(), ClprGetEndpointManifestQuery.PROTOBUF);
        }
        // Skipped when the list is empty. The unknown fields are written after the oneof, in the
        // order stored in the list.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the key from the field number and the wire type's ordinal; field 70
                // with ordinal 2 gives 70 << 3 | 2 = 562. This relies on the ordinal equalling the
                // protobuf wire type number.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                // The key goes out as a varint ahead of the data; 562 takes two bytes.
                out.writeVarInt(tag, false);
                // The bytes kept at parse time follow the key as they are, so a field parsed and
                // written again keeps its stored payload.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link Query} to a byte array slice.
     *
     * @param data The object to write
     * @param output The byte array to write to
     * @param startOffset The offset in the array to start writing at
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(
            @edu.umd.cs.findbugs.annotations.NonNull final Query data,
            @edu.umd.cs.findbugs.annotations.NonNull final byte[] output,
            final int startOffset) {
        // offset is the next free index in output. Each writer call returns how many bytes it
        // wrote, and that count is added here. Nothing in this method checks output's length;
        // measureRecord gives the size needed.
        int offset = startOffset;
        // Same selection rule as the stream writer: at most one of these blocks matches, and UNSET
        // matches none.
        if (data.query().kind() == QueryOneOfType.GET_BY_KEY) {
            // The returned byte count moves offset past field 1's key, length and body, ready for
            // any unknown fields.
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.GET_BY_KEY, data.query().as(), GetByKeyQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.GET_BY_SOLIDITY_ID) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.GET_BY_SOLIDITY_ID, data.query().as(), GetBySolidityIDQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_CALL_LOCAL) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.CONTRACT_CALL_LOCAL, data.query().as(), ContractCallLocalQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.CONTRACT_GET_INFO, data.query().as(), ContractGetInfoQuery.PROTOBUF);
        }
        // Field 5 is handled exactly like field 1, apart from the definition and the nested codec.
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_BYTECODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CONTRACT_GET_BYTECODE,
                    data.query().as(),
                    ContractGetBytecodeQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CONTRACT_GET_RECORDS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CONTRACT_GET_RECORDS,
                    data.query().as(),
                    ContractGetRecordsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CRYPTOGET_ACCOUNT_BALANCE,
                    data.query().as(),
                    CryptoGetAccountBalanceQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CRYPTO_GET_ACCOUNT_RECORDS,
                    data.query().as(),
                    CryptoGetAccountRecordsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.CRYPTO_GET_INFO, data.query().as(), CryptoGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CRYPTO_GET_LIVE_HASH,
                    data.query().as(),
                    CryptoGetLiveHashQuery.PROTOBUF);
        }
        // Field 11 again uses CryptoGetStakersQuery.PROTOBUF, matching both the parse case and the
        // stream writer.
        if (data.query().kind() == QueryOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CRYPTO_GET_PROXY_STAKERS,
                    data.query().as(),
                    CryptoGetStakersQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_CONTENTS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.FILE_GET_CONTENTS, data.query().as(), FileGetContentsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.FILE_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.FILE_GET_INFO, data.query().as(), FileGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECEIPT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.TRANSACTION_GET_RECEIPT,
                    data.query().as(),
                    TransactionGetReceiptQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_RECORD) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.TRANSACTION_GET_RECORD,
                    data.query().as(),
                    TransactionGetRecordQuery.PROTOBUF);
        }
        // Field 16's key is two varint bytes, which the writer's returned count includes.
        if (data.query().kind() == QueryOneOfType.TRANSACTION_GET_FAST_RECORD) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.TRANSACTION_GET_FAST_RECORD,
                    data.query().as(),
                    TransactionGetFastRecordQuery.PROTOBUF);
        }
        // Field 50 directly follows field 16, as in the parse switch.
        if (data.query().kind() == QueryOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CONSENSUS_GET_TOPIC_INFO,
                    data.query().as(),
                    ConsensusGetTopicInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_VERSION_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.NETWORK_GET_VERSION_INFO,
                    data.query().as(),
                    NetworkGetVersionInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.TOKEN_GET_INFO, data.query().as(), TokenGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.SCHEDULE_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.SCHEDULE_GET_INFO, data.query().as(), ScheduleGetInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.TOKEN_GET_ACCOUNT_NFT_INFOS,
                    data.query().as(),
                    TokenGetAccountNftInfosQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset, QuerySchema.TOKEN_GET_NFT_INFO, data.query().as(), TokenGetNftInfoQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.TOKEN_GET_NFT_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.TOKEN_GET_NFT_INFOS,
                    data.query().as(),
                    TokenGetNftInfosQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.NETWORK_GET_EXECUTION_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.NETWORK_GET_EXECUTION_TIME,
                    data.query().as(),
                    NetworkGetExecutionTimeQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.ACCOUNT_DETAILS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.ACCOUNT_DETAILS,
                    data.query().as(),
                    GetAccountDetailsQuery.PROTOBUF);
        }
        if (data.query().kind() == QueryOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CLPR_GET_LEDGER_CONFIGURATION,
                    data.query().as(),
                    ClprGetLedgerConfigurationQuery.PROTOBUF);
        }
        // The last oneof block. Unknown fields are appended after it.
        if (data.query().kind() == QueryOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QuerySchema.CLPR_GET_ENDPOINT_MANIFEST,
                    data.query().as(),
                    ClprGetEndpointManifestQuery.PROTOBUF);
        }
        // An empty list skips the loop. Each unknown field adds its key varint and its stored
        // bytes, in list order.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            // Key 562 needs two varint bytes, so offset advances by 2; a key below 128 advances it
            // by 1.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes are copied at the current offset, and their length is added so the
            // next field starts right after them.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns bytes written, not the end index; startOffset 5 with 12 bytes written leaves
        // offset at 17 and returns 12.
        return offset - startOffset;
    }

    /**
     * Measures how many bytes it would take to write the given item.
     *
     * @param data item to measure size of in bytes
     * @return The number of bytes needed for serialization
     */
    @Override
    public int measureRecord(Query data) {
        // The size comes from Query itself, so it must match what both writeImpl methods produce.
        // Byte-array callers can use it to size output before writing.
        return data.protobufSize();
    }

    /**
     * @return default value for this type
     */
    @Override
    public Query getDefaultInstance() {
        // Query.DEFAULT is the shared instance the Codec base type hands out as this type's
        // default.
        return Query.DEFAULT;
    }

}
