/*
 * Reads and writes a Transaction in protobuf wire format. parseImpl reads tags until the input
 * runs out and dispatches on the whole tag, so each of the five known fields is recognised only
 * with its expected wire type. Nested messages are read inside a temporarily narrowed limit, and
 * everything else goes through defaultCase, which rejects, skips or keeps the field as an
 * UnknownField. The two writeImpl methods emit the known fields in field-number order and then
 * append any kept unknown fields, so a parsed message can be written back with them intact. A
 * static counter shared by all instances presizes the unknown-field list on later parses.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.base.schema.TransactionSchema;
import com.evnovia.hapi.node.transaction.TransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for data model object of type Transaction.
 */
public final class TransactionProtoCodec extends Codec<Transaction> {

    @NonNull
    @Override
    protected final Transaction parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }try {
            TransactionBody temp_body = null;
            SignatureList temp_sigs = null;
            SignatureMap temp_sigMap = null;
            Bytes temp_bodyBytes = Bytes.EMPTY;
            Bytes temp_signedTransactionBytes = Bytes.EMPTY;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end-of-input while reading a tag means the data ended cleanly between
                    // fields, so the loop simply stops.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                final int field = tag >>> 3;
                // The schema lookup is used only in the default branch, to tell a field number the
                // schema knows from one it does not.
                final FieldDefinition f = TransactionSchema.getField(field);

                // A tag is the field number shifted left by three, combined with the wire type;
                // tag 10 is field 1 with wire type 2, the length-delimited type, and tags 18, 26,
                // 34 and 42 are fields 2 to 5 with the same type.
                switch (tag) {
                    case (10) -> { //BODY
                        // Outside strict mode a repeated occurrence is accepted and the last one
                        // wins.
                        if (strictMode && temp_body != null) {
                            throw new ParseException("A non-repeated body encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        TransactionBody value;
                        // A zero length carries no bytes to read, so the shared default instance
                        // is used.
                        if (messageLength == 0) {
                            value = TransactionBody.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("body size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Narrowing the limit to the declared length keeps the nested parser
                            // from reading into the fields that follow; with the position at 5 and
                            // a length of 20 the limit becomes 25.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sum is done in longs, so a large declared length cannot wrap
                                // around and pass this check.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the old limit in finally leaves the input consistent
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_body = value;
                    }

                    case (18) -> { //SIGS
                        if (strictMode && temp_sigs != null) {
                            throw new ParseException("A non-repeated sigs encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        SignatureList value;
                        if (messageLength == 0) {
                            value = SignatureList.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("sigs size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SignatureList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_sigs = value;
                    }

                    case (26) -> { //SIG_MAP
                        if (strictMode && temp_sigMap != null) {
                            throw new ParseException("A non-repeated sigMap encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        SignatureMap value;
                        if (messageLength == 0) {
                            value = SignatureMap.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("sigMap size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SignatureMap.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_sigMap = value;
                    }

                    case (34) -> { //BODY_BYTES
                        // Byte fields have no duplicate check even in strict mode; a later
                        // occurrence replaces an earlier one.
                        temp_bodyBytes = ProtoParserTools.readBytes(input, maxSize);
                    }

                    case (42) -> { //SIGNED_TRANSACTION_BYTES
                        temp_signedTransactionBytes = ProtoParserTools.readBytes(input, maxSize);
                    }

                    // The returned list replaces the local one because defaultCase creates it on
                    // the first unknown field kept.
                    default -> $unknownFields = defaultCase(tag,field, f, strictMode,  parseUnknownFields,  $unknownFields,  input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting orders the unknown fields by UnknownField's own ordering before they go
                // into the record.
                Collections.sort($unknownFields);
                // The counter only grows, so later parses start their list at the largest count
                // seen so far by any instance.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new Transaction(
                temp_body,
                temp_sigs,
                temp_sigMap,
                temp_bodyBytes,
                temp_signedTransactionBytes 
            , $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; IOExceptions from defaultCase and buffer
            // under- or overflow from the nested reads are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Shared by every instance and every call; starts at 1 and is raised in parseImpl.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    private List<UnknownField> defaultCase(int tag,int field,FieldDefinition f,boolean strictMode,  boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException{
        // The low three bits of the tag hold the wire type and the rest the field number; protobuf
        // defines wire types 0 to 5 only.
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A non-null definition here means the schema knows the field number but it arrived with a
        // tag no case matched, such as field 1 with wire type 0 (tag 8), which is treated as bad
        // encoding.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }

            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw field content is extracted rather than skipped so writeImpl can
                // reproduce it later.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull Transaction data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, the same order parseImpl's cases follow.
        ProtoWriterTools.writeMessage(out, TransactionSchema.BODY, data.body(), TransactionBody.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionSchema.SIGS, data.sigs(), SignatureList.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionSchema.SIG_MAP, data.sigMap(), SignatureMap.PROTOBUF);
        ProtoWriterTools.writeBytes(out, TransactionSchema.BODY_BYTES, data.bodyBytes(), true);
        ProtoWriterTools.writeBytes(out, TransactionSchema.SIGNED_TRANSACTION_BYTES, data.signedTransactionBytes(), true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, which
                // matches the number ProtoConstants.get was given when parsing; field 7 with wire
                // type 2 gives (7 << 3) | 2 = 58.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull Transaction data, @NonNull byte[] output, int startOffset) {
        // Each writer returns the count of bytes it wrote, so offset advances past each field in
        // turn and the method returns the total written from startOffset.
        int offset = startOffset;
                offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionSchema.BODY, data.body(), TransactionBody.PROTOBUF);
                offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionSchema.SIGS, data.sigs(), SignatureList.PROTOBUF);
                offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionSchema.SIG_MAP, data.sigMap(), SignatureMap.PROTOBUF);
                offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionSchema.BODY_BYTES, data.bodyBytes(), true);
                offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionSchema.SIGNED_TRANSACTION_BYTES, data.signedTransactionBytes(), true);
        for (UnknownField uf: data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(Transaction data) {
        // The size comes from the record itself rather than from running the writer.
        return data.protobufSize();
    }

    @Override
    public Transaction getDefaultInstance() {return Transaction.DEFAULT;}
}
