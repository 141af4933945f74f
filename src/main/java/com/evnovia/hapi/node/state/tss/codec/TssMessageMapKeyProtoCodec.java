/*
 * Reads and writes TssMessageMapKey in protobuf wire format, with a length-delimited rosterHash as
 * field 1 and a varint sequenceNumber as field 2. parseImpl reads tags until the input ends and
 * fills the two known fields. Every other tag goes to defaultCase, which throws, keeps or skips it
 * according to strictMode and parseUnknownFields. Kept unknown fields are sorted into the record.
 * Both writeImpl overloads emit the known fields first and then the unknown fields with their
 * rebuilt tags. The static capacity hint is shared by every parse run through this class.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.hapi.node.state.tss.schema.TssMessageMapKeySchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TssMessageMapKeyProtoCodec Protobuf parser
 */
public final class TssMessageMapKeyProtoCodec extends Codec<TssMessageMapKey> {
    /**
     * Initial capacity for the unknown-field list. It rises to the largest count any parse has
     * kept and never falls.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TssMessageMapKey parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget rejects the message before reading.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_roster_hash = Bytes.EMPTY;
            long temp_sequence_number = 0;
            List<UnknownField> $unknownFields = null;

            // If the data ends while a tag is being read, the loop exits as if the message were
            // complete.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The field number is the tag without its three wire-type bits.
                final int field = tag >>> 3;
                final FieldDefinition f = TssMessageMapKeySchema.getField(field);
                // The switch matches whole tags: 10 is field 1 with wire type 2 (1<<3|2), and 16
                // is field 2 with wire type 0 (2<<3|0). The same field with another wire type
                // falls through to defaultCase.
                switch (tag) {
                    case 10: {
                        // The hash length is bounded by maxSize, and a later occurrence replaces
                        // an earlier one.
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_roster_hash = value;
                        break;
                    }
                    case 16: {
                        // The varint is read as an unsigned 64-bit value into a signed long.
                        long value = ProtoParserTools.readUint64(input);
                        temp_sequence_number = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // The list is null when nothing was kept. Sorting stores the unknown fields in
            // UnknownField's natural order whatever order they arrived in.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new TssMessageMapKey(temp_roster_hash, temp_sequence_number, $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unwrapped; anything else is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that matched no known case and returns the unknown-field list, possibly newly
     * created here, which the caller must store back.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field 0 is not a valid protobuf field number, and wire types above 5 are undefined; both
        // are rejected first.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // The schema returned no definition for this number. Strict mode throws, and otherwise the
        // raw field is captured or skipped.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when a known field number carries a wire type the switch rejects, for
            // example tag 18, which is field 2 with wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final TssMessageMapKey data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, TssMessageMapKeySchema.ROSTER_HASH, data.rosterHash(), true);
        ProtoWriterTools.writeLong(out, TssMessageMapKeySchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field 3 with wire-type ordinal 0 rebuilds tag 3<<3|0 = 24, and its raw bytes
                // follow as stored.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final TssMessageMapKey data, @NonNull final byte[] output, int startOffset) {
        // Offsets advance by each writer's byte count, and the method returns the bytes written
        // from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TssMessageMapKeySchema.ROSTER_HASH, data.rosterHash(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TssMessageMapKeySchema.SEQUENCE_NUMBER, data.sequenceNumber(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(TssMessageMapKey data) {
        // Size comes from the record's protobufSize.
        return data.protobufSize();
    }

    @Override
    public TssMessageMapKey getDefaultInstance() {
        return TssMessageMapKey.DEFAULT;
    }
}
