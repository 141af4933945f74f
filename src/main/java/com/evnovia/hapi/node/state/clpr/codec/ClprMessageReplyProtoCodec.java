/*
 * Converts ClprMessageReply records to and from protobuf wire bytes. parseImpl reads one tagged
 * field at a time until the input runs out, filling locals that start at their default values. Any
 * tag it does not match goes to defaultCase, which rejects, keeps or skips it depending on strict
 * and parseUnknownFields. The two writeImpl variants, one for a stream and one for a byte array,
 * write the same three fields in the same order and then append any unknown fields the record
 * carries. The static capacity hint is shared by every parse done through this class.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessageReply;
import com.evnovia.hapi.node.state.clpr.ClprMessageReplyStatus;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageReplySchema;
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

/** Codec for {@link ClprMessageReply}. */
public final class ClprMessageReplyProtoCodec extends Codec<ClprMessageReply> {

    /**
     * Starting capacity for a new unknown-field list. After each parse it is raised to the largest
     * count seen so far and never lowered. Being static, one value serves all instances and
     * threads; it only affects allocation size, not parse results.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses object from buffered data.
     */
    @NonNull
    @Override
    protected final ClprMessageReply parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means an enclosing message has already used up the nesting budget, so
        // the check runs before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to default values
            long messageId = 0;
            // Declared as Object so that an ordinal the enum maps to UNRECOGNIZED can be passed to
            // the record as its raw Integer instead of as UNRECOGNIZED.
            Object status = ClprMessageReplyStatus.fromProtobufOrdinal(0);
            Bytes messageReplyData = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            // Read all fields from input
            while (input.hasRemaining()) {
                // Read and check field key
                final int tag;
                // Running out of bytes while reading a tag ends the message normally rather than
                // failing the parse.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 26 is binary 11010, so field 3 with wire type 2.
                final int field = tag >>> 3;

                // Process field read
                final FieldDefinition fieldDefinition = ClprMessageReplySchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field that arrives
                // with the wrong wire type therefore falls to default and is rejected there. Tag 8
                // is field 1 varint, 16 is field 2 varint, and 26 is field 3 length-delimited.
                switch (tag) {
                    case 8:
                        messageId = ProtoParserTools.readUint64(input);
                        break;
                    case 16:
                        final int i = ProtoParserTools.readEnum(input);
                        final ClprMessageReplyStatus v = ClprMessageReplyStatus.fromProtobufOrdinal(i);
                        status = (v != ClprMessageReplyStatus.UNRECOGNIZED) ? v : Integer.valueOf(i);
                        break;
                    case 26:
                        // maxSize caps the declared byte length of this field.
                        messageReplyData = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    default:
                        $unknownFields = defaultCase(
                                tag, field, fieldDefinition, strict, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Sorting uses UnknownField's natural order, so the kept fields do not depend on
            // arrival order. The shared hint is then raised if this message had more unknown
            // fields than any before it.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Return parsed instance built from parsed data
            return new ClprMessageReply(messageId, status, messageReplyData, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged, and any other failure is wrapped, so callers
            // only ever see ParseException.
            if (anyException instanceof ParseException pe) throw pe;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Checks run in order: field number zero, undefined wire type, field not in schema, and
     * finally a schema field with a wrong wire type. The list is returned because it may be
     * created here, and the caller must store the new reference.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strict,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Wire types 6 and 7 have no meaning in protobuf, which is why anything above 5 is
        // rejected.
        final int wireType = tag & 7;
        if (field == 0) {
            // a field number of zero is invalid
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // not a known element
            if (strict) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only on the first unknown field, so a message without
                // unknown fields passes null to the record.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // extractField consumes the field's value and keeps its bytes, bounded by maxSize,
                // so writeImpl can emit it again.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping moves the input past the value so the loop resumes at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows the field but the tag matched no case. For example,
            // tag 10 is field 1 with wire type 2, but messageId is only read as tag 8.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link ClprMessageReply} to the {@link WritableSequentialData} output stream using PBJ.
     *
     * @param data The data to write; cannot be {@code null}.
     * @param out The output; cannot be {@code null}.
     * @throws IOException If a problem occurs doing a write.
     */
    @Override
    protected final void writeImpl(@NonNull final ClprMessageReply data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order, and the array writer below follows
        // the same sequence.
        ProtoWriterTools.writeLong(out, ClprMessageReplySchema.MESSAGE_ID, data.messageId(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, ClprMessageReplySchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeBytes(out, ClprMessageReplySchema.MESSAGE_REPLY_DATA, data.messageReplyData(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds each tag from field number and wire-type ordinal, the reverse of the
                // split in parseImpl, and then writes the kept bytes.
                out.writeVarInt(uf.field() << 3 | uf.wireType().ordinal(), false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link ClprMessageReply} to a byte array, using PBJ, and returns the number of bytes written.
     *
     * @param data The data to write
     * @param output The output byte array to write. The array <b>must</b> be large enough to contain the entire object.
     * @param startOffset the index in {@code output} to start the write.
     * @return The number of bytes written to {@code output}.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprMessageReply data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns how many bytes it wrote, so offset always points at the next free
        // index.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, ClprMessageReplySchema.MESSAGE_ID, data.messageId(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, ClprMessageReplySchema.STATUS, data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, ClprMessageReplySchema.MESSAGE_REPLY_DATA, data.messageReplyData(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Example: starting at 10 and ending at 25 gives 15 bytes written.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprMessageReply data) {
        // Returns the record's own computed protobuf size, which can be used to size the array
        // that the byte-array writeImpl requires.
        return data.protobufSize();
    }

    @Override
    public ClprMessageReply getDefaultInstance() {
        // The record's DEFAULT is the instance this codec reports as its default.
        return ClprMessageReply.DEFAULT;
    }
}
