/*
 * Converts a CryptoGetAccountBalanceQuery to and from protobuf wire bytes. The query holds a
 * QueryHeader under field 1 and a one-of balance source, which is either an AccountID under field
 * 2 or a ContractID under field 3. parse fills the header and the one-of as tags arrive, starting
 * the one-of at the shared BALANCE_SOURCE_UNSET constant. Each nested message is parsed inside a
 * narrowed input limit one depth level down. write emits the header, then only the one-of branch
 * whose kind is set. measure and fastEquals rely on a full parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class CryptoGetAccountBalanceQueryProtoCodec implements Codec<CryptoGetAccountBalanceQuery> {
    public CryptoGetAccountBalanceQueryProtoCodec() {}

    @NonNull
    public CryptoGetAccountBalanceQuery parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            // Header, account and contract parsing all receive maxDepth - 1. A call with maxDepth
            // 0 fails as soon as any of them has a non-zero length.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Null when field 1 is absent. A zero-length field 1 gives QueryHeader.DEFAULT
                // instead.
                QueryHeader temp_header = null;
                // With neither field 2 nor field 3 present, the query keeps the UNSET one-of
                // rather than null.
                OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> temp_balanceSource = BALANCE_SOURCE_UNSET;

                while(input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }

                    int field = tag >>> 3;
                    FieldDefinition f = CryptoGetAccountBalanceQuerySchema.getField(field);
                    // The tags map as follows: 10 is header field 1, 18 is account field 2, and 26
                    // is contract field 3 (3 << 3 | 2), all length-delimited. The same field
                    // numbers with another wire type fall to default.
                    switch (tag) {
                        case 10 -> {
                            int valueLen = input.readVarInt(false);
                            QueryHeader value;
                            if (valueLen == 0) {
                                value = QueryHeader.DEFAULT;
                            } else {
                                // The header is capped at 2097152 bytes before any limit change.
                                if (valueLen > 2097152) {
                                    throw new ParseException("header size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // A long sum guards against int overflow. A header longer than
                                    // the remaining range fails as an underflow.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // The nested parse may read only the header's bytes and must
                                    // finish exactly at start + valueLen. With start 2 and length
                                    // 14, it must end at 16.
                                    input.limit(start + (long)valueLen);
                                    value = QueryHeader.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Runs on both success and failure, so the outer limit is
                                    // always restored.
                                    input.limit(rightLimit);
                                }
                            }

                            // A repeated header replaces the earlier one.
                            temp_header = value;
                        }
                        case 18 -> {
                            int valueLen = input.readVarInt(false);
                            AccountID value;
                            if (valueLen == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // Applies the same 2097152-byte cap to the account branch.
                                if (valueLen > 2097152) {
                                    throw new ParseException("accountID size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // Rejects an account length that runs past the enclosing
                                    // limit, computed in long.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // Confines AccountID parsing to its declared bytes and
                                    // requires all of them to be consumed.
                                    input.limit(start + (long)valueLen);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restores the caller's limit even if the account parse
                                    // throws.
                                    input.limit(rightLimit);
                                }
                            }

                            // Sets the one-of to the account branch. A later field 3 replaces it,
                            // so whichever of fields 2 and 3 comes last decides the balance
                            // source.
                            temp_balanceSource = new OneOf(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID, value);
                        }
                        case 26 -> {
                            int valueLen = input.readVarInt(false);
                            ContractID value;
                            if (valueLen == 0) {
                                value = ContractID.DEFAULT;
                            } else {
                                // The contract branch shares the 2097152-byte cap.
                                if (valueLen > 2097152) {
                                    throw new ParseException("contractID size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // A contract length past the current limit is rejected before
                                    // reading, using long arithmetic.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // Limits ContractID parsing to exactly valueLen bytes.
                                    // Stopping short or long fails the parse.
                                    input.limit(start + (long)valueLen);
                                    value = ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Puts back the outer limit whether or not the contract parse
                                    // succeeded.
                                    input.limit(rightLimit);
                                }
                            }

                            // Replaces any account chosen earlier, since the one-of holds a single
                            // kind.
                            temp_balanceSource = new OneOf(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID, value);
                        }
                        default -> {
                            // Tags outside the three cases arrive here. Field 0 and wire types
                            // above 5 fail immediately.
                            int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // In lenient mode, unknown fields are skipped up to 2097152 bytes; in
                            // strict mode they fail. A known field with an unexpected wire type
                            // always fails.
                            if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                }

                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }

                return new CryptoGetAccountBalanceQuery(temp_header, temp_balanceSource);
            } catch (Exception anyException) {
                // ParseException is rethrown unchanged, and anything else thrown above is wrapped
                // in one.
                if (anyException instanceof ParseException) {
                    throw (ParseException)anyException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    public void write(@NonNull final CryptoGetAccountBalanceQuery data, @NonNull final WritableSequentialData out) throws IOException {
        // The header goes out first under field 1. The one-of follows, written only for the kind
        // it holds.
        ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        // Only one of these two checks can match for a given kind. UNSET matches neither, so no
        // balance source bytes are written for it.
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
            // The value is cast to AccountID only after the kind check, which matches the type
            // parse stores for ACCOUNT_ID.
            ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceQuerySchema.ACCOUNT_ID, (AccountID)data.balanceSource().as(), AccountID.PROTOBUF);
        }

        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
            // Cast to ContractID under the CONTRACT_ID kind, mirroring what parse stores.
            ProtoWriterTools.writeMessage(out, CryptoGetAccountBalanceQuerySchema.CONTRACT_ID, (ContractID)data.balanceSource().as(), ContractID.PROTOBUF);
        }

    }

    /**
     * Finds the encoded size by parsing the message, which leaves the input positioned after it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Computes the size from the record itself, with no input read.
     */
    public int measureRecord(final CryptoGetAccountBalanceQuery data) {
        return data.protobufSize();
    }

    /**
     * Parses the whole input before comparing with equals. Malformed bytes throw rather than
     * return false.
     */
    public boolean fastEquals(@NonNull final CryptoGetAccountBalanceQuery item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    @Override
    public CryptoGetAccountBalanceQuery getDefaultInstance() {
        return CryptoGetAccountBalanceQuery.DEFAULT;
    }

    /**
     * Shared initial one-of value with kind UNSET and a null payload. parse starts from it, so a
     * query with neither source carries this instance.
     */
    public static final OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> BALANCE_SOURCE_UNSET = new OneOf(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.UNSET, null);
}
