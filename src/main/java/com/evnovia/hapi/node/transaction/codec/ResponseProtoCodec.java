/*
 * Converts a Response to and from protobuf bytes. A Response holds at most one of the twenty-seven
 * message-typed variants this codec handles, plus any unrecognised fields. Parsing reads the input
 * tag by tag. Each variant is a length-delimited field whose bytes go to that variant's own
 * PROTOBUF codec inside a narrowed read limit, and every other tag goes to defaultCase, which
 * rejects, keeps or skips it. Two writers emit the chosen variant and then the kept unknown
 * fields, one to a stream and one into a byte array at an offset. A static capacity hint, shared
 * by all parses, carries the largest unknown-field count seen so far into later parses.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestResponse;
import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationResponse;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractGetBytecodeResponse;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractGetRecordsResponse;
import com.evnovia.hapi.node.contract.GetBySolidityIDResponse;
import com.evnovia.hapi.node.file.FileGetContentsResponse;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.network.NetworkGetExecutionTimeResponse;
import com.evnovia.hapi.node.network.NetworkGetVersionInfoResponse;
import com.evnovia.hapi.node.scheduled.ScheduleGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceResponse;
import com.evnovia.hapi.node.token.CryptoGetAccountRecordsResponse;
import com.evnovia.hapi.node.token.CryptoGetInfoResponse;
import com.evnovia.hapi.node.token.CryptoGetLiveHashResponse;
import com.evnovia.hapi.node.token.CryptoGetStakersResponse;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.TokenGetAccountNftInfosResponse;
import com.evnovia.hapi.node.token.TokenGetInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfoResponse;
import com.evnovia.hapi.node.token.TokenGetNftInfosResponse;
import com.evnovia.hapi.node.transaction.GetByKeyResponse;
import com.evnovia.hapi.node.transaction.Response;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptResponse;
import com.evnovia.hapi.node.transaction.TransactionGetRecordResponse;
import com.evnovia.hapi.node.transaction.schema.ResponseSchema;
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

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of the {@link Codec} for {@link Response}.
 */
public final class ResponseProtoCodec extends Codec<Response> {
    /**
     * Starting capacity for the unknown-field list that defaultCase creates. It is static, so
     * every parse through any instance reads it. After each parse that kept unknown fields it is
     * raised to that parse's count and never lowered, so once a message has carried five unknown
     * fields, later lists start with room for five.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Sentinel for a Response with no variant chosen. parseImpl starts from it and, in strict
     * mode, compares against it with equals to detect a second variant field. A Response parsed
     * from input with no variant tag keeps this exact object.
     */
    public static final OneOf<Response.ResponseOneOfType> RESPONSE_UNSET =
        new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.UNSET, null);

    /**
     * Reads fields until the input has no remaining bytes, keeping the latest variant seen and
     * collecting unknown fields, then builds a Response. maxDepth is checked before anything is
     * read, so a call with maxDepth 0 still parses this level but hands -1 to any nested variant
     * codec. strictMode makes a second variant or an unknown field an error; otherwise
     * parseUnknownFields decides whether unknown fields are kept or skipped. maxSize caps each
     * nested length prefix, and any failure leaves as a ParseException.
     */
    @Override
    @NonNull
    protected final Response parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize) throws ParseException {
        // A negative budget means the caller has already gone past the allowed nesting. The check
        // runs before the try block, so this ParseException is thrown as is rather than wrapped.
        if (maxDepth < 0) {
          throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Holds the variant decoded so far, and each variant case overwrites it. Without
            // strict mode the last variant in the input wins: bytes for field 3 followed by bytes
            // for field 12 give a FILE_GET_CONTENTS response.
            OneOf<Response.ResponseOneOfType> response = RESPONSE_UNSET;
            // Stays null until defaultCase keeps a first unknown field, so inputs without unknown
            // fields allocate no list at all.
            List<UnknownField> unknownFields = null;

            // Loop until we reach the end of the data stream and break out from inside
            while (input.hasRemaining()) {
                // If we climb outside the bounds of the data stream, then we know we've hit the end of it
                int tag;
                try {
                    // An EOFException while reading the tag means the data ended at a field
                    // boundary, which is treated as the normal end of the message rather than an
                    // error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We reached the end of the input stream cleanly, so we'll just break out of the loop
                    break;
                }

                // The low three bits of the tag are the wire type and the rest is the field
                // number; for example, tag 1_202 >>> 3 gives field 150. The schema lookup on the
                // next line is used only by the default branch.
                final int field = tag >>> 3;
                // Null when the field number is not in the Response schema. defaultCase uses that
                // null to tell a truly unknown field from a known field sent with an unexpected
                // wire type.
                final FieldDefinition fieldDefinition = ResponseSchema.getField(field);

                // Matching on the full tag rather than the field number means a variant is
                // recognised only when sent with wire type 2 (length-delimited); every case value
                // is field * 8 + 2. The same field with another wire type, such as tag 8 for field
                // 1 with wire type 0, drops to the default branch.
                switch(tag) {
                    // Field 1: 1 * 8 + 2 = 10. The steps of this case repeat in every variant case
                    // below; only the type, kind and name in the error text change.
                    case 10 -> { // 1 == getByKey
                        // In strict mode any variant already set, of any kind including this same
                        // one, counts as a duplicate. The check runs before the length prefix is
                        // consumed.
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        // Length prefix of the nested message, in bytes, counted from the position
                        // just after it.
                        final int messageLength = input.readVarInt(false);
                        final GetByKeyResponse value;
                        // A zero-length body yields the shared DEFAULT instance without calling
                        // the nested codec, skipping both the maxSize check and the limit changes.
                        if (messageLength == 0) {
                            value = GetByKeyResponse.DEFAULT;
                        } else {
                            // Rejects an oversized prefix before any body bytes are consumed, so a
                            // declared length above maxSize fails even if that many bytes are
                            // actually present.
                            if(messageLength > maxSize) throw new ParseException("getByKey size " + messageLength + " is greater than max " + maxSize);
                            // The outer limit is saved so it can be put back after the nested
                            // parse, whether that parse succeeds or throws.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A prefix reaching past the outer limit means the body is
                                // truncated. For example, startPos 40, length 30 and limit 60 give
                                // 70 > 60, which fails here instead of partway through the nested
                                // parse.
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit to the end of the body keeps the nested
                                // codec from consuming fields that belong to this Response.
                                input.limit(startPos + messageLength);
                                // The nested codec gets the same flags and maxSize but one less
                                // depth, so each level of nesting uses up one unit of the budget.
                                value = GetByKeyResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // After a successful nested parse the position must sit exactly at
                                // the end of the body. If it stops short, the nested codec left
                                // bytes unread, and this step treats that as malformed input.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally. On success the loop then continues over the
                                // rest of the outer message, and on failure the input is not left
                                // with the narrowed limit.
                                input.limit(oldLimit);
                            }
                        }
                        // A new OneOf pairs the variant kind with the decoded value; both writers
                        // later read this kind to choose the single field to emit.
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.GET_BY_KEY, value);
                    }
                    // Field 2: 2 * 8 + 2 = 18. The body is decoded with
                    // GetBySolidityIDResponse.PROTOBUF and stored as GET_BY_SOLIDITY_ID, with the
                    // same length, limit and position checks as the getByKey case.
                    case 18 -> { // 2 == getBySolidityID
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final GetBySolidityIDResponse value;
                        if (messageLength == 0) {
                            value = GetBySolidityIDResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("getBySolidityID size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = GetBySolidityIDResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.GET_BY_SOLIDITY_ID, value);
                    }
                    // Field 3: tag 26. A contractCallLocal body of length 0 becomes
                    // ContractCallLocalResponse.DEFAULT rather than a freshly parsed empty
                    // message.
                    case 26 -> { // 3 == contractCallLocal
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ContractCallLocalResponse value;
                        if (messageLength == 0) {
                            value = ContractCallLocalResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("contractCallLocal size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ContractCallLocalResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CONTRACT_CALL_LOCAL, value);
                    }
                    // Field 4: tag 34, stored as CONTRACT_GET_INFO. In strict mode it fails if any
                    // earlier variant was read, for instance a getByKey field before it.
                    case 34 -> { // 4 == contractGetInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ContractGetInfoResponse value;
                        if (messageLength == 0) {
                            value = ContractGetInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("contractGetInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ContractGetInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CONTRACT_GET_INFO, value);
                    }
                    // Field 5: tag 42. The kind is CONTRACT_GET_BYTECODE_RESPONSE, and the size
                    // error names the field contractGetBytecodeResponse.
                    case 42 -> { // 5 == contractGetBytecodeResponse
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ContractGetBytecodeResponse value;
                        if (messageLength == 0) {
                            value = ContractGetBytecodeResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("contractGetBytecodeResponse size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ContractGetBytecodeResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE, value);
                    }
                    // Field 6: tag 50, decoded with ContractGetRecordsResponse.PROTOBUF under the
                    // narrowed limit and stored as CONTRACT_GET_RECORDS_RESPONSE.
                    case 50 -> { // 6 == contractGetRecordsResponse
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ContractGetRecordsResponse value;
                        if (messageLength == 0) {
                            value = ContractGetRecordsResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("contractGetRecordsResponse size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ContractGetRecordsResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE, value);
                    }
                    // Field 7: tag 58, decoded as CryptoGetAccountBalanceResponse and stored as
                    // CRYPTOGET_ACCOUNT_BALANCE; the error text uses the field name
                    // cryptogetAccountBalance.
                    case 58 -> { // 7 == cryptogetAccountBalance
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final CryptoGetAccountBalanceResponse value;
                        if (messageLength == 0) {
                            value = CryptoGetAccountBalanceResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("cryptogetAccountBalance size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = CryptoGetAccountBalanceResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE, value);
                    }
                    // Field 8: tag 66, CryptoGetAccountRecordsResponse. A body claiming 66 bytes
                    // when only 60 remain before the limit fails with BufferUnderflowException,
                    // which the outer catch wraps.
                    case 66 -> { // 8 == cryptoGetAccountRecords
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final CryptoGetAccountRecordsResponse value;
                        if (messageLength == 0) {
                            value = CryptoGetAccountRecordsResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("cryptoGetAccountRecords size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = CryptoGetAccountRecordsResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS, value);
                    }
                    // Field 9: tag 74, decoded as CryptoGetInfoResponse and stored as
                    // CRYPTO_GET_INFO.
                    case 74 -> { // 9 == cryptoGetInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final CryptoGetInfoResponse value;
                        if (messageLength == 0) {
                            value = CryptoGetInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("cryptoGetInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = CryptoGetInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CRYPTO_GET_INFO, value);
                    }
                    // Field 10: tag 82, CryptoGetLiveHashResponse. Like every other variant, its
                    // nested parse receives maxDepth - 1.
                    case 82 -> { // 10 == cryptoGetLiveHash
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final CryptoGetLiveHashResponse value;
                        if (messageLength == 0) {
                            value = CryptoGetLiveHashResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("cryptoGetLiveHash size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = CryptoGetLiveHashResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CRYPTO_GET_LIVE_HASH, value);
                    }
                    // Field 11: tag 90. The field is cryptoGetProxyStakers, but the body is
                    // decoded with CryptoGetStakersResponse.PROTOBUF and stored as
                    // CRYPTO_GET_PROXY_STAKERS.
                    case 90 -> { // 11 == cryptoGetProxyStakers
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final CryptoGetStakersResponse value;
                        if (messageLength == 0) {
                            value = CryptoGetStakersResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("cryptoGetProxyStakers size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = CryptoGetStakersResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS, value);
                    }
                    // Field 12: tag 98, FileGetContentsResponse. A length over maxSize, such as
                    // 2_000 against a maxSize of 1_000, fails before the body is touched.
                    case 98 -> { // 12 == fileGetContents
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final FileGetContentsResponse value;
                        if (messageLength == 0) {
                            value = FileGetContentsResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("fileGetContents size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = FileGetContentsResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.FILE_GET_CONTENTS, value);
                    }
                    // Field 13: tag 106, decoded as FileGetInfoResponse and stored as
                    // FILE_GET_INFO.
                    case 106 -> { // 13 == fileGetInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final FileGetInfoResponse value;
                        if (messageLength == 0) {
                            value = FileGetInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("fileGetInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = FileGetInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.FILE_GET_INFO, value);
                    }
                    // Field 14: tag 114, decoded as TransactionGetReceiptResponse and stored as
                    // TRANSACTION_GET_RECEIPT.
                    case 114 -> { // 14 == transactionGetReceipt
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TransactionGetReceiptResponse value;
                        if (messageLength == 0) {
                            value = TransactionGetReceiptResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("transactionGetReceipt size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionGetReceiptResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TRANSACTION_GET_RECEIPT, value);
                    }
                    // Field 15: tag 122, the last variant tag small enough (at most 127) to fit in
                    // a single varint byte.
                    case 122 -> { // 15 == transactionGetRecord
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TransactionGetRecordResponse value;
                        if (messageLength == 0) {
                            value = TransactionGetRecordResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("transactionGetRecord size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionGetRecordResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TRANSACTION_GET_RECORD, value);
                    }
                    // Field 16: 16 * 8 + 2 = 130, the first variant tag that exceeds 127 and so is
                    // read from two varint bytes.
                    case 130 -> { // 16 == transactionGetFastRecord
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TransactionGetFastRecordResponse value;
                        if (messageLength == 0) {
                            value = TransactionGetFastRecordResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("transactionGetFastRecord size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TransactionGetFastRecordResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TRANSACTION_GET_FAST_RECORD, value);
                    }
                    // Field 150: 150 * 8 + 2 = 1_202, decoded as ConsensusGetTopicInfoResponse.
                    // Field numbers 17 to 149 have no case here, so their tags reach defaultCase.
                    case 1_202 -> { // 150 == consensusGetTopicInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ConsensusGetTopicInfoResponse value;
                        if (messageLength == 0) {
                            value = ConsensusGetTopicInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("consensusGetTopicInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ConsensusGetTopicInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO, value);
                    }
                    // Field 151: tag 1_210, decoded as NetworkGetVersionInfoResponse and stored as
                    // NETWORK_GET_VERSION_INFO.
                    case 1_210 -> { // 151 == networkGetVersionInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final NetworkGetVersionInfoResponse value;
                        if (messageLength == 0) {
                            value = NetworkGetVersionInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("networkGetVersionInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = NetworkGetVersionInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.NETWORK_GET_VERSION_INFO, value);
                    }
                    // Field 152: tag 1_218, decoded as TokenGetInfoResponse and stored as
                    // TOKEN_GET_INFO.
                    case 1_218 -> { // 152 == tokenGetInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TokenGetInfoResponse value;
                        if (messageLength == 0) {
                            value = TokenGetInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("tokenGetInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenGetInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TOKEN_GET_INFO, value);
                    }
                    // Field 153: tag 1_226, decoded as ScheduleGetInfoResponse and stored as
                    // SCHEDULE_GET_INFO.
                    case 1_226 -> { // 153 == scheduleGetInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ScheduleGetInfoResponse value;
                        if (messageLength == 0) {
                            value = ScheduleGetInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("scheduleGetInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ScheduleGetInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.SCHEDULE_GET_INFO, value);
                    }
                    // Field 154: tag 1_234, decoded as TokenGetAccountNftInfosResponse and stored
                    // as TOKEN_GET_ACCOUNT_NFT_INFOS.
                    case 1_234 -> { // 154 == tokenGetAccountNftInfos
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TokenGetAccountNftInfosResponse value;
                        if (messageLength == 0) {
                            value = TokenGetAccountNftInfosResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("tokenGetAccountNftInfos size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenGetAccountNftInfosResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS, value);
                    }
                    // Field 155: tag 1_242, TokenGetNftInfoResponse with kind TOKEN_GET_NFT_INFO.
                    // It is distinct from field 156, whose type name ends in Infos.
                    case 1_242 -> { // 155 == tokenGetNftInfo
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TokenGetNftInfoResponse value;
                        if (messageLength == 0) {
                            value = TokenGetNftInfoResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("tokenGetNftInfo size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenGetNftInfoResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TOKEN_GET_NFT_INFO, value);
                    }
                    // Field 156: tag 1_250, decoded as TokenGetNftInfosResponse and stored as
                    // TOKEN_GET_NFT_INFOS.
                    case 1_250 -> { // 156 == tokenGetNftInfos
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final TokenGetNftInfosResponse value;
                        if (messageLength == 0) {
                            value = TokenGetNftInfosResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("tokenGetNftInfos size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = TokenGetNftInfosResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.TOKEN_GET_NFT_INFOS, value);
                    }
                    // Field 157: tag 1_258, decoded as NetworkGetExecutionTimeResponse and stored
                    // as NETWORK_GET_EXECUTION_TIME.
                    case 1_258 -> { // 157 == networkGetExecutionTime
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final NetworkGetExecutionTimeResponse value;
                        if (messageLength == 0) {
                            value = NetworkGetExecutionTimeResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("networkGetExecutionTime size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = NetworkGetExecutionTimeResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.NETWORK_GET_EXECUTION_TIME, value);
                    }
                    // Field 158: tag 1_266. The field is accountDetails, the type is
                    // GetAccountDetailsResponse and the kind is ACCOUNT_DETAILS.
                    case 1_266 -> { // 158 == accountDetails
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final GetAccountDetailsResponse value;
                        if (messageLength == 0) {
                            value = GetAccountDetailsResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("accountDetails size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = GetAccountDetailsResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.ACCOUNT_DETAILS, value);
                    }
                    // Field 159: tag 1_274, decoded as ClprGetLedgerConfigurationResponse and
                    // stored as CLPR_GET_LEDGER_CONFIGURATION.
                    case 1_274 -> { // 159 == clprGetLedgerConfiguration
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ClprGetLedgerConfigurationResponse value;
                        if (messageLength == 0) {
                            value = ClprGetLedgerConfigurationResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("clprGetLedgerConfiguration size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ClprGetLedgerConfigurationResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CLPR_GET_LEDGER_CONFIGURATION, value);
                    }
                    // Field 160: tag 1_282, the highest variant field handled, decoded as
                    // ClprGetEndpointManifestResponse and stored as CLPR_GET_ENDPOINT_MANIFEST.
                    case 1_282 -> { // 160 == clprGetEndpointManifest
                        if (strictMode && !response.equals(RESPONSE_UNSET)) throw new ParseException("A non-repeated response encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final ClprGetEndpointManifestResponse value;
                        if (messageLength == 0) {
                            value = ClprGetEndpointManifestResponse.DEFAULT;
                        } else {
                            if(messageLength > maxSize) throw new ParseException("clprGetEndpointManifest size " + messageLength + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ClprGetEndpointManifestResponse.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        response = new OneOf<Response.ResponseOneOfType>(Response.ResponseOneOfType.CLPR_GET_ENDPOINT_MANIFEST, value);
                    }
                    // Any other tag goes to defaultCase, including a variant field number sent
                    // with the wrong wire type. Its result must be assigned back because the list
                    // may be created inside that call.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Sorts the kept unknown fields by their natural ordering before they are stored in
            // the Response, so their order does not depend on where they appeared in the input.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Raises the shared capacity hint. With a previous hint of 1 and four fields kept
                // in this parse, it becomes 4.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields may still be null here when no unknown field was kept.
            return new Response(response, unknownFields);

        } catch (Exception anyException) {
            // ParseExceptions from the duplicate and size checks, or from nested codecs, pass
            // through unchanged.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Everything else is wrapped so callers see a single exception type. This covers the
            // BufferUnderflowException and BufferOverflowException raised for bad length prefixes
            // and the IOExceptions from defaultCase.
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no variant case matched and returns the unknown-field list, which may be
     * the one passed in, a new one, or null. It validates the tag first, then throws, records the
     * field's bytes, or skips them; the last two advance input past the field.
     */
    private List<UnknownField> defaultCase(
        final int tag,
        final int field,
        final FieldDefinition fieldDefinition,
        final boolean strictMode,
        final boolean parseUnknownFields,
        List<UnknownField> unknownFields,
        final ReadableSequentialData input,
        final int maxSize) throws ParseException, IOException {
            // The wire type is the low three bits; tag 1_603, for instance, is field 200 with wire
            // type 3.
            final int wireType = tag & 7;
            // Field number 0 is invalid in protobuf, so any tag from 0 to 7 is rejected as
            // malformed input.
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }

            // Wire types 6 and 7 fit in three bits but are rejected here, before
            // ProtoConstants.get is asked to map them.
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }

            // A null definition means the schema does not know this field number at all.
            if (fieldDefinition == null) {
                // Strict mode refuses any unknown field and takes precedence over
                // parseUnknownFields.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // The list is created on the first kept field, with its initial capacity taken
                    // from the shared hint.
                    if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    // extractField reads the field's payload for the given wire type and is passed
                    // maxSize. The UnknownField keeps the payload with the field number and wire
                    // type so the writers can emit it again.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Without strict mode or parseUnknownFields the bytes are consumed and
                    // dropped, so the built Response keeps no trace of them.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                // The list is returned even when unchanged, so the caller can always assign the
                // result back.
                return unknownFields;
            }
            // Reached only when the schema knows the field number but no case matched its tag,
            // meaning a known field sent with an unexpected wire type. Tag 8 (field 1, wire type
            // 0) ends here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes the Response to a stream: first the chosen variant, if any, then every kept unknown
     * field. The checks follow field-number order, and at most one matches because kind() returns
     * a single value; an UNSET response writes no variant bytes. Each match passes the field
     * definition, the value from as(), and that variant's codec to ProtoWriterTools.writeMessage.
     */
    @Override
    protected final void writeImpl(@NonNull final Response data, @NonNull final WritableSequentialData out) throws IOException {
        // Field 1, read back by the tag-10 case in parseImpl.
        if (data.response().kind() == Response.ResponseOneOfType.GET_BY_KEY) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.GET_BY_KEY, data.response().as(), GetByKeyResponse.PROTOBUF);
        }
        // Field 2, read back by the tag-18 case.
        if (data.response().kind() == Response.ResponseOneOfType.GET_BY_SOLIDITY_ID) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.GET_BY_SOLIDITY_ID, data.response().as(), GetBySolidityIDResponse.PROTOBUF);
        }
        // Field 3, read back by the tag-26 case.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_CALL_LOCAL) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CONTRACT_CALL_LOCAL, data.response().as(), ContractCallLocalResponse.PROTOBUF);
        }
        // Field 4, read back by the tag-34 case.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_GET_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CONTRACT_GET_INFO, data.response().as(), ContractGetInfoResponse.PROTOBUF);
        }
        // Field 5, read back by the tag-42 case.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CONTRACT_GET_BYTECODE_RESPONSE, data.response().as(), ContractGetBytecodeResponse.PROTOBUF);
        }
        // Field 6, read back by the tag-50 case.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CONTRACT_GET_RECORDS_RESPONSE, data.response().as(), ContractGetRecordsResponse.PROTOBUF);
        }
        // Field 7, read back by the tag-58 case.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CRYPTOGET_ACCOUNT_BALANCE, data.response().as(), CryptoGetAccountBalanceResponse.PROTOBUF);
        }
        // Field 8, read back by the tag-66 case.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CRYPTO_GET_ACCOUNT_RECORDS, data.response().as(), CryptoGetAccountRecordsResponse.PROTOBUF);
        }
        // Field 9, read back by the tag-74 case.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CRYPTO_GET_INFO, data.response().as(), CryptoGetInfoResponse.PROTOBUF);
        }
        // Field 10, read back by the tag-82 case.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_LIVE_HASH) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CRYPTO_GET_LIVE_HASH, data.response().as(), CryptoGetLiveHashResponse.PROTOBUF);
        }
        // Field 11, encoded with CryptoGetStakersResponse.PROTOBUF to match how the tag-90 case
        // decodes it.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CRYPTO_GET_PROXY_STAKERS, data.response().as(), CryptoGetStakersResponse.PROTOBUF);
        }
        // Field 12, read back by the tag-98 case.
        if (data.response().kind() == Response.ResponseOneOfType.FILE_GET_CONTENTS) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.FILE_GET_CONTENTS, data.response().as(), FileGetContentsResponse.PROTOBUF);
        }
        // Field 13, read back by the tag-106 case.
        if (data.response().kind() == Response.ResponseOneOfType.FILE_GET_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.FILE_GET_INFO, data.response().as(), FileGetInfoResponse.PROTOBUF);
        }
        // Field 14, read back by the tag-114 case.
        if (data.response().kind() == Response.ResponseOneOfType.TRANSACTION_GET_RECEIPT) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TRANSACTION_GET_RECEIPT, data.response().as(), TransactionGetReceiptResponse.PROTOBUF);
        }
        // Field 15, read back by the tag-122 case.
        if (data.response().kind() == Response.ResponseOneOfType.TRANSACTION_GET_RECORD) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TRANSACTION_GET_RECORD, data.response().as(), TransactionGetRecordResponse.PROTOBUF);
        }
        // Field 16, whose tag 130 needs two varint bytes.
        if (data.response().kind() == Response.ResponseOneOfType.TRANSACTION_GET_FAST_RECORD) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TRANSACTION_GET_FAST_RECORD, data.response().as(), TransactionGetFastRecordResponse.PROTOBUF);
        }
        // Field 150, read back by the tag-1_202 case.
        if (data.response().kind() == Response.ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CONSENSUS_GET_TOPIC_INFO, data.response().as(), ConsensusGetTopicInfoResponse.PROTOBUF);
        }
        // Field 151, read back by the tag-1_210 case.
        if (data.response().kind() == Response.ResponseOneOfType.NETWORK_GET_VERSION_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.NETWORK_GET_VERSION_INFO, data.response().as(), NetworkGetVersionInfoResponse.PROTOBUF);
        }
        // Field 152, read back by the tag-1_218 case.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TOKEN_GET_INFO, data.response().as(), TokenGetInfoResponse.PROTOBUF);
        }
        // Field 153, read back by the tag-1_226 case.
        if (data.response().kind() == Response.ResponseOneOfType.SCHEDULE_GET_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.SCHEDULE_GET_INFO, data.response().as(), ScheduleGetInfoResponse.PROTOBUF);
        }
        // Field 154, read back by the tag-1_234 case.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TOKEN_GET_ACCOUNT_NFT_INFOS, data.response().as(), TokenGetAccountNftInfosResponse.PROTOBUF);
        }
        // Field 155, read back by the tag-1_242 case.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_NFT_INFO) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TOKEN_GET_NFT_INFO, data.response().as(), TokenGetNftInfoResponse.PROTOBUF);
        }
        // Field 156, read back by the tag-1_250 case.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_NFT_INFOS) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.TOKEN_GET_NFT_INFOS, data.response().as(), TokenGetNftInfosResponse.PROTOBUF);
        }
        // Field 157, read back by the tag-1_258 case.
        if (data.response().kind() == Response.ResponseOneOfType.NETWORK_GET_EXECUTION_TIME) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.NETWORK_GET_EXECUTION_TIME, data.response().as(), NetworkGetExecutionTimeResponse.PROTOBUF);
        }
        // Field 158, encoded with GetAccountDetailsResponse.PROTOBUF for the ACCOUNT_DETAILS kind.
        if (data.response().kind() == Response.ResponseOneOfType.ACCOUNT_DETAILS) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.ACCOUNT_DETAILS, data.response().as(), GetAccountDetailsResponse.PROTOBUF);
        }
        // Field 159, read back by the tag-1_274 case.
        if (data.response().kind() == Response.ResponseOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CLPR_GET_LEDGER_CONFIGURATION, data.response().as(), ClprGetLedgerConfigurationResponse.PROTOBUF);
        }
        // Field 160, the last variant check; read back by the tag-1_282 case.
        if (data.response().kind() == Response.ResponseOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            ProtoWriterTools.writeMessage(out, ResponseSchema.CLPR_GET_ENDPOINT_MANIFEST, data.response().as(), ClprGetEndpointManifestResponse.PROTOBUF);
        }
        // Unknown fields are always written after the variant, whatever their position in the
        // parsed input.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's enum ordinal; field
                // 200 with ordinal 2 gives 200 << 3 | 2 = 1_602.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag unchanged; nothing else is added between or
                // after them here.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Produces the same output as the stream writer, but placed in output starting at startOffset.
     * Each helper returns the number of bytes it wrote, and the method returns their sum. The
     * array must already be large enough, for instance sized from measureRecord; this method makes
     * no bounds check of its own.
     */
    @Override
    protected final int writeImpl(@NonNull final Response data, @NonNull final byte[] output, int startOffset) {
        // offset is the next free index. Starting at 5, writing a 12-byte variant moves it to 17.
        int offset = startOffset;
        // Adds the byte count written for field 1 to offset.
        if (data.response().kind() == Response.ResponseOneOfType.GET_BY_KEY) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.GET_BY_KEY, data.response().as(), GetByKeyResponse.PROTOBUF);
        }
        // Adds the byte count written for field 2.
        if (data.response().kind() == Response.ResponseOneOfType.GET_BY_SOLIDITY_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.GET_BY_SOLIDITY_ID, data.response().as(), GetBySolidityIDResponse.PROTOBUF);
        }
        // Adds the byte count written for field 3.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_CALL_LOCAL) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CONTRACT_CALL_LOCAL, data.response().as(), ContractCallLocalResponse.PROTOBUF);
        }
        // Adds the byte count written for field 4.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CONTRACT_GET_INFO, data.response().as(), ContractGetInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 5.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_GET_BYTECODE_RESPONSE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CONTRACT_GET_BYTECODE_RESPONSE, data.response().as(), ContractGetBytecodeResponse.PROTOBUF);
        }
        // Adds the byte count written for field 6.
        if (data.response().kind() == Response.ResponseOneOfType.CONTRACT_GET_RECORDS_RESPONSE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CONTRACT_GET_RECORDS_RESPONSE, data.response().as(), ContractGetRecordsResponse.PROTOBUF);
        }
        // Adds the byte count written for field 7.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTOGET_ACCOUNT_BALANCE) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CRYPTOGET_ACCOUNT_BALANCE, data.response().as(), CryptoGetAccountBalanceResponse.PROTOBUF);
        }
        // Adds the byte count written for field 8.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_ACCOUNT_RECORDS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CRYPTO_GET_ACCOUNT_RECORDS, data.response().as(), CryptoGetAccountRecordsResponse.PROTOBUF);
        }
        // Adds the byte count written for field 9.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CRYPTO_GET_INFO, data.response().as(), CryptoGetInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 10.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_LIVE_HASH) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CRYPTO_GET_LIVE_HASH, data.response().as(), CryptoGetLiveHashResponse.PROTOBUF);
        }
        // Field 11, written with CryptoGetStakersResponse.PROTOBUF as in the stream writer.
        if (data.response().kind() == Response.ResponseOneOfType.CRYPTO_GET_PROXY_STAKERS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CRYPTO_GET_PROXY_STAKERS, data.response().as(), CryptoGetStakersResponse.PROTOBUF);
        }
        // Adds the byte count written for field 12.
        if (data.response().kind() == Response.ResponseOneOfType.FILE_GET_CONTENTS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.FILE_GET_CONTENTS, data.response().as(), FileGetContentsResponse.PROTOBUF);
        }
        // Adds the byte count written for field 13.
        if (data.response().kind() == Response.ResponseOneOfType.FILE_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.FILE_GET_INFO, data.response().as(), FileGetInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 14.
        if (data.response().kind() == Response.ResponseOneOfType.TRANSACTION_GET_RECEIPT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TRANSACTION_GET_RECEIPT, data.response().as(), TransactionGetReceiptResponse.PROTOBUF);
        }
        // Adds the byte count written for field 15.
        if (data.response().kind() == Response.ResponseOneOfType.TRANSACTION_GET_RECORD) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TRANSACTION_GET_RECORD, data.response().as(), TransactionGetRecordResponse.PROTOBUF);
        }
        // Adds the byte count written for field 16; its tag takes two bytes of that count.
        if (data.response().kind() == Response.ResponseOneOfType.TRANSACTION_GET_FAST_RECORD) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TRANSACTION_GET_FAST_RECORD, data.response().as(), TransactionGetFastRecordResponse.PROTOBUF);
        }
        // Adds the byte count written for field 150.
        if (data.response().kind() == Response.ResponseOneOfType.CONSENSUS_GET_TOPIC_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CONSENSUS_GET_TOPIC_INFO, data.response().as(), ConsensusGetTopicInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 151.
        if (data.response().kind() == Response.ResponseOneOfType.NETWORK_GET_VERSION_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.NETWORK_GET_VERSION_INFO, data.response().as(), NetworkGetVersionInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 152.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TOKEN_GET_INFO, data.response().as(), TokenGetInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 153.
        if (data.response().kind() == Response.ResponseOneOfType.SCHEDULE_GET_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.SCHEDULE_GET_INFO, data.response().as(), ScheduleGetInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 154.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_ACCOUNT_NFT_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TOKEN_GET_ACCOUNT_NFT_INFOS, data.response().as(), TokenGetAccountNftInfosResponse.PROTOBUF);
        }
        // Adds the byte count written for field 155.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_NFT_INFO) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TOKEN_GET_NFT_INFO, data.response().as(), TokenGetNftInfoResponse.PROTOBUF);
        }
        // Adds the byte count written for field 156.
        if (data.response().kind() == Response.ResponseOneOfType.TOKEN_GET_NFT_INFOS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.TOKEN_GET_NFT_INFOS, data.response().as(), TokenGetNftInfosResponse.PROTOBUF);
        }
        // Adds the byte count written for field 157.
        if (data.response().kind() == Response.ResponseOneOfType.NETWORK_GET_EXECUTION_TIME) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.NETWORK_GET_EXECUTION_TIME, data.response().as(), NetworkGetExecutionTimeResponse.PROTOBUF);
        }
        // Field 158, written with GetAccountDetailsResponse.PROTOBUF.
        if (data.response().kind() == Response.ResponseOneOfType.ACCOUNT_DETAILS) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.ACCOUNT_DETAILS, data.response().as(), GetAccountDetailsResponse.PROTOBUF);
        }
        // Adds the byte count written for field 159.
        if (data.response().kind() == Response.ResponseOneOfType.CLPR_GET_LEDGER_CONFIGURATION) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CLPR_GET_LEDGER_CONFIGURATION, data.response().as(), ClprGetLedgerConfigurationResponse.PROTOBUF);
        }
        // Adds the byte count written for field 160, the last variant.
        if (data.response().kind() == Response.ResponseOneOfType.CLPR_GET_ENDPOINT_MANIFEST) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, ResponseSchema.CLPR_GET_ENDPOINT_MANIFEST, data.response().as(), ClprGetEndpointManifestResponse.PROTOBUF);
        }
        // There is no isEmpty check here; an empty list simply skips the loop.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The tag is written as an unsigned varint. A tag of 1_602 needs two bytes, so offset
            // moves by 2.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // Copies the stored bytes into output and advances offset by the count returned.
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only the bytes written by this call; with no unknown fields, the earlier example
        // gives 17 - 5 = 12.
        return offset - startOffset;
    }

    /**
     * Takes the size from data.protobufSize() instead of computing it here. data is dereferenced
     * directly, so it must not be null.
     */
    @Override
    public int measureRecord(Response data) {
        return data.protobufSize();
    }

    /**
     * Returns the shared Response.DEFAULT constant, the same object on every call.
     */
    @Override
    public Response getDefaultInstance() {
        return Response.DEFAULT;
    }
}
