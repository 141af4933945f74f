/*
 * Reads and writes the protobuf wire form of AutoAssociateTraceData, whose only known field,
 * number 1, holds a nested AccountID message. parse reads tags until the input runs out, decodes
 * field 1 inside a temporarily narrowed input limit, and depending on strictMode and
 * parseUnknownFields rejects, keeps or skips any other field. write emits field 1 and then replays
 * the kept unknown fields. measure and fastEquals both work by running parse, and a static counter
 * shared by every parse sets the starting size of the unknown-field list.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.AutoAssociateTraceData;
import com.evnovia.hapi.block.stream.trace.schema.AutoAssociateTraceDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link AutoAssociateTraceData}.
 */
public final class AutoAssociateTraceDataProtoCodec extends Codec<AutoAssociateTraceData> {
    /**
     * Shared by all parse calls; after each parse that kept unknown fields it grows to the largest
     * count seen so far and never shrinks.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    @Override
    public AutoAssociateTraceData parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth) throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.AccountID temp_automatic_token_associations = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }

                // A tag packs the field number above three wire-type bits, so tag 10 is field 1
                // with wire type 2, length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = AutoAssociateTraceDataSchema.getField(field);

                // The switch matches the whole tag, so field 1 arriving with any other wire type
                // falls to the default branch and is rejected as a bad tag.
                switch (tag) {
                    // field 1, length-delimited
                    case 10 -> {
                        final int length = input.readVarInt(false);
                        final com.evnovia.hapi.node.base.AccountID value;
                        // A zero-length embedded message yields AccountID.DEFAULT without calling
                        // the nested parser.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            // The cap is 2 * 1024 * 1024 = 2097152 bytes.
                            if (length > 2 * 1024 * 1024) {
                                throw new com.evnovia.pbj.runtime.ParseException(
                                        "automatic_token_associations size " + length + " is greater than max "
                                                + 2 * 1024 * 1024);
                            }
                            // The limit is narrowed to the embedded message, for example start 5
                            // and length 12 gives limit 17, so the nested parser cannot read past
                            // it.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length running past the current limit is rejected
                                // before the limit is changed.
                                if (startPos + length > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);

                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input,
                                        strictMode,
                                        parseUnknownFields,
                                        maxDepth - 1);
                                // The nested parser must consume exactly length bytes, otherwise
                                // the message is rejected.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even when parsing fails, so the outer message keeps its
                                // original bounds.
                                input.limit(limitBefore);
                            }
                        }
                        // If field 1 appears more than once, the last occurrence wins.
                        temp_automatic_token_associations = value;
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, and wire types above 5 are undefined in
                        // protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // An unknown field fails in strict mode; otherwise its raw bytes are
                            // either kept or skipped, both limited to 2097152 bytes.
                            if (strictMode) {
                                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    final Bytes unknownValue = com.evnovia.pbj.runtime.ProtoParserTools.extractField(
                                            input,
                                            ProtoConstants.get(wireType),
                                            2 * 1024 * 1024);
                                    $unknownFields.add(new UnknownField(
                                            field, ProtoConstants.get(wireType), unknownValue));
                                } else {
                                    com.evnovia.pbj.runtime.ProtoParserTools.skipField(
                                            input,
                                            ProtoConstants.get(wireType),
                                            2 * 1024 * 1024);
                                }
                            }
                        } else {
                            // Reached only for a known field number carrying an unexpected wire
                            // type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            if ($unknownFields != null) {
                // The kept fields are ordered by UnknownField's natural ordering before being
                // stored in the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new AutoAssociateTraceData(
                    temp_automatic_token_associations, $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged so it is not wrapped twice; any
            // other exception is wrapped.
            if (anyException instanceof com.evnovia.pbj.runtime.ParseException parseException) {
                throw parseException;
            }
            throw new com.evnovia.pbj.runtime.ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final AutoAssociateTraceData data, @NonNull WritableSequentialData out)
            throws IOException {
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(
                out,
                AutoAssociateTraceDataSchema.AUTOMATIC_TOKEN_ASSOCIATIONS,
                data.automaticTokenAssociations(),
                com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        // Unknown fields are written after field 1, tag first and then their stored bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // write tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // write value
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses one whole message and returns how many bytes that consumed; the input position is
     * left advanced past it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(AutoAssociateTraceData data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final AutoAssociateTraceData item, @NonNull final ReadableSequentialData input) throws com.evnovia.pbj.runtime.ParseException {
        // Decodes the whole input and compares the result with equals, advancing the input as it
        // does.
        return item.equals(parse(input));
    }

    @Override
    public AutoAssociateTraceData getDefaultInstance() {
        return AutoAssociateTraceData.DEFAULT;
    }
}
