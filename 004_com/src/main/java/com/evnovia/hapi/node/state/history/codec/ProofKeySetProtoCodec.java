/*
 * Decodes and encodes a ProofKeySet record in the protobuf wire format. parse reads one tag after
 * another until the input runs out. It fills three locals that start at defaults (null adoption
 * time, empty key, empty next key) and builds the record only at the end, so when a field appears
 * twice the later value wins. The nested adoption time is handed to the Timestamp codec with a
 * temporarily narrowed input limit and one less level of depth. write emits the three fields
 * through the schema definitions, and measure and fastEquals are built on top of parse.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.schema.ProofKeySetSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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
 * ProtoCodec for the ProofKeySet.class data type.
 */
public final class ProofKeySetProtoCodec implements Codec<ProofKeySet> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull ProofKeySet parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message call passes maxDepth - 1, so a chain of nested messages deeper than
        // the starting budget fails here instead of recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            Timestamp adoptionTime = null;
            // Bytes fields missing from the input stay empty rather than null, while a missing
            // adoption time stays null.
            Bytes key = Bytes.EMPTY;
            Bytes nextKey = Bytes.EMPTY;

            // Read all fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of stream while reading a tag ends the loop normally, so a
                    // record truncated exactly between fields still parses with whatever fields
                    // were read.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number, so tag 0x12 (18) gives field 2, wire type 2.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = ProofKeySetSchema.getField(fieldNum);

                // Switching on the whole tag means a known field number only matches when its wire
                // type is also the expected one; otherwise it falls to the default branch.
                switch (tag) {
                    case 0x12 -> {
                        // field 2 adoption_time type=MESSAGE wire_type=2
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message is taken as the Timestamp default without
                        // calling the nested parser.
                        if (messageLength == 0) {
                            adoptionTime = Timestamp.DEFAULT;
                        } else {
                            // Rejects declared nested lengths above 2097152 bytes before any limit
                            // is changed.
                            if (messageLength > 2097152) {
                                throw new ParseException("adoption_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // bound the nested parse to the declared message length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // If the declared length runs past the current limit, the message
                                // is truncated; the resulting exception is wrapped into a
                                // ParseException below.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser see end of input
                                // exactly at the end of this field, so it cannot read the fields
                                // that follow.
                                input.limit(startPos + messageLength);
                                adoptionTime = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly the declared length;
                                // stopping early also counts as a malformed encoding.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally lets the outer loop continue
                                // reading fields after a successful parse and leaves the input's
                                // limit unchanged for the caller when parsing fails.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Byte fields are read with the same 2097152-byte cap as nested messages.
                    case 0x1a -> key = ProtoParserTools.readBytes(input, 2097152L); // field 3 key type=BYTES
                    // wire_type=2
                    case 0x22 -> nextKey = ProtoParserTools.readBytes(input, 2097152L); // field 4 next_key
                    // type=BYTES wire_type=2
                    default -> {
                        // Reached for unmatched tags. Field number 0 and wire types above 5 are
                        // invalid encodings. A field the schema does not know is rejected in
                        // strict mode and skipped otherwise, without being kept. A known field
                        // with an unexpected wire type is always an error.
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Fields never seen keep the defaults set at the top of the method.
            return new ProofKeySet(
                    adoptionTime,
                    key,
                    nextKey);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, such as an IOException or
            // buffer exception thrown above, is wrapped so callers only ever see ParseException.
            if (anyException instanceof final ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ProofKeySet data, @NonNull final WritableSequentialData out) throws IOException {
        // write fields in order and fully compliant with encoding spec
        ProtoWriterTools.writeMessage(out, ProofKeySetSchema.ADOPTION_TIME, data.adoptionTime(), Timestamp.PROTOBUF);
        // Fields are written in ascending field-number order, 2 then 3 then 4.
        ProtoWriterTools.writeBytes(out, ProofKeySetSchema.KEY, data.key(), true);
        ProtoWriterTools.writeBytes(out, ProofKeySetSchema.NEXT_KEY, data.nextKey(), true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Works by fully parsing the record and returning how far the position moved, so the input
        // is consumed and a malformed record fails rather than being measured.
        final long startPos = input.position();
        parse(input);
        final long bytesRead = input.position() - startPos;
        return (int) bytesRead;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final ProofKeySet data) {
        // Delegates to the record's own size computation instead of encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ProofKeySet item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole record and compares with equals, so the input position advances past
        // the record.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProofKeySet getDefaultInstance() {
        // The shared default record, the same instance on every call.
        return ProofKeySet.DEFAULT;
    }
}
