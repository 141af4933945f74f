package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofKeyPublicationTransactionBodySchema;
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

/**
 * Protobuf codec for HistoryProofKeyPublicationTransactionBody
 */
public final class HistoryProofKeyPublicationTransactionBodyProtoCodec implements Codec<HistoryProofKeyPublicationTransactionBody> {
    /**
     * {@inheritDoc}
     * 
     * Parses until the input is exhausted. Fields that are not in the schema are skipped,
     * or rejected when strict mode is on.
     *
     */
    @Override
    @NonNull
    public HistoryProofKeyPublicationTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked before any input is read. Nested messages are parsed with maxDepth - 1, so a
        // negative value means the nesting limit has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays empty if proof_key never appears in the input.
            Bytes temp_proof_key = Bytes.EMPTY;
        
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of input while reading a tag ends the message instead of failing
                    // the parse.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = HistoryProofKeyPublicationTransactionBodySchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                    // Field 1 arriving with any other wire type falls through to default and is
                    // rejected there.
                    case (10) -> {
                        // Field com.evnovia.hapi.services.auxiliary.history.HistoryProofKeyPublicationTransactionBody.proof_key()
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        // A repeated proof_key overwrites the earlier value, so the last
                        // occurrence wins.
                        temp_proof_key = value;
                    }
                    default ->  {
                        // tag = field number + wire type; the wire type is the last 3 bits
                        final int wireType = tag & 7;
                        // Reject a field number of zero
                        if (field == 0) {
                            throw new java.io.IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 to 5 only.
                        if (wireType > 5) {
                            throw new java.io.IOException("Cannot understand wire_type of " + wireType);
                        }
                        // The field did not match any defined field. In particular, this field was not in the schema.
                        if (f == null) {
                            if(strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the field
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                continue;
                            }
                        }
                        // Reached only for a field number that is in the schema but arrived with
                        // an unexpected wire type. This is rejected even when strict mode is off.
                        throw new java.io.IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                    }
                }
            }
        
            return new HistoryProofKeyPublicationTransactionBody(
                temp_proof_key);
        } catch (Exception anyException) {
            // A ParseException passes through unwrapped. Any other failure, including IOException,
            // is wrapped in one, so callers only ever see ParseException.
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
    public void write(@NonNull final HistoryProofKeyPublicationTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, HistoryProofKeyPublicationTransactionBodySchema.PROOF_KEY, data.proofKey(), true);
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
        // Parsing advances the input past the message, so the change in position is its encoded
        // size. The input is consumed either way.
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(HistoryProofKeyPublicationTransactionBody data) {
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull HistoryProofKeyPublicationTransactionBody item, @NonNull ReadableSequentialData input) throws ParseException {
        // Does a full parse and consumes the input. No cheaper byte-level comparison is made.
        return item.equals(parse(input));
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public HistoryProofKeyPublicationTransactionBody getDefaultInstance() {
        return HistoryProofKeyPublicationTransactionBody.DEFAULT;
    }
}
