/*
 * Converts a CryptoDeleteLiveHashTransactionBody to and from protobuf wire bytes. The body carries
 * an AccountID message under field 1 and a byte string under field 2. parse delegates the account
 * to AccountID.PROTOBUF inside a narrowed input limit and reads the bytes with ProtoParserTools.
 * write emits the two fields in field-number order. measure and fastEquals are built on a full
 * parse.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteLiveHashTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoDeleteLiveHashTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class CryptoDeleteLiveHashTransactionBodyProtoCodec implements Codec<CryptoDeleteLiveHashTransactionBody> {
    public CryptoDeleteLiveHashTransactionBodyProtoCodec() {}

    @NonNull
    public CryptoDeleteLiveHashTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            // Nested AccountID parsing gets maxDepth - 1, so a call with 0 parses this body but
            // rejects a non-empty account.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Stays null when field 1 never appears, which differs from a zero-length field 1:
                // that case gives AccountID.DEFAULT.
                AccountID temp_accountOfLiveHash = null;
                // An absent field 2 yields EMPTY rather than null.
                Bytes temp_liveHashToDelete = Bytes.EMPTY;

                while(input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }

                    int field = tag >>> 3;
                    FieldDefinition f = CryptoDeleteLiveHashTransactionBodySchema.getField(field);
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and 18 is field 2 with the
                    // same wire type. Any other wire type for these fields falls to default and
                    // fails.
                    switch (tag) {
                        case 10 -> {
                            int valueLen = input.readVarInt(false);
                            AccountID value;
                            if (valueLen == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // Lengths over 2097152 bytes are refused before the limit is
                                // narrowed.
                                if (valueLen > 2097152) {
                                    throw new ParseException("accountOfLiveHash size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // Computed in long to avoid int wrap. A declared length past
                                    // the current limit is rejected before any read.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // The nested parse sees only its own bytes and must consume
                                    // all of them. For example, start 4 with length 8 requires
                                    // position 12 afterward.
                                    input.limit(start + (long)valueLen);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restores the caller's limit on both the success and the
                                    // failure path.
                                    input.limit(rightLimit);
                                }
                            }

                            // A repeated field 1 overwrites the earlier value, so the last
                            // occurrence wins.
                            temp_accountOfLiveHash = value;
                        }
                        case 18 -> {
                            // readBytes enforces the same 2097152-byte cap as the message fields.
                            // A repeated field 2 likewise keeps only the last value.
                            Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                            temp_liveHashToDelete = value;
                        }
                        default -> {
                            int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // Unknown fields are skipped unless strictMode is set. A known field
                            // reaching here came with the wrong wire type and is rejected.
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

                return new CryptoDeleteLiveHashTransactionBody(temp_accountOfLiveHash, temp_liveHashToDelete);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException) {
                    throw (ParseException)anyException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    public void write(@NonNull final CryptoDeleteLiveHashTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // The account is written first under field 1 via AccountID.PROTOBUF, then the hash bytes
        // under field 2.
        ProtoWriterTools.writeMessage(out, CryptoDeleteLiveHashTransactionBodySchema.ACCOUNT_OF_LIVE_HASH, data.accountOfLiveHash(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, CryptoDeleteLiveHashTransactionBodySchema.LIVE_HASH_TO_DELETE, data.liveHashToDelete(), true);
    }

    /**
     * Measures by parsing and subtracting positions, which consumes the input it measures.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Computes the size from the record without any input.
     */
    public int measureRecord(final CryptoDeleteLiveHashTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Costs a full parse. Malformed input raises ParseException instead of returning false.
     */
    public boolean fastEquals(@NonNull final CryptoDeleteLiveHashTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    @Override
    public CryptoDeleteLiveHashTransactionBody getDefaultInstance() {
        return CryptoDeleteLiveHashTransactionBody.DEFAULT;
    }
}
