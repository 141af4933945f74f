/*
 * Converts a CryptoDeleteTransactionBody to and from protobuf wire bytes. The body holds two
 * AccountID messages: the transfer account under field 1 and the account to delete under field 2.
 * parse routes both through identical length-delimited steps that narrow the input limit, call
 * AccountID.PROTOBUF one level deeper, and check that exactly the declared bytes were consumed.
 * write emits the two fields in field-number order. measure and fastEquals are built on a full
 * parse, and the class keeps no state between calls.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

public final class CryptoDeleteTransactionBodyProtoCodec implements Codec<CryptoDeleteTransactionBody> {
    public CryptoDeleteTransactionBodyProtoCodec() {}

    @NonNull
    public CryptoDeleteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            // Both nested AccountIDs are parsed with maxDepth - 1. With maxDepth 0, only
            // zero-length accounts, which skip the nested parser, avoid failing here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Null marks a field that never appeared. A present but zero-length field becomes
                // AccountID.DEFAULT instead.
                AccountID temp_transferAccountID = null;
                AccountID temp_deleteAccountID = null;

                while(input.hasRemaining()) {
                    int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }

                    // The field number is the tag shifted right by three. It is looked up in the
                    // schema only for use in the default branch.
                    int field = tag >>> 3;
                    FieldDefinition f = CryptoDeleteTransactionBodySchema.getField(field);
                    // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                    // (length-delimited). The two cases differ only in the variable they fill and
                    // the field name in the size message.
                    switch (tag) {
                        case 10 -> {
                            int valueLen = input.readVarInt(false);
                            AccountID value;
                            if (valueLen == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // Refuses a nested account longer than 2097152 bytes before the
                                // buffer limit is touched.
                                if (valueLen > 2097152) {
                                    throw new ParseException("transferAccountID size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // A long sum avoids int overflow. If the declared length runs
                                    // past the current limit, the parse fails as an underflow.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // The limit confines the nested parse to this field. The
                                    // position must then sit exactly at start + valueLen: with
                                    // start 20 and valueLen 5, anything but 25 fails.
                                    input.limit(start + (long)valueLen);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit comes back even if AccountID parsing throws,
                                    // leaving the enclosing reader consistent.
                                    input.limit(rightLimit);
                                }
                            }

                            // A second field 1 in the input replaces the first, so the last
                            // occurrence wins.
                            temp_transferAccountID = value;
                        }
                        case 18 -> {
                            int valueLen = input.readVarInt(false);
                            AccountID value;
                            if (valueLen == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // The same 2097152-byte cap applies to the account being deleted.
                                if (valueLen > 2097152) {
                                    throw new ParseException("deleteAccountID size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // Rejects a length that reaches past the enclosing limit,
                                    // computed in long.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // Constrains the nested read to the declared bytes. Ending
                                    // anywhere other than exactly start + valueLen throws.
                                    input.limit(start + (long)valueLen);
                                    value = AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Always restores the caller's limit, whether or not the
                                    // nested parse succeeded.
                                    input.limit(rightLimit);
                                }
                            }

                            // Repeats of field 2 overwrite earlier ones.
                            temp_deleteAccountID = value;
                        }
                        default -> {
                            // Field number 0 and wire types 6 and 7 are rejected before the schema
                            // result is consulted.
                            int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // Lenient mode skips unknown fields with a 2097152-byte cap, and
                            // strict mode rejects them. A known field seen with an unexpected wire
                            // type is always rejected.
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

                return new CryptoDeleteTransactionBody(temp_transferAccountID, temp_deleteAccountID);
            } catch (Exception anyException) {
                // Keeps ParseException as is and wraps IOException, buffer exceptions and others.
                if (anyException instanceof ParseException) {
                    throw (ParseException)anyException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    public void write(@NonNull final CryptoDeleteTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes the transfer account first and the account to delete second, each through
        // AccountID.PROTOBUF.
        ProtoWriterTools.writeMessage(out, CryptoDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, data.transferAccountID(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CryptoDeleteTransactionBodySchema.DELETE_ACCOUNT_ID, data.deleteAccountID(), AccountID.PROTOBUF);
    }

    /**
     * Finds the message size by parsing it, which advances the input past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Uses the record's own size calculation, with no input involved.
     */
    public int measureRecord(final CryptoDeleteTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Decodes the input fully before comparing with equals, so malformed input throws.
     */
    public boolean fastEquals(@NonNull final CryptoDeleteTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    @Override
    public CryptoDeleteTransactionBody getDefaultInstance() {
        return CryptoDeleteTransactionBody.DEFAULT;
    }
}
