/*
 * Converts StateSignatureTransaction records, a round number plus signature and hash byte strings,
 * to and from protobuf wire bytes. parse reads tags until the input ends, keeping the last value
 * seen for each field, and then builds the record. write emits round, signature and hash in field
 * order. There are no nested messages here, so maxDepth is only checked and never passed on; the
 * EventTransaction codec calls this parse with its own budget minus one.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.StateSignatureTransaction;
import com.evnovia.hapi.platform.event.schema.StateSignatureTransactionSchema;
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

public final class StateSignatureTransactionProtoCodec implements Codec<StateSignatureTransaction> {

    @NonNull
    @Override
    public StateSignatureTransaction parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
                throws ParseException {
        // A negative budget arrives when an enclosing message was already at depth 0; e.g. an
        // EventTransaction parsed with maxDepth 0 passes -1 here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields keep these defaults: round 0 and an empty signature and hash.
            long round = 0L;
            Bytes signature = Bytes.EMPTY;
            Bytes hash = Bytes.EMPTY;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex){
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = StateSignatureTransactionSchema.getField(field);
                // Tags combine field number and wire type: 8 is field 1 as a varint, and 18 and 26
                // are fields 2 and 3 length-delimited; a matching field number with any other wire
                // type falls through to default and is rejected.
                switch (tag) {
                    case 8 -> round = ProtoParserTools.readInt64(input);
                    case 18 -> signature = ProtoParserTools.readBytes(input,  /* MAX_SIZE */ 2_097_152);
                    case 26 -> hash = ProtoParserTools.readBytes(input,  /* MAX_SIZE */ 2_097_152);
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown field numbers fail only in strict mode; otherwise they are
                        // skipped according to their wire type, with MAX_SIZE passed as the size
                        // limit.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                final ProtoConstants wireTypeObj = ProtoConstants.get(wireType);
                                ProtoParserTools.skipField(input, wireTypeObj,  /* MAX_SIZE */ 2_097_152);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // build the result object
            return new StateSignatureTransaction(round, signature, hash);
        } catch (Exception anyException) {
            // Any failure that is not already a ParseException is wrapped, so this method throws
            // only ParseException.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    @Override
    public void write(@NonNull final StateSignatureTransaction data, @NonNull final WritableSequentialData out)
            throws IOException {
            ProtoWriterTools.writeLong(out, StateSignatureTransactionSchema.ROUND, data.round(), true);
            ProtoWriterTools.writeBytes(out, StateSignatureTransactionSchema.SIGNATURE, data.signature(),  /* OMIT_DEFAULT */ true);
            ProtoWriterTools.writeBytes(out, StateSignatureTransactionSchema.HASH, data.hash(),  /* OMIT_DEFAULT */ true);
    }

    /**
     * Returns the bytes consumed by one full parse from the current position; the input is left
     * after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input)
            throws ParseException {
        long startPos = input.position();
        parse(input);
        long endPos = input.position();
        return (int)(endPos - startPos);
    }

    @Override
    public int measureRecord(StateSignatureTransaction data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull StateSignatureTransaction item, @NonNull ReadableSequentialData input)
            throws ParseException {
            // Decodes the whole message and compares the result with equals.
            return item.equals(parse(input));
    }

    @Override
    public StateSignatureTransaction getDefaultInstance() { return StateSignatureTransaction.DEFAULT; }
}
