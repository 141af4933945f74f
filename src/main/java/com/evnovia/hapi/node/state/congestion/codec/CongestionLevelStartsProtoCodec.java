/*
 * Reads and writes CongestionLevelStarts in binary protobuf form. parse loops over tags until
 * input runs out, reading each field 1 or field 2 entry as one length-delimited Timestamp and
 * appending it to that field's list. Any other tag is checked against CongestionLevelStartsSchema
 * and is then rejected, kept as an UnknownField or skipped, depending on the flags. write emits
 * both lists and then the kept unknown fields. measure and fastEquals work by running a full
 * parse. A static counter holds the largest count of unknown fields kept in any parse; it sizes
 * the list for later parses.
 */
package com.evnovia.hapi.node.state.congestion.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.congestion.schema.CongestionLevelStartsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ProtoBuf codec for reading and writing objects of type {@link CongestionLevelStarts} to and from binary protobuf
 * format.
 */
public final class CongestionLevelStartsProtoCodec extends Codec<CongestionLevelStarts> {
    /**
     * Largest number of unknown fields seen in a single parse, used as the initial capacity of the unknown fields
     * list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public CongestionLevelStarts parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested Timestamp is parsed with maxDepth - 1, so too deep a nesting stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<Timestamp> temp_generic_level_starts = Collections.emptyList();
            List<Timestamp> temp_gas_level_starts = Collections.emptyList();
            // Stays null unless an unknown field is actually kept, so most parses allocate no
            // list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of data while reading a tag ends the loop normally instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // trying to read past end of bytes
                    break;
                }
                // The field number is the tag without its low three wire-type bits; for example,
                // tag 18 gives field 2.
                final int field = tag >>> 3;
                // A schema lookup is used only in the default branch, to tell a known field that
                // arrived with the wrong wire type apart from a field the schema lacks.
                final FieldDefinition f = CongestionLevelStartsSchema.getField(field);
                // The switch matches the whole tag, field and wire type together: 10 is (1 << 3) |
                // 2 and 18 is (2 << 3) | 2. A known field number sent with any other wire type
                // therefore falls through to default.
                switch (tag) {
                    // field 1, length-delimited: generic_level_starts
                    case 10 -> {
                        // A length of zero is taken as Timestamp.DEFAULT without calling the
                        // nested parser.
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // An embedded message longer than 2097152 bytes is refused before the
                            // limit is narrowed.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "generic_level_starts size " + messageLength + " is greater than max " + 2097152);
                            }
                            // The input limit is narrowed to the end of this message so the nested
                            // parse cannot read past it, and the finally block restores the old
                            // limit on every path.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A message claiming more bytes than are left fails here; for
                                // example, position 100 with length 20 against limit 110 gives 120
                                // > 110.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // make sure we read the full length of the message
                                if (startPos + messageLength != input.position()) {
                                    // A nested parse that stops short of the declared length is
                                    // treated as corrupt rather than letting the leftover bytes be
                                    // read as tags of this message.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the number of entries; the check runs before the add, so the list
                        // can reach 2097152 entries and no more.
                        if (temp_generic_level_starts.size() >= 2097152) {
                            throw new ParseException(("generic_level_starts size %d is greater than max %d"
                                    .formatted(
                                            temp_generic_level_starts.size(),
                                            2097152)));
                        }
                        // The result is reassigned because the list starts as the immutable
                        // Collections.emptyList().
                        temp_generic_level_starts = ProtoParserTools.addToList(temp_generic_level_starts, value);
                    }
                    // field 2, length-delimited: gas_level_starts
                    case 18 -> {
                        // Field 2 follows the same length, limit and count rules as field 1, but
                        // fills gas_level_starts.
                        final int messageLength = input.readVarInt(false);
                        final Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "gas_level_starts size " + messageLength + " is greater than max " + 2097152);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // make sure we read the full length of the message
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (temp_gas_level_starts.size() >= 2097152) {
                            throw new ParseException(("gas_level_starts size %d is greater than max %d"
                                    .formatted(
                                            temp_gas_level_starts.size(),
                                            2097152)));
                        }
                        temp_gas_level_starts = ProtoParserTools.addToList(temp_gas_level_starts, value);
                    }
                    default -> {
                        // The wire type sits in the low three bits of the tag.
                        final int wireType = tag & 7;
                        // Protobuf has no field number 0, so such a tag means the data is
                        // malformed.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are not defined by protobuf, so their length cannot
                        // be known and the field cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null schema entry means this field number is not part of the message;
                        // strictMode rejects it, parseUnknownFields keeps its raw bytes, and
                        // otherwise its bytes are skipped.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    // The capacity comes from the shared static counter, which
                                    // grows to the largest count kept so far.
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152)));
                            } else {
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // Reached only for a field the schema knows but with a tag other than
                            // 10 or 18; for example, tag 8 is field 1 sent as a varint.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorting puts the kept unknown fields into UnknownField's natural order before
                // they are stored in the record.
                Collections.sort($unknownFields);
                // The static counter never shrinks and is shared by every parse through this
                // class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was kept.
            return new CongestionLevelStarts(temp_generic_level_starts, temp_gas_level_starts, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped twice; every other
            // exception becomes the cause of a new one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final CongestionLevelStarts data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Field 1, then field 2, then the unknown fields: the same order in which a parse of this
        // output would meet them.
        ProtoWriterTools.writeMessageList(
                out,
                CongestionLevelStartsSchema.GENERIC_LEVEL_STARTS,
                data.genericLevelStarts(),
                Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out,
                CongestionLevelStartsSchema.GAS_LEVEL_STARTS,
                data.gasLevelStarts(),
                Timestamp.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 5 with ordinal 2 gives (5 << 3) | 2 = 42, and the stored bytes
                // follow the tag.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The length is found by parsing the whole message and taking the distance the position
        // moved, so input is left after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final CongestionLevelStarts data) {
        // Uses the size computed by the record itself, with no parsing.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final CongestionLevelStarts item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input in full and then compares with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CongestionLevelStarts getDefaultInstance() {
        return CongestionLevelStarts.DEFAULT;
    }
}
