/*
 * Converts a CryptoDeleteAllowanceTransactionBody to and from protobuf wire bytes; its one field
 * is a repeated NftRemoveAllowance message under field number 2. parse walks the tag stream and
 * hands each element to NftRemoveAllowance.PROTOBUF inside a temporarily narrowed input limit,
 * collecting the results into a list. write hands the whole list to ProtoWriterTools in one call.
 * measure and fastEquals both run a full parse, so they cost as much as parsing and move the input
 * position. The class has no fields, so one instance can serve any number of calls.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
import com.evnovia.hapi.node.token.schema.CryptoDeleteAllowanceTransactionBodySchema;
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
import java.util.Collections;
import java.util.List;

public final class CryptoDeleteAllowanceTransactionBodyProtoCodec implements Codec<CryptoDeleteAllowanceTransactionBody> {
    public CryptoDeleteAllowanceTransactionBodyProtoCodec() {}

    /**
     * Reads tags until the input has nothing left, then builds the body from the collected list.
     * strictMode decides whether unknown fields fail or are skipped, and maxDepth bounds how deep
     * nested messages may go.
     */
    @NonNull
    public CryptoDeleteAllowanceTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse receives maxDepth - 1. With maxDepth 1, this body and its elements
        // parse, but any message nested inside an element is called with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // A body with no field 2 entries ends up with this empty list, never null.
                List<NftRemoveAllowance> temp_nftAllowances = Collections.emptyList();

                while(input.hasRemaining()) {
                    int tag;
                    try {
                        // An EOFException while reading a tag ends the loop normally, the same as
                        // running out of input.
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }

                    // The low three bits of a tag are the wire type and the rest are the field
                    // number. The switch matches the whole tag, so only field 2 with wire type 2
                    // (2 << 3 | 2 = 18) takes the element path.
                    int field = tag >>> 3;
                    FieldDefinition f = CryptoDeleteAllowanceTransactionBodySchema.getField(field);
                    switch (tag) {
                        case 18 -> {
                            int valueLen = input.readVarInt(false);
                            NftRemoveAllowance value;
                            // A zero length stands for an element with every field at its default,
                            // so DEFAULT is used and the nested parser is not called.
                            if (valueLen == 0) {
                                value = NftRemoveAllowance.DEFAULT;
                            } else {
                                // Caps one element at 2097152 bytes (2 MiB) before the input limit
                                // is touched.
                                if (valueLen > 2097152) {
                                    throw new ParseException("nftAllowances size " + valueLen + " is greater than max 2097152");
                                }

                                long rightLimit = input.limit();
                                long start = input.position();

                                try {
                                    // The sum is done in long so a length near the int maximum
                                    // cannot wrap. An element that claims more bytes than remain
                                    // below the current limit is rejected.
                                    if (start + (long)valueLen > rightLimit) {
                                        throw new BufferUnderflowException();
                                    }

                                    // Narrowing the limit keeps the nested parser from reading
                                    // into the next field. The position must then land exactly on
                                    // the element's end: start 10 with valueLen 6 requires
                                    // position 16.
                                    input.limit(start + (long)valueLen);
                                    value = NftRemoveAllowance.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if (start + (long)valueLen != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Runs even when the nested parse throws, so the outer range
                                    // is always restored.
                                    input.limit(rightLimit);
                                }
                            }

                            // Checked before adding, so the list tops out at 2097152 elements and
                            // the next element fails.
                            if (temp_nftAllowances.size() >= 2097152) {
                                throw new ParseException("nftAllowances size %d is greater than max 2097152".formatted(temp_nftAllowances.size()));
                            }

                            // The list returned by addToList replaces the old one, so this
                            // reassignment is needed.
                            temp_nftAllowances = ProtoParserTools.addToList(temp_nftAllowances, value);
                        }
                        default -> {
                            // Every tag not matched above lands here. Field 0 and wire types above
                            // 5 are rejected first.
                            int wireType = tag & 7;
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // A field the schema does not know is skipped in lenient mode and
                            // rejected in strict mode. A known field arriving here has a wire type
                            // its case does not expect, and it is rejected.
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

                return new CryptoDeleteAllowanceTransactionBody(temp_nftAllowances);
            } catch (Exception anyException) {
                // ParseException passes through unchanged. IOException, buffer exceptions and
                // anything else thrown above are wrapped, so callers handle a single exception
                // type.
                if (anyException instanceof ParseException) {
                    throw (ParseException)anyException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    public void write(@NonNull final CryptoDeleteAllowanceTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes every list element under field 2, with NftRemoveAllowance.PROTOBUF producing each
        // nested encoding.
        ProtoWriterTools.writeMessageList(out, CryptoDeleteAllowanceTransactionBodySchema.NFT_ALLOWANCES, data.nftAllowances(), NftRemoveAllowance.PROTOBUF);
    }

    /**
     * Finds the size by parsing the whole message and subtracting positions. The input is left
     * positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Takes the size from the record itself and reads no input.
     */
    public int measureRecord(final CryptoDeleteAllowanceTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Parses the input completely and compares with equals. Malformed input throws rather than
     * returning false.
     */
    public boolean fastEquals(@NonNull final CryptoDeleteAllowanceTransactionBody item, @NonNull final ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    @Override
    public CryptoDeleteAllowanceTransactionBody getDefaultInstance() {
        return CryptoDeleteAllowanceTransactionBody.DEFAULT;
    }
}
