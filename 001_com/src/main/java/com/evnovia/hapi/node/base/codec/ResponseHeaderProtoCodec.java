/*
 * Converts ResponseHeader records to and from protobuf bytes. write emits the four fields in
 * field-number order, and measureRecord sums the sizes of the same four fields, so the two must be
 * edited together. parse and parseStrict share parseInternal, which reads tags until the input
 * runs out. They differ only in whether an unrecognised field number is skipped or raised as
 * UnknownFieldException. measure and fastEquals both run a full lenient parse, so they move the
 * input past the message.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.schema.ResponseHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * Protobuf codec for the {@link ResponseHeader} data model object.
 */
public final class ResponseHeaderProtoCodec implements Codec<ResponseHeader> {
    @NonNull
    @Override
    public ResponseHeader parse(@NonNull final ReadableSequentialData input) throws IOException {
        return parseInternal(input, false);
    }

    @NonNull
    @Override
    public ResponseHeader parseStrict(@NonNull final ReadableSequentialData input) throws IOException {
        return parseInternal(input, true);
    }

    @Override
    public void write(@NonNull final ResponseHeader data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnum(out, ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE,
                data.nodeTransactionPrecheckCode());
        ProtoWriterTools.writeEnum(out, ResponseHeaderSchema.RESPONSE_TYPE, data.responseType());
        ProtoWriterTools.writeLong(out, ResponseHeaderSchema.COST, data.cost());
        ProtoWriterTools.writeBytes(out, ResponseHeaderSchema.STATE_PROOF, data.stateProof());
    }

    /**
     * Returns how many bytes a lenient parse consumes from the current position. The input is not
     * rewound, and the long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws IOException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(ResponseHeader record) {
        int size = 0;
        size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE,
                record.nodeTransactionPrecheckCode());
        size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.RESPONSE_TYPE, record.responseType());
        size += ProtoWriterTools.sizeOfLong(ResponseHeaderSchema.COST, record.cost());
        size += ProtoWriterTools.sizeOfBytes(ResponseHeaderSchema.STATE_PROOF, record.stateProof());
        return size;
    }

    /**
     * Decodes the whole message instead of comparing raw bytes, so malformed input throws rather
     * than returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final ResponseHeader item, @NonNull final ReadableSequentialData input)
            throws IOException {
        return item.equals(parse(input));
    }

    @NonNull
    private ResponseHeader parseInternal(@NonNull final ReadableSequentialData input, final boolean strictMode)
            throws IOException {
        // Fields absent from the input keep these defaults: the first constant of each enum, 0 and
        // empty bytes.
        com.evnovia.hapi.node.base.ResponseCodeEnum nodeTransactionPrecheckCode =
                com.evnovia.hapi.node.base.ResponseCodeEnum.values()[0];
        com.evnovia.hapi.node.base.ResponseType responseType = com.evnovia.hapi.node.base.ResponseType.values()[0];
        long cost = 0L;
        Bytes stateProof = Bytes.EMPTY;
        // tagStart records where the current tag began, so the EOF handler can tell a clean end
        // between fields from a cut-off field.
        long tagStart = input.position();
        try {
            while (input.hasRemaining()) {
                tagStart = input.position();
                final int tag = input.readVarInt(false);
                // the field number sits above the three wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = ResponseHeaderSchema.getField(field);
                // Whole tags are matched, so a field number only hits a case when it carries its
                // expected wire type. Tags 8, 16 and 24 are fields 1 to 3 as varints, and 34 is
                // field 4 length-delimited (34 >>> 3 = 4, 34 & 7 = 2). A field repeated in the
                // input overwrites its earlier value.
                switch (tag) {
                    case (8) -> nodeTransactionPrecheckCode = com.evnovia.hapi.node.base.ResponseCodeEnum
                            .fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    case (16) -> responseType = com.evnovia.hapi.node.base.ResponseType.fromProtobufOrdinal(
                            ProtoParserTools.readEnum(input));
                    case (24) -> cost = ProtoParserTools.readUint64(input);
                    case (34) -> stateProof = ProtoParserTools.readBytes(input);
                    // Reached for unknown field numbers and for known fields with the wrong wire
                    // type.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 to 5 only, so 6 and 7 are rejected before
                        // skipField can see them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Strict mode fails on an unknown field. Lenient mode skips its value by
                        // wire type, so the next tag is read in step.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, wireType);
                        } else {
                            // A known field with an unexpected wire type lands here, e.g. tag 10
                            // is field 1 with wire type 2, which cannot be read as the enum.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
        } catch (EOFException e) {
            if (input.position() != tagStart) {
                throw e;
            }
        }
        // Input that ends where a tag would start raises EOFException, which stops the loop.
        // Input that ends inside a field rethrows it.
        return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof);
    }
}
