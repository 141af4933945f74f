/*
 * Reads and writes LambdaEvmHook in protobuf wire format. parse loops over tags, treating field 1
 * (spec) and field 2 (storage updates, repeated) as length-delimited nested messages. Each is
 * parsed inside a temporarily narrowed input limit. Anything else is rejected, captured or skipped
 * depending on strictMode and parseUnknownFields. write emits the two fields and then any captured
 * unknown fields, and measure and fastEquals both reuse parse, so they consume input the same way.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookSpec;
import com.evnovia.hapi.node.hooks.LambdaEvmHook;
import com.evnovia.hapi.node.hooks.LambdaStorageUpdate;
import com.evnovia.hapi.node.hooks.schema.LambdaEvmHookSchema;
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
 * ProtoCodec for LambdaEvmHook
 */
public final class LambdaEvmHookProtoCodec implements Codec<LambdaEvmHook> {
    /** Reusable initial allocation size of the unknown fields array. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaEvmHook parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting went
        // one level deeper than allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            EvmHookSpec spec = null;
            List<LambdaStorageUpdate> storageUpdates = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException er) {
                    break;
                }

                // The low three bits of a tag hold the wire type and the rest the field number;
                // tag 0x1D (29) gives field 3 and wire type 5.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = LambdaEvmHookSchema.getField(field);
                // The switch is on the whole tag, so a known field arriving with an unexpected
                // wire type falls to the default branch.
                switch (tag) {
                    // 0x0A is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-prefixed
                    // message.
                    case 0x0A: {
                        final int messageLength = input.readVarInt(false);
                        EvmHookSpec value;
                        // A zero length yields the default instance without touching the input
                        // limit.
                        if (messageLength == 0) {
                            value = EvmHookSpec.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("spec size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // parse the nested message within a limit set to its length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing the limit, so a length pointing past
                                // the available data fails instead of widening the limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse's hasRemaining loop
                                // stop at the end of this submessage.
                                input.limit(startPos + messageLength);
                                value = EvmHookSpec.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared end; stopping
                                // early raises BufferOverflowException, later wrapped as
                                // ParseException.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the original limit
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A second spec on the wire replaces the first instead of merging with it.
                        spec = value;
                        break;
                    }
                    // 0x12 is field 2 with wire type 2 (2 << 3 | 2 = 18); each occurrence adds one
                    // entry.
                    case 0x12: {
                        final int messageLength = input.readVarInt(false);
                        LambdaStorageUpdate newEntry;
                        if (messageLength == 0) {
                            newEntry = LambdaStorageUpdate.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("storage_updates size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                newEntry = LambdaStorageUpdate.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list holds at most 2097152 entries.
                        if (storageUpdates.size() >= 2097152) {
                            throw new ParseException("storage_updates size %d is greater than max 2097152"
                                    .formatted(storageUpdates.size()));
                        }
                        // storageUpdates starts as the immutable Collections.emptyList(), so the
                        // list returned by the helper is kept.
                        storageUpdates = ProtoParserTools.addToList(storageUpdates, newEntry);
                        break;
                    }
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) { // 5 == WIRE_TYPE_FIXED_32_BIT
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema has no field with this number; a
                        // known number reaching here had a wrong wire type.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // Raw field bytes are kept, up to 2097152 bytes, so write can emit
                                // them again.
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input,
                                                ProtoConstants.get(wireType),
                                                2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }
            // Sorted so unknown fields are stored in a fixed order whatever their order on the
            // wire.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // $unknownFields stays null when no unknown field was captured.
            return new LambdaEvmHook(spec, storageUpdates, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged so they are not wrapped twice; IOExceptions
            // and buffer exceptions become ParseExceptions.
            if (anyException instanceof ParseException ex) {
                throw ex;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final LambdaEvmHook data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order, spec before storage updates, then
        // unknown fields after them.
        ProtoWriterTools.writeMessage(out, LambdaEvmHookSchema.SPEC, data.spec(), EvmHookSpec.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, LambdaEvmHookSchema.STORAGE_UPDATES, data.storageUpdates(), LambdaStorageUpdate.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal, the reverse of
                // the split in parse: field 5 with ordinal 2 gives 42.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one full parse consumes from the current position, and leaves the
        // input advanced by that amount.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(LambdaEvmHook data) {
        // Uses the size the record reports for itself instead of parsing.
        return data.protobufSize();
    }

    /**
     * Compares by fully parsing the input and using equals, so the input is consumed as in parse.
     */
    @Override
    public boolean fastEquals(@NonNull final LambdaEvmHook item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        final var parsedBean = parse(input);
        return item.equals(parsedBean);
    }

    @Override
    public LambdaEvmHook getDefaultInstance() {
        return LambdaEvmHook.DEFAULT;
    }
}
