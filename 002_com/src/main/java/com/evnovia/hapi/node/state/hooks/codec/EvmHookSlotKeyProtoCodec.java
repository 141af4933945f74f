/*
 * Reads and writes EvmHookSlotKey in protobuf wire format. parse loops over tags until the input
 * ends. It decodes field 1 as a length-delimited HookId message and field 2 as bytes, and passes
 * any other tag to defaultCase, which rejects it, keeps it or skips it. Kept unknown fields are
 * sorted, and both write methods emit them after the known fields, so they survive a round trip.
 * The static $initialSizeOfUnknownFieldsArray is shared by every parse and sizes each new
 * unknown-field list. measure and fastEquals both reparse the input and advance its position.
 */
package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link EvmHookSlotKey}.
 */
public final class EvmHookSlotKeyProtoCodec implements Codec<EvmHookSlotKey> {
    /** Initial capacity for the unknown fields list; grows to the largest number of unknown fields seen so far. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public EvmHookSlotKey parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed at depth - 1, so this bounds recursion.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            HookId temp_hook_id = null;
            Bytes temp_key = Bytes.EMPTY;

            // Unknown field placeholder.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of input while reading a tag is treated as the normal end of the
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // A tag packs the field number above three wire-type bits: tag 10 is field 1 and
                // tag 18 is field 2, both wire type 2 (length-delimited).
                final int field = tag >>> 3;
                // f is null for field numbers the schema does not define, which defaultCase uses
                // to tell unknown fields from malformed ones.
                final FieldDefinition f = EvmHookSlotKeySchema.getField(field);
                // The switch is on the whole tag, so a known field sent with another wire type
                // falls to the default branch.
                switch (tag) {
                    case 10 -> {
						HookId value = null;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length submessage yields HookId.DEFAULT without calling the
                        // nested parser.
                        if (messageLength == 0) {
                           value = com.evnovia.hapi.node.base.HookId.DEFAULT; // Create the default instance
                        } else {
                           // The declared length is checked against maxSize before any of its
                           // bytes are read.
                           if (messageLength > maxSize) {
                              throw new ParseException(
                                      "hook_id size " + messageLength + " is greater than max " + maxSize);
                           }

                           final long limitBefore = input.limit();
                           final long startPos = input.position();
                           try {
                              if (startPos + messageLength > limitBefore) {
                                 throw new BufferUnderflowException();
                              }
  
                              // Narrowing the limit stops the nested parser at the end of the
                              // submessage, and the finally block restores the outer limit even
                              // when parsing fails.
                              input.limit(startPos + messageLength);
  
                           value = com.evnovia.hapi.node.base.HookId.PROTOBUF.parse(
                                         input, strictMode, parseUnknownFields, depth - 1, maxSize);
                           
                            // The nested parser must consume exactly messageLength bytes; any
                            // mismatch is reported and wrapped as a ParseException.
                            if (startPos + messageLength != input.position()) {
                                 throw new BufferOverflowException();
                              }
                           } finally {
                              input.limit(limitBefore);
                           }
  
                        };
                        // A later occurrence of field 1 replaces an earlier one.
                        temp_hook_id = value;
                    }
                    case 18 -> {
						final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_key = value;
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,$unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting by UnknownField's natural order makes the stored list independent of the
                // order the fields arrived in.
                Collections.sort($unknownFields);
                // Raises the shared capacity hint to the largest unknown-field count seen so far;
                // it never shrinks.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EvmHookSlotKey(temp_hook_id, temp_key, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and all other exceptions are wrapped once.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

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
        // Field number 0 is invalid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // Unknown Field. In strict mode, throw an exception, otherwise handle it
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created lazily, so a message without unknown fields
                        // allocates nothing and passes null to the record.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Without parseUnknownFields the value is read past and discarded.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                // A non-null f means a known field number arrived with an unexpected wire type.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final EvmHookSlotKey data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        ProtoWriterTools.writeBytes(out, com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema.KEY, data.key(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag relying on the wire type's ordinal being its wire-format
                // number: field 5 with wire type 0 gives 5 << 3 | 0 = 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final EvmHookSlotKey data, @NonNull byte[] output, final int startOffset) {
        // offset advances by the byte count each helper returns.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema.KEY, data.key(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written: starting at offset 10 and ending at 25 gives 15.
        return offset - startOffset;
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by fully parsing, so the result is the message's encoded length and input is
        // left positioned after it.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(EvmHookSlotKey data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull EvmHookSlotKey item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Compares by decoding the whole message, consuming the input, and using the record's
        // equals.
        return item.equals(parse(input));
    }

    /**
     * Provides a pre-built instance of the object.
     * @return The default instance of the object.
     */
    @Override
    public EvmHookSlotKey getDefaultInstance() {
      return EvmHookSlotKey.DEFAULT;
    }
}
