/*
 * Reads and writes an atomic batch body in protobuf binary form as one repeated bytes field of
 * transactions. parseImpl reads tags until the input ends, appends each transactions entry to a
 * list and hands any other tag to defaultCase, which rejects, keeps or skips it. Kept unknown
 * fields are sorted and stored in the record. Both writeImpl forms write those fields back after
 * the known field, so they survive a round trip.
 */
package com.evnovia.hapi.node.util.codec;

import com.evnovia.hapi.node.util.AtomicBatchTransactionBody;
import com.evnovia.hapi.node.util.schema.AtomicBatchTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AtomicBatchTransactionBodyProtoCodec extends Codec<AtomicBatchTransactionBody> {

    /**
     * This static value is shared by every parse and holds the largest unknown-field count seen so
     * far, so later lists start with that capacity.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1; // start small with just space for one entry
    @NonNull
    @Override
    protected final AtomicBatchTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field transactions [LIST] in field order
            List<Bytes> temp_transactions = Collections.emptyList();
            List<UnknownField> $unknownFields = null; // optimized as most of the time is empty
            // Running out of bytes, or reaching end of stream while reading a tag, both mean the
            // message is complete.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // this is actually ok, we have reached the end of the object
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number:
                // tag 10 is field 1 with wire type 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = AtomicBatchTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not just the field, so the transactions field
                // sent with any other wire type falls to defaultCase.
                switch (tag) {
                    case 10 -> {
                        // field transactions of type LIST and protoWire type Variable
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // The entry is read before this check, so with maxSize 3 the fourth entry
                        // is read and then rejected with a ParseException.
                        if (temp_transactions.size() < maxSize) { // if we are already at maxSize, then don't add more.
                            temp_transactions = ProtoParserTools.addToList(temp_transactions, value);
                        } else {
                            throw new ParseException("transactions size %d is greater than max maxSize".formatted(temp_transactions.size()));
                        }
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list built through addToList is switched to read-only before the record receives
            // it.
            if (temp_transactions instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Unknown fields are stored in the natural order of UnknownField; the capacity
                // hint only ever grows.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new AtomicBatchTransactionBody(temp_transactions, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged and keeps its message; any other
            // exception, including an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Returns the unknown-field list, which is created here on the first kept field, so the caller
     * must store the result back.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // if field is 0 or a wire type is invalid then throw IOException as per spec
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines no wire type above 5, so such a tag cannot be read any further.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null definition means the schema does not know this field number. Strict mode rejects
        // it; otherwise the raw value is either kept or skipped, and reading resumes at the next
        // tag.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else {
            // Getting here means the field number is known but the full tag did not match, so the
            // value came with the wrong wire type: tag 8, field 1 as a varint, is rejected.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final AtomicBatchTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // The known field is written first and the unknown fields after it, in their stored order.
        ProtoWriterTools.writeBytesList(out, AtomicBatchTransactionBodySchema.TRANSACTIONS, data.transactions());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal: field 5 with
                // ordinal 2 gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final AtomicBatchTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each write call returns how many bytes it wrote, which moves offset forward.
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, AtomicBatchTransactionBodySchema.TRANSACTIONS, data.transactions());
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset: starting at 10 and ending at 25
        // gives 15.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(AtomicBatchTransactionBody data) {
        // The size comes from the record itself, so it has to match what writeImpl produces.
        return data.protobufSize();
    }

    @Override
    public AtomicBatchTransactionBody getDefaultInstance() {
        return AtomicBatchTransactionBody.DEFAULT;
    }

}
