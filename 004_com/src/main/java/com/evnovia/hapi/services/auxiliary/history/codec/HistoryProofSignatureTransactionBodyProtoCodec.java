/*
 * Converts a HistoryProofSignatureTransactionBody to and from protobuf wire bytes. parse reads
 * tags until the input runs out, taking a 64-bit construction id from field 1 and a nested
 * HistorySignature from field 2. write emits those two fields in that order. The nested signature
 * is decoded by HistorySignature.PROTOBUF while the input's limit is narrowed to the embedded
 * bytes and the depth budget is reduced by one, so bounds and depth checks carry down the
 * recursion. measure and fastEquals reuse parse, and measureRecord asks the record for its own
 * size.
 */
package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofSignatureTransactionBodySchema;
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

/**
 * Protobuf codec for HistoryProofSignatureTransactionBody
 */
public final class HistoryProofSignatureTransactionBodyProtoCodec implements Codec<HistoryProofSignatureTransactionBody> {
    /**
     * {@inheritDoc}
     * 
     * Parses until the input is exhausted. Fields that are not in the schema are skipped,
     * or rejected when strict mode is on.
     *
     */
    @Override
    @NonNull
    public HistoryProofSignatureTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth budget drops by one for each nested message, so input nested more deeply than
        // the starting maxDepth fails here instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field absent from the input keeps its starting value: construction id 0 and a null
            // signature. A present but zero-length field 2 gives HistorySignature.DEFAULT instead.
            long temp_construction_id = 0L;

            HistorySignature temp_signature = null;
        
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the input ended between fields,
                    // and that is treated as the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HistoryProofSignatureTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so a field takes its case only with the
                // expected wire type: 8 is field 1 as a varint (1<<3 | 0), and 18 is field 2
                // length-delimited (2<<3 | 2).
                switch (tag) {
                    case (8) -> {
                        // Field com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody.construction_id()
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case (18) -> {
                        // Field com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody.signature()
                        final HistorySignature value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = HistorySignature.DEFAULT;
                        } else {
                            // The length is checked before any of its bytes are read, so an
                            // oversized prefix fails at once against the 2097152-byte cap.
                            if (messageLength > 2097152) {
                                throw new ParseException("signature size " + messageLength + " is greater than max 2097152");
                            }
                            long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared end lies past the current limit, the message
                                // claims more bytes than the input has, and parsing stops before
                                // the limit is changed.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parse loops while input remains, so narrowing the
                                // limit makes it stop exactly at the end of the embedded message
                                // instead of reading the outer fields after it.
                                input.limit(startPos + messageLength);
                                value = HistorySignature.PROTOBUF.parse(input,strictMode,maxDepth - 1);
                                // The position must land exactly on the declared end: with
                                // startPos 10 and length 5 it must be 15, or the embedded bytes
                                // were not consumed as declared.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored in finally, so a failing nested
                                // parse does not leave the caller's input cut short.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 2 appears more than once, the last occurrence replaces earlier
                        // ones.
                        temp_signature = value;
                    }
                    default ->  {
                        // tag = field number + wire type; the wire type is the last 3 bits
                        final int wireType = tag & 7;
                        // Reject a field number of zero
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // The field did not match any defined field. In particular, this field was not in the schema.
                        if (f == null) {
                            // Strict mode rejects fields the schema lacks. Otherwise the field's
                            // bytes are skipped by wire type under the same size cap, and the loop
                            // moves to the next tag.
                            if(strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        // Reached when the schema knows the field number but the tag did not match
                        // its case, for example tag 9, which is field 1 with wire type 1.
                        throw new java.io.IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                }
            }
        
            return new HistoryProofSignatureTransactionBody(
                temp_construction_id,
                temp_signature);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and every other exception, including the
            // IOExceptions above, is wrapped, so callers handle one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new com.evnovia.pbj.runtime.ParseException(anyException);
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final HistoryProofSignatureTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, HistoryProofSignatureTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // The signature is framed as a length-delimited field 2 through its own codec, matching
        // the tag-18 branch of parse.
        ProtoWriterTools.writeMessage(out, HistoryProofSignatureTransactionBodySchema.SIGNATURE, data.signature(), HistorySignature.PROTOBUF);
    }
    /**
     * Measures the number of bytes the next message in the input takes, by parsing it.
     *
     * @param input Measure the byte size of the input data
     * @return Number of bytes consumed from the input while parsing
     * @throws ParseException if parsing fails causing sizing to fail
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The size is the distance the position moved during a full parse, narrowed to int.
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(HistoryProofSignatureTransactionBody data) {
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull HistoryProofSignatureTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // The whole input is parsed into a new record and compared with equals, so malformed input
        // throws instead of returning false.
        return item.equals(parse(input));
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public HistoryProofSignatureTransactionBody getDefaultInstance() {
        // Returns the shared DEFAULT instance rather than a newly built record.
        return HistoryProofSignatureTransactionBody.DEFAULT;
    }
}
