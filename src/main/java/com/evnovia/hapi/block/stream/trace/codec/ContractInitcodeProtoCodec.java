/*
 * Reads and writes ContractInitcode in protobuf wire format. parse loops over tags until the input
 * runs out. It stores field 2 as raw bytes and parses field 3 as a nested ExecutedInitcode inside
 * a narrowed read limit, and it either keeps or skips the raw bytes of unrecognised fields. write
 * emits the set oneof case and then writes back each unknown field the record holds. measure and
 * fastEquals each run a full parse, and a static counter that lasts across parses sizes the
 * unknown-field list.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.ContractInitcode;
import com.evnovia.hapi.block.stream.trace.ExecutedInitcode;
import com.evnovia.hapi.block.stream.trace.schema.ContractInitcodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf Codec for parsing Protobuf bytes into objects and writing objects into Protobuf bytes. */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked", "SuspiciousNameCombination", "EnhancedSwitchMigration"})
public final class ContractInitcodeProtoCodec extends Codec<ContractInitcode> {
    /** Starting size of array of unknown fields, increases by largest needed amount */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // Sentinel for an unset oneof; a message with neither field 2 nor field 3 parses to this.
    public static final OneOf<ContractInitcode.CodeOneOfType> CODE_UNSET =
            new OneOf<>(ContractInitcode.CodeOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    public ContractInitcode parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so at 0 this level still parses but any nested
        // message fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<ContractInitcode.CodeOneOfType> temp_code = CODE_UNSET;
            // setup object for unknown fields we will parse
            List<UnknownField> $unknownFields = null;

            // loop till there is no more data
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of stream while reading a tag ends the loop as if the message were
                    // complete, rather than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // e.g. 26 >>> 3 is 3 and 26 & 7 is 2.
                final int field = tag >>> 3;
                FieldDefinition f = ContractInitcodeSchema.getField(field);
                // The cases match the whole tag, not just the field number: 18 is field 2 and 26
                // is field 3, both with wire type 2 (length-delimited), so any other wire type
                // falls to default.
                switch (tag) {
                    case (18) -> {
                        // read bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        // Each read replaces the current oneof value, so a later field 2 or field
                        // 3 overrides an earlier one.
                        temp_code = new OneOf<>(ContractInitcode.CodeOneOfType.FAILED_INITCODE, value);
                    }
                    case (26) -> {
                        // create and parse object
                        final ExecutedInitcode value;
                        // get message length
                        final int messageLength2 = input.readVarInt(false);
                        // A zero length means the nested message has no fields, so the shared
                        // DEFAULT instance is used without calling its parser.
                        if (messageLength2 == 0) {
                            // an empty message is the default instance
                            value = ExecutedInitcode.DEFAULT;
                        } else {
                            // check the message is not larger than the allowed maximum
                            if (messageLength2 > 2097152) {
                                // Lengths above 2097152 are rejected before the limit is changed;
                                // readBytes and the unknown-field helpers get the same cap.
                                throw new ParseException("executed_initcode size " + messageLength2
                                        + " is greater than max " + 2097152);
                            }
                            // record limit
                            final long limitBefore = input.limit();
                            // get the current position before reading
                            final long startPos = input.position();
                            // parse bytes
                            try {
                                // check we have enough bytes left according to length prefix
                                if (startPos + messageLength2 > limitBefore) {
                                    // E.g. a startPos of 10 and a length of 100 against a limit of
                                    // 50 would read past the enclosing data; the outer catch wraps
                                    // this exception in a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                // Update limit to ignore data larger than the object itself.
                                input.limit(startPos + messageLength2);
                                // The temporary limit of startPos + length makes the nested
                                // parser's hasRemaining loop stop at the end of that message
                                // instead of running into this message's later fields.
                                value = ExecutedInitcode.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // Check we read the expected amount of bytes in the message. If not throw an
                                // exception because this is a malformed message even if some of its data is intact.
                                if (startPos + messageLength2 != input.position()) {
                                    // With a startPos of 10 and a length of 5, the nested parse
                                    // must leave the position at exactly 15; stopping short, e.g.
                                    // on an early end-of-stream break, counts as malformed.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally keeps the outer bounds even when
                                // the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_code = new OneOf<>(ContractInitcode.CodeOneOfType.EXECUTED_INITCODE, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 is never a valid protobuf field number and wire types above 5
                        // are undefined, so either one means the bytes are not valid protobuf.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // check field is not null
                        if (f == null) {
                            // A null definition means the schema has no field with this number;
                            // strict mode rejects it, and otherwise the field is kept or skipped.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields) {
                                    // create lazy list if needed
                                    if ($unknownFields == null) {
                                        // The list is created only at the first unknown field,
                                        // sized from the largest count any earlier parse produced.
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    $unknownFields.add(new UnknownField(
                                            field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(
                                                    input, ProtoConstants.get(wireType), 2097152L)));
                                } else {
                                    // Skipping still consumes the field's bytes according to its
                                    // wire type, so the next read lands on a tag.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                }
                            }
                        } else {
                            // Reaching this point means the schema knows the field number but the
                            // tag matched neither case above, so a known field came with an
                            // unexpected wire type.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // if we had unknown fields, update our reusable size variable
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The static counter is shared by every parse and only grows, so later parses
                // allocate enough room up front.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractInitcode(temp_code, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged and keeps its message, such as the
            // size-cap text; anything else is wrapped, including IOExceptions from bad tags.
            if (anyException instanceof ParseException) {
                throw (ParseException) anyException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    public void write(@NonNull final ContractInitcode data, @NonNull final WritableSequentialData out)
            throws java.io.IOException {
        // Only the set case is written; an UNSET code writes nothing for the oneof.
        if (data.code().kind() == ContractInitcode.CodeOneOfType.FAILED_INITCODE) {
            ProtoWriterTools.writeBytes(out, ContractInitcodeSchema.FAILED_INITCODE, (RandomAccessData)
                    data.code().as(), true);
        }
        if (data.code().kind() == ContractInitcode.CodeOneOfType.EXECUTED_INITCODE) {
            ProtoWriterTools.writeMessage(
                    out,
                    ContractInitcodeSchema.EXECUTED_INITCODE,
                    (ExecutedInitcode) data.code().as(),
                    ExecutedInitcode.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal (e.g. field
                // 5 with ordinal 2 gives 42), and the raw bytes kept at parse time follow it.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Runs a full parse from the current position and returns the number of bytes consumed;
        // the input is left past the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /** {@inheritDoc} */
    public int measureRecord(ContractInitcode data) {
        // Unlike measure, this sizes an existing record without reading any input.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull final ContractInitcode item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares the result with equals, so it costs a full parse
        // and advances the input.
        return item.equals(parse(input));
    }

    @Override
    public ContractInitcode getDefaultInstance() {
        return ContractInitcode.DEFAULT;
    }
}
