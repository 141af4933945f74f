/*
 * Converts ParentEventReference values to and from protobuf wire bytes, where the value is a oneof
 * holding either a nested EventDescriptor message or an unsigned 32-bit index. parse reads tag
 * after tag until the input runs out and keeps only the latest oneof choice. It hands the nested
 * message to EventDescriptor.PROTOBUF under a narrowed buffer limit. write emits whichever single
 * field the oneof holds, while measure and fastEquals both run a full parse, so they move the
 * input position exactly as parse does.
 */
package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.ParentEventReference;
import com.evnovia.hapi.block.stream.input.schema.ParentEventReferenceSchema;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

@SuppressWarnings({"DuplicatedCode", "rawtypes", "this-escape"})
public final class ParentEventReferenceProtoCodec implements Codec<ParentEventReference> {
    /** OneOf field-sentinel "parent" unset. */
    public static final OneOf<ParentEventReference.ParentOneOfType> PARENT_UNSET = new OneOf<>(
            ParentEventReference.ParentOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ParentEventReference parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so nesting deeper than the starting depth fails
        // here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays the unset sentinel when neither field appears, so empty input yields a
            // reference whose oneof kind is UNSET.
            OneOf<ParentEventReference.ParentOneOfType> parent = PARENT_UNSET;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // We've reached the end of a stream, we can stop parsing
                    break;
                }
                // A tag packs the field number above the low three wire-type bits; for tag 10
                // (binary 1010) the field is 1 and the wire type is 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ParentEventReferenceSchema.getField(field);
                // Switching on the whole tag matches field and wire type together, so a known
                // field sent with another wire type falls through to default.
                switch (tag) {
                    case 10 -> { // Field 1 message
                        final int messageLength = input.readVarInt(false);
                        final EventDescriptor val;
                        // A zero length means an empty nested message, taken as
                        // EventDescriptor.DEFAULT without touching the buffer limit.
                        if (messageLength == 0) {
                            val = EventDescriptor.DEFAULT;
                        } else {
                            // Caps one nested message at 2097152 bytes (2 MiB) before the limit is
                            // changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("event_descriptor size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is rejected
                                // up front; e.g. position 100, length 50 and limit 120 gives 150 >
                                // 120.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Restrict the nested parse to the message's bytes
                                input.limit(startPos + messageLength);
                                // Lowering the limit first keeps the nested parser from reading
                                // into the outer message's following fields.
                                val = EventDescriptor.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must end exactly at the declared end, since
                                // leftover bytes would otherwise be read as outer tags.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Runs even when the nested parse throws, so the caller's limit is
                                // never left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                        // Each occurrence replaces the previous choice, so input carrying field 1
                        // and then field 2 gives a result holding INDEX.
                        parent = new OneOf<>(ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR, val);
                    }
                    case 16 -> { // Field 2 uint32
                        final int value = ProtoParserTools.readUint32(input);
                        parent = new OneOf<>(ParentEventReference.ParentOneOfType.INDEX, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, and wire types above 5 are
                        // undefined.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields throw in strict mode and are otherwise skipped with a
                        // 2097152-byte bound, while a known field that reaches here arrived with
                        // the wrong wire type and is rejected.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new ParentEventReference(parent);
        } catch (Exception anyException) {
            // Rethrows parse errors unchanged and wraps everything else, including IOException and
            // buffer underflow or overflow, so callers only see ParseException.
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
    public void write(@NonNull final ParentEventReference data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The two checks are exclusive by kind, so at most one field is written, and an UNSET
        // reference writes nothing.
        if (data.parent().kind() == ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR) {
            ProtoWriterTools.writeMessage(
                    out,
                    ParentEventReferenceSchema.EVENT_DESCRIPTOR,
                    (EventDescriptor) data.parent().as(),
                    EventDescriptor.PROTOBUF);
        }
        if (data.parent().kind() == ParentEventReference.ParentOneOfType.INDEX) {
            ProtoWriterTools.writeInteger(
                    out, ParentEventReferenceSchema.INDEX, (Integer) data.parent().as(), true);
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is the change in position across one full parse, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ParentEventReference record) {
        return record.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ParentEventReference item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares with equals, consuming the input just as parse
        // does.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ParentEventReference getDefaultInstance() {
        return ParentEventReference.DEFAULT;
    }
}
