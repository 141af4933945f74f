/*
 * Reads and writes the protobuf form of a RemovedStateChange, whose parser accepts no known field:
 * each tag is kept as an unknown field, skipped, or rejected. parse loops over tags until the
 * input runs out and collects any kept unknown fields sorted by field number. write emits those
 * stored fields back as tag plus raw bytes. measure and fastEquals both reuse parse, and a static
 * counter shared by all parses sizes the unknown-field list.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.RemovedStateChange;
import com.evnovia.hapi.block.stream.output.schema.RemovedStateChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Protobuf codec for RemovedStateChange */
public final class RemovedStateChangeProtoCodec extends Codec<RemovedStateChange> {
    /**
     * Starting capacity for the unknown-field list, raised after each parse to the largest count
     * seen so far and shared by every codec instance.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    @NonNull
    @Override
    public RemovedStateChange parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth)
            throws ParseException {
        // A negative depth budget fails before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Hitting end of input while reading a tag ends the message normally rather
                    // than raising an error.
                    tag = input.readVarInt(false);
                } catch (EOFException eofException) {
                    break;
                }
                // The low three bits hold the wire type and the rest the field number, so tag 26
                // gives field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = RemovedStateChangeSchema.getField(field);
                switch (tag) {
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + (wireType));
                        }
                        if (f == null) {
                            // Strict mode rejects any field the schema does not define; otherwise
                            // the field's bytes are either kept or skipped, with the same size
                            // limit passed to both helpers.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                              if ($unknownFields == null) {
                                $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                              }
                              $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152)));
                            } else {
                              ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                            }
                        } else {
                            // The switch has no case for a field the schema does define, so such a
                            // field lands here and is rejected.
                            throw new IOException("Bad tag [" + tag     + "]" +
                                ", field [" + field + "]" +
                                " wireType [" + (wireType) + "]");
                        }
                    }
                }
            }

            if ($unknownFields != null) {
              // Sorting yields field-number order no matter the order the fields arrived in.
              Collections.sort($unknownFields);
              $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new RemovedStateChange($unknownFields);
        } catch (final Exception anyException) {
            // Callers only ever see ParseException, since any other failure is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull final RemovedStateChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // An empty list writes nothing, so the default message encodes to zero bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire type ordinal, so field 3 with
                // ordinal 2 writes 26.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** Returns the number of bytes one parsed message takes in the input. */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the position change across a full parse, so this consumes the measured bytes
        // from the input.
        final long start = input.position();
       this.parse(input);
       final long end = input.position();
        return (int)(end - start);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(RemovedStateChange record) {
        return record.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(@NonNull RemovedStateChange item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is checked by fully parsing the input and comparing the resulting record.
        return item.equals(this.parse(input));
    }

    /** {@inheritDoc} */
	@Override
	public RemovedStateChange getDefaultInstance() {
		return RemovedStateChange.DEFAULT;
	}
}
