/*
 * Encodes RunningHashes to and from protobuf wire format. parseImpl reads tag/value pairs until
 * the input ends. It routes the four length-delimited fields (numbers 1–4) into temporaries and
 * hands every other tag to defaultCase, which rejects that field, keeps it or skips it. The record
 * is then built with any kept unknown fields sorted. The two writeImpl methods write the four
 * fields in number order, then re-emit preserved unknown fields, one method to a stream and one
 * into a byte array. The static counter sizes new unknown-field lists and is shared by every
 * parse.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockrecords.schema.RunningHashesSchema;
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
 * Protobuf codec for RunningHashes.
 */
public final class RunningHashesProtoCodec extends Codec<RunningHashes> {
    /**
     * Tracks the largest number of unknown fields seen so far, used as the
     * initial capacity of new unknown field lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    protected final @NonNull RunningHashes parseImpl(
            final @NonNull ReadableSequentialData input,
            final boolean strict,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Fail fast if max depth is hit
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // define all field values, temp variables before we build a record
            Bytes temp_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_1_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_2_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_3_running_hash = Bytes.EMPTY;
            // The list stays null until an unknown field is kept, so messages without unknown
            // fields allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {

                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of input exactly where a tag would start ends the loop normally,
                    // so input that stops between fields is accepted.
                    break;
                }

                // Shifting out the three wire-type bits leaves the field number. For example, tag
                // 18 gives field 2.
                final int field = tag >>> 3;
                // f is null when the schema defines no field with this number. defaultCase relies
                // on that to tell unknown fields from malformed known ones.
                final FieldDefinition f = RunningHashesSchema.getField(field);
                // tags are (field number << 3) | wire type, all fields here are length-delimited
                switch (tag) {
                // 10 is 1<<3|2, field 1 as length-delimited. Likewise 18, 26 and 34 are fields 2,
                // 3 and 4.
                case 10: {
                    // The read is bounded by maxSize. If the field repeats, its last occurrence
                    // wins.
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    temp_running_hash = value;
                }
                break;
                case 18: {
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    temp_n_minus_1_running_hash = value;
                }
                break;
                case 26: {
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    temp_n_minus_2_running_hash = value;
                }
                break;
                case 34: {
                    final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                    temp_n_minus_3_running_hash = value;
                }
                break;
                default:
                    // A known field number with the wrong wire type also lands here. For example,
                    // tag 8 is field 1 as a varint, and it ends in the "Bad tag" IOException.
                    $unknownFields = defaultCase(
                            tag, field, f, strict, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Sorting follows UnknownField's natural ordering, so the kept list does not depend on
            // the order the fields arrived in.
            if ($unknownFields != null) Collections.sort($unknownFields);
            // Update the initial size of our unknown fields array for future, similar, RunningHashes calls
            if ($unknownFields != null) {
                // The counter only grows. After one message with 3 unknown fields, later lists
                // start with capacity 3.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build the final record
            return new RunningHashes(
                    temp_running_hash,
                    temp_n_minus_1_running_hash,
                    temp_n_minus_2_running_hash,
                    temp_n_minus_3_running_hash,
                    $unknownFields);
        } catch (Exception anyException) {
            // check if the exception is an instance of ParseException and re-throw it
            if (anyException instanceof ParseException parseException) {
                // An existing ParseException is rethrown as is, so it does not get wrapped a
                // second time.
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * The caller must store the returned list, because the list may be created here when the first
     * unknown field is kept.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            boolean strict,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits hold the wire type. For example, tag 11 gives wire type 3.
        final int wireType = tag & 7;
        // field number 0 is never valid
        if (field == 0) {
            // Tags 0 through 7 all decode to field 0 and are rejected here.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // reject wire types beyond the known range
        if (wireType > 5) {
            // Wire types 6 and 7 have no meaning and stop the parse.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // field is unknown. Throw an exception if we are strict
        if (f == null) {
            // In strict mode the parse fails before any bytes of the unknown field are consumed.
            if (strict) throw new UnknownFieldException(field);
            //  if unknown fields shall be preserved: create a list if needs be, then preserve it.
            if (parseUnknownFields) {
                // check that we have the array to hold unknown fields
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);

                // The field's raw bytes are kept so the writeImpl methods can re-emit them
                // unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // or just skip the bytes of an unknown field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reaching here means f is non-null: a known field number arrived with a wire type
            // other than length-delimited.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            final @NonNull RunningHashes data, final @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in number order 1–4, matching the tags parseImpl expects.
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and wire-type ordinal. For example,
                // field 7 with ordinal 2 gives 58. The stored bytes follow it directly.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            final @NonNull RunningHashes data, final @NonNull byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, and offset adds them up.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written. For example, starting at offset 10 and ending
        // at 50 returns 40.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(RunningHashes data) {
        // The size comes from the record itself.
        return data.protobufSize();
    }

    @Override
    public RunningHashes getDefaultInstance() {
        // One shared DEFAULT instance is returned rather than a new record.
        return RunningHashes.DEFAULT;
    }
}
