/*
 * Reads and writes ReconnectResponse in protobuf wire format, where the message keeps only unknown
 * fields. parse reads tags until the input runs out and, for each field the schema does not
 * define, throws, stores or skips it according to strictMode and parseUnknownFields. write emits
 * the stored unknown fields again in the order parse left them after sorting. measure and
 * fastEquals both run parse, so they consume the input the same way it does.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.ReconnectResponse;
import org.selvenix.block.api.schema.ReconnectResponseSchema;

/**
 * Fast Protocol Buffers codec for {@link ReconnectResponse} model object.
 */
public final class ReconnectResponseProtoCodec extends Codec<ReconnectResponse> {
    /**
     * Shared by every parse on this class: the unknown-field list starts at the largest count any
     * earlier parse collected, so later messages of a similar shape need not regrow it.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ReconnectResponse parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading the next tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we are done reading
                }
                // The low three bits of a tag hold the wire type and the rest the field number;
                // tag 26 gives field 3 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ReconnectResponseSchema.getField(field);
                // No case names a specific tag, so every tag reaches default.
                switch (tag) {
                    default -> {
                        // unknown field encountered
                        final int wireType = tag & 7;
                        // Field number 0 is not valid protobuf; a tag of 5, for example, yields
                        // field 0 and is rejected here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types 6 and 7 are rejected before ProtoConstants.get is ever called
                        // with them.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // The list is created lazily, so a message with no stored unknown
                                // fields returns with it still null.
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field number the schema does define has no case in the switch, so
                            // it is reported as a bad tag.
                            throw new IOException("Bad tag [" + tag +"], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting by UnknownField's natural order fixes the order write later emits them
                // in, whatever order they arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ReconnectResponse(unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through as is so it is not wrapped twice; any other failure,
            // such as the IOExceptions above, is wrapped.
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
    public void write(@NonNull final ReconnectResponse data, @NonNull final WritableSequentialData out) throws IOException {
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type ordinal, reversing the split in
                // parse: field 3 with ordinal 2 gives 3 << 3 | 2 = 26.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written directly after the tag, with nothing inserted
                // between.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing and comparing positions, so the input ends up positioned
        // after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ReconnectResponse data) {
        // Taken from the record itself, with no parsing involved.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ReconnectResponse item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole input and compares with equals, consuming the input just as parse
        // does.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReconnectResponse getDefaultInstance() {
        return ReconnectResponse.DEFAULT;
    }
}
