/*
 * Decodes a SignedTransaction from protobuf bytes and encodes it back: field 1 carries raw body
 * bytes and field 2 a nested SignatureMap. parse reads tags until the input ends and reads the
 * body directly under a byte cap. It hands the signature map to the SignatureMap codec inside a
 * narrowed read limit, then builds the record. write emits both fields in field-number order, and
 * measure and fastEquals reuse parse, so they advance the input.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.SignedTransaction;
import com.evnovia.hapi.node.transaction.schema.SignedTransactionSchema;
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

/**
 * Robust ProtoParserTools Codec for the {@link SignedTransaction} model object. Note that this codec is used to parse as well
 * as write the object back in protobuf format.
 */
public final class SignedTransactionProtoCodec implements Codec<SignedTransaction> {

    @Override
    @NonNull
    public SignedTransaction parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed. The SignatureMap is parsed with
        // maxDepth - 1, so a negative value here means the caller already nested too deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields yield Bytes.EMPTY for the body but null for the signature map.
            Bytes bodyBytes = Bytes.EMPTY;
            SignatureMap sigMap = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of input while reading a tag stops the loop normally, so
                    // input that ends exactly between fields is not an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SignedTransactionSchema.getField(field);
                // Cases match the full tag, i.e. (field number << 3) | wire type
                // noinspection EnhancedSwitchMigration,SwitchStatementWithTooFewBranches
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2. readBytes takes the length
                    // prefix and body, with 2097152 as the largest length allowed, and a repeated
                    // field 1 replaces the earlier body.
                    case 10: {
                        bodyBytes = ProtoParserTools.readBytes(input, 2097152L);
                        break;
                    }
                    case 18: {
                        // Tag 18, (2 << 3) | 2, starts with the SignatureMap's byte length. Zero
                        // means an empty map and uses the default instance without calling the
                        // nested codec.
                        final int readLimit = input.readVarInt(false);
                        if (readLimit == 0) {
                            sigMap = SignatureMap.DEFAULT;
                        } else {
                            if (readLimit > 2097152) {
                                throw new ParseException("sigMap size " + readLimit
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 100 with length 30 the map spans 100 to
                                // 130. A current limit below 130 fails here, and after the nested
                                // parse the position must be exactly 130.
                                if (startPos + readLimit > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + readLimit);
                                sigMap = SignatureMap.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + readLimit != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is put back in finally, even when the nested
                                // parse throws, so later fields are read against the original
                                // bounds.
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    default: {
                        // Unknown field numbers are skipped only outside strict mode. A known
                        // field number with an unhandled wire type, such as tag 16 for field 2 as
                        // a varint, is rejected.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // If this is not strict mode, then we just skip the field if we don't know it.
                            // This is what is "supposed" to happen according to the protobuf spec. But in strict mode
                            // we flag it as a parse exception.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field
                                    + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new SignedTransaction(bodyBytes, sigMap);
        } catch (Exception anyException) {
            // Only ParseException passes through unchanged, and other exceptions are wrapped so
            // every failure surfaces as a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull SignedTransaction data, @NonNull WritableSequentialData out) throws IOException {
        // Body first, then signature map, matching field numbers 1 and 2 and the tags parse
        // accepts.
        ProtoWriterTools.writeBytes(out, SignedTransactionSchema.BODY_BYTES, data.bodyBytes(), true);
        ProtoWriterTools.writeMessage(out, SignedTransactionSchema.SIG_MAP, data.sigMap(), SignatureMap.PROTOBUF);
    }

    /**
     * Parses from the current position and returns how many bytes that consumed, leaving the input
     * after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        var startPos = input.position();
        parse(input);
        var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(SignedTransaction data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull SignedTransaction item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by parsing the whole message into a record, not by comparing raw bytes.
        return item.equals(parse(input));
    }

    @Override
    public SignedTransaction getDefaultInstance() {
        return SignedTransaction.DEFAULT;
    }
}
