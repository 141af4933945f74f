/*
 * Reads and writes EventPayload in protobuf wire format. parse reads tags until the input ends:
 * tag 10 becomes the bytes choice, and tag 18 becomes a length-delimited StateSignaturePayload
 * read by StateSignaturePayload.PROTOBUF under a narrowed limit. Other tags are rejected or
 * skipped. write and measureRecord branch the same way on the oneof kind, so the reported size
 * matches what write emits. measure and fastEquals both rest on a full parse.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventPayload;
import com.evnovia.hapi.platform.event.StateSignaturePayload;
import com.evnovia.hapi.platform.event.schema.EventPayloadSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf Codec for com.evnovia.hapi.platform.event.EventPayload model object. Generated based on protobuf schema.
 */
public final class EventPayloadProtoCodec extends Codec<EventPayload> {
    /**
     * Constant default OneOf 'payload' representing UNSET
     */
    public static final OneOf<EventPayload.PayloadOneOfType> PAYLOAD_UNSET =
            new OneOf<>(EventPayload.PayloadOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public EventPayload parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth - 1 is passed to the nested parse, so each message level uses up one unit of
        // depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each matching tag replaces this value, so if both choices or repeated copies appear
            // the last one on the wire wins; an empty input leaves it UNSET.
            OneOf<EventPayload.PayloadOneOfType> payload = PAYLOAD_UNSET;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the loop as if the input were
                    // exhausted, rather than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // A tag packs the field number above three low wire-type bits: 10 is field 1 with
                // wire type 2 and 18 is field 2 with wire type 2, the length-delimited type.
                final int field = tag >>> 3;
                final FieldDefinition f = EventPayloadSchema.getField(field);
                switch (tag) {
                    // field 1: [ONE OF] OneOf of (EventPayload.PayloadOneOfType) payload
                        // field 1: [ONE OF] [TYPE: application_payload (BYTES)]
                    case 10 -> {
                        // The 2097152 passed here and to skipField below matches the maximum
                        // enforced for the nested message length.
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2097152L);
                        payload =
                                new OneOf<>(EventPayload.PayloadOneOfType.APPLICATION_PAYLOAD, value);
                    }
                        // field 2: [ONE OF] [TYPE: state_signature_payload (MESSAGE)]
                    case 18 -> {
                        // The varint after tag 18 is the nested message's byte length; a length of
                        // 0 means every nested field is absent, so DEFAULT is used without calling
                        // the nested parser.
                        final int messageLength = input.readVarInt(false);
                        final StateSignaturePayload value;
                        if (messageLength == 0) {
                            value = StateSignaturePayload.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "state_signature_payload size "
                                                + messageLength
                                                + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the nested message's end so the nested
                            // parser cannot read into the fields that follow, and it is restored
                            // in finally even when parsing throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 5 with limit 12, a length of 10 would end
                                // at 15, beyond the available data, so this fails before the limit
                                // is changed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = StateSignaturePayload.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly messageLength bytes;
                                // stopping short means the declared length and the content
                                // disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        payload =
                                new OneOf<>(
                                        EventPayload.PayloadOneOfType.STATE_SIGNATURE_PAYLOAD,
                                        value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not valid in protobuf and wire types above 5 are not
                        // defined, so both are rejected before any skipping.
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number the schema does not know is skipped in lenient mode,
                        // using its wire type to decide how many bytes to pass over.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    2097152L);
                        } else {
                            // A known field number reaching here came with a tag other than 10 or
                            // 18, e.g. 8 (field 1, wire type 0), and is treated as bad input.
                            throw new IOException(
                                    "Bad tag ["
                                            + tag
                                            + "], field ["
                                            + field
                                            + "] wireType ["
                                            + wireType
                                            + "]");
                        }
                    }
                }
            }

            return new EventPayload(payload);
        } catch (Exception anyException) {
            // ParseExceptions, including the size and depth errors above, pass through unchanged;
            // any other exception, such as an IOException or buffer exception, is wrapped once.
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
    public void write(
            @NonNull final EventPayload data, @NonNull final WritableSequentialData out)
            throws IOException {
        // An UNSET payload matches neither branch and writes zero bytes, which parse reads back as
        // UNSET.
        if (data.payload().kind() == EventPayload.PayloadOneOfType.APPLICATION_PAYLOAD) {
            ProtoWriterTools.writeBytes(
                    out,
                    EventPayloadSchema.APPLICATION_PAYLOAD,
                    (com.evnovia.pbj.runtime.io.buffer.Bytes) data.payload().as());
        }
        if (data.payload().kind()
                == EventPayload.PayloadOneOfType.STATE_SIGNATURE_PAYLOAD) {
            // writeMessage gets the measurer as well as the writer because the nested message is
            // length-prefixed, so its size is needed before its bytes.
            ProtoWriterTools.writeMessage(
                    out,
                    EventPayloadSchema.STATE_SIGNATURE_PAYLOAD,
                    (StateSignaturePayload) data.payload().as(),
                    StateSignaturePayload.PROTOBUF::write,
                    StateSignaturePayload.PROTOBUF::measureRecord);
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing from the current position and taking how far it moved, so
        // the input is consumed and left after the message.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final EventPayload data) {
        // Adds up the same fields write emits; UNSET gives 0.
        int size = 0;
        if (data.payload().kind() == EventPayload.PayloadOneOfType.APPLICATION_PAYLOAD) {
            size +=
                    ProtoWriterTools.sizeOfBytes(
                            EventPayloadSchema.APPLICATION_PAYLOAD,
                            (Bytes) data.payload().as());
        }
        if (data.payload().kind()
                == EventPayload.PayloadOneOfType.STATE_SIGNATURE_PAYLOAD) {
            size +=
                    ProtoWriterTools.sizeOfMessage(
                            EventPayloadSchema.STATE_SIGNATURE_PAYLOAD,
                            (StateSignaturePayload) data.payload().as(),
                            StateSignaturePayload.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final EventPayload item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality comes from a full parse followed by record equals, so malformed input throws
        // rather than returning false.
        return item.equals(this.parse(input));
    }
}
