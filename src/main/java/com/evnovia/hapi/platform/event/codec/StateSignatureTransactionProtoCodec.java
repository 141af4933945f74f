/*
 * Converts StateSignatureTransaction records to and from the protobuf wire format. Parsing reads
 * tags until the input runs out and stores round (field 1), signature (field 2) and hash (field
 * 3); any other tag goes to defaultCase, which rejects malformed tags and either keeps or skips
 * unknown fields. Both writeImpl variants emit the three known fields in field order, then replay
 * each kept unknown field as a rebuilt tag followed by its raw bytes. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and grows to the largest unknown-field
 * count seen, which sets the starting capacity of later lists.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.event.schema.StateSignatureTransactionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol Buffers Codec for {@link StateSignatureTransaction} model objects.
 */
public final class StateSignatureTransactionProtoCodec extends Codec<StateSignatureTransaction> {

    /** The initial size of the unknown fields array for a {@link StateSignatureTransaction} */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final StateSignatureTransaction parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {

        // A negative maxDepth means the nesting limit was already used up, so parsing stops before
        // reading any bytes.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Fields missing from the input keep these defaults, 0 and Bytes.EMPTY; a field that
            // appears twice is overwritten, so the last value wins.
            @NonNull
            long round = 0L;
            @NonNull
            Bytes signature = Bytes.EMPTY;
            @NonNull
            Bytes hash = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    break; // there are no more bytes to read
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                FieldDefinition fieldDefinition = StateSignatureTransactionSchema.getField(field);
                // The switch matches the whole tag, so both field number and wire type must match:
                // 0x8 is field 1 with wire type 0 (varint), and 0x12 and 0x1a are fields 2 and 3
                // with wire type 2 (length-delimited). A round sent with wire type 2 gives tag
                // 0x0a, which reaches the default case and is rejected there.
                switch (tag) {
                    case 0x8: { //ROUND
                        final long value = ProtoParserTools.readInt64(input);
                        round = value;
                        break;
                    }
                    case 0x12: { //SIGNATURE
                        // maxSize caps how many bytes one length-delimited value may claim.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        signature = value;
                        break;
                    }
                    case 0x1a: { //HASH
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        hash = value;
                        break;
                    }
                    default:
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Unknown fields are sorted before the record is built; when none were kept, the list
            // stays null and null is passed to the constructor.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new StateSignatureTransaction(round, signature, hash, unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged, and any other exception is wrapped, so
            // callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Returns the list it was given, or a newly created one, so the caller must store the result.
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
        // The low three bits hold the wire type; protobuf defines only 0 to 5, so larger values
        // are refused.
        final int wireType = tag & 7;
        // Protobuf does not allow field number 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType >  5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null definition here means the field number is known but arrived with an
        // unexpected wire type, which falls through to the bad-tag error.
        if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if(parseUnknownFields) {

                    // The list is created only when the first kept unknown field arrives.
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }

                    // The raw field bytes are kept so the write methods can emit them again
                    // unchanged.
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,
                            ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return unknownFields;
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull final StateSignatureTransaction data, @NonNull WritableSequentialData out)
            throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, StateSignatureTransactionSchema.ROUND, data.round(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, StateSignatureTransactionSchema.SIGNATURE, data.signature(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeBytes(out, StateSignatureTransactionSchema.HASH, data.hash(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal. For example,
                // field 5 with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * The array variant adds each writer's returned length to offset and reports the total number
     * of bytes written after startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final StateSignatureTransaction data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset,  StateSignatureTransactionSchema.ROUND, data.round(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset,  StateSignatureTransactionSchema.SIGNATURE, data.signature(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset,  StateSignatureTransactionSchema.HASH, data.hash(), true);
        for (final var uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(StateSignatureTransaction data) {
        // The size comes from the record itself rather than from encoding it.
        return data.protobufSize();
    }

    @Override
    public StateSignatureTransaction getDefaultInstance() {
        return StateSignatureTransaction.DEFAULT;
    }
}
